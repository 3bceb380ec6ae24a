/*
 * Drives the login, register, forgotten-password and change-password screens against the stub
 * backend as a user would: it types into their fields, clicks their buttons and then reads toasts,
 * saved preferences and started intents. Checks done on the device answer at once, so their toasts
 * are asserted straight away. Server replies arrive later, so those are polled with waitFor. SMS
 * codes are read back from SMSSDK.getLastCode for the phone just used, which lets a test send
 * either the right code or a deliberately different one.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.util.PreferencesUtil;

import cn.smssdk.SMSSDK;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Saved login, login, register, forgotten and changed passwords. */
public class AccountTest extends AppTest {

    /**
     * The checks run in order: empty account, then empty password, then the server's verdict. Each
     * fill-in step gets past one check and reaches the next.
     */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        MonitorLoginActivity login = launch(MonitorLoginActivity.class);
        login.findViewById(R.id.activity_monitor_login_send_button).performClick();
        assertEquals("请输入账号", toast());
        type(login, R.id.activity_monitor_login_user_name_edit_text, "13800000001");
        login.findViewById(R.id.activity_monitor_login_send_button).performClick();
        assertEquals("请输入密码", toast());

        type(login, R.id.activity_monitor_login_user_password_edit_text, "654321");
        login.findViewById(R.id.activity_monitor_login_send_button).performClick();
        waitFor("login reply", () -> "登录失败：用户名或密码错误".equals(toast()));
        // A refused login starts no screen; the login screen stays.
        assertNull(nextStarted(login));
    }

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        // signIn already asserts that the main screen opened; what remains is what the app stored
        // for this seed user.
        signIn("13800000002", "123456");
        assertEquals("登录成功", toast());
        assertEquals("13800000002", PreferencesUtil.getUserName());
        assertEquals("123456", PreferencesUtil.getUserPassword());
        assertTrue(PreferencesUtil.getUserCookie().startsWith("JSESSIONID="));
        assertEquals("2", PreferencesUtil.getUserInfoBean().getRolecode());
    }

    @Test
    public void splashSignsInWithSavedLoginOrFallsBackToLoginScreen() throws Exception {
        // The guide-page status is saved first, because this test checks the splash's choice
        // between the main and login screens.
        PreferencesUtil.saveLoadGuidPageStatus();
        PreferencesUtil.rememberUserNameAndPassword("13800000003", "123456");
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
        assertEquals("3", PreferencesUtil.getUserInfoBean().getRolecode());

        // Same user, wrong saved password: the splash falls back to the login screen with the
        // server's failure toast.
        PreferencesUtil.rememberUserNameAndPassword("13800000003", "000000");
        assertEquals(MonitorLoginActivity.class.getName(), screenAfterSplash());
        assertEquals("登录失败：用户名或密码错误", toast());
    }

    @Test
    public void registerChecksItsFieldsAndTheSmsCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        // A ten-digit phone is rejected on the device before any request is sent.
        type(register, R.id.activity_forget_phone_edit_text, "1390000000");
        register.findViewById(R.id.activity_send_button).performClick();
        assertEquals("手机号输入有误！", toast());
        type(register, R.id.activity_forget_phone_edit_text, "13900000009");
        register.findViewById(R.id.activity_forget_get_var_code_layout).performClick();
        waitFor("code sent", () -> "验证码已经发送".equals(toast()));
        // With a code now present, a five-character password is the first check to fail; the local
        // checks come before the server's code check.
        type(register, R.id.activity_forget_var_code_edit_text, "0");
        type(register, R.id.activity_forget_password_edit_text, "12345");
        register.findViewById(R.id.activity_send_button).performClick();
        assertEquals("密码输入有误:密码至少6位", toast());
        type(register, R.id.activity_forget_password_edit_text, "abcdef");
        type(register, R.id.activity_forget_password_sure_edit_text, "abcdeg");
        register.findViewById(R.id.activity_send_button).performClick();
        assertEquals("两次输入的密码不一致", toast());

        type(register, R.id.activity_forget_password_sure_edit_text, "abcdef");
        // wrong() returns a code that cannot equal the one sent to this phone, so only the
        // server's code check can refuse this form.
        type(register, R.id.activity_forget_var_code_edit_text, wrong(SMSSDK.getLastCode("13900000009")));
        register.findViewById(R.id.activity_send_button).performClick();
        waitFor("code check", () -> "验证码错误或已失效,请重新获取验证码!".equals(toast()));
        // A failed code check leaves the user on the register screen.
        assertNull(nextStarted(register));
    }

    @Test
    public void registeredUserCanSignIn() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.activity_forget_phone_edit_text, "13900000009");
        register.findViewById(R.id.activity_forget_get_var_code_layout).performClick();
        // The code is read straight after the click, from what the stub SMS layer handed out for
        // this phone.
        type(register, R.id.activity_forget_var_code_edit_text, SMSSDK.getLastCode("13900000009"));
        type(register, R.id.activity_forget_password_edit_text, "abcdef");
        type(register, R.id.activity_forget_password_sure_edit_text, "abcdef");
        register.findViewById(R.id.activity_send_button).performClick();
        Intent[] next = new Intent[1];
        waitFor("registered", () -> (next[0] = nextStarted(register)) != null);
        assertEquals(RegisterSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        signIn("13900000009", "abcdef");
        assertEquals("3", PreferencesUtil.getUserInfoBean().getRolecode());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        // The old password is then refused and the new one accepted, so the change happened on the
        // server side.
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        changePassword(forget, "13800000001", "newpass1");
        assertTrue(forget.isFinishing());
        assertEquals(MonitorLoginActivity.class.getName(), loginScreenAfter("13800000001", "123456"));
        signIn("13800000001", "newpass1");
    }

    /**
     * The phone field is edited after the form is sent but before the reply arrives. The new
     * password must land on the checked phone (…001), while …003 keeps 123456.
     */
    @Test
    public void phoneEditedWhileTheCodeIsCheckedKeepsTheCheckedPhone() throws Exception {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        sendPasswordForm(forget, "13800000001", "newpass2");
        type(forget, R.id.activity_forget_phone_edit_text, "13800000003");
        waitFor("password changed", forget::isFinishing);
        signIn("13800000003", "123456");
        signIn("13800000001", "newpass2");
    }

    @Test
    public void passwordIsChangedFromSettings() throws Exception {
        // Signing in first gives the settings screen a user. The update screen reuses the
        // forgotten-password form ids, so changePassword drives it too.
        signIn("13800000003", "123456");
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.personal_setting_update_password_layout).performClick();
        Activity update = follow(nextStarted(settings));
        assertEquals(UpdatePasswordActivity.class, update.getClass());
        changePassword(update, "13800000003", "newpass3");
        assertEquals("newpass3", PreferencesUtil.getUserPassword());
        signIn("13800000003", "newpass3");
    }

    /** Fills the SMS password form of the forgotten / changed password screens, sends it and waits. */
    private static void changePassword(Activity screen, String phone, String password) {
        // Success is known only from the toast, since the screens differ in what they do
        // afterwards.
        sendPasswordForm(screen, phone, password);
        waitFor("password changed", () -> "修改密码成功".equals(toast()));
    }

    /** Fills the SMS password form of the forgotten / changed password screens and sends it. */
    private static void sendPasswordForm(Activity screen, String phone, String password) {
        type(screen, R.id.activity_forget_phone_edit_text, phone);
        screen.findViewById(R.id.activity_forget_get_var_code_layout).performClick();
        type(screen, R.id.activity_forget_var_code_edit_text, SMSSDK.getLastCode(phone));
        type(screen, R.id.activity_forget_password_edit_text, password);
        type(screen, R.id.activity_forget_password_sure_edit_text, password);
        // No wait here, so a caller can act while the reply is still pending.
        screen.findViewById(R.id.activity_forget_send_button).performClick();
    }

    /** Tries to sign in; returns the screen the login screen is left on (itself when refused). */
    private static String loginScreenAfter(String phone, String password) {
        MonitorLoginActivity login = launch(MonitorLoginActivity.class);
        type(login, R.id.activity_monitor_login_user_name_edit_text, phone);
        type(login, R.id.activity_monitor_login_user_password_edit_text, password);
        login.findViewById(R.id.activity_monitor_login_send_button).performClick();
        // Any toast starting with 登录 ends the wait, which covers both the success and the failure
        // reply.
        waitFor("login reply", () -> toast() != null && toast().startsWith("登录"));
        Intent next = nextStarted(login);
        // No started screen means the login was refused; the login screen's own name is returned
        // for that case.
        return next == null ? MonitorLoginActivity.class.getName() : next.getComponent().getClassName();
    }

    /**
     * The reset gives each splash run fresh seed data, so the first run's login does not affect
     * the second.
     */
    private String screenAfterSplash() throws Exception {
        server.reset();
        SplashActivity splash = launch(SplashActivity.class);
        // The splash either sets mIsLogin on a successful saved login or shows a toast on failure.
        // Waiting for one of the two means the reply has arrived.
        waitFor("saved login", () -> splash.mIsLogin || toast() != null);
        // Two seconds of app time let the splash's delayed message fire and start the next screen.
        idleFor(2000);
        return nextStarted(splash).getComponent().getClassName();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String wrong(String code) {
        // "0000" unless the code is "0000", then "1111": the result always differs from the code.
        return code.equals("0000") ? "1111" : "0000";
    }
}
