/*
 * Shows the account page from values saved in the session. It sets the mobile number, name,
 * language name and wallet balance, and draws a round badge with the first letter of the name.
 * Tapping the header row opens the user detail screen with that letter. The language row is shown
 * only on API 21 and above, and tapping it opens the language list with the id of the language
 * text view. The binder is kept from onCreateView so that onDestroyView can release the views.
 */
package com.lanbefen.apnaonlineseva.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable;
import com.lanbefen.apnaonlineseva.R;
import com.lanbefen.apnaonlineseva.activity.LanguageListActivity;
import com.lanbefen.apnaonlineseva.activity.UserDetailActivity;
import com.lanbefen.apnaonlineseva.utils.SessionManager;

import java.util.List;

public class MyAccountFragment extends Fragment {
@BindViews({R.id.number, R.id.textname,R.id.textselectlang, R.id.textwallet})
List<TextView> textViews;
@BindViews({R.id.layout1, R.id.walletlayout,R.id.bankacclayout, R.id.savedcards, R.id.otherwallets, R.id.myqrcodelayout,R.id.invitearnlayout, R.id.changelanglayout})
List<LinearLayout> linearLayouts;
    @BindView(R.id.imageinitial)
    ImageView imageinitial;
    private String initial;
    /**
     * Set in onCreateView and used in onDestroyView, so the views are released each time the view
     * is torn down.
     */
    private Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                                     savedInstanceState) {

        // Inflate the layout for this fragment
      View  view=inflater.inflate(R.layout.fragment_my_account, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound lists are null, so no code may touch them until onCreateView binds
        // them again.
        unbinder.unbind();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionManager sessionManager =new SessionManager(getActivity().getApplicationContext());
        textViews.get(0).setText(sessionManager.getUserDetails().get("mobile"));
        textViews.get(1).setText(sessionManager.getUserDetails().get("name"));
        String name =sessionManager.getUserDetails().get("name");
        // The badge holds just the first character of the stored name, so a name starting with K
        // gives "K". That same string is passed to the detail screen.
        char c = name.charAt(0);
         initial =
                new String(new char[] {c});
         // Index 3 is the wallet text. The fixed label and the balance are joined with a space.
         textViews.get(3).setText(String.format("%s %s", "Wallet Balance :", sessionManager.getUserDetails().get("balance")));
        // The letter is drawn on a circle in the deeppurle colour from resources.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(initial, getResources().getColor(R.color.deeppurle));
        imageinitial.setImageDrawable(drawable);
    linearLayouts.get(0).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            // The detail screen gets the same initial shown in the badge, so both screens show the
            // same letter.
            intent.putExtra("initial",initial);
            startActivity(intent);

        }
    });
        textViews.get(2).setText(sessionManager.getUserDetails().get("lang_name"));
        // Index 7 is the change-language row, the last id in the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Do something for 21 and above versions
            linearLayouts.get(7).setVisibility(View.VISIBLE);
        } else{
            // do something for phones running an SDK before lollipop
            linearLayouts.get(7).setVisibility(View.GONE);
        }
        linearLayouts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),LanguageListActivity.class);
                // Index 2 is the language-name text view. Its id is passed on for
                // LanguageListActivity to use.
                intent.putExtra("textid",textViews.get(2).getId());
                startActivity(intent);
            }
        });
    }
}
