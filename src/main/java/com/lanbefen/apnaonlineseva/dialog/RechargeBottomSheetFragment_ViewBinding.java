/*
 * Binds the recharge sheet's tab layout and view pager from the view the fragment supplies, and
 * nulls them on unbind so the fragment no longer holds them.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class RechargeBottomSheetFragment_ViewBinding implements Unbinder {
  private RechargeBottomSheetFragment target;

  @UiThread
  public RechargeBottomSheetFragment_ViewBinding(RechargeBottomSheetFragment target, View source) {
    this.target = target;

    // Both views must exist in the layout; a missing id throws with the field name in its message.
    target.tabsduration = Utils.findRequiredViewAsType(source, R.id.tabsduration, "field 'tabsduration'", TabLayout.class);
    target.viewpagerduration = Utils.findRequiredViewAsType(source, R.id.viewpagerduration, "field 'viewpagerduration'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBottomSheetFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsduration = null;
    target.viewpagerduration = null;
  }
}
