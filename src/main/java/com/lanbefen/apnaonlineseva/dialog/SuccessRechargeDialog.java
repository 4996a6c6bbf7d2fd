/*
 * Shows the result of a recharge from four strings and, on OK, returns to MainActivity and closes
 * the calling activity.
 */
package com.lanbefen.apnaonlineseva.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SuccessRechargeDialog extends Dialog {

    private Activity activity;

    @BindViews({R.id.message, R.id.mobile, R.id.amount,R.id.textbal})
    List<TextView> textViews;
    @BindView(R.id.okbtn)
    Button okbtn;
    /**
     * Must hold at least four entries: message, mobile, amount and balance, in that order; fewer
     * makes onCreate throw when it indexes the list.
     */
    private ArrayList<String> stringArrayList;

    public SuccessRechargeDialog(Activity activity, ArrayList<String> list) {
        super(activity);

        this.activity =activity;
        this.stringArrayList=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rechargesuccess_dialog);

        ButterKnife.bind(this);

        textViews.get(0).setText(stringArrayList.get(0));
        // Each later line puts a label from resources before its value, so an amount "100" shows
        // as the amount label, a space, then "100".
        textViews.get(1).setText(String.format("%s %s", activity.getString(R.string.forr),stringArrayList.get(1)));
        textViews.get(2).setText(String.format("%s %s", activity.getString(R.string.amount), stringArrayList.get(2)));
        textViews.get(3).setText(String.format("%s %s", activity.getString(R.string.acc_balance),stringArrayList.get(3)));

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task; the
                // dialog is dismissed before its activity finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                dismiss();
                activity.finish();
            }
        });
    }
}
