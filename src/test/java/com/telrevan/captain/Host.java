package com.telrevan.captain;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.User;
import com.telrevan.captain.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the device and the backend give the app in the tests, as a device would. */
public final class Host {
    /** The account that the backend's data file holds. */
    public static final String MOBILE = "13800138000", PASSWORD = "captain123";

    private Host() {
    }

    /** Starts the backend once (fresh state each call), grants RECORD_AUDIO and answers media playback. */
    public static void start() throws Exception {
        // the answers to an earlier test's requests must not reach this test's screens
        drainRequests();
        ShadowPausedLooper.resetLoopers();
        Backend.start();
        Backend.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper's pending tasks until the condition holds (an HTTP answer has come through). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until every request sent so far has been answered, then runs the main looper. */
    public static void awaitAnswers() throws Exception {
        drainRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drainRequests() throws Exception {
        Field field = BaseActivity.class.getDeclaredField("client");
        field.setAccessible(true);
        AsyncHttpClient client = (AsyncHttpClient) field.get(null);
        ExecutorService pool = client.getThreadPool();
        client.setThreadPool(Executors.newCachedThreadPool());
        pool.shutdown();
        if (!pool.awaitTermination(10, TimeUnit.SECONDS)) {
            throw new AssertionError("requests still running");
        }
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the data file's account in as LoginActivity does: the user in App, "data" and "status" saved. */
    public static User login() throws Exception {
        // an answer still on its way (a screen's auto-login) must not replace this user later
        awaitAnswers();
        String answer = post("userInfoController/PasswordLogin", "mobile", MOBILE, "password", PASSWORD);
        User user = JSON.parseObject(answer, User.class);
        App.getApplication().setUser(user);
        SharedPreferencesUtils.setParam(App.getApplication(), "data", answer);
        SharedPreferencesUtils.setParam(App.getApplication(), "status", "1");
        return user;
    }

    /** Makes the logged-in account a member, on the server and in App (test code only). */
    public static void makeMember() {
        Backend.Account account = Backend.user(MOBILE);
        account.effectivestate = "1";
        account.effectivedate = java.time.LocalDate.now().plusDays(30).toString();
        App.getApplication().getCurrentUser().getData().setEffectivestate("1");
        App.getApplication().getCurrentUser().getData().setEffectivedate(account.effectivedate);
    }

    /** Posts a form to the backend from the test itself. */
    public static String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example:8080/CaptainEnglish/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** What a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a TextView of the dialog shows. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A private field of the app's (the players and the recorder are not reachable otherwise). */
    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
