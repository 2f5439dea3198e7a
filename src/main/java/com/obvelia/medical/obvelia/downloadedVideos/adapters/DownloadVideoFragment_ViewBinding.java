/*
 * Connects DownloadVideoFragment to its inflated layout. It looks up the recycler, the empty panel
 * and the empty-state text view by id and stores them in the fragment's public fields; unbind()
 * clears them again.
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.microbiology.R;

public class DownloadVideoFragment_ViewBinding implements Unbinder {
  private DownloadVideoFragment target;

  @UiThread
  public DownloadVideoFragment_ViewBinding(DownloadVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing or the view
    // has a different type, so the layout must contain all three views.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewMain'", RecyclerView.class);
    target.emptyPanel = Utils.findRequiredViewAsType(source, R.id.one, "field 'emptyPanel'", LinearLayout.class);
    target.no_items_Cart_textView = Utils.findRequiredViewAsType(source, R.id.no_items_Cart_textView, "field 'no_items_Cart_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.emptyPanel = null;
    target.no_items_Cart_textView = null;
  }
}
