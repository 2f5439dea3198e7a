/*
 * Two ways to tell the user something: a long toast, or a SelectionDialog whose text view gets the
 * title before it is shown.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelia.medical.obvelia.model.SelectionDialog;

/**
 * Shows messages to the user.
 */
public class ErrorHandler {
    public void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Shows the dialog with its message under the given title, unless the activity is closing. */
    public void show(Context context, SelectionDialog dialog, int state, Activity activity, int code, String title) {
        ((TextView) dialog.findViewById(butterknife.R.id.text)).setText(title);
        // A dialog shown after the activity has begun finishing would attach to a window that is
        // going away, so it is skipped then.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
