// Stand-in server (stands in for the app's server at server.example): the "my" tab: profile and avatar, feedback,
// notices and their read state, invites, guides, VIP packages and orders (orders stay unpaid), pay password.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MyApi {
    /** Feedback as sent (id, type, content, contact, time). */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Notice ids each user has opened. */
    public final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
    /** VIP orders; none is ever paid (billing is not part of the stand-in). */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** The state of the module the running server registered (for the tests). */
    public static MyApi state;

    public static void register(StubServer s) {
        MyApi my = state = new MyApi();
        Store store = s.store;
        JsonObject seed = store.seed.getAsJsonObject("my");

        s.handle("/my/index", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", u.username);
            m.put("nickname", u.nickname);
            m.put("user_icon", u.avatar);
            m.put("level_name", levelName(store, u.vipLevel));
            m.put("viptime_tips", u.vipLevel > 1 ? "您已开通" + levelName(store, u.vipLevel) : seed.get("vip_tips").getAsString());
            m.put("read_statu", my.unread(store, u));
            m.put("contact_us", seed.get("contact_us").getAsString());
            m.put("contact_us_url", seed.get("contact_us_url").getAsString());
            m.put("order", urls(seed.getAsJsonArray("order_images")));
            m.put("banners", urls(seed.getAsJsonArray("banner_images")));
            return m;
        });

        // Multipart: nickname (optional) and the picture in part user_icon (optional).
        s.handle("/my/userUpdate", r -> {
            User u = r.user();
            String nickname = r.param("nickname", "").trim();
            byte[] icon = r.files().get("user_icon");
            if (nickname.isEmpty() && icon == null) throw new ApiError(400, "请修改昵称或头像");
            if (nickname.length() > 16) throw new ApiError(400, "昵称不能超过16个字");
            if (!nickname.isEmpty()) u.nickname = nickname;
            if (icon != null) u.avatar = store.saveFile(icon, "png");
            return Reply.ok("修改成功", null);
        });

        s.handle("/my/feedback", r -> {
            User u = r.user();
            String type = r.required("type");
            String content = r.required("content").trim();
            if (!type.equals("1") && !type.equals("2")) throw new ApiError(400, "反馈类型错误");
            if (content.length() > 100) throw new ApiError(400, "反馈内容不能超过100字");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", u.id);
            f.put("type", type);
            f.put("content", content);
            f.put("contact", r.required("contact"));
            f.put("time", time(System.currentTimeMillis()));
            synchronized (my.feedback) {
                my.feedback.add(f);
            }
            return Reply.ok("提交成功，感谢您的反馈", null);
        });

        // Invitees are the users who registered with this user's phone as recom_tel.
        s.handle("/my/invite", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            JsonArray imgs = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("invite_images")) {
                JsonObject img = new JsonObject();
                String url = e.getAsString();
                for (String key : new String[]{"bg_url", "ct_url", "record_url", "rule_url", "btn_url", "top_url", "bottom_url"}) {
                    img.addProperty(key, url);
                }
                imgs.add(img);
            }
            m.put("invite_num", invitees(store, u, false).size());
            m.put("imgs", imgs);
            return m;
        });

        // type 1: everyone invited; type 2: the invitees who became VIP (the referrals that earn a reward).
        s.handle("/my/inviList", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User i : invitees(store, u, "2".equals(r.param("type")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", i.username);
                row.put("nickname", i.nickname);
                row.put("add_time", time(i.registeredAt));
                rows.add(row);
            }
            return page(r, rows);
        });

        s.handle("/system/notice", r -> {
            User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("read_statu", my.isRead(u, n.get("notice_id").getAsInt()) ? 1 : 0);
                rows.add(n);
            }
            return page(r, rows);
        });

        // Not named in the app's code: MessageStatus.get / MessageStatus.read.
        s.handle("/system/noReadNum", r -> my.unread(store, r.user()));

        s.handle("/system/readNotice", r -> {
            User u = r.user();
            int id = r.intParam("notice_id", 0);
            if (notice(store, id) == null) throw new ApiError(400, "消息不存在");
            synchronized (my.readNotices) {
                my.readNotices.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
            }
            return null;
        });

        s.handle("/system/getGuides", r -> {
            r.user();
            String type = r.param("type", "1");
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("guides")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) rows.add(e);
            }
            return page(r, rows);
        });

        s.handle("/my/vipPackage", r -> {
            r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("arylist", store.seed.get("vip_packages"));
            return m;
        });

        s.handle("/system/getProvince", r -> {
            r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("arylist", store.seed.get("provinces"));
            return m;
        });

        // Places an order for a package at its listed price; the answer is the page of the order, which stays
        // unpaid, so the user's level never changes here.
        s.handle("/my/payOrders", r -> {
            User u = r.user();
            JsonObject pkg = vipPackage(store, r.intParam("level_id", 0));
            if (pkg == null) throw new ApiError(400, "套餐不存在");
            int vid = pkg.get("vid").getAsInt();
            if (vid < u.vipLevel) throw new ApiError(400, "不能购买低于当前等级的套餐");
            if (!pkg.get("price").getAsString().equals(r.param("price"))) throw new ApiError(400, "套餐价格已变动，请刷新后重试");
            String payType = r.required("pay_type");
            if (!payType.equals("1") && !payType.equals("2")) throw new ApiError(400, "请选择支付方法");
            String range = r.param("range[]", "0");
            int need = pkg.get("province_num").getAsInt();
            if (need > 0 && (range.equals("0") || range.split(",").length != need))
                throw new ApiError(400, "请选择" + need + "个套餐服务范围");
            Map<String, Object> order = new LinkedHashMap<>();
            synchronized (my.orders) {
                order.put("order_no", String.format(Locale.ROOT, "VIP%d%04d", System.currentTimeMillis() / 1000, my.orders.size() + 1));
                order.put("uid", u.id);
                order.put("level_id", vid);
                order.put("price", pkg.get("price").getAsString());
                order.put("pay_type", payType);
                order.put("range", need > 0 ? range : "0");
                order.put("status", "unpaid");
                my.orders.add(order);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", store.baseUrl() + "/api/v1/my/payPage?order_no=" + order.get("order_no"));
            return m;
        });

        // The page an order's URL opens: the order as it stands (always unpaid).
        s.handle("/my/payPage", r -> {
            String no = r.required("order_no");
            synchronized (my.orders) {
                for (Map<String, Object> o : my.orders) if (no.equals(o.get("order_no"))) return Reply.ok("订单未支付", o);
            }
            throw new ApiError(404, "订单不存在");
        });

        // Sets or changes the pay password (SMS code type 6); the password arrives hashed like the login one.
        s.handle("/user/PayPwd", r -> {
            String phone = r.required("username");
            String pwd = r.required("paypass");
            User u = store.userByPhone(phone);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            if (!pwd.equals(r.param("repaypass"))) throw new ApiError(400, "两次输入密码不一致");
            if (!store.sms.checkCode(phone, "6", r.required("code"))) throw new ApiError(400, "验证码错误");
            u.payPwdHash = pwd;
            return Reply.ok("交易密码设置成功", null);
        });
    }

    boolean isRead(User u, int noticeId) {
        synchronized (readNotices) {
            Set<Integer> read = readNotices.get(u.id);
            return read != null && read.contains(noticeId);
        }
    }

    int unread(Store store, User u) {
        int n = 0;
        for (JsonElement e : store.seed.getAsJsonArray("notices")) {
            if (!isRead(u, e.getAsJsonObject().get("notice_id").getAsInt())) n++;
        }
        return n;
    }

    static JsonObject notice(Store store, int id) {
        for (JsonElement e : store.seed.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("notice_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject vipPackage(Store store, int vid) {
        for (JsonElement e : store.seed.getAsJsonArray("vip_packages")) {
            if (e.getAsJsonObject().get("vid").getAsInt() == vid) return e.getAsJsonObject();
        }
        return null;
    }

    /** Level 1 is the plain account; levels 2.. are named after their package. */
    static String levelName(Store store, int level) {
        JsonObject pkg = vipPackage(store, level);
        return pkg != null ? pkg.get("level_name").getAsString() : "普通用户";
    }

    /** The users registered with u's phone as inviter, newest first; onlyVip: just those above level 1. */
    static List<User> invitees(Store store, User u, boolean onlyVip) {
        List<User> list = new ArrayList<>();
        for (User i : store.users.values()) {
            if (u.username.equals(i.recomTel) && (!onlyVip || i.vipLevel > 1)) list.add(0, i);
        }
        return list;
    }

    /** {arylist: the rows of page `page` (from 1), `pagesize` rows each}. */
    static Map<String, Object> page(Request r, List<?> rows) throws ApiError {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("pagesize", 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("arylist", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }

    static List<Map<String, Object>> urls(JsonArray a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : a) list.add(Map.of("url", e.getAsString()));
        return list;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
