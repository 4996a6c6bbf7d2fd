/*
 * Connects the three view fields of LanguageListActivity to the views with matching ids, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches a given root. Either way, the layout must already be set, or the
 * required lookups fail.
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

public class LanguageListActivity_ViewBinding implements Unbinder {
  private LanguageListActivity target;

  @UiThread
  public LanguageListActivity_ViewBinding(LanguageListActivity target) {
    // Uses the decor view as the search root, which covers the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageListActivity_ViewBinding(LanguageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.langaglist = Utils.findRequiredViewAsType(source, R.id.langaglist, "field 'langaglist'", RecyclerView.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.langaglist = null;
    target.report_progress = null;
  }
}
