/*
 * Each new instance reads the risky_apps string array through AppInstance, so it must be built
 * after the Application's onCreate. Every entry is wrapped as an App, in resource order.
 */
package com.obvelia.medical.obvelia.data;

import com.obvelia.medical.obvelia.AppInstance;
import com.obvelia.microbiology.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages that the security report counts as risky, from the risky_apps resource.
 */
public class AppListProvider {
    public final List<App> apps = new ArrayList<>();

    public AppListProvider() {
        for (String packageName : AppInstance.getInstance().getResources().getStringArray(R.array.risky_apps)) {
            apps.add(new App(packageName));
        }
    }

    public static class App {
        public final String packageName;

        App(String packageName) {
            this.packageName = packageName;
        }
    }
}
