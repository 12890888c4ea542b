/*
 * Shows the app's version name on the about screen and opens VersionActivity when the version row
 * is tapped. onCreate sets the bound layout as content before initToolbar and initViews, because
 * both look up views in that layout.
 */
package com.telrevan.captain.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityAboutBinding;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        try {
            // Reads versionName from the package info of this app's own package. The
            // NameNotFoundException branch only logs, which leaves tvVer with whatever text the
            // layout gave it.
            binding.tvVer.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToNextPage(VersionActivity.class);
            }
        });
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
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
