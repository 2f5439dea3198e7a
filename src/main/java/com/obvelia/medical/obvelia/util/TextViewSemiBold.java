/*
 * TextView that applies the OpenSans-SemiBold.ttf asset as its typeface in every constructor,
 * whether inflated from XML or built in code.
 */
package com.obvelia.medical.obvelia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")

public class TextViewSemiBold extends TextView {
    public TextViewSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * createFromAsset throws when the asset is missing or unreadable; the catch then leaves the
     * view with its default typeface.
     */
    public void applyFont() {
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
            setTypeface(typeface);
        } catch (Exception exception) {
        }
    }

    public TextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewSemiBold(Context context) {
        super(context);
        applyFont();
    }
}
