/*
 * Binds the start-date calendar view into its fragment by id. unbind sets the field to null and
 * clears the target, and a second unbind throws.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class StartDateFragment_ViewBinding<T extends StartDateFragment> implements Unbinder {

protected T target;

@UiThread
    public StartDateFragment_ViewBinding(T target,View source){
        this.target=target;

        target.calendarView1=Utils.findRequiredViewAsType(source,R.id.calendarView1,"field 'calendarView1'",MaterialCalendarView.class);

        }

@Override
@CallSuper
        public void unbind(){
        T target=this.target;
        // This check makes repeated unbind calls fail instead of silently doing nothing.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        target.calendarView1=null;

        this.target=null;
        }
        }
