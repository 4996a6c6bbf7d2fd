/*
 * Binds the search dialog's name field, voice icon and two buttons, and releases them on unbind.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.voicecap = Utils.findRequiredViewAsType(source, R.id.voicecap, "field 'voicecap'", ImageView.class);
    // The list keeps id order: index 0 is btnuser and index 1 is btncustno.
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnuser, "field 'buttons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btncustno, "field 'buttons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editname = null;
    target.voicecap = null;
    target.buttons = null;
  }
}
