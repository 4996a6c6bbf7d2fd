/*
 * Binds the user filter sheet's spinner, username field and go button from the inflated view, and
 * clears them on unbind.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnaonlineseva.R;

public class MyBottomSheetUserFragment_ViewBinding implements Unbinder {
  private MyBottomSheetUserFragment target;

  /**
   * Each lookup throws, naming the field, if the layout lacks that id, so the layout must contain
   * all three views.
   */
  @UiThread
  public MyBottomSheetUserFragment_ViewBinding(MyBottomSheetUserFragment target, View source) {
    this.target = target;

    target.spinnertypeuser = Utils.findRequiredViewAsType(source, R.id.spinnertypeuser, "field 'spinnertypeuser'", MaterialSpinner.class);
    target.editusername = Utils.findRequiredViewAsType(source, R.id.editusername, "field 'editusername'", EditText.class);
    target.btngo = Utils.findRequiredViewAsType(source, R.id.btngo, "field 'btngo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBottomSheetUserFragment target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnertypeuser = null;
    target.editusername = null;
    target.btngo = null;
  }
}
