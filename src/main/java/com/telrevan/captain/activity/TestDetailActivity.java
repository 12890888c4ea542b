/*
 * Runs a timed spoken-answer test: it fetches the sentences for the test type passed in the
 * intent, then for each sentence plays its voice, pauses, plays a bundled prompt sound, pauses
 * again and records the user's answer under a countdown. The player's finish callback drives this
 * cycle, using promptPlaying to tell which sound just ended, and the handler inserts the
 * STEP_DELAY pauses between steps. Each answer's local file path is written back into the shared
 * TestDetail, either when the countdown runs out or when the user presses next. After the last
 * sentence, or on a confirmed early exit, the whole object is sent as a JSON string to
 * TestFinishActivity.
 */
package com.telrevan.captain.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.KeyEvent;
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
import com.telrevan.captain.bean.TestDetail;
import com.telrevan.captain.databinding.ActivityTestDetailBinding;
import com.telrevan.captain.utils.HintDialog;
import com.telrevan.captain.utils.L;
import com.telrevan.captain.utils.Player;
import com.telrevan.captain.utils.RecorderUtil;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestDetailActivity extends BaseActivity {
    private ActivityTestDetailBinding binding;
    private Player player;
    /**
     * 0 for the normal theme and 1 for the night theme; it is passed to the layout binding.
     */
    private int type = 0;
    private Handler handler;
    /**
     * Stays null until the test request succeeds, and both back handlers use that to choose
     * between closing at once and asking for confirmation.
     */
    private TestDetail testDetail;
    private RecorderUtil recorder;

    /**
     * Pause in milliseconds before the first sentence plays and after each sound before the next
     * step starts.
     */
    private int STEP_DELAY = 2000;
    /**
     * Zero-based index of the sentence being played or answered; the on-screen counter shows it
     * one-based.
     */
    private int currentPosition = 0;
    /**
     * False while a sentence's own voice plays and true while the prompt sound plays; the finish
     * callback reads and flips it to pick the next step.
     */
    private boolean promptPlaying = false;
    /**
     * Collects answer paths in the order they are saved; only the TestDetail items, not this list,
     * go into the bundle for the results page.
     */
    private List<String> filePath = new ArrayList<>();
    /**
     * Request code for the microphone permission prompt.
     */
    private int RECORD_AUDIO = 1000;
    /**
     * Seconds shown while idle; tvTime reading exactly this value is how the next button tells
     * that no answer countdown has started for the current sentence.
     */
    private int Countdown = 30;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated so the inflated views use it.
        if (!SPHelper.getTheme(this)) {//普通模式
            setTheme(R.style.AppTheme);
            type = 0;

        } else {//夜间模式
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityTestDetailBinding.inflate(getLayoutInflater());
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
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        // The permission is requested without waiting for the result, so the test flow continues
        // whether or not it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO);
        }

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown first so its onFinish cannot also save this answer and
                // advance a second time.
                waitTimer.cancel();
                L.e("currentPosition", currentPosition + "-----------");
                if (currentPosition + 1 == testDetail.getData().size()) {
                    // If tvTime still shows the idle value, recording has not begun for this
                    // sentence, so an empty path is stored instead of a file.
                    if (recorder != null && !binding.tvTime.getText().toString().trim().equals("" + Countdown)) {
                        recorder.stopRecording();
                        filePath.add(recorder.getFilePath());
                        testDetail.getData().get(currentPosition).setLocationVoice(recorder.getFilePath());
                    } else {
                        filePath.add("");
                        testDetail.getData().get(currentPosition).setLocationVoice("");
                    }
                    Bundle bundle = new Bundle();
                    // The result is passed as a JSON string and parsed back into TestDetail by the
                    // results screen.
                    bundle.putSerializable("data", JSON.toJSONString(testDetail));
                    moveToNextPage(TestFinishActivity.class, bundle);
                    finish();
                } else {
                    if (recorder != null) {
                        recorder.stopRecording();
                    }
                    // Same idle-value check as the last-sentence branch: an untouched countdown
                    // means there is no answer to keep.
                    if (binding.tvTime.getText().toString().trim().equals("" + Countdown)) {
                        testDetail.getData().get(currentPosition).setLocationVoice("");
                    } else {
                        filePath.add(recorder.getFilePath());
                        testDetail.getData().get(currentPosition).setLocationVoice(recorder.getFilePath());
                    }
                    currentPosition = currentPosition + 1;
                    // Playback of the next sentence starts at once, and the counter text and timer
                    // view are reset so the idle-value check holds for it.
                    initData(currentPosition);
                    binding.tvTime.setText("" + Countdown);
                    binding.mTime.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }



    @Override
    public void initToolbar() {
        // Created here because the player callback and the network callback both schedule delayed
        // steps on it.
        handler = new Handler();
        // The player gets a SeekBar that is not attached to any layout.
        player = new Player(new SeekBar(this));
        player.setNotice(notice);
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testDetail != null) {
                    Hint();
                } else {
                    finish();
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            String name = bundle.getString("name");
            // Kept app-wide so the results screen's "once more" button can restart this screen
            // with the same type and name.
            App.getApplication().setBundle(bundle);
            title.setText(name);
            getData(type);
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Example cycle: a sentence's voice ends with promptPlaying false, so after the delay the flag
     * becomes true and the prompt plays; when the prompt ends the flag is true, so the countdown
     * and recorder start and the flag goes back to false for the next sentence.
     */
    Player.FinshNotice notice = new Player.FinshNotice() {
        @Override
        public void finish() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (promptPlaying) {
                        waitTimer.start();
                        // Each answer file gets a random 12-character name, so answers to
                        // different sentences are kept apart.
                        recorder = new RecorderUtil(getRandomString(12));
                        recorder.startRecording();
                        promptPlaying = false;
                        binding.mTime.setVisibility(View.VISIBLE);
                    } else {
                        promptPlaying = true;
                        PlayMusic(1);
                    }
                }
            }, STEP_DELAY);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        waitTimer.cancel();
        // Removing every pending callback keeps a delayed step from starting playback or recording
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.stopRecording();
        }
    }

    /**
     * 模拟测试
     *
     * @param type
     */
    private void getData(String type) {
        RequestParams params = new RequestParams();
        // Without a logged-in user the request sends "0" as the token.
        params.add("token", App.getApplication().getCurrentUser() == null ? "0" : App.getApplication().getCurrentUser().getData().getToken());
        params.add("type", type);
        Post("http://m.app.example:8080/CaptainEnglish/sentenceController/AnalogueTest", params, new TextHttpResponseHandler() {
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
                // Success is judged by the code field in the response body, not by the HTTP
                // status.
                if (object.getIntValue("code") == 200) {
                    testDetail = JSON.parseObject(responseString, TestDetail.class);
                    // Before the test starts currentPosition is 0, so a ten-sentence test shows
                    // "1/10".
                    binding.tvNum.setText(currentPosition + 1 + "/" + testDetail.getData().size());
                    ToastUtil.showToast("请准备,马上开始测试.");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPosition = 0;
                            initData(testDetail.getData().size());
                        }
                    }, STEP_DELAY);
                    // The next button appears only after data has loaded, because its handler
                    // reads testDetail.
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                    binding.tvHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * With promptPlaying true it plays the bundled pe.mp3 whatever the position; otherwise it
     * streams the voice URL of the sentence at that position.
     */
    private void PlayMusic(int position) {
        if (null != testDetail) {
            if (promptPlaying) {
                AssetManager assetManager = getAssets();
                try {
                    AssetFileDescriptor fileDescriptor = assetManager.openFd("pe.mp3");
                    player.playDataSource(fileDescriptor);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (null != testDetail) {
                    player.playUrl(testDetail.getData().get(position).getVoice());
                }
            }
        }

    }

    /**
     * 初始化数据
     */
    private void initData(int size) {
        // The counter comes from currentPosition, not the argument: at position 2 of 10 it shows
        // "3/10" before that sentence's voice plays.
        binding.tvNum.setText(currentPosition + 1 + "/" + testDetail.getData().size());
        PlayMusic(currentPosition);
    }

    /**
     * 生成随机字符串
     *
     * @param length 要生成的字符串的长度
     * @return string 生成的字符串
     */

    public String getRandomString(int length) {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // The alphabet has 62 characters and nextInt(62) returns 0 to 61, so every index is
            // valid.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 倒计时
     */
    CountDownTimer waitTimer = new CountDownTimer(31000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // One is subtracted from the whole seconds left: with 15400 ms remaining, 15400 / 1000
            // = 15 and the display shows 14.
            binding.tvTime.setText("" + (int) ((millisUntilFinished / 1000) - 1));
            binding.tvTime.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the idle value so the next sentence starts from the untouched state.
            binding.tvTime.setText("" + Countdown);
            // A timeout does what the next button does, except that a recording always exists
            // here: save this answer, then either open the results or move on.
            if (currentPosition + 1 == testDetail.getData().size()) {
                recorder.stopRecording();
                filePath.add(recorder.getFilePath());
                testDetail.getData().get(currentPosition).setLocationVoice(recorder.getFilePath());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", JSON.toJSONString(testDetail));
                moveToNextPage(TestFinishActivity.class, bundle);
                finish();
            } else {
                recorder.stopRecording();
                filePath.add(recorder.getFilePath());
                testDetail.getData().get(currentPosition).setLocationVoice(recorder.getFilePath());
                currentPosition = currentPosition + 1;
                // The timer view stays hidden until the next answer recording starts.
                binding.mTime.setVisibility(View.GONE);
                initData(currentPosition);
            }
        }

    };

    /**
     * 提示
     */
    private void Hint() {
        final HintDialog dialog = new HintDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setHint("请确认是否退出\n本次模拟测验？");
        dialog.setClickButton(new HintDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    // Confirming opens the results with the answers saved so far; sentences not
                    // reached carry no local recording path.
                    case R.id.tv_submit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", JSON.toJSONString(testDetail));
                        moveToNextPage(TestFinishActivity.class, bundle);
                        finish();
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the display width, so a 1080 px wide display gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key gets the same confirmation as the toolbar arrow, and returning true
            // keeps the default back handling from also running.
            case KeyEvent.KEYCODE_BACK:
                if (testDetail != null) {
                    Hint();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
