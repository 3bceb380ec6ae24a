/*
 * Drives the personal tab and the screens it opens through Robolectric. Each test signs in a user
 * held by the stub server and clicks rows and buttons as a user would. It then checks the class an
 * Intent names, the text a view shows, or the record the server stored. A screen opened by a click
 * is taken with nextStarted and brought up with follow. The child's result is handed back to its
 * parent by hand with receiveResult. The static helpers at the end (personalTab, user, type, text)
 * are also imported by ProfileTest, so a change to them affects both classes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.MyLocationManager;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.stub.StubServer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab, feedback, settings, logout, app download and location upload. */
public class PersonalTest extends AppTest {

    @Test
    public void personalTabShowsStoredUserAndOpensEachRow() throws Exception {
        // The sign-in phone picks the stub user, and with it the stored name and certification
        // state the tab shows. A different phone gives a different label, as ProfileTest's
        // rejected-certification test shows.
        Activity main = personalTab("13800000001");
        assertEquals("张队长", text(main, R.id.user_login_name));
        assertEquals("审核通过", text(main, R.id.activity_personal_renzheng_text));
        ImageView avatar = main.findViewById(R.id.activity_personal_info_layout);
        // The avatar is checked by the resource id its shadow drawable was created from, because
        // Robolectric draws no pixels to compare.
        assertEquals(R.drawable.noface, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so
        // reordering one array without the other breaks the loop.
        int[] rows = {R.id.personal_info_layout, R.id.activity_personal_renzheng_layout,
                R.id.activity_personal_zhanghu_layout, R.id.activity_personal_feed_back_layout,
                R.id.activity_personal_download_layout, R.id.activity_personal_setting_layout};
        Class<?>[] screens = {PersonalInfoActivity.class, CertificationFinishActivity.class, AccountActivity.class,
                FeedbackActivity.class, AppDownLoadActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Every click happens on the main activity without opening the previous target.
            // nextStarted takes the Intent this click produced.
            main.findViewById(rows[i]).performClick();
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the first two targets, the profile and certification screens, are expected to
            // carry the signed-in UserInfo under the userInfo extra. The others are checked by
            // class name alone.
            if (i < 2) {
                assertEquals("张队长", ((UserInfo) next.getSerializableExtra("userInfo")).getName());
            }
        }
    }

    @Test
    public void feedbackIsSent() throws Exception {
        // The stored opinion's phone field must match this signed-in user, not the user of the
        // first test.
        Activity main = personalTab("13800000003");
        main.findViewById(R.id.activity_personal_feed_back_layout).performClick();
        Activity feedback = follow(nextStarted(main));
        type(feedback, R.id.personal_feedback_edit_text, "希望增加夜间作业提醒");
        feedback.findViewById(R.id.personal_feedback_send_button).performClick();
        // Sending finishes the feedback screen once the server has answered, so the toast and the
        // opinion records are read only after isFinishing turns true.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("提交成功", toast());
        // get(0) assumes this opinion is the only one the stub holds in this test.
        JsonObject opinion = server.records("opinions").get(0).getAsJsonObject();
        assertEquals("13800000003", opinion.get("phone").getAsString());
        assertEquals("希望增加夜间作业提醒", opinion.get("content").getAsString());
    }

    @Test
    public void blankFeedbackIsRefused() throws Exception {
        // The screen is launched straight after sign-in; only its local check of the input is
        // exercised here.
        signIn("13800000003", "123456");
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        // Whitespace-only input must count as blank: the refusal toast appears and the stub
        // records no opinion.
        type(feedback, R.id.personal_feedback_edit_text, "  ");
        feedback.findViewById(R.id.personal_feedback_send_button).performClick();
        assertEquals("意见不能为空", toast());
        assertEquals(0, server.records("opinions").size());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        Activity main = personalTab("13800000003");
        main.findViewById(R.id.activity_personal_setting_layout).performClick();
        // The cast gives access to SettingActivity's popup-window fields, used further down for
        // the contact popup.
        SettingActivity settings = (SettingActivity) follow(nextStarted(main));
        settings.findViewById(R.id.personal_setting_update_password_layout).performClick();
        // Only the target class of the Intent is checked; the password screen itself is never
        // created.
        assertEquals(UpdatePasswordActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.personal_setting_user_agreement_layout).performClick();
        // The agreements screen stays in front while both of its rows are clicked. Each row's
        // Intent carries the page address under htmlUrl and the page title under htmlTitle.
        Activity agreements = follow(nextStarted(settings));
        agreements.findViewById(R.id.agreement_user_layout).performClick();
        assertEquals("http://docs.example/user-agreement", nextStarted(agreements).getSerializableExtra("htmlUrl"));
        agreements.findViewById(R.id.agreement_fly_layout).performClick();
        assertEquals("示例云飞防组织合作协议", nextStarted(agreements).getSerializableExtra("htmlTitle"));

        settings.findViewById(R.id.personal_setting_about_layout).performClick();
        Activity about = follow(nextStarted(settings));
        assertEquals("关于我们", text(about, R.id.activity_news_detail_title));
        // The about page is a WebView, and its shadow reports the last URL it was asked to load.
        // That URL is what the test can observe.
        assertEquals("http://articles.example/about-us",
                shadowOf((WebView) about.findViewById(R.id.activity_news_detail_webview)).getLastLoadedUrl());

        settings.findViewById(R.id.personal_setting_contact_layout).performClick();
        // The contact row opens a popup, not a screen, so the phone row is looked up in the
        // popup's content view.
        settings.mContactPopupWindow.getContentView().findViewById(R.id.popwindow_contact_us_technical_phone).performClick();
        // The dialer is started by action and tel: data rather than by class, so only those two
        // values are checked.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
    }

    @Test
    public void logoutEndsMainShellAndShowsLogin() throws Exception {
        Activity main = personalTab("13800000001");
        main.findViewById(R.id.activity_personal_setting_layout).performClick();
        // The Intent is kept so that the settings screen's result can be delivered back to the
        // main screen below.
        Intent open = nextStarted(main);
        SettingActivity settings = (SettingActivity) follow(open);
        settings.findViewById(R.id.activity_personal_sign_out_button).performClick();
        // Signing out takes two clicks: the button only opens a confirmation popup, and the
        // popup's ok row performs the logout.
        settings.mSignOutPopupWindow.getContentView().findViewById(R.id.sign_out_ok_layout).performClick();
        Intent signedOut = nextStarted(settings);
        assertEquals(MonitorLoginActivity.class.getName(), signedOut.getComponent().getClassName());
        // the login screen starts a task of its own, so Back leads to no signed-in screen
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps the check valid when other flags are also set, while still requiring both
        // the NEW_TASK and CLEAR_TASK bits.
        assertEquals(newTask, signedOut.getFlags() & newTask);
        assertTrue(settings.isFinishing());
        // The settings result is handed to the main screen by hand. The main screen finishing
        // afterwards shows that this result tells the signed-in shell to close.
        shadowOf(main).receiveResult(open, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(main.isFinishing());

        // the next start of the app stops at an empty login screen
        PreferencesUtil.saveLoadGuidPageStatus();
        SplashActivity splash = launch(SplashActivity.class);
        // The splash screen first fills mInfo from its version check; idleFor(2000) then advances
        // the clock so its timed step starts the next screen.
        waitFor("version checked", () -> splash.mInfo != null);
        idleFor(2000);
        Activity login = follow(nextStarted(splash));
        assertEquals(MonitorLoginActivity.class, login.getClass());
        // An empty user-name field after logout shows that no login name was kept for the next
        // start.
        assertEquals("", text(login, R.id.activity_monitor_login_user_name_edit_text));
    }

    @Test
    public void aboutChecksForUpdatesAndDownloadsNewerApp() throws Exception {
        Activity main = personalTab("13800000003");
        main.findViewById(R.id.activity_personal_download_layout).performClick();
        AppDownLoadActivity about = (AppDownLoadActivity) follow(nextStarted(main));
        // The label is compared including its leading full-width colon, so the layout's prefix and
        // the app version 1.0.0 are checked together.
        assertEquals("：V1.0.0", text(about, R.id.activity_about_version));
        about.findViewById(R.id.activity_about_download_app_layout).performClick();
        Activity download = follow(nextStarted(about));
        // The download screen's back control finishes only that screen; the about screen stays
        // usable for the update checks.
        download.findViewById(R.id.activity_download_back).performClick();
        assertTrue(download.isFinishing());
        about.findViewById(R.id.activity_about_check_update_button).performClick();
        // On the first check the stub's version matches the app's, so only the up-to-date toast
        // appears and mUpdatePopupWindow stays null.
        waitFor("version checked", () -> "已是最新版本".equals(toast()));

        // Raising the stub's version to 1.1.0, above the installed 1.0.0, makes the next check
        // offer an update. Its popup shows the stub's description.
        server.app().addProperty("version", "1.1.0");
        server.app().addProperty("description", "示例云 1.1.0");
        about.findViewById(R.id.activity_about_check_update_button).performClick();
        waitFor("update offered", () -> about.mUpdatePopupWindow != null);
        View offer = about.mUpdatePopupWindow.getContentView();
        assertEquals("示例云 1.1.0", text(offer, R.id.pop_update_tip_text));
        offer.findViewById(R.id.pop_update_ok_layout).performClick();
        // A one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] install = new Intent[1];
        // The download runs off the main thread, so the test polls until an install Intent
        // appears.
        waitFor("apk downloaded", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
        // The install Intent carries the APK MIME type and a file URI. The file name embeds the
        // offered version 1.1.0, and the file must not be empty.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals("app-1.1.0.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void locationFixesAreUploaded() throws Exception {
        // MyLocationManager holds a static instance in mInstance. Setting it to null by reflection
        // keeps one built in an earlier test, possibly bound to an earlier LocationManager, from
        // being reused.
        Field instance = MyLocationManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before sign-in, so it is already on when the app starts
        // listening after sign-in.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn("13800000003", "123456");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(115.4975);
        fix.setLatitude(38.8868);
        fix.setTime(System.currentTimeMillis());
        // The shadow hands the fix to registered listeners. idleFor runs the posted upload work,
        // and the wait requires exactly one stored coordinate.
        shadowOf(locations).simulateLocation(fix);
        idleFor(1000);
        waitFor("fix uploaded", () -> server.records("coordinates").size() == 1);
        JsonObject saved = server.records("coordinates").get(0).getAsJsonObject();
        assertEquals("13800000003", saved.get("phone").getAsString());
        // Coordinates are compared with a 1e-9 tolerance, so the fix must reach the server through
        // JSON without rounding.
        assertEquals(115.4975, saved.get("longitude").getAsDouble(), 1e-9);
        assertEquals(38.8868, saved.get("latitude").getAsDouble(), 1e-9);
    }

    /** Signs in and opens the personal tab (the last tab of every role's shell). */
    static Activity personalTab(String phone) throws Exception {
        Activity main = signIn(phone, "123456");
        ViewGroup bar = main.findViewById(R.id.bottom_bar_layout);
        // Indexing the tab bar by getChildCount() - 1 avoids a fixed index, which would differ
        // between role shells with different tab counts.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // idleFor(0) runs the looper work the tab switch posted before the caller reads the tab's
        // views.
        idleFor(0);
        return main;
    }

    /** The stub's user record (its "info") with this phone. */
    static JsonObject user(StubServer server, String phone) {
        // Records are matched on loginname, which holds the phone. The first match wins, and an
        // unknown phone fails the test with an AssertionError instead of returning null.
        for (JsonElement e : server.records("users")) {
            if (e.getAsJsonObject().get("loginname").getAsString().equals(phone)) {
                return e.getAsJsonObject().getAsJsonObject("info");
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /**
     * Sets the text directly, so no key events are simulated.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The TextView cast also covers EditText and Button, which both extend TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * This overload serves popup content and list rows, which are Views rather than Activities.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
