/*
 * Menu of sentence levels: each button opens SentenceActivity with a level code and title in a
 * Bundle, after checking microphone permission and, where the button needs it, sign-in and
 * membership. initViews wires five buttons to onClick, and a blocked choice goes to LoginActivity,
 * to the membership dialog built by Hint, or to a toast. Some choices also write the static level
 * field, which keeps the last value written.
 */
package com.telrevan.captain.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.activity.SentenceActivity;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.databinding.PageSentenceBinding;
import com.telrevan.captain.utils.HintDialog;
import com.telrevan.captain.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SentencePage extends BaseFragment implements View.OnClickListener {

    private PageSentenceBinding binding;
    /**
     * RECORD_AUDIO here is the request code 1000 passed with the permission request.
     */
    private int type = 0, RECORD_AUDIO = 1000;
    private TabLayout mTabLayout;
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Static, so one value is shared by all instances; only the Level 5 and sentence-library
     * buttons write it.
     */
    public static String level = "";

    //构造方法
    public SentencePage() {
    }

    /**
     * onCreateView reads type back from these arguments and lets it override the field.
     */
    public SentencePage(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type); //系统重建时由无参构造创建, 从参数找回
        setArguments(args);
    }

    //必须的方法
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        binding = PageSentenceBinding.inflate(inflater, container, false);
        binding.setType(type);
        initToolbar();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs initViews again, which assigns the same listener to each button a second time.
        initViews();
    }


    @Override
    public void refresh() {
    }


    @Override
    public void initToolbar() {
    }

    public static SentencePage getInstance(int type) {
        return new SentencePage(type);
    }

    @Override
    public void initViews() {
        binding.fLevel3.setOnClickListener(this);
        binding.fLevel4.setOnClickListener(this);
        binding.fLevel5.setOnClickListener(this);
        binding.base.setOnClickListener(this);
        binding.juku.setOnClickListener(this);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Every button first needs RECORD_AUDIO. When it is missing the request is made and
        // nothing opens, so the user has to tap again after granting it.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO);
        } else {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                // Level 3 opens without sign-in or membership, with level "B".
                case R.id.f_level3:
                    bundle.putString("level", "B");
                    bundle.putString("title", "Level 3");
                    moveToNextPage(SentenceActivity.class, bundle);
                    break;
                // Level 5 needs a signed-in user whose effectivestate is "1"; a signed-in user
                // without it gets the recharge dialog from Hint. Only this branch writes "D" to
                // the static level.
                case R.id.f_level5:
                    if (App.getApplication().getCurrentUser() == null) {
                        moveToNextPage(LoginActivity.class);
                    } else {
                        if (App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1")) {
                            bundle.putString("level", "D");
                            bundle.putString("title", "Level 5");
                            moveToNextPage(SentenceActivity.class, bundle);
                            level = "D";
                        } else {
                            Hint();
                        }
                    }
                    break;
                // Same checks as Level 5 with level "C", but the static level is left as it was.
                case R.id.f_level4:
                    if (App.getApplication().getCurrentUser() == null) {
                        moveToNextPage(LoginActivity.class);
                    } else {
                        if (App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1")) {
                            bundle.putString("level", "C");
                            bundle.putString("title", "Level 4");
                            moveToNextPage(SentenceActivity.class, bundle);
                        } else {
                            Hint();
                        }
                    }
                    break;
                // Puts "E" in the Bundle, which SentenceListPage maps to the collection endpoint,
                // while the static level is set to "A". A user without membership gets a toast
                // rather than the dialog.
                case R.id.juku:
                    if (App.getApplication().getCurrentUser() == null) {
                        moveToNextPage(LoginActivity.class);
                    } else {
                        if (App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1")) {
                            bundle.putString("level", "E");
                            bundle.putString("title", "我的句库");
                            moveToNextPage(SentenceActivity.class, bundle);
                            level = "A";
                        } else {
                            ToastUtil.showToast("请前往充值中心开通会员.");
                        }
                    }
                    break;
                // Needs sign-in only; membership is not checked.
                case R.id.base:
                    if (App.getApplication().getCurrentUser() == null) {
                        moveToNextPage(LoginActivity.class);
                    } else {
                        bundle.putString("level", "A");
                        bundle.putString("title", "基础入门");
                        moveToNextPage(SentenceActivity.class, bundle);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a dialog without a title that holds the recharge prompt. Cancel only closes it; submit
     * opens RechargeActivity and then closes it.
     */
    private void Hint() {
        final HintDialog dialog = new HintDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setHint("请前往充值中心开通会员？");
        dialog.setClickButton(new HintDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_submit:
                        moveToNextPage(RechargeActivity.class);
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
        // The width is changed after show() to 80% of the display width, cut to an int: a 1080 px
        // display gives 864 px.
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);//设置宽度
        dialog.getWindow().setAttributes(lp);
    }
}
