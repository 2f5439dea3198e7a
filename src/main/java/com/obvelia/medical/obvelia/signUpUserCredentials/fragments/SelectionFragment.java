/*
 * Runs a step-by-step selection screen: the user picks a state, then a graduation, then a year,
 * and a free-text field appears for some graduations before the choices are submitted.
 * loadSelectionData asks the server for a year list and a state-to-graduations map for the given
 * collegeId, and can prefill the screen from the static UserProfile. The shared selectionStep (0
 * to 3) and updateViewState decide which picker opens, how rows are colored and whether submit
 * looks enabled. collegeId, userType, levelCode and emailAddress must be set before the view is
 * created, because onCreateView calls loadSelectionData. submitData either sends the choices to
 * the server or writes them into UserProfile and finishes the activity.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.AppState;
import com.obvelia.medical.obvelia.ErrorHandler;
import com.obvelia.medical.obvelia.Helper.ApiRequest;
import com.obvelia.medical.obvelia.Helper.CourseParser;
import com.obvelia.medical.obvelia.Helper.ResponseCallback;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.SignUpUserCredentials;
import com.obvelia.medical.obvelia.UserProfile;
import com.obvelia.medical.obvelia.constants.AppConstants;
import com.obvelia.medical.obvelia.dialog.DialogBuilder;
import com.obvelia.medical.obvelia.model.DataItem;
import com.obvelia.medical.obvelia.model.Graduation;
import com.obvelia.medical.obvelia.model.RegionItem;
import com.obvelia.medical.obvelia.model.SelectionDialog;
import com.obvelia.medical.obvelia.util.AppLogger;
import com.obvelia.medical.obvelia.util.TextViewRegular;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectionFragment extends Fragment {

    /**
     * Each selection row pairs a text label with an icon-font glyph (text2, text4, text6), and
     * updateViewState recolors the two together so an enabled row looks black and a locked row
     * looks grey.
     */
    @BindView(R.id.text1)
    TextView selectState;
    @BindView(R.id.text2)
    TextView selectStateIcon;
    @BindView(R.id.text3)
    public TextView selectGraduation;
    @BindView(R.id.text4)
    TextView selectGraduationIcon;
    @BindView(R.id.headertextid2) com.obvelia.medical.obvelia.util.TextViewSemiBold head;
    @BindView(R.id.text5)
    public TextView selectYear;
    @BindView(R.id.text6)
    TextView selectYearIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pg_from_india)
    public TextViewRegular pg_from_india;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Row holding editText; updateViewState shows it at step 2 only when graduationId is 479 or 0,
     * and otherwise hides it.
     */
    @BindView(R.id.others)
    LinearLayout others;
    @BindView(R.id.editTextS)
    EditText editText;
    /**
     * Country row, made visible only in the success callback of loadSelectionData when levelCode
     * is above 4; tapping it opens the picker in mode 1.
     */
    @BindView(R.id.linear0)
    LinearLayout linearLayout0;
    @BindView(R.id.linear1)
    LinearLayout linearLayout1;
    @BindView(R.id.linear2)
    LinearLayout linearLayout2;
    @BindView(R.id.linear3)
    LinearLayout linearLayout3;

    /**
     * Put into the level-specific map in submitData: defaultSource when levelCode is 1, and
     * defaultStream for every other level.
     */
    public String defaultSource =  k.c.b.a.a(7851178215855452516L);
    public String defaultStream =  k.c.b.a.a(7851178211560485220L);
    /**
     * Chooses which label the state row gets in loadSelectionData (1 versus anything else), must
     * equal UserProfile.userType for prefill, and is passed to every picker as dataType.
     */
    public int userType;
    /**
     * 0 means no graduation chosen; 479 is the id of the single placeholder entry that is inserted
     * when a state has no graduations, and both values make the "others" row appear at step 2.
     */
    public int graduationId;
    public int yearId;
    public String collegeId;
    public int stateId;
    /**
     * Above 4 it reveals the country row and switches the header text; exactly 1 selects
     * defaultSource in submitData; it is also sent as a string to the server.
     */
    public int levelCode;
    /**
     * These are read back from the button just before each setBackgroundResource and applied again
     * afterwards, because a new background drawable can replace the view's padding with its own.
     */
    int submitPaddingLeft,submitPaddingRight,submitPaddingTop,submitPaddingBottom;
    /**
     * 0 means nothing chosen, 1 means a state, 2 a graduation and 3 a year; the graduation picker
     * needs more than 0, the year picker more than 1, and submitData needs exactly 3.
     */
    public int selectionStep;
    Dialog dialog;
    public String emailAddress;
    public String secondaryText;
    public String placeholderText;

    /**
     * Keyed by state id; each DataItem carries the state name and its graduation list. It is
     * filled by CourseParser from two response arrays and handed whole to the state picker.
     */
    LinkedHashMap<Integer, DataItem> groupMap;
    ArrayList<Graduation> graduationList;
    Unbinder unbinder;
    String collegeName;
    /**
     * Year options from the server response; shared by every state, and offered by the year picker
     * only once selectionStep is above 1.
     */
    ArrayList<RegionItem> yearList;

    /**
     * Does nothing while collegeId is null. Otherwise it resets the state label, hides the
     * "others" row and sends an asynchronous request; every change to the view state happens
     * later, in the callback.
     */
    public void loadSelectionData(){
        if(collegeId!=null) {
            try {
                if (userType == 1) {
                    selectState.setText(k.c.b.a.a(7851177807833559396L));
                } else {
                    selectState.setText(k.c.b.a.a(7851177751998984548L));

                }
                others.setVisibility(View.GONE);
                ResponseCallback responseCallback = new ResponseCallback() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The progress bar is hidden here and in onError, which also shows the
                            // error.
                            progressBar.setVisibility(View.GONE);
                            // Parsing happens only when the response's status field matches the
                            // expected value; any other response leaves the lists null, so the
                            // state picker stays inert.
                            if (response.getString(k.c.b.a.a(7851178452078653796L)).equals(k.c.b.a.a(7851178422013882724L))) {
                                CourseParser courseParser = new CourseParser();
                                if (levelCode > 4){
                                    linearLayout0.setVisibility(View.VISIBLE);
                                }
                                yearList = courseParser.parseYearList(response.getJSONArray(k.c.b.a.a(7851178400539046244L)));
                                // groupMap is built from two separate arrays, one with the states
                                // and one with the graduations, which CourseParser combines into a
                                // DataItem for each state.
                                groupMap = courseParser.parseGroupMap(response.getJSONArray(k.c.b.a.a(7851178357589373284L)),response.getJSONArray(k.c.b.a.a(7851178297459831140L)));
                                // Fields are prefilled from the stored profile only when
                                // profileMode is 0, the stored user type matches this screen's
                                // type and the stored state is among the loaded ones.
                                if (SignUpUserCredentials.profileMode == 0) {
                                    if(userType == UserProfile.userType && groupMap.containsKey(UserProfile.stateId)){
                                        // Order matters: updateViewState at step 1 sets
                                        // graduationId, yearId and collegeName, so the profile's
                                        // values are assigned only after that call.
                                        stateId = UserProfile.stateId;
                                        // Step 1 through updateViewState puts the state name on
                                        // its row, loads graduationList and, if that list is
                                        // empty, stores the single placeholder entry with id 479.
                                        selectionStep = 1;
                                        updateViewState();
                                        editText.setText(UserProfile.graduationName);
                                        graduationId = UserProfile.graduationId;
                                        if(selectGraduation!=null){
                                            // Replays the placeholder rule for an empty list, then
                                            // scans the state's graduations for the stored id; a
                                            // match sets the label and moves to step 2.
                                            ArrayList<Graduation> graduations = groupMap.get(stateId).getGraduations();
                                            if (graduations != null && graduations.size() == 0) {
                                                ArrayList<Graduation> newGraduations = new ArrayList<>();
                                                Graduation graduation = new Graduation();
                                                graduation.setName(k.c.b.a.a(7851178258805125476L));
                                                graduation.setId(479);
                                                newGraduations.add(graduation);
                                                groupMap.get(stateId).setGraduations(newGraduations);
                                            }
                                            for (int i = 0; i < graduations.size(); i++) {
                                                if (graduations.get(i).getId() == UserProfile.graduationId) {
                                                    selectGraduation.setText(graduations.get(i).getName());
                                                    selectionStep = 2;
                                                    // Each step-2 call resets yearId to 0 and toggles
                                                    // the "others" row; for example, a stored
                                                    // graduationId of 479 leaves that row visible,
                                                    // showing the stored graduationName already placed
                                                    // in editText.
                                                    updateViewState();
                                                }
                                            }
                                        }
                                        // The year is prefilled only when the stored graduation
                                        // was found. yearId is assigned before the scan, and step
                                        // 3 of updateViewState never changes it, so the stored
                                        // value survives.
                                        if (selectionStep == 2) {
                                            yearId = UserProfile.yearId;
                                            if(selectYear!=null){
                                                for(int i=0;i<yearList.size();i++){
                                                    if( yearList.get(i).getId() == UserProfile.yearId) {
                                                        selectYear.setText(yearList.get(i).getName());
                                                        selectionStep = 3;
                                                        updateViewState();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            AppLogger.log(k.c.b.a.a(7851178233035321700L), e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message, VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        new ErrorHandler().show(message, progressBar.getContext());
                    }
                };
                // requireActivity throws when the fragment is detached; that exception lands in
                // the catch around this block, and no request is sent.
                ApiRequest apiRequest = new ApiRequest(responseCallback, requireActivity());
                final HashMap<String, String> params = new HashMap<String, String>();
                params.put(k.c.b.a.a(7851177687574475108L), collegeId);
                params.put(k.c.b.a.a(7851177661804671332L), AppConstants.appCode);
                params.put(k.c.b.a.a(7851177627444932964L), k.c.b.a.a(7851177588790227300L));
                params.put(k.c.b.a.a(7851177554430488932L), k.c.b.a.a(7851177520070750564L));
                params.put(k.c.b.a.a(7851177507185848676L), emailAddress);
                // Concatenating the int with a constant string turns it into text, because the
                // parameter map holds only strings; the same pattern is used for levelCode and the
                // ids in submitData.
                params.put(k.c.b.a.a(7851177477121077604L), userType + k.c.b.a.a(7851177442761339236L));
                params.put(k.c.b.a.a(7851177438466371940L), levelCode + k.c.b.a.a(7851177399811666276L));
                apiRequest.send(k.c.b.a.a(7851177395516698980L), k.c.b.a.a(7851177356861993316L), params);
            }catch (Exception e){

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views with ButterKnife first, because everything below, and the callbacks
        // started by loadSelectionData, touch the bound fields. The returned unbinder is kept in a
        // field.
        View selectionView = inflater.inflate(R.layout.selection_file, container, false);
        unbinder = ButterKnife.bind(this, selectionView);
        Typeface montserrat = Typeface.createFromAsset(requireActivity().getAssets(), k.c.b.a.a(7851178207265517924L));
        selectState.setTypeface(montserrat);
        selectGraduation.setTypeface(montserrat);
        selectYear.setTypeface(montserrat);
        submit.setTypeface(montserrat);
        editText.setTypeface(montserrat);
        Typeface iconFont = Typeface.createFromAsset(requireContext().getAssets(), k.c.b.a.a(7851178117071204708L));
        selectStateIcon.setTypeface(iconFont);
        selectGraduationIcon.setTypeface(iconFont);
        // Starts collegeName at a fixed value so that submitData and the profile update have a
        // value even if the text field is never edited.
        collegeName=k.c.b.a.a(7851178013991989604L);
        selectYearIcon.setTypeface(iconFont);
        head.setText(k.c.b.a.a(7851178009697022308L));
        // For levels above 4, the header text set just above is replaced.
        if (levelCode > 4){
            head.setText(k.c.b.a.a(7851177928092643684L));
        }

        try{
            dialog =new Dialog(requireContext());
            // The window attributes are copied before setContentView and then overridden, so the
            // dialog spans the full width, wraps its height, sits at the bottom and uses
            // DialogAnimation. A failure here only skips the dialog setup.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
            lWindowParams.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.select_your_data_fragment);
            lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lWindowParams.gravity = Gravity.BOTTOM;
            lWindowParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lWindowParams);
        }catch (Exception e){

        }

        // Called last so that the typefaces, labels and dialog are ready before the network
        // response can update the view.
        loadSelectionData();
        return selectionView;
    }

    @OnClick(R.id.toolbar_back)
    public void backPressed() {
        requireActivity().onBackPressed();
    }
    //OnClick Listener of the items present on the Screen
    @OnClick(R.id.linear0)
    public void openCountryPicker() {
        getParentFragmentManager().beginTransaction();
        SelectYourDataFragment selectYourDataFragment = new SelectYourDataFragment();
        // Mode 1 is the only setting the country picker gets; unlike the other pickers, it
        // receives no list and no dataType.
        selectYourDataFragment.mode = 1;
        selectYourDataFragment.selectionFragment = this;
        selectYourDataFragment.show(getParentFragmentManager(), k.c.b.a.a(7851177163588464996L));
    }

    @OnClick(R.id.linear1)
    public void openStatePicker() {
        // Before the server response arrives, or when it held no states, tapping the state row
        // does nothing.
        if (groupMap != null && groupMap.size() > 0) {
            getParentFragmentManager().beginTransaction();
            SelectYourDataFragment selectYourDataFragment = new SelectYourDataFragment();
            selectYourDataFragment.mappedItems = groupMap;
            selectYourDataFragment.selectionFragment = this;
            selectYourDataFragment.dataType = userType;
            selectYourDataFragment.show(getParentFragmentManager(), k.c.b.a.a(7851177064804217188L));
        }
    }

    @OnClick(R.id.linear2)
    public void openGraduationPicker() {
        // The graduation row stays inert until a state has been chosen (step 1 or higher) and a
        // non-empty graduation list has been loaded for it.
        if (selectionStep > 0) {
            if (graduationList != null && graduationList.size() > 0) {
                getParentFragmentManager().beginTransaction();
                SelectYourDataFragment selectYourDataFragment = new SelectYourDataFragment();
                selectYourDataFragment.itemList = graduationList;
                selectYourDataFragment.selectionFragment = this;
                selectYourDataFragment.dataType = userType;
                selectYourDataFragment.show(getParentFragmentManager(), k.c.b.a.a(7851176966019969380L));
            }
        }
    }

    @OnClick(R.id.linear3)
    public void openYearPicker() {
        // The year row opens only from step 2 onward, once a graduation is chosen, and only if the
        // server sent at least one year.
        if (selectionStep > 1) {
            if (yearList != null && yearList.size() > 0) {
                getParentFragmentManager().beginTransaction();
                SelectYourDataFragment selectYourDataFragment = new SelectYourDataFragment();
                selectYourDataFragment.regionItems = yearList;
                selectYourDataFragment.selectionFragment = this;
                selectYourDataFragment.dataType = userType;
                selectYourDataFragment.show(getParentFragmentManager(), k.c.b.a.a(7851176867235721572L));
            }
        }
    }

    @OnTextChanged(R.id.editTextS)
    public void setCollegeName() {
        if(!editText.getText().toString().equals(k.c.b.a.a(7851176446328926564L)) && selectionStep==3){
            submitPaddingLeft=submit.getPaddingLeft();
            submitPaddingRight=submit.getPaddingRight();
            submitPaddingTop=submit.getPaddingTop();
            submitPaddingBottom=submit.getPaddingBottom();
            submit.setBackgroundResource(R.drawable.button_background_view_cart);
            submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
        }
        else {
            submitPaddingLeft=submit.getPaddingLeft();
            submitPaddingRight=submit.getPaddingRight();
            submitPaddingTop=submit.getPaddingTop();
            submitPaddingBottom=submit.getPaddingBottom();
            submit.setBackgroundResource(R.drawable.button_background_disabled);
            submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
        }
        collegeName = editText.getText().toString();
    }

    @OnClick(R.id.submit)
    public void submitData() {
            try {
                if (collegeId != null) {
                    if (selectionStep == 3) {
                        if(levelCode==1){
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put(k.c.b.a.a(7851176442033959268L), graduationId + k.c.b.a.a(7851176399084286308L));
                            params.put(k.c.b.a.a(7851176394789319012L), stateId + k.c.b.a.a(7851176360429580644L));
                            params.put(k.c.b.a.a(7851176356134613348L), yearId + k.c.b.a.a(7851176313184940388L));
                            params.put(k.c.b.a.a(7851176308889973092L), defaultSource);
                        }
                        else {
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put(k.c.b.a.a(7851176274530234724L), stateId + k.c.b.a.a(7851176240170496356L));
                            params.put(k.c.b.a.a(7851176235875529060L), graduationId + k.c.b.a.a(7851176201515790692L));
                            params.put(k.c.b.a.a(7851176197220823396L), yearId + k.c.b.a.a(7851176175745986916L));
                            params.put(k.c.b.a.a(7851176171451019620L), defaultStream);
                        }
                        // The choices go to the server when the screen is in profile mode 1 or
                        // signup mode 1; in any other case they are written only into the static
                        // UserProfile.
                        if (SignUpUserCredentials.profileMode == 1 || SignUpUserCredentials.signupMode == 1) {

                            ResponseCallback responseCallback = new ResponseCallback() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        if (response.getString(k.c.b.a.a(7851174659622531428L)).equals(k.c.b.a.a(7851174629557760356L))) {
                                            // For a profile update, closeAfterUpdate equal to 1 is
                                            // reset to 0 and the activity closes right away;
                                            // otherwise a dialog is shown through ErrorHandler
                                            // with the current AppState value.
                                            if (SignUpUserCredentials.profileMode == 1) {
                                                ErrorHandler errorHandler = new ErrorHandler();
                                                SelectionDialog errorDialog = new DialogBuilder().create(requireContext(), k.c.b.a.a(7851174608082923876L));
                                                if (SignUpUserCredentials.closeAfterUpdate == 1) {
                                                    SignUpUserCredentials.closeAfterUpdate = 0;
                                                    requireActivity().finish();
                                                } else {
                                                    errorHandler.show(requireContext(), errorDialog, AppState.instance.getValue(), requireActivity(), 0, k.c.b.a.a(7851174603787956580L));
                                                }
                                            } else {
                                                Intent mainActivityIntent = new Intent(requireContext(), MainActivity.class);
                                                // NEW_TASK together with CLEAR_TASK removes the
                                                // sign-up screens from the back stack, so Back from
                                                // MainActivity cannot return here.
                                                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(mainActivityIntent);
                                                requireActivity().finish();
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onError(String message, VolleyError error) {
                                    new ErrorHandler().show(message, submit.getContext());
                                }
                            };
                            ApiRequest apiRequest = new ApiRequest(responseCallback, requireContext());
                            final HashMap<String, String> params = new HashMap<String, String>();
                            // The profile-update request and the sign-up request send the same
                            // fields, except that sign-up also sends levelCode.
                            if (SignUpUserCredentials.profileMode == 1) {
                                params.put(k.c.b.a.a(7851176119911412068L), collegeId);
                                params.put(k.c.b.a.a(7851176094141608292L), AppConstants.appCode);
                                params.put(k.c.b.a.a(7851176059781869924L), k.c.b.a.a(7851176021127164260L));
                                params.put(k.c.b.a.a(7851175986767425892L), k.c.b.a.a(7851175952407687524L));
                                params.put(k.c.b.a.a(7851175939522785636L), emailAddress);
                                params.put(k.c.b.a.a(7851175909458014564L), userType + k.c.b.a.a(7851175875098276196L));
                                params.put(k.c.b.a.a(7851175870803308900L), graduationId + k.c.b.a.a(7851175827853635940L));
                                params.put(k.c.b.a.a(7851175823558668644L), stateId + k.c.b.a.a(7851175797788864868L));
                                params.put(k.c.b.a.a(7851175793493897572L), yearId + k.c.b.a.a(7851175750544224612L));
                                params.put(k.c.b.a.a(7851175746249257316L), collegeName);
                            } else {
                                params.put(k.c.b.a.a(7851175703299584356L), collegeId);
                                params.put(k.c.b.a.a(7851175677529780580L), AppConstants.appCode);
                                params.put(k.c.b.a.a(7851175643170042212L), k.c.b.a.a(7851175604515336548L));
                                params.put(k.c.b.a.a(7851175570155598180L), k.c.b.a.a(7851175535795859812L));
                                params.put(k.c.b.a.a(7851175522910957924L), emailAddress);
                                params.put(k.c.b.a.a(7851175492846186852L), userType + k.c.b.a.a(7851175458486448484L));
                                params.put(k.c.b.a.a(7851175454191481188L), graduationId + k.c.b.a.a(7851175411241808228L));
                                params.put(k.c.b.a.a(7851175406946840932L), stateId + k.c.b.a.a(7851175381177037156L));
                                params.put(k.c.b.a.a(7851175376882069860L), yearId + k.c.b.a.a(7851175333932396900L));
                                params.put(k.c.b.a.a(7851175329637429604L), collegeName);

                                params.put(k.c.b.a.a(7851175286687756644L), levelCode + k.c.b.a.a(7851175235148149092L));
                            }
                            // requestFlag in AppConstants is set back to 0 just before the request
                            // is sent.
                            AppConstants.requestFlag = 0;
                            apiRequest.send(k.c.b.a.a(7851175230853181796L), k.c.b.a.a(7851175192198476132L), params);
                        } else {
                            // On the local path, the choices are copied into UserProfile's static
                            // fields and the activity is closed, so the screen that opened it must
                            // read UserProfile to see them.
                            UserProfile.categoryCode = SignUpUserCredentials.categoryCode;
                            UserProfile.userType = userType;
                            UserProfile.graduationId = graduationId;
                            UserProfile.stateId = stateId;
                            UserProfile.yearId = yearId;
                            UserProfile.collegeName = collegeName;
                            // Each of category codes 1, 3, 5, 6 and 7 gets its own name, and every
                            // code above 7 shares one name; codes 2, 4, 0 and below leave
                            // categoryName as it was.
                            if (UserProfile.categoryCode == 1) {
                                UserProfile.categoryName = k.c.b.a.a(7851174960270242148L);
                            }
                            if (UserProfile.categoryCode == 3) {
                                UserProfile.categoryName = k.c.b.a.a(7851174913025601892L);
                            }
                            if (UserProfile.categoryCode == 5) {
                                UserProfile.categoryName = k.c.b.a.a(7851174891550765412L);
                            }
                            if (UserProfile.categoryCode == 6) {
                                UserProfile.categoryName = k.c.b.a.a(7851174840011157860L);
                            }
                            if (UserProfile.categoryCode == 7) {
                                UserProfile.categoryName = k.c.b.a.a(7851174792766517604L);
                            }
                            if (UserProfile.categoryCode > 7) {
                                UserProfile.categoryName = k.c.b.a.a(7851174728342008164L);
                            }
                            // The graduation label is used unless collegeName is non-null and
                            // differs from the compared constant; for example, a label "X" with
                            // typed text "Y" stores "Y".
                            UserProfile.graduationName = selectGraduation.getText().toString();
                            if (!(collegeName == null) && !(collegeName.equals(k.c.b.a.a(7851174663917498724L)))) {
                                UserProfile.graduationName = collegeName;
                            }
                            UserProfile.yearName = selectYear.getText().toString();
                            requireActivity().finish();
                        }
                    }
                }
            }catch (Exception e) {
            }
    }
    // Updates labels, colors and the submit button for the current selection step
    public void updateViewState(){
        // Step 1 needs a nonzero stateId and a loaded map; it also expects groupMap to contain
        // stateId, because the get result is used without a null check.
        if (selectionStep == 1) {
            if (stateId != 0 && groupMap!=null) {
                selectState.setText(groupMap.get(stateId).getName());
                graduationList = groupMap.get(stateId).getGraduations();
                submitPaddingLeft=submit.getPaddingLeft();
                submitPaddingRight=submit.getPaddingRight();
                submitPaddingTop=submit.getPaddingTop();
                submitPaddingBottom=submit.getPaddingBottom();
                submit.setBackgroundResource(R.drawable.button_background_disabled);
                submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
                others.setVisibility(View.GONE);
                // A state with graduations resets graduationId, yearId and collegeName, clears
                // both labels, and colors the graduation row black and the year row grey to show
                // that only the next step is open.
                if (graduationList != null && graduationList.size() > 0) {
                    linearLayout2.setVisibility(View.VISIBLE);
                    graduationId = 0; yearId = 0;collegeName=k.c.b.a.a(7851176768451473764L);
                    selectGraduation.setText(k.c.b.a.a(7851176764156506468L));
                    selectYear.setText(k.c.b.a.a(7851176652487356772L));
                    selectGraduation.setTextColor(getResources().getColor(R.color.black));
                    selectGraduationIcon.setTextColor(getResources().getColor(R.color.black));
                    selectYear.setTextColor(getResources().getColor(R.color.colorgrey));
                    selectYearIcon.setTextColor(getResources().getColor(R.color.colorgrey));
                } else {

                    // A null or empty list is replaced by the single entry with id 479, and that
                    // entry is stored back in groupMap so later prefill and picker calls find it.
                    // This branch resets the ids but leaves collegeName unchanged.
                    ArrayList<Graduation> newGraduations = new ArrayList<>();
                    Graduation graduation = new Graduation();
                    graduation.setName(k.c.b.a.a(7851176631012520292L));
                    graduation.setId(479);
                    newGraduations.add(graduation);
                    groupMap.get(stateId).setGraduations(newGraduations);
                    graduationList = newGraduations;
                    linearLayout2.setVisibility(View.VISIBLE);
                    graduationId = 0; yearId = 0;
                    selectGraduation.setText(k.c.b.a.a(7851176605242716516L));
                    selectYear.setText(k.c.b.a.a(7851176493573566820L));
                    selectGraduation.setTextColor(getResources().getColor(R.color.black));
                    selectGraduationIcon.setTextColor(getResources().getColor(R.color.black));
                    selectYear.setTextColor(getResources().getColor(R.color.colorgrey));
                    selectYearIcon.setTextColor(getResources().getColor(R.color.colorgrey));

                }
            }
        }

        // Choosing a graduation always clears the year, because a year picked for the previous
        // graduation no longer applies; the year row turns black, and submit looks disabled until
        // step 3.
        if (selectionStep == 2) {
            selectYear.setText(k.c.b.a.a(7851176472098730340L));
            yearId = 0;
            selectYear.setTextColor(getResources().getColor(R.color.black));
            selectYearIcon.setTextColor(getResources().getColor(R.color.black));
            submitPaddingLeft=submit.getPaddingLeft();
            submitPaddingRight=submit.getPaddingRight();
            submitPaddingTop=submit.getPaddingTop();
            submitPaddingBottom=submit.getPaddingBottom();
            submit.setBackgroundResource(R.drawable.button_background_disabled);
            submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
            // A graduationId of 479 (the placeholder) or 0 shows the free-text row, and any other
            // id hides it; for example, id 12 hides it.
            if (graduationId == 479 || graduationId==0) {
                others.setVisibility(View.VISIBLE);
            } else {
                others.setVisibility(View.GONE);
            }

        }

        // With the free-text row visible, submit looks enabled only once the text differs from the
        // compared constant; otherwise it stays as step 2 left it until setCollegeName runs. When
        // the row is hidden, step 3 always enables the button.
        if (selectionStep == 3) {
            if(others.getVisibility()==View.VISIBLE){
                if (!editText.getText().toString().equals(k.c.b.a.a(7851176450623893860L))) {
                    submitPaddingLeft=submit.getPaddingLeft();
                    submitPaddingRight=submit.getPaddingRight();
                    submitPaddingTop=submit.getPaddingTop();
                    submitPaddingBottom=submit.getPaddingBottom();
                    submit.setBackgroundResource(R.drawable.button_background_view_cart);
                    submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
                }
            }
            else {
                submitPaddingLeft=submit.getPaddingLeft();
                submitPaddingRight=submit.getPaddingRight();
                submitPaddingTop=submit.getPaddingTop();
                submitPaddingBottom=submit.getPaddingBottom();
                submit.setBackgroundResource(R.drawable.button_background_view_cart);
                submit.setPadding(submitPaddingLeft,submitPaddingTop,submitPaddingRight,submitPaddingBottom);
            }

        }
    }
    public void resetSelection() {

    }
}
