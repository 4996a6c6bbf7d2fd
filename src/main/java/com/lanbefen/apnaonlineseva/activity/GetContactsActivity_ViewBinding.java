/*
 * Binds GetContactsActivity's toolbar, contact list and progress bar to its window's views, and
 * releases them on unbind. The one-argument constructor hands the activity's decor view to the
 * two-argument one, which does the lookups. The binding keeps a private target reference that
 * unbind clears.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class GetContactsActivity_ViewBinding implements Unbinder {
  private GetContactsActivity target;

  @UiThread
  public GetContactsActivity_ViewBinding(GetContactsActivity target) {
    // The decor view is the window's root, so every view set by setContentView is beneath it. The
    // layout must therefore be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetContactsActivity_ViewBinding(GetContactsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.contactlist = Utils.findRequiredViewAsType(source, R.id.contactlist, "field 'contactlist'", RecyclerView.class);
    target.datacard_progress = Utils.findRequiredViewAsType(source, R.id.datacard_progress, "field 'datacard_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled. The local copy keeps the activity
    // reachable for the lines below.
    this.target = null;

    target.toolbar = null;
    target.contactlist = null;
    target.datacard_progress = null;
  }
}
