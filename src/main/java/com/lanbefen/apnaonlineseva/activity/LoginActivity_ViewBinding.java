/*
 * Fills LoginActivity's five login fields with views found by id, and clears them again on unbind.
 * A constructor must run before unbind, and each binding can be unbound only once.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, so a layout change shows up at bind time.
    target.edituserid = Utils.findRequiredViewAsType(source, R.id.edituserid, "field 'edituserid'", TextInputEditText.class);
    target.editpassword = Utils.findRequiredViewAsType(source, R.id.editpassword, "field 'editpassword'", TextInputEditText.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
    target.login_progress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'login_progress'", ProgressBar.class);
    target.textforgot = Utils.findRequiredViewAsType(source, R.id.textforgot, "field 'textforgot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target here makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edituserid = null;
    target.editpassword = null;
    target.btnlogin = null;
    target.login_progress = null;
    target.textforgot = null;
  }
}
