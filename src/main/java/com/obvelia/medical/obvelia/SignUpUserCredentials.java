/*
 * Copies six int flags from the launching intent into static fields, each 0 when absent. It then
 * picks the first step from the "step" extra and fills that fragment's public fields from other
 * extras before adding it. Since the fields are static, each launch overwrites the values a
 * previous instance set.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.CourseFragment;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.MedicalFromIndiaFragment;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.SavePhoneFragment;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.SelectionFragment;
import com.obvelia.microbiology.R;

/**
 * Hosts the sign-up steps in R.id.frame. The launching intent sets the mode flags and the first
 * step: CourseFragment, unless "step" names another one, with the fields that step reads.
 */
public class SignUpUserCredentials extends FragmentActivity {
    /**
     * Static, so they are shared by every instance and outlive the activity; every onCreate,
     * including one after recreation, reloads them from the intent.
     */
    public static int profileMode, signupMode, closeAfterUpdate, categoryCode, warningAcknowledged, verifyOnServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        Intent intent = getIntent();
        profileMode = intent.getIntExtra("profileMode", 0);
        signupMode = intent.getIntExtra("signupMode", 0);
        closeAfterUpdate = intent.getIntExtra("closeAfterUpdate", 0);
        categoryCode = intent.getIntExtra("categoryCode", 0);
        warningAcknowledged = intent.getIntExtra("warningAcknowledged", 0);
        verifyOnServer = intent.getIntExtra("verifyOnServer", 0);
        // After recreation the fragment manager restores the current step itself; adding another
        // would stack a second fragment in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, firstStep(intent)).commit();
        }
    }

    private Fragment firstStep(Intent intent) {
        // String.valueOf turns a missing extra into "null", so equals can't throw and a missing
        // step falls through to CourseFragment.
        String step = String.valueOf(intent.getStringExtra("step"));
        if (step.equals("MedicalFromIndiaFragment")) {
            MedicalFromIndiaFragment fragment = new MedicalFromIndiaFragment();
            fragment.courseName = intent.getStringExtra("courseName");
            fragment.courseId = intent.getStringExtra("courseId");
            return fragment;
        }
        if (step.equals("SelectionFragment")) {
            SelectionFragment fragment = new SelectionFragment();
            // e.g. step=SelectionFragment with only --ei userType 2 gives userType 2, levelCode 0
            // and null for collegeId and emailAddress.
            fragment.userType = intent.getIntExtra("userType", 0);
            fragment.levelCode = intent.getIntExtra("levelCode", 0);
            fragment.collegeId = intent.getStringExtra("collegeId");
            fragment.emailAddress = intent.getStringExtra("emailAddress");
            return fragment;
        }
        if (step.equals("SavePhoneFragment")) {
            SavePhoneFragment fragment = new SavePhoneFragment();
            fragment.userId = intent.getStringExtra("userId");
            fragment.email = intent.getStringExtra("email");
            fragment.registrationType = intent.getIntExtra("registrationType", 0);
            return fragment;
        }
        // Any other step value, including an unknown name, lands here.
        CourseFragment fragment = new CourseFragment();
        fragment.courseId = intent.getStringExtra("courseId");
        fragment.category = intent.getStringExtra("category");
        return fragment;
    }
}
