/*
 * Looks up each of the fund transfer dialog's bound views by id and stores it in the matching
 * field, then releases them all on unbind. The one-argument constructor searches the dialog
 * window's decor view, so it must run after setContentView.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class FundTranferDialog_ViewBinding implements Unbinder {
  private FundTranferDialog target;

  @UiThread
  public FundTranferDialog_ViewBinding(FundTranferDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundTranferDialog_ViewBinding(FundTranferDialog target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btnadd, "field 'btn'", Button.class);
    target.textdetail = Utils.findRequiredViewAsType(source, R.id.textdetail, "field 'textdetail'", TextView.class);
    target.layoutfundtransfer = Utils.findRequiredViewAsType(source, R.id.layoutfundtransfer, "field 'layoutfundtransfer'", RelativeLayout.class);
    target.addbalance_progress = Utils.findRequiredViewAsType(source, R.id.addbalance_progress, "field 'addbalance_progress'", ProgressBar.class);
    // The list keeps the order of the ids: the amount field first, then the remark field, which is
    // the order FundTranferDialog indexes.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editamt, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editremark, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTranferDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice;
    // nulling the fields stops the dialog holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.textdetail = null;
    target.layoutfundtransfer = null;
    target.addbalance_progress = null;
    target.editTexts = null;
  }
}
