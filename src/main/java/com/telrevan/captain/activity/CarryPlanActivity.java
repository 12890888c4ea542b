/*
 * Lets the user pick a study level and an order, then posts both with the user's token to the plan
 * endpoint. A single click handler serves all seven views. Level and order taps set levelname or
 * sort, and mark highlights the tapped view within its group of three. The submit button checks
 * that both values were chosen before it calls submit. On a 200 code, the in-memory user is
 * flagged as having a plan and saved to preferences, and then the screen closes.
 */
package com.telrevan.captain.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.databinding.ActivityCarryPlanBinding;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 制定学习计划
 */
public class CarryPlanActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCarryPlanBinding binding;
    /**
     * 0 for the day theme and 1 for night. It is set in onCreate and passed to the binding so that
     * the layout can style itself.
     */
    private int type = 0;
    /**
     * An empty string means no choice has been made yet, and the submit branch tests for exactly
     * that. The level_3, level_4 and level_5 buttons set this to "B", "C" and "D".
     */
    private String levelname = "";
    private String sort = "";   //0顺序 1倒序 2随机

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before the layout is inflated, because views take their
        // styling from the theme at inflation. A false flag from SPHelper gives the day theme.
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityCarryPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setType(type);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
        // bar colour. The saved theme flag is read again here instead of using type.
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
        binding.level3.setOnClickListener(this);
        binding.level4.setOnClickListener(this);
        binding.level5.setOnClickListener(this);
        binding.tvShunxu.setOnClickListener(this);
        binding.tvDaoxu.setOnClickListener(this);
        binding.tvSuiji.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {
        binding.tvTitle.setText("制定计划");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onClick(View v) {
        // For example, tapping level_4 sets levelname to "C" and passes only the three level views
        // to mark, so the order choice and its highlight stay as they were.
        switch (v.getId()) {
            case R.id.level_3:
                levelname = "B";
                mark(v, binding.level3, binding.level4, binding.level5);
                break;
            case R.id.level_4:
                levelname = "C";
                mark(v, binding.level3, binding.level4, binding.level5);
                break;
            case R.id.level_5:
                levelname = "D";
                mark(v, binding.level3, binding.level4, binding.level5);
                break;
            case R.id.tv_shunxu:
                sort = "0";
                mark(v, binding.tvShunxu, binding.tvDaoxu, binding.tvSuiji);
                break;
            case R.id.tv_daoxu:
                sort = "1";
                mark(v, binding.tvShunxu, binding.tvDaoxu, binding.tvSuiji);
                break;
            case R.id.tv_suiji:
                sort = "2";
                mark(v, binding.tvShunxu, binding.tvDaoxu, binding.tvSuiji);
                break;
            case R.id.btn_submit:
                // The level is checked before the order, so when neither has been chosen only the
                // level prompt appears.
                if (levelname.equals("")) {
                    ToastUtil.showToast("请选择学习等级.");
                } else if (sort.equals("")) {
                    ToastUtil.showToast("请选择学习顺序.");
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * 标记一组选项中选中的一项
     */
    private void mark(View selected, TextView... group) {
        // Each view in the group is compared by reference with the tapped view. Only that view
        // gets the selected state and the plan_range_sel background, and the rest are reset to
        // plan_range_nor. A view outside the group would reset all of them.
        for (TextView view : group) {
            view.setSelected(view == selected);
            view.setBackgroundResource(view == selected ? R.drawable.plan_range_sel : R.drawable.plan_range_nor);
        }
    }

    private void submit() {
        RequestParams params = new RequestParams();
        // Requires a logged-in user, because the token is read through getCurrentUser without a
        // null check.
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("levelname", levelname);
        params.add("sort", sort);
        // The request goes through the shared client in BaseActivity. onStart shows the wait
        // dialog, and both the failure and the success callbacks dismiss it first.
        Post("http://api.example:8080/CaptainEnglish/sentenceController/AddLearningplanEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("请稍等...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("提交失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                // The body is parsed as a generic JSON object only to read code and msg. Any code
                // other than 200 shows the server's msg as a toast and keeps the screen open.
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") == 200) {
                    // The in-memory user is updated first, so the JSON copy then written under the
                    // "data" preference key already carries learningplanState "1".
                    App.getApplication().getCurrentUser().getData().setLearningplanState("1");
                    SharedPreferencesUtils.setParam(CarryPlanActivity.this, "data", JSON.toJSONString(App.getApplication().getCurrentUser()));
                    ToastUtil.showToast("计划制定成功.");
                    finish();
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }
        });
    }
}
