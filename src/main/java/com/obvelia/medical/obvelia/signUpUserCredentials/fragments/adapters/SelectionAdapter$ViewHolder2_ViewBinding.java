/*
 * Wires the three views of a SelectionAdapter.ViewHolder2 row to that holder's fields and clears
 * them again. The constructor looks each view up by id in the row view and assigns it, failing if
 * a view is missing or of the wrong type. unbind nulls those fields and may run only once per
 * binding.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.microbiology.R;

public class SelectionAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private SelectionAdapter.ViewHolder2 target;

  @UiThread
  public SelectionAdapter$ViewHolder2_ViewBinding(SelectionAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mainText'", TextView.class);
    // This id comes from butterknife's R class, not the app's, matching the holder's @BindView
    // annotation.
    target.textView = Utils.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionAdapter.ViewHolder2 target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.textView = null;
    target.linearLayout = null;
  }
}
