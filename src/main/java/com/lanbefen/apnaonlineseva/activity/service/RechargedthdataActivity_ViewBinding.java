/*
 * Connects RechargedthdataActivity's toolbar, number field, its TextInputLayout wrapper and the
 * proceed button to their ids, and nulls them on unbind. Both the wrapper and the inner EditText
 * are bound separately, so the activity can set errors on the layout and read text from the field.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class RechargedthdataActivity_ViewBinding implements Unbinder {
  private RechargedthdataActivity target;

  @UiThread
  public RechargedthdataActivity_ViewBinding(RechargedthdataActivity target) {
    // Uses the decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargedthdataActivity_ViewBinding(RechargedthdataActivity target, View source) {
    this.target = target;

    // The toolbar id is R.id.app_bar, shared with the other screens' toolbars.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textinputnumber = Utils.findRequiredViewAsType(source, R.id.textinputnumber, "field 'textinputnumber'", TextInputLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.btnproceed = Utils.findRequiredViewAsType(source, R.id.btnproceed, "field 'btnproceed'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargedthdataActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textinputnumber = null;
    target.number = null;
    target.btnproceed = null;
  }
}
