package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Stand-in for the country code picker widget, which is not served here: a spinner of dialing
 * codes. The layout's android:tag names the code picked at first.
 */
public class CountryCodePicker extends Spinner {
    /**
     * Only these eight codes are offered in this stub, unlike the library's picker, which lists
     * every country.
     */
    private static final String[] CODES = {"91", "1", "44", "61", "65", "971", "977", "880"};

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, CODES));
        Object code = getTag();
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(code)) {
                setSelection(i);
            }
        }
    }

    public String getSelectedCountryCode() {
        return (String) getSelectedItem();
    }
}
