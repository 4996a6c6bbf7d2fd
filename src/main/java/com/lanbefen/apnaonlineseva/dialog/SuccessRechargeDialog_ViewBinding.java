/*
 * Finds the success dialog's OK button and its four text views in a view tree and stores them in
 * the dialog's fields; unbind later clears those fields.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class SuccessRechargeDialog_ViewBinding implements Unbinder {
  private SuccessRechargeDialog target;

  @UiThread
  public SuccessRechargeDialog_ViewBinding(SuccessRechargeDialog target) {
    // With no view given, lookups run against the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessRechargeDialog_ViewBinding(SuccessRechargeDialog target, View source) {
    this.target = target;

    target.okbtn = Utils.findRequiredViewAsType(source, R.id.okbtn, "field 'okbtn'", Button.class);
    // List order is message, mobile, amount, textbal, the same order as the four strings
    // UtilityBillPaymentDialog builds on success.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.message, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mobile, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textbal, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessRechargeDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okbtn = null;
    target.textViews = null;
  }
}
