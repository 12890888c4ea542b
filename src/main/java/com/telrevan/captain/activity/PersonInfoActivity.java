/*
 * Shows the logged-in user's avatar, nickname and integral, with four rows that open other screens
 * and a switch that flips between the day and night themes. The saved theme flag decides both the
 * style applied before inflation and type, which sets the switch and the binding. Profile fields
 * are filled in onResume, so they refresh each time the screen comes back to the front. Back,
 * whether from the toolbar arrow or the system key, opens MainActivity and finishes this screen.
 */
package com.telrevan.captain.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.User;
import com.telrevan.captain.databinding.ActivityPersonInfoBinding;
import com.telrevan.captain.utils.SPHelper;
import com.bumptech.glide.Glide;

/**
 * 个人中心
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPersonInfoBinding binding;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setType(type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (!SPHelper.getTheme(this)) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }
        }
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.llPersonInfo.setOnClickListener(this);
        binding.llStudyPlan.setOnClickListener(this);
        binding.llMessage.setOnClickListener(this);
        binding.llSetting.setOnClickListener(this);
        // The switch state is set before the listener is attached, so setting the initial value
        // does not save the theme or recreate the screen.
        binding.mswitch.setChecked(type == 1);
        binding.mswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPHelper.setTheme(PersonInfoActivity.this, isChecked);
                // The flag must be saved before recreate, because the rebuilt onCreate reads it to
                // choose the theme and the switch state.
                recreate(); //按新主题重建界面
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = App.getApplication().getCurrentUser();
        if (user != null) {
            // An empty headportrait loads the built-in icon_user_tx avatar. A load that fails
            // falls back to the same drawable.
            Glide.with(this).load(user.getData().getHeadportrait().equals("") ? R.drawable.icon_user_tx : user.getData().getHeadportrait()).error(R.drawable.icon_user_tx).dontAnimate().into(binding.ivHead);
            binding.tvName.setText(user.getData().getNickname());
            // Concatenating with "" turns the int integral into text. TextView.setText with a bare
            // int would treat the number as a string resource id.
            binding.tvCount.setText("" + user.getData().getIntegral());
        }
    }

    @Override
    public void initToolbar() {
        binding.tvTitle.setText("个人中心");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onBackPressed() {
        moveToNextPage(MainActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // When no user is logged in, every row except settings opens LoginActivity instead of its
        // own target.
        if (v.getId() != R.id.ll_setting && App.getApplication().getCurrentUser() == null) {
            moveToNextPage(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_person_info:
                moveToNextPage(ModifyPerInfoActivity.class);
                break;
            case R.id.ll_study_plan:
                moveToNextPage(CensusActivity.class);
                break;
            case R.id.ll_message:
                moveToNextPage(MessageListActivity.class);
                break;
            case R.id.ll_setting:
                moveToNextPage(SettingActivity.class);
                break;
        }
    }
}
