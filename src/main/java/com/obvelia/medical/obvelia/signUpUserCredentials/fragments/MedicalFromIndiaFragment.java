/*
 * Shows a course list screen. onCreateView inflates the layout, binds views with ButterKnife, sets
 * the header text, hides the progress bar and fills the RecyclerView through loadCourses. The list
 * is built locally from two new CourseItem objects and handed to CoursesAdapter with courseName,
 * courseId and the value 2, so courseName and courseId must be set before the view is created for
 * the adapter to receive them. onDestroyView releases the bindings, and the toolbar back view
 * forwards to the activity's back handling.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.model.CourseItem;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters.CoursesAdapter;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

import java.util.ArrayList;
import obfuscation.strings.runtime.StringDecoder;

public class MedicalFromIndiaFragment extends Fragment {

    @BindView(R.id.headertextid2)
    TextViewSemiBold head;
    /**
     * Public so the caller can fill them in before the fragment is shown; they are read only in
     * loadCourses.
     */
    public String courseId;
    public String courseName;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView clears the bound view
     * fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_course_file, container, false);
        unbinder= ButterKnife.bind(this,view);
        head.setText(StringDecoder.Convert(7851168908661322084L));
        progressBar.setVisibility(View.GONE);
        loadCourses();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.toolbar_back)
    public void backFragment(){
        requireActivity().onBackPressed();
    }

    public void loadCourses(){
        CourseItem courseItem = new CourseItem();
        CourseItem courseItem1 = new CourseItem();
        ArrayList<CourseItem> courseItems = new ArrayList<>();
        courseItems.add(courseItem);
        courseItems.add(courseItem1);

        CoursesAdapter coursesAdapter = new CoursesAdapter(requireActivity(),courseItems,getParentFragmentManager(),courseName,courseId,2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(coursesAdapter);
    }
}
