package com.obvelia.medical.obvelia.prepare;

import android.app.Activity;

/**
 * The topics screen that the empty downloads panel opens.
 */
public class Topic_Data_Activity extends Activity {
}
