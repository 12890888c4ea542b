/*
 * Robolectric tests cover the personal centre, profile editing, password change, settings, notices
 * and the parameter screen. Each test starts from Host.start(), calls Host.login() when it needs a
 * user, and reads server state back through Backend.user(Host.MOBILE) or Backend.data().
 * assertStarts clicks a view and checks which screen was started next, and open also builds that
 * screen from the intent. night compares a resolved theme colour, and pickMonth works the
 * enrolment picker. firstItem waits for an adapter and lays out its list so rows exist.
 */
package com.telrevan.captain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.telrevan.captain.activity.AboutActivity;
import com.telrevan.captain.activity.CensusActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.activity.MainActivity;
import com.telrevan.captain.activity.MessageListActivity;
import com.telrevan.captain.activity.ModifyPerInfoActivity;
import com.telrevan.captain.activity.ModifyPwdActivity;
import com.telrevan.captain.activity.ParameterActivity;
import com.telrevan.captain.activity.PersonInfoActivity;
import com.telrevan.captain.activity.SettingActivity;
import com.telrevan.captain.activity.VersionActivity;
import com.telrevan.captain.base.WebViewActivity;
import com.telrevan.captain.utils.SharedPreferencesUtils;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.time.YearMonth;

import backend.Backend;

import static com.telrevan.captain.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void personCentreOpensItsEntriesAndSwitchesTheNightTheme() throws Exception {
        // As a guest, the profile entry leads to login while settings still opens.
        PersonInfoActivity guest = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertStarts(guest, R.id.ll_person_info, LoginActivity.class);
        assertStarts(guest, R.id.ll_setting, SettingActivity.class);

        Host.login();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The name and count come from the logged-in account.
        assertEquals("机长", text(person, R.id.tv_name));
        assertEquals("0", text(person, R.id.tv_count));
        assertStarts(person, R.id.ll_person_info, ModifyPerInfoActivity.class);
        assertStarts(person, R.id.ll_study_plan, CensusActivity.class);
        assertStarts(person, R.id.ll_message, MessageListActivity.class);
        assertStarts(person, R.id.ll_setting, SettingActivity.class);

        // Before the switch a new settings screen is not in night theme. After it, newly built
        // screens of several classes all are, so the choice outlives the screen that made it.
        assertFalse(night(Robolectric.buildActivity(SettingActivity.class).setup().get()));
        person.findViewById(R.id.mswitch).performClick();
        assertTrue(night(Robolectric.buildActivity(SettingActivity.class).setup().get()));
        assertTrue(night(Robolectric.buildActivity(MessageListActivity.class).setup().get()));
        assertTrue(night(Robolectric.buildActivity(MainActivity.class).setup().get()));

        // Back from the personal centre starts MainActivity and finishes this screen.
        person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertStarts(person, R.id.iv_back, MainActivity.class);
        assertTrue(person.isFinishing());
    }

    @Test
    public void editProfileUploadsTheHeadPictureAndSaves() throws Exception {
        Host.login();
        // Writes a file holding the first four bytes of the PNG signature into the public Pictures
        // folder, giving the photo picker one image to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ModifyPerInfoActivity edit = Robolectric.buildActivity(ModifyPerInfoActivity.class).setup().get();
        // The form starts filled from the logged-in account.
        assertEquals("机长", text(edit, R.id.et_nick_name));
        assertEquals("captain_demo", text(edit, R.id.et_weixin_name));
        assertEquals("2019-09", text(edit, R.id.tv_time));

        // Sets the school picker to index 1 and confirms, and the chosen school fills tv_school.
        edit.findViewById(R.id.school).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ((NumberPicker) options.findViewById(R.id.options_picker)).setValue(1);
        options.findViewById(R.id.tv_finish).performClick();
        assertEquals("北京航空航天大学", text(edit, R.id.tv_school));


        edit.findViewById(R.id.iv_head).performClick();
        // The head click starts the photo picker for a result. The picker is built from that
        // intent, its first row is chosen, and its result intent is handed back to the edit
        // screen, which uploads the picture.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list, 0, 0);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Host.waitForToast("上传成功.");

        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("副驾驶");
        // A successful save finishes the screen. It is awaited because the save answers
        // asynchronously.
        edit.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(edit::isFinishing);
        // The save must reach three places: the server account, the app's current user, and the
        // "data" string kept in SharedPreferences.
        Backend.Account account = Backend.user(Host.MOBILE);
        assertEquals("副驾驶", account.nickname);
        assertEquals("北京航空航天大学", account.school);
        assertEquals("2019-09", account.enrolmenttime);
        // The uploaded head picture is stored as an http URL ending in .png.
        assertTrue(account.headportrait.startsWith("http://") && account.headportrait.endsWith(".png"));
        assertEquals(account.headportrait, App.getApplication().getCurrentUser().getData().getHeadportrait());
        assertEquals("副驾驶", App.getApplication().getCurrentUser().getData().getNickname());
        assertTrue(((String) SharedPreferencesUtils.getParam(edit, "data", "")).contains("副驾驶"));
    }

    @Test
    public void editProfileChecksFieldsAndRefusesAMonthBeforeToday() throws Exception {
        Host.login();
        ModifyPerInfoActivity edit = Robolectric.buildActivity(ModifyPerInfoActivity.class).setup().get();
        // Next month is accepted. Last month is refused with a toast, and the field keeps next
        // month.
        YearMonth later = YearMonth.now().plusMonths(1);
        pickMonth(edit, later);
        assertEquals(later.toString(), text(edit, R.id.tv_time));
        pickMonth(edit, YearMonth.now().minusMonths(1));
        assertEquals("选择时间不能比系统时间早,请重新选择.", ShadowToast.getTextOfLatestToast());
        assertEquals(later.toString(), text(edit, R.id.tv_time));

        // Each row gives a field id name, a value and the expected toast, and each value stays in
        // place for the rows after it. After email is cleared, clearing the WeChat field yields
        // its own toast, and clearing the nickname then yields the nickname toast. So the nickname
        // is checked before the WeChat field, and that before the email.
        String[][] checks = {{"et_email", "demo@mail", "请检查电子邮箱格式."}, {"et_email", "", "请输入电子邮箱."},
                {"et_weixin_name", "", "请输入微信号."}, {"et_nick_name", "", "请输入昵称."}};
        for (String[] check : checks) {
            // getIdentifier turns the id name into its resource id at runtime.
            int id = edit.getResources().getIdentifier(check[0], "id", edit.getPackageName());
            ((EditText) edit.findViewById(id)).setText(check[1]);
            edit.findViewById(R.id.btn_submit).performClick();
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // No submit passed every check, so the screen stays open.
        assertFalse(edit.isFinishing());

        // an account with no enrolment month yet picks one too
        App.getApplication().getCurrentUser().getData().setEnrolmenttime("");
        // A new screen is built after clearing the value so that its form reads the empty
        // enrolment month.
        edit = Robolectric.buildActivity(ModifyPerInfoActivity.class).setup().get();
        pickMonth(edit, later);
        assertEquals(later.toString(), text(edit, R.id.tv_time));
    }

    @Test
    public void changePasswordNeedsTheRightOldOne() throws Exception {
        Host.login();
        ModifyPwdActivity pwd = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // Each row gives the old password, the new one, the repeat and the expected toast. The
        // rows fail in turn on an empty old password, one shorter than 8, a letters-only new one,
        // and a mismatched repeat.
        String[][] checks = {{"", "abc12345", "abc12345", "请输入旧密码."}, {"short", "abc12345", "abc12345", "旧密码位数应大于等于等于8位."},
                {"captain123", "abcdefgh", "abcdefgh", "密码应该包含8-16位数字、字符组合."},
                {"captain123", "abc12345", "abc12346", "两次输入密码不相同."}};
        for (String[] check : checks) {
            fillPassword(pwd, check[0], check[1], check[2]);
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong old password passes the local checks but the server refuses it. The screen stays
        // open and the stored password is unchanged.
        fillPassword(pwd, "wrong1234", "abc12345", "abc12345");
        Host.waitForToast("原密码错误");
        assertFalse(pwd.isFinishing());
        assertEquals(Host.PASSWORD, Backend.user(Host.MOBILE).password);

        fillPassword(pwd, Host.PASSWORD, "abc12345", "abc12345");
        Host.waitForToast("修改成功!");
        assertTrue(pwd.isFinishing());
        // After the change, a login over the server API with the new password answers code 200.
        assertTrue(Host.post("userInfoController/PasswordLogin", "mobile", Host.MOBILE, "password", "abc12345").contains("\"code\":200"));
    }

    @Test
    public void settingsChecksTheVersionClearsTheCacheAndOpensAbout() throws Exception {
        SettingActivity guest = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // As a guest, the change-password entry leads to login.
        assertStarts(guest, R.id.ll_modify_pwd, LoginActivity.class);

        Host.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertStarts(setting, R.id.ll_modify_pwd, ModifyPwdActivity.class);
        // With the versions equal, the check only shows a toast. Raising the server's version to
        // "2" makes the screen start an ACTION_VIEW for appurl, which is awaited because the check
        // answers asynchronously.
        setting.findViewById(R.id.ll_refresh).performClick();
        Host.waitForToast("当前为最新版本.");
        Backend.data().getJSONObject("version").put("version", "2");
        setting.findViewById(R.id.ll_refresh).performClick();
        Host.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent update = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(Backend.data().getJSONObject("version").getString("appurl"), update.getDataString());

        File cached = new File(setting.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // The cache file is gone as soon as the click returns. The toast comes only after a second
        // of looper time.
        setting.findViewById(R.id.ll_clean).performClick();
        assertFalse(cached.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清理完成.", ShadowToast.getTextOfLatestToast());

        AboutActivity about = (AboutActivity) open(setting, R.id.ll_about_us, AboutActivity.class);
        assertEquals("1.0", text(about, R.id.tv_ver));
        VersionActivity version = (VersionActivity) open(about, R.id.tv_version, VersionActivity.class);
        assertEquals("版本声明", text(version, R.id.tv_title));
        // The version screen dismisses its wait dialog when loaded. The latest toast is still the
        // cleaning one, so that screen showed no toast of its own.
        Host.waitFor(() -> shadowOf(version.waitDialog).hasBeenDismissed());
        assertEquals("清理完成.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeOpensItsPageAndStaysRead() throws Exception {
        Host.login();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.news_recycler);
        View first = firstItem(list);
        // An unread notice shows its status icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_status).getVisibility());

        first.performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("欢迎使用", text(web, R.id.tv_title));
        // The web view is the second child of the first view under the content root. Its last URL
        // must carry nid=1.
        String url = shadowOf((WebView) ((ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getLastLoadedUrl();
        assertTrue(url.endsWith("nid=1"));
        new URL(url).openStream().close(); // the page loads as the device's web view would load it
        // After the click and the page fetch, the row in the still-open list shows the notice as
        // read.
        assertEquals(View.INVISIBLE, firstItem(list).findViewById(R.id.iv_status).getVisibility());

        // A new list screen shows it as read too, so the read state comes back from the server.
        messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals(View.INVISIBLE, firstItem(messages.findViewById(R.id.news_recycler)).findViewById(R.id.iv_status).getVisibility());
    }

    @Test
    public void parameterScreenChecksBothFields() {
        ParameterActivity parameter = Robolectric.buildActivity(ParameterActivity.class).setup().get();
        // The fields are checked in order: field 1 first, then field 2 once field 1 is filled.
        parameter.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入参数1", ShadowToast.getTextOfLatestToast());
        ((EditText) parameter.findViewById(R.id.et1)).setText("1");
        parameter.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入参数2", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so consecutive calls each see only
     * their own click's screen.
     */
    private static void assertStarts(Activity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The started screen is built from the intent itself so it receives that intent's extras.
     */
    private static Activity open(Activity activity, int id, Class<? extends Activity> screen) {
        activity.findViewById(id).performClick();
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** True when the screen's theme is the night one. */
    private static boolean night(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, value.data holds the final colour, which can be compared with the
        // night colour.
        activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
        return value.data == activity.getResources().getColor(R.color.colorPrimaryDarkNight);
    }

    /** Picks a year and month in the enrolment picker and confirms. */
    private static void pickMonth(Activity edit, YearMonth month) {
        edit.findViewById(R.id.tv_time).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's view holds two NumberPickers, year then month. Both are set before the
        // positive button confirms.
        ViewGroup wheels = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(month.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(month.getMonthValue());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted, such as the refusal toast, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillPassword(Activity pwd, String old, String fresh, String again) {
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) pwd.findViewById(R.id.et_new_pwd_re)).setText(again);
        // Submits the three passwords as typed; callers read the outcome from the latest toast or
        // the server.
        pwd.findViewById(R.id.btn_submit).performClick();
    }

    /** Waits for the list's answer and lays the list out; returns its first row. */
    private static View firstItem(RecyclerView list) throws InterruptedException {
        // A RecyclerView creates its rows only during layout. An exact 1080x1920 measure and
        // layout make the first row exist.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
