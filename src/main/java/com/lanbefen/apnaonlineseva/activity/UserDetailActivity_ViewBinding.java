/*
 * Connects UserDetailActivity's views, including the six text views it keeps in a list, and clears
 * them on unbind. The list is built in the same order as the activity's BindViews ids, and the
 * activity's index-based writes rely on that order. Lookups need the layout to be set first.
 */
package com.lanbefen.apnaonlineseva.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.imageinitial = Utils.findRequiredViewAsType(source, R.id.imageinitial, "field 'imageinitial'", ImageView.class);
    // The list order is name, firm, user id, mobile, email, address. It matches the indexes 0 to 5
    // used in onCreate, so reordering either side mislabels the fields.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textfirm, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textuserid, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textmobile, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textemail, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textViews'", TextView.class));
    target.btnchangepass = Utils.findRequiredViewAsType(source, R.id.btnchangepass, "field 'btnchangepass'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageinitial = null;
    // The whole list reference is dropped, not each element.
    target.textViews = null;
    target.btnchangepass = null;
  }
}
