/*
 * Drives the main screen, the home tab and the customer screen through taps and typing under
 * Robolectric, then checks what they show against the server's store and its API replies. The
 * private helpers carry the usual path: log in, open a home card, pick an area in the wheel
 * dialog, search, then act on the result rows. Row texts are read by walking a row's visible
 * TextViews, and the user's customer list is read back with api calls. Tests that change the
 * shared server seed (banner, app version, regions) put it back in a finally block, so the change
 * lasts only for that test. Started intents are read from the Robolectric shadow log, and picker
 * results are handed back to the asking screen by hand.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.fendato.superengine.entity.BDLocationEntity;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.home.ProfessionActivity;
import com.fendato.superengine.ui.home.SelectLocationActivity;
import com.fendato.superengine.ui.home.SuperCustomersActivity;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.user.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import jxl.Sheet;
import jxl.Workbook;
import server.Store;
import unnamed.UserManager;

/** The main screen, the home tab and the customer screen in its four modes, against the server stand-in. */
public class HomeJobsTest extends AppTest {
    /** Logs a new user (non-VIP unless raised first) in through the login screen; answers the phone. */
    private String loggedIn() {
        // The password here must be the one loginAs passes to loginToMain, or the login fails.
        return loginAs(newUser("secret1"));
    }

    private String loginAs(String phone) {
        loginToMain(phone, "secret1");
        // Waiting for the nationwide card's title shows that the home tab has loaded, not only
        // that the main screen is in front.
        assertTrue(app.until(() -> app.shows("全国客源"), WAIT));
        return phone;
    }

    /** Taps a home card; answers the customer screen it opened. */
    private SuperCustomersActivity open(String card) {
        app.click(card);
        // The cast below depends on this check, so a card that opens another screen fails here and
        // not with a ClassCastException.
        assertTrue(app.front() instanceof SuperCustomersActivity);
        return (SuperCustomersActivity) app.front();
    }

    /** The nationwide search in 北京市 北京市 东城区 for this keyword; answers the result list. */
    private RecyclerView searchDongcheng(String keyword) {
        open("全国客源");
        // With no wheel values the picker keeps every first entry, which gives 北京市 北京市 东城区; that
        // is why api calls elsewhere use code 110101 to repeat the same search.
        pickArea();
        app.type("ct_magnify_time", keyword);
        app.click("搜索");
        RecyclerView list = view("swipe_customers");
        // Results arrive in the background, so the list is returned only once it holds at least
        // one row.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() > 0, WAIT));
        return list;
    }

    /** The device reports a position in Shanghai's Xuhui district; the app keeps it as its last position. */
    private void locateDeviceInXuhui() {
        app.locate(new BDLocation(31.1885, 121.4365, "上海市", "上海市", "徐汇区", "漕溪北路", "310104"));
        LocationClient.deviceLocation = null;
    }

    /** Pulls the result list up past its end, as a user does for the next page. */
    private void loadMore() {
        // view("iv_area") is cast to SmartRefreshLayout, so on this screen that id belongs to the
        // refresh layout around the list; autoLoadMore then asks for the next page, with a pause
        // on each side.
        app.waitMs(1000);
        ((SmartRefreshLayout) view("iv_area")).autoLoadMore();
        app.waitMs(1000);
    }

    /**
     * The same-city mode labels its area field "目标城市" and the search modes label theirs "搜索地区";
     * whichever label is showing decides which field gets tapped.
     */
    private void pickArea(int... wheels) {
        pick(beside(app.shows("目标城市") ? "目标城市" : "搜索地区"), wheels);
    }

    /** The field to the right of a label (the one a user taps). */
    private View beside(String label) {
        // This relies on the label and its field being siblings in one row, with the field
        // directly after the label; if the layout breaks that, the wrong view or null is returned.
        View l = app.find(label);
        ViewGroup row = (ViewGroup) l.getParent();
        return row.getChildAt(row.indexOfChild(l) + 1);
    }

