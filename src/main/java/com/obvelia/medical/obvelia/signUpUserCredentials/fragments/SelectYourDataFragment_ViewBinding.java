/*
 * Wires a SelectYourDataFragment to its views: the constructor finds a header label, progress bar,
 * list and text field by id and stores them in the fragment, then routes text edits to textChanged
 * and debounced back-button clicks to onBackPressed. The text field and back view are kept here so
 * unbind can detach exactly those listeners; unbind works once only.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

public class SelectYourDataFragment_ViewBinding implements Unbinder {
  private SelectYourDataFragment target;

  private View editTextView;

  private TextWatcher editTextWatcher;

  private View toolbarBackView;

  @UiThread
  public SelectYourDataFragment_ViewBinding(final SelectYourDataFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails at bind time.
    target.head = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'head'", TextViewSemiBold.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editTextS, "field 'editText' and method 'textChanged'");
    target.editText = Utils.castView(view, R.id.editTextS, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackPressed'");
    toolbarBackView = view;
    // The debouncing listener filters rapid repeat clicks, so one tap triggers onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYourDataFragment target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.editText = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
