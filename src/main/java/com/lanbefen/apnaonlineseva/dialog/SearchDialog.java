package com.lanbefen.apnaonlineseva.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.report.RechargeReportActivity;
import com.lanbefen.apnaonlineseva.activity.user.ViewUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search dialog of the user list, the recharge report and mobile recharge: "User" searches the
 * caller's users by the typed text, "Customer No." the recharges to that number; the mic fills the
 * text by voice input.
 */
public class SearchDialog extends Dialog {

    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.voicecap)
    ImageView voicecap;
    /**
     * Index 0 is btnuser and index 1 is btncustno.
     */
    @BindViews({R.id.btnuser, R.id.btncustno})
    List<Button> buttons;
    Activity activity;

    public SearchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_dialog);
        ButterKnife.bind(this);

        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // roleid "-1" marks a user search, as the user filter sheet sends it.
                Intent intent = new Intent(activity, ViewUserActivity.class);
                intent.putExtra("roleid", "-1");
                intent.putExtra("paramserch", editname.getText().toString());
                activity.startActivity(intent);
                dismiss();
            }
        });
        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag "-1" makes the recharge report ask for this customer number's recharges.
                Intent intent = new Intent(activity, RechargeReportActivity.class);
                intent.putExtra("flag", "-1");
                intent.putExtra("name", editname.getText().toString());
                activity.startActivity(intent);
                dismiss();
            }
        });
        voicecap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog gets no activity results, and its hosts override none: a fragment
                // without a view asks for the speech and the host activity hands the result to it.
                VoiceFragment fragment = new VoiceFragment();
                fragment.dialog = SearchDialog.this;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "voicesearch").commitNow();
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, editname.getHint());
                try {
                    fragment.startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Voice input is not available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Receives the voice input's result for its dialog and puts the first match into the text.
     */
    public static class VoiceFragment extends Fragment {
        SearchDialog dialog;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> matches = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (dialog != null && resultCode == Activity.RESULT_OK && matches != null && !matches.isEmpty()) {
                dialog.editname.setText(matches.get(0));
                dialog.editname.setSelection(dialog.editname.length());
            }
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
