/*
 * Binds MobileRechargeActivity's view fields to views in a source view, matching its @BindView and
 * @BindViews fields, and clears them again. The single-argument constructor uses the window's
 * decor view as the source. The list fields are built in the order the activity indexes them.
 * unbind nulls every field and the target, so the binding can be undone only once.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class MobileRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private MobileRechargeActivity target;

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRechargeActivity_ViewBinding(MobileRechargeActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType throws, and the
    // description string names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.checkbox_cheese = Utils.findRequiredViewAsType(source, R.id.checkbox_cheese, "field 'checkbox_cheese'", CheckBox.class);
    target.recharge_progress = Utils.findRequiredViewAsType(source, R.id.recharge_progress, "field 'recharge_progress'", ProgressBar.class);
    target.layoutrecharge = Utils.findRequiredViewAsType(source, R.id.layoutrect, "field 'layoutrecharge'", RelativeLayout.class);
    target.wvPortal = Utils.findRequiredViewAsType(source, R.id.wvPortal, "field 'wvPortal'", WebView.class);
    target.layoutop = Utils.findRequiredViewAsType(source, R.id.layoutop, "field 'layoutop'", LinearLayout.class);
    // The order here sets the indexes the activity uses: name 0, operator 1, wallet 2, position 3.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textoperator, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textwallet, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.position, "field 'textViews'", TextView.class));
    // The number comes first and the amount second, matching editTexts.get(0) and get(1) in the
    // activity.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textnumber, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editTexts'", EditText.class));
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnplans, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btnrechare, "field 'buttons'", Button.class));
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iconcontact, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'imageViews'", ImageView.class));
    target.radioButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.radioprepaid, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radiopostapid, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRechargeActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the binding drops its reference to the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.checkbox_cheese = null;
    target.recharge_progress = null;
    target.layoutrecharge = null;
    target.wvPortal = null;
    target.layoutop = null;
    target.textViews = null;
    target.editTexts = null;
    target.buttons = null;
    target.imageViews = null;
    target.radioButtons = null;
  }
}
