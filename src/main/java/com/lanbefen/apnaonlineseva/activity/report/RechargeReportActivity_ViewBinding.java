/*
 * Wires the recharge report screen's views into the activity's fields and clears them again. The
 * constructor looks up each view by id under the given root and stores it on the activity. unbind
 * nulls those same fields and may run only once for each binding object.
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

public class RechargeReportActivity_ViewBinding implements Unbinder {
    private RechargeReportActivity target;

    @UiThread
    public RechargeReportActivity_ViewBinding(RechargeReportActivity target) {
        // The one-argument form searches the activity's whole window, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeReportActivity_ViewBinding(RechargeReportActivity target, View source) {
        this.target = target;

        target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
        target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
        target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        // The list keeps the id order given here, so index 0 is the duration text and index 1 is
        // the filter text; the activity reaches them by these positions.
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
        RechargeReportActivity target = this.target;
        // A second unbind finds the target already null and throws here instead of passing
        // silently.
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
