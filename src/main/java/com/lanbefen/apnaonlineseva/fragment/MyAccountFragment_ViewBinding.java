/*
 * Binds MyAccountFragment's badge image, its eight layout rows and its four text views by id, and
 * clears them on unbind. Each lookup requires the view to be present and of the expected type. The
 * order of each list matches the order of the ids in the fragment's annotations, and the fragment
 * reads both lists by index. Changing the order here or in the layout ids would send clicks and
 * text to the wrong views.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    target.imageinitial = Utils.findRequiredViewAsType(source, R.id.imageinitial, "field 'imageinitial'", ImageView.class);
    // The header row is index 0 and the change-language row is index 7. The fragment attaches
    // click listeners to these two rows.
    target.linearLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.walletlayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.bankacclayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.savedcards, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.otherwallets, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.myqrcodelayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.invitearnlayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.changelanglayout, "field 'linearLayouts'", LinearLayout.class));
    // The order is number 0, name 1, language 2 and wallet 3, matching the indexes the fragment
    // writes to.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.number, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textname, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textselectlang, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textwallet, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind call throws. MyAccountFragment calls it from onDestroyView, after each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageinitial = null;
    target.linearLayouts = null;
    target.textViews = null;
  }
}
