/*
 * Drives the app from launch. Checks that start-up leaves push registration, screen sizing and
 * location working. Walks the splash screen through first-run consent or straight past it, and
 * tries an empty login. Each test starts from the cleared preferences and logged-out user that
 * AppTest sets up.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.fendato.superengine.app.CommonApplication;
import com.fendato.superengine.ui.SplashActivity;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import cn.jpush.android.api.JPushInterface;
import me.jessyan.autosize.AutoSizeConfig;
import unnamed.LocationHelper;
import unnamed.UserManager;

/** App start, first-run consent and the way to the login or main screen. */
public class CoreJobsTest extends AppTest {
    @Test
    public void appStartRunsEverySetupStep() {
        // The application was already created by the base setup, so these checks see only what its
        // start-up did.
        CommonApplication application = (CommonApplication) app.app();
        assertNotEquals("", JPushInterface.getRegistrationID(application));
        assertEquals(1080f, AutoSizeConfig.getInstance().getUnitsManager().getDesignWidth(), 0);
        // The first getLocation call starts a request whose answer arrives on the main looper, so
        // the looper is idled before the second call reads the district.
        LocationClient.deviceLocation = new BDLocation(39.9, 116.4, "北京市", "北京市", "东城区", "长安街", "110101");
        LocationHelper.getLocation();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("东城区", LocationHelper.getLocation().getDistrict());
        // The field is static and would otherwise carry into later tests.
        LocationClient.deviceLocation = null;
    }

    @Test
    public void firstBootAsksConsentThenOpensLogin() {
        app.start(SplashActivity.class);
        assertTrue(app.shows("用户协议与隐私政策"));
        // Refusing does not close the app: it switches to an exit prompt, and 去同意 there returns to
        // the consent dialog.
        app.click("不同意");
        assertTrue(app.shows("退出应用"));
        app.click("去同意");
        app.click("同意并使用");
        assertFalse(SPUtils.getInstance("GlobalConfigure").getBoolean("firstBoot", true));
        // Accepting saves firstBoot as false; the splash is still in front at 1900 ms and has
        // handed over to login by 2100 ms.
        app.waitMs(1900);
        assertTrue(app.front() instanceof SplashActivity);
        app.waitMs(200);
        assertTrue(app.front() instanceof LoginActivity);
    }

    @Test
    public void laterBootGoesStraightOnToLoginOrMain() {
        SPUtils.getInstance("GlobalConfigure").put("firstBoot", false);
        app.start(SplashActivity.class);
        // With firstBoot already false, no consent dialog appears.
        assertNull(app.dialog());
        app.waitMs(2000);
        assertTrue(app.front() instanceof LoginActivity);

        // A saved user makes the same splash go on to the main screen instead of login.
        UserManager.setUser("{\"uid\":10001,\"username\":\"13800138000\",\"vip_level\":1}");
        app.start(SplashActivity.class);
        app.waitMs(2000);
        assertTrue(app.front() instanceof MainActivity);
    }

    @Test
    public void loginWithoutUsernameShowsTheFieldsHint() {
        // The three permissions are granted up front, so the login screen starts with them already
        // held.
        Shadows.shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        app.start(LoginActivity.class);
        assertTrue(app.shows("注册账号") && app.shows("忘记密码"));
        app.click("登录");
        // With the phone field empty, pressing 登录 only shows this toast.
        assertTrue(app.until(() -> "请输入手机号".equals(app.toast()), WAIT));
    }
}
