/*
 * TextView that loads the OpenSans-Regular.ttf asset and sets it as its typeface from each of its
 * three constructors.
 */
package com.obvelia.medical.obvelia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")

public class TextViewRegular extends TextView {
    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * A failed asset load is swallowed, leaving the default typeface; each call loads the asset
     * again rather than reusing one.
     */
    public void applyFont() {
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            setTypeface(typeface);
        } catch (Exception exception) {
        }
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewRegular(Context context) {
        super(context);
        applyFont();
    }
}