    /** Taps the field until its picker opens (lists load in the background), turns the wheels (first entries by default), confirms. */
    private void pick(View field, int... wheels) {
        // The tap is repeated, 1100 ms apart, because the picker opens only after its lists have
        // loaded; it counts as open once a dialog shows the confirm button.
        assertTrue(app.until(() -> {
            app.waitMs(1100);
            field.performClick();
            app.step();
            return app.dialog() != null && app.shows("确定");
        }, WAIT));
        // Wheel i carries the tag "options" + (i + 1), and each value is an index; for example
        // pick(field, 0, 0, 2) keeps the first province and city and sets the third wheel to its
        // third entry.
        for (int i = 0; i < wheels.length; i++) ((NumberPicker) app.window().findViewWithTag("options" + (i + 1))).setValue(wheels[i]);
        app.click("确定");
    }

    private <V extends View> V view(String idName) {
        // Ids are looked up by their name string, so a renamed id shows up only when the test
        // runs.
        return app.front().findViewById(app.app().getResources().getIdentifier(idName, "id", app.app().getPackageName()));
    }

    /** The index-th visible text of a row. */
    private static String text(View row, int index) {
        // Only visible TextViews count, taken depth first with a parent before its children, so a
        // hidden text shifts every later index; an index past the end throws
        // IndexOutOfBoundsException.
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        return texts.get(index);
    }

    private static void collect(View v, List<String> texts) {
        // Visibility is checked on the TextView alone, not on its ancestors, so a visible text
        // inside a hidden parent is still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private boolean popupShows(String text) {
        // Both a dialog and the text must be present, so the same text showing on the screen alone
        // does not count as a popup.
        return app.until(() -> app.dialog() != null && app.shows(text), WAIT);
    }

