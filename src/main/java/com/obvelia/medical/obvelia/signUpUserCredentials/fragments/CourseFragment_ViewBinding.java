/*
 * Connects a CourseFragment to its inflated layout. The constructor finds each required child view
 * by id, casts it, and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward taps on four views to the fragment's setLog_in, fromIndia, fromAbroad and
 * backFrom methods. The clicked views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind clears the fragment's view fields and those listeners, and
 * a second call throws.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseFragment target;

  /**
   * This field and the next three hold the clickable views only so unbind can remove the listeners
   * set in the constructor; backView has no matching fragment field.
   */
  private View logInView;

  private View linearView;

  private View linearView1;

  private View backView;

  /**
   * Must run on the UI thread with source being the fragment's root view; if an id is missing from
   * that view or the view has the wrong class, the Utils lookup fails with an error naming the
   * field or method in the quoted text.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_ss = Utils.findRequiredViewAsType(source, R.id.recycler_ss, "field 'recyclerView_ss'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'head'", TextViewSemiBold.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // log_in is both a field and a click target, so the view is found once, then cast for the
    // field and kept in logInView for unbind.
    View view = Utils.findRequiredView(source, R.id.log_in, "field 'log_in' and method 'setLog_in'");
    target.log_in = Utils.castView(view, R.id.log_in, "field 'log_in'", TextViewSemiBold.class);
    logInView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls setLog_in once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLog_in();
      }
    });
    target.other_details = Utils.findRequiredViewAsType(source, R.id.othersDetails, "field 'other_details'", LinearLayout.class);
    target.linear_ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'linear_ss'", LinearLayout.class);
    target.firstCourse = Utils.findRequiredViewAsType(source, R.id.label, "field 'firstCourse'", TextViewSemiBold.class);
    target.firstImage = Utils.findRequiredViewAsType(source, com.amazonaws.mobile.client.R.id.g1, "field 'firstImage'", ImageView.class);
    target.secondCourse = Utils.findRequiredViewAsType(source, R.id.label1, "field 'secondCourse'", TextViewSemiBold.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.image1, "field 'secondImage'", ImageView.class);
    // The local view variable is reused for each clickable view; its previous value is already
    // saved in logInView, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.linear, "field 'linearLayout' and method 'fromIndia'");
    target.linearLayout = Utils.castView(view, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromIndia();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linearLayout1' and method 'fromAbroad'");
    target.linearLayout1 = Utils.castView(view, R.id.linear1, "field 'linearLayout1'", LinearLayout.class);
    linearView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromAbroad();
      }
    });
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    // The back view is bound only for its click, so no fragment field is set and backView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backFrom'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFrom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing the fields twice.
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on.
    target.recyclerView = null;
    target.recyclerView_ss = null;
    target.head = null;
    target.progressBar = null;
    target.log_in = null;
    target.other_details = null;
    target.linear_ss = null;
    target.firstCourse = null;
    target.firstImage = null;
    target.secondCourse = null;
    target.secondImage = null;
    target.linearLayout = null;
    target.linearLayout1 = null;
    target.radioButton = null;
    target.radioButton1 = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and would otherwise keep it reachable from the views.
    logInView.setOnClickListener(null);
    logInView = null;
    linearView.setOnClickListener(null);
    linearView = null;
    linearView1.setOnClickListener(null);
    linearView1 = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
