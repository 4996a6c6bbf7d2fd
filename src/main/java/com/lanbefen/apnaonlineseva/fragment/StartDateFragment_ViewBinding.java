package com.lanbefen.apnaonlineseva.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanbefen.apnaonlineseva.R;

/**
 * Looks up calendarView1 in the inflated layout. findRequiredViewAsType throws if the id is absent
 * or the view is not a MaterialCalendarView.
 */
public class StartDateFragment_ViewBinding implements Unbinder {
  private StartDateFragment target;

  @UiThread
  public StartDateFragment_ViewBinding(StartDateFragment target, View source) {
    this.target = target;

    target.calendarView1 = Utils.findRequiredViewAsType(source, R.id.calendarView1, "field 'calendarView1'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView1 = null;
  }
}
