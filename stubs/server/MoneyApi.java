// Stand-in server (stands in for the app's server at server.example): the wallet (balance, bills,
// withdrawals checked against the pay password and the balance, the bound bank card), the 7-day
// sign-in with its money and the invite posters. Seed: the "money" and "banks" keys of seed.json; the
// recommendation ratio of a VIP level is that of its package ("vip_packages").
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class MoneyApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Store store;
    private final JsonObject seed;
    /** Per user, newest last: bills (title, price, add_time, remark, status) and withdrawals (add_time, price, remark, state_id). */
    private final Map<Integer, List<Map<String, Object>>> bills = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();
    /** Per user: the bound card (bank, cardnumber, name, idcard). */
    private final Map<Integer, Map<String, Object>> cards = new HashMap<>();
    /** Per user: the days signed in and the money each gave. */
    private final Map<Integer, TreeMap<LocalDate, Double>> signIns = new HashMap<>();

    private MoneyApi(Store store) {
        this.store = store;
        this.seed = store.seed.getAsJsonObject("money");
        JsonObject seedBills = seed.getAsJsonObject("bills");
        for (User u : store.users.values()) {
            if (!seedBills.has(u.username)) continue;
            for (JsonElement e : seedBills.getAsJsonArray(u.username)) {
                JsonObject b = e.getAsJsonObject();
                addBill(u, b.get("title").getAsString(), b.get("price").getAsDouble(), b.get("remark").getAsString(),
                        b.get("status").getAsInt(), b.get("add_time").getAsString());
            }
        }
    }

    static void register(StubServer s) {
        MoneyApi api = new MoneyApi(s.store);
        s.handle("/money/index", api::index);
        s.handle("/money/bills", r -> page(r, api.bills.getOrDefault(r.user().id, List.of())));
        s.handle("/money/tipsCash", r -> Map.of("tips", api.seed.get("cash_tips").getAsString()));
        s.handle("/money/cash", api::cash);
        s.handle("/money/records", r -> page(r, api.withdrawals.getOrDefault(r.user().id, List.of())));
        s.handle("/system/getBanks", r -> api.banks());
        s.handle("/system/getCard", api::card);
        s.handle("/system/setCard", api::setCard);
        s.handle("/sign_in/index", api::signInIndex);
        s.handle("/sign_in/signIn", api::signIn);
        s.handle("/my/share", api::share);
    }

    private Object index(Request r) throws ApiError {
        User u = r.user();
        double total = 0;
        for (Map<String, Object> b : bills.getOrDefault(u.id, List.of())) {
            double price = Double.parseDouble((String) b.get("price"));
            if (price > 0 && (int) b.get("status") == 1) total += price;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_card", cards.containsKey(u.id) ? 1 : 0);
        m.put("is_paypass", u.payPwdHash == null || u.payPwdHash.isEmpty() ? 0 : 1);
        m.put("money", money(u.balance));
        m.put("recom_num", MyApi.invitees(store, u, false).size());
        m.put("recom_ratio", recomRatio(u));
        m.put("total_money", money(total));
        return m;
    }

    /** A withdrawal: the pay password, a bound card and the balance are checked, then the amount is taken off. */
    private Object cash(Request r) throws ApiError {
        User u = r.user();
        if (u.payPwdHash == null || u.payPwdHash.isEmpty()) throw new ApiError(400, "请先设置交易密码");
        if (!u.payPwdHash.equals(r.param("paypass"))) throw new ApiError(400, "交易密码错误");
        Map<String, Object> card = cards.get(u.id);
        if (card == null) throw new ApiError(400, "请先绑定银行卡");
        double price;
        try {
            price = Double.parseDouble(r.required("price"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入正确的提现金额");
        }
        if (price <= 0) throw new ApiError(400, "请输入正确的提现金额");
        if (price > u.balance + 1e-9) throw new ApiError(400, "可提现余额不足");
        u.balance -= price;
        String cardNo = (String) card.get("cardnumber");
        String remark = "提现到" + card.get("bank") + "(尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")";
        String now = LocalDateTime.now().format(TIME);
        addBill(u, "提现", -price, remark, 1, now);
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("add_time", now);
        w.put("price", money(price));
        w.put("remark", remark);
        w.put("state_id", "0");
        withdrawals.computeIfAbsent(u.id, k -> new ArrayList<>()).add(w);
        return Reply.ok("提现申请已提交", null);
    }

    private Object banks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("banks")) list.add(Map.of("name", e.getAsString()));
        return Map.of("arylist", list);
    }

    private Object card(Request r) throws ApiError {
        Map<String, Object> card = cards.get(r.user().id);
        if (card == null) throw new ApiError(400, "未绑定银行卡");
        return card;
    }

    /** Binds (or replaces) the card, after the SMS code of type 7 sent to the user's phone. */
    private Object setCard(Request r) throws ApiError {
        User u = r.user();
        String bank = r.required("bank_name");
        String cardNo = r.required("card");
        String name = r.required("name");
        String idCard = r.required("idcard");
        String code = r.required("code");
        boolean known = false;
        for (JsonElement e : store.seed.getAsJsonArray("banks")) known |= e.getAsString().equals(bank);
        if (!known) throw new ApiError(400, "不支持该银行");
        if (!cardNo.matches("\\d{12,19}")) throw new ApiError(400, "银行卡号格式不正确");
        if (!store.sms.checkCode(u.username, "7", code)) throw new ApiError(400, "验证码错误");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bank", bank);
        card.put("cardnumber", cardNo);
        card.put("name", name);
        card.put("idcard", idCard);
        cards.put(u.id, card);
        return Reply.ok("银行卡设置成功", card);
    }

    /** Monday to Sunday of this week, each with its money and whether the user signed in that day. */
    private Object signInIndex(Request r) throws ApiError {
        User u = r.user();
        TreeMap<LocalDate, Double> days = signIns.getOrDefault(u.id, new TreeMap<>());
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", WEEK[i]);
            day.put("money", dayMoney(i));
            day.put("sign_in", days.containsKey(monday.plusDays(i)) ? 1 : 0);
            list.add(day);
        }
        double total = 0;
        for (double v : days.values()) total += v;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total_money", Double.parseDouble(money(total)));
        m.put("total_num", days.size());
        return m;
    }

    /** Today's sign-in: its money goes to the balance; a second one the same day is refused. */
    private Object signIn(Request r) throws ApiError {
        User u = r.user();
        LocalDate today = LocalDate.now();
        TreeMap<LocalDate, Double> days = signIns.computeIfAbsent(u.id, k -> new TreeMap<>());
        if (days.containsKey(today)) throw new ApiError(400, "今天已经签到过了");
        double amount = dayMoney(today.getDayOfWeek().getValue() - 1);
        days.put(today, amount);
        u.balance += amount;
        addBill(u, "签到奖励", amount, WEEK[today.getDayOfWeek().getValue() - 1] + "签到", 1, LocalDateTime.now().format(TIME));
        return Reply.ok("签到成功", null);
    }

    /** The invite address (with the user's phone as referrer) and the poster pictures. */
    private Object share(Request r) throws ApiError {
        User u = r.user();
        JsonObject share = seed.getAsJsonObject("share");
        List<Map<String, Object>> shares = new ArrayList<>();
        for (JsonElement e : share.getAsJsonArray("posters")) shares.add(Map.of("img_url", e.getAsString()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("share_url", share.get("url").getAsString() + u.username);
        m.put("shares", shares);
        return m;
    }

    private void addBill(User u, String title, double price, String remark, int status, String addTime) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("title", title);
        b.put("price", (price > 0 ? "+" : "") + money(price));
        b.put("add_time", addTime);
        b.put("remark", remark);
        b.put("status", status);
        bills.computeIfAbsent(u.id, k -> new ArrayList<>()).add(b);
    }

    /** The ratio of the user's VIP package; users without one (level 1) get the seed's base ratio. */
    private String recomRatio(User u) {
        JsonObject pkg = MyApi.vipPackage(store, u.vipLevel);
        return (pkg != null ? pkg : seed).get("recom_ratio").getAsString();
    }

    private double dayMoney(int weekday) {
        return seed.getAsJsonArray("sign_in_money").get(weekday).getAsDouble();
    }

    /** One page (param page from 1, pagesize) of a list kept oldest first, newest first. */
    private static Object page(Request r, List<Map<String, Object>> all) throws ApiError {
        List<Map<String, Object>> newestFirst = new ArrayList<>(all);
        Collections.reverse(newestFirst);
        return MyApi.page(r, newestFirst);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
