/*
 * Connects MainActivity's nine view fields to their ids and nulls them on unbind. The activity's
 * layout must be in place before the constructor runs, because each lookup is required and throws
 * when a view is missing.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole decor view, so it works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The toolbar is looked up by R.id.app_bar, not by an id named after the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // navlist and subnavlist are two separate RecyclerViews, and the adapter built in onCreate
    // receives both.
    target.navlist = Utils.findRequiredViewAsType(source, R.id.navlist, "field 'navlist'", RecyclerView.class);
    target.subnavlist = Utils.findRequiredViewAsType(source, R.id.subnavlist, "field 'subnavlist'", RecyclerView.class);
    target.mainpanel = Utils.findRequiredViewAsType(source, R.id.mainpanel, "field 'mainpanel'", RelativeLayout.class);
    target.subpanel = Utils.findRequiredViewAsType(source, R.id.subpanel, "field 'subpanel'", RelativeLayout.class);
    target.imageback = Utils.findRequiredViewAsType(source, R.id.imageback, "field 'imageback'", ImageView.class);
    target.textsubtitle = Utils.findRequiredViewAsType(source, R.id.textsubtitle, "field 'textsubtitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views, so any later access from
    // the activity throws a NullPointerException.
    target.toolbar = null;
    target.drawerLayout = null;
    target.navlist = null;
    target.subnavlist = null;
    target.mainpanel = null;
    target.subpanel = null;
    target.imageback = null;
    target.textsubtitle = null;
    target.tabs = null;
  }
}
