/*
 * Assigns ImpsTransferBalance's toolbar, tab row and pager from the layout by id, then clears them
 * on unbind. The constructor sets the fields; unbind undoes exactly those assignments and forgets
 * the target.
 */
package com.beltabex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

/**
 * ButterKnife binding for ImpsTransferBalance: the toolbar, the tabs and their pager.
 */
public class ImpsTransferBalance_ViewBinding<T extends ImpsTransferBalance> implements Unbinder {
  protected T target;

  @UiThread
  public ImpsTransferBalance_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.tabsimps = Utils.findRequiredViewAsType(source, R.id.tabsimps, "field 'tabsimps'", TabLayout.class);
    target.viewpagerimps = Utils.findRequiredViewAsType(source, R.id.viewpagerimps, "field 'viewpagerimps'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabsimps = null;
    target.viewpagerimps = null;

    this.target = null;
  }
}