    /** The last intent started with this action, also when the driver has stepped past it (they are all logged). */
    private Intent started(String action) {
        // Each call to the shadow removes an entry, so the loop runs to the end and empties the
        // log; a second call for the same action returns null.
        ShadowActivity shadow = shadowOf(app.front());
        Intent found = null;
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            // The first match in the order the shadow returns entries is kept, and later matches
            // are only drained.
            if (found == null && action.equals(next.intent.getAction())) found = next.intent;
        }
        return found;
    }

    /** Hands a finished screen's result to the one that asked for it, as the system does. */
    private void returnResult(Activity from, Activity to, int requestCode) {
        // The request code must be the one the screen used when it started the picker: the tests
        // pass 1 for the place picker and 2 for the industry picker.
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        app.step();
    }

    /** Calls the server stand-in's API (test setup, and what it holds); answers the reply's result. */
    private JsonObject api(String path, String... params) {
        // The cast passes the strings as the varargs array itself rather than as a single element;
        // the reply keeps its data under "result".
        return serverCall(path, (Object[]) params).getAsJsonObject("result");
    }

    private String id(String phone) {
        // The server's numeric user id, as a string, is what every API call takes as its "id"
        // parameter.
        return String.valueOf(server.store.userByPhone(phone).id);
    }

    /** The user's customer list on the server, unfiltered. */
    private JsonArray customers(String phone) {
        // Each call fetches a fresh copy, and pagesize 100 caps how many rows come back.
        return api("/home/customer", "id", id(phone), "tel_type", "0", "pagesize", "100").getAsJsonArray("arylist");
    }

    private boolean customersSoon(String phone, Predicate<JsonArray> condition) {
        // The list is fetched again on every check, because the app reports calls, exports and
        // contacts to the server in the background.
        return app.until(() -> condition.test(customers(phone)), WAIT);
    }

    private static int status(JsonArray rows, int i, String name) {
        // Throws if row i or the named field is missing, which fails the surrounding condition.
        return rows.get(i).getAsJsonObject().get(name).getAsInt();
    }

    private int freeLimit(String name) {
        // Limits are read from the seed, so the assertions follow whatever the seed sets rather
        // than fixed numbers.
        return server.store.seed.getAsJsonObject("home").getAsJsonObject("free_limits").get(name).getAsInt();
    }

    // ---- #4: main screen and home tab ------------------------------------------------------------

    @Test
    public void mainScreenHasFourTabsAndShowsTheTappedOne() {
        loggedIn();
        MainActivity main = (MainActivity) app.front();
        String[] tabs = {"首页", "商友圈", "钱包", "我的"};
        // The order 1, 2, 3, 0 ends on the home tab, which the final assertion needs. After the
        // first tap all four fragments are checked by their index tags, so each must already exist
        // or findFragmentByTag returns null and the test throws.
        for (int tab : new int[]{1, 2, 3, 0}) {
            app.click(tabs[tab]);
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(tabs[i], i == tab, main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i)).isVisible());
            }
        }
        assertTrue(app.shows("全国客源"));
    }

    @Test
    public void homeCardsShowTheServersTitlesAndOpenTheirModes() {
        loggedIn();
        assertTrue(app.shows("附近客源") && app.shows("客源管理"));

        // The "type" extra chooses which mode the shared customer screen runs in.
        assertEquals(SuperCustomersActivity.SUPER_CUSTOMERS, open("全国客源").getIntent().getStringExtra("type"));
        assertTrue(app.shows("全国客源") && app.shows("搜索地区"));
        app.back();

        // The position must be delivered before the nearby card is opened, because the card passes
        // it on as the BDLocationEntity extra.
        locateDeviceInXuhui();
        Intent nearby = open("附近客源").getIntent();
        assertEquals(SuperCustomersActivity.SUPER_PERIPHERY, nearby.getStringExtra("type"));
        assertEquals("上海市", ((BDLocationEntity) nearby.getSerializableExtra("BDLocationEntity")).getCity());
        app.back();

        Intent manager = open("客源管理").getIntent();
        assertEquals(SuperCustomersActivity.SUPER_CUSTOMERS_MANAGER, manager.getStringExtra("type"));
        // The manager screen gets the titles of the two search cards as a string-array extra.
        assertEquals(Arrays.asList("全国客源", "附近客源"), Arrays.asList(manager.getStringArrayExtra("data")));
    }

    @Test
    public void homeCardsShowTheirTitlesWhenTheBannerHasNoPicture() {
        JsonObject banner = server.store.seed.getAsJsonObject("home").getAsJsonObject("banner");
        JsonArray imgs = banner.getAsJsonArray("imgs");
        // The empty image array stays in place for this test only; the finally block puts the
        // original array back.
        banner.add("imgs", new JsonArray());
        try {
            loggedIn();
            assertTrue(app.shows("附近客源") && app.shows("客源管理"));
        } finally {
            banner.add("imgs", imgs);
        }
    }

    @Test
    public void updateDialogShowsANewerVersionOnly() {
        loggedIn();
        // settle gives the background version check time to answer, so the absence of a dialog is
        // meaningful.
        app.settle(1500);
        assertFalse(app.dialog() instanceof AlertDialog);

        JsonObject version = server.store.seed.getAsJsonObject("app_version");
        String current = version.get("version").getAsString();
        // The test expects 2.2.0 to count as newer than the app, so the dialog must appear.
        version.addProperty("version", "2.2.0");
        try {
            app.start(MainActivity.class);
            assertTrue(popupShows("发现新版本：2.2.0"));
            assertTrue(app.shows(version.get("info").getAsString()));
            // The update dialog must not be dismissable with back.
            assertFalse(shadowOf(app.dialog()).isCancelable());
        } finally {
            version.addProperty("version", current);
        }
    }

    @Test
    public void storedUserWithAChangedPasswordIsSentBackToLogin() {
        String phone = loggedIn();
        // A new hash on the server makes the stored credentials stale; the wait lets the app's
        // next server call find that out.
        server.store.userByPhone(phone).pwdHash = Store.passwordHash("changed1");
        app.waitMs(1000);
        assertTrue(app.until(() -> app.front() instanceof LoginActivity, WAIT));
        assertEquals("登录异常,请重新登录", app.toast());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void guideRowOpensItsWebPage() {
        loggedIn();
        JsonObject guide = server.store.seed.getAsJsonArray("guides").get(1).getAsJsonObject();
        String date = guide.get("date").getAsString();
        assertTrue(app.until(() -> app.shows(date), WAIT));
        app.click(date);
        assertTrue(app.front() instanceof WebViewActivity);
        assertTrue(app.shows(guide.get("title").getAsString()));
        assertEquals(guide.get("url").getAsString(), shadowOf((WebView) view("web_view")).getLastLoadedUrl());
    }

    // ---- #5: customer search ---------------------------------------------------------------------

    @Test
    public void nationwideSearchShowsTheAreasBusinesses() {
        String phone = loggedIn();
        open("全国客源");
        // The keyword is checked before the area: an empty keyword gets its toast first, and the
        // missing area is reported only once a keyword is set.
        app.click("搜索");
        assertEquals("请输入行业或关键词", app.toast());
        // Tapping a keyword chip fills the search field.
        app.click("餐饮");
        assertEquals("餐饮", ((EditText) view("ct_magnify_time")).getText().toString());
        app.click("搜索");
        assertEquals("请选择搜索地区", app.toast());

        pickArea();
        assertTrue(app.shows("北京市 北京市 东城区"));
        app.click("搜索");
        RecyclerView list = view("swipe_customers");
        // The first page holds 10 rows; each loadMore adds another 10.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 10, WAIT));
        // The same query sent straight to the API supplies the expected first row.
        JsonObject first = api("/home/citySearch", "id", id(phone), "code", "110101", "keyword", "餐饮")
                .getAsJsonArray("arylist").get(0).getAsJsonObject();
        View row = list.getChildAt(0);
        assertEquals(first.get("name").getAsString(), text(row, 0));
        assertEquals(first.get("address").getAsString(), text(row, 1));
        assertEquals(first.get("telephone").getAsString(), text(row, 2));

        loadMore();
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 20, WAIT));

        // The call button opens the dialer with a tel: URI and also records the shop in the user's
        // list with call_status 2.
        list.getChildAt(0).findViewById(R.id.call_phone).performClick();
        assertEquals("tel:" + first.get("telephone").getAsString(), started(Intent.ACTION_DIAL).getDataString());
        assertTrue(customersSoon(phone, rows -> rows.size() == 1 && status(rows, 0, "call_status") == 2
                && rows.get(0).getAsJsonObject().get("store_name").equals(first.get("name"))));
    }

    @Test
    public void nextPageThatFailsCanBeLoadedAgain() {
        loggedIn();
        RecyclerView list = searchDongcheng("东城");
        // While the network is off, the page request fails with a toast; after it comes back, the
        // same pull must still load the page.
        network(false);
        loadMore();
        assertTrue(app.until(() -> "网络异常".equals(app.toast()), WAIT));
        network(true);
        loadMore();
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 20, WAIT));
    }

    @Test
    public void nearbySearchFindsBusinessesAroundThePickedPlace() {
        locateDeviceInXuhui();
        String phone = loggedIn();
        SuperCustomersActivity screen = open("附近客源");
        assertTrue(app.shows("漕溪北路"));
        app.type("ct_magnify_time", "面馆");
        app.click("搜索");
        assertEquals("请选择搜索范围", app.toast());
        app.click("5km");
        app.click("搜索");
        // A radius above 3 km brings up the membership prompt for a non-VIP user instead of
        // running the search.
        assertTrue(popupShows("非会员只能搜索3公里内的客源\n开通会员可搜索更大范围"));
        app.click("再想想");
        app.click("3km");
        app.click("搜索");
        // A 3 km radius around the Xuhui position finds nothing for this keyword.
        assertTrue(app.until(() -> "未搜索到数据".equals(app.toast()), WAIT));

        app.click("切换 ›");
        Activity picker = app.front();
        assertTrue(picker instanceof SelectLocationActivity && app.shows("选择位置"));
        EditText where = view("et_location_search");
        // The region field is the first child of the search box's parent; the default wheels give
        // 北京市 东城区 as the area for the place search.
        pick(((ViewGroup) where.getParent()).getChildAt(0));
        where.setText("没有这种店");
        where.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.until(() -> "未找到结果".equals(app.toast()), WAIT));
        // An empty place search shows only a toast, never a dialog.
        assertEquals(null, app.dialog());
        where.setText("面馆");
        where.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.until(() -> app.shows("老街坊面馆"), WAIT));
        app.click("老街坊面馆");
        // The picker finishes itself after a tap, and its result is handed over with request code
        // 1.
        assertTrue(picker.isFinishing());
        returnResult(picker, screen, 1);
        assertTrue(app.shows("北京市东城区东四北大街12号"));

        app.click("搜索");
        RecyclerView list = view("swipe_customers");
        assertTrue(app.until(() -> list.getAdapter().getItemCount() > 0, WAIT));
        assertEquals("老街坊面馆", text(list.getChildAt(0), 0));
        // The distance shows 0m because the search centre is the picked shop itself.
        assertEquals("0m", text(list.getChildAt(0), 2));

        // a result from a neighbouring district, called, is in the customer list as called
        app.type("ct_magnify_time", "火锅");
        app.click("搜索");
        assertTrue(app.until(() -> list.getAdapter().getItemCount() > 1, WAIT));
        // Rows are scrolled into place one by one so that each view holder exists. If no row lies
        // outside 东城区, row stays null and text(row, 0) throws IndexOutOfBoundsException, since
        // collect adds nothing for null.
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.step();
            View shown = list.findViewHolderForAdapterPosition(i).itemView;
            if (!text(shown, 1).contains("东城区")) row = shown;
        }
        String name = text(row, 0);
        row.findViewById(R.id.call_phone).performClick();
        assertTrue(customersSoon(phone, rows -> rows.size() == 1 && status(rows, 0, "call_status") == 2
                && name.equals(rows.get(0).getAsJsonObject().get("store_name").getAsString())));
    }

    @Test
    public void placePickerTurnedKeepsThePickedDistrict() {
        // 杭州市 gets a district of the same name as one of 北京市's (as 长春市 has a 朝阳区 too)
        JsonArray hangzhou = server.store.seed.getAsJsonArray("regions").get(3).getAsJsonObject().getAsJsonArray("city")
                .get(0).getAsJsonObject().getAsJsonArray("district");
        // Adding a 朝阳区 to Hangzhou means a lookup by district name alone could land in the wrong
        // city.
        JsonObject chaoyang = new JsonObject();
        chaoyang.addProperty("name", "朝阳区");
        chaoyang.addProperty("short_name", "朝阳");
        chaoyang.addProperty("code", "330199");
        hangzhou.add(chaoyang);
        // Clearing UserManager.regions makes the app rebuild its region lists from the changed
        // seed; the finally block clears it again after the seed is restored.
        UserManager.regions = null;
        try {
            locateDeviceInXuhui();
            loggedIn();
            open("附近客源");
            app.click("切换 ›");
            // The wheel values 0, 0, 2 pick the third district of Beijing, which is 朝阳区.
            pick(((ViewGroup) view("et_location_search").getParent()).getChildAt(0), 0, 0, 2);
            assertTrue(app.shows("北京市 北京市 朝阳区"));

            // recreate has the same effect as turning the device; the rebuilt picker must still
            // show Beijing's 朝阳区, not Hangzhou's.
            app.front().recreate();
            app.settle(1500); // the turned screen builds its region lists again in the background
            pick(((ViewGroup) view("et_location_search").getParent()).getChildAt(0));
            assertTrue(app.shows("北京市 北京市 朝阳区"));
        } finally {
            hangzhou.remove(chaoyang);
            UserManager.regions = null;
        }
    }

    @Test
    public void industryPickerFillsTheSearchAndRunsIt() {
        loggedIn();
        SuperCustomersActivity screen = open("全国客源");
        pickArea();
        app.click("行业分类");
        Activity picker = app.front();
        assertTrue(picker instanceof ProfessionActivity);
        assertTrue(app.until(() -> app.shows("餐饮美食"), WAIT));
        app.click("餐饮美食");
        app.click("火锅");
        assertTrue(picker.isFinishing());
        // Request code 2 carries the chosen industry back; the screen both fills the keyword and
        // runs the search.
        returnResult(picker, screen, 2);

        assertEquals("火锅", ((EditText) view("ct_magnify_time")).getText().toString());
        RecyclerView list = view("swipe_customers");
        // The seed holds six hot-pot shops in 东城区, and each row's name must contain the keyword.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 6, WAIT));
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(text(list.getChildAt(i), 0).contains("火锅"));
    }

    @Test
    public void sameCityNumbersAreGeneratedAndCopied() {
        loggedIn();
        // nothing in the app opens this mode: the screen is started as the home cards start the others
        app.start(SuperCustomersActivity.class, new Intent(app.app(), SuperCustomersActivity.class)
                .putExtra("title", "同城客源").putExtra("type", SuperCustomersActivity.SUPER_SAME_CITY));
        app.click("生成号码");
        assertEquals("请选择目标城市", app.toast());
        pickArea();
        // The same-city mode shows the province followed by the city's short name.
        assertTrue(app.shows("北京市 北京"));
        pick(beside("生成数量"));
        app.click("生成号码");
        RecyclerView list = view("rv_same_city_numbers");
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 100, WAIT));
        assertTrue(app.shows("已生成100个"));
        String number = text(list.getChildAt(0), 0);
        JsonArray prefixes = server.store.seed.getAsJsonObject("home").getAsJsonObject("mobile_prefixes").getAsJsonArray("北京");
        // The first seven digits must match one of the seed's Beijing prefixes; the quotes around
        // them stop a match inside a longer entry.
        assertTrue(number, prefixes.toString().contains("\"" + number.substring(0, 7) + "\""));
        list.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(number + "\n成功复制到粘贴板", app.toast());

        // The second entry of the quantity wheel is over the free limit, so the membership prompt
        // appears instead of numbers.
        pick(beside("生成数量"), 1);
        app.click("生成号码");
        assertTrue(popupShows("非会员每次最多生成" + freeLimit("same_city") + "个号码\n开通会员可生成更多"));
    }

    @Test
    public void customerManagerFiltersSelectsAndClears() {
        String phone = loggedIn();
        List<String> names = new ArrayList<>();
        int mobiles = 0;
        for (JsonElement e : api("/home/citySearch", "id", id(phone), "code", "110101", "keyword", "火锅").getAsJsonArray("arylist")) {
            names.add(e.getAsJsonObject().get("name").getAsString());
            // Only numbers of the form 1 followed by ten digits count as mobiles, for example
            // 13800000000; a number like 010-… does not.
            mobiles += e.getAsJsonObject().get("telephone").getAsString().matches("1\\d{10}") ? 1 : 0;
        }
        // the user's list holds the six rows (as after an export of a search), one of them called
        api("/home/updateStatus", "id", id(phone), "type", "2", "model_type", "1", "name", String.join(",", names), "keyword", "火锅");
        api("/home/updateStatus", "id", id(phone), "type", "1", "model_type", "1", "name", names.get(0));

        open("客源管理");
        RecyclerView list = view("swipe_customers");
        int shownMobiles = mobiles;
        // By default the manager shows only mobile numbers; shownMobiles is a final copy so the
        // lambda can read it.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == shownMobiles, WAIT));
        app.click("仅手机号");
        // Tapping "仅手机号" turns the mobile-only filter off, which shows all 6 rows; "未拨打" then
        // hides the called row, leaving 5.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 6, WAIT));
        app.click("未拨打");
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 5, WAIT));
        // Every shown row starts out selected, so "全选" here clears the selection to 0.
        assertTrue(app.shows("共采集5条，选中5条"));

        app.click("全选");
        assertTrue(app.shows("共采集5条，选中0条"));
        app.click("清除");
        assertEquals("请选择要清除的数据", app.toast());
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        app.step();
        assertTrue(app.shows("共采集5条，选中2条"));
        // The second text of the first row is kept so the test can check that this row is gone
        // from the server afterwards.
        String gone = text(list.getChildAt(0), 1);
        app.click("清除");
        assertTrue(app.shows("是否确定清除选中数据？"));
        app.click("确定");
        // Two of the five rows are cleared, so 3 stay on screen and the server keeps 4 of its 6.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 3, WAIT));
        assertEquals(4, customers(phone).size());
        assertFalse(customers(phone).toString().contains(gone));
    }

    @Test
    public void exportWritesTheShownRowsAndSharesTheFile() throws Exception {
        String phone = loggedIn();
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = searchDongcheng("火锅");
        app.click("导出Excel");
        // The export marks every row on the server; the test waits for the last of the six.
        assertTrue(customersSoon(phone, rows -> rows.size() == 6 && status(rows, 5, "export_excel_status") == 2));
        Intent share = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a share intent aimed at one fixed package, with the file attached as
        // EXTRA_STREAM.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        Workbook book = Workbook.getWorkbook(new File(app.app().getExternalCacheDir(), "Record/" + app.app().getString(R.string.app_name) + ".xls"));
        Sheet sheet = book.getSheet(0);
        // 7 rows means a header plus six data rows; column 0 holds the row number, column 1 the
        // name and column 2 the address.
        assertEquals(7, sheet.getRows());
        assertEquals("名字", sheet.getCell(1, 0).getContents());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(String.valueOf(i + 1), sheet.getCell(0, i + 1).getContents());
            assertEquals(text(list.getChildAt(i), 0), sheet.getCell(1, i + 1).getContents());
            assertEquals(text(list.getChildAt(i), 1), sheet.getCell(2, i + 1).getContents());
        }
        book.close();

        // The count sent here adds to the 6 rows already exported today, so free − 10 more leaves
        // 4, fewer than the 6 now shown.
        api("/system/exportLimit", "id", id(phone), "type", "1", "num", String.valueOf(freeLimit("export") - 10));
        app.click("导出Excel");
        assertTrue(popupShows("今日导出表格还可4条，本次6条\n开通会员可导出更多"));
    }

    @Test
    public void shownRowsBecomeContacts() {
        // The test phone book is registered under the contacts authority, so the app's contact
        // writes land in it.
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        String phone = loggedIn();
        RecyclerView list = searchDongcheng("火锅");
        app.click("添加到通讯录");
        // Without the contacts permissions, the tap shows only a toast.
        assertEquals(app.app().getString(R.string.common_contacts_permission), app.toast());

        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app.click("添加到通讯录");
        assertTrue(app.until(() -> "添加通讯录成功".equals(app.toast()), WAIT));
        List<String> names = book.names();
        List<String> phones = book.numbers();
        assertEquals(6, names.size());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each contact name is the row's name with the fixed prefix "cjyq_", and each number
            // is the row's third text.
            assertEquals("cjyq_" + text(list.getChildAt(i), 0), names.get(i));
            assertEquals(text(list.getChildAt(i), 2), phones.get(i));
        }
        assertTrue(customersSoon(phone, rows -> rows.size() == 6 && status(rows, 5, "excel_address_list_status") == 2));
    }

    /** A phone book whose first entry is written only when the test lets it. */
    public static class SlowPhoneBook extends PhoneBook {
        /**
         * writing opens when the first insert begins; goOn holds that insert until the test
         * releases it, or until WAIT runs out, so the thread cannot hang forever. Later inserts
         * pass straight through once goOn is open.
         */
        final CountDownLatch writing = new CountDownLatch(1);
        final CountDownLatch goOn = new CountDownLatch(1);

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            writing.countDown();
            try {
                goOn.await(WAIT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again, and the insert still goes ahead.
                Thread.currentThread().interrupt();
            }
            return super.insert(uri, values);
        }
    }

    @Test
    public void screenLeftWhileRowsBecomeContacts() {
        SlowPhoneBook book = Robolectric.setupContentProvider(SlowPhoneBook.class, ContactsContract.AUTHORITY);
        loggedIn();
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        searchDongcheng("火锅");
        app.click("添加到通讯录");
        assertTrue(app.until(() -> book.writing.getCount() == 0, WAIT));
        // The screen is left while the first write is held, yet all six contacts must still be
        // written and the success toast shown.
        app.back();
        assertTrue(app.front() instanceof MainActivity);
        book.goOn.countDown();
        assertTrue(app.until(() -> "添加通讯录成功".equals(app.toast()), WAIT));
        assertEquals(6, book.names().size());
    }

    @Test
    public void phoneTypeFilterIsForVipsOnly() {
        loggedIn();
        open("全国客源");
        app.click("号码筛选");
        assertTrue(popupShows("会员功能"));
        app.click("再想想");

        String vip = newUser("secret1");
        // vipLevel 3 counts as a member, so the phone-number filter opens its choices instead of
        // the membership prompt.
        server.store.userByPhone(vip).vipLevel = 3;
        loginAs(vip);
        RecyclerView list = searchDongcheng("火锅");
        app.click("号码筛选");
        assertTrue(popupShows("仅固定电话"));
        app.click("仅固定电话");
        app.click("搜索");
        // With the landline filter, every shown number starts with "010-".
        assertTrue(app.until(() -> list.getAdapter().getItemCount() > 0 && text(list.getChildAt(0), 2).startsWith("010-"), WAIT));
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(text(list.getChildAt(i), 2).startsWith("010-"));
    }

    // ---- rules the jobs rest on ------------------------------------------------------------------

    @Test
    public void nonVipSearchStopsAtTheFreeRows() {
        String phone = loggedIn();
        RecyclerView list = searchDongcheng("东城");
        int free = freeLimit("search_rows");
        // Pages grow by 10 from 20 up to the free limit; for example, with a limit of 50 the list
        // grows to 20, 30, 40 and 50. The limit is therefore expected to be a multiple of 10.
        for (int rows = 20; rows <= free; rows += 10) {
            loadMore();
            int expected = rows;
            assertTrue(app.until(() -> list.getAdapter().getItemCount() == expected, WAIT));
        }
        loadMore();
        // The full total comes from the API so the prompt text can be compared with it.
        int total = api("/home/citySearch", "id", id(phone), "code", "110101", "keyword", "东城").get("total").getAsInt();
        assertTrue(popupShows("非会员每次搜索最多查看" + free + "条\n开通会员可查看全部" + total + "条"));
        assertEquals(free, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyResultsAndRefusedPermissionsAreExplained() {
        loggedIn();
        RecyclerView list = searchDongcheng("火锅");
        app.click("导出Excel");
        // The storage permission is not granted in this test, so export stops at a toast.
        assertEquals(app.app().getString(R.string.common_save_permission), app.toast());

        app.type("ct_magnify_time", "没有这种店");
        app.click("搜索");
        assertTrue(app.until(() -> "未搜索到数据".equals(app.toast()), WAIT));
        // A search with no results empties both the adapter and the shown rows, which leaves
        // export with nothing to write.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
        app.click("导出Excel");
        assertEquals("未发现导出数据", app.toast());
    }
}
