/*
 * Shows a list of CourseItem rows in a RecyclerView and turns a tap on a row into a fragment
 * transaction that adds the next sign-up step to the frame container and the back stack. The mode
 * given to the constructor decides both how rows are drawn and what a tap does: mode 2 relabels
 * the first row as India and the rest as abroad, mode 1 sends the tap to openCourse, and any mode
 * other than 1 opens a SelectionFragment directly. Each holder records its row's courseType and
 * isIndia at bind time, and the click listener reads them at tap time. openCourse either navigates
 * at once or first posts the choice through ApiRequest, depending on
 * SignUpUserCredentials.verifyOnServer.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.ErrorHandler;
import com.obvelia.medical.obvelia.Helper.ApiRequest;
import com.obvelia.medical.obvelia.Helper.ResponseCallback;
import com.obvelia.medical.obvelia.SignUpUserCredentials;
import com.obvelia.medical.obvelia.model.CourseItem;
import com.obvelia.medical.obvelia.constants.AppConstants;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.MedicalFromIndiaFragment;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.SelectionFragment;
import com.obvelia.microbiology.R;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import strings.decoding.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CoursesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given; getItemCount and binding read it directly.
     */
    ArrayList<CourseItem> courses;
    FragmentManager fragmentManager;
    private Context context;
    /**
     * In mode 1 these are passed to openCourse as its course name and level; in other modes they
     * become the SelectionFragment's collegeId and emailAddress.
     */
    String category,level;
    /**
     * A value of 2 changes how rows are bound and, because it is not 1, also sends taps straight
     * to SelectionFragment.
     */
    int mode;
    public CoursesAdapter(Context context, ArrayList<CourseItem> courses, FragmentManager fragmentManager,String category,String level,int mode) {
        this.context=context;
        this.courses=courses;
        this.fragmentManager=fragmentManager;
        this.category=category;
        this.level=level;
        this.mode=mode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder2.
        ViewHolder2 viewHolder2= (ViewHolder2) viewHolder;
        viewHolder2.mainText.setText(courses.get(position).getName());
        // Stored on the holder so the click listener, created once per holder, uses the type of
        // whatever item the holder shows after recycling.
        viewHolder2.courseType=courses.get(position).getCourseType();
        try {
            // Picasso loads the image asynchronously and shows the launcher icon while loading and
            // on failure; any exception from building the request is caught and ignored, leaving
            // the row without its remote image.
            Picasso.with(context).load(courses.get(position).getImageUrl()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder2.imageView);
        }catch (Exception e){
        }

        // In mode 2 the two rows stand for graduation in India and abroad
        if (mode==2){
            // Only position 0 counts as India; every other position, such as 1 or 3, is set to
            // abroad.
            if (position==0){
                viewHolder2.isIndia=1;
                viewHolder2.mainText.setText(StringDecoder.decode(7851171717569933668L));
                viewHolder2.imageView.setImageResource(R.drawable.grad_details_india);
            }else {
                viewHolder2.isIndia=0;
                viewHolder2.mainText.setText(StringDecoder.decode(7851171648850456932L));
                viewHolder2.imageView.setImageResource(R.drawable.grad_details_abroad);
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_list_cell, viewGroup, false);

        return new ViewHolder2(itemView);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }


    /**
     * Non-static inner class, so its click listener can read the adapter's mode, category, level
     * and fragmentManager.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(butterknife.R.id.text)
        TextView mainText;
        @BindView(com.amazonaws.mobile.client.R.id.g1)
        ImageView imageView;
        /**
         * Both are filled in by onBindViewHolder; isIndia is assigned only in mode 2, so with mode
         * fixed at 3 it stays 0 and a tap opens SelectionFragment with userType 0.
         */
        int courseType;
        int isIndia;
        public ViewHolder2(final View itemView) {
            super(itemView);
            // ButterKnife.bind fills mainText and imageView through the matching _ViewBinding
            // class, so both are set before the typeface is applied below.
            ButterKnife.bind(this, itemView);
            try {
                // If the font asset cannot be loaded, the exception is caught and the text keeps
                // its default typeface.
                Typeface face = Typeface.createFromAsset(itemView.getContext().getAssets(),StringDecoder.decode(7851172791311757668L));
                mainText.setTypeface(face);
            }catch (Exception e){

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception inside the tap handling is caught and ignored, so a failed
                    // transaction leaves the user on the current screen with no message.
                    try {
                        if (mode==1) {
                            if (courseType == 1) {
                                Map<String, String> eventValue = new HashMap<String, String>();
                                eventValue.put(StringDecoder.decode(7851172701117444452L), StringDecoder.decode(7851172653872804196L));
                            }else {
                                Map<String, String> eventValue = new HashMap<String, String>();
                                eventValue.put(StringDecoder.decode(7851172640987902308L), StringDecoder.decode(7851172593743262052L));
                            }
                            // Arguments change roles here: category becomes openCourse's
                            // courseName and courseType becomes its levelCode, so courseType 5
                            // leads to MedicalFromIndiaFragment and courseType 2 to
                            // SelectionFragment.
                            openCourse(category,level,courseType,itemView.getContext());
                        }else {
                            if (isIndia == 1) {
                                Map<String, String> eventValue = new HashMap<String, String>();
                                eventValue.put(StringDecoder.decode(7851172572268425572L), StringDecoder.decode(7851172512138883428L));
                            }else {
                                Map<String, String> eventValue = new HashMap<String, String>();
                                eventValue.put(StringDecoder.decode(7851172486369079652L), StringDecoder.decode(7851172426239537508L));
                            }
                            FragmentTransaction ft =  fragmentManager.beginTransaction();
                            SelectionFragment selectionFragment = new SelectionFragment();
                            // The values are set as fields on this new instance: userType is 1 for
                            // the India row and 0 otherwise, and levelCode is always 1 on this
                            // path.
                            selectionFragment.userType=isIndia;
                            selectionFragment.collegeId=category;
                            selectionFragment.emailAddress=level;
                            selectionFragment.levelCode=1;
                            // The transaction is committed only if no fragment has the first tag,
                            // or one does and its isVisible() is false. A fragment with the second tag
                            // must also exist. If either check fails, the transaction is built but
                            // never committed.
                            Fragment found = fragmentManager.findFragmentByTag(StringDecoder.decode(7851172391879799140L));
                            if (!(found != null && found.isVisible())) {
                                if (fragmentManager.findFragmentByTag(StringDecoder.decode(7851172314570387812L)) != null) {
                                    ft.hide(fragmentManager.findFragmentByTag(StringDecoder.decode(7851172207196205412L)));
                                    ft.add(R.id.frame, selectionFragment, StringDecoder.decode(7851172099822023012L));
                                    ft.addToBackStack(null);
                                    ft.commit();
                                }
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });
        }
    }

    /**
     * Does nothing when courseName is null. When verifyOnServer is 1, it posts the selection and
     * navigates only after a matching response. Otherwise it stores levelCode and navigates at
     * once. In both paths, levelCode 1 or above 4 opens MedicalFromIndiaFragment, and any other
     * value opens a SelectionFragment with userType 0. For example, 5 gives
     * MedicalFromIndiaFragment and 3 gives SelectionFragment.
     */
    public void openCourse(String courseName,String level,int levelCode,Context context) {
        // Any exception, including one from building or sending the request, is caught and
        // ignored, so a failure gives no navigation and no message.
        try {
            if (courseName != null) {
                if (SignUpUserCredentials.verifyOnServer==1) {
                    // Navigate only after the server accepts the selection
                    ResponseCallback responseCallback = new ResponseCallback() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            try {
                                // A missing key makes getString throw, which the catch below
                                // absorbs, so only a response carrying the expected value
                                // navigates; any other value is ignored without feedback.
                                if (jsonObject.getString(StringDecoder.decode(7851170467734450532L)).equals(StringDecoder.decode(7851170437669679460L))) {
                                    // 4 is the upper edge of the SelectionFragment range: it is
                                    // not above 4, so it goes to the else branch, while 1 and 5
                                    // come here.
                                    if (levelCode==1 || levelCode>4) {
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        MedicalFromIndiaFragment medicalFromIndiaFragment = new MedicalFromIndiaFragment();
                                        // courseName and level are the values openCourse received,
                                        // read only when the response arrives.
                                        medicalFromIndiaFragment.courseName = courseName;
                                        medicalFromIndiaFragment.courseId = level;
                                        Fragment found = fragmentManager.findFragmentByTag(StringDecoder.decode(7851170416194842980L));
                                        if (!(found != null && found.isVisible())) {
                                            if (fragmentManager.findFragmentByTag(StringDecoder.decode(7851170308820660580L)) != null) {
                                                ft.hide(fragmentManager.findFragmentByTag(StringDecoder.decode(7851170244396151140L)));
                                                ft.add(R.id.frame, medicalFromIndiaFragment, StringDecoder.decode(7851170179971641700L));
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            }
                                        }
                                    }else {
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        SelectionFragment selectionFragment = new SelectionFragment();
                                        // userType is always 0 on this route, unlike the adapter's
                                        // direct tap path, which can pass 1.
                                        selectionFragment.userType=0;
                                        selectionFragment.collegeId=courseName;
                                        selectionFragment.emailAddress=level;
                                        selectionFragment.levelCode=levelCode;
                                        Fragment found = fragmentManager.findFragmentByTag(StringDecoder.decode(7851170072597459300L));
                                        if (!(found != null && found.isVisible())) {
                                            if (fragmentManager.findFragmentByTag(StringDecoder.decode(7851169995288047972L)) != null) {
                                                ft.hide(fragmentManager.findFragmentByTag(StringDecoder.decode(7851169930863538532L)));
                                                ft.add(R.id.frame, selectionFragment, StringDecoder.decode(7851169866439029092L));
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        // An error response causes no navigation; the user stays on this
                        // screen and sees the error.
                        @Override
                        public void onError(String error, VolleyError volleyError) {
                            new ErrorHandler().show(error, context);
                        }
                    };
                    // The request needs the callback and the context; in this branch navigation
                    // happens only inside onResponse, never directly in openCourse.
                    ApiRequest apiRequest = new ApiRequest(responseCallback, context);
                    Map<String, String> serviceParams = new HashMap<String, String>();
                    // Six parameters are sent: courseName, the app code, two fixed values from
                    // StringDecoder, level, and levelCode as text.
                    serviceParams.put(StringDecoder.decode(7851171575836012900L), courseName);
                    serviceParams.put(StringDecoder.decode(7851171550066209124L), AppConstants.appCode);
                    serviceParams.put(StringDecoder.decode(7851171515706470756L), StringDecoder.decode(7851171477051765092L));
                    serviceParams.put(StringDecoder.decode(7851171442692026724L), StringDecoder.decode(7851171408332288356L));
                    serviceParams.put(StringDecoder.decode(7851171395447386468L), level);
                    // Concatenation turns the int into text, so levelCode 3 is sent as the digit 3
                    // followed by the decoded suffix.
                    serviceParams.put(StringDecoder.decode(7851171365382615396L), levelCode+StringDecoder.decode(7851171326727909732L));
                    apiRequest.send(StringDecoder.decode(7851171322432942436L), StringDecoder.decode(7851171283778236772L), serviceParams);
                }else {
                    // categoryCode is set only on this path; the server path above does not
                    // change it.
                    SignUpUserCredentials.categoryCode=levelCode;
                    // Same split as the server path: levelCode 6 opens MedicalFromIndiaFragment
                    // and 0 opens SelectionFragment.
                    if (levelCode==1 || levelCode>4) {
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        MedicalFromIndiaFragment medicalFromIndiaFragment = new MedicalFromIndiaFragment();
                        medicalFromIndiaFragment.courseName = courseName;
                        medicalFromIndiaFragment.courseId = level;
                        Fragment found = fragmentManager.findFragmentByTag(StringDecoder.decode(7851171094799675748L));
                        if (!(found != null && found.isVisible())) {
                            if (fragmentManager.findFragmentByTag(StringDecoder.decode(7851170987425493348L)) != null) {
                                ft.hide(fragmentManager.findFragmentByTag(StringDecoder.decode(7851170923000983908L)));
                                ft.add(R.id.frame, medicalFromIndiaFragment, StringDecoder.decode(7851170858576474468L));
                                ft.addToBackStack(null);
                                ft.commit();
                            }
                        }
                    }else {
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        SelectionFragment selectionFragment = new SelectionFragment();
                        selectionFragment.userType=0;
                        selectionFragment.collegeId=courseName;
                        selectionFragment.emailAddress=level;
                        selectionFragment.levelCode=levelCode;
                        Fragment found = fragmentManager.findFragmentByTag(StringDecoder.decode(7851170751202292068L));
                        if (!(found != null && found.isVisible())) {
                            if (fragmentManager.findFragmentByTag(StringDecoder.decode(7851170673892880740L)) != null) {
                                ft.hide(fragmentManager.findFragmentByTag(StringDecoder.decode(7851170609468371300L)));
                                ft.add(R.id.frame, selectionFragment, StringDecoder.decode(7851170545043861860L));
                                ft.addToBackStack(null);
                                ft.commit();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
