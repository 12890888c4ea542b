/*
 * Drives the sentence-practice screens under Robolectric against the backend that Host.start
 * prepares. Each test reaches SentenceActivity the way a user does: it taps a level on
 * MainActivity's Sentence tab and builds a fresh controller from the intent that tap started.
 * Every controller built goes into opened, so back() can close the newest screen and tearDown can
 * close whatever is still open. Playback state is read from the static current and sentence fields
 * of SentenceListPage, and from MediaHelper's private static player by reflection. Time moves only
 * when a test idles the main looper, so clip ends and delayed work happen exactly where a test
 * asks for them.
 */
package com.telrevan.captain;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.activity.SentenceActivity;
import com.telrevan.captain.bean.Sentence;
import com.telrevan.captain.fragment.SentenceListPage;
import com.telrevan.captain.utils.MediaHelper;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.telrevan.captain.Host.field;
import static com.telrevan.captain.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SentenceTest {

    /**
     * Controllers in the order they were built; back() takes from the end, so this list works as a
     * stack of open screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the state Host.start sets; the first
        // test relies on that state being logged out until Host.login is called.
        Host.start();
    }

    @After
    public void tearDown() {
        // Only controllers still in the list are closed here; back() removes and destroys its
        // controller first, so no screen is destroyed twice.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** MainActivity with its Sentence tab shown. */
    private MainActivity sentenceTab() {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked at once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        ((View) c.get().findViewById(R.id.imageView2).getParent()).performClick();
        return c.get();
    }

    /** Taps a level on the tab and returns the screen it started, or null. */
    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Yields null when the tap started no activity, for example when it showed a dialog or a
        // toast; reading the next started intent also consumes it, so each tap's intent is read
        // only once.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the level from the Sentence tab and waits for its list. */
    private SentenceActivity open(int id) throws Exception {
        // The intent that the tab tap started, with its level extra, is the one the new screen is
        // built with.
        ActivityController<SentenceActivity> c = Robolectric.buildActivity(SentenceActivity.class, tap(sentenceTab(), id)).setup();
        opened.add(c);
        RecyclerView list = c.get().findViewById(R.id.sentence_recycler);
        // The list fills from the backend after setup returns, so the screen is handed back only
        // once the adapter reports rows.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return c.get();
    }

    /** Leaves the last opened screen by its back arrow. */
    private void back() {
        // Removed from opened before it is destroyed, so tearDown does not close it a second time.
        ActivityController<?> c = opened.remove(opened.size() - 1);
        // The back arrow is clicked while the activity is still live, so its handler runs before
        // the lifecycle is ended.
        c.get().findViewById(R.id.iv_back).performClick();
        c.pause().stop().destroy();
    }

    /** The list row at this position, scrolled into view. */
    private static View item(SentenceActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.sentence_recycler);
        // A row off screen has no view; scrolling and then idling the looper lays it out, and
        // without that findViewByPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void click(SentenceActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the playing clip (1 s on this host) run to its end. */
    private static void clipEnds() {
        // One second of looper time lets the clip finish on this host, so the completion handler
        // and whatever it triggers run inside this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static MediaPlayer sentencePlayer() throws Exception {
        // The player is a private static field, so it is read by reflection with null as the
        // instance; renaming that field breaks every playback check here.
        Field f = MediaHelper.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(null);
    }

    @Test
    public void openingALevelFollowsLoginAndMembership() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = sentenceTab();
        // logged out: Level 3 opens, the others ask for login
        Intent level3 = tap(main, R.id.f_level3);
        // Logged out, Level 3 is the only level that starts SentenceActivity, and it passes level
        // "B".
        assertEquals(SentenceActivity.class.getName(), level3.getComponent().getClassName());
        assertEquals("B", level3.getStringExtra("level"));
        // Base, Level 4, Level 5 and my collection each start LoginActivity while logged out.
        for (int id : new int[]{R.id.base, R.id.f_level4, R.id.f_level5, R.id.juku}) {
            assertEquals(LoginActivity.class.getName(), tap(main, id).getComponent().getClassName());
        }
        // logged in: basics open; Level 5 gives the recharge hint, my collection a toast
        Host.login();
        // The level extras run A to E: base A, Level 3 B, Level 4 C, Level 5 D, my collection E.
        assertEquals("A", tap(main, R.id.base).getStringExtra("level"));
        // A logged-in non-member's tap on Level 5 starts nothing; the dialog's confirm button then
        // starts RechargeActivity.
        assertNull(tap(main, R.id.f_level5));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(tap(main, R.id.juku));
        assertEquals("请前往充值中心开通会员.", ShadowToast.getTextOfLatestToast());
        // members open every level
        Host.makeMember();
        assertEquals("C", tap(main, R.id.f_level4).getStringExtra("level"));
        assertEquals("D", tap(main, R.id.f_level5).getStringExtra("level"));
        assertEquals("E", tap(main, R.id.juku).getStringExtra("level"));
        // without RECORD_AUDIO the tap asks for it first
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(main, R.id.f_level3).getAction());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void listIsNumberedAndScrollsToTheSavedSentence() throws Exception {
        // Level 3 has six sentences on this backend; rows are zero based and tv_num shows position
        // plus one, so row 1 reads "2".
        SentenceActivity a = open(R.id.f_level3);
        assertEquals("Level 3", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.sentence_recycler);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("2", ((TextView) item(a, 1).findViewById(R.id.tv_num)).getText().toString());
        // With nothing saved, the playing marker is on the first row only.
        assertEquals(View.VISIBLE, item(a, 0).findViewById(R.id.tv_playing).getVisibility());
        assertEquals(View.GONE, item(a, 1).findViewById(R.id.tv_playing).getVisibility());
        // The fourth sentence's English is read while this level's data is loaded, for use after
        // the screen is closed.
        String fourth = SentenceListPage.sentence.getData().get(3).getEnglish();
        back();
        // a saved sentence of the same level is marked on the next visit
        SharedPreferencesUtils.setParam(a, "english", fourth);
        SharedPreferencesUtils.setParam(a, "english_level", "B");
        a = open(R.id.f_level3);
        assertEquals(3, SentenceListPage.current);
        list = a.findViewById(R.id.sentence_recycler);
        assertEquals(5, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        assertEquals(View.GONE, item(a, 0).findViewById(R.id.tv_playing).getVisibility());
        assertEquals(View.VISIBLE, item(a, 3).findViewById(R.id.tv_playing).getVisibility());
    }

    @Test
    public void playbackFollowsTapsAndButtonsAndSavesTheLastSentence() throws Exception {
        SentenceActivity a = open(R.id.f_level3);
        // Tapping a row's text starts playback of that sentence, shows the bottom bar and moves
        // the marker to that row.
        item(a, 2).findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.VISIBLE, item(a, 2).findViewById(R.id.tv_playing).getVisibility());
        assertTrue(sentencePlayer().isPlaying());
        // play/pause toggles
        click(a, R.id.iv_play);
        // The first click's effect is not checked; only that each further click flips the state
        // from there.
        boolean playing = sentencePlayer().isPlaying();
        click(a, R.id.iv_play);
        assertEquals(!playing, sentencePlayer().isPlaying());
        click(a, R.id.iv_play);
        assertEquals(playing, sentencePlayer().isPlaying());
        // next and previous, with their ends
        click(a, R.id.iv_next);
        assertEquals(3, SentenceListPage.current);
        for (int i = 0; i < 4; i++) {
            click(a, R.id.iv_last);
        }
        assertEquals(0, SentenceListPage.current);
        assertEquals("当前为第一条句子.", ShadowToast.getTextOfLatestToast());
        // a clip that ends moves on (in order) and the sentence is saved
        clipEnds();
        assertEquals(1, SentenceListPage.current);
        assertEquals(View.VISIBLE, item(a, 1).findViewById(R.id.tv_playing).getVisibility());
        assertEquals(SentenceListPage.sentence.getData().get(1).getEnglish(), SharedPreferencesUtils.getParam(a, "english", ""));
        assertEquals("B", SharedPreferencesUtils.getParam(a, "english_level", ""));
        // From 1, four presses of next reach 5 and the fifth finds no later sentence, so it shows
        // the last-sentence toast.
        for (int i = 0; i < 5; i++) {
            click(a, R.id.iv_next);
        }
        assertEquals(5, SentenceListPage.current);
        assertEquals("当前为最后一条句子.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modeDecidesWhatPlaysWhenAClipEnds() throws Exception {
        // Each click of iv_mode steps the mode once: in order, repeat one, loop, random, and back
        // to in order.
        SentenceActivity a = open(R.id.f_level3);
        item(a, 4).findViewById(R.id.tv_content).performClick();
        // in order (the start mode) stops at the last
        clipEnds();
        assertEquals(5, SentenceListPage.current);
        clipEnds();
        assertEquals(5, SentenceListPage.current);
        assertEquals("当前为最后一条句子.", ShadowToast.getTextOfLatestToast());
        // repeat one
        click(a, R.id.iv_mode);
        item(a, 2).findViewById(R.id.tv_content).performClick();
        // In repeat-one mode two clip ends leave index 2 in place, with the player started again.
        clipEnds();
        clipEnds();
        assertEquals(2, SentenceListPage.current);
        assertTrue(sentencePlayer().isPlaying());
        // looping wraps from the last to the first
        click(a, R.id.iv_mode);
        // In loop mode the end of row 5 wraps to 0.
        item(a, 5).findViewById(R.id.tv_content).performClick();
        clipEnds();
        assertEquals(0, SentenceListPage.current);
        // random never plays the same one twice in a row
        click(a, R.id.iv_mode);
        // Ten clip ends in random mode each land on an index different from the one before.
        for (int i = 0; i < 10; i++) {
            int before = SentenceListPage.current;
            clipEnds();
            assertNotEquals(before, SentenceListPage.current);
        }
        // the cycle returns to in order
        click(a, R.id.iv_mode);
        item(a, 5).findViewById(R.id.tv_content).performClick();
        clipEnds();
        assertEquals(5, SentenceListPage.current);
    }

    /** Random play over a collection of one sentence plays that one again. */
    @Test
    public void randomOverASingleSentenceRepeatsIt() throws Exception {
        // Logs in, becomes a member and logs in again, so the saved user is already a member when
        // MainActivity logs in by itself.
        Host.login();
        Host.makeMember();
        Host.login();
        // The collection is filled on the server with the single sentence B1, so my collection
        // lists one row.
        Host.post("sentenceController/SetCollectionEntity", "token", App.getApplication().getCurrentUser().getData().getToken(), "sid", "B1");
        SentenceActivity a = open(R.id.juku);
        // Three mode clicks from in order reach random.
        for (int i = 0; i < 3; i++) {
            click(a, R.id.iv_mode);
        }
        item(a, 0).findViewById(R.id.tv_content).performClick();
        clipEnds();
        // With a single sentence, random play replays index 0 and keeps the player running.
        assertEquals(0, SentenceListPage.current);
        assertTrue(sentencePlayer().isPlaying());
    }

    @Test
    public void detailTabShowsTheCurrentSentence() throws Exception {
        // Selecting row 1 before switching tabs makes it the sentence the detail page shows.
        SentenceActivity a = open(R.id.f_level3);
        item(a, 1).findViewById(R.id.tv_content).performClick();
        click(a, R.id.tab_detail);
        Sentence.DataBean s = SentenceListPage.sentence.getData().get(1);
        assertEquals(s.getEnglish(), text(a, R.id.tv_english));
        assertEquals(s.getChinese(), text(a, R.id.tv_china));
        assertEquals("关键词：" + s.getKeyword(), text(a, R.id.tv_code));
        assertEquals("难点：" + s.getDifficulty(), text(a, R.id.tv_difficulty));
        assertEquals(s.getErrorword(), text(a, R.id.tv_error));
        assertEquals("解析：" + s.getAnalysis(), text(a, R.id.tv_analysis));
        // tv_current is one based, so index 1 reads "2".
        assertEquals("2", text(a, R.id.tv_current));
        // a clip ending on the detail tab does not move on
        clipEnds();
        assertEquals(1, SentenceListPage.current);
        // show/hide of the three parts
        int[][] parts = {{R.id.english, R.id.tv_english}, {R.id.china, R.id.tv_china}, {R.id.comment, R.id.tv_comment}};
        for (int[] p : parts) {
            click(a, p[0]);
            // The 300 ms let the hide take effect before GONE is checked; showing the part again
            // is checked straight after the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.GONE, a.findViewById(p[1]).getVisibility());
            click(a, p[0]);
            assertEquals(View.VISIBLE, a.findViewById(p[1]).getVisibility());
        }
        // the error word's voice
        click(a, R.id.tv_error);
        // The detail page is the second fragment, and its player's MediaPlayer is reached through
        // two reflective field reads.
        Object page = a.getSupportFragmentManager().getFragments().get(1);
        MediaPlayer error = (MediaPlayer) field(field(page, "player"), "mediaPlayer");
        assertTrue(error.isPlaying());
        assertEquals(DataSource.toDataSource(s.getErrorwordvoice()), shadowOf(error).getDataSource());
        // logged out, the heart collects nothing (as in the list)
        click(a, R.id.iv_enshrine);
        assertTrue(Backend.user(Host.MOBILE).collection.isEmpty());
    }

    /** Closing the screen takes it and its pages off the event bus. */
    @Test
    public void closingTheScreenTakesItsPagesOffTheBus() throws Exception {
        SentenceActivity a = open(R.id.f_level3);
        // The pages are captured while the screen is still open.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        back();
        assertFalse(EventBus.getDefault().isRegistered(a));
        for (Fragment page : pages) {
            assertFalse(EventBus.getDefault().isRegistered(page));
        }
    }

    /** Recreated by the system, the pages keep their level and night theme. */
    @Test
    public void recreatedScreenKeepsLevelAndTheme() throws Exception {
        // Night theme is saved before opening, so the recreated pages start with it.
        SPHelper.setTheme(RuntimeEnvironment.getApplication(), true);
        open(R.id.f_level3);
        // Recreating the newest controller stands for a restart by the system, and the list must
        // reload all six rows afterwards.
        SentenceActivity a = (SentenceActivity) opened.get(opened.size() - 1).recreate().get();
        RecyclerView list = a.findViewById(R.id.sentence_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 2; i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(a.getSupportFragmentManager().getFragments().get(i).getView());
            // Each of the first two pages' bindings must report type 1; getType is called by
            // reflection because the binding classes are generated.
            assertEquals(1, binding.getClass().getMethod("getType").invoke(binding));
        }
    }

    @Test
    public void holdingRecordOnTheDetailTabRecordsAndTheVoiceBarPlaysIt() throws Exception {
        SentenceActivity a = open(R.id.f_level3);
        click(a, R.id.tab_detail);
        View record = a.findViewById(R.id.iv_record);
        // Pressing the record button shows the voice bar at once.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.voice).getVisibility());
        // Two seconds held gives "3'": the count advances at 0, 1 and 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("3'", text(a, R.id.tvTime));
        // After release another two seconds still read "3'", so counting stopped with the finger
        // lifted.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("3'", text(a, R.id.tvTime));
        click(a, R.id.voice);
        MediaPlayer mine = (MediaPlayer) field(field(a, "player"), "mediaPlayer");
        assertTrue(mine.isPlaying());
        // Tapping the voice bar plays the file the recorder wrote, read through the recorder's
        // filePath field.
        assertEquals(DataSource.toDataSource((String) field(field(a, "recorder"), "filePath")), shadowOf(mine).getDataSource());
    }

    @Test
    public void collectingFromListAndDetailFillsMyCollection() throws Exception {
        Host.login();
        Host.makeMember();
        Host.login(); // saved as a member, for MainActivity's auto-login
        SentenceActivity a = open(R.id.f_level3);
        item(a, 0).findViewById(R.id.iv_collect).performClick();
        // The list's heart on row 0 puts B1 on the server and marks that row's collection state as
        // "1".
        Host.waitFor(() -> "1".equals(SentenceListPage.sentence.getData().get(0).getCollectionstate()));
        assertTrue(Backend.user(Host.MOBILE).collection.contains("B1"));
        item(a, 2).findViewById(R.id.tv_content).performClick();
        click(a, R.id.tab_detail);
        // The detail heart collects the selected row 2, which is sentence B3.
        click(a, R.id.iv_enshrine);
        Host.waitFor(() -> Backend.user(Host.MOBILE).collection.contains("B3"));
        // Outstanding server replies are waited for before the screen is closed.
        Host.awaitAnswers();
        back();
        a = open(R.id.juku);
        RecyclerView list = a.findViewById(R.id.sentence_recycler);
        // My collection then lists the two collected sentences, and row 1's text matches the
        // second item of the list that was loaded.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(SentenceListPage.sentence.getData().get(1).getEnglish(), ((TextView) item(a, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void leavingPostsTheNotificationAndItsTapReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // closed within the two seconds: nothing is posted
        open(R.id.f_level3);
        back();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        open(R.id.f_level3);
        // Paused and stopped but not destroyed, the screen posts notification 1 after two seconds.
        opened.get(opened.size() - 1).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Notification n = shadowOf(manager).getNotification(1);
        // Sending its content intent starts SentenceActivity with FLAG_ACTIVITY_REORDER_TO_FRONT,
        // bringing the existing screen forward.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SentenceActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
