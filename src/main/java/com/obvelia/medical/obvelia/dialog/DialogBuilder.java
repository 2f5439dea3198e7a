/*
 * create inflates two_buttons_dialog_layout into a new untitled SelectionDialog, writes the
 * message into error_msg and wires both ok and ok1 to dismiss; the caller decides when to show it.
 */
package com.obvelia.medical.obvelia.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obvelia.medical.obvelia.model.SelectionDialog;
import com.obvelia.microbiology.R;

/**
 * Builds a message dialog on the two-button layout; its buttons close it.
 */
public class DialogBuilder {
    public SelectionDialog create(Context context, String message) {
        SelectionDialog dialog = new SelectionDialog(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.two_buttons_dialog_layout);
        ((TextView) dialog.findViewById(R.id.error_msg)).setText(message);
        dialog.findViewById(R.id.ok).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.ok1).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
