/*
 * Loads a course list from the server for the `courseId` and `category` set by the caller, shows
 * it through `CourseAdapter`, and then sends the user's pick on to a `SelectionFragment`.
 * `onCreateView` binds the views, wires the two region radio buttons, and starts `loadCourses`,
 * whose callback fills `courseLimit`, `courseList` and the main list. The adapter reports each tap
 * back through `onOptionSelected`. That method, together with `fromAbroad` and `fromIndia`,
 * updates `selectedOption`, `selectedRegion` and `submitEnabled`. The submit button reads those
 * fields, so picks must come before it. `proceedToSelection` then either asks the server first or
 * moves on at once, depending on a static flag in `SignUpUserCredentials`.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Helper.ResponseCallback;
import com.obvelia.medical.obvelia.Helper.CourseParser;
import com.obvelia.medical.obvelia.Helper.ApiRequest;
import com.obvelia.medical.obvelia.SignUpUserCredentials;
import com.obvelia.medical.obvelia.listeners.CourseSelectionListener;
import com.obvelia.medical.obvelia.adapters.CourseAdapter;
import com.obvelia.medical.obvelia.model.CourseItem;
import com.obvelia.medical.obvelia.ErrorHandler;
import com.obvelia.medical.obvelia.constants.AppConstants;
import com.obvelia.medical.obvelia.util.TextViewRegular;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.medical.obvelia.util.AppLogger;
import com.obvelia.microbiology.R;

import core.text.codec.StringDecoder;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `CourseSelectionListener` because every `CourseAdapter` built here receives `this`,
 * so a tap on a course row ends in `onOptionSelected`.
 */
