/*
 * Runs the home tab: it replays a saved login, decides in onResume whether to show the
 * study-progress panel (start) or the placeholder panel (second), and routes taps to other
 * screens. A stored login goes through Login, whose success puts the user into App and calls
 * onResume again. onResume calls GetData only for a member whose learning plan state is "1".
 * GetData keeps the fetched plan in the static field plan, and initData writes the day count and
 * progress text. onClick later reads that progress text back to choose between studying, reviewing
 * and offering a new plan.
 */
package com.telrevan.captain.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.activity.CarryPlanActivity;
import com.telrevan.captain.activity.CensusActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.PersonInfoActivity;
import com.telrevan.captain.activity.ReStudyTodayActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.activity.ShareActivity;
import com.telrevan.captain.activity.StudyTodayActivity;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.bean.Plan;
import com.telrevan.captain.bean.User;
import com.telrevan.captain.databinding.PageHomeBinding;
import com.telrevan.captain.utils.ActivityUtil;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.HintDialog;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends BaseFragment implements View.OnClickListener {
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private PageHomeBinding binding;
    private TabLayout mTabLayout;
    /**
     * Layout variant handed to the data binding; the two-argument path also stores it in the
     * arguments bundle, and onCreateView reads it back from there.
     */
    private int type = 0;
    /**
     * Last plan fetched by GetData; static, so it outlives this fragment instance and can be read
     * as HomePage.plan.
     */
    public static Plan plan;

    /**
     * Used when the system recreates the fragment; type then comes only from the arguments bundle.
     */
    public HomePage() {

    }

    @SuppressLint("ValidFragment")
    public HomePage( int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type); //系统重建时由无参构造创建, 从参数找回
        setArguments(args);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments win over the field so a recreated instance gets the same type as the original;
        // with no arguments type stays 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        binding = PageHomeBinding.inflate(inflater, container, false);
        binding.setType(type);
        // Called before the view is returned, so auto-login starts as soon as the layout exists
        // and click listeners are attached once per inflation.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onClick(View v) {
        // Shared by the study and review cases, which put "type" 1 or 2 in it for the next screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.container_user: //人物中心
                moveToNextPage(PersonInfoActivity.class);
                // After opening the profile screen, MainActivity is closed through the app's
                // activity manager.
                ActivityUtil.getAppManager().finishActivity(MainActivity.class);
                break;
            // Not logged in opens login; effectivestate "0" opens recharge; any other state does
            // nothing here.
            case R.id.container:
                if(App.getApplication().getCurrentUser()==null){
                    moveToNextPage(LoginActivity.class);
                }else {
                    if(App.getApplication().getCurrentUser().getData().getEffectivestate().equals("0")){ //未开通会员
                        moveToNextPage(RechargeActivity.class);
                    }
                }
                break;
            case R.id.sign: //签到
                if(App.getApplication().getCurrentUser()==null){
                    moveToNextPage(LoginActivity.class);
                }else {
                    moveToNextPage(ShareActivity.class);
                }
                break;
            case R.id.f_census: //数据统计
                moveToNextPage(CensusActivity.class);
                break;
            case R.id.progress_container: //查看学习计划
                moveToNextPage(CensusActivity.class);
                break;
            case R.id.btn_study: //今日学习
                // The progress text written by initData counts as a finished plan when it contains
                // "100", which offers a new plan instead of today's study.
                if(binding.progress.getText().toString().contains("100")){
                    HintCarryPlan();
                }else {
                    bundle.putInt("type", 1);
                    moveToNextPage(StudyTodayActivity.class, bundle);
                }
                break;
            case R.id.btn_re_study: //复习
                // Progress text exactly "0.0" means nothing has been learned yet, so there is
                // nothing to review.
                if(binding.progress.getText().toString().equals("0.0")){
                    ToastUtil.showToast("暂无复习内容");
                }else {
                    bundle.putInt("type", 2);
                    moveToNextPage(ReStudyTodayActivity.class, bundle);
                }
                break;
            case R.id.btn_carry_plan:
                if(App.getApplication().getCurrentUser()==null){
                    moveToNextPage(LoginActivity.class);
                }else {
                    // Unlike the container case, any state other than "1" (not just "0") counts as
                    // non-member here and shows the recharge prompt.
                    if(!App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1")){
                       Hint();
                    }else {
                        moveToNextPage(CarryPlanActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run in order: logged in, membership state "1", learning plan state "1"; failing
        // any one keeps the placeholder panel visible.
        if(App.getApplication().getCurrentUser()==null){
            binding.start.setVisibility(View.GONE); //未开始学习
            binding.second.setVisibility(View.VISIBLE);
        }else {
            if(!App.getApplication().getCurrentUser().getData().getEffectivestate().equals("1")){ //未开通会员
                binding.start.setVisibility(View.GONE); //未开始学习
                binding.second.setVisibility(View.VISIBLE);
            }else {
                if(!App.getApplication().getCurrentUser().getData().getLearningplanState().equals("1")){
                    binding.start.setVisibility(View.GONE); //未开始学习
                    binding.second.setVisibility(View.VISIBLE);
                }else {
                    binding.start.setVisibility(View.VISIBLE); //开始学习
                    binding.second.setVisibility(View.GONE);
                    // Progress is reloaded on every resume, so values change after returning from
                    // a study screen.
                    GetData();
                }
            }

        }
    }

    @Override
    public void initViews() {
        //自动登录
        if(SharedPreferencesUtils.getParam(context,"status","0").toString().equals("1")){
            String userJson = SharedPreferencesUtils.getParam(context,"data","").toString();
            // The saved "data" preference holds the user as JSON; its token is sent to the server
            // to check that the login is still valid.
            User user = JSON.parseObject(userJson, User.class);
            Login(user.getData().getToken(),user);
        }
        binding.fCensus.setOnClickListener(this);
        binding.btnStudy.setOnClickListener(this);
        binding.containerUser.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        binding.btnReStudy.setOnClickListener(this);
        binding.sign.setOnClickListener(this);
        binding.second.setOnClickListener(this);
        binding.btnCarryPlan.setOnClickListener(this);
        binding.progressContainer.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {

    }
    /**
     * Factory that goes through the one-argument constructor so type lands in the arguments
     * bundle.
     */
    public static HomePage getInstance(int type) {
        return new HomePage(type);
    }
    /**
     * Does nothing without a logged-in user; otherwise sends the user's token and fills the
     * progress panel from the reply.
     */
    private void GetData(){
        if(App.getApplication().getCurrentUser()!=null){
            RequestParams params = new RequestParams();
            params.add("token", App.getApplication().getCurrentUser().getData().getToken());
            Post( "http://api.example:8080/CaptainEnglish/sentenceController/GetLearningplanEntity", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // called before request is started
                    super.onStart();
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A failed request leaves the progress panel as it was.
                    waitDialog.dismiss();
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    waitDialog.dismiss();
                    // The code field is compared as a string here; only "200" leads to parsing the
                    // plan.
                    if(JSON.parseObject(responseString).getString("code").equals("200")){
                        // The static plan is replaced before initData runs, so it holds the new
                        // plan even if initData throws.
                        plan = JSON.parseObject(responseString, Plan.class);
                        // initData can throw on a bad date or a non-numeric count; the error is
                        // printed and the labels keep their old values.
                        try {
                            initData(plan);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }
    private void initData(Plan plan) throws Exception {
        // Days since the plan started, counted inclusively: a learntime of today gives 0 + 1 = 1,
        // yesterday gives 2.
        int day = DateUtil.daysBetween(DateUtil.stringToDate(plan.getData().getLearntime(),"yyyy-MM-dd"),DateUtil.gainCurrentDate())+1;
        binding.tvCount.setText(day+"");
        // Learned and total counts arrive as strings and are parsed to doubles before
        // DateUtil.div, called with 2 as its third argument; onClick compares this text against
        // "100" and "0.0".
        binding.progress.setText(""+ DateUtil.div(Double.parseDouble(plan.getData().getLearnedNumber()),Double.parseDouble(plan.getData().getLearnTotalNumber()),2));
    }

    /**
     * Asks whether to start a new plan once the current one is complete; confirming opens
     * CarryPlanActivity, and either button closes the dialog.
     */
    private void HintCarryPlan(){
        HintDialog dialog = new HintDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setHint("当前学习计划已完成，是否开始新的学习计划？");
        dialog.setClickButton(new HintDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_submit:
                        moveToNextPage(CarryPlanActivity.class);
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Width is set on the dialog's window after show(); for example a 1080-pixel-wide display
        // gives a 864-pixel dialog.
        dialog.show();
        //设置宽度
        WindowManager wm = context.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Same dialog setup as HintCarryPlan, but confirming opens the recharge screen.
     */
    private void Hint(){
        HintDialog dialog = new HintDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setHint("请前往充值中心开通会员？");
        dialog.setClickButton(new HintDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_submit:
                        moveToNextPage(RechargeActivity.class);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
        //设置宽度
        WindowManager wm = context.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Checks a saved token with the server; the passed user is only installed in App when the
     * server answers code 200.
     */
    private void Login(String token , final User user){

        RequestParams params = new RequestParams();
        params.add("token", token);
        Post("http://api.example:8080/CaptainEnglish/sentenceController/ShowByTokenUserinfoEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                waitDialog.dismiss();
                // Here the code is read as an int, unlike the string comparisons in GetData.
                if(JSON.parseObject(responseString).getIntValue("code")==200){
                    App.getApplication().setUser(user);
                    // Re-running onResume after the user is set switches the panels and may start
                    // GetData, without waiting for the fragment to be resumed again.
                    onResume();
                }
            }
        });
    }
}
