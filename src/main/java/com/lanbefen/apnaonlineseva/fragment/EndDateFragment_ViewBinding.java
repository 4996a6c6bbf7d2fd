/*
 * Binds EndDateFragment's calendar view from a layout by id and clears it again on unbind. The
 * lookup requires the view to be present and of type MaterialCalendarView.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanbefen.apnaonlineseva.R;

public class EndDateFragment_ViewBinding implements Unbinder {
  private EndDateFragment target;

  @UiThread
  public EndDateFragment_ViewBinding(EndDateFragment target, View source) {
    this.target = target;

    target.calendarView2 = Utils.findRequiredViewAsType(source, R.id.calendarView2, "field 'calendarView2'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndDateFragment target = this.target;
    // A second unbind call throws, because the target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView2 = null;
  }
}
