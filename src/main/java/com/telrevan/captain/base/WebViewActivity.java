/*
 * Shows a web page under a simple title bar built in code rather than from a layout. The page
 * address and title come from the "url" and "title" intent extras, which moveToNextPage with a
 * Bundle can supply. onCreate builds the views before it calls initToolbar and initViews, because
 * those look up the bar's views and use webView.
 */
package com.telrevan.captain.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

/**
 * 网页界面 extras: "url" 地址, "title" 标题
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题栏 + WebView
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        ImageView back = new ImageView(this);
        // Giving the views built in code the ids iv_back and tv_title lets initToolbar find them
        // with findViewById, the same way the other screens find them in their layouts.
        back.setId(R.id.iv_back);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(this);
        title.setId(R.id.tv_title);
        title.setTextSize(18);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        webView = new WebView(this);
        // A height of 0 with a weight of 1 makes the WebView fill whatever height the bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        webView.setWebViewClient(new WebViewClient());//链接在本界面内打开
        // Requires the starting intent to carry extras with a "url" entry, because getExtras is
        // used without a null check.
        webView.loadUrl(getIntent().getExtras().getString("url"));
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getExtras().getString("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }
}
