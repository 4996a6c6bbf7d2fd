/*
 * Binds ButterKnife views for ImpsPaySuccessActivity. The constructor looks up each view by id
 * under a root view and assigns it to a target field, grouping some views into lists. unbind nulls
 * every field it set and may be called only once.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class ImpsPaySuccessActivity_ViewBinding implements Unbinder {
  private ImpsPaySuccessActivity target;

  @UiThread
  public ImpsPaySuccessActivity_ViewBinding(ImpsPaySuccessActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpsPaySuccessActivity_ViewBinding(ImpsPaySuccessActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or has another
    // type.
    target.imagesuccess = Utils.findRequiredViewAsType(source, R.id.imagesuccess, "field 'imagesuccess'", ImageView.class);
    // List order follows the argument order, so index 0 is textamount and index 4 is
    // textWalletBalance.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textamount, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textadd, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textWalletBalance, "field 'textViews'", TextView.class));
    target.translist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textTransactionId, "field 'translist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textTransactionId2, "field 'translist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textTransactionId3, "field 'translist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textTransactionId4, "field 'translist'", TextView.class));
    target.linearLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layoutimpsreport, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutappshome, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpsPaySuccessActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesuccess = null;
    target.textViews = null;
    target.translist = null;
    target.linearLayouts = null;
  }
}
