/*
 * Exercises the friend circle from end to end. Users, posts and cards are set up on the server
 * over HTTP, then the app is logged in and driven through its screens. Each outcome is checked on
 * screen and, where it should change stored data, by asking the server again. The helpers at the
 * end tie this together: post and setCard write as another client would, and serverRow and
 * serverPost read back. row scrolls a list position into view before reading it. pick and
 * recordWeChatRequests take the place of the picture picker and WeChat.
 */
package com.fendato.superengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.app.jpush.PushMessageReceiver;
import com.fendato.superengine.ui.common.StatusPageActivity;
import com.fendato.superengine.ui.friend.FriendCardEditActivity;
import com.fendato.superengine.ui.friend.FriendDetailActivity;
import com.fendato.superengine.ui.friend.FriendMyActivity;
import com.fendato.superengine.ui.friend.FriendReportActivity;
import com.fendato.superengine.ui.friend.FriendSendActivity;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.my.SettingActivity;
import com.fendato.superengine.view.FriendContentDialog;
import com.fendato.superengine.utils.WeChatUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import unnamed.RegionManager;
import unnamed.UserManager;


/** The friend circle (tab 1 of the main screen): list, likes, cards, posts, pop-ups, reports, share, pushed posts. */
public class FriendJobsTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void listShowsPostsNewestFirstAndRefreshesAndLoadsMore() throws Exception {
        String author = newUser("secret1");
        // Level 4 is what the row shows as 全国会员.
        server.store.userByPhone(author).vipLevel = 4;
        setCard(author, "张老板");
        for (int i = 1; i <= 10; i++) {
            post(author, "post " + i, "banner1.png", "banner2.png");
        }
        // The viewer is a second user, so none of the rows is their own.
        RecyclerView rv = loginAndOpenFriends(newUser("secret1"));
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        // Newest first: post 10 heads the list and post 1 sits at position 9.
        assertEquals("post 10", text(first, R.id.tvContent));
        assertEquals("张老板", text(first, R.id.tvUserName));
        // The test does not pin the send time, so any of the relative forms the row can print is
        // accepted.
        assertTrue(text(first, R.id.tvSendTime).matches("刚刚|1分钟前|1小时前|1天前|1年前"));
        assertEquals("全国会员", text(first, R.id.tvLevel));
        // With two pictures, the second image slot shows and the third stays hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img2).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.img3).getVisibility());
        assertEquals("0", text(first, R.id.tvGoodCount));
        assertEquals("0", text(first, R.id.tvSeeCount));
        assertEquals("post 1", text(row(rv, 9), R.id.tvContent));

        SmartRefreshLayout refresh = friendTab().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more must grow the list past ten while row 9 keeps post 1, so the new rows are
        // appended below the ones already shown.
        assertTrue(app.until(() -> { app.waitMs(500); return rv.getAdapter().getItemCount() > 10; }, WAIT));
        assertEquals("post 1", text(row(rv, 9), R.id.tvContent));

