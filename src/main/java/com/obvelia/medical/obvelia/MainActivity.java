/*
 * On creation it starts an asynchronous root check through RootDetector, which toasts a warning
 * only when the isolated service reports root. It also enqueues a one-time SecurityCheckWorker run
 * with WorkManager. Neither step waits for the other, and the worker is enqueued again each time
 * the activity is created.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.os.Bundle;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obvelia.medical.obvelia.util.SecurityCheckWorker;
import com.obvelia.microbiology.R;

/**
 * Where a finished sign-up lands. It checks the device for root and queues the security report.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootDetector.check(this, rooted -> {
            if (rooted) {
                new ErrorHandler().show(getString(R.string.rooted_device), this);
            }
        });
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(SecurityCheckWorker.class));
    }
}
