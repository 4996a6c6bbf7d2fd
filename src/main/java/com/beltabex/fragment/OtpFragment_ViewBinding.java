/*
 * Binds the OTP fragment's four views by id. Each lookup fails, naming the field, if the id is
 * missing or the view has the wrong type. unbind sets all four fields to null and clears the
 * target, so a second unbind throws.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.mukesh.OtpView;

public class OtpFragment_ViewBinding<T extends OtpFragment> implements Unbinder {

protected T target;

@UiThread
    public OtpFragment_ViewBinding(T target,View source){
        this.target=target;

        target.mOtpView=Utils.findRequiredViewAsType(source,R.id.otp_view,"field 'mOtpView'",OtpView.class);
        target.submitotp=Utils.findRequiredViewAsType(source,R.id.submitotp,"field 'submitotp'",Button.class);
        target.otpreport_progress=Utils.findRequiredViewAsType(source,R.id.otpreport_progress,"field 'otpreport_progress'",ProgressBar.class);
        target.layoutotp=Utils.findRequiredViewAsType(source,R.id.layoutotp,"field 'layoutotp'",LinearLayout.class);

        }

@Override
@CallSuper
        public void unbind(){
        T target=this.target;
        // A null target means unbind has already run, so calling it again fails here.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        target.mOtpView=null;
        target.submitotp=null;
        target.otpreport_progress=null;
        target.layoutotp=null;

        this.target=null;
        }
        }
