/*
 * Covers the study-plan flow against the Host backend: the home panels, making a plan, today's
 * study and review screens, statistics, and daily sign-in with sharing. Server state is set up
 * directly. member() logs in, makes the user a member, optionally posts a level-B plan, and logs
 * in again so the stored user reflects that state. learnGroup() sends the request a study screen
 * sends to fetch the plan's next group, and some tests change Backend's account objects in place
 * before a screen reads them. Screens open through open(), which records each controller for
 * teardown. click() idles the looper and returns the intent the click started, or null.
 */
package com.telrevan.captain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.suke.widget.SwitchButton;
import com.telrevan.captain.activity.CarryPlanActivity;
import com.telrevan.captain.activity.CensusActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.PersonInfoActivity;
import com.telrevan.captain.activity.ReStudyTodayActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.activity.ShareActivity;
import com.telrevan.captain.activity.StudyTodayActivity;
import com.telrevan.captain.utils.RecorderUtil;
import com.telrevan.captain.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static com.telrevan.captain.Host.field;
import static com.telrevan.captain.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

    /**
     * Base of the voice files the backend serves; a clip's name is the sentence id plus ".mp3",
     * and the error word's clip adds "e", so B2 gives "B2.mp3" and "B2e.mp3".
     */
    private static final String VOICE = "http://api.example:8080/CaptainEnglish/files/voice/";
    /**
     * Controllers opened by this test; tearDown pauses, stops and destroys each of them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private StudyTodayActivity study(int type) {
        Intent intent = new Intent().putExtra("type", type);
        // Type 1 opens StudyTodayActivity and any other value opens ReStudyTodayActivity; both are
        // returned as StudyTodayActivity, so the review screen must be a subclass of it.
        return type == 1 ? open(StudyTodayActivity.class, intent) : open(ReStudyTodayActivity.class, intent);
    }

    /** Logs in as a member; with a plan of level 3 (6 sentences) made on the server when asked. */
    private static void member(boolean plan) throws Exception {
        Host.login();
        Host.makeMember();
        if (plan) {
            Host.post("sentenceController/AddLearningplanEntity", "token", App.getApplication().getCurrentUser().getData().getToken(),
                    "levelname", "B", "sort", "0");
        }
        // Logging in again reloads the stored user after membership and the plan exist, so screens
        // and MainActivity's auto-login see them.
        Host.login();
    }

    /** Serves the plan's next group from the server, as a study screen would. */
    private static void learnGroup(String state) throws Exception {
        // Each call moves the plan on by one group of three on the server; with six sentences, one
        // call makes home show "50.0".
        Host.post("sentenceController/GetSentenceEntityList", "token", App.getApplication().getCurrentUser().getData().getToken(), "state", state);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started intent consumes it, so the caller gets null when the click
        // started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The home tab once the plan's percentage and the auto-login have come from the server. */
    private MainActivity home(String progress) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The view is returned only once the progress text matches and every pending server reply
        // has arrived, so no late reply changes it during the asserts.
        Host.waitFor(() -> text(main, R.id.progress).equals(progress));
        Host.awaitAnswers();
        return main;
    }

    private static MediaPlayer player(StudyTodayActivity a) throws Exception {
        // The study screen's MediaPlayer sits inside its player wrapper and is reached through two
        // reflective field reads.
        return (MediaPlayer) field(field(a, "player"), "mediaPlayer");
    }

    @Test
    public void homeShowsTheSecondPanelUntilAMemberHasAPlan() throws Exception {
        // Logged out, the second panel shows, and carry plan, sign and the member centre each
        // start LoginActivity.
        MainActivity main = open(MainActivity.class, null);
        assertEquals(View.VISIBLE, visibility(main, R.id.second));
        assertEquals(LoginActivity.class.getName(), started(click(main, R.id.btn_carry_plan)));
        assertEquals(LoginActivity.class.getName(), started(click(main, R.id.sign)));
        assertEquals(LoginActivity.class.getName(), started(click(main, R.id.container)));
        // not a member: the member centre opens recharge, and so does the recharge hint's confirm
        Host.login();
        main = open(MainActivity.class, null);
        assertEquals(View.VISIBLE, visibility(main, R.id.second));
        assertEquals(RechargeActivity.class.getName(), started(click(main, R.id.container)));
        // A logged-in non-member's carry-plan tap starts nothing; the hint dialog's confirm starts
        // RechargeActivity and closes the dialog.
        assertNull(click(main, R.id.btn_carry_plan));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请前往充值中心开通会员？", text(hint, R.id.tv_hint));
        hint.findViewById(R.id.tv_submit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
        assertFalse(hint.isShowing());
        // a member without a plan makes one
        member(false);
        main = open(MainActivity.class, null);
        assertEquals(View.VISIBLE, visibility(main, R.id.second));
        assertEquals(CarryPlanActivity.class.getName(), started(click(main, R.id.btn_carry_plan)));
    }

    @Test
    public void homeWithAPlanShowsDaysAndProgressAndOpensItsScreens() throws Exception {
        member(true);
        // A fresh plan shows "0.0", swaps the second panel for the start panel and counts day 1.
        MainActivity main = home("0.0");
        assertEquals(View.VISIBLE, visibility(main, R.id.start));
        assertEquals(View.GONE, visibility(main, R.id.second));
        assertEquals("1", text(main, R.id.tv_count));
        // With nothing learned yet, review starts nothing and shows a toast instead.
        assertNull(click(main, R.id.btn_re_study));
        assertEquals("暂无复习内容", ShadowToast.getTextOfLatestToast());
        Intent study = click(main, R.id.btn_study);
        assertEquals(StudyTodayActivity.class.getName(), started(study));
        // Today's study passes type 1; the census, progress, sign and user areas each open their
        // screen.
        assertEquals(1, study.getIntExtra("type", 0));
        assertEquals(CensusActivity.class.getName(), started(click(main, R.id.f_census)));
        assertEquals(CensusActivity.class.getName(), started(click(main, R.id.progress_container)));
        assertEquals(ShareActivity.class.getName(), started(click(main, R.id.sign)));
        assertEquals(PersonInfoActivity.class.getName(), started(click(main, R.id.container_user)));
    }

    @Test
    public void homePercentageIsLearnedOverTotalRoundedToTwoPlaces() throws Exception {
        member(true);
        // One group of three learned out of six gives 50.0, and review is now offered with type 2.
        learnGroup("0");
        MainActivity main = home("50.0");
        Intent review = click(main, R.id.btn_re_study);
        assertEquals(ReStudyTodayActivity.class.getName(), started(review));
        assertEquals(2, review.getIntExtra("type", 0));
        Backend.Plan plan = Backend.user(Host.MOBILE).plan;
        // The plan object is edited in place: 2 learned out of 3 remaining ids gives 66.666…,
        // shown as "66.67".
        plan.learned = 2;
        plan.sids = plan.sids.subList(0, 3);
        home("66.67");
        // at 100 % today's study offers a new plan instead
        plan.learned = 3;
        main = home("100.0");
        assertNull(click(main, R.id.btn_study));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前学习计划已完成，是否开始新的学习计划？", text(dialog, R.id.tv_hint));
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals(CarryPlanActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void carryPlanMakesAPlanThatHomeShows() throws Exception {
        member(false);
        CarryPlanActivity a = open(CarryPlanActivity.class, null);
        // Submit checks the level first and the order second, giving one toast for each that is
        // missing.
        click(a, R.id.btn_submit);
        assertEquals("请选择学习等级.", ShadowToast.getTextOfLatestToast());
        click(a, R.id.level_4);
        click(a, R.id.btn_submit);
        assertEquals("请选择学习顺序.", ShadowToast.getTextOfLatestToast());
        // level_4 maps to level "C", and tv_daoxu puts the last sentence first, so the plan starts
        // at C6.
        click(a, R.id.tv_daoxu);
        click(a, R.id.btn_submit);
        Host.waitForToast("计划制定成功.");
        assertTrue(a.isFinishing());
        Backend.Plan plan = Backend.user(Host.MOBILE).plan;
        assertEquals("C", plan.levelname);
        assertEquals("C6", plan.sids.get(0));
        // On success the screen finishes and the stored user data shows learningplanState "1".
        assertTrue(SharedPreferencesUtils.getParam(a, "data", "").toString().contains("\"learningplanState\":\"1\""));
        MainActivity main = home("0.0");
        assertEquals(View.VISIBLE, visibility(main, R.id.start));
    }

    @Test
    public void studyTodayWalksTheGroupPlaysRecordsAndCollects() throws Exception {
        member(true);
        // The third level-B sentence, B3, loses its error-word voice, so tapping its error word
        // later gives the playback-error toast.
        Backend.data().getJSONObject("sentences").getJSONArray("B").getJSONObject(2).put("errorwordvoice", "");
        StudyTodayActivity a = study(1);
        // Opening today's study fetches the first group, shown as "1 / 3".
        Host.waitFor(() -> text(a, R.id.tv_num).equals("1 / 3"));
        assertEquals("今日学习", text(a, R.id.tv_title));
        assertEquals("Request taxi clearance to runway two seven.", text(a, R.id.tv_english));
        click(a, R.id.iv_last);
        assertEquals("当前为第一条句子.", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_next);
        assertEquals("2 / 3", text(a, R.id.tv_num));
        // play and pause; play again resumes there, and after the clip's end it starts over
        click(a, R.id.iv_play);
        assertTrue(player(a).isPlaying());
        assertEquals(DataSource.toDataSource(VOICE + "B2.mp3"), shadowOf(player(a)).getDataSource());
        // Seeking to 300 ms before the pause checks that play resumes at or after the paused
        // position.
        player(a).seekTo(300);
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.iv_play);
        assertFalse(player(a).isPlaying());
        int paused = player(a).getCurrentPosition();
        click(a, R.id.iv_play);
        assertTrue(player(a).isPlaying());
        assertTrue(paused >= 300 && player(a).getCurrentPosition() >= paused);
        // One idle second lets the clip end; the next play starts it over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(player(a).isPlaying());
        click(a, R.id.iv_play);
        assertTrue(player(a).isPlaying());
        click(a, R.id.iv_play);
        // hold to record, then replay the recording
        View record = a.findViewById(R.id.iv_record);
        long now = SystemClock.uptimeMillis();
        // Held for 1.5 s, the count ticks at 0 s and 1 s, so the bar reads "2'".
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // ticks at 0 s and 1 s
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, visibility(a, R.id.voice));
        assertEquals("2'", text(a, R.id.tvTime));
        click(a, R.id.voice);
        // Replaying the recording sets the player's source to the recorder's file path.
        String recording = ((RecorderUtil) field(a, "recorder")).getFilePath();
        assertEquals(DataSource.toDataSource(recording), shadowOf(player(a)).getDataSource());
        // collect and un-collect
        click(a, R.id.iv_enshrine);
        Host.waitFor(() -> Backend.user(Host.MOBILE).collection.contains("B2"));
        click(a, R.id.iv_enshrine);
        Host.waitFor(() -> Backend.user(Host.MOBILE).collection.isEmpty());
        // hide and show English, Chinese and the comment
        for (int[] ids : new int[][]{{R.id.english, R.id.tv_english}, {R.id.china, R.id.tv_china}, {R.id.comment, R.id.tv_comment}}) {
            click(a, ids[0]);
            // Each hide and show is given one second before its visibility is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, visibility(a, ids[1]));
            click(a, ids[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, visibility(a, ids[1]));
        }
        // the error word's voice, and the toast for one without a voice
        click(a, R.id.tv_error);
        // The error word of B2 plays its "e" clip; B3's empty voice gives the error toast.
        assertEquals(DataSource.toDataSource(VOICE + "B2e.mp3"), shadowOf(player(a)).getDataSource());
        click(a, R.id.iv_next);
        click(a, R.id.tv_error);
        assertEquals("音频播放错误.", ShadowToast.getTextOfLatestToast());
        // past the last sentence: the next group from the server
        assertNull(click(a, R.id.iv_next));
        Dialog next = ShadowDialog.getLatestDialog();
        assertEquals("是否开始下一组的学习？", text(next, R.id.tv_hint));
        next.findViewById(R.id.tv_submit).performClick();
        Host.waitFor(() -> text(a, R.id.tv_english).equals("Say again your last transmission."));
        assertEquals("1 / 3", text(a, R.id.tv_num));
        assertEquals(6, Backend.user(Host.MOBILE).plan.learned);
    }

    @Test
    public void reviewShowsTheCurrentGroupWithoutAdvancingThePlan() throws Exception {
        member(true);
        StudyTodayActivity today = study(1);
        Host.waitFor(() -> text(today, R.id.tv_num).equals("1 / 3"));
        // Opening today's study already moves learned to 3.
        assertEquals(3, Backend.user(Host.MOBILE).plan.learned);
        StudyTodayActivity review = study(2);
        Host.waitFor(() -> text(review, R.id.tv_num).equals("1 / 3"));
        assertEquals("复习", text(review, R.id.tv_title));
        assertEquals("Request taxi clearance to runway two seven.", text(review, R.id.tv_english));
        // Review shows that same group from its first sentence and leaves learned at 3.
        assertEquals(3, Backend.user(Host.MOBILE).plan.learned);
    }

    /** Today's study at the plan's last group, asked for the next one: the finished-plan dialog. */
    private Dialog finishedPlan() throws Exception {
        StudyTodayActivity a = study(1);
        // With six already learned, this screen shows the group starting "Say again your last
        // transmission."; two presses of next reach its third sentence, and the third press asks
        // for the next group.
        Host.waitFor(() -> text(a, R.id.tv_english).equals("Say again your last transmission."));
        click(a, R.id.iv_next);
        click(a, R.id.iv_next);
        click(a, R.id.iv_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // No group is left, so confirming brings up the finished-plan dialog, recognised by its
        // new_plan view.
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.new_plan) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void afterTheLastGroupTheFinishedPlanDialogOffersItsWays() throws Exception {
        member(true);
        learnGroup("0");
        learnGroup("1");
        Dialog done = finishedPlan();
        StudyTodayActivity a = (StudyTodayActivity) opened.get(0).get();
        // The close cross dismisses the dialog without finishing the screen.
        done.findViewById(R.id.iv_cha).performClick();
        assertFalse(done.isShowing());
        assertFalse(a.isFinishing());
        int[] ways = {R.id.census, R.id.new_plan, R.id.to_home, R.id.share};
        Class<?>[] next = {CensusActivity.class, CarryPlanActivity.class, null, null};
        for (int i = 0; i < ways.length; i++) {
            // Each pass opens a new study screen, takes one way out and checks that the screen
            // finishes; census and new plan start their screens, while home and share start none.
            finishedPlan().findViewById(ways[i]).performClick();
            Activity screen = opened.get(opened.size() - 1).get();
            assertTrue(screen.isFinishing());
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(next[i] == null ? null : next[i].getName(), started == null ? null : started(started));
        }
        // The share way leaves the share-failure toast.
        assertEquals("分享失败.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void censusShowsThePieAndTheDailyLineForSevenDaysOrAll() throws Exception {
        member(true);
        learnGroup("0");
        Backend.Account account = Backend.user(Host.MOBILE);
        // The plan started nine days ago with five sentences then, so the line runs ten days: 5 on
        // the first day and 3, today's group, on the last.
        account.plan.learntime = LocalDate.now().minusDays(9).toString();
        account.daily.put(LocalDate.now().minusDays(9).toString(), 5);
        CensusActivity a = open(CensusActivity.class, null);
        PieChart pie = a.findViewById(R.id.mPieChart);
        Host.waitFor(() -> pie.getData() != null);
        List<PieEntry> slices = pie.getData().getDataSet().getEntries();
        // Three of six learned splits the pie 50 / 50.
        assertEquals(50f, slices.get(0).getValue(), 0);
        assertEquals(50f, slices.get(1).getValue(), 0);
        LineChartView line = a.findViewById(R.id.chart);
        List<PointValue> days = line.getLineChartData().getLines().get(0).getValues();
        assertEquals(10, days.size());
        assertEquals(5f, days.get(0).getY(), 0);
        assertEquals(3f, days.get(9).getY(), 0);
        assertEquals(View.VISIBLE, visibility(a, R.id.tv_month));
        SwitchButton button = a.findViewById(R.id.switch_button);
        // The switch shows the last seven days with the week label, and a second toggle returns to
        // all ten days and hides that label.
        button.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, line.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(View.VISIBLE, visibility(a, R.id.tv_week));
        button.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, line.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(View.GONE, visibility(a, R.id.tv_week));
    }

    @Test
    public void shareSignsInOnceADayAndShowsTheStudy() throws Exception {
        member(true);
        learnGroup("0");
        MainActivity main = home("50.0");
        Intent sign = click(main, R.id.sign);
        ShareActivity a = open(ShareActivity.class, sign);
        // The first open of the day signs in, adding 1 point both on the server and to the app's
        // current user.
        Host.waitForToast("签到成功！");
        assertEquals(1, Backend.user(Host.MOBILE).integral);
        assertEquals("1", App.getApplication().getCurrentUser().getData().getIntegral());
        assertEquals("机长", text(a, R.id.tv_name));
        assertEquals("1天", text(a, R.id.tv_day));
        // The screen shows one study day and the 3 sentences learned.
        assertEquals("3句", text(a, R.id.tv_num));
        click(a, R.id.btn_share);
        assertEquals("分享失败.", ShadowToast.getTextOfLatestToast());
        // A second open on the same day reports the earlier sign-in and adds no points.
        ShareActivity again = open(ShareActivity.class, sign);
        Host.waitForToast("今天已签到");
        assertEquals(1, Backend.user(Host.MOBILE).integral);
        // The back arrow starts MainActivity.
        assertEquals(MainActivity.class.getName(), started(click(again, R.id.iv_back)));
    }
}
