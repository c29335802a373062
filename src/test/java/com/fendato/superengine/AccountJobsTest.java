/*
 * Drives the account screens end to end under Robolectric against the server that AppDriver
 * starts, covering sign-in, registration, password reset and the status page. Each test makes its
 * own phone number or user, works views by their text or id, and waits for network replies with
 * app.until, while countdowns advance on the app's clock through waitMs. Assertions look at both
 * sides: UserManager and the stored preferences for what the app kept, and the server's store for
 * what reached it.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.fendato.superengine.ui.common.StatusPageActivity;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.user.ForgetPasswordActivity;
import com.fendato.superengine.ui.user.LoginActivity;
import com.fendato.superengine.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Store;
import unnamed.UserManager;

/** Login, registration, forgotten password and the status page, against the server stand-in. */
public class AccountJobsTest extends AppTest {
    @Test
    public void loginStoresTheUserAndOpensMain() {
        String phone = newUser("secret1");
        app.start(LoginActivity.class);
        login(phone, "wrong1");
        // A wrong password must produce the wrong-credentials toast and leave nobody signed in.
        assertTrue(app.until(() -> "用户名或密码错误".equals(app.toast()), WAIT));
        assertFalse(UserManager.isLogin());

        // permissions refused: the login still goes out, with the default mac
        login(phone, "secret1");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
        assertEquals(phone, UserManager.getUserName());
        // The stored user JSON must not contain the typed password, while the hash from Store must
        // match what UserManager reports.
        assertFalse(SPUtils.getInstance("UserInfo").getString("user").contains("secret1")); // the password itself is not kept
        assertEquals(Store.passwordHash("secret1"), UserManager.getEncryptPwd());
        assertEquals("aaa111", UserManager.getMAC());
    }

    @Test
    public void loginAnsweredWithAWebPageFails() {
        String phone = newUser("secret1");
        app.start(LoginActivity.class);
        // With the login answered by a web page, the app must show its network-error toast, stay
        // on LoginActivity and store no user.
        signInPage();
        login(phone, "secret1");
        assertTrue(app.until(() -> "网络异常".equals(app.toast()), WAIT));
        assertTrue(app.front() instanceof LoginActivity);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void loginWithPermissionsSendsTheDeviceId() {
        // Granting these permissions and fixing ANDROID_ID lets the login send the device id,
        // which the app then reports as its mac.
        Shadows.shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
        String phone = newUser("secret1");
        app.start(LoginActivity.class);
        login(phone, "secret1");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
        assertEquals("5f3c9a1e7b2d4c60", UserManager.getMAC());
    }

    @Test
    public void registerChecksItsFieldsThenRegisters() {
        String phone = newPhone();
        app.start(RegisterActivity.class, new Intent(app.app(), RegisterActivity.class).putExtra("title", "注册"));
        assertTrue(app.shows("注册"));
        // The phone is validated before any request: an empty phone and a five-digit phone each
        // get their own toast.
        app.click("获取验证码");
        assertEquals("请输入手机号", app.toast());
        app.type("et_phone", "12345");
        app.click("获取验证码");
        assertEquals("手机号码格式不正确", app.toast());

        app.type("et_phone", phone);
        app.click("获取验证码");
        // The sent code is read back from the server's SMS record, and the button must show the
        // start of the 60-second countdown.
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, "5") != null && app.shows("60秒"), WAIT));
        // Three seconds of the app's clock, not real time, move the countdown from 60 to 57.
        app.waitMs(3000);
        assertTrue(app.shows("57秒"));

        app.type("et_password", "secret1");
        app.type("et_re_password", "secret2");
        app.type("et_code", server.store.sms.lastCode(phone, "5"));
        // Mismatched passwords are rejected with a toast at once, without waiting for the network.
        app.click("注册");
        assertEquals("两次输入密码不一致", app.toast());

        app.type("et_re_password", "secret1");
        app.click("注册");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("注册成功"), WAIT)); // the loading dialog closes a message later
        // The server must hold the hash of the typed password, which shows the registration
        // reached it.
        assertEquals(Store.passwordHash("secret1"), server.store.userByPhone(phone).pwdHash);
    }

    @Test
    public void registerStillAcceptsTheCodeAfterTheCountdown() {
        String phone = newPhone();
        app.start(RegisterActivity.class);
        app.type("et_phone", phone);
        app.type("et_password", "secret1");
        app.type("et_re_password", "secret1");
        app.type("et_code", "123456");
        app.click("注册");
        // Registering before any code was requested is refused with its own toast.
        assertEquals("您还未发送验证码", app.toast());
        app.click("获取验证码");
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, "5") != null && app.shows("60秒"), WAIT));
        // 61 seconds run past the end of the countdown, after which the button offers a new code
        // while the earlier code is still accepted.
        app.waitMs(61000);
        assertTrue(app.shows("重新获取"));
        app.type("et_code", server.store.sms.lastCode(phone, "5"));
        app.click("注册");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = newUser("oldpwd1");
        app.start(LoginActivity.class);
        app.click("忘记密码");
        assertTrue(app.front() instanceof ForgetPasswordActivity);
        assertTrue(app.shows("忘记密码"));
        app.type("et_phone", phone);
        app.click("获取验证码");
        // Password reset reads its code under a different SMS key than registration does.
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, "1") != null, WAIT));
        app.type("et_password", "newpwd1");
        app.type("et_re_password", "newpwd1");
        app.type("et_code", server.store.sms.lastCode(phone, "1"));
        app.click("确定");
        // A successful reset returns to LoginActivity, where the old password must then fail and
        // the new one succeed.
        assertTrue(app.until(() -> app.front() instanceof LoginActivity, WAIT));

        login(phone, "oldpwd1");
        assertTrue(app.until(() -> "用户名或密码错误".equals(app.toast()), WAIT));
        login(phone, "newpwd1");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
    }

    @Test
    public void statusPageShowsItsTitleAndCloses() {
        // Only the shown text and the finish on tapping 完成 are checked; the type extra is passed
        // but not asserted on.
        Intent intent = new Intent(app.app(), StatusPageActivity.class)
                .putExtra("title", "提交成功").putExtra("statusTitle", "提交成功").putExtra("type", "type_report");
        StatusPageActivity page = app.start(StatusPageActivity.class, intent);
        assertTrue(app.shows("提交成功"));
        app.click("完成");
        assertTrue(page.isFinishing());
    }
}