public class CourseFragment extends Fragment implements CourseSelectionListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.linear1)
    LinearLayout linearLayout1;
    @BindView(R.id.radio_button)
    RadioButton radioButton;
    @BindView(R.id.radio_button1)
    RadioButton radioButton1;
    Unbinder unbinder;
    @BindView(R.id.log_in)
    TextViewSemiBold log_in;
    @BindView(R.id.othersDetails)
    LinearLayout other_details;
    /**
     * These are read by loadCourses at the end of onCreateView and by proceedToSelection, so both must be
     * assigned before the view is built. With courseId null no request is made and submit does
     * nothing.
     */
    public String courseId, category;
    @BindView(R.id.headertextid2)
    TextViewSemiBold head;
    @BindView(R.id.label)
    TextViewSemiBold firstCourse;
    @BindView(com.amazonaws.mobile.client.R.id.g1)
    ImageView firstImage;
    @BindView(R.id.label1)
    TextViewSemiBold secondCourse;
    @BindView(R.id.image1)
    ImageView secondImage;
    /**
     * Whenever the submit button's background changes, its padding is read into these fields just
     * before and reapplied right after. `setBackgroundResource` can replace a view's padding with
     * the new drawable's own padding, so without this the button would change size between the
     * active and disabled looks.
     */
    int savedPaddingLeft, savedPaddingRight, savedPaddingTop, savedPaddingBottom;
    /**
     * Gate for `setLog_in`: 1 lets a tap reach `proceedToSelection`, anything else ignores it.
     * Region picks and most options set it to 1; only `onOptionSelected` with option 1 or 10 and
     * no region radio checked sets it back to 0.
     */
    int submitEnabled;
    /**
     * 0 after `fromAbroad`, 1 after `fromIndia` or after an option of 5 or more other than 10. It
     * becomes `userType` of the next `SelectionFragment` when the option is 1 or above 4.
     */
    int selectedRegion;
    /**
     * `selectedOption` is the last value reported by the adapter and is sent on by `setLog_in`.
     * `lastOption` copies it for options of 5 or more other than 10, and is 0 otherwise.
     */
    int selectedOption, lastOption;
    /**
     * courseLimitFallback only changes in showCourses, where a limit above 4, other than 10, is
     * moved into it before courseLimit is raised to 10.
     */
    int courseLimit, courseLimitFallback;
    /**
     * Filled from a separate array in the course response and shown in `recyclerView_ss` only when
     * option 10 is chosen. It stays null if that array is empty or never parsed, and then option
     * 10 shows an empty panel.
     */
    ArrayList<CourseItem> courseList;

    @BindView(R.id.ss)
    LinearLayout linear_ss;
    @BindView(R.id.recycler_ss)
    RecyclerView recyclerView_ss;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself;
        // attaching here as well would add it to the parent twice.
        final View convertView = inflater.inflate(R.layout.select_course_file, parent, false);
        // Must run before any bound field is touched; every line below uses views that are null
        // until this binding exists.
        unbinder = ButterKnife.bind(this, convertView);
        head.setText(StringDecoder.decode(7851174547953381732L));
        // The secondary list panel starts hidden and only `onOptionSelected` with option 10 makes
        // it visible.
        linear_ss.setVisibility(View.GONE);
        // Only a change to checked acts. `fromAbroad` unchecks the other button, which fires that
        // button's listener with false and is ignored. It also re-checks this one, which is
        // already checked and so fires nothing, so the two listeners cannot call each other in a
        // loop.
        radioButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode(7851166859961921892L), StringDecoder.decode(7851166799832379748L));
                    fromAbroad();
                }
            }
        });
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode(7851168994560668004L), StringDecoder.decode(7851168934431125860L));
                    fromIndia();
                }
            }
        });
        // Runs last so that the progress bar and recycler view used by the request callback are
        // already bound.
        loadCourses();
        return convertView;
    }

    public void loadCourses() {
        try {
            if (courseId != null) {
                // The spinner stays visible until the first line of `onResponse` or of `onError`
                // hides it again.
                progressBar.setVisibility(View.VISIBLE);
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // The list branches below run only when the status field equals the
                            // expected value; the warning block and the `courseList` parsing
                            // further down run regardless of status.
                            if (response.getString(StringDecoder.decode(7851166765472641380L)).equals(StringDecoder.decode(7851166735407870308L))) {
                                // `courseLimit` changes only when the key is present. Otherwise it
                                // keeps its previous value, 0 on first load, and `showCourses`
                                // passes that to the adapter.
                                if (response.has(StringDecoder.decode(7851166713933033828L))) {
                                    courseLimit = response.getInt(StringDecoder.decode(7851166653803491684L));
                                    AppLogger.log(StringDecoder.decode(7851166593673949540L), String.valueOf(courseLimit));
                                }

                                // The list is shown either when the key is present with the
                                // matching value, or when the key is absent. If the key is present
                                // with any other value, neither branch here shows a list.
                                if (response.has(StringDecoder.decode(7851166533544407396L)) && response.getString(StringDecoder.decode(7851166473414865252L)).equals(StringDecoder.decode(7851166413285323108L))) {
                                    ArrayList<CourseItem> courseItems = new CourseParser().parseCourses(response.getJSONArray(StringDecoder.decode(7851166408990355812L)));
                                    // Appends the extra entry with id 10 when the response flags it
                                    if (response.getInt(StringDecoder.decode(7851166374630617444L)) == 1) {
                                        CourseItem courseItem = new CourseItem();
                                        courseItem.setName(StringDecoder.decode(7851166293026238820L));
                                        courseItem.setId(10);
                                        courseItems.add(courseItem);
                                    }
                                    showCourses(courseItems);
                                } else if (!response.has(StringDecoder.decode(7851166220011794788L))) {
                                    // Same parsing and optional extra entry as the branch above,
                                    // for responses that lack the key checked there.
                                    ArrayList<CourseItem> courseItems = new CourseParser().parseCourses(response.getJSONArray(StringDecoder.decode(7851166159882252644L)));
                                    if (response.getInt(StringDecoder.decode(7851166125522514276L)) == 1) {
                                        CourseItem courseItem = new CourseItem();
                                        courseItem.setName(StringDecoder.decode(7851166043918135652L));
                                        courseItem.setId(10);
                                        courseItems.add(courseItem);
                                    }
                                    showCourses(courseItems);
                                }

                            }

                            // Independent of the status check above. If this key carries a
                            // non-matching value and `SignUpUserCredentials.warningAcknowledged`
                            // is 0, the list is held back behind `showErrorDialog`. Otherwise it
                            // is shown at once. When both this block and an earlier branch call
                            // `showCourses`, the later adapter replaces the earlier one.
                            if (response.has(StringDecoder.decode(7851165970903691620L)) && !response.getString(StringDecoder.decode(7851165910774149476L)).equals(StringDecoder.decode(7851165850644607332L))) {
                                if (SignUpUserCredentials.warningAcknowledged == 0)
                                    showErrorDialog(requireActivity(), response.getString(StringDecoder.decode(7851165846349640036L)), response);
                                else {
                                    ArrayList<CourseItem> courseItems = new CourseParser().parseCourses(response.getJSONArray(StringDecoder.decode(7851165786220097892L)));
                                    if (response.getInt(StringDecoder.decode(7851165751860359524L)) == 1) {
                                        CourseItem courseItem = new CourseItem();
                                        courseItem.setName(StringDecoder.decode(7851165670255980900L));
                                        courseItem.setId(10);
                                        courseItems.add(courseItem);
                                    }
                                    showCourses(courseItems);
                                }

                            }
                            // If the key is missing, `getJSONArray` throws and the surrounding
                            // catch ends the callback, leaving `courseList` as it was. Each
                            // element must carry three fields. A missing one throws partway
                            // through, and `courseList` keeps only the items added before it.
                            JSONArray signupCollege = response.getJSONArray(StringDecoder.decode(7851165597241536868L));
                            if (signupCollege != null && signupCollege.length() > 0) {
                                // A fresh list per response, so entries from an earlier load never
                                // accumulate.
                                courseList = new ArrayList<>();
                                for (int j = 0; j < signupCollege.length(); j++) {
                                    JSONObject courses = signupCollege.getJSONObject(j);
                                    CourseItem courseItem = new CourseItem();
                                    courseItem.setName(courses.getString(StringDecoder.decode(7851165554291863908L)));
                                    courseItem.setId(courses.getInt(StringDecoder.decode(7851165524227092836L)));
                                    courseItem.setInfo(courses.getString(StringDecoder.decode(7851165511342190948L)));
                                    courseList.add(courseItem);
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String errorMessage, VolleyError error) {
                        // Uses the progress bar's context rather than `requireActivity`, which
                        // would throw if the fragment had already detached when the error arrived.
                        progressBar.setVisibility(View.GONE);
                        new ErrorHandler().show(errorMessage, progressBar.getContext());
                    }
                };
                // `requireActivity` throws when the fragment is not attached; the outer catch then
                // swallows it and no request is sent.
                ApiRequest apiRequest = new ApiRequest(callback, requireActivity());
                HashMap<String, String> param = new HashMap<>();
                // Five parameters go with the request: the course id, the app code, two fixed
                // decoded values, and the category, which may be null.
                param.put(StringDecoder.decode(7851174487823839588L), courseId);
                param.put(StringDecoder.decode(7851174462054035812L), AppConstants.appCode);
                param.put(StringDecoder.decode(7851174427694297444L), StringDecoder.decode(7851174389039591780L));
                param.put(StringDecoder.decode(7851174354679853412L), StringDecoder.decode(7851174320320115044L));
                param.put(StringDecoder.decode(7851174307435213156L), category);
                apiRequest.send(StringDecoder.decode(7851174277370442084L), StringDecoder.decode(7851174238715736420L), param);
            }
        } catch (Exception e) {

        }
    }

    public void showCourses(ArrayList<CourseItem> courses) {
        // A limit above 4 is kept in courseLimitFallback and courseLimit becomes 10. For example,
        // a response limit of 6 gives the adapter 10 and 6, also when the list is shown again.
        // Limits of 4 or less, and 10, pass through with the fallback unchanged.
        if (courseLimit > 4 && courseLimit != 10) {
            courseLimitFallback = courseLimit;
            courseLimit = 10;
        }
        // A new adapter is built on every call and receives the current limit pair plus `this`, so
        // taps from any list shown here reach `onOptionSelected`.
        CourseAdapter courseAdapter = new CourseAdapter(courses, this, courseLimit, courseLimitFallback);
        // A `GridLayoutManager` with a span count of 1 lays items out as a single vertical column.
        // It is a subclass of `LinearLayoutManager`, which is why the assignment compiles.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(requireContext(), 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(courseAdapter);
    }

    /**
     * Shows a bottom sheet-style dialog with two buttons that the user cannot skip. OK shows the
     * course list parsed from the same `response` that triggered the dialog; cancel dismisses it
     * and finishes the whole activity.
     */
    public void showErrorDialog(final Activity activity, String msg, JSONObject response) {

        try {
            final Dialog simple = new Dialog(activity);
            // With cancelable false, neither Back nor an outside touch closes the dialog, so one
            // of the two buttons must be pressed.
            simple.setCancelable(false);
            simple.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // `requestWindowFeature` has to be called before `setContentView`; after content is
            // set, Android throws instead of removing the title.
            simple.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the window's current attributes, then overrides width, height, gravity
            // and animation. The result is applied only after the content view is set.
            lp.copyFrom(simple.getWindow().getAttributes());
            simple.setContentView(R.layout.two_buttons_dialog_layout);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            simple.getWindow().setAttributes(lp);

            final TextView ok = simple.findViewById(R.id.ok);
            TextView cancel = simple.findViewById(R.id.ok1);
            cancel.setText(StringDecoder.decode(7851174088391881060L));
            ok.setText(StringDecoder.decode(7851174066917044580L));

            TextViewSemiBold title = simple.findViewById(butterknife.R.id.text);
            title.setText(StringDecoder.decode(7851174028262338916L));
            TextViewRegular message = simple.findViewById(R.id.error_msg);
            message.setText(msg);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simple.dismiss();
                    activity.finish();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        simple.dismiss();
                        // Repeats the parsing done in `loadCourses` on the captured response,
                        // including the extra entry with id 10 when the flag is 1. A failure is
                        // only logged and leaves the list empty.
                        ArrayList<CourseItem> courseItems = new CourseParser().parseCourses(response.getJSONArray(StringDecoder.decode(7851168801287139684L)));
                        if (response.getInt(StringDecoder.decode(7851168766927401316L)) == 1) {
                            CourseItem courseItem = new CourseItem();
                            courseItem.setName(StringDecoder.decode(7851168685323022692L));
                            courseItem.setId(10);
                            courseItems.add(courseItem);
                        }
                        showCourses(courseItems);
                    } catch (JSONException e) {
                        AppLogger.log(StringDecoder.decode(7851168612308578660L), StringDecoder.decode(7851168595128709476L));
                    } catch (Exception e) {
                        AppLogger.log(StringDecoder.decode(7851168560768971108L), StringDecoder.decode(7851168543589101924L));
                    }
                }
            });

            // Reads the attributes back after the earlier `setAttributes` so the width and gravity
            // set above are kept. It then adds a dim behind the dialog at 0.8, where 0 is no dim
            // and 1 is fully dark.
            WindowManager.LayoutParams params = simple.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.8f;
            simple.getWindow().setAttributes(params);
            // Replaces the transparent background set at the start with the black colour resource
            // before the dialog is shown.
            simple.getWindow().setBackgroundDrawableResource(R.color.black);
            simple.show();
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.toolbar_back)
    public void backFrom() {
        // Delegates to the activity's own back handling, so the back stack entries added by
        // `proceedToSelection` are popped in order.
        requireActivity().onBackPressed();
    }

    /**
     * Runs on a tap on the abroad row or when its radio becomes checked. It marks region 0, swaps
     * the two row backgrounds, and switches the submit button to its active look.
     */
    @OnClick(R.id.linear1)
    public void fromAbroad() {
        selectedRegion = 0;
        linearLayout.setBackgroundResource(R.drawable.background_enroll_solid);
        // Unchecking the other radio fires its listener with false, which does nothing, so this
        // cannot call `fromIndia`.
        radioButton.setChecked(false);
        linearLayout1.setBackgroundResource(R.drawable.background_book_image);
        radioButton1.setChecked(true);
        savedPaddingLeft = log_in.getPaddingLeft();
        savedPaddingRight = log_in.getPaddingRight();
        savedPaddingTop = log_in.getPaddingTop();
        savedPaddingBottom = log_in.getPaddingBottom();
        log_in.setBackgroundResource(R.drawable.button_background_view_cart);
        log_in.setPadding(savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom);
        // Picking a region enables submit even after option 1 or 10 had set it to 0.
        submitEnabled = 1;
    }

    @OnClick(R.id.linear)
    public void fromIndia() {
        // Mirror of `fromAbroad` for region 1, with the two rows and radios swapped.
        selectedRegion = 1;
        linearLayout1.setBackgroundResource(R.drawable.background_enroll_solid);
        radioButton1.setChecked(false);
        linearLayout.setBackgroundResource(R.drawable.background_book_image);
        radioButton.setChecked(true);
        savedPaddingLeft = log_in.getPaddingLeft();
        savedPaddingRight = log_in.getPaddingRight();
        savedPaddingTop = log_in.getPaddingTop();
        savedPaddingBottom = log_in.getPaddingBottom();
        log_in.setBackgroundResource(R.drawable.button_background_view_cart);
        log_in.setPadding(savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom);
        submitEnabled = 1;
    }

    @OnClick(R.id.log_in)
    public void setLog_in() {
        // `courseId`, `category` and `selectedOption` are read at tap time, so the latest adapter
        // pick is what gets sent.
        if (submitEnabled == 1) {
            proceedToSelection(courseId, category, selectedOption, requireContext());
        }
    }

    /**
     * With SignUpUserCredentials.verifyOnServer == 1, the choice goes to the server first and the
     * move happens in the callback, only on a matching status. Otherwise it happens at once, and
     * the option is stored in SignUpUserCredentials.categoryCode. Nothing happens when courseId
     * is null.
     */
    public void proceedToSelection(String courseId, String category, int option, Context context) {
        if (courseId != null) {
            try {
                if (SignUpUserCredentials.verifyOnServer == 1) {
                    ResponseCallback callback = new ResponseCallback() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The spinner is hidden here although this path never shows it, so
                                // a spinner left from `loadCourses` also disappears.
                                progressBar.setVisibility(View.GONE);
                                if (response.getString(StringDecoder.decode(7851169698935304548L)).equals(StringDecoder.decode(7851169668870533476L))) {
                                    // Options 1 and above 4 use `selectedRegion` as `userType` and
                                    // the field `selectedOption` as `levelCode`; the others use
                                    // `userType` 0 and the `option` argument. For example, after
                                    // `onOptionSelected(6)` a submit gives `userType` 1 and
                                    // `levelCode` 6, while option 3 gives `userType` 0 and
                                    // `levelCode` 3.
                                    if (option == 1 || option > 4) {
                                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                        SelectionFragment selectionFragment = new SelectionFragment();
                                        selectionFragment.userType = selectedRegion;
                                        selectionFragment.collegeId = courseId;
                                        selectionFragment.emailAddress = category;
                                        selectionFragment.levelCode = selectedOption;
                                        Fragment found = getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169647395696996L));
                                        // Commits only when the first tagged fragment is absent or
                                        // not visible, and a second tagged fragment exists to
                                        // hide. Otherwise the transaction is built but never
                                        // committed, and the screen does not change.
                                        if (found == null || !found.isVisible())
                                            if (getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169570086285668L)) != null) {
                                                transaction.hide(getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169505661776228L)));
                                                // Adds rather than replaces, and puts the step on
                                                // the back stack, so Back pops `SelectionFragment`
                                                // and shows the hidden fragment again.
                                                transaction.add(R.id.frame, selectionFragment, StringDecoder.decode(7851169441237266788L));
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            }
                                    } else {
                                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                        SelectionFragment selectionFragment = new SelectionFragment();
                                        selectionFragment.userType = 0;
                                        selectionFragment.collegeId = courseId;
                                        selectionFragment.emailAddress = category;
                                        selectionFragment.levelCode = option;
                                        Fragment found = getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169363927855460L));
                                        if (found == null || !found.isVisible())
                                            if (getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169286618444132L)) != null) {
                                                transaction.hide(getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851169222193934692L)));
                                                transaction.add(R.id.frame, selectionFragment, StringDecoder.decode(7851169157769425252L));
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            }
                                    }

                                } else {
                                    // A non-matching status shows the server's message and the
                                    // user stays on this screen.
                                    new ErrorHandler().show(response.getString(StringDecoder.decode(7851169080460013924L)), requireContext());
                                }
                            } catch (JSONException e) {
                                AppLogger.log(StringDecoder.decode(7851169046100275556L), e.getMessage());
                            } catch (Exception e) {
                                AppLogger.log(StringDecoder.decode(7851169020330471780L), e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, VolleyError error) {
                            // Uses the context passed in by `setLog_in` rather than looking up the
                            // fragment's activity again.
                            new ErrorHandler().show(errorMessage, context);
                        }
                    };
                    ApiRequest apiRequest = new ApiRequest(callback, context);
                    HashMap<String, String> param = new HashMap<>();
                    param.put(StringDecoder.decode(7851173839283777892L), courseId);
                    param.put(StringDecoder.decode(7851173813513974116L), AppConstants.appCode);
                    param.put(StringDecoder.decode(7851173779154235748L), StringDecoder.decode(7851173740499530084L));
                    param.put(StringDecoder.decode(7851173706139791716L), StringDecoder.decode(7851173671780053348L));
                    param.put(StringDecoder.decode(7851173658895151460L), category);
                    // The option is sent as text with a decoded suffix appended, not as a bare
                    // number.
                    param.put(StringDecoder.decode(7851173628830380388L), String.valueOf(option) + StringDecoder.decode(7851173590175674724L));

                    apiRequest.send(StringDecoder.decode(7851173585880707428L), StringDecoder.decode(7851173547226001764L), param);
                } else {
                    // Stored only on this path; when the server is asked first, `categoryCode` is
                    // left unchanged.
                    SignUpUserCredentials.categoryCode = option;
                    // Same two-way choice and commit conditions as in the server callback above,
                    // applied immediately.
                    if (option == 1 || option > 4) {
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        SelectionFragment selectionFragment = new SelectionFragment();
                        selectionFragment.userType = selectedRegion;
                        selectionFragment.collegeId = courseId;
                        selectionFragment.emailAddress = category;
                        selectionFragment.levelCode = selectedOption;
                        Fragment found = getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851173358247440740L));
                        if (found == null || !found.isVisible())
                            if (getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851173280938029412L)) != null) {
                                transaction.hide(getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851173216513519972L)));
                                transaction.add(R.id.frame, selectionFragment, StringDecoder.decode(7851173152089010532L));
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                    } else {
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        SelectionFragment selectionFragment = new SelectionFragment();
                        selectionFragment.userType = 0;
                        selectionFragment.collegeId = courseId;
                        selectionFragment.emailAddress = category;
                        selectionFragment.levelCode = option;
                        Fragment found = getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851173074779599204L));
                        if (found == null || !found.isVisible())
                        if (getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851172997470187876L))!=null)
                    {
                        transaction.hide(getParentFragmentManager().findFragmentByTag(StringDecoder.decode(7851172933045678436L)));
                        transaction.add(R.id.frame,selectionFragment,StringDecoder.decode(7851172868621168996L));
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onOptionSelected(int option) {
        if (option >= 5 && option != 10) {
            selectedOption = option;
            lastOption = selectedOption;
            savedPaddingLeft = log_in.getPaddingLeft();
            savedPaddingRight = log_in.getPaddingRight();
            savedPaddingTop = log_in.getPaddingTop();
            savedPaddingBottom = log_in.getPaddingBottom();
            log_in.setBackgroundResource(R.drawable.button_background_view_cart);
            log_in.setPadding(savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom);
            submitEnabled = 1;
            selectedRegion = 1;
        } else {
            lastOption = 0;
            selectedOption = option;
            // Option 1 shows the other-details block, and option 10 shows the secondary list
            // instead. Each hides the other panel so only one is visible.
            if (option == 1 || option == 10) {
                if (option == 1) {
                    other_details.setVisibility(View.VISIBLE);

                    linear_ss.setVisibility(View.GONE);
                } else {
                    other_details.setVisibility(View.GONE);

                    linear_ss.setVisibility(View.VISIBLE);
                    if (courseList != null) {
                        // The secondary list uses the same limit pair and listener, so a pick made
                        // there comes back through this method and replaces option 10 as
                        // `selectedOption`.
                        CourseAdapter courseAdapter = new CourseAdapter(courseList, this, courseLimit, courseLimitFallback);
                        LinearLayoutManager linearLayoutManager = new GridLayoutManager(requireContext(), 1);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

                        recyclerView_ss.setLayoutManager(linearLayoutManager);
                        recyclerView_ss.setAdapter(courseAdapter);
                    }

                }
                savedPaddingLeft = log_in.getPaddingLeft();
                savedPaddingRight = log_in.getPaddingRight();
                savedPaddingTop = log_in.getPaddingTop();
                savedPaddingBottom = log_in.getPaddingBottom();
                // The disabled look is applied even when `submitEnabled` stays 1 below, so the
                // button can look inactive while a tap still submits.
                log_in.setBackgroundResource(R.drawable.button_background_disabled);
                log_in.setPadding(savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom);

                // `submitEnabled` falls to 0 only when no region radio is checked. With a region
                // already chosen it keeps its earlier value, so option 10 after `fromIndia` still
                // allows submit.
                if (!radioButton1.isChecked() && !radioButton.isChecked()) {
                    submitEnabled = 0;
                }
            } else {
                // Options 0, 2, 3 and 4, and negative values, enable submit directly without
                // needing a region pick.
                submitEnabled = 1;
                other_details.setVisibility(View.GONE);

                linear_ss.setVisibility(View.GONE);

                savedPaddingLeft = log_in.getPaddingLeft();
                savedPaddingRight = log_in.getPaddingRight();
                savedPaddingTop = log_in.getPaddingTop();
                savedPaddingBottom = log_in.getPaddingBottom();
                log_in.setBackgroundResource(R.drawable.button_background_view_cart);
                log_in.setPadding(savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom);
            }
        }
    }
}
