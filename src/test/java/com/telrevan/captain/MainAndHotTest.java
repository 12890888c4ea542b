/*
 * Robolectric tests of MainActivity's four bottom tabs, the hot-topic list on the fourth tab and
 * the topic detail screen, all talking to the in-process backend. setUp calls Host.start before
 * each test, so every test begins with the backend's data fresh and no earlier answers pending.
 * Answers come back asynchronously, so assertions that depend on them wait through Host.waitFor,
 * which keeps running the main looper. The private helpers find the hot list, read row bindings
 * and replay finger gestures as MotionEvents on the list or its parent, the pull-to-refresh
 * container.
 */
package com.telrevan.captain;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrevan.captain.activity.HotDetailActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.databinding.ItemHotBinding;
import com.telrevan.captain.databinding.PageHotBinding;
import com.telrevan.captain.fragment.HomePage;
import com.telrevan.captain.fragment.HotPage;
import com.telrevan.captain.fragment.SentencePage;
import com.telrevan.captain.fragment.TestPage;
import com.telrevan.captain.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import backend.Backend;

import static com.telrevan.captain.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAndHotTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Each bottom tab shows its page and marks itself; back once warns, twice within a second exits. */
    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar is the imageView's grandparent, and its children 0 to 3 line up with the
        // pages array.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.imageView).getParent().getParent();
        Class<?>[] pages = {HomePage.class, SentencePage.class, TestPage.class, HotPage.class};
        // The order ends on tab 0, so each tab is switched to from another tab at least once.
        for (int tab : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(tab).performClick();
            // Lets the fragment transaction and any posted tasks finish before visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < 4; i++) {
                // Each page fragment is found by its class name used as the tag.
                Fragment page = activity.getSupportFragmentManager().findFragmentByTag(pages[i].getName());
                assertEquals(i == tab, page.isVisible());
                assertEquals(i == tab, bar.getChildAt(i).isSelected());
            }
        }

        pressBack(activity);
        assertEquals("再按一次退出程序.", ShadowToast.getTextOfLatestToast());
        // Turns System.exit into an exception so the app's exit cannot end the test JVM. The empty
        // checkPermission allows every other check, including the later setSecurityManager(null).
        SecurityManager exitGuard = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitGuard);
        try {
            // No looper time passes between the two presses, so the second one lands within the
            // one-second window.
            pressBack(activity);
            fail("no exit on the second back within a second");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removes the guard even when the assertion fails, so later tests run without it.
            System.setSecurityManager(null);
        }
    }

    /** The first page of topics shows (picture, title, time, views); pulling down reloads page one. */
    @Test
    public void hotTopicsShowAndRefresh() throws Exception {
        RecyclerView list = hotList();
        ItemHotBinding row = row(list, 0);
        assertEquals("无线电通话中数字的读法", row.tvTitle.getText().toString());
        assertEquals("2024-03-02", row.tvTime.getText().toString());
        assertEquals("0", row.tvNum.getText().toString());
        // The cover picture loads asynchronously, after the row's text is already bound.
        Host.waitFor(() -> row.ivCover.getDrawable() != null);

        // Fetches topic 1 directly with a logged-in token. The backend counts that fetch as a
        // view, so after the refresh row 0's count changes from "0" to "1".
        Host.post("otherController/GetHotspotEntity", "token", Host.login().getData().getToken(), "hid", "1");
        // A downward drag from y=10 to y=300 on the refresh container starts a refresh.
        drag((View) list.getParent(), 10, 10, 300);
        Host.waitFor(() -> "1".equals(row(list, 0).tvNum.getText().toString()));
        // Refresh replaces the list with page one rather than appending, so there are still five
        // rows.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** Pulling up at the end appends the next page, never past pageCount; a refresh starts again at page one. */
    @Test
    public void hotPagingStopsAtPageCount() throws Exception {
        RecyclerView list = hotList();
        pullUpAtEnd(list);
        // The first page gave five rows, and the next page adds one, making six.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("夜间学习模式上线", scrollToEnd(list).tvTitle.getText().toString());

        // Lets the load-more finish before the next pull, so that pull is not swallowed by one
        // still in progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pullUpAtEnd(list);
        assertEquals("暂无更多数据.", ShadowToast.getTextOfLatestToast());
        // The refused extra page leaves the list unchanged.
        assertEquals(6, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The list must be back at its top for the downward drag to count as a refresh.
        drag((View) list.getParent(), 10, 10, 300);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pullUpAtEnd(list);
        // Reaching six again shows that the refresh reset the page counter to one.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    /** A refresh or load-more that the server refuses ends its spinner, so the next pull asks again. */
    @Test
    public void hotPullsAgainAfterARefusal() throws Exception {
        RecyclerView list = hotList();
        Object hotspots = Backend.data().remove("hotspots"); // the server answers 500
        drag((View) list.getParent(), 10, 10, 300);
        Host.waitForToast("服务器错误");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Clears the latest toast, so the next wait sees a new toast rather than the refresh's.
        ShadowToast.reset();
        pullUpAtEnd(list);
        Host.waitForToast("服务器错误");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With the data back, the next pull still loads the second page and brings the list to six
        // rows.
        Backend.data().put("hotspots", hotspots);
        pullUpAtEnd(list);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    /** Recreated by the system, each tab keeps the night theme it was given. */
    @Test
    public void tabsKeepTheirThemeWhenRecreated() throws Exception {
        // The night theme is stored before the activity is created. recreate() then rebuilds the
        // activity and its restored fragments the way the system does.
        SPHelper.setTheme(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        for (Class<?> page : new Class<?>[]{HomePage.class, SentencePage.class, TestPage.class, HotPage.class}) {
            ViewDataBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag(page.getName()).getView());
            // The bindings are of different classes, so getType is called by reflection. 1 is the
            // value the night theme sets.
            assertEquals(page.getSimpleName(), 1, binding.getClass().getMethod("getType").invoke(binding));
        }
    }

    /** A tap opens the detail (login first when logged out); it shows the topic, and the like toggles. */
    @Test
    public void hotDetailShowsTopicAndLikeToggles() throws Exception {
        RecyclerView list = hotList();
        MainActivity main = (MainActivity) list.getContext();
        // Logged out, the tap only records an intent for LoginActivity, which Robolectric does not
        // start.
        tap(list, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Host.login();
        tap(list, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HotDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail is built from the captured intent, so it receives the same extras the tap put
        // in.
        HotDetailActivity detail = Robolectric.buildActivity(HotDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_mtitle), laud = detail.findViewById(R.id.tv_laud);
        // The title fills only once the topic's answer arrives.
        Host.waitFor(() -> title.length() > 0);
        assertEquals("雷暴季节如何与管制员沟通", title.getText().toString());
        assertEquals("2024-04-11", text(detail, R.id.tv_time));
        assertEquals("教研组", text(detail, R.id.tv_person));
        // Each label is followed by one or more spaces.
        assertTrue(text(detail, R.id.tv_label).matches("天气 +进阶 +"));
        WebView web = detail.findViewById(R.id.mWebView);
        // The body goes into the WebView through loadData, which the shadow records.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("request deviation ten miles"));
        // The two leading spaces are part of the shown text, and the detail's own fetch counted
        // one view.
        assertEquals("  1", text(detail, R.id.tv_watch));
        assertEquals("0", laud.getText().toString());

        detail.findViewById(R.id.laud).performClick();
        Host.waitFor(() -> "1".equals(laud.getText().toString()));
        // "2" is the id of the tapped second row's topic, and the server records the like under
        // the account.
        assertTrue(Backend.user(Host.MOBILE).likes.contains("2"));
        assertEquals(detail.getResources().getColor(R.color.color_orange), laud.getCurrentTextColor());
        detail.findViewById(R.id.laud).performClick();
        // A second click unlikes, and the count, the server's list and the colour all go back.
        Host.waitFor(() -> "0".equals(laud.getText().toString()));
        assertTrue(Backend.user(Host.MOBILE).likes.isEmpty());
        assertEquals(detail.getResources().getColor(R.color.color_hot_l), laud.getCurrentTextColor());
    }

    /** When the topic's request fails, the like sends nothing. */
    @Test
    public void likeWaitsForTheTopic() throws Exception {
        Host.login();
        // Without labels the backend's answer for topic 2 fails, and the screen shows its failure
        // toast.
        Backend.data().getJSONArray("hotspots").getJSONObject(1).remove("labels");
        HotDetailActivity detail = Robolectric.buildActivity(HotDetailActivity.class, new Intent().putExtra("hid", "2")).setup().get();
        Host.waitForToast("获取失败.");
        detail.findViewById(R.id.laud).performClick();
        // Waits until any request the click sent has been answered, so an empty likes list means
        // nothing was sent.
        Host.awaitAnswers();
        assertTrue(Backend.user(Host.MOBILE).likes.isEmpty());
    }

    /** MainActivity on its hot tab, with the first page of topics loaded. */
    private static RecyclerView hotList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.imageView).getParent().getParent();
        bar.getChildAt(3).performClick();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(HotPage.class.getName());
        RecyclerView list = ((PageHotBinding) DataBindingUtil.getBinding(page.getView())).newsRecycler;
        // Waits for both the first five rows and their layout, since row reads laid-out children.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        return list;
    }

    private static ItemHotBinding row(RecyclerView list, int i) {
        // Indexes visible child views, not adapter positions.
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    /** Scrolls the list to its end and gives the last row. */
    private static ItemHotBinding scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs the layout pass so the scrolled-to rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();
        return row(list, list.getChildCount() - 1);
    }

    private static void pullUpAtEnd(RecyclerView list) {
        scrollToEnd(list);
        // An upward drag from y=300 to y=10 at the list's end asks for the next page.
        drag((View) list.getParent(), 10, 300, 10);
    }

    private static void tap(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        // Down and up at the same point, the row's vertical middle, so the list sees a tap rather
        // than a scroll.
        drag(list, 10, row.getTop() + row.getHeight() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static void pressBack(MainActivity activity) {
        // Sends both the key-down and the key-up, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A finger pressed at (x, fromY), moved to toY and lifted. */
    private static void drag(View v, float x, float fromY, float toY) {
        // All four events share the down time t and are 10 ms apart, with one move halfway between
        // the two points.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
