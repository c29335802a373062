/*
 * Drives the app's money screens end to end. Each test seeds an account straight into the server
 * store or through real server calls, logs in through the UI, clicks by visible text, and then
 * checks both the screen and the store. walletUser builds the account with its balance, pay
 * password hash and bound card. post sends a request as another client and requires code 200. view
 * finds the visible view with a given id. Gallery is registered as the media provider, so the test
 * can watch a saved poster or make the save fail. Tests that later cut the network first wait a
 * second after login.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.common.StatusPageActivity;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.invite.InvitePicActivity;
import com.fendato.superengine.ui.money.CardManagementActivity;
import com.fendato.superengine.ui.money.CashActivity;
import com.fendato.superengine.ui.money.CashRecordActivity;
import com.fendato.superengine.ui.my.ChangePwdActivity;
import com.fendato.superengine.ui.signin.SignInActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.time.LocalDate;
import java.util.Locale;

import server.Store;
import server.User;

/** Wallet tab, withdrawal, withdrawal records, bank card, sign-in and invite posters, against the server stand-in. */
public class MoneyJobsTest extends AppTest {
    /**
     * Login password given to every user these tests create; loginToMain and newUser receive the
     * same value.
     */
    private static final String PWD = "secret1";
    /**
     * The store keeps only Store.passwordHash of this, and direct withdrawal requests send that
     * same hash as paypass.
     */
    private static final String PAY = "123456";

    /**
     * Locale.ROOT forces a dot and two decimals whatever the JVM locale, so money(109.5) is
     * "109.50", matching how the screens print amounts.
     */
    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A user with this balance, optionally with the pay password PAY and a card of 招商银行 ending in 5678. */
    private String walletUser(double balance, boolean payPassword, boolean card) {
        String phone = newUser(PWD);
        User u = server.store.userByPhone(phone);
        // Written straight into the store, so no request is needed; the app sees it on its next
        // load.
        u.balance = balance;
        if (payPassword) {
            // Only the hash is stored; a withdrawal passes only when the hash it sends equals this
            // one.
            u.payPwdHash = Store.passwordHash(PAY);
        }
        if (card) {
            // A type 7 code must be requested first, because setCard is accepted only with the
            // code the SMS record then holds, read back by lastCode.
            post("/code/getCode", "username", phone, "type", 7);
            post("/system/setCard", "id", u.id, "bank_name", "招商银行", "card", "6225880112345678", "name", "张三",
                    "idcard", "110101199001011234", "code", server.store.sms.lastCode(phone, "7"));
        }
        return phone;
    }

    /** A request to the server as another device of the user would send it. */
    private JsonObject post(String path, Object... kv) {
        // The whole reply is the assertion message, so a non-200 code shows what the server
        // answered.
        JsonObject reply = serverCall(path, kv);
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply;
    }

    /** Logs in, opens the wallet tab and from there the withdrawal screen. */
    private void openCash(String phone) {
        loginToMain(phone, PWD);
        app.click("钱包");
        app.click("提现");
        assertTrue(app.front() instanceof CashActivity);
    }

