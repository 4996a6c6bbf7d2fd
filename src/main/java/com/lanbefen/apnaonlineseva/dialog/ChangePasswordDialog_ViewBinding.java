/*
 * Wires ChangePasswordDialog's annotated fields to the views in its window. The one-argument
 * constructor uses the dialog's decor view as the root. The two-argument one looks up each
 * required ID and fails if a view is missing or has the wrong type. The lists are built in ID
 * order, so the dialog's indexes 0, 1 and 2 mean old, new and confirmation, and unbind clears the
 * same fields.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    target.btnsavepass = Utils.findRequiredViewAsType(source, R.id.btnsavepass, "field 'btnsavepass'", Button.class);
    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    // Each element is looked up on its own, so a missing ID fails with the field name in the
    // message.
    target.textInputEditTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editoldpass, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editnewpass1, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editnewpass2, "field 'textInputEditTexts'", TextInputEditText.class));
    target.textInputLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textinputoldpass, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textinputnewpass1, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textinputnewpass2, "field 'textInputLayouts'", TextInputLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind throws, since target is cleared on the first; clearing the fields drops the
    // dialog's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnsavepass = null;
    target.edipass_progress = null;
    target.textInputEditTexts = null;
    target.textInputLayouts = null;
  }
}
