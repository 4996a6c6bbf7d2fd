/*
 * Binds the money-transfer fragment's views. The constructor looks up each required view by id in
 * the source view and stores it in the matching field of the target. unbind sets those fields to
 * null and drops the target. It must be called only once, because a second call throws.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRMoneyTransferFragment_ViewBinding<T extends DMRMoneyTransferFragment> implements Unbinder {

protected T target;

@UiThread
    public DMRMoneyTransferFragment_ViewBinding(T target,View source){
        this.target=target;

        // findRequiredViewAsType fails and names the field in its message when the id is missing
        // or the view has a different type.
        target.srnoben=Utils.findRequiredViewAsType(source,R.id.srnoben,"field 'srnoben'",TextView.class);
        target.layoutrelative=Utils.findRequiredViewAsType(source,R.id.layoutrelative,"field 'layoutrelative'",RelativeLayout.class);
        target.btnpay=Utils.findRequiredViewAsType(source,R.id.btnpay,"field 'btnpay'",ActionProcessButton.class);
        target.payauth_loader=Utils.findRequiredViewAsType(source,R.id.payauth_loader,"field 'payauth_loader'",AVLoadingIndicatorView.class);
        // The views are added in the order name, account, amount, remark. These are the indexes 0
        // to 3 that the fragment's handlers use.
        target.materialEditTexts=Utils.listOf(
        Utils.findRequiredViewAsType(source,R.id.ben_name,"field 'materialEditTexts'",MaterialEditText.class),
        Utils.findRequiredViewAsType(source,R.id.ben_accno,"field 'materialEditTexts'",MaterialEditText.class),
        Utils.findRequiredViewAsType(source,R.id.amount,"field 'materialEditTexts'",MaterialEditText.class),
        Utils.findRequiredViewAsType(source,R.id.remark,"field 'materialEditTexts'",MaterialEditText.class));

        }

@Override
@CallSuper
        public void unbind(){
        T target=this.target;
        // A null target means unbind already ran, so calling it again fails here.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        target.srnoben=null;
        target.layoutrelative=null;
        target.btnpay=null;
        target.payauth_loader=null;
        target.materialEditTexts=null;

        this.target=null;
        }
        }
