/*
 * Robolectric tests of the account screens: login by password and by SMS code, registration, the
 * forgotten-password flow, automatic login, logout and the input checks. Each test drives real
 * activities through small helpers that type into fields, click views and follow the intent a
 * screen starts, so one screen's outgoing intent opens the next with its extras. Host.start runs
 * before each test, Backend supplies accounts, tokens and the last code sent, and waitFor or
 * waitForToast hold the test until an asynchronous answer arrives. Toast assertions read
 * ShadowToast, which is reset wherever only a newer toast may count.
 */
package com.telrevan.captain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telrevan.captain.activity.ForgetActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.RegisterActivity;
import com.telrevan.captain.activity.RegisterAddInfoActivity;
import com.telrevan.captain.activity.RegisterSetPwdActivity;
import com.telrevan.captain.activity.SettingActivity;
import com.telrevan.captain.activity.VerifySetPwdActivity;
import com.telrevan.captain.activity.VerifyUserInfoActivity;
import com.telrevan.captain.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

import static com.telrevan.captain.Host.MOBILE;
import static com.telrevan.captain.Host.PASSWORD;
import static com.telrevan.captain.Host.waitFor;
import static com.telrevan.captain.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A number the tests expect to be unregistered at first, used for the register flow and for
     * the refusals of unknown numbers.
     */
    private static final String NEW = "13900000001";

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Login by password and by SMS code: the user in App, "data" and "status" saved, MainActivity opens. */
    @Test
    public void loginByPasswordAndByCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The screen starts in code mode, so tv_password_login switches the second field to the
        // password.
        click(login, R.id.tv_password_login);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("机长", App.getApplication().getCurrentUser().getData().getNickname());
        assertEquals("1", pref("status"));
        // The saved data holds the same token the backend gave the account.
        assertTrue(pref("data").contains(Backend.user(MOBILE).token));

        // Clearing the in-memory user lets the second half check that the code login sets it
        // again.
        App.getApplication().setUser(null);
        login = open(LoginActivity.class, null);
        click(login, R.id.tv_password_login);
        // Back to code mode, where the code goes into the same et_pwd field a password would.
        click(login, R.id.tv_quick_login);
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.bt_code);
        // The code is requested asynchronously, so the test waits for the toast before reading the
        // last code the backend sent.
        waitForToast("获取成功!");
        type(login, R.id.et_pwd, Backend.lastCode(MOBILE));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(Backend.user(MOBILE).token, App.getApplication().getCurrentUser().getData().getToken());
    }

    /** The checks before the request, the server's refusal, and an unknown number sent to register. */
    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The checks run in a fixed order, empty phone, phone format, then the empty code or
        // password, and each one stops the request.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_login);
        assertEquals("请检查手机格式是否有误.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_password_login);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password reaches the server and is refused there, leaving no current user.
        assertEquals("密码错误", passwordLogin(MOBILE, "wrong1234"));
        assertNull(App.getApplication().getCurrentUser());
        LoginActivity unknown = open(LoginActivity.class, null);
        click(unknown, R.id.tv_password_login);
        type(unknown, R.id.et_phone, NEW);
        type(unknown, R.id.et_pwd, PASSWORD);
        click(unknown, R.id.btn_login);
        // An unknown number is answered with a toast and also by starting RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), next(unknown).getComponent().getClassName());
        assertEquals("手机号未注册，请前往注册", ShadowToast.getTextOfLatestToast());
    }

    /** Register in three steps, then the new account logs in with its password. */
    @Test
    public void registerInThreeStepsThenLogIn() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.et_phone, MOBILE);
        // An existing number is refused when the code is requested.
        click(register, R.id.bt_code);
        waitForToast("该手机号已注册");
        type(register, R.id.et_phone, NEW);
        click(register, R.id.bt_code);
        waitForToast("获取成功!");
        // Three digits fail the local length check before anything is sent.
        type(register, R.id.et_code, "123");
        click(register, R.id.btn_next);
        assertEquals("请检查验证码位数.", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, Backend.lastCode(NEW));
        click(register, R.id.btn_next);

        // Passing the started intent carries the extras set by the previous screen, as a real
        // launch would.
        RegisterSetPwdActivity setPwd = open(RegisterSetPwdActivity.class, next(register));
        type(setPwd, R.id.et_new_pwd, "pilot2024");
        type(setPwd, R.id.et_old_pwd, "pilot2024");
        click(setPwd, R.id.btn_next);

        RegisterAddInfoActivity info = open(RegisterAddInfoActivity.class, next(setPwd));
        type(info, R.id.et_nick_name, "新学员");
        type(info, R.id.et_weixin_name, "wx_new");
        type(info, R.id.et_email, "new@mail.cn");
        click(info, R.id.tv_school);
        Dialog school = ShadowDialog.getLatestDialog();
        ((NumberPicker) school.findViewById(R.id.options_picker)).setValue(3);
        school.findViewById(R.id.tv_finish).performClick();
        // pickMonth keeps the preset month, which the next assertion reads back.
        pickMonth(info);
        assertEquals("2018-08", ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        click(info, R.id.btn_done);
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());

        Backend.Account account = Backend.user(NEW);
        // One joined string checks all five stored profile fields at once.
        assertEquals("新学员 wx_new new@mail.cn 中国民航大学 2018-08", account.nickname + " " + account.wechatnumber
                + " " + account.mailbox + " " + account.school + " " + account.enrolmenttime);
        assertEquals("登录成功!", passwordLogin(NEW, "pilot2024"));
    }

    /** A profile that the server refuses (here for a session it does not know) is not reported as saved. */
    @Test
    public void refusedProfileStaysOnItsScreen() throws Exception {
        // A made-up token makes the save fail on the server after all local checks pass.
        RegisterAddInfoActivity info = open(RegisterAddInfoActivity.class, new Intent().putExtra("token", "t"));
        type(info, R.id.et_nick_name, "新学员");
        type(info, R.id.et_weixin_name, "wx_new");
        type(info, R.id.et_email, "new@mail.cn");
        click(info, R.id.tv_school);
        // The school dialog is confirmed at its default entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        pickMonth(info);
        click(info, R.id.btn_done);
        waitForToast("登录已失效，请重新登录");
        // No next activity means the screen stayed open after the refusal.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** Forgotten password in three steps; then only the new password logs in. */
    @Test
    public void forgottenPasswordInThreeSteps() throws Exception {
        ForgetActivity forget = open(ForgetActivity.class, null);
        type(forget, R.id.et_phone, NEW);
        click(forget, R.id.bt_code);
        waitForToast("手机号未注册");
        type(forget, R.id.et_phone, MOBILE);
        click(forget, R.id.bt_code);
        waitForToast("获取成功!");
        // This wrong code gets past the screen and is refused by the server, hence waitForToast.
        type(forget, R.id.et_code, "99999");
        click(forget, R.id.btn_next);
        waitForToast("验证码错误");
        type(forget, R.id.et_code, Backend.lastCode(MOBILE));
        click(forget, R.id.btn_next);

        VerifyUserInfoActivity verify = open(VerifyUserInfoActivity.class, next(forget));
        type(verify, R.id.et_nick_name, "机长");
        // Nickname and WeChat name make two items, enough to be sent; the wrong WeChat name makes
        // the server refuse.
        type(verify, R.id.et_weixin_name, "someone_else");
        // Reset so showedToast below looks only at toasts from this click.
        ShadowToast.reset();
        click(verify, R.id.btn_done);
        waitForToast("信息验证失败");
        assertFalse(ShadowToast.showedToast("设置成功!"));
        type(verify, R.id.et_weixin_name, "captain_demo");
        click(verify, R.id.btn_done);

        VerifySetPwdActivity setPwd = open(VerifySetPwdActivity.class, next(verify));
        type(setPwd, R.id.et_new_pwd, "newpass123");
        type(setPwd, R.id.et_old_pwd, "newpass123");
        click(setPwd, R.id.btn_next);
        // The screen finishes itself once the server accepts the new password.
        waitFor(setPwd::isFinishing);

        assertEquals("密码错误", passwordLogin(MOBILE, PASSWORD));
        assertEquals("登录成功!", passwordLogin(MOBILE, "newpass123"));
    }

    /** The saved login is checked with the server: a live token sets the user, a dead one leaves nobody. */
    @Test
    public void autoLoginChecksTheSavedToken() throws Exception {
        // Host.login leaves a saved login; clearing the in-memory user leaves only that for
        // MainActivity to check.
        Host.login();
        App.getApplication().setUser(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check is asynchronous, so the test waits for the user to appear.
        waitFor(() -> App.getApplication().getCurrentUser() != null);
        assertEquals(Backend.user(MOBILE).token, App.getApplication().getCurrentUser().getData().getToken());

        Backend.reset();
        App.getApplication().setUser(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Null is also the state before the answer, so the test waits for pending answers first or
        // it would pass too early.
        Host.awaitAnswers();
        assertNull(App.getApplication().getCurrentUser());
    }

    /** Log out clears the user and the saved login, and opens LoginActivity. */
    @Test
    public void logOut() throws Exception {
        Host.login();
        SettingActivity setting = open(SettingActivity.class, null);
        // Logout completes on the click itself, so the assertions run without waiting.
        click(setting, R.id.tv_exit);
        assertNull(App.getApplication().getCurrentUser());
        assertEquals("0", pref("status"));
        assertEquals("", pref("data"));
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
    }

    /** Both set-password screens: entered twice, at least 8, equal, letters and digits only. */
    @Test
    public void passwordRule() {
        // Each screen needs its own extras: registration takes code and phone, the reset screen
        // takes mobile.
        Intent register = new Intent().putExtra("code", "1234").putExtra("phone", NEW);
        Intent reset = new Intent().putExtra("mobile", MOBILE);
        for (Activity screen : new Activity[]{open(RegisterSetPwdActivity.class, register), open(VerifySetPwdActivity.class, reset)}) {
            // Cases follow the order of the checks: empty new password, empty confirmation, fewer
            // than 8, mismatch, then letters and digits both required; abc_12345 fails only for
            // its underscore.
            String[][] cases = {
                    {"", "", "请输入新密码."},
                    {"abc12345", "", "请确认新密码."},
                    {"abc1234", "abc1234", "新密码位数应大于等于等于8位."},
                    {"abc12345", "abc12346", "两次输入密码不相同."},
                    {"abcdefgh", "abcdefgh", "密码应该包含8-16位数字、字符组合."},
                    {"12345678", "12345678", "密码应该包含8-16位数字、字符组合."},
                    {"abc_12345", "abc_12345", "密码应该包含8-16位数字、字符组合."}};
            for (String[] c : cases) {
                type(screen, R.id.et_new_pwd, c[0]);
                type(screen, R.id.et_old_pwd, c[1]);
                click(screen, R.id.btn_next);
                // The message names the failing pair, for example abc1234/abc1234.
                assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** The e-mail patterns of registration and of the identity check, and the identity check's two-of-four count. */
    @Test
    public void emailPatternsAndTwoOfFour() {
        // Nickname and WeChat name are filled so the e-mail is the first field the registration
        // screen can fail on.
        RegisterAddInfoActivity info = open(RegisterAddInfoActivity.class, new Intent().putExtra("token", "t"));
        type(info, R.id.et_nick_name, "新学员");
        type(info, R.id.et_weixin_name, "wx_new");
        VerifyUserInfoActivity verify = open(VerifyUserInfoActivity.class, new Intent().putExtra("mobile", MOBILE));
        // Each row holds an e-mail, the registration toast and the identity-check toast; a valid
        // address moves registration on to the school check and leaves the identity check with one
        // item.
        for (String[] c : new String[][]{{"demo@mail", "请检查电子邮箱格式.", "请检查邮箱格式"},
                {"de mo@mail.example", "请检查电子邮箱格式.", "请检查邮箱格式"},
                {"demo@mail.cn", "请选择在读学校.", "请至少输入两项内容"}}) {
            type(info, R.id.et_email, c[0]);
            click(info, R.id.btn_done);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            type(verify, R.id.et_email, c[0]);
            click(verify, R.id.btn_done);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }

        // one of four is not enough (two go to the server: see forgottenPasswordInThreeSteps)
        verify = open(VerifyUserInfoActivity.class, new Intent().putExtra("mobile", MOBILE));
        click(verify, R.id.btn_done);
        assertEquals("请至少输入两项内容", ShadowToast.getTextOfLatestToast());
        for (int field : new int[]{R.id.et_nick_name, R.id.et_weixin_name}) {
            type(verify, field, "x");
            ShadowToast.reset();
            click(verify, R.id.btn_done);
            assertEquals("请至少输入两项内容", ShadowToast.getTextOfLatestToast());
            // Cleared again so each round has exactly one field filled.
            type(verify, field, "");
        }
        // The enrolment month alone; with the e-mail case above, each of the four single items has
        // now been tried.
        pickMonth(verify);
        ShadowToast.reset();
        click(verify, R.id.btn_done);
        assertEquals("请至少输入两项内容", ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the views are ready to use.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Confirms the year-month picker at its preset month. */
    private static void pickMonth(Activity screen) {
        click(screen, R.id.tv_time);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted to the main looper so tv_time is updated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pref(String key) {
        // The empty default makes the getter read a String.
        return SharedPreferencesUtils.getParam(App.getApplication(), key, "").toString();
    }

    /** Waits until the screen starts another one and returns that intent. */
    private static Intent next(Activity screen) throws InterruptedException {
        // peek waits without consuming, then get removes the intent so the next call sees a later
        // one.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Logs in by password on LoginActivity and returns the toast that answers. */
    private static String passwordLogin(String phone, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_password_login);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        // Reset first so waitFor stops at this login's answer and not at an earlier toast.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

}
