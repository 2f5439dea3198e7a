/*
 * Fills the text and image fields of a CoursesAdapter.ViewHolder2 when ButterKnife.bind runs in
 * its constructor, and unbind clears both fields, throwing if it is called a second time.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoursesAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private CoursesAdapter.ViewHolder2 target;

  @UiThread
  public CoursesAdapter$ViewHolder2_ViewBinding(CoursesAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view has another type.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.amazonaws.mobile.client.R.id.g1, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.imageView = null;
  }
}
