/*
 * Binds the PIN field, the loading indicator and four text views of a PaymentDialog from a source
 * view, and clears them in unbind. Each lookup throws if its id is missing or has a different view
 * type.
 */
package com.beltabex.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PaymentDialog_ViewBinding<T extends PaymentDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.pineditext = Utils.findRequiredViewAsType(source, R.id.ipinedit, "field 'pineditext'", EditText.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.material_design_linear_spin_fade_loader2, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    // The listOf order is the order of the list PaymentDialog indexes into: 0 message, 1 resend
    // link, 2 error text, 3 confirm button. Reordering these changes what each index reaches.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ld_message, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.resendIPIN, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ld_error_message, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pineditext = null;
    target.avLoadingIndicatorView = null;
    target.textViews = null;

    this.target = null;
  }
}
