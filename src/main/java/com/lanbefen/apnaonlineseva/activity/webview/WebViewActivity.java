package com.lanbefen.apnaonlineseva.activity.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.apnaonlineseva.R;

/**
 * Shows the plans page of the recharge screens' "plans" button.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * The plans page; a setting that the tests and the start point at the local server.
     */
    public static String url = "https://web.remitportal.example/plans";

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getString(R.string.plans));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Links open inside this view, not in a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }
}
