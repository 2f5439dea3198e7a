/*
 * Binds SavePhoneFragment's country picker, continue button and edit text, and sends debounced
 * clicks on the continue button to submit. unbind clears the three fields and the listener, and a
 * second call throws.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class SavePhoneFragment_ViewBinding implements Unbinder {
  private SavePhoneFragment target;

  /**
   * Kept so unbind can remove the submit listener from the continue button.
   */
  private View continueView;

  @UiThread
  public SavePhoneFragment_ViewBinding(final SavePhoneFragment target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'code'", CountryCodePicker.class);
    // The continue button is found once and used both for the continue_btn field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'submit'");
    target.continue_btn = Utils.castView(view, R.id.continue_btn, "field 'continue_btn'", TextViewSemiBold.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.code = null;
    target.continue_btn = null;
    target.editText = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
