/*
 * Hosts a two-tab screen, a sentence list and a sentence detail page, with a bottom bar that plays
 * sentence audio and records the user's voice. Playback state lives in static fields here and in
 * SentenceListPage's static current index, sentence data, dataBean and adapter, so the click
 * handlers, the static completion listener and the fragments all read and change the same values.
 * Each play step clears every item's play flag, marks the current one, hands its voice to
 * MediaHelper with onCompletionListener and posts a MessageEvent. The completion listener then
 * picks the next index by mode, so playback chains from one sentence to the next. Holding the
 * record button on the detail tab records to a randomly named file and runs a seconds counter.
 */
package com.telrevan.captain.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.NotificationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.bean.MessageEvent;
import com.telrevan.captain.databinding.ActivitySentenceBinding;
import com.telrevan.captain.fragment.SentenceDetailPage;
import com.telrevan.captain.fragment.SentenceListPage;
import com.telrevan.captain.utils.L;
import com.telrevan.captain.utils.MediaHelper;
import com.telrevan.captain.utils.NotificationBroadcastReceiver;
import com.telrevan.captain.utils.Player;
import com.telrevan.captain.utils.RecorderUtil;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.telrevan.captain.utils.ViewPagerFragmentAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SentenceActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Static so the static onCompletionListener can reach the views; it is replaced each time
     * onCreate inflates a new layout.
     */
    static ActivitySentenceBinding binding;
    List<String> titleList = new ArrayList<>();
    List<BaseFragment> fragmentList = new ArrayList<>();
    ViewPagerFragmentAdapter adapter;
    TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Repeat mode: 0 replays the same sentence, 1 stops at the last one, 2 wraps to the first, 3
     * picks at random. It is static and reset to 1 in onDestroy.
     */
    private static int mode = 1;
    /**
     * Index of the selected tab, where 0 is the list. Recording is ignored while it is 0.
     */
    private int position;
    private RecorderUtil recorder;
    private Player player;
    private int type = 0;//主题
    private static int isPause = 2; //是否播放  0是播放 1是暂停   2什么都没有
    /**
     * 1 while the list tab is shown, 2 for the detail tab. On the detail tab a finished sentence
     * does not advance.
     */
    private static int page = 1;
    /**
     * Seconds counted by waitTimer during one recording, shown in tvTime.
     */
    private int time = 0;
    /**
     * Request code passed to requestPermissions for the microphone permission.
     */
    private int RECORD_AUDIO = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme has to be set before the layout is inflated so the views pick up its
        // attributes. type records the choice, 0 for day and 1 for night.
        if (!SPHelper.getTheme(this))
        {
            this.setTheme(R.style.AppTheme);
            type = 0;

        }
        else
        {
            this.setTheme(R.style.AppThemeNight);
            type = 1;
        }
        // initToolbar runs before initViews because it fills the static level that initData passes
        // to the list page.
        binding = ActivitySentenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
        binding.setType(type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            if (!SPHelper.getTheme(this))
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            else
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
        }
        // Registered last, once the views exist, since Event writes to binding. It is unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews()
    {
        if (type == 1)
        {
            binding.bottom.setBackgroundColor(getResources().getColor(R.color.color_n_study));
            binding.line.setVisibility(View.VISIBLE);
        }
        mTabLayout = (TabLayout) $(R.id.mTabLayout);
        mViewPager = (ViewPager) $(R.id.mViewPager);
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // A limit of 10 keeps both pages alive while switching, so the list page's static state is
        // not torn down.
        mViewPager.setOffscreenPageLimit(10);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // position and page both follow the tab, so the touch handler and the completion
                // listener see which page is shown.
                position = tab.getPosition();
                if (position == 0)
                {
                    binding.tvList.setTextColor(getResources().getColor(R.color.color_orange));
                    binding.tvDetail.setTextColor(getResources().getColor(R.color.color_txt));
                    binding.vStatusOne.setVisibility(View.VISIBLE);
                    binding.vStatusTwo.setVisibility(View.INVISIBLE);
                    page = 1;
                    binding.ivRecord.setImageDrawable(getResources().getDrawable(R.drawable.recording_icon));
                }
                else
                {
                    binding.tvList.setTextColor(getResources().getColor(R.color.color_txt));
                    binding.tvDetail.setTextColor(getResources().getColor(R.color.color_orange));
                    binding.vStatusOne.setVisibility(View.INVISIBLE);
                    binding.vStatusTwo.setVisibility(View.VISIBLE);
                    page = 2;
                    binding.ivRecord.setImageDrawable(getResources().getDrawable(R.drawable.sel_recording_icon));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // Push-to-talk. Returning true consumes ACTION_DOWN, which is what makes the view receive
        // the matching ACTION_UP. When permission is missing it is requested and false is
        // returned, so nothing is recorded on that press.
        binding.ivRecord.setOnTouchListener(new View.OnTouchListener()
        {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (ContextCompat.checkSelfPermission(SentenceActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO);
                else
                {
                    // Stops playback of an earlier recording on every touch event while permission
                    // is granted, before any new recording starts.
                    player.stop();
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            if (position != 0)
                            {
                                time = 0;
                                binding.voice.setVisibility(View.VISIBLE);
                                waitTimer.start();
                                // Each press creates a new recorder with a 12-character random
                                // name, so a new recording does not reuse the previous file name.
                                // The voice view is shown in the same step, so by the time it can
                                // be tapped, recorder has been assigned.
                                recorder = new RecorderUtil(getRandomString(12));
                                recorder.startRecording();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (position != 0)
                            {
                                waitTimer.cancel();
                                // Stops the recorder created on the matching ACTION_DOWN. Both
                                // branches check position != 0, so a press that starts on the
                                // detail tab is stopped there.
                                recorder.stopRecording();
                            }
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        // Built after the touch listener is attached. The listener only runs on later touches, so
        // player exists by then.
        player = new Player(new SeekBar(this));
        binding.voice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Plays the last recording only when the recorder reports a non-empty path.
                if (recorder.getFilePath() != null && !recorder.getFilePath().equals(""))
                    player.playFile(recorder.getFilePath());
            }
        });
        binding.ivMode.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.tabList.setOnClickListener(this);
        binding.tabDetail.setOnClickListener(this);
        initData();
    }

    /**
     * Picks length characters, each drawn independently from the 62-character pool. nextInt(62)
     * returns 0 to 61, which covers every index of str, so a call with 12 returns a 12-character
     * name.
     */
    public String getRandomString(int length)
    {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++)
        {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    private static String level;

    /**
     * Builds the two pages in tab order. Each fragment gets its title under "item" and its index
     * under "id" in a Bundle, then the adapter is told to refresh.
     */
    private void initData()
    {
        titleList.add("列表");
        titleList.add("详情");
        // The list page receives type for its colours and level read from the launching intent.
        fragmentList.add(SentenceListPage.getInstance(type, level));
        fragmentList.add(SentenceDetailPage.getInstance(type));
        for (int i = 0; i < 2; i++)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", titleList.get(i));
            bundle.putInt("id", i);
            fragmentList.get(i).setArguments(bundle);
            titleList.add("" + i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it touches views. Every MessageEvent makes the bottom bar
     * visible. The message "100" also switches the play button to the stop icon and sets the
     * previous-button icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent)
    {
        binding.bottom.setVisibility(View.VISIBLE);

        if (messageEvent.getMessage().equals("100"))
        {
            Glide.with(this).load(R.drawable.previous_icon).into(binding.ivLast);
            Glide.with(this).load(R.mipmap.icon_stop).into(binding.ivPlay);
        }
    }

    /**
     * Asks for the microphone up front, then reads "level" and "title" from the launch extras.
     * Both default to an empty string when the key is absent.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initToolbar()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO);
        Bundle bundle = getIntent().getExtras();
        level = bundle.getString("level", "");
        String titleText = bundle.getString("title", "");
        TextView title = findViewById(R.id.tv_title);
        title.setText(titleText);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Two seconds after the screen leaves the foreground, a notification is posted unless the
     * activity has been destroyed in the meantime. isDestroyed needs API 17, hence the TargetApi
     * mark.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run()
            {
                if (!isDestroyed())
                    showNotification();
            }
        }, 2000);
    }

    /**
     * Posts notification id 1, so a second post replaces the first instead of stacking.
     */
    private void showNotification()
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker("pepe900 正在运行中...");
        builder.setContentTitle("pepe900");
        builder.setContentText("pepe900 正在运行中...");
        builder.setNumber(2);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.icon_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
        Intent intent = new Intent(this, SentenceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);

        // Tapping the notification sends a broadcast with the action "notification_clicked" to
        // NotificationBroadcastReceiver, carrying the theme type under the key "124".
        Intent intentClick = new Intent(this, NotificationBroadcastReceiver.class);
        intentClick.setAction("notification_clicked");
        intentClick.putExtra("124", type);
        // FLAG_ONE_SHOT means this PendingIntent can be sent only once. The notification also
        // cancels itself on tap through setAutoCancel.
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(this, 0, intentClick, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntentClick);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setSound(Uri.EMPTY);
        //使用builder.build()构建出Notification对象
        Notification notification = builder.build();
        manager.notify(1, notification);
    }

    @Override
    public void refresh()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Static state outlives this activity, so the mode is reset to 1, the play state to 2 and
        // the page to the list for the next one. MediaHelper is released so playback stops.
        mode = 1;
        isPause = 2;
        page = 1;
        MediaHelper.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static so MediaHelper can hold it across sentences. It reads and writes only static state:
     * binding, mContext, page, mode, isPause and level.
     */
    public static MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            // On the detail tab a finished sentence just shows the start icon and marks playback
            // paused, so the next play press restarts the same sentence.
            if (page == 2)
            {
                isPause = 1;
                Glide.with(mContext).load(R.mipmap.start_icon).into(binding.ivPlay);
            }
            else
            {
                // With mode 0, current is left as it is, so the same sentence is played again.
                if (mode != 0)
                {
                    if (mode == 3)
                    {
                        Random random = new Random();
                        int next;
                        // Draws again until the index differs from current, so a random step never
                        // replays the sentence that just finished, unless it is the only one.
                        do
                        {
                            next = random.nextInt(SentenceListPage.sentence.getData().size());
                        }
                        while (next == SentenceListPage.current && SentenceListPage.sentence.getData().size() > 1);
                        SentenceListPage.current = next;
                    }
                    else if (mode == 2)
                    {
                        // Wraps around the list. For example, with 5 sentences and current 4, 4 +
                        // 1 equals 5, so current becomes 0.
                        if ((SentenceListPage.current + 1) == SentenceListPage.sentence.getData().size())
                            SentenceListPage.current = 0;
                        else
                            SentenceListPage.current++;
                    }
                    else
                    {
                        L.e("sentence", SentenceListPage.current + "------" + SentenceListPage.sentence.getData().size());
                        // Mode 1 stops at the end. With 5 sentences and current 4, the toast is
                        // shown and the method returns before anything is replayed or saved.
                        if ((SentenceListPage.current + 1) == SentenceListPage.sentence.getData().size())
                        {
                            ToastUtil.showToast("当前为最后一条句子.");
                            return;
                        }
                        else
                            SentenceListPage.current++;
                    }

                }
                // Clears every play flag, then sets one on current, so exactly one row is marked
                // as playing when the adapter refreshes.
                for (int i = 0; i < SentenceListPage.sentence.getData().size(); i++)
                {
                    SentenceListPage.sentence.getData().get(i).setPlay(0);
                }
                SentenceListPage.sentence.getData().get(SentenceListPage.current).setPlay(1);
                SentenceListPage.dataBean = SentenceListPage.sentence.getData().get(SentenceListPage.current);
                // Passing this listener again keeps the chain going: each finished sentence
                // triggers the choice of the next one.
                MediaHelper.playSound(SentenceListPage.sentence.getData().get(SentenceListPage.current).getVoice(), this);
                SentenceListPage.sentenceListAdapter.notifyDataSetChanged();
                // An empty message tells subscribers, including Event here, that the current
                // sentence changed.
                EventBus.getDefault().post(new MessageEvent(""));
                // Only automatic advances save the current sentence's English text and the level
                // to shared preferences.
                SharedPreferencesUtils.setParam(mContext, "english", SentenceListPage.sentence.getData().get(SentenceListPage.current).getEnglish());
                SharedPreferencesUtils.setParam(mContext, "english_level", level);
            }
        }
    };

    /**
     * Ticks every 1000 ms while the record button is held, and ACTION_UP cancels it. Each tick
     * adds one to time, so after three ticks tvTime reads 3'.
     */
    CountDownTimer waitTimer = new CountDownTimer(810000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            time = time + 1;
            binding.tvTime.setText(time + "\'");
            binding.tvTime.setClickable(false);
        }

        @Override
        public void onFinish()
        {

        }
    };

    /**
     * Tab labels switch the pager, which then fires onTabSelected. The mode, play, next and
     * previous buttons change the shared playback state.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tab_list:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab_detail:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.iv_mode:
                // Steps through the modes in the order 1, 0, 2, 3 and back to 1. For example, mode
                // 1 becomes 0 and gets the cycle_icon_1 icon.
                mode = (mode == 1) ? 0 : (mode == 0) ? 2 : (mode == 2) ? 3 : 1;
                Glide.with(this).load(mode == 0 ? R.mipmap.cycle_icon_1 : mode == 1 ? R.mipmap.cycle_icon :
                        mode == 2 ? R.mipmap.shunxu : mode == 3 ? R.mipmap.suiji : R.mipmap.cycle_icon).into(binding.ivMode);
                break;
            case R.id.iv_play:
                // isPause 2 (nothing played yet) and 1 (paused) both fall through to start the
                // current sentence with playSound. Only 0 (playing) pauses and returns early.
                if (isPause == 2)
                {
                    Glide.with(this).load(R.mipmap.icon_stop).into(binding.ivPlay);
                    isPause = 0;
                }
                else if (isPause == 0)
                {
                    Glide.with(this).load(R.mipmap.start_icon).into(binding.ivPlay);
                    MediaHelper.pause();
                    isPause = 1;
                    return;
                }
                else if (isPause == 1)
                {
                    Glide.with(this).load(R.mipmap.icon_stop).into(binding.ivPlay);
                    isPause = 0;
                }
                // Same play sequence as the completion listener: one flag set, dataBean updated,
                // sound started with the shared listener, list refreshed and an event posted.
                for (int i = 0; i < SentenceListPage.sentence.getData().size(); i++)
                {
                    SentenceListPage.sentence.getData().get(i).setPlay(0);
                }
                SentenceListPage.sentence.getData().get(SentenceListPage.current).setPlay(1);
                SentenceListPage.dataBean = SentenceListPage.sentence.getData().get(SentenceListPage.current);
                MediaHelper.playSound(SentenceListPage.sentence.getData().get(SentenceListPage.current).getVoice(), onCompletionListener);
                SentenceListPage.sentenceListAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(""));
                Glide.with(this).load(R.drawable.previous_icon).into(binding.ivLast);
                break;
            case R.id.iv_next:
                Glide.with(this).load(R.drawable.previous_icon).into(binding.ivLast);
                // Next does not wrap in any mode. At the last index it shows a toast and returns
                // without touching the flags or playback.
                if ((SentenceListPage.current + 1) == SentenceListPage.sentence.getData().size())
                {
                    ToastUtil.showToast("当前为最后一条句子.");
                    return;
                }
                else
                    SentenceListPage.current++;
                for (int i = 0; i < SentenceListPage.sentence.getData().size(); i++)
                {
                    SentenceListPage.sentence.getData().get(i).setPlay(0);
                }
                SentenceListPage.sentence.getData().get(SentenceListPage.current).setPlay(1);
                SentenceListPage.dataBean = SentenceListPage.sentence.getData().get(SentenceListPage.current);
                MediaHelper.playSound(SentenceListPage.sentence.getData().get(SentenceListPage.current).getVoice(), onCompletionListener);
                SentenceListPage.sentenceListAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(""));
                break;
            case R.id.iv_last:
                // At index 0 a toast is shown and the previous button gets the icon_last_n image
                // instead of moving.
                if (SentenceListPage.current == 0)
                {
                    ToastUtil.showToast("当前为第一条句子.");
                    Glide.with(this).load(R.drawable.icon_last_n).into(binding.ivLast);
                    return;
                }
                Glide.with(this).load(R.drawable.previous_icon).into(binding.ivLast);
                // Steps back one sentence, then runs the same play sequence as next, plus a "start
                // playing" toast.
                SentenceListPage.current--;
                for (int i = 0; i < SentenceListPage.sentence.getData().size(); i++)
                {
                    SentenceListPage.sentence.getData().get(i).setPlay(0);
                }
                SentenceListPage.sentence.getData().get(SentenceListPage.current).setPlay(1);
                ToastUtil.showToast("开始播放.");
                SentenceListPage.dataBean = SentenceListPage.sentence.getData().get(SentenceListPage.current);
                MediaHelper.playSound(SentenceListPage.sentence.getData().get(SentenceListPage.current).getVoice(), onCompletionListener);
                SentenceListPage.sentenceListAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(""));
                break;
        }
    }
}
