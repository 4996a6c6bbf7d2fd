/*
 * Connects AddBalanceActivity's annotated fields to the views of its layout and later clears them.
 * The constructor looks up each id in the source view, requiring the view to exist with the given
 * type. It builds the two lists in a fixed order: amount then remark, and type spinner then user
 * spinner, which the activity reads by index 0 and 1. unbind nulls every bound field and may run
 * only once.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;

public class AddBalanceActivity_ViewBinding implements Unbinder {
  private AddBalanceActivity target;

  @UiThread public AddBalanceActivity_ViewBinding(AddBalanceActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AddBalanceActivity_ViewBinding(AddBalanceActivity target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btnadd, "field 'btn'", Button.class);
    target.layoutfundtransfer = Utils.findRequiredViewAsType(source, R.id.layoutfundtransfer, "field 'layoutfundtransfer'",
        LinearLayout.class);
    target.addbalance_progress = Utils.findRequiredViewAsType(source, R.id.addbalance_progress, "field 'addbalance_progress'",
        ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.editTexts =
        Utils.listOf(Utils.findRequiredViewAsType(source, R.id.editamt, "field 'editTexts'", EditText.class),
            Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editTexts'", EditText.class));
    target.materialSpinners = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'materialSpinners'",
        MaterialSpinner.class), Utils.findRequiredViewAsType(source, R.id.spinnerusers, "field 'materialSpinners'",
        MaterialSpinner.class));
  }

  @Override @CallSuper public void unbind() {
    AddBalanceActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.layoutfundtransfer = null;
    target.addbalance_progress = null;
    target.toolbar = null;
    target.editTexts = null;
    target.materialSpinners = null;
  }
}
