/*
 * Looks up the tab layout and view pager of a DMRBottomSheetFragment in a source view and writes
 * them into the fragment's fields. unbind nulls them again. Each findRequiredViewAsType call
 * throws if its id is missing or has a different view type.
 */
package com.beltabex.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

public class DMRBottomSheetFragment_ViewBinding<T extends DMRBottomSheetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DMRBottomSheetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabsduration = Utils.findRequiredViewAsType(source, R.id.tabsduration, "field 'tabsduration'", TabLayout.class);
    target.viewpagerduration = Utils.findRequiredViewAsType(source, R.id.viewpagerduration, "field 'viewpagerduration'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The reference is cleared at the end of unbind, so a second unbind call always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsduration = null;
    target.viewpagerduration = null;

    this.target = null;
  }
}
