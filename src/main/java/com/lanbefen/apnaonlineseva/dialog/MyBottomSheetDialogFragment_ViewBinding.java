/*
 * Binds the operator bottom sheet's label and recycler view from the view the fragment passes in,
 * and clears both fields on unbind.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.apnaonlineseva.R;

public class MyBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private MyBottomSheetDialogFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the root, such as the view inflated
   * in onCreateView; a missing id throws with the field name in its message.
   */
  @UiThread
  public MyBottomSheetDialogFragment_ViewBinding(MyBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.textoprators = Utils.findRequiredViewAsType(source, R.id.textoprators, "field 'textoprators'", TextView.class);
    target.my_recycler_viewoperator = Utils.findRequiredViewAsType(source, R.id.my_recycler_viewoperator, "field 'my_recycler_viewoperator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textoprators = null;
    target.my_recycler_viewoperator = null;
  }
}
