package com.telrevan.captain.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.telrevan.captain.databinding.DialogHintBinding;

/**
 * 提示框: a hint text with cancel (R.id.tv_cancel) and confirm (R.id.tv_submit). Either click is
 * handed to the listener, which decides by the view's id.
 */
public class HintDialog extends Dialog {
    private final DialogHintBinding binding;
    private OnClickListener listener;

    public HintDialog(Context context) {
        super(context);
        binding = DialogHintBinding.inflate(LayoutInflater.from(context));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
        binding.tvCancel.setOnClickListener(click);
        binding.tvSubmit.setOnClickListener(click);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, not in the constructor, so callers can still requestWindowFeature before show().
        setContentView(binding.getRoot());
    }

    public void setHint(String hint) {
        binding.tvHint.setText(hint);
    }

    public void setClickButton(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
