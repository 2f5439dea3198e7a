/*
 * Connects RequestSendFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields and routes clicks on the ok view to target.ok(); unbind()
 * undoes all of this once.
 */
package com.obvelia.medical.obvelia.contact_us;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.microbiology.R;

public class RequestSendFragment_ViewBinding implements Unbinder {
  private RequestSendFragment target;

  private View okView;

  @UiThread
  public RequestSendFragment_ViewBinding(RequestSendFragment target, View source) {
    this.target = target;

    View view;
    // The ok view is also kept in okView so that unbind() can detach its click listener after the
    // fragment's field has been cleared.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap does not run ok() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestSendFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
