/*
 * Binds MedicalFromIndiaFragment's recycler, header and progress bar fields to views in its
 * layout, and routes debounced clicks on the toolbar back view to backFragment. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

public class MedicalFromIndiaFragment_ViewBinding implements Unbinder {
  private MedicalFromIndiaFragment target;

  /**
   * Kept only so unbind can detach the back click listener; the fragment has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public MedicalFromIndiaFragment_ViewBinding(final MedicalFromIndiaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'head'", TextViewSemiBold.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backFragment'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalFromIndiaFragment target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind is caught here rather than
    // touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.head = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
