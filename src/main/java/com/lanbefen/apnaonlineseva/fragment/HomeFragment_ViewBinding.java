/*
 * Binds HomeFragment's scroll view, its two text views and its two recycler views by id, and
 * clears them on unbind. Each lookup requires the view to be present and of the expected type.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The list order must stay balance text first and news line second, because HomeFragment reads
    // these by index 0 and 1.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.texttotal, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.someTextView, "field 'textViews'", TextView.class));
    // The service grid must come first and the payment grid second, because serviceGrid uses index
    // 0 and paymentGrid uses index 1.
    target.recyclerViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.my_recycler_view1, "field 'recyclerViews'", RecyclerView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_recycler_view3, "field 'recyclerViews'", RecyclerView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, because the target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.textViews = null;
    target.recyclerViews = null;
  }
}
