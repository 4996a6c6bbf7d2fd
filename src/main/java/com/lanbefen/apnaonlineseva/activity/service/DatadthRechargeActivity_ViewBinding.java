/*
 * Assigns DatadthRechargeActivity's view fields by looking up their ids in a source view, and
 * nulls them again when unbind is called.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

/**
 * The single target is held so unbind can clear the same activity's fields exactly once.
 */
public class DatadthRechargeActivity_ViewBinding implements Unbinder {
  private DatadthRechargeActivity target;

  @UiThread
  public DatadthRechargeActivity_ViewBinding(DatadthRechargeActivity target) {
    // Uses the window's decor view as the source, so it must run after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatadthRechargeActivity_ViewBinding(DatadthRechargeActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or has the wrong type, and names the field
    // in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.wvPortal = Utils.findRequiredViewAsType(source, R.id.wvPortal, "field 'wvPortal'", WebView.class);
    target.iconrupee = Utils.findRequiredViewAsType(source, R.id.iconrupee, "field 'iconrupee'", ImageView.class);
    target.checkbox_cheese = Utils.findRequiredViewAsType(source, R.id.checkbox_cheese, "field 'checkbox_cheese'", CheckBox.class);
    target.layoutrecharge = Utils.findRequiredViewAsType(source, R.id.layoutrecharge, "field 'layoutrecharge'", LinearLayout.class);
    // List order follows the annotation order, which the activity's get(index) calls rely on.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textbilltype, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textwallet, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class));
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textnumber, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editTexts'", EditText.class));
    target.btButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnplans, "field 'btButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btnrechare, "field 'btButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DatadthRechargeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object stays
    // reachable.
    target.toolbar = null;
    target.wvPortal = null;
    target.iconrupee = null;
    target.checkbox_cheese = null;
    target.layoutrecharge = null;
    target.textViews = null;
    target.editTexts = null;
    target.btButtons = null;
  }
}
