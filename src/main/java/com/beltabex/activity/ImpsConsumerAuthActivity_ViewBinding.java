/*
 * Wires ImpsConsumerAuthActivity's eight view fields to views in its inflated layout, and later
 * clears them. The constructor finds each id under the source view and assigns the typed view to
 * the matching field of the target. unbind nulls the same fields and then drops the target. The
 * target reference is the only state the two calls share, so after unbind the binding is spent.
 */
package com.beltabex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ButterKnife binding for ImpsConsumerAuthActivity: each lookup throws, naming the field, if the
 * id is absent or the view has another type.
 */
public class ImpsConsumerAuthActivity_ViewBinding<T extends ImpsConsumerAuthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImpsConsumerAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. If one throws, the fields before it are already set and the
    // fields after it stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.remmobile = Utils.findRequiredViewAsType(source, R.id.remmobile, "field 'remmobile'", AutoCompleteTextView.class);
    target.layoutremname = Utils.findRequiredViewAsType(source, R.id.layoutremname, "field 'layoutremname'", TextInputLayout.class);
    target.remname = Utils.findRequiredViewAsType(source, R.id.remname, "field 'remname'", EditText.class);
    target.btnremcheck = Utils.findRequiredViewAsType(source, R.id.btnremcheck, "field 'btnremcheck'", Button.class);
    target.btnremregister = Utils.findRequiredViewAsType(source, R.id.btnremregister, "field 'btnremregister'", Button.class);
    target.remloader = Utils.findRequiredViewAsType(source, R.id.remloader, "field 'remloader'", AVLoadingIndicatorView.class);
    target.remitterlist = Utils.findRequiredViewAsType(source, R.id.remitterlist, "field 'remitterlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.remmobile = null;
    target.layoutremname = null;
    target.remname = null;
    target.btnremcheck = null;
    target.btnremregister = null;
    target.remloader = null;
    target.remitterlist = null;

    // The target is dropped last, after the field clears above, which still need it.
    this.target = null;
  }
}
