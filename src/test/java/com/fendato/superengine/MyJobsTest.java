/*
 * Exercises the my tab and every screen reached from it: profile, settings and cache, both
 * password changes, profile editing, feedback, invites, notices, customer service and contacts
 * cleanup, guides and the VIP center. Each test seeds the server store or MyApi.state, logs in
 * through the UI and acts as a user would: by visible text, by field hint (fill), or by
 * accessibility description (press with a leading @). Results are checked on screen, in the store,
 * in started intents and in system services. Recursive helpers walk the view tree: all collects
 * views by type, describedIn matches descriptions and skips invisible subtrees, and picture reads
 * through reflection the URL Glide loaded into a view.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.SingleRequest;
import com.fendato.superengine.entity.ContactsEntity;
import com.fendato.superengine.ui.common.StatusPageActivity;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.my.ChangePwdActivity;
import com.fendato.superengine.ui.my.EditUserActivity;
import com.fendato.superengine.ui.my.FeedbackActivity;
import com.fendato.superengine.ui.my.InviteActivity;
import com.fendato.superengine.ui.my.InviteRecordActivity;
import com.fendato.superengine.ui.my.MessageManagementActivity;
import com.fendato.superengine.ui.my.SettingActivity;
import com.fendato.superengine.ui.my.SuperGuideActivity;
import com.fendato.superengine.ui.my.SuperGuideFmFragment;
import com.fendato.superengine.ui.my.VipActivity;
import com.fendato.superengine.ui.user.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;

import server.MyApi;
import server.Store;
import server.User;
import unnamed.ContactsUtils;
import unnamed.UserManager;

/** The my tab and the screens it opens (issue 8), against the server stand-in. */
public class MyJobsTest extends AppTest {
    /** Logs the user in through the login screen and opens the my tab once its profile is shown. */
    private void loginToMyTab(String phone) {
        // The password every test here passes to newUser.
        loginToMain(phone, "secret1");
        app.click("我的");
        // The message is the view tree, so a timeout shows what the screen held.
        assertTrue(AppDriver.tree(app.window()), app.until(() -> app.shows("手机号：" + phone), WAIT));
    }

    /** The view a user finds by what it says to accessibility (pictures without text). */
    private View described(String description) {
        View v = describedIn(app.window(), description);
        assertNotNull("nothing described as " + description + "\n" + AppDriver.tree(app.window()), v);
        return v;
    }

