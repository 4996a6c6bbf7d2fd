/*
 * Connects ViewUserDetailActivity's toolbar, add image and list of eight text views to the views
 * in its layout, and sets them back to null in unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.lanbefen.apnaonlineseva.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class ViewUserDetailActivity_ViewBinding implements Unbinder {
  private ViewUserDetailActivity target;

  @UiThread
  public ViewUserDetailActivity_ViewBinding(ViewUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewUserDetailActivity_ViewBinding(ViewUserDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.imageadd = Utils.findRequiredViewAsType(source, R.id.imageadd, "field 'imageadd'", ImageView.class);
    // Views are looked up in the same order as the @BindViews ids. onCreate reads them by index,
    // so the two orders must stay aligned; any missing id throws here.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textuserid, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textemail, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textmobile, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfirmname, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textlockamt, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textbalance, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUserDetailActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageadd = null;
    target.textViews = null;
  }
}
