package com.obvelia.medical.obvelia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Every constructor applies OpenSans-SemiBold from assets, so the font is set however the view is
 * created.
 */
@SuppressLint("AppCompatCustomView")

public class TextViewSemiBold extends TextView {
    public TextViewSemiBold(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        applyFont();
    }

    public void applyFont() {
        // If the asset is missing or fails to load, the exception is dropped and the view keeps
        // its default typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
            setTypeface(typeface);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    public TextViewSemiBold(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        applyFont();
    }

    public TextViewSemiBold(Context paramContext) {
        super(paramContext);
        applyFont();
    }
}
