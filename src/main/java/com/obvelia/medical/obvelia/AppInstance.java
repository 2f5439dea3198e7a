/*
 * Holds the process-wide objects. onCreate stores the Application in a static field, so code
 * without a Context, such as AppListProvider, can reach resources. getRequestQueue builds one
 * Volley queue on first use, and every ApiRequest adds to it. Session reads UserProfile's static
 * fields on each call, so it always reflects their current values.
 */
package com.obvelia.medical.obvelia;

import android.app.Application;

import androidx.work.Configuration;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application. WorkManager starts on demand from its configuration.
 */
public class AppInstance extends Application implements Configuration.Provider {
    /**
     * Set only in onCreate; getInstance returns null before the Application has been created.
     */
    private static AppInstance instance;
    public final Session session = new Session();
    private RequestQueue requestQueue;

    public static AppInstance getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The queue that carries the app's backend requests. */
    public synchronized RequestQueue getRequestQueue() {
        // Built on the first call; synchronized so two threads can't each build their own queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Ties WorkManager's default process to the one named after the package.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public static class Session {
        /** The category stored in UserProfile, or null while none is. */
        public Selection getSelection() {
            // Only the name decides; e.g. categoryCode 7 with a non-null categoryName gives a
            // Selection whose id is "7".
            return UserProfile.categoryName == null ? null : new Selection(String.valueOf(UserProfile.categoryCode), UserProfile.categoryName);
        }
    }

    public static class Selection {
        public final String id;
        public final String name;

        Selection(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
