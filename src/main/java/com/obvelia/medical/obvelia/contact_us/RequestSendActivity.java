/*
 * Shows RequestSendFragment in the shared frame layout.
 */
package com.obvelia.medical.obvelia.contact_us;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obvelia.microbiology.R;

/**
 * Hosts RequestSendFragment once a request has been sent.
 */
public class RequestSendActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new RequestSendFragment()).commit();
        }
    }
}
