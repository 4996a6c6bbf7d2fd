/*
 * Connects UtilityListActivity's toolbar, operator list and progress bar to their ids and clears
 * them on unbind. The binding is typed to UtilityListActivity, so subclasses must keep using the
 * same layout ids.
 */
package com.lanbefen.apnaonlineseva.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

/**
 * Also binds DTHListActivity and DatacardListActivity: ButterKnife takes the binding of the nearest
 * superclass that has one.
 */
public class UtilityListActivity_ViewBinding implements Unbinder {
  private UtilityListActivity target;

  @UiThread
  public UtilityListActivity_ViewBinding(UtilityListActivity target) {
    // The decor view covers the content view set in onCreate before bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UtilityListActivity_ViewBinding(UtilityListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.operatorlist = Utils.findRequiredViewAsType(source, R.id.operatorlist, "field 'operatorlist'", RecyclerView.class);
    // The progress bar is bound by R.id.datacard_progress for every category, not only data cards.
    target.datacard_progress = Utils.findRequiredViewAsType(source, R.id.datacard_progress, "field 'datacard_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilityListActivity target = this.target;
    // Unbinding again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.operatorlist = null;
    target.datacard_progress = null;
  }
}
