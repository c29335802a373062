// Stand-in server (stands in for the app's server at server.example): the business circle (posts with
// pictures, likes, browses, reports, pop-ups with allowances by VIP level), business cards, industries
// and the picture upload.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FriendApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static class Post {
        int id;
        int uid;
        String content;
        List<String> images;
        long addedAt;
        Set<Integer> likers = new HashSet<>();
        int browseCount;
    }

    static class Card {
        String wxImg = "", name = "", wxId = "", mobile = "", industry = "", province = "", city = "";
    }

    /** A pop-up of a post: when it was asked for and when it is shown. */
    static class Pop {
        int uid;
        int postId;
        long askedAt;
        long showAt;
    }

    private final Store store;
    private final List<Post> posts = new ArrayList<>();
    private final Map<Integer, Card> cards = new LinkedHashMap<>();
    private final List<Pop> pops = new ArrayList<>();
    private final List<String[]> reports = new ArrayList<>();
    private int nextPostId = 1;

    private FriendApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed;
        if (seed.has("friend_cards")) {
            for (JsonElement e : seed.getAsJsonArray("friend_cards")) {
                JsonObject o = e.getAsJsonObject();
                User u = store.userByPhone(o.get("username").getAsString());
                Card c = new Card();
                c.name = o.get("name").getAsString();
                c.mobile = o.get("mobile").getAsString();
                c.wxId = o.get("wx_id").getAsString();
                c.industry = o.get("industry").getAsString();
                c.province = o.get("province").getAsString();
                c.city = o.get("city").getAsString();
                c.wxImg = o.get("wx_img").getAsString();
                cards.put(u.id, c);
            }
        }
        if (seed.has("friend_posts")) {
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("friend_posts")) {
                JsonObject o = e.getAsJsonObject();
                Post p = new Post();
                p.id = nextPostId++;
                p.uid = store.userByPhone(o.get("username").getAsString()).id;
                p.content = o.get("content").getAsString();
                p.images = new Gson().fromJson(o.get("images"), new TypeToken<List<String>>() {}.getType());
                p.addedAt = now - o.get("minutes_ago").getAsLong() * 60_000L;
                p.browseCount = o.get("browse_count").getAsInt();
                posts.add(p);
            }
        }
    }

    public static void register(StubServer s) {
        FriendApi api = new FriendApi(s.store);
        Store store = s.store;

        // One picture (multipart part "file"); answers the URL it is served at.
        s.handle("/upload/image", r -> {
            r.user();
            byte[] data = r.files().get("file");
            if (data == null || data.length == 0) throw new ApiError(400, "请选择图片");
            return store.saveFile(data, extension(data));
        });

        s.handle("/business_circle/list", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", api.page(api.posts, u, r));
            m.put("popUpNum", api.remaining(u)[2]);
            return m;
        });

        s.handle("/business_circle/my_list", r -> {
            User u = r.user();
            int owner = r.param("user_id", "").isEmpty() ? u.id : r.intParam("user_id", 0);
            List<Post> own = new ArrayList<>();
            for (Post p : api.posts) if (p.uid == owner) own.add(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", api.page(own, u, r));
            return m;
        });

        s.handle("/business_circle/distribute", r -> {
            User u = r.user();
            String content = r.required("content");
            List<String> images = new Gson().fromJson(r.param("image_list", "[]"), new TypeToken<List<String>>() {}.getType());
            boolean popUp = "1".equals(r.param("pop_up"));
            int[] left = api.remaining(u);
            if (left[0] <= 0) throw new ApiError(402, "今日发布次数已用完，开通会员可发布更多商友圈");
            long showAt = popUp ? api.popTime(r.param("pop_up_time", "")) : 0;
            if (popUp && (left[1] <= 0 || left[2] <= 0)) throw new ApiError(402, "弹屏次数已用完，开通会员可获得更多弹屏次数");
            Post p = new Post();
            p.id = api.nextPostId++;
            p.uid = u.id;
            p.content = content;
            p.images = images == null ? new ArrayList<>() : images;
            p.addedAt = System.currentTimeMillis();
            api.posts.add(p);
            if (popUp) api.pop(u, p, showAt);
            return Reply.ok(popUp ? "您的商友圈已发布，将于 " + format(showAt, "yyyy-MM-dd HH:mm") + " 弹屏" : "您的商友圈已发布", null);
        });

        s.handle("/business_circle/set_pop_up", r -> {
            User u = r.user();
            Post p = api.post(r.intParam("bc_id", 0));
            if (p.uid != u.id) throw new ApiError(403, "只能弹屏自己发布的商友圈");
            long showAt = api.popTime(r.param("pop_up_time", ""));
            int[] left = api.remaining(u);
            if (left[1] <= 0 || left[2] <= 0) throw new ApiError(402, "弹屏次数已用完，开通会员可获得更多弹屏次数");
            api.pop(u, p, showAt);
            return Reply.ok("将于 " + format(showAt, "yyyy-MM-dd HH:mm") + " 弹屏", null);
        });

        s.handle("/business_circle/getSurplusNum", r -> {
            int[] left = api.remaining(r.user());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("distributeNum", left[0]);
            m.put("dayPopUpNum", left[1]);
            m.put("monthPopUpNum", left[2]);
            return m;
        });

        s.handle("/business_circle/like", r -> {
            User u = r.user();
            Post p = api.post(r.intParam("bc_id", 0));
            if ("1".equals(r.param("type"))) p.likers.add(u.id);
            else p.likers.remove(u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("like_count", p.likers.size());
            return m;
        });

        s.handle("/business_circle/browse", r -> {
            r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String id : r.required("id_list").split(",")) {
                Post p = api.post(Integer.parseInt(id.trim()));
                p.browseCount++;
                m.put("id", p.id);
                m.put("browse_count", p.browseCount);
            }
            return m;
        });

        s.handle("/business_circle/delete", r -> {
            User u = r.user();
            Post p = api.post(r.intParam("bc_id", 0));
            if (p.uid != u.id) throw new ApiError(403, "只能删除自己发布的商友圈");
            api.posts.remove(p);
            return Reply.ok("删除成功", null);
        });

        s.handle("/business_circle/report_type", r -> {
            r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", store.seed.get("report_types"));
            return m;
        });

        s.handle("/business_circle/report", r -> {
            User u = r.user();
            Post p = api.post(r.intParam("bc_id", 0));
            String type = r.required("type");
            boolean known = false;
            for (JsonElement e : store.seed.getAsJsonArray("report_types")) {
                known |= e.getAsJsonObject().get("type").getAsString().equals(type);
            }
            if (!known) throw new ApiError(400, "举报类型不存在");
            api.reports.add(new String[]{String.valueOf(u.id), String.valueOf(p.id), type});
            return Reply.ok("举报已提交", null);
        });

        s.handle("/business_card/my_business_card", r -> api.card(r.user(), true));

        // A member (VIP level above 1, asking with type 1) sees the contacts; others see them masked.
        s.handle("/business_card/view_business_card", r -> {
            User viewer = r.user();
            User owner = store.users.get(r.intParam("user_id", 0));
            if (owner == null) throw new ApiError(400, "用户不存在");
            boolean member = viewer.vipLevel > 1 && "1".equals(r.param("type"));
            return api.card(owner, member || owner.id == viewer.id);
        });

        s.handle("/business_card/set_business_card", r -> {
            User u = r.user();
            Card c = new Card();
            c.name = r.required("name");
            c.mobile = r.required("mobile");
            c.wxId = r.param("wx_id", "");
            c.industry = r.param("industry", "");
            c.province = r.param("province", "");
            c.city = r.param("city", "");
            c.wxImg = r.param("wx_img", "");
            api.cards.put(u.id, c);
            return Reply.ok("保存成功", null);
        });

        s.handle("/business_card/industry_list", r -> {
            r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("industries")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("industry", e.getAsString());
                list.add(m);
            }
            return list;
        });
    }

    private Post post(int id) throws ApiError {
        for (Post p : posts) if (p.id == id) return p;
        throw new ApiError(400, "商友圈不存在");
    }

    /** Newest first, page (from 1) of pageSize, as the list rows the app reads. */
    private List<Map<String, Object>> page(List<Post> from, User viewer, Request r) throws ApiError {
        List<Post> sorted = new ArrayList<>(from);
        sorted.sort((a, b) -> a.addedAt != b.addedAt ? Long.compare(b.addedAt, a.addedAt) : Integer.compare(b.id, a.id));
        int size = Math.max(1, r.intParam("pageSize", 10));
        int start = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < Math.min(sorted.size(), start + size); i++) rows.add(row(sorted.get(i), viewer));
        return rows;
    }

    private Map<String, Object> row(Post p, User viewer) {
        User author = store.users.get(p.uid);
        Card c = cards.get(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("uid", p.uid);
        m.put("user_name", c != null && !c.name.isEmpty() ? c.name : author.nickname);
        m.put("user_icon", author.avatar);
        m.put("add_time", format(p.addedAt, TIME));
        m.put("level_name", MyApi.levelName(store, author.vipLevel));
        m.put("content", p.content);
        m.put("image_list", p.images);
        m.put("is_like", p.likers.contains(viewer.id) ? 1 : 0);
        m.put("like_count", p.likers.size());
        m.put("browse_count", p.browseCount);
        m.put("share_url", store.baseUrl() + "/share/business_circle/" + p.id);
        return m;
    }

    /** The card as the app reads it; contacts masked unless showContacts. */
    private Map<String, Object> card(User u, boolean showContacts) {
        Card c = cards.get(u.id);
        int count = 0;
        for (Post p : posts) if (p.uid == u.id) count++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("setBusinessCard", c != null ? 1 : 0);
        m.put("nickname", u.nickname);
        m.put("user_icon", u.avatar);
        m.put("distributeCount", count);
        if (c != null) {
            m.put("name", c.name);
            m.put("mobile", showContacts ? c.mobile : mask(c.mobile));
            m.put("wx_id", showContacts ? c.wxId : mask(c.wxId));
            m.put("wx_img", showContacts ? c.wxImg : "");
            m.put("industry", c.industry);
            m.put("province", c.province);
            m.put("city", c.city);
        }
        return m;
    }

    /** Remaining today's posts, today's pop-ups and this month's pop-ups, by the user's VIP level. */
    private int[] remaining(User u) {
        JsonObject all = store.seed.getAsJsonObject("friend_allowances");
        JsonObject a = all.has(String.valueOf(u.vipLevel)) ? all.getAsJsonObject(String.valueOf(u.vipLevel)) : all.getAsJsonObject("1");
        long now = System.currentTimeMillis();
        int postsToday = 0, popsToday = 0, popsMonth = 0;
        for (Post p : posts) if (p.uid == u.id && same(p.addedAt, now, Calendar.DAY_OF_YEAR)) postsToday++;
        for (Pop p : pops) {
            if (p.uid != u.id) continue;
            if (same(p.askedAt, now, Calendar.DAY_OF_YEAR)) popsToday++;
            if (same(p.askedAt, now, Calendar.MONTH)) popsMonth++;
        }
        return new int[]{
                Math.max(0, a.get("posts_per_day").getAsInt() - postsToday),
                Math.max(0, a.get("pops_per_day").getAsInt() - popsToday),
                Math.max(0, a.get("pops_per_month").getAsInt() - popsMonth)};
    }

    private void pop(User u, Post p, long showAt) {
        Pop pop = new Pop();
        pop.uid = u.id;
        pop.postId = p.id;
        pop.askedAt = System.currentTimeMillis();
        pop.showAt = showAt;
        pops.add(pop);
    }

    /** "" is now; nothing is shown between 00:00 and 06:00, so "now" in those hours is 06:00. */
    private long popTime(String text) throws ApiError {
        Calendar c = Calendar.getInstance();
        if (!text.isEmpty()) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text));
            } catch (ParseException e) {
                throw new ApiError(400, "弹屏时间格式错误");
            }
            if (c.get(Calendar.HOUR_OF_DAY) < 6) throw new ApiError(400, "每天00:00 ~ 06:00禁止弹屏");
        } else if (c.get(Calendar.HOUR_OF_DAY) < 6) {
            c.set(Calendar.HOUR_OF_DAY, 6);
            c.set(Calendar.MINUTE, 0);
        }
        return c.getTimeInMillis();
    }

    private static boolean same(long a, long b, int field) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTimeInMillis(a);
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(field) == y.get(field);
    }

    private static String mask(String s) {
        if (s == null || s.isEmpty()) return "";
        return s.substring(0, Math.min(3, s.length())) + "****";
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static String extension(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 11 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        return "jpg";
    }
}
