/*
 * Robolectric tests cover the recharge screen: the meal list, choosing a meal and a payment
 * method, orders made on the Backend, the Alipay check, WeChat pay results and purchase records.
 * Every recharge screen opened through a controller is recorded in opened and destroyed after the
 * test. payByWeChat leaves an open screen holding an unpaid WeChat order. deliver then sends a
 * PayResp through the WeChat SDK's message channel to WXPayEntryActivity, which passes the result
 * to the recharge screen still open. Meals are chosen with real touch events through the list, and
 * types reads back the choice of each row.
 */
package com.telrevan.captain;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrevan.captain.activity.PurchaseRecordActivity;
import com.telrevan.captain.activity.RechargeActivity;
import com.telrevan.captain.databinding.ItemRechargeBinding;
import com.telrevan.captain.databinding.ItemRecordBinding;
import com.telrevan.captain.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Controllers of recharge screens opened by this test, kept so tearDown can destroy them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.login();
    }

    /** Closes the screens left open, so none stays registered for pay results. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
    }

    private RechargeActivity open() throws Exception {
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class).setup();
        opened.add(c);
        RecyclerView list = c.get().findViewById(R.id.news_recycler);
        // The tests expect four meals. Idling after the load lets the list lay out and bind its
        // rows before they are read.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** An Alipay app on the device, as the recharge screen looks for it. */
    private static void alipayInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.alipay";
        info.activityInfo.name = "com.example.alipay.PayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    /** A user's tap on the meal at this position. */
    private static void tap(RechargeActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.news_recycler);
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the row's centre pass through the list's touch dispatch,
        // the path a finger takes. The second of idling lets the click be handled.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each meal's type as shown: 0 not chosen yet, 1 not chosen, 2 chosen. */
    private static String types(RechargeActivity a) {
        RecyclerView list = a.findViewById(R.id.news_recycler);
        StringBuilder s = new StringBuilder();
        // Joins the type of each of the four rows. For example, "0200" means only the second meal
        // is chosen and the rest have not been touched.
        for (int i = 0; i < 4; i++) {
            s.append(DataBindingUtil.<ItemRechargeBinding>findBinding(list.getLayoutManager().findViewByPosition(i)).getType());
        }
        return s.toString();
    }

    private static String date(RechargeActivity a) {
        return ((TextView) a.findViewById(R.id.tv_date)).getText().toString();
    }

    /** Chooses the meal and WeChat and pays: the server makes an unpaid order, the SDK refuses it. */
    private RechargeActivity payByWeChat(int position) throws Exception {
        RechargeActivity a = open();
        tap(a, position);
        a.findViewById(R.id.container_weixin).performClick();
        // Counts the toasts before the submit, so the wait below ends once both order toasts have
        // appeared.
        int shown = ShadowToast.shownToastCount();
        a.findViewById(R.id.btn_submit).performClick();
        // "获取订单信息中..." on sending, then "获取订单中..." once this screen has the order
        Host.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("获取订单中...", ShadowToast.getTextOfLatestToast());
        return a;
    }

    /** WeChat hands its pay response to the app's callback screen, as its SDK does. */
    private static void deliver(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The PayResp is written into a bundle along with the token key the SDK's message channel
        // carries.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        // send returns true once it has started an activity for the target class. That intent is
        // then taken from the application and must resolve to a declared activity.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // The callback screen finishes itself right after setup, having passed the result on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mealsAreShownAndChosen() throws Exception {
        Host.makeMember();
        // With the user a member and the first meal's limitnumber set to "3", tapping that meal is
        // refused with a toast and it stays unchosen.
        Backend.data().getJSONArray("meals").getJSONObject(0).put("limitnumber", "3");
        RechargeActivity a = open();
        assertEquals(Backend.user(Host.MOBILE).effectivedate, date(a));
        assertEquals("会员有效期", ((TextView) a.findViewById(R.id.tv_status)).getText().toString());
        View second = ((RecyclerView) a.findViewById(R.id.news_recycler)).getLayoutManager().findViewByPosition(1);
        assertEquals("¥30", DataBindingUtil.<ItemRechargeBinding>findBinding(second).tvPrice.getText().toString());
        tap(a, 0);
        assertEquals("已购买过该套餐.", ShadowToast.getTextOfLatestToast());
        // Choosing meal 1 gives "0200". Tapping meal 2 moves the choice ("0120"), and tapping it
        // again drops it ("0110"). A submit with nothing chosen is then refused.
        tap(a, 1);
        assertEquals("0200", types(a));
        tap(a, 2);
        assertEquals("0120", types(a));
        tap(a, 2);
        assertEquals("0110", types(a));
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择套餐.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatOrderIsRefusedWithoutWeChat() throws Exception {
        RechargeActivity a = open();
        tap(a, 1);
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Without an Alipay app, choosing Alipay only shows a toast, so the submit still asks for
        // a method.
        a.findViewById(R.id.container_alipay).performClick();
        assertEquals("请安装支付宝客户端软件.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.container_weixin).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        Host.waitForToast("获取订单中...");
        // The WeChat order is made on the server as method "B" and stays unpaid. Both the screen
        // and the current user keep no end date.
        assertEquals(1, Backend.orders.size());
        assertEquals("B", Backend.orders.get(0).paymentmethod);
        assertFalse(Backend.orders.get(0).paid);
        assertEquals("暂无", date(a));
        assertEquals("", App.getApplication().getCurrentUser().getData().getEffectivedate());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        alipayInstalled();
        RechargeActivity a = open();
        tap(a, 1);
        a.findViewById(R.id.container_alipay).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        Host.waitForToast("支付失败.");
        // With Alipay present, its answer is a failure. The order is made as method "A", unpaid,
        // and no date is set.
        assertEquals("A", Backend.orders.get(0).paymentmethod);
        assertFalse(Backend.orders.get(0).paid);
        assertEquals("暂无", date(a));
    }

    /** The server's refusals are shown: of the meal list (submit asks for it again), and of an order. */
    @Test
    public void refusalsAreShown() throws Exception {
        alipayInstalled();
        // put returns the previous meals value. A 0 in its place makes the list request fail, and
        // the saved value is restored after the failure toast.
        Object meals = Backend.data().put("meals", 0);
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class).setup();
        opened.add(c);
        Host.waitForToast("获取失败.");
        Backend.data().put("meals", meals);
        // Submit with no meal shows a toast and asks for the list again, so the four meals arrive
        // afterwards.
        c.get().findViewById(R.id.btn_submit).performClick();
        assertEquals("未选择套餐.", ShadowToast.getTextOfLatestToast());
        RecyclerView list = c.get().findViewById(R.id.news_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(c.get(), 1);
        c.get().findViewById(R.id.container_alipay).performClick();
        // Removing the chosen meal on the server makes the order request fail, and no order is
        // created.
        Backend.data().getJSONArray("meals").remove(1);
        c.get().findViewById(R.id.btn_submit).performClick();
        Host.waitForToast("套餐不存在");
        assertTrue(Backend.orders.isEmpty());
    }

    @Test
    public void weChatPayResultsReachTheOpenScreenOnly() throws Exception {
        RechargeActivity closed = payByWeChat(2);
        // The first screen is removed from opened before it is destroyed, so tearDown does not
        // destroy it again. Its order is left unpaid.
        opened.remove(0).destroy();
        RechargeActivity a = payByWeChat(1);
        // Cancel (-2) and error (-1) only show toasts and leave the date unchanged. Success (0)
        // sets the end to today plus 30 days on the open screen and the current user, and sets
        // effectivestate to "1". The destroyed screen's date stays unchanged.
        deliver(-2);
        assertEquals("支付取消.", ShadowToast.getTextOfLatestToast());
        deliver(-1);
        assertEquals("支付错误.", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无", date(a));
        deliver(0);
        assertEquals("支付成功.", ShadowToast.getTextOfLatestToast());
        String end = LocalDate.now().plusDays(30).toString();
        assertEquals(end, date(a));
        assertEquals(end, App.getApplication().getCurrentUser().getData().getEffectivedate());
        assertEquals("1", App.getApplication().getCurrentUser().getData().getEffectivestate());
        assertEquals("暂无", date(closed));
    }

    /** The extension counts from the current end date when there is one, even a past one, else from today. */
    @Test
    public void extensionDateRule() throws Exception {
        // Meal 1 adds 30 days to the current end: 2030-01-10 plus 21 days is Jan 31, and 9 more is
        // 2030-02-09. With the past end 2020-01-10, the same delivery gives 2020-02-09, not a date
        // counted from today.
        App.getApplication().getCurrentUser().getData().setEffectivedate("2030-01-10");
        RechargeActivity a = payByWeChat(1);
        deliver(0);
        assertEquals("2030-02-09", date(a));
        App.getApplication().getCurrentUser().getData().setEffectivedate("2020-01-10");
        deliver(0);
        assertEquals("2020-02-09", date(a));
    }

    @Test
    public void purchaseRecordsShowPaidOrders() throws Exception {
        String token = App.getApplication().getCurrentUser().getData().getToken();
        // Three orders are made directly over the server API for meals 2, 3 and 4, and only the
        // first two are marked paid.
        Host.post("wxpayController/pay", "token", token, "ordersourceid", "2");
        Host.post("alipayController/pay", "token", token, "ordersourceid", "3");
        Host.post("alipayController/pay", "token", token, "ordersourceid", "4");
        Backend.orders.get(0).paid = true;
        Backend.orders.get(1).paid = true;
        RechargeActivity a = open();
        a.findViewById(R.id.tv_record).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        PurchaseRecordActivity p = Robolectric.buildActivity(PurchaseRecordActivity.class, intent).setup().get();
        RecyclerView list = p.findViewById(R.id.news_recycler);
        // Only the two paid orders are listed, newest first: the first row carries orders.get(1)'s
        // number and title.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        ItemRecordBinding first = DataBindingUtil.findBinding(list.getLayoutManager().findViewByPosition(0));
        ItemRecordBinding second = DataBindingUtil.findBinding(list.getLayoutManager().findViewByPosition(1));
        assertEquals("季度会员", first.tvTitle.getText().toString());
        assertEquals("月度会员", second.tvTitle.getText().toString());
        assertEquals("单号：" + Backend.orders.get(1).orderid, first.tvNumber.getText().toString());
        // The type icons load asynchronously, so the test waits until both rows have one.
        Host.waitFor(() -> first.ivType.getDrawable() != null && second.ivType.getDrawable() != null);
    }
}
