/*
 * Wires ForgotPassDialog's progress spinner and mobile field to the views in its window, using the
 * decor view as the search root. Binding fails at once if either required ID is missing or has
 * another type. unbind nulls both fields and throws if it is called twice.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class ForgotPassDialog_ViewBinding implements Unbinder {
  private ForgotPassDialog target;

  @UiThread
  public ForgotPassDialog_ViewBinding(ForgotPassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassDialog_ViewBinding(ForgotPassDialog target, View source) {
    this.target = target;

    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassDialog target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edipass_progress = null;
    target.editmobile = null;
  }
}
