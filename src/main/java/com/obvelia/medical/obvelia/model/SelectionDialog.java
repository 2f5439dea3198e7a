/*
 * Plain Dialog subclass with no behaviour of its own; content and buttons come from DialogBuilder.
 */
package com.obvelia.medical.obvelia.model;

import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog built by DialogBuilder and shown by ErrorHandler.
 */
public class SelectionDialog extends Dialog {
    public SelectionDialog(Context context) {
        super(context);
    }
}
