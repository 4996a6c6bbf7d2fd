/*
 * Wires ComplainActivity's annotated fields to real views. The constructor finds each view by id
 * under a source view, the window's decor view by default, and assigns it, grouping paired views
 * into lists in the order the activity indexes them. unbind later clears every field, and it can
 * succeed only once per binding.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Using the decor view as the source lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.complaintype = Utils.findRequiredViewAsType(source, R.id.complaintype, "field 'complaintype'", MaterialSpinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.textinput1 = Utils.findRequiredViewAsType(source, R.id.textinput1, "field 'textinput1'", TextInputLayout.class);
    // List order is fixed by the id order here, so index 0 is layoutcomplain, editsubtid and
    // btnsendcomplain respectively, as ComplainActivity expects.
    target.relativeLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain2, "field 'relativeLayouts'", RelativeLayout.class));
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editsubtid, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editdescribe, "field 'editTexts'", EditText.class));
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnsendcomplain, "field 'buttons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnfetchcomplain, "field 'buttons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // target is cleared before the fields, so any second unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity no longer holds its views, and any later access to
    // them from ComplainActivity would fail.
    target.complaintype = null;
    target.toolbar = null;
    target.report_progress = null;
    target.textinput1 = null;
    target.relativeLayouts = null;
    target.editTexts = null;
    target.buttons = null;
  }
}