    /** The shown view of this id on the front screen (hidden tabs have views of the same ids). */
    private <V extends View> V view(String idName) {
        // The id name is resolved through resources at run time, and the search starts at the
        // front activity's decor view.
        V v = shown(app.front().getWindow().getDecorView(), app.app().getResources().getIdentifier(idName, "id", app.app().getPackageName()));
        if (v == null) {
            // The dumped view tree shows what the screen held when nothing matched.
            throw new AssertionError("no view " + idName + "\n" + AppDriver.tree(app.front().getWindow().getDecorView()));
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V shown(View v, int id) {
        // A non-visible view makes its whole subtree unmatchable, which is how views on tabs not
        // shown are skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return (V) v;
        }
        // Depth-first over children in order, returning the first visible match; for a non-group
        // view the loop condition fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private double todaysSignInMoney() {
        // The seed array holds one reward per weekday from Monday: getDayOfWeek().getValue() runs
        // 1 to 7, so a Wednesday reads index 2.
        return server.store.seed.getAsJsonObject("money").getAsJsonArray("sign_in_money")
                .get(LocalDate.now().getDayOfWeek().getValue() - 1).getAsDouble();
    }

    @Test
    public void walletTabShowsTheAccountAndPagesTheBills() throws Exception {
        String phone = walletUser(120, true, true);
        User u = server.store.userByPhone(phone);
        // Two users whose third argument is this phone; the wallet later counts them as "2人".
        server.store.addUser(newPhone(), Store.passwordHash(PWD), phone);
        server.store.addUser(newPhone(), Store.passwordHash(PWD), phone);
        // One sign-in adds today's reward to the balance and makes one bill.
        post("/sign_in/signIn", "id", u.id);
        // Eleven withdrawals of 1 plus the sign-in give 12 bills, more than the 10 on the first
        // page, so paging is exercised.
        for (int i = 0; i < 11; i++) {
            post("/money/cash", "id", u.id, "price", 1, "paypass", Store.passwordHash(PAY));
        }
        loginToMain(phone, PWD);
        app.waitMs(1000); // the main screen's login again, a second after it opens, goes before the network drops below
        app.click("钱包");
        // 120 to start, plus today's reward, minus 11 × 1 withdrawn.
        String balance = money(120 + todaysSignInMoney() - 11);
        // The only earning is the one sign-in reward.
        String total = money(todaysSignInMoney());
        assertTrue(app.until(() -> app.shows(balance) && app.shows("5%") && app.shows(total) && app.shows("2人"), WAIT));
        assertTrue(app.shows("开通会员"));

        RecyclerView bills = view("recyclerView");
        // First page: 10 of the 12 bills.
        assertTrue(app.until(() -> bills.getAdapter().getItemCount() == 10, WAIT));
        assertTrue(app.shows("提现到招商银行(尾号5678)") && app.shows("-1.00"));
        SmartRefreshLayout refresh = view("refreshLayout");
        network(false); // a load-more that fails asks for the same page when tried again
        refresh.autoLoadMore();
        // The failed load ends with LoadFinish while the list keeps its 10 items.
        assertTrue(app.until(() -> refresh.getState() == RefreshState.LoadFinish, WAIT));
        network(true);
        app.waitMs(1000);
        refresh.autoLoadMore();
        // The retry brings the last 2 bills, making 12, so the failed attempt did not move on to a
        // later page.
        assertTrue(app.until(() -> bills.getAdapter().getItemCount() == 12 && !refresh.isLoading(), WAIT));
        // Position 11, the oldest bill, must be bound before its text can be found.
        bills.scrollToPosition(11);
        app.step();
        assertTrue(app.shows("签到奖励"));
        app.waitMs(1000);
        refresh.autoLoadMore();
        // A further load has nothing more: the end toast shows and the count stays at 12.
        assertTrue(app.until(() -> "这是我的底线了".equals(app.toast()), WAIT));
        assertEquals(12, bills.getAdapter().getItemCount());

        app.click("奖励规则");
        assertTrue(app.front() instanceof WebViewActivity);
        assertTrue(app.shows("奖励规则"));
        // The WebView shadow records the last URL the screen loaded.
        assertEquals("http://app.example/web/other/rwrule", shadowOf((WebView) view("web_view")).getLastLoadedUrl());
    }

    @Test
    public void withdrawalNeedsTheRightPayPasswordAndTakesTheAmountOff() throws Exception {
        String phone = walletUser(100, true, true);
        openCash(phone);
        // The card row shows the bank and the last four digits of the bound card number.
        assertTrue(app.until(() -> app.shows("招商银行 (尾号5678)") && app.shows("100.00元"), WAIT));
        app.type("etAmount", "30");
        app.click("提现");
        assertTrue(app.shows("交易密码"));
        app.type("etPassword", "654321");
        app.click("确定");
        assertTrue(app.until(() -> "交易密码错误".equals(app.toast()), WAIT));
        // A refused withdrawal leaves the balance untouched; 1e-9 is the tolerance for comparing
        // doubles.
        assertEquals(100, server.store.userByPhone(phone).balance, 1e-9);

        // The amount 30 is still in the field, so only the password is entered again.
        app.click("提现");
        app.type("etPassword", PAY);
        app.click("确定");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("提现申请提交成功"), WAIT)); // the loading dialog closes a message later
        // 100 − 30 = 70, taken off on the server as soon as the request is accepted.
        assertEquals(70, server.store.userByPhone(phone).balance, 1e-9);
        app.click("完成");
        // Coming back from the status page reloads the balance.
        assertTrue(app.until(() -> app.front() instanceof CashActivity && app.shows("70.00元"), WAIT));
    }

    @Test
    public void withdrawalOffersCardAndPayPasswordSetupAndRefusesMoreThanTheBalance() throws Exception {
        // No pay password and no card, so both setup offers can appear.
        String phone = walletUser(20, false, false);
        openCash(phone);
        assertTrue(app.until(() -> app.shows("20.00元"), WAIT));
        app.click("添加银行卡 〉");
        assertTrue(app.front() instanceof CardManagementActivity);
        assertTrue(app.shows("添加银行卡") && app.shows("确认添加"));
        app.back();

        // 25 exceeds the balance of 20, so it is refused on the phone with a toast and no dialog.
        app.type("etAmount", "25");
        app.click("提现");
        assertEquals("可提现余额不足", app.toast());
        assertNull(app.dialog());
        // A lone "." does not parse as an amount and counts as none entered.
        app.type("etAmount", ".");
        app.click("提现");
        assertEquals("请输入提现金额", app.toast());
        assertNull(app.dialog());
        // A valid amount with no pay password set leads to the setup prompt instead of the
        // password dialog.
        app.type("etAmount", "10");
        app.click("提现");
        assertTrue(app.shows("设置交易密码"));
        app.click("去设置");
        assertTrue(app.front() instanceof ChangePwdActivity);
        assertTrue(app.shows("设置交易密码"));
        // Nothing is deducted on any of these paths.
        assertEquals(20, server.store.userByPhone(phone).balance, 1e-9);
        app.back();

        app.click("提现记录");
        assertTrue(app.front() instanceof CashRecordActivity);
        // With no withdrawals the records screen shows its empty text.
        assertTrue(app.until(() -> app.shows("暂无提现记录"), WAIT));
    }

    @Test
    public void withdrawalWhoseBalanceFailedToLoadIsRefused() throws Exception {
        String phone = walletUser(20, true, true);
        loginToMain(phone, PWD);
        app.waitMs(1000); // the main screen's login again goes before the network drops
        app.click("钱包");
        // The network drops after the wallet tab opens, so only the withdrawal screen's balance
        // request fails.
        network(false);
        app.click("提现");
        assertTrue(app.front() instanceof CashActivity);
        assertTrue(app.until(() -> "网络异常".equals(app.toast()), WAIT));
        // The balance falls back to 0.00 when it never loaded.
        assertTrue(app.shows("0.00元"));
        // Withdrawing everything from a balance that never loaded is refused with the load-failure
        // message, not the insufficient-balance one.
        app.click("全部提现");
        app.click("提现");
        assertEquals("请求数据失败", app.toast());
        assertNull(app.dialog());
    }

    @Test
    public void withdrawalRecordsShowAmountTimeAndState() throws Exception {
        String phone = walletUser(100, true, true);
        int id = server.store.userByPhone(phone).id;
        // Amounts sent as strings, one with a fraction, so the records must show "12.50元" and
        // "5.00元".
        post("/money/cash", "id", id, "price", "5", "paypass", Store.passwordHash(PAY));
        post("/money/cash", "id", id, "price", "12.5", "paypass", Store.passwordHash(PAY));
        // Level 3 shows a 15% rate, where the first test's user shows 5%.
        server.store.userByPhone(phone).vipLevel = 3;
        loginToMain(phone, PWD);
        app.click("钱包");
        assertTrue(app.until(() -> app.shows("15%"), WAIT));
        assertFalse(app.shows("开通会员")); // the VIP offer is for level 1 only
        app.click("提现");
        app.click("提现记录");
        assertTrue(app.front() instanceof CashRecordActivity);
        assertTrue(app.until(() -> app.shows("12.50元") && app.shows("5.00元"), WAIT));
        assertTrue(app.shows("审核中") && app.shows("提现到招商银行(尾号5678)"));
        // The tree dump quotes each text, so this finds a text starting with today's ISO date
        // (yyyy-MM-dd).
        assertTrue(AppDriver.tree(app.window()).contains("\"" + LocalDate.now()));
        assertFalse(app.shows("暂无提现记录"));
    }

    @Test
    public void bankCardIsBoundWithTheSmsCodeAndShownOnTheWithdrawalScreen() throws Exception {
        // A pay password but no card, so the card screen starts empty.
        String phone = walletUser(50, true, false);
        openCash(phone);
        assertTrue(app.until(() -> app.shows("50.00元"), WAIT));
        app.click("添加银行卡 〉");
        Spinner banks = view("spBank");
        // The spinner is filled once the bank list arrives; five banks are offered.
        assertTrue(app.until(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 5, WAIT));
        // The second bank is the one the withdrawal screen must show once binding succeeds.
        banks.setSelection(1);
        app.step();
        app.type("etCard", "6217000012349876");
        app.type("etName", "李四");
        app.type("etIdCard", "110101199202023456");
        // Checks run in order: first a missing code, then a code typed when none was ever
        // requested.
        app.click("确认添加");
        assertEquals("请输入验证码", app.toast());
        app.type("etCode", "000000");
        app.click("确认添加");
        assertEquals("您还未发送验证码", app.toast());

        app.click("获取验证码");
        // Requesting a code stores it on the server and starts the 60-second countdown.
        assertTrue(app.until(() -> server.store.sms.lastCode(phone, "7") != null && app.shows("60秒"), WAIT));
        app.type("etCode", server.store.sms.lastCode(phone, "7"));
        app.click("确认添加");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("设置银行卡成功"), WAIT)); // the loading dialog closes a message later
        app.click("完成");
        // The card row now shows the bank picked above and the last four digits of the typed card
        // number.
        assertTrue(app.until(() -> app.front() instanceof CashActivity && app.shows("中国建设银行 (尾号9876)"), WAIT));
    }

    @Test
    public void signInMarksTodayAndShowsTodaysAndTomorrowsMoney() throws Exception {
        String phone = newUser(PWD);
        loginToMain(phone, PWD);
        // The sign-in entry is found by id, not text; step lets the started activity come up.
        view("sign_in_view").performClick();
        app.step();
        assertTrue(app.front() instanceof SignInActivity);
        RecyclerView grid = view("rvSignIn");
        // A seven-day grid and no sign-ins yet.
        assertTrue(app.until(() -> grid.getAdapter().getItemCount() == 7 && app.shows("已累计签到0天"), WAIT));
        // The first and last days with their seeded rewards.
        assertTrue(app.shows("周一") && app.shows("0.1") && app.shows("周日") && app.shows("2.0"));

        // Zero-based weekday: Monday 0 to Sunday 6.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        double[] days = new double[7];
        for (int i = 0; i < 7; i++) {
            days[i] = server.store.seed.getAsJsonObject("money").getAsJsonArray("sign_in_money").get(i).getAsDouble();
        }
        view("imgSignIn").performClick();
        // The dialog names tomorrow's reward; (today + 1) % 7 wraps Sunday (6) round to Monday
        // (0).
        assertTrue(app.until(() -> app.shows("明天签到可得" + money(days[(today + 1) % 7]) + "元"), WAIT));
        assertTrue(app.shows(money(days[today]) + "元"));
        String tomorrow = "明天签到可得" + money(days[(today + 1) % 7]) + "元";
        assertTrue(app.shows(tomorrow));
        // The balance equals exactly one day's reward.
        assertEquals(days[today], server.store.userByPhone(phone).balance, 1e-9);

        // Clicking the dialog's text closes it.
        app.click(tomorrow);
        assertTrue(app.until(() -> app.dialog() == null && app.shows("已累计签到1天"), WAIT));
        assertTrue(app.shows(money(days[today])));
        // The cell at today's index shows both the today marker and the signed-in status.
        View todayCell = grid.findViewHolderForAdapterPosition(today).itemView;
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.imgToday).getVisibility());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.imgStatus).getVisibility());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedByTheServer() throws Exception {
        String phone = newUser(PWD);
        loginToMain(phone, PWD);
        // Opened directly with its title extra instead of from the main screen.
        app.start(SignInActivity.class, new Intent(app.app(), SignInActivity.class).putExtra("title", "签到领现金红包"));
        assertTrue(app.until(() -> app.shows("已累计签到0天"), WAIT));
        // The server records today's sign-in before the tap, so the app's request is a duplicate.
        post("/sign_in/signIn", "id", server.store.userByPhone(phone).id); // on another device meanwhile
        view("imgSignIn").performClick();
        assertTrue(app.until(() -> "今天已经签到过了".equals(app.toast()), WAIT));
        assertNull(app.dialog());
        // Only the one reward was credited.
        assertEquals(todaysSignInMoney(), server.store.userByPhone(phone).balance, 1e-9);
    }

    @Test
    public void invitePostersCarryTheShareQrCodeAndSaveOnlyReportsASavedPicture() throws Exception {
        String phone = newUser(PWD);
        loginToMain(phone, PWD);
        app.start(InvitePicActivity.class, new Intent(app.app(), InvitePicActivity.class).putExtra("title", "邀请好友"));
        // Pager indicator: first of three posters.
        assertTrue(app.until(() -> app.shows("1/3"), WAIT));
        String shareUrl = "http://app.example/web/register?recom_tel=" + phone;
        // Poster pages are tagged with their position; tag 0 is the first.
        View page = app.front().getWindow().getDecorView().findViewWithTag(0);
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.icon)).getDrawable()).getBitmap();
        // The poster's QR code must decode to the register URL carrying this user's phone as
        // recom_tel.
        assertEquals(shareUrl, decodeQr(qr));

        // Robolectric registers Gallery under the MediaStore authority, so the app's inserts reach
        // it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        app.click("保存图片");
        assertEquals("图片已保存到相册", app.toast());
        // The relative path comes from the values the app inserted.
        assertEquals("Pictures/SuperEngine", gallery.pictures.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The first insert got id 1, and openFile maps that id to picture1.png; a non-empty file
        // means the bitmap bytes were written.
        assertTrue(new File(app.app().getCacheDir(), "picture1.png").length() > 0);

        // From now on insert returns null, so the save must report failure.
        gallery.full = true;
        app.click("保存图片");
        assertEquals(app.app().getString(R.string.picture_failed), app.toast());

        // Moves on to the second poster.
        app.click("〉");
        assertTrue(app.shows("2/3"));
        app.click("分享给好友"); // the picture goes to WeChat, which is not here: only the choice is seen
        // The share sheet offers its two targets.
        assertTrue(app.shows("朋友圈") && app.shows("微信好友"));
        app.click("微信好友");
        // Choosing a target closes the sheet.
        assertNull(app.dialog());
    }

    /** The device's gallery: keeps each picture in a file; takes none when its storage is full. */
    public static class Gallery extends ContentProvider {
        /**
         * Inserted values in insert order; the picture at index i has id i + 1.
         */
        final List<ContentValues> pictures = new ArrayList<>();
        /**
         * Set by the test to make insert refuse.
         */
        boolean full;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (full) {
                return null;
            }
            pictures.add(values);
            return ContentUris.withAppendedId(uri, pictures.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id parsed from the URI picks the cache file, and the mode string such as "w" is
            // turned into open flags.
            File file = new File(getContext().getCacheDir(), "picture" + ContentUris.parseId(uri) + ".png");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only insert and openFile carry data; the other operations return empty results.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        // ARGB pixels in row order, with a stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; decode throws if no QR code is
        // found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