        // This post comes from a third user after the list loaded; the refresh must bring it to
        // the top and cut the list back to ten rows.
        post(newUser("secret1"), "post 11");
        refresh.autoRefresh();
        assertTrue(app.until(() -> { app.waitMs(500); return "post 11".equals(text(row(rv, 0), R.id.tvContent)); }, WAIT));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void likeBrowseAndDeleteReachTheServer() throws Exception {
        String author = newUser("secret1");
        int postId = post(author, "like me", "banner1.png");
        String viewer = newUser("secret1");
        // The viewer's own post is newer, so it is row 0 and the other author's post is row 1.
        int ownId = post(viewer, "mine to delete");
        RecyclerView rv = loginAndOpenFriends(viewer);

        View other = row(rv, 1);
        assertEquals("like me", text(other, R.id.tvContent));
        assertEquals(View.GONE, other.findViewById(R.id.tvDel).getVisibility());
        // A first tap likes the post and a second undoes it; each time, both the row and the
        // server's like_count and is_like follow.
        other.findViewById(R.id.tvGoodCount).performClick();
        assertTrue(app.until(() -> "1".equals(text(row(rv, 1), R.id.tvGoodCount)), WAIT));
        assertEquals(1, serverPost(viewer, postId).get("like_count").getAsInt());
        assertEquals(1, serverPost(viewer, postId).get("is_like").getAsInt());
        row(rv, 1).findViewById(R.id.tvGoodCount).performClick();
        assertTrue(app.until(() -> "0".equals(text(row(rv, 1), R.id.tvGoodCount)), WAIT));
        assertEquals(0, serverPost(viewer, postId).get("like_count").getAsInt());

        // Opening a picture counts as one browse and opens a viewer dialog, which is closed so
        // later clicks reach the list.
        row(rv, 1).findViewById(R.id.img1).performClick();
        assertTrue(app.until(() -> "1".equals(text(row(rv, 1), R.id.tvSeeCount)), WAIT));
        assertEquals(1, serverPost(viewer, postId).get("browse_count").getAsInt());
        assertNotNull(app.dialog()); // the picture viewer
        app.dialog().dismiss();

        View own = row(rv, 0);
        // On the user's own post the action reads 弹屏 and the delete control shows.
        assertEquals("弹屏", text(own, R.id.tvAction));
        tap(own, R.id.tvDel);
        assertTrue(app.shows("请确认是否删除此商友圈"));
        app.click("确定");
        // After the confirmed delete, the other post moves up to row 0 and the server no longer
        // lists the own one.
        assertTrue(app.until(() -> "like me".equals(text(row(rv, 0), R.id.tvContent)), WAIT));
        assertNull(serverPost(viewer, ownId));
    }

