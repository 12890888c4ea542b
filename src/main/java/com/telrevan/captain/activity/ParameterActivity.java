/*
 * Shows a parameter settings form with two inputs and a submit button. On submit both fields are
 * trimmed and a toast prompts for the first one that is empty. When both are filled, the handler
 * shows no message and does nothing further.
 */
package com.telrevan.captain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityParameterBinding;
import com.telrevan.captain.utils.StringUtils;
import com.telrevan.captain.utils.ToastUtil;

public class ParameterActivity extends BaseActivity {
    ActivityParameterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParameterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t1 = binding.et1.getText().toString().trim();
                String t2 = binding.et2.getText().toString().trim();

                // The checks run in order, so when both fields are empty only the prompt for the
                // first one appears.
                if (StringUtils.isEmpty(t1)) {
                    ToastUtil.showToast("请输入参数1");
                } else if (StringUtils.isEmpty(t2)) {
                    ToastUtil.showToast("请输入参数2");
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("参数设置");
        // The back arrow in the shared toolbar layout closes this screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Overrides the BaseActivity hook and does nothing on this screen.
     */
    @Override
    public void refresh() {

    }
}
