/*
 * Connects the view fields of TransactionReportActivity to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, and both constructors fill
 * all six fields at once. unbind nulls those fields and can succeed only once per instance.
 */
package com.lanbefen.apnaonlineseva.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class TransactionReportActivity_ViewBinding implements Unbinder {
  private TransactionReportActivity target;

  @UiThread
  public TransactionReportActivity_ViewBinding(TransactionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionReportActivity_ViewBinding(TransactionReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type.
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.transactlist = Utils.findRequiredViewAsType(source, R.id.transactlist, "field 'transactlist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // List order follows argument order: index 0 is textduration and index 1 is textfilter, and
    // the activity attaches its click listener to index 0.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // Index 0 is startdate and index 1 is enddate, the order in which the bottom sheet receives
    // them.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionReportActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_progress = null;
    target.transactlist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
