/*
 * A Robolectric test that launches one activity the way the shell's am start does. It starts the
 * backend on backend_url's port and registers IsolatedService's binder so RootDetector connects.
 * It then builds the launch intent from the start property and runs the activity through setup.
 * The main looper is driven for three seconds so responses and posted work arrive before anything
 * is printed. The backend is stopped in finally, even when the launch fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.obvelia.medical.obvelia.util.IsolatedService;
import com.obvelia.microbiology.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host, as `am start` would: the launcher activity, or the
 * one named by -n, with the extras given by -e/--es (text) and --ei (number), all read from the
 * system property "start". The backend stand-in runs meanwhile. After the main looper has run,
 * the visible texts of the screen, of a dialog on it and of the last toast are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uri.getPort gives -1 when backend_url names no port.
        BackendStandIn backend = new BackendStandIn(Uri.parse(app.getString(R.string.backend_url)).getPort());
        backend.start();
        try {
            // Robolectric doesn't create services on bind by itself; mapping the intent to a
            // set-up service's binder lets onServiceConnected receive a working binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, IsolatedService.class),
                    new ComponentName(app, IsolatedService.class), Robolectric.setupService(IsolatedService.class).onBind(null));
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // e.g. "-n x.MainActivity --ei userType 2" sets the class and one int extra; an unset
            // property yields a single empty token, which matches no flag.
            String[] args = System.getProperty("start", "").trim().split("\\s+");
            for (int i = 0; i < args.length; i++) {
                if (args[i].equals("-n")) {
                    // Copies the launch intent, so its action and categories carry over and only
                    // the component changes.
                    intent = new Intent(intent).setClassName(app, args[++i]);
                } else if (args[i].equals("-e") || args[i].equals("--es")) {
                    // Each extra flag takes the next two tokens, key then value.
                    intent.putExtra(args[++i], args[++i]);
                } else if (args[i].equals("--ei")) {
                    intent.putExtra(args[++i], Integer.parseInt(args[++i]));
                }
            }
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
            // Real time passes between idles so Volley's network threads can post their responses
            // to the main looper.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + activity.getName());
            print(screen.getWindow().getDecorView());
            // Only the latest dialog is printed, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text print nothing; containers are walked depth first in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