    private static View describedIn(View v, String description) {
        // An invisible view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        // String.valueOf turns a missing description into "null", so such views match only the
        // label "null".
        if (description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = describedIn(((ViewGroup) v).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    private void tap(View v) {
        // The click handler runs synchronously; step then lets posted work such as an activity
        // start be handled.
        v.performClick();
        app.step();
    }

    /** Clicks the text, or the picture described so when the label starts with @. */
    private void press(String label) {
        // "@设置" taps the view described as "设置"; other labels are clicked as text.
        if (label.startsWith("@")) tap(described(label.substring(1)));
        else app.click(label);
    }

    /** The field showing this hint. */
    private void fill(String hint, String text) {
        // The first EditText, in tree order, whose hint equals the given text gets the text.
        for (View f : all(app.window(), EditText.class)) {
            if (hint.contentEquals(((EditText) f).getHint())) {
                ((EditText) f).setText(text);
                return;
            }
        }
        throw new AssertionError("no field " + hint + "\n" + AppDriver.tree(app.window()));
    }

    private static List<View> all(View v, Class<?> type) {
        List<View> list = new ArrayList<>();
        // Pre-order: the root itself comes first when it is of the type.
        if (type.isInstance(v)) list.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            list.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return list;
    }

    private String title() {
        // The title bar text of the front activity.
        return ((TextView) app.front().findViewById(R.id.tv_title_bar)).getText().toString();
    }

    private void assertScreen(Class<? extends Activity> screen, String title) {
        // On a wrong screen the message names the activity actually in front.
        assertTrue(app.front().toString(), screen.isInstance(app.front()));
        assertEquals(title, title());
    }

    /** The URL of the picture Glide has put into this view, null while none is loaded. */
    private static String picture(View image) {
        try {
            // Glide keeps its request in this tag; only a completed SingleRequest counts, so
            // pending or failed loads read as null.
            Object request = image.getTag(R.id.glide_custom_view_target_tag);
            if (!(request instanceof SingleRequest) || !((SingleRequest<?>) request).isComplete()) return null;
            // model is private, so reflection reads the URL the request was built with.
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String badge() {
        TextView badge = app.front().findViewById(R.id.my_badge);
        // A hidden badge reads as "", so tests compare with "" for none.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void myTabShowsTheProfileAndOpensEachScreen() {
        String phone = newUser("secret1");
        User user = server.store.userByPhone(phone);
        user.nickname = "小王";
        user.vipLevel = 3;
        // The avatar is a file the local server serves, so Glide can really load it.
        user.avatar = server.baseUrl() + "/files/guide1.png";
        loginToMyTab(phone);
        // Level 3 is shown by its level name.
        assertTrue(app.shows("小王") && app.shows("省级会员"));
        assertTrue(app.until(() -> user.avatar.equals(picture(described("头像"))), WAIT));
        // A new user starts with two unread notices, the two the notices test opens.
        assertEquals("2", badge());

        // Each row: what to press, the activity expected and its title; rows starting with @ tap
        // pictures, and the invite screen is reached both by text and by picture.
        Object[][] rows = {{"超级指南", SuperGuideActivity.class, "超级指南"}, {"@设置", SettingActivity.class, "设置"},
                {"@消息通知", MessageManagementActivity.class, "消息通知"}, {"@会员中心", VipActivity.class, "会员中心"},
                {"小王", EditUserActivity.class, "修改个人信息"}, {"邀请好友", InviteActivity.class, "邀请好友"},
                {"@邀请好友", InviteActivity.class, "邀请好友"}, {"意见反馈", FeedbackActivity.class, "意见反馈"}};
        for (Object[] row : rows) {
            press((String) row[0]);
            assertTrue(((Class<?>) row[1]).isInstance(app.front()));
            assertEquals(row[2], title());
            // Back must return to the main screen each time, so every row starts from the tab.
            app.back();
            assertTrue(app.front() instanceof MainActivity);
        }
    }

    @Test
    public void myTabShowsTheProfileWithoutOrderOrBannerPictures() {
        // The seed is shared; the original lists are saved here and put back in finally so later
        // tests see them.
        JsonObject my = server.store.seed.getAsJsonObject("my");
        JsonArray orders = my.getAsJsonArray("order_images");
        JsonArray banners = my.getAsJsonArray("banner_images");
        String phone = newUser("secret1");
        try {
            // Empty order pictures when the tab first loads must not stop the profile showing.
            my.add("order_images", new JsonArray());
            loginToMyTab(phone);

            // Then empty banners and a nickname changed on the server: returning from feedback
            // reloads the profile with the new name.
            my.add("order_images", orders);
            my.add("banner_images", new JsonArray());
            server.store.userByPhone(phone).nickname = "小李";
            press("意见反馈");
            app.back();
            assertTrue(app.until(() -> app.shows("小李"), WAIT));
        } finally {
            my.add("order_images", orders);
            my.add("banner_images", banners);
        }
    }

    @Test
    public void settingsShowAndClearTheCacheOpenTheAgreementsAndLogOut() throws Exception {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        File junk = new File(app.app().getCacheDir(), "junk.bin");
        // 3 << 19 is 1,572,864 bytes, so the shown size in M must be at least 1.5.
        Files.write(junk.toPath(), new byte[3 << 19]); // 1.5 MB
        tap(described("设置"));
        assertScreen(SettingActivity.class, "设置");
        assertTrue(app.shows("版本:2.1.1"));
        String shown = cacheSize();
        // The shown size drops its trailing M and parses as a number.
        assertTrue(shown, Double.parseDouble(shown.replace("M", "")) >= 1.5);

        app.click("清理缓存");
        assertTrue(app.shows("是否清理磁盘上的缓存文件"));
        app.click("清理");
        assertEquals("清理成功", app.toast());
        // Clearing deletes the file, and the size then reads "0.00M".
        assertFalse(junk.exists());
        assertEquals("0.00M", cacheSize());

        // The title and the URL each agreement page must load.
        String[][] pages = {{"隐私协议", "http://agreements.example/web/agreement/privacy"},
                {"用户协议", "http://agreements.example/web/agreement/user"}};
        for (String[] page : pages) {
            app.click(page[0]);
            assertScreen(WebViewActivity.class, page[0]);
            WebView web = (WebView) all(app.window(), WebView.class).get(0);
            assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
            // The pages' WebView never loads mixed content.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
            app.back();
        }

        User user = server.store.userByPhone(phone);
        // Login stored a non-empty regid for the user; logging out clears it to "".
        assertFalse(user.regid.isEmpty());
        app.click("退出登录");
        assertTrue(app.until(() -> app.front() instanceof LoginActivity, WAIT));
        assertFalse(UserManager.isLogin());
        assertEquals("", user.regid);
    }

    private String cacheSize() {
        // The first text made of digits and dots followed by M, e.g. "1.50M".
        for (View v : all(app.window(), TextView.class)) {
            String text = ((TextView) v).getText().toString();
            if (text.matches("[0-9.]+M")) return text;
        }
        throw new AssertionError("no cache size shown\n" + AppDriver.tree(app.window()));
    }

    /** Asks for a code, types the new password twice and the code, and confirms. */
    private void submitNewPassword(String phone, String codeType, String hint, String hint2, String password) {
        app.click("获取验证码");
        // Waits until the server holds a code of this type and no dialog is open.
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, codeType) != null && app.dialog() == null, WAIT));
        fill(hint, password);
        fill(hint2, password);
        // The real code is read back from the store, so this path always submits a correct one.
        fill("请输入验证码", server.store.sms.lastCode(phone, codeType));
        app.click("确定");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
    }

    @Test
    public void changedLoginPasswordSendsToLoginWhereOnlyTheNewOneWorks() {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        tap(described("设置"));
        app.click("修改登录密码");
        assertScreen(ChangePwdActivity.class, "修改登录密码");
        // Login password codes are type "2"; pay password codes below use "6".
        submitNewPassword(phone, "2", "请设置6-12位新登录密码", "请再次输入新登录密码", "newpwd1");
        assertTrue(app.shows("修改登录密码成功"));
        app.click("完成");
        assertTrue(app.until(() -> app.front() instanceof LoginActivity, WAIT));
        assertFalse(UserManager.isLogin());

        // After the change the old password is refused and only the new one logs in.
        login(phone, "secret1");
        assertTrue(app.until(() -> "用户名或密码错误".equals(app.toast()), WAIT));
        login(phone, "newpwd1");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
    }

    @Test
    public void payPasswordSetFromTheWithdrawalThenChangedInSettings() {
        String phone = newUser("secret1");
        User user = server.store.userByPhone(phone);
        // A balance of 100 lets the 10 withdrawal pass the balance check and reach the pay
        // password prompt.
        user.balance = 100;
        loginToMyTab(phone);
        app.click("钱包");
        app.click("提现");
        assertTrue(app.until(() -> app.shows("100.00元"), WAIT));
        app.type("etAmount", "10");
        app.click("提现");
        // The prompt shown when no pay password is set leads to the setup form.
        app.click("去设置");
        assertScreen(ChangePwdActivity.class, "设置交易密码");
        submitNewPassword(phone, "6", "请设置6位数字新交易密码", "请再次输入新交易密码", "123456");
        assertTrue(app.shows("设置交易密码成功"));
        // the withdrawal compares what it sends (hashed the same way) with this
        assertEquals(Store.passwordHash("123456"), user.payPwdHash);
        app.click("完成");
        // Unlike a login password change, this leaves the user logged in.
        app.back();
        assertTrue(UserManager.isLogin());

        app.click("我的");
        tap(described("设置"));
        app.click("修改交易密码");
        assertScreen(ChangePwdActivity.class, "修改交易密码");
        submitNewPassword(phone, "6", "请设置6位数字新交易密码", "请再次输入新交易密码", "654321");
        assertTrue(app.shows("修改交易密码成功"));
        // The change replaces the stored hash.
        assertEquals(Store.passwordHash("654321"), user.payPwdHash);
    }

    @Test
    public void passwordFormRefusesWhatTheServerWouldNot() {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        tap(described("设置"));
        app.click("修改登录密码");
        // "abc" is shorter than 6, and the toast repeats the hint's rule.
        fill("请设置6-12位新登录密码", "abc");
        app.click("确定");
        assertEquals("请设置6-12位新登录密码", app.toast());
        fill("请设置6-12位新登录密码", "newpwd1");
        // Differing confirmation is refused before any code check.
        fill("请再次输入新登录密码", "newpwd2");
        app.click("确定");
        assertEquals("两次输入密码不一致", app.toast());
        fill("请再次输入新登录密码", "newpwd1");
        // A code typed before any was requested is refused on the phone.
        fill("请输入验证码", "123456");
        app.click("确定");
        assertEquals("您还未发送验证码", app.toast());
        app.click("获取验证码");
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, "2") != null && app.dialog() == null, WAIT));
        String code = server.store.sms.lastCode(phone, "2");
        // Sure to be wrong: if the real code is 000000, 000001 is typed instead.
        fill("请输入验证码", code.equals("000000") ? "000001" : "000000");
        app.click("确定");
        assertTrue(app.until(() -> "验证码错误".equals(app.toast()), WAIT));
        assertTrue(app.front() instanceof ChangePwdActivity);
        // The refused change left the stored password hash as it was.
        assertEquals(Store.passwordHash("secret1"), server.store.userByPhone(phone).pwdHash);
    }

    @Test
    public void editedNicknameAndAvatarAreSavedAndShown() throws Exception {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        // Clicking the phone text opens the profile editor.
        app.click(phone);
        assertTrue(app.front() instanceof EditUserActivity);
        fill("请输入昵称", "小王");
        // The picture widget opens the picker activity.
        tap(app.front().findViewById(R.id.fiv));
        // in the picker the user picks a picture and crops it
        Activity picker = app.front();
        assertFalse(picker instanceof EditUserActivity);
        File picked = new File(app.app().getCacheDir(), "cropped.png");
        // The file is copied from a path relative to the working directory and given as the
        // cropped result, so the app uploads the cropped file.
        Files.copy(Paths.get("stubs/server/files/guide1.png"), picked.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCut(true);
        media.setCutPath(picked.getPath());
        media.setMimeType("image/png");
        // The picker library's static result listener is called as if the user confirmed; then the
        // picker closes like it would.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        picker.finish();
        app.step();
        app.click("保存");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
        assertEquals("修改成功", app.toast());

        User user = server.store.userByPhone(phone);
        assertEquals("小王", user.nickname);
        // The saved avatar URL is downloaded and compared byte for byte with the picked file.
        try (InputStream in = new URL(user.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
        assertTrue(app.until(() -> app.shows("小王") && user.avatar.equals(picture(described("头像"))), WAIT));
    }

    @Test
    public void editedNicknameAnsweredWithAWebPageFails() {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        app.click(phone);
        fill("请输入昵称", "小王");
        // After this the save is answered by a page and not data, so it fails with a network toast
        // and the nickname stays unchanged.
        signInPage();
        app.click("保存");
        assertTrue(app.until(() -> "网络异常".equals(app.toast()), WAIT));
        assertTrue(app.front() instanceof EditUserActivity);
        assertFalse("小王".equals(server.store.userByPhone(phone).nickname));
    }

    @Test
    public void feedbackNeedsContentAndIsStored() {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        app.click("意见反馈");
        app.click("提交");
        // Content is checked first.
        assertEquals("请输入您的反馈内容（100字以内）", app.toast());
        // This feedback type is stored as "2".
        app.click("问题反馈");
        EditText content = app.front().findViewById(R.id.contentEt);
        ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // 4 characters × 2500 = 10,000 pasted; the field keeps the first 100, i.e. 25 repetitions.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "营业时间".repeat(2500)));
        content.onTextContextMenuItem(android.R.id.paste); // a long text pasted is cut to 100
        app.step();
        assertEquals("营业时间".repeat(25), content.getText().toString());
        assertTrue(app.shows("100/100字"));
        fill("请输入您的反馈内容（100字以内）", "搜索结果里希望能显示营业时间");
        // The counter follows the text: 14 characters.
        assertTrue(app.shows("14/100字"));
        app.click("提交");
        assertEquals("请输入您的联系方式（手机号或微信）", app.toast());
        fill("请输入您的联系方式（手机号或微信）", "wx_xiaowang");
        app.click("提交");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
        assertEquals("提交成功，感谢您的反馈", app.toast());
        // The newest stored feedback is the last entry.
        Map<String, Object> stored = MyApi.state.feedback.get(MyApi.state.feedback.size() - 1);
        assertEquals(server.store.userByPhone(phone).id, stored.get("id"));
        assertEquals("2", stored.get("type"));
        assertEquals("搜索结果里希望能显示营业时间", stored.get("content"));
        assertEquals("wx_xiaowang", stored.get("contact"));
    }

    @Test
    public void inviteShowsCountAndPicturesAndTheRecordsDialTheInvitees() {
        String phone = newUser("secret1");
        String first = newPhone(), second = newPhone();
        // Two users invited by this phone; the third has another inviter and must not be counted.
        server.store.addUser(first, Store.passwordHash("secret1"), phone);
        server.store.addUser(second, Store.passwordHash("secret1"), phone);
        server.store.addUser(newPhone(), Store.passwordHash("secret1"), newPhone());
        loginToMyTab(phone);
        app.click("邀请好友");
        assertTrue(app.until(() -> app.shows("已邀请人数：2人"), WAIT));
        Set<String> expected = new HashSet<>();
        // The four picture URLs the invite screen must load.
        for (String name : new String[]{"invite1", "banner1", "banner2", "guide1"}) expected.add(server.baseUrl() + "/files/" + name + ".png");
        assertTrue(app.until(() -> {
            Set<String> shown = new HashSet<>();
            // Views with nothing loaded add null, which containsAll ignores.
            for (View v : all(app.window(), ImageView.class)) shown.add(picture(v));
            return shown.containsAll(expected);
        }, WAIT));

        app.click("查看记录 >");
        assertScreen(InviteRecordActivity.class, "成功邀请");
        assertTrue(app.until(() -> app.shows(first) && app.shows(second), WAIT));
        // Tapping an invitee starts a dial intent, which the application shadow records.
        app.find(first).performClick();
        Intent dial = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first, dial.getDataString());
    }

    @Test
    public void walletReferralsListOnlyTheInviteesWhoBecameVip() {
        String phone = newUser("secret1");
        String vip = newPhone(), plain = newPhone();
        // addUser returns the new user; only this invitee becomes VIP.
        server.store.addUser(vip, Store.passwordHash("secret1"), phone).vipLevel = 2;
        server.store.addUser(plain, Store.passwordHash("secret1"), phone);
        loginToMyTab(phone);
        app.click("钱包");
        app.click("成功推荐");
        assertScreen(InviteRecordActivity.class, "成功推荐");
        assertTrue(app.until(() -> app.shows(vip), WAIT));
        assertFalse(app.shows(plain));
    }

    private int dots() {
        int n = 0;
        // Counts visible unread dots anywhere on the window.
        for (View v : all(app.window(), View.class)) if (v.getId() == R.id.readBadge && v.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void noticesShowTheirDotOpeningOneClearsItAndAPushOpensThem() {
        String phone = newUser("secret1");
        User user = server.store.userByPhone(phone);
        loginToMyTab(phone);
        assertEquals("2", badge());
        tap(described("消息通知"));
        assertTrue(app.until(() -> app.shows("欢迎使用") && app.shows("系统维护通知"), WAIT));
        assertEquals(2, dots());
        app.click("欢迎使用");
        // Opening a notice shows its body and time.
        assertTrue(app.shows("注册即可体验同城客源搜索。") && app.shows("2021-06-01 09:00"));
        // The server marks notice 1 read for this user.
        assertTrue(app.until(() -> MyApi.state.readNotices.getOrDefault(user.id, Set.of()).contains(1), WAIT));
        app.click("返回");
        // One dot is left, and back on the tab the badge falls to 1.
        assertEquals(1, dots());
        app.back();
        assertTrue(app.until(() -> "1".equals(badge()), WAIT));

        // A broadcast with the push library's notification-opened action, its alert text and JSON
        // extras naming notice 2.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "6月16日 00:00-02:00 系统维护。")
                .putExtra("cn.jpush.android.EXTRA", "{\"notice_id\":\"2\"}");
        app.app().sendBroadcast(push);
        app.step();
        assertScreen(MessageManagementActivity.class, "消息通知");
        // The extras are passed on to the notices screen.
        assertEquals("{\"notice_id\":\"2\"}", app.front().getIntent().getStringExtra("cn.jpush.android.EXTRA"));
        assertTrue(app.until(() -> app.shows("系统维护通知") && dots() == 1, WAIT));
    }

    private static ContactsEntity contact(String name, String phone) {
        ContactsEntity c = new ContactsEntity();
        c.setName(name);
        c.setPhone(phone);
        return c;
    }

    @Test
    public void serviceDialogCopiesTheWechatIdAndClearingContactsRemovesOnlyTheAddedOnes() {
        // PhoneBook is registered under the contacts authority, so the app's contact writes and
        // deletes reach it.
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Two entries carry the cjyq_ prefix and one does not; cleanup must leave only the one
        // without.
        ContactsUtils.addContacts(app.app(), contact("cjyq_老街坊面馆", "13611110001"));
        ContactsUtils.addContacts(app.app(), contact("张三", "13900000000"));
        ContactsUtils.addContacts(app.app(), contact("cjyq_启明教育", "13611110003"));
        assertEquals(3, book.names().size());
        loginToMyTab(newUser("secret1"));

        app.click("联系客服");
        assertTrue(app.shows("微信公众号：chaojiyinqing_kf"));
        app.click("复制微信号");
        assertEquals("成功复制到粘贴板", app.toast());
        ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("chaojiyinqing_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.click("清理通讯录");
        // Without contacts permissions cleanup stops at a toast; the shadow then grants them.
        assertEquals("请允许读写通讯录，才能添加联系人", app.toast());
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app.click("清理通讯录");
        assertTrue(app.shows("确定清理通讯录吗？"));
        app.click("确定");
        assertTrue(app.until(() -> "清理通讯录成功".equals(app.toast()), WAIT));
        assertEquals(List.of("张三"), book.names());
    }

    /** Whether the guide page of this type lists this text. */
    private boolean pageShows(String type, String text) {
        // Looks at the first guide fragment whose "type" argument matches and whose view exists.
        for (Fragment f : ((FragmentActivity) app.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SuperGuideFmFragment && type.equals(f.requireArguments().getString("type")) && f.getView() != null) {
                // The tree dump quotes each text, so the quotes make this match a whole text, not
                // part of one.
                return AppDriver.tree(f.getView()).contains("\"" + text + "\"");
            }
        }
        return false;
    }

    @Test
    public void webPageStartedWithoutATitleShowsThePagesOwnOnceLoaded() {
        String url = "http://agreements.example/web/agreement/user";
        // No title extra, so the title must come from the page.
        app.start(WebViewActivity.class, new Intent(app.app(), WebViewActivity.class).putExtra("url", url));
        WebView web = (WebView) all(app.window(), WebView.class).get(0);
        // Calls the client's onPageFinished directly; the title bar must then take web.getTitle().
        shadowOf(web).getWebViewClient().onPageFinished(web, url); // the page has loaded; its title is its address here
        app.step();
        assertEquals(web.getTitle(), ((TextView) app.front().findViewById(R.id.tv_title_bar)).getText().toString());
        assertFalse(web.getTitle().isEmpty());
    }

    @Test
    public void guidesListEachTypeOnItsTabAndOpenTheirPage() {
        loginToMyTab(newUser("secret1"));
        app.click("超级指南");
        // Two tabs, whose pages have types "1" and "2".
        assertTrue(app.shows("视频") && app.shows("文章"));
        app.waitMs(100);
        assertTrue(app.until(() -> pageShows("1", "三分钟学会同城搜索"), WAIT));
        assertFalse(pageShows("1", "如何导出客户到通讯录"));
        app.click("文章");
        app.waitMs(500);
        assertTrue(app.until(() -> pageShows("2", "如何导出客户到通讯录"), WAIT));
        assertFalse(pageShows("2", "三分钟学会同城搜索"));
        app.click("如何导出客户到通讯录");
        assertScreen(WebViewActivity.class, "如何导出客户到通讯录");
        WebView web = (WebView) all(app.window(), WebView.class).get(0);
        // The guide's page is a file URL on the local server.
        assertEquals(server.baseUrl() + "/files/guide1.png", shadowOf(web).getLastLoadedUrl());
    }

    /** Taps this and lets the server answer on the test's thread, so the intent for another app can be read. */
    private Intent tapForIntent(String text) {
        app.waitMs(1100);
        // RxJava's io scheduler becomes trampoline, so the request runs inside performClick;
        // idling the main looper then handles the reply. The handler is reset in finally so other
        // tests keep real io threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            app.find(text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(app.app()).getNextStartedActivity();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private void pickProvinces(String hint, String... names) {
        // Opens the picker by its hint, clicks each name in order, then confirms.
        app.click(hint);
        for (String name : names) app.click(name);
        app.click("确定");
    }

    @Test
    public void vipCenterOffersThePackagesAndLeavesTheOrderUnpaid() throws Exception {
        String phone = newUser("secret1");
        loginToMyTab(phone);
        tap(described("会员中心"));
        assertTrue(app.until(() -> app.shows("城市会员") && app.shows("旗舰会员"), WAIT));
        assertTrue(app.shows("全国会员-会员权益"));
        app.click("省级会员");
        app.click("立即支付");
        assertEquals("请选择5个套餐服务范围", app.toast());
        // Six are tapped under a limit of 5: only the first five stay, joined with "、".
        pickProvinces("请选择（限选5个）", "北京", "上海", "广东", "浙江", "江苏", "山东");
        assertTrue(app.shows("北京、上海、广东、浙江、江苏"));

        Intent pay = tapForIntent("立即支付");
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        String page;
        // The payment URL is fetched and read as UTF-8; it must describe an unpaid order with the
        // five chosen regions.
        try (InputStream in = new URL(pay.getDataString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("\"status\":\"unpaid\"") && page.contains("\"range\":\"110000,310000,440000,330000,320000\""));
        app.step();
        // After payment the user is still level 1, on both the server and the phone.
        assertTrue(app.until(() -> app.front() instanceof MainActivity && app.shows("普通用户"), WAIT));
        assertEquals(1, server.store.userByPhone(phone).vipLevel);
        assertEquals(1, UserManager.getUserVIPLevel());
    }

    @Test
    public void vipPackagesBelowTheLevelAreRefusedAndEachPackageAsksForItsOwnRange() {
        String phone = newUser("secret1");
        // Starting at level 3, the lower package must be refused.
        server.store.userByPhone(phone).vipLevel = 3;
        loginToMyTab(phone);
        tap(described("会员中心"));
        assertTrue(app.until(() -> app.shows("省级会员-会员权益"), WAIT));
        int orders = MyApi.state.orders.size();
        // Clicking a lower package leaves the current one selected.
        app.click("城市会员");
        assertTrue(app.shows("省级会员-会员权益"));
        pickProvinces("请选择（限选5个）", "北京", "上海", "广东", "浙江", "江苏");
        // A range is kept per package: after switching away and back, the package asks for its
        // range again.
        app.click("旗舰会员");
        app.click("省级会员");
        assertTrue(app.shows("请选择（限选5个）"));
        app.click("立即支付");
        assertEquals("请选择5个套餐服务范围", app.toast()); // asked here, before any order is sent
        // After the wait the order count is unchanged, so no order was sent.
        app.settle(300);
        assertEquals(orders, MyApi.state.orders.size());
    }
}
