/*
 * Connects ViewUserActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, the two-argument one fills
 * each field with the view of the matching id, and unbind sets them all back to null.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.lanbefen.apnaonlineseva.R;

public class ViewUserActivity_ViewBinding implements Unbinder {
  private ViewUserActivity target;

  @UiThread
  public ViewUserActivity_ViewBinding(ViewUserActivity target) {
    // Uses the whole window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewUserActivity_ViewBinding(ViewUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name appears in that error message.
    target.userlist = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'userlist'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.fab_adduser = Utils.findRequiredViewAsType(source, R.id.fab_adduser, "field 'fab_adduser'", FloatingActionButton.class);
    target.layoutuser = Utils.findRequiredViewAsType(source, R.id.layoutuser, "field 'layoutuser'", RelativeLayout.class);
    target.textfilter = Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textfilter'", TextView.class);
    target.speedDialOverlayLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'speedDialOverlayLayout'", SpeedDialOverlayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUserActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws; the
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userlist = null;
    target.toolbar = null;
    target.report_progress = null;
    target.fab_adduser = null;
    target.layoutuser = null;
    target.textfilter = null;
    target.speedDialOverlayLayout = null;
  }
}
