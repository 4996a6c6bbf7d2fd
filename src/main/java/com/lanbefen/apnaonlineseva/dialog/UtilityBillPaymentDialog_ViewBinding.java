/*
 * Finds the payment dialog's progress bar, pay button and three input fields in a view tree and
 * stores them in the dialog's fields; unbind later clears those fields.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class UtilityBillPaymentDialog_ViewBinding implements Unbinder {
  private UtilityBillPaymentDialog target;

  @UiThread
  public UtilityBillPaymentDialog_ViewBinding(UtilityBillPaymentDialog target) {
    // With no view given, lookups run against the dialog window's decor view, so this only works
    // after the dialog's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UtilityBillPaymentDialog_ViewBinding(UtilityBillPaymentDialog target, View source) {
    this.target = target;

    target.rechargeutil_progress = Utils.findRequiredViewAsType(source, R.id.rechargeutil_progress, "field 'rechargeutil_progress'", ProgressBar.class);
    target.btnutilpay = Utils.findRequiredViewAsType(source, R.id.btnutilpay, "field 'btnutilpay'", Button.class);
    // The order mobile, name, due date fixes the indexes 0, 1 and 2 that UtilityBillPaymentDialog
    // uses when it reads the inputs.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editconmobile, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editconname, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editduedate, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilityBillPaymentDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeutil_progress = null;
    target.btnutilpay = null;
    target.editTexts = null;
  }
}
