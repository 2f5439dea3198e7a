package com.obvelia.medical.obvelia.model;

import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog built by DialogBuilder and shown by ErrorHandler.
 */
public class SelectionDialog extends Dialog {
    public final String message;

    public SelectionDialog(Context context, String message) {
        super(context);
        this.message = message;
    }
}
