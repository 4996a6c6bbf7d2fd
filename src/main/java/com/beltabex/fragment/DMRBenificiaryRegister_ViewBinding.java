/*
 * Binds the loader, the register button and five MaterialEditText fields of a
 * DMRBenificiaryRegister from a source view, and nulls them in unbind. Each lookup throws if its
 * id is missing or has a different view type.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRBenificiaryRegister_ViewBinding<T extends DMRBenificiaryRegister> implements Unbinder {
  protected T target;

  @UiThread
  public DMRBenificiaryRegister_ViewBinding(T target, View source) {
    this.target = target;

    target.impstransballoader = Utils.findRequiredViewAsType(source, R.id.impsregisterloader, "field 'impstransballoader'", AVLoadingIndicatorView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btnregister, "field 'button'", ActionProcessButton.class);
    // The listOf order is the order the fragment relies on: 0 bank name, 1 IFSC, 2 mobile, 3 name,
    // 4 account number.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ben_bankname, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_ifsc, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_mobileno, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'editTexts'", MaterialEditText.class),
        Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'editTexts'", MaterialEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.impstransballoader = null;
    target.button = null;
    target.editTexts = null;

    this.target = null;
  }
}
