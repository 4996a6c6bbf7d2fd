/*
 * Wires ImpsReportActivity's fields to its layout and clears them again. Single views are looked
 * up by id and cast to their declared types. The two date fields are gathered into one list, whose
 * order the activity relies on. unbind nulls every field, list included, and then forgets the
 * target.
 */
package com.beltabex.activity;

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

import com.beltabex.R;

/**
 * ButterKnife binding for ImpsReportActivity. The date fields keep the order start, end.
 */
public class ImpsReportActivity_ViewBinding<T extends ImpsReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImpsReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textduration = Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textduration'", TextView.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.impsreportlist = Utils.findRequiredViewAsType(source, R.id.impsreportlist, "field 'impsreportlist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    // The list order here (start, then end) is the order behind the activity's get(0) and get(1).
    // Both lookups report the list's name if a view is missing.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textduration = null;
    target.report_progress = null;
    target.impsreportlist = null;
    target.layoutreport = null;
    target.editTexts = null;

    // Forgetting the target makes this binding unusable afterwards.
    this.target = null;
  }
}
