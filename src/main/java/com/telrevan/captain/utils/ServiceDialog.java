/*
 * A dialog for a finished study plan that inflates its layout through data binding and sends
 * clicks on its five buttons to one OnClickListener. The view is built in the constructor but set
 * as content only in onCreate, when the dialog is first shown.
 */
package com.telrevan.captain.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.telrevan.captain.databinding.DialogFinishPlanBinding;

/**
 * 学习计划完成框: close (R.id.iv_cha), statistics (R.id.census), home (R.id.to_home), new plan
 * (R.id.new_plan) and share (R.id.share). Each click is handed to the listener.
 */
public class ServiceDialog extends Dialog {
    private final DialogFinishPlanBinding binding;
    private OnClickListener listener;

    public ServiceDialog(Context context) {
        super(context);
        // The title bar must be removed before content is set, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFinishPlanBinding.inflate(LayoutInflater.from(context));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it is whichever one setClickButton stored
                // last.
                listener.onClick(v);
            }
        };
        binding.ivCha.setOnClickListener(click);
        binding.census.setOnClickListener(click);
        binding.toHome.setOnClickListener(click);
        binding.newPlan.setOnClickListener(click);
        binding.share.setOnClickListener(click);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    public void setClickButton(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