    @Test
    public void tappingARowOpensTheDetailWithTheAuthorsCard() throws Exception {
        String author = newUser("secret1");
        setCard(author, "李老板");
        // Seven lines, two more than a list row allows.
        String longText = "第1行\n第2行\n第3行\n第4行\n第5行\n第6行\n第7行";
        int postId = post(author, longText);
        RecyclerView rv = loginAndOpenFriends(newUser("secret1"));
        View first = row(rv, 0);
        // A step lets the row's queued work run before the fold control's visibility is read.
        app.step();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvShow).getVisibility());
        // In the list the text is capped at five lines and tvShow is visible; in the detail below,
        // the whole text shows with no line limit.
        assertEquals(5, ((TextView) first.findViewById(R.id.tvContent)).getMaxLines());

        first.performClick();
        app.step();
        assertTrue(app.front() instanceof FriendDetailActivity);
        assertTrue(app.until(() -> app.shows("李老板") && app.shows("已发布：1"), WAIT));
        TextView content = app.front().findViewById(R.id.tvContent);
        assertEquals(longText, content.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertTrue(app.shows("商友圈详情"));
        // Opening the detail counts one browse on the server; the count may arrive after the
        // screen shows, hence the wait.
        assertTrue(app.until(() -> serverPost(author, postId).get("browse_count").getAsInt() == 1, WAIT));
    }

    @Test
    public void detailOfAPostFromLateLastYearCountsItsDays() throws Exception {
        String author = newUser("secret1");
        setCard(author, "陈老板");
        post(author, "year-end offer");
        String viewer = newUser("secret1");
        JsonObject row = serverRow(viewer, 0);
        // The last day of last year, so the post's age crosses the year boundary. For example, 40
        // days into this year the gap is 40 and the label reads 40天前. Only on this year's last day
        // does the gap reach 365 or 366, and 365 / 365 or 366 / 365 gives 1年前.
        LocalDate sent = LocalDate.now().withDayOfYear(1).minusDays(1); // 31 December of last year
        // Only this pushed copy carries the changed add_time; the detail opened from the pop-up
        // must show its age.
        row.addProperty("add_time", sent + " 12:00:00");
        loginAndOpenFriends(viewer);
        app.push(row.toString());
        app.click("查看详情");
        assertTrue(app.front() instanceof FriendDetailActivity);
        long days = ChronoUnit.DAYS.between(sent, LocalDate.now());
        assertEquals(days >= 365 ? days / 365 + "年前" : days + "天前", text(app.front().getWindow().getDecorView(), R.id.tvSendTime));
    }

    @Test
    public void ownCardListLoadsFromTheFirstPageAfterAnEmptyRefresh() throws Exception {
        String phone = newUser("secret1");
        server.store.userByPhone(phone).vipLevel = 4;
        setCard(phone, "卫老板");
        loginAndOpenFriends(phone);
        assertTrue(app.until(() -> app.shows("卫老板"), WAIT));
        // Posted after the main screen loaded, so it is the own list opened next that fetches it.
        int id = post(phone, "soon deleted");
        app.click("卫老板");
        assertTrue(app.front() instanceof FriendMyActivity);
        RecyclerView rv = app.front().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = app.front().findViewById(R.id.refreshLayout);
        assertTrue(app.until(() -> rv.getAdapter().getItemCount() == 1, WAIT));

        // The post is deleted directly on the server, which leaves the app's list stale until the
        // refresh below.
        JsonObject r = serverCall("/business_circle/delete", "id", "" + idOf(phone), "bc_id", "" + id);
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        refresh.autoRefresh();
        // The refresh must end with an empty list and no refresh still running.
        assertTrue(app.until(() -> { app.waitMs(500); return rv.getAdapter().getItemCount() == 0 && !refresh.isRefreshing(); }, WAIT));
        post(phone, "posted again");
        // After the empty refresh, loading more is expected to fetch the first page again and so
        // find the one new post.
        refresh.autoLoadMore();
        assertTrue(app.until(() -> { app.waitMs(500); return rv.getAdapter().getItemCount() == 1; }, WAIT));
        assertEquals("posted again", text(row(rv, 0), R.id.tvContent));
    }

    @Test
    public void cardsShowTheirContactsAndGateCopyingBehindVip() throws Exception {
        String author = newUser("secret1");
        setCard(author, "赵老板");
        post(author, "my card");
        String viewer = newUser("secret1");
        setCard(viewer, "钱老板");
        RecyclerView rv = loginAndOpenFriends(viewer);
        assertTrue(app.until(() -> app.shows("钱老板"), WAIT));

        app.click("钱老板");
        assertTrue(app.front() instanceof FriendMyActivity);
        // The own card shows the full contacts and offers neither 查看 nor 复制.
        assertTrue(app.until(() -> app.shows("微信号：wx_" + viewer), WAIT));
        assertTrue(app.shows("我的名片") && app.shows("装修建材") && app.shows("上海市  上海市") && app.shows("手机号：" + viewer));
        assertFalse(app.shows("查看") || app.shows("复制"));
        app.back();

        tap(row(rv, 0), R.id.tvClickUser);
        // The author's card, seen by this viewer, masks the phone after its first three digits.
        assertTrue(app.until(() -> app.shows("赵老板的名片") && app.shows("手机号：" + author.substring(0, 3) + "****"), WAIT));
        // At this level, 查看 opens a membership prompt and nothing reaches the clipboard.
        app.click("查看");
        assertTrue(app.shows("成为会员可无限次查看联系方式\n更多功能等你来解锁"));
        assertFalse(clipboard().hasPrimaryClip());
        app.dialog().dismiss();

        // The viewer logs in again after level 3 is set on the server; now the full phone shows,
        // and 复制 copies the WeChat id setCard gave the author, wx_ plus the phone.
        server.store.userByPhone(viewer).vipLevel = 3;
        RecyclerView rv2 = loginAndOpenFriends(viewer);
        tap(row(rv2, 0), R.id.tvClickUser);
        assertTrue(app.until(() -> app.shows("手机号：" + author), WAIT));
        app.click("复制");
        assertEquals("wx_" + author, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", app.toast());
    }

    @Test
    public void editCardChecksItsFieldsAndSavesTheCard() throws Exception {
        String phone = newUser("secret1");
        loginAndOpenFriends(phone);
        app.click("编辑名片");
        assertTrue(app.front() instanceof FriendCardEditActivity);
        // Saving an empty form stops at the first missing field, the name.
        app.click("保存");
        assertEquals("请输入姓名", app.toast());

        app.type("etName", "孙老板");
        app.type("etPhone", phone);
        app.type("etWeChat", "sun_wx");
        // The industry picker's options1 wheel is set to index 2, which the check after 确定 expects
        // to read 教育培训.
        byHint("请选择行业").performClick();
        assertTrue(app.until(() -> app.shows("行业选择"), WAIT));
        ((NumberPicker) app.window().findViewWithTag("options1")).setValue(2);
        app.click("确定");
        assertTrue(app.shows("教育培训"));
        // The region picker is confirmed without turning a wheel.
        byHint("请选择地区").performClick();
        app.click("确定");
        assertTrue(app.shows("北京市 北京市"));
        app.click("保存");
        // With every text field and both pickers filled, the missing QR picture is what save
        // reports.
        assertEquals("请上传微信二维码", app.toast());

        ((ViewGroup) app.find("+ 上传二维码").getParent()).getChildAt(0).performClick();
        // The tap goes to the first child of the parent of the 上传二维码 label, which opens the
        // picker; a step brings the picker to the front before pick hands it a picture.
        app.step();
        pick("qr.png");
        app.click("保存");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("保存成功"), WAIT)); // the loading dialog closes a message later
        // Read back from the server: the typed and picked fields are stored, and the QR picture
        // was uploaded under the server's /files/ path.
        JsonObject card = serverCall("/business_card/my_business_card", "id", "" + idOf(phone)).getAsJsonObject("result");
        assertEquals("孙老板", card.get("name").getAsString());
        assertEquals("教育培训", card.get("industry").getAsString());
        assertEquals("北京市", card.get("city").getAsString());
        assertTrue(card.get("wx_img").getAsString().startsWith(server.baseUrl() + "/files/"));
        app.click("完成");
        assertTrue(app.front() instanceof MainActivity);
        assertTrue(app.shows("孙老板"));
    }

    @Test
    public void cardAreaCanBeACityWithoutDistricts() throws Exception {
        // 儋州市 has no districts: the server sends its district list empty.
        JsonObject city = new JsonObject();
        // A province with a single city whose district list is empty, appended as the last entry
        // of the server's seeded regions.
        city.addProperty("name", "儋州市");
        city.addProperty("short_name", "儋州");
        city.addProperty("code", "460400");
        city.add("district", new JsonArray());
        JsonObject province = new JsonObject();
        province.addProperty("name", "海南省");
        province.addProperty("short_name", "海南");
        province.addProperty("code", "460000");
        province.add("city", new JsonArray());
        province.getAsJsonArray("city").add(city);
        JsonArray regions = server.store.seed.getAsJsonArray("regions");
        regions.add(province);
        // The app's cached regions are dropped so the main screen loads the list that now holds
        // the new province.
        forgetRegions();
        try {
            loginAndOpenFriends(newUser("secret1"));
            // An area list as long as the seed's region list shows that the longer list has
            // arrived.
            assertTrue(app.until(() -> RegionManager.INSTANCE.getAreaList().size() == regions.size(), WAIT));
            app.click("编辑名片");
            byHint("请选择地区").performClick();
            ((NumberPicker) app.window().findViewWithTag("options1")).setValue(regions.size() - 1);
            // options1 is set to the last index, the added province; confirming must show it with
            // its city although the city has no district.
            app.click("确定");
            assertTrue(app.shows("海南省 儋州市"));
        } finally {
            // Done in finally, so the seed and the app's cache lose the added province even when
            // an assertion fails.
            regions.remove(regions.size() - 1);
            forgetRegions();
        }
    }

    /** Empties the regions the app holds, as at its first start, so the main screen asks the server for them. */
    private static void forgetRegions() {
        // The stored regions and all three RegionManager lists must be empty; the lists are
        // cleared in place rather than replaced.
        UserManager.regions = null;
        RegionManager.INSTANCE.getProvinceList().clear();
        RegionManager.INSTANCE.getCityList().clear();
        RegionManager.INSTANCE.getAreaList().clear();
    }

    @Test
    public void sendPostUploadsPicturesWithAPopUpAndHeadsTheList() throws Exception {
        String phone = newUser("secret1");
        // Level 2 shows a monthly pop-up allowance of ten.
        server.store.userByPhone(phone).vipLevel = 2;
        setCard(phone, "周老板");
        RecyclerView rv = loginAndOpenFriends(phone);
        assertTrue(app.until(() -> app.shows("周老板"), WAIT));
        app.click("发布");
        assertTrue(app.front() instanceof FriendSendActivity);
        assertTrue(app.shows("发布信息") && app.shows("本月剩余10次"));
        app.click("发布");
        // Sending without a picture is refused before the content is checked.
        assertEquals("请至少选择一张图片", app.toast());

        RecyclerView pics = app.front().findViewById(R.id.rvPic);
        pics.getChildAt(0).findViewById(R.id.fiv).performClick();
        app.step();
        pick("a.png", "b.png");
        // The first grid cell opened the picker; after two picks the grid has three cells.
        assertEquals(3, pics.getAdapter().getItemCount()); // two pictures and the add cell
        app.type("etContent", "新品上市");
        // The switcher turns the pop-up on, and the time text beside the 弹屏时间 label opens the time
        // dialog where tomorrow and 10:00 are chosen.
        app.front().findViewById(R.id.switcher).performClick();
        ((ViewGroup) app.find("弹屏时间").getParent()).getChildAt(1).performClick(); // the time beside the label
        app.step();
        app.window().findViewById(R.id.tvTomorrow).performClick();
        app.step();
        app.click("10:00");
        assertTrue(app.shows("明天  10:00"));
        app.click("发布");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("发布成功"), WAIT)); // the loading dialog closes a message later
        // One scheduled pop-up leaves 2 posts today, 0 pop-ups today and 9 this month.
        assertTrue(app.until(() -> app.shows("今天发布剩余次数：2\n每天弹屏剩余次数：0\n每月弹屏剩余次数：9"), WAIT));
        // The server's newest row for this user is the new post, with both pictures.
        JsonObject created = serverRow(phone, 0);
        assertEquals("新品上市", created.get("content").getAsString());
        assertEquals(2, created.getAsJsonArray("image_list").size());

        app.click("完成");
        // Back on the main screen the own card counts one post, and a refresh brings the post to
        // the head of the list.
        assertTrue(app.shows("已发布：1"));
        ((SmartRefreshLayout) friendTab().findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(app.until(() -> { app.waitMs(500); return "新品上市".equals(text(row(rv, 0), R.id.tvContent)); }, WAIT));
    }

    @Test
    public void popUpIsScheduledThenRefusedPastTheAllowance() throws Exception {
        String phone = newUser("secret1");
        server.store.userByPhone(phone).vipLevel = 2;
        post(phone, "pop me");
        RecyclerView rv = loginAndOpenFriends(phone);
        tap(row(rv, 0), R.id.tvAction);
        assertTrue(app.shows("本月剩余10次"));
        app.click("弹屏时间");
        app.window().findViewById(R.id.tvTomorrow).performClick();
        app.step();
        app.click("09:00");
        // Once the time dialog closes, app.dialog() answers the pop-up dialog again.
        View pop = app.dialog().getWindow().getDecorView(); // the pop-up dialog, back in front once the time dialog has closed
        assertEquals("明天  09:00", text(pop, R.id.tvTime));
        pop.findViewById(R.id.tvSure).performClick();
        app.step();
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("弹屏成功"), WAIT)); // the loading dialog closes a message later
        assertTrue(app.until(() -> app.shows("今天发布剩余次数：2\n每天弹屏剩余次数：0\n每月弹屏剩余次数：9"), WAIT));
        app.click("完成");

        tap(row(rv, 0), R.id.tvAction);
        // The monthly count has dropped to 9, but the daily pop-up is spent, so 确定弹屏 is refused
        // with a prompt and the main screen stays in front.
        assertTrue(app.shows("本月剩余9次"));
        app.click("确定弹屏");
        assertTrue(app.until(() -> app.shows("弹屏次数已用完，开通会员可获得更多弹屏次数"), WAIT));
        assertTrue(app.front() instanceof MainActivity);
    }

    @Test
    public void reportNeedsATypeThenGoesIn() throws Exception {
        String author = newUser("secret1");
        post(author, "report me");
        RecyclerView rv = loginAndOpenFriends(newUser("secret1"));
        View first = row(rv, 0);
        // Another user's post offers 举报 where an own post offers 弹屏.
        assertEquals("举报", text(first, R.id.tvAction));
        tap(first, R.id.tvAction);
        assertTrue(app.front() instanceof FriendReportActivity);
        assertTrue(app.until(() -> app.shows("虚假信息"), WAIT));
        // Submitting before a type is chosen only shows a toast; the report goes in once a type is
        // picked.
        app.click("提交");
        assertEquals("请选择举报类型", app.toast());
        app.click("虚假信息");
        app.click("提交");
        assertTrue(app.until(() -> app.front() instanceof StatusPageActivity, WAIT));
        assertTrue(app.until(() -> app.shows("提交成功") && app.shows("您的举报信息已提交系统审核\n感谢您的支持！"), WAIT)); // the loading dialog closes a message later
    }

    @Test
    public void shareHandsAWebPageRequestToWeChat() throws Exception {
        String author = newUser("secret1");
        int postId = post(author, "share me");
        RecyclerView rv = loginAndOpenFriends(newUser("secret1"));
        // The recorder is installed before the share tap, so both share requests land in the list.
        List<BaseReq> sent = recordWeChatRequests();
        tap(row(rv, 0), R.id.tvShare);
        app.click("朋友圈");
        app.click("微信好友");
        // Each share target sends one request, in tap order: timeline first, then chat.
        assertEquals(2, sent.size());
        SendMessageToWX.Req timeline = (SendMessageToWX.Req) sent.get(0);
        SendMessageToWX.Req chat = (SendMessageToWX.Req) sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals("share me", timeline.message.title);
        // Both requests carry a web page under the server's share path. The timeline uses the post
        // text as its title, while the chat uses a fixed title with the text as its description.
        assertEquals(server.baseUrl() + "/share/business_circle/" + postId,
                ((WXWebpageObject) timeline.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals("超级引擎-商友圈分享", chat.message.title);
        assertEquals("share me", chat.message.description);
        assertTrue(timeline.message.thumbData.length > 0);
    }

    @Test
    public void pushedPostShowsOverTheScreenInFront() throws Exception {
        String author = newUser("secret1");
        setCard(author, "吴老板");
        post(author, "first pushed");
        post(newUser("secret1"), "second pushed");
        String viewer = newUser("secret1");
        // Row 1 of the viewer's list is the older post, first pushed; row 0 is second pushed.
        String first = serverRow(viewer, 1).toString();
        app.push(first); // no screen yet: only counted
        app.push(first); // delivered twice at once: counted once
        // With no screen up, a push is only counted, and the same post delivered twice counts
        // once.
        assertEquals(1, SPUtils.getInstance().getInt(PushMessageReceiver.KEY_MSG_COUNT));
        loginAndOpenFriends(viewer);
        // With the main screen up, a push shows the pop-up at once and clears the stored count.
        app.push(first);
        assertTrue(app.shows("吴老板") && app.shows("first pushed"));
        assertFalse(app.shows("下一条"));
        assertEquals(0, SPUtils.getInstance().getInt(PushMessageReceiver.KEY_MSG_COUNT));
        // A second push while the first is showing waits behind it: the first stays, 下一条 appears
        // and moves on to the second, after which none is left.
        app.push(serverRow(viewer, 0).toString());
        assertTrue(app.shows("first pushed"));
        app.click("下一条");
        assertTrue(app.shows("second pushed") && !app.shows("下一条"));
        app.click("查看详情");
        assertTrue(app.front() instanceof FriendDetailActivity);
        assertTrue(app.until(() -> app.shows("second pushed"), WAIT));
    }

    @Test
    public void likesAndDeletesInTheDetailReachTheList() throws Exception {
        String phone = newUser("secret1");
        setCard(phone, "冯老板");
        int id = post(phone, "own post in detail");
        RecyclerView rv = loginAndOpenFriends(phone);
        row(rv, 0).performClick();
        app.step();
        assertTrue(app.front() instanceof FriendDetailActivity);
        assertTrue(app.shows("冯老板")); // the own card comes along with the post
        app.front().findViewById(R.id.tvGoodCount).performClick();
        assertTrue(app.until(() -> "1".equals(text(app.front().getWindow().getDecorView(), R.id.tvGoodCount)), WAIT));
        app.back();
        // The like made in the detail, and the browse that opening the detail counted, both show
        // in the list row.
        assertEquals("1", text(row(rv, 0), R.id.tvGoodCount));
        assertEquals("1", text(row(rv, 0), R.id.tvSeeCount));

        row(rv, 0).performClick();
        app.step();
        // Deleting from the detail closes it back to the main screen and removes the post from the
        // list and the server.
        tap(app.front().getWindow().getDecorView(), R.id.tvDel);
        app.click("确定");
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
        assertFalse("own post in detail".equals(text(row(rv, 0), R.id.tvContent)));
        assertNull(serverPost(phone, id));
    }

    @Test
    public void pushedPostOpensOneDialogOverAScreenOpenedFromMain() throws Exception {
        loginToMain(newUser("secret1"), "secret1");
        app.start(SettingActivity.class);
        // A push carrying only id, user_name and content is enough for the pop-up.
        app.push("{\"id\":900001,\"user_name\":\"褚老板\",\"content\":\"shown once\"}");
        assertTrue(app.shows("shown once"));
        int open = 0;
        // Every shown dialog is counted, so a second pop-up, such as one over the main screen
        // behind, would fail the check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof FriendContentDialog && d.isShowing()) open++;
        }
        assertEquals(1, open);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void postingNeedsACardAndStopsAtTheDailyAllowance() throws Exception {
        String phone = newUser("secret1");
        // This post is the one made today; the later attempt counts against it.
        post(phone, "today's one post");
        loginAndOpenFriends(phone);
        app.click("发布");
        // With no card, 发布 opens a prompt whose 去完善 leads to the card editor.
        assertTrue(app.shows("您还未完善名片信息，完善后\n即可发布商友圈信息"));
        app.click("去完善");
        assertTrue(app.front() instanceof FriendCardEditActivity);
        app.back();

        setCard(phone, "郑老板");
        app.start(FriendSendActivity.class);
        RecyclerView pics = app.front().findViewById(R.id.rvPic);
        pics.getChildAt(0).findViewById(R.id.fiv).performClick();
        app.step();
        pick("c.png");
        app.click("发布");
        // With a picture chosen, empty content is the next check.
        assertEquals("请输入要发布的内容", app.toast());
        app.type("etContent", "second today");
        app.click("发布");
        // The second post of the day is refused with a prompt, the send screen stays in front and
        // the server's newest row is still the first post.
        assertTrue(app.until(() -> app.shows("今日发布次数已用完，开通会员可发布更多商友圈"), WAIT));
        assertTrue(app.front() instanceof FriendSendActivity);
        assertEquals("today's one post", serverRow(phone, 0).get("content").getAsString());
    }

    // ---- helpers ----

    /** Logs the user in through the login screen, opens the friend tab and answers its list once it has rows. */
    private RecyclerView loginAndOpenFriends(String phone) {
        loginToMain(phone, "secret1");
        app.click("商友圈");
        RecyclerView rv = list();
        // Waiting for rows lets callers read row 0 at once.
        assertTrue(app.until(() -> rv.getAdapter().getItemCount() > 0, WAIT));
        return rv;
    }

    /** Taps the view with this id in the row (or screen) and lets the app act on it. */
    private void tap(View in, int id) {
        in.findViewById(id).performClick();
        // The step lets any dialog or screen the click opens come to the front before the caller
        // looks.
        app.step();
    }

    /** The user's post as another client would make it; answers its id. */
    private int post(String phone, String content, String... pictures) {
        JsonArray urls = new JsonArray();
        // Picture URLs point into the server's /files/ path and are sent together as one JSON
        // array string in image_list.
        for (String p : pictures) urls.add(server.baseUrl() + "/files/" + p);
        JsonObject r = serverCall("/business_circle/distribute", "id", "" + idOf(phone), "content", content, "image_list", urls.toString());
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        // The id is read from row 0 of the author's own list, which holds the newest post because
        // the list is newest first.
        return serverRow(phone, 0).get("id").getAsInt();
    }

    private void setCard(String phone, String name) {
        // Every card gets the same industry and area and a WeChat id of wx_ plus the phone, which
        // the card tests read back; wx_img is sent empty.
        JsonObject r = serverCall("/business_card/set_business_card", "id", "" + idOf(phone), "name", name, "mobile", phone,
                "wx_id", "wx_" + phone, "industry", "装修建材", "province", "上海市", "city", "上海市", "wx_img", "");
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
    }

    /** Row i of the list as the server gives it to this user. */
    private JsonObject serverRow(String phone, int i) {
        // Only page 1 is read, so i must fall within it.
        return serverCall("/business_circle/list", "id", "" + idOf(phone), "page", "1")
                .getAsJsonObject("result").getAsJsonArray("list").get(i).getAsJsonObject();
    }

    /** The post with this id as the server lists it to this user, or null. */
    private JsonObject serverPost(String phone, int id) {
        // A larger page is asked for, the rows are scanned for the id, and null means the server
        // no longer lists the post.
        JsonArray rows = serverCall("/business_circle/list", "id", "" + idOf(phone), "page", "1", "pageSize", "100")
                .getAsJsonObject("result").getAsJsonArray("list");
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() == id) return rows.get(i).getAsJsonObject();
        }
        return null;
    }

    private int idOf(String phone) {
        // The server's numeric user id, which each API call here passes as id.
        return server.store.userByPhone(phone).id;
    }

    /**
     * Hands pictures back to the PictureSelector screen the app opened, as the picker does when the
     * user confirms: the listener the app registered gets them and the picker closes.
     */
    private void pick(String... names) throws IOException {
        Activity picker = app.front();
        // The failure message names whatever is in front instead of the picker.
        assertTrue(String.valueOf(picker), picker instanceof PictureSelectorActivity);
        List<LocalMedia> picks = new ArrayList<>();
        for (String name : names) {
            // Each picture is a real 16 by 16 red PNG in the app's cache directory, so its path
            // and size are real and it can be uploaded.
            File f = new File(app.app().getCacheDir(), name);
            Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setFileName(name);
            m.setMimeType("image/png");
            m.setWidth(16);
            m.setHeight(16);
            m.setSize(f.length());
            picks.add(m);
        }
        // The app's result listener is static in PictureSelectionConfig; calling it delivers the
        // picks, then the picker is finished and a step returns the app to its own screen.
        PictureSelectionConfig.listener.onResult(picks);
        picker.finish();
        app.step();
    }

    /** WeChat's app is not here: the IWXAPI the app made is swapped for one that keeps each request. */
    private List<BaseReq> recordWeChatRequests() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI recorder = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Only sendReq is recorded, and it answers true.
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    // Other methods get a default; a proxy cannot return null for a primitive
                    // return type, so boolean and int methods answer false and 0.
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                });
        // Overwriting the static api field sends every later WeChat call from the app to the
        // recorder.
        Field api = WeChatUtils.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, recorder);
        return sent;
    }

    private View friendTab() {
        // The friend tab is the fragment tagged 1 in the activity in front.
        return ((FragmentActivity) app.front()).getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private RecyclerView list() {
        return friendTab().findViewById(R.id.recyclerView);
    }

    /** The row at this adapter position, scrolled into view. */
    private View row(RecyclerView rv, int position) {
        // A position has a view holder only once it is laid out, so the list is scrolled and
        // stepped first.
        rv.scrollToPosition(position);
        app.step();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private TextView byHint(String hint) {
        List<View> all = new ArrayList<>();
        all.add(app.window());
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            // Searches the window's views breadth first, treating a null hint as empty; the test
            // fails if no view matches.
            if (v instanceof TextView && hint.contentEquals(((TextView) v).getHint() == null ? "" : ((TextView) v).getHint())) {
                return (TextView) v;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        throw new AssertionError("no field with hint " + hint);
    }

    /** The window of the last dialog shown that is still showing. */
    private ClipboardManager clipboard() {
        // The system clipboard, which the 复制 button writes into.
        return (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
