/*
 * Robolectric tests drive the mock test flow: the main screen's test entries, a test run in
 * TestDetailActivity, and the TestFinishActivity screen it opens. A media info provider set in
 * setUp logs every DataSource the app prepares into played, so tests can check what sounded and in
 * what order. open starts a test the way the entry list does and waits until its sentences or an
 * empty hint show. untilRecording then advances the main looper until the recording timer appears.
 * Countdowns are driven by idling the main looper for whole seconds.
 */
package com.telrevan.captain;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.activity.TestDetailActivity;
import com.telrevan.captain.activity.TestFinishActivity;
import com.telrevan.captain.bean.TestDetail;
import com.telrevan.captain.databinding.ItemTestBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {
    /** What the app handed to MediaPlayer, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Every source gets MediaInfo(1000, 0), a 1000 ms clip with no preparation delay, so each
        // clip ends after one second of idled looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @Test
    public void testTabStartsTestsForMembersOnly() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) main.findViewById(R.id.textView2).getParent()).performClick();
        ShadowActivity shadow = shadowOf(main);
        // A guest can open this entry: it starts TestDetailActivity with type "B". The next entry
        // sends a guest to LoginActivity instead.
        main.findViewById(R.id.ll_icao3).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B", next.getStringExtra("type"));
        main.findViewById(R.id.ll_icao4).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        Host.login();
        // A logged-in non-member gets a hint dialog rather than the test. Its submit button opens
        // RechargeActivity and closes the dialog.
        main.findViewById(R.id.ll_my_sentence).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请前往充值中心开通会员？", ((TextView) hint.findViewById(R.id.tv_hint)).getText().toString());
        hint.findViewById(R.id.tv_submit).performClick();
        assertEquals(RechargeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(hint.isShowing());

        Host.makeMember();
        // Once the user is a member, this entry starts the test with type "D".
        main.findViewById(R.id.ll_icao5).performClick();
        assertEquals("D", shadow.getNextStartedActivity().getStringExtra("type"));

        // With RECORD_AUDIO denied, the click starts only the permission request. Nothing else is
        // queued after it, so the test waits for the permission answer.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.ll_icao3).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void testPlaysSentenceThenPromptThenRecords() throws Exception {
        TestDetailActivity test = open("B");
        TextView num = test.findViewById(R.id.tv_num), time = test.findViewById(R.id.tv_time);
        assertEquals("请准备,马上开始测试.", ShadowToast.getTextOfLatestToast());
        // The counter shows the current sentence over the total, and this test has five sentences.
        assertEquals("1/5", num.getText().toString());
        untilRecording(test);
        // When recording starts, exactly two sources have played: the sentence's voice, then the
        // prompt.
        assertEquals(2, played.size());
        // tv_time counts down once per second, so ten idled seconds take it from left to left -
        // 10.
        int left = Integer.parseInt(time.getText().toString());
        idle(10);
        assertEquals(left - 10, Integer.parseInt(time.getText().toString()));
        // Next during recording ends that sentence and moves the counter on.
        test.findViewById(R.id.btn_next).performClick();
        assertEquals("2/5", num.getText().toString());
        untilRecording(test);
        idle(31); // the countdown's end moves on
        assertEquals("3/5", num.getText().toString());
        test.findViewById(R.id.btn_next).performClick(); // before recording: none
        assertEquals("4/5", num.getText().toString());
        test.findViewById(R.id.btn_next).performClick();
        test.findViewById(R.id.btn_next).performClick(); // the last, left unrecorded, ends the test

        // Ending the test finishes this screen and starts TestFinishActivity. The sentences travel
        // as JSON in the "data" extra, which fastjson reads back here.
        assertTrue(test.isFinishing());
        Intent finish = shadowOf(test).getNextStartedActivity();
        assertEquals(TestFinishActivity.class.getName(), finish.getComponent().getClassName());
        List<TestDetail.DataBean> data = JSON.parseObject(finish.getStringExtra("data"), TestDetail.class).getData();
        // played holds a pair for each sentence that reached recording: index 2i is sentence i's
        // voice and 2i+1 is the prompt. For example, sentence 1 takes played[2] and played[3].
        for (int i = 0; i < 2; i++) { // each sentence, then the prompt
            assertEquals(DataSource.toDataSource(data.get(i).getVoice()), played.get(2 * i));
            assertNotEquals(DataSource.toDataSource(data.get(i).getVoice()), played.get(2 * i + 1));
        }
        // Only the two sentences that were recording when they ended keep a recording path. The
        // three skipped ones stay "".
        assertNotEquals("", data.get(0).getLocationVoice());
        assertNotEquals("", data.get(1).getLocationVoice());
        for (int i = 2; i < 5; i++) {
            assertEquals("", data.get(i).getLocationVoice());
        }
    }

    @Test
    public void finishScreenReplaysCollectsAndRunsOnceMore() throws Exception {
        Host.login();
        Host.makeMember();
        // Type "A" builds the test from the user's collection, so the ids added here make a
        // two-sentence test.
        Backend.user(Host.MOBILE).collection.add("A1");
        Backend.user(Host.MOBILE).collection.add("A2");
        TestDetailActivity test = open("A");
        untilRecording(test);
        // After three seconds of recording, the first Next keeps that recording. The second Next
        // ends the test with the second sentence unrecorded.
        idle(3);
        test.findViewById(R.id.btn_next).performClick();
        test.findViewById(R.id.btn_next).performClick();
        TestFinishActivity finish = Robolectric.buildActivity(TestFinishActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        List<TestDetail.DataBean> data = JSON.parseObject(finish.getIntent().getStringExtra("data"), TestDetail.class).getData();
        RecyclerView list = finish.findViewById(R.id.test_recycler);
        View recorded = list.getChildAt(0), silent = list.getChildAt(1);
        // The recorded row and the silent row format their lengths differently, so each string is
        // checked exactly as shown.
        assertEquals("1'", ((TextView) recorded.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("0 '", ((TextView) silent.findViewById(R.id.tv_time)).getText().toString());
        // Rows are numbered from 1, so the second row shows "2". The value is read through its
        // data binding.
        assertEquals("2", ((ItemTestBinding) DataBindingUtil.findBinding(silent)).tvNum.getText().toString());

        // Tapping the English text replays the sentence, and local_play plays the recording. Each
        // shows up as the newest entry in played.
        recorded.findViewById(R.id.tv_english).performClick();
        assertEquals(DataSource.toDataSource(data.get(0).getVoice()), played.get(played.size() - 1));
        recorded.findViewById(R.id.local_play).performClick();
        assertEquals(DataSource.toDataSource(data.get(0).getLocationVoice()), played.get(played.size() - 1));
        silent.findViewById(R.id.local_play).performClick();
        assertEquals("该句子暂无录音", ShadowToast.getTextOfLatestToast());

        // The sentence was already collected, so the collect icon removes it on the server once
        // the success toast shows.
        recorded.findViewById(R.id.iv_collect).performClick();
        Host.waitForToast("操作成功.");
        assertFalse(Backend.user(Host.MOBILE).collection.contains(data.get(0).getSid()));

        // Once more starts a new test of the same type and closes the finish screen.
        finish.findViewById(R.id.btn_once_more).performClick();
        Intent again = shadowOf(finish).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("A", again.getStringExtra("type"));
        assertTrue(finish.isFinishing());
    }

    @Test
    public void testEndsByCountdownOrBackAndNotOnEmpty() throws Exception {
        Host.login();
        Host.makeMember();
        // With an empty collection the test shows a toast and the hint, and back leaves without
        // asking.
        TestDetailActivity empty = open("A"); // nothing collected
        Host.waitForToast("暂无收藏句子，请先收藏");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_hint).getVisibility());
        empty.findViewById(R.id.iv_back).performClick();
        assertTrue(empty.isFinishing());

        Backend.user(Host.MOBILE).collection.add("A1");
        TestDetailActivity one = open("A");
        untilRecording(one);
        // The countdown ending on the last sentence ends the test, and that sentence's recording
        // is kept.
        idle(31); // the only sentence's countdown ends the test with its recording
        assertTrue(one.isFinishing());
        Intent finish = shadowOf(one).getNextStartedActivity();
        assertNotEquals("", JSON.parseObject(finish.getStringExtra("data"), TestDetail.class).getData().get(0).getLocationVoice());

        // The controller is kept so the screen can be destroyed later, after it has finished.
        ActivityController<TestDetailActivity> controller = Robolectric.buildActivity(TestDetailActivity.class, one.getIntent());
        TestDetailActivity left = controller.setup().get();
        Host.waitFor(() -> left.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        untilRecording(left);
        // Back during a test asks first. Confirming ends the test and opens the finish screen.
        left.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue(left.isFinishing());
        assertEquals(TestFinishActivity.class.getName(), shadowOf(left).getNextStartedActivity().getComponent().getClassName());
        // Once the screen is destroyed, idling past the countdown starts nothing, so the timer
        // does not outlive the screen.
        controller.pause().stop().destroy();
        idle(31); // the countdown stops with the test
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    /** Starts a test as TestPage does and waits for its sentences. */
    private static TestDetailActivity open(String type) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("name", "模拟测试");
        bundle.putString("type", type);
        TestDetailActivity test = Robolectric.buildActivity(TestDetailActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // Waiting for either the Next button or the hint lets the same helper serve the
        // empty-collection case.
        Host.waitFor(() -> test.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE
                || test.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        return test;
    }

    /** Lets the sentence and the prompt play until recording starts. */
    private static void untilRecording(TestDetailActivity test) {
        View time = test.findViewById(R.id.mTime);
        // Polls in 100 ms steps at most 100 times, so at most 10 s of looper time. With one-second
        // clips, the sentence and prompt need about 2 s. The assertion after the loop makes a
        // timeout fail instead of carrying on.
        for (int i = 0; i < 100 && time.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, time.getVisibility());
    }

    /**
     * Moves the main looper's clock ahead by whole seconds, running every task that falls due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
