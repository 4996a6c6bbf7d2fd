/*
 * Connects each annotated field of PurchaseReportActivity to its view in the layout and later
 * releases them. The constructor looks each view up by id, checks its type and throws, naming the
 * field, if it is missing. The list fields keep the order of the ids, so textViews[0] is the
 * duration text and editTexts[0]/[1] are the start/end dates. unbind nulls every field and may run
 * only once.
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

public class PurchaseReportActivity_ViewBinding implements Unbinder {
  private PurchaseReportActivity target;

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target) {
    // With no source view given, the lookup runs over the activity window's decor view, so every
    // id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // Utils.listOf builds the list in argument order, which is the index order the activity relies
    // on with get(0) and get(1).
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseReportActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_progress = null;
    target.rechargelist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
