/*
 * Binds the report details screen's toolbar, help button and two view lists to the activity's
 * fields, and clears them on unbind. The lists keep the id order given here, which is the order
 * the activity indexes them by. unbind may run once for each binding object.
 */
package com.lanbefen.apnaonlineseva.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
    private ReportDetailsActivity target;

    @UiThread
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
        // The search starts from the decor view, so setContentView must have run first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        target.btnhelp = Utils.findRequiredViewAsType(source, R.id.btnhelp, "field 'btnhelp'", Button.class);
        // Index 0 is the status icon (imgsucc) and index 1 is the logo (imglogo).
        target.imageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.imgsucc, "field 'imageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.imglogo, "field 'imageViews'", ImageView.class));
        // Nine text views in fixed order: amount 0, type 1, narration 2, date 3, opening balance
        // 4, closing balance 5, transaction id 6, operator id 7, commission 8. The activity writes
        // to them only through these indexes, so reordering the ids changes what shows where.
        target.textViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.textamount, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.texttype, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textnarration, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textopbal, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textclsbal, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.texttransid, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textOpid, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.textComm, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDetailsActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call ends here with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnhelp = null;
        target.imageViews = null;
        target.textViews = null;
    }
}
