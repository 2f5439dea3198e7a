/*
 * Looks up each SelectionFragment view by id in the inflated layout, stores it in the fragment's
 * fields, and wires the four picker rows, the submit and back views to fragment methods through
 * debounced click listeners, and the college text field to a TextWatcher. The constructor, marked
 * for the UI thread, does all of this in one pass, and any required id that is missing makes
 * ButterKnife throw, so the layout and these ids must match. Views that carry listeners are also
 * kept in this object's own fields so that unbind can detach the listeners later. unbind may run
 * only once per binding.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.util.TextViewRegular;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectionFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other view fields below follow the same
   * pattern.
   */
  private View viewLinear1;

  private View viewLinear0;

  private View viewLinear2;

  private View viewLinear3;

  private View viewSubmit;

  /**
   * Held so the same instance can be passed to removeTextChangedListener in unbind; a new watcher
   * would not match.
   */
  private TextWatcher editTextWatcher;

  private View viewEditText;

  /**
   * The back button is stored only here, with no fragment field, because the fragment binds a
   * method to it and not a field.
   */
  private View viewToolbarBack;

  @UiThread
  public SelectionFragment_ViewBinding(final SelectionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time and not as a later null.
    target.head = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'head'", TextViewSemiBold.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.text1, "field 'selectState'", TextView.class);
    target.selectStateIcon = Utils.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'selectStateIcon'", TextView.class);
    target.selectGraduation = Utils.findRequiredViewAsType(source, R.id.text3, "field 'selectGraduation'", TextView.class);
    target.selectGraduationIcon = Utils.findRequiredViewAsType(source, R.id.text4, "field 'selectGraduationIcon'", TextView.class);
    target.selectYear = Utils.findRequiredViewAsType(source, R.id.text5, "field 'selectYear'", TextView.class);
    target.selectYearIcon = Utils.findRequiredViewAsType(source, R.id.text6, "field 'selectYearIcon'", TextView.class);
    // The view is found once and used twice, cast into the fragment field and given the click
    // handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linearLayout1' and method 'openStatePicker'");
    target.linearLayout1 = Utils.castView(view, R.id.linear1, "field 'linearLayout1'", LinearLayout.class);
    viewLinear1 = view;
    // The debouncing listener drops repeat taps that arrive right after one has already been
    // handled, so openStatePicker does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear0, "field 'linearLayout0' and method 'openCountryPicker'");
    target.linearLayout0 = Utils.castView(view, R.id.linear0, "field 'linearLayout0'", LinearLayout.class);
    viewLinear0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountryPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linearLayout2' and method 'openGraduationPicker'");
    target.linearLayout2 = Utils.castView(view, R.id.linear2, "field 'linearLayout2'", LinearLayout.class);
    viewLinear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGraduationPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linearLayout3' and method 'openYearPicker'");
    target.linearLayout3 = Utils.castView(view, R.id.linear3, "field 'linearLayout3'", LinearLayout.class);
    viewLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYearPicker();
      }
    });
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitData'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    target.pg_from_india = Utils.findRequiredViewAsType(source, R.id.pg_from_india, "field 'pg_from_india'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.editTextS, "field 'editText' and method 'setCollegeName'");
    target.editText = Utils.castView(view, R.id.editTextS, "field 'editText'", EditText.class);
    viewEditText = view;
    // onTextChanged calls setCollegeName on every change to the text, including changes made in
    // code with setText, so each keystroke reaches the fragment; the other two callbacks do
    // nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.setCollegeName();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backPressed'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.selectState = null;
    target.selectStateIcon = null;
    target.selectGraduation = null;
    target.selectGraduationIcon = null;
    target.selectYear = null;
    target.selectYearIcon = null;
    target.linearLayout1 = null;
    target.linearLayout0 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.others = null;
    target.submit = null;
    target.pg_from_india = null;
    target.editText = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable after unbind.
    viewLinear1.setOnClickListener(null);
    viewLinear1 = null;
    viewLinear0.setOnClickListener(null);
    viewLinear0 = null;
    viewLinear2.setOnClickListener(null);
    viewLinear2 = null;
    viewLinear3.setOnClickListener(null);
    viewLinear3 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    ((TextView) viewEditText).removeTextChangedListener(editTextWatcher);
    // The watcher is removed first and only then is its reference cleared; clearing first would
    // leave it attached with no way to remove it.
    editTextWatcher = null;
    viewEditText = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
