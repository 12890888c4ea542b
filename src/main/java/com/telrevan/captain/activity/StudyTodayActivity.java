/*
 * Shows a server-supplied set of study sentences one at a time, with paging, audio playback,
 * hold-to-record voice capture, a collect toggle and collapsible text panels. onCreate applies the
 * saved theme and inflates the binding, then initToolbar creates the player and calls getData,
 * whose success parses the list into mData, renders the sentence at current through initData and
 * then calls getPlan. The index current and the play state isPause are shared by onClick, initData
 * and the Player finish callback, so each navigation path re-renders through initData and resets
 * playback. A 502 reply opens a ServiceDialog whose buttons leave this screen.
 */
package com.telrevan.captain.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.Plan;
import com.telrevan.captain.bean.StudyToday;
import com.telrevan.captain.databinding.ActivityStudyTodayBinding;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.HintDialog;
import com.telrevan.captain.utils.MediaHelper;
import com.telrevan.captain.utils.Player;
import com.telrevan.captain.utils.RecorderUtil;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.ServiceDialog;
import com.telrevan.captain.utils.ShareUtils;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.github.lazylibrary.util.ViewAnimationUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.Random;

public class StudyTodayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until the first getData response with code 200; of the click branches, only
     * iv_enshrine checks it for null before use.
     */
    private StudyToday mData;
    private ActivityStudyTodayBinding binding;
    private Player player;
    /**
     * Theme flag: 0 for the day theme, 1 for night, set in onCreate and bound into the layout. The
     * local named type in initToolbar is a different value, read from the intent.
     */
    private int type = 0;
    /**
     * Zero-based index into mData.getData(); the screen shows it as position + 1.
     */
    private int current = 0;
    /**
     * Play state used by onClick and initData: 2 means the current sentence's audio has not been
     * loaded yet, 0 means playing, 1 means paused.
     */
    private static int isPause = 2;
    private RecorderUtil recorder;
    private int mode = 0;   //0单次播放  1循环播放
    /**
     * Seconds counted by waitTimer while the record button is held, shown in tvTime.
     */
    private int time = 0;
    /**
     * Learned-to-total ratio text filled in by getPlan.
     */
    private String count;
    private Plan plan;
    /**
     * Runs when the player finishes: it restores the play icon and sets isPause to 2, so the next
     * tap reloads a URL. In loop mode it moves to the next sentence and renders it; with 10
     * sentences, finishing at index 3 moves to 4, while finishing at index 9 only shows a toast.
     */
    Player.FinshNotice notice = new Player.FinshNotice() {
        @Override
        public void finish() {
            Glide.with(StudyTodayActivity.this).load(R.mipmap.start_icon).into(binding.ivPlay);
            isPause = 2;
            if (mode == 1) {
                if (current == mData.getData().size() - 1) {
                    ToastUtil.showToast("循环播放完毕.");
                } else {
                    current = current + 1;
                    initData(current);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before the layout is inflated, or the views would not pick up
        // the theme's attributes.
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityStudyTodayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setType(type);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (!SPHelper.getTheme(this)) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }
        }
        // initToolbar comes first because it creates the player and starts the first network load.
        initToolbar();
        initViews();

    }

    @Override
    public void initViews() {
        binding.china.setOnClickListener(this);
        binding.english.setOnClickListener(this);
        binding.comment.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);
        binding.ivEnshrine.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.voice.setOnClickListener(this);
        // Press-and-hold recording. Down resets the counter, shows the playback button, starts the
        // timer and records under a 12-character random name; up or cancel stops both. Returning
        // true consumes the down event, which is what lets this view receive the later up or
        // cancel.
        binding.ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = 0;
                        binding.voice.setVisibility(View.VISIBLE);
                        waitTimer.start();
                        //开始录音
                        recorder = new RecorderUtil(getRandomString(12));
                        recorder.startRecording();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        waitTimer.cancel();
                        recorder.stopRecording();
                        break;
                }
                return true;
            }
        });

        // Night-theme-only background and divider changes.
        if(type==1){
            binding.bg.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.bottom.setBackgroundColor(getResources().getColor(R.color.color_n_study));
            binding.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initToolbar() {
        Bundle bundle = getIntent().getExtras();
        // Local type from the intent extras chooses the title: 1 gives the study title, anything
        // else gives the review title.
        int type = bundle.getInt("type");
        // The player is given a SeekBar created in code that is not added to this layout.
        player = new Player(new SeekBar(this));
        player.setNotice(notice);
        TextView title = findViewById(R.id.tv_title);
        title.setText(type == 1 ? "今日学习" : "复习");
        // The first load always sends state "0"; the next-group dialog later sends "1".
        getData(type, "0");
    }

    @Override
    public void refresh() {

    }

    /**
     * 810000 ms total at 1000 ms per tick, so at most about 810 ticks. time counts ticks from zero
     * instead of reading millisUntilFinished. onFinish does nothing, so the counter simply stops.
     */
    CountDownTimer waitTimer = new CountDownTimer(810000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            time = time + 1;
            binding.tvTime.setText(time + "'");
            binding.tvTime.setClickable(false);
        }

        @Override
        public void onFinish() {
        }
    };


    /**
     * Posts the user token and status as the state field; the type argument is not sent. On code
     * 200 it replaces mData and renders whatever index current holds, so callers set current
     * first, as the next-group path does with 0.
     */
    private void getData(int type, String status) {
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("state", status);
        Post("http://m.captain-app.example:8080/CaptainEnglish/sentenceController/GetSentenceEntityList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("请稍等...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                ToastUtil.showToast("获取失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                if (object.getIntValue("code") == 200) {
                    mData = JSON.parseObject(responseString, StudyToday.class);
                    initData(current);
                    // The hint and bottom bar stay hidden until a list has loaded.
                    binding.tvErrorHint.setVisibility(View.VISIBLE);
                    binding.bottom.setVisibility(View.VISIBLE);
                    SharedPreferencesUtils.setParam(StudyTodayActivity.this, "status", "0");
                    // The plan request is chained here, so it runs only after a successful
                    // sentence load.
                    getPlan();
                } else if (object.getString("code").equals("502")) {

                    final ServiceDialog serviceDialog = new ServiceDialog(StudyTodayActivity.this);
                    serviceDialog.setClickButton(new ServiceDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int id = view.getId();
                            switch (id) {
                                case R.id.iv_cha:
                                    serviceDialog.dismiss();
                                    break;
                                case R.id.census:
                                    serviceDialog.dismiss();
                                    moveToNextPage(CensusActivity.class);
                                    finish();
                                    break;
                                case R.id.to_home:
                                    serviceDialog.dismiss();
                                    finish();
                                    break;
                                case R.id.new_plan:
                                    serviceDialog.dismiss();
                                    moveToNextPage(CarryPlanActivity.class);
                                    finish();
                                    break;
                                // Shares a link carrying the user token and finishes at once
                                // without waiting for the result, so the listener's toasts arrive
                                // after this screen has closed.
                                case R.id.share:
                                    ToastUtil.showToast("开始分享...");
                                    ShareUtils.WeixinShare(
                                            StudyTodayActivity.this,
                                            "一起来参与PEPEC900句吧！",
                                            "http://m.captain-app.example:8080/CaptainEnglish/learn.html?token=" + App.getApplication().getCurrentUser().getData().getToken(),
                                            listener);
                                    finish();
                                    break;
                            }
                        }
                    });
                    serviceDialog.show();
                } else {
                    // Any other code shows the server's msg text.
                    ToastUtil.showToast(object.getString("msg"));
                }
            }
        });
    }

    private void initData(int position) {
        // Resetting to 2 makes the next play tap load this sentence's voice URL instead of
        // resuming the previous sentence's audio.
        isPause = 2;
        // A collection state of "1" shows the filled like icon; any other value shows the empty
        // one.
        Glide.with(context).load(mData.getData().get(position).getCollectionstate().equals("1") ? R.mipmap.sel_like : R.mipmap.unsel_like).into(binding.ivEnshrine);
        binding.tvCurrent.setText("" + (position + 1));
        binding.tvEnglish.setText(mData.getData().get(position).getEnglish());
        binding.tvChina.setText(mData.getData().get(position).getChinese());
        binding.tvCode.setText("关键词：" + mData.getData().get(position).getKeyword());
        binding.tvDifficulty.setText("难点：" + mData.getData().get(position).getDifficulty());
        binding.tvError.setText(mData.getData().get(position).getErrorword());
        binding.tvError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvAnalysis.setText("解析：" + mData.getData().get(position).getAnalysis());
        // For position 0 of a 20-item list this shows "1 / 20", and tvCurrent shows "1".
        binding.tvNum.setText((position + 1) + " / " + mData.getData().size());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_last:
                // Backward paging stops at index 0 with a toast.
                if (current == 0) {
                    ToastUtil.showToast("当前为第一条句子.");
                } else {
                    current = current - 1;
                    initData(current);
                }
                break;
            case R.id.iv_play:
                // player.play() runs in every state. From 2 the voice URL is loaded first and the
                // state becomes 0. From 0 the player is paused and the state becomes 1. From 1
                // MediaHelper.start() resumes and the state returns to 0.
                if (isPause == 2) player.playUrl(mData.getData().get(current).getVoice());
                player.play();
                if (isPause == 2) {
                    Glide.with(this).load(R.mipmap.icon_stop).into(binding.ivPlay);
                    isPause = 0;
                } else if (isPause == 0) {
                    Glide.with(this).load(R.mipmap.start_icon).into(binding.ivPlay);
                    player.pause();
                    isPause = 1;
                } else if (isPause == 1) {
                    Glide.with(this).load(R.mipmap.icon_stop).into(binding.ivPlay);
                    MediaHelper.start();
                    isPause = 0;
                }
                break;
            case R.id.iv_next:
                // At the last index, paging forward asks whether to start the next group.
                // Confirming resets current to 0 and requests state "1"; otherwise current
                // advances by one.
                if (current == mData.getData().size() - 1) {
                    final HintDialog dialog = new HintDialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setHint("是否开始下一组的学习？");
                    dialog.setClickButton(new HintDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_submit:
                                    current = 0;
                                    getData(type, "1");
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                    dialog.show();
                    WindowManager windowManager = getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    // The dialog's width is set to 80% of the display width after show; on a
                    // 1080-pixel-wide display that is 864.
                    lp.width = (int) (display.getWidth() * 0.8);
                    dialog.getWindow().setAttributes(lp);
                } else {
                    current = current + 1;
                    initData(current);
                }
                break;
            case R.id.voice:
                // Replays the file from the latest RecorderUtil created by the record button.
                player.playFile(recorder.getFilePath());
                break;
            case R.id.iv_enshrine:
                // Collecting is only attempted once a list has loaded.
                if (mData != null) {
                    SetCollection(current);
                }
                break;
            case R.id.english:
                // The three panel toggles work the same way: if the text view is shown it fades
                // out and the arrow switches to icon_top, otherwise it fades in and the arrow
                // switches to icon_drop.
                if (binding.tvEnglish.isShown()) {
                    ViewAnimationUtils.goneViewByAlpha(binding.tvEnglish, 100);
                    binding.ivEnglish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                } else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvEnglish);
                    binding.ivEnglish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.china:
                if (binding.tvChina.isShown()) {
                    ViewAnimationUtils.goneViewByAlpha(binding.tvChina, 100);
                    binding.ivChina.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                } else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvChina);
                    binding.ivChina.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.comment:
                if (binding.tvComment.isShown()) {
                    ViewAnimationUtils.goneViewByAlpha(binding.tvComment, 100);
                    binding.ivComment.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                } else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvComment);
                    binding.ivComment.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.tv_error:
                // An empty error-word audio URL shows a toast and leaves the switch without
                // playing.
                if (mData.getData().get(current).getErrorwordvoice().equals("")) {
                    ToastUtil.showToast("音频播放错误.");
                    break;
                }
                player.playUrl(mData.getData().get(current).getErrorwordvoice());
                break;

        }
    }

    /**
     * 收藏或取消收藏
     */
    private void SetCollection(final int position) {
        // Sends the token and the sentence id. On code 200 the icon is chosen from the state
        // before toggling, then the state is flipped: a state of "0" shows sel_like and becomes
        // "1". Because the position is captured as final, paging away while the request is in
        // flight still updates the sentence that was tapped.
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("sid", mData.getData().get(position).getSid());
        Post("http://m.captain-app.example:8080/CaptainEnglish/sentenceController/SetCollectionEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                if (JSON.parseObject(responseString).getIntValue("code") == 200) {
                    Glide.with(context).load(mData.getData().get(position).getCollectionstate().equals("0") ? R.mipmap.sel_like : R.mipmap.unsel_like).into(binding.ivEnshrine);
                    mData.getData().get(position).setCollectionstate(mData.getData().get(position).getCollectionstate().equals("0") ? "1" : "0");
                }
            }
        });
    }

    /**
     * Share result callbacks; each outcome except start shows a toast.
     */
    UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast(StudyTodayActivity.this, "分享成功.");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(StudyTodayActivity.this, "分享失败.");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(StudyTodayActivity.this, "分享取消.");
        }
    };

    /**
     * Builds a random string from a 62-character alphabet. nextInt(62) returns 0 to 61, which
     * covers every index of that alphabet, so any character can be picked. The result names the
     * RecorderUtil recording.
     */
    public String getRandomString(int length) {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Stops playback, cancels the timer so no tick writes to views after destruction, and
        // stops the recorder if one was ever created.
        super.onDestroy();
        player.pause();
        player.stop();
        waitTimer.cancel();
        if (recorder != null) {
            recorder.stopRecording();
        }
    }

    /**
     * Fetched only when a current user exists. On code "200" the plan is parsed and count is set
     * from DateUtil.div of the learned and total numbers with 2 as the last argument. Both numbers
     * are parsed with Double.parseDouble, which throws NumberFormatException on text that is not
     * numeric.
     */
    private void getPlan() {

        if (null != App.getApplication().getCurrentUser()) {
            RequestParams params = new RequestParams();
            params.add("token", App.getApplication().getCurrentUser().getData().getToken());
            Post("http://m.captain-app.example:8080/CaptainEnglish/sentenceController/GetLearningplanEntity", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    waitDialog.dismiss();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    waitDialog.dismiss();
                    if (JSON.parseObject(responseString).getString("code").equals("200")) {
                        plan = JSON.parseObject(responseString, Plan.class);
                        count = DateUtil.div(
                                Double.parseDouble(plan.getData().getLearnedNumber()),
                                Double.parseDouble(plan.getData().getLearnTotalNumber()), 2) + "";
                    }
                }
            });
        }
    }
}
