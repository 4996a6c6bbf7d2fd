/*
 * Connects AddUserActivity's annotated fields to views in its layout and later clears them. The
 * constructor looks up each required view by id in the given source view, and a missing or wrongly
 * typed view fails with an exception that names the field. unbind nulls every field and may run
 * only once.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    this.target = target;

    target.btnadduser = Utils.findRequiredViewAsType(source, R.id.btnadduser, "field 'btnadduser'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.layoutadd = Utils.findRequiredViewAsType(source, R.id.layoutadd, "field 'layoutadd'", RelativeLayout.class);
    target.adduser_progress = Utils.findRequiredViewAsType(source, R.id.adduser_progress, "field 'adduser_progress'", ProgressBar.class);
    // The order here fixes the indexes the activity relies on: 0 name, 1 firm name, 2 mobile, 3
    // email.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editname, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editfirmname, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editemail, "field 'editTexts'", EditText.class));
    // Index 0 is the type spinner and index 1 is the upline spinner.
    target.materialSpinners = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'materialSpinners'", MaterialSpinner.class), 
        Utils.findRequiredViewAsType(source, R.id.spinnerusers, "field 'materialSpinners'", MaterialSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnadduser = null;
    target.toolbar = null;
    target.layoutadd = null;
    target.adduser_progress = null;
    target.editTexts = null;
    target.materialSpinners = null;
  }
}
