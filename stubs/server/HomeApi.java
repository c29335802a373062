// Stand-in server (stands in for the app's server at server.example): the home area. Businesses (the seed's
// "businesses" and, per district and trade, shops generated from the seed's "home" key) searched by region and
// keyword or by distance; same-city numbers; each user's customer list (rows come from status updates of search
// results) with its filters; export limits by VIP level; the home banner, the industry tree and the place search
// behind the map SDK stand-in. VIP limits answer 402.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class HomeApi {
    /** A shop that can be found. */
    static class Business {
        String name, address, telephone, province, city, district, code, industry;
        double lat, lng;
    }

    /** A row of a user's customer list; statuses are 1 (not yet) or 2 (done). */
    static class Customer {
        int id;
        String storeName, storeAddress, telephone, keyword, province, city, area;
        int modelType, callStatus = 1, exportExcelStatus = 1, contactsStatus = 1;
    }

    private final Store store;
    private final JsonObject home;
    private final List<Business> businesses = new ArrayList<>();
    private final Map<Integer, List<Customer>> customers = new HashMap<>();
    /** Rows exported today per user and type ("id/type/date"). */
    private final Map<String, Integer> exported = new HashMap<>();
    private int nextCustomerId = 1;

    private HomeApi(Store store) {
        this.store = store;
        this.home = store.seed.getAsJsonObject("home");
        Map<String, String[]> regions = regionsByCode();
        for (JsonElement e : store.seed.getAsJsonArray("businesses")) {
            JsonObject o = e.getAsJsonObject();
            String[] r = regions.get(o.get("code").getAsString());
            if (r == null) continue;
            businesses.add(business(o.get("name").getAsString(), o.get("address").getAsString(), o.get("telephone").getAsString(),
                    r, o.get("industry").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
        }
        generateShops(regions);
    }

    public static void register(StubServer s) {
        HomeApi api = new HomeApi(s.store);
        s.handle("/home/banner", r -> api.home.get("banner"));
        s.handle("/home/industries", r -> map("arylist", api.home.get("industries")));
        s.handle("/home/poiSearch", api::poiSearch);
        s.handle("/home/citySearch", api::citySearch);
        s.handle("/home/locationSearch", api::locationSearch);
        s.handle("/home/makeTeleNum", api::makeTeleNum);
        s.handle("/home/customer", api::customer);
        s.handle("/home/getKeywords", r -> map("list", api.rows(r.user()).stream().map(c -> c.keyword)
                .filter(k -> k != null && !k.isEmpty()).distinct().collect(Collectors.toList())));
        s.handle("/home/clearData", api::clearData);
        s.handle("/home/updateStatus", api::updateStatus);
        s.handle("/system/exportLimit", api::exportLimit);
    }

    // ---- searches ------------------------------------------------------------------------------

    /** Region (district code, else the names) and keyword; tel_type 1 mobiles, 3 fixed lines, 2 all. */
    private Object citySearch(Request r) throws ApiError {
        User u = r.user();
        String code = r.param("code", "");
        Predicate<Business> inArea = code.isEmpty()
                ? b -> names(r.param("province", ""), b.province) && names(r.param("city", ""), b.city) && names(r.param("district", ""), b.district)
                : b -> b.code.equals(code);
        List<Business> found = businesses.stream().filter(inArea.and(keyword(r.param("keyword", ""))).and(telType(u, r)))
                .collect(Collectors.toList());
        return page(u, r, found, b -> "");
    }

    /** Businesses within km of (lat, lng), nearest first, with their distance. */
    private Object locationSearch(Request r) throws ApiError {
        User u = r.user();
        double lat, lng;
        try {
            lat = Double.parseDouble(r.required("lat"));
            lng = Double.parseDouble(r.required("lng"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "定位信息不完整");
        }
        int km = r.intParam("km", 3);
        int freeKm = limit("nearby_km");
        if (u.vipLevel <= 1 && km > freeKm) throw new ApiError(402, "非会员只能搜索" + freeKm + "公里内的客源\n开通会员可搜索更大范围");
        Map<Business, Double> metres = new HashMap<>();
        for (Business b : businesses) metres.put(b, distance(lat, lng, b));
        List<Business> found = businesses.stream().filter(keyword(r.param("keyword", "")).and(telType(u, r)))
                .filter(b -> metres.get(b) <= km * 1000)
                .sorted(Comparator.comparingDouble(metres::get)).collect(Collectors.toList());
        return page(u, r, found, b -> {
            double m = metres.get(b);
            return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
        });
    }

    private Map<String, Object> page(User u, Request r, List<Business> found, Function<Business, String> distance) throws ApiError {
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pagesize", 10));
        int free = limit("search_rows");
        if (u.vipLevel <= 1 && (page - 1) * size >= free && found.size() > free) {
            throw new ApiError(402, "非会员每次搜索最多查看" + free + "条\n开通会员可查看全部" + found.size() + "条");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Business b : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            rows.add(map("name", b.name, "address", b.address, "telephone", b.telephone, "distance", distance.apply(b)));
        }
        return map("total", found.size(), "arylist", rows);
    }

    /** The place search of the map SDK stand-in: city is "<city><district>" as the location picker sends it. */
    private Object poiSearch(Request r) throws ApiError {
        String city = r.param("city", "");
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pagesize", 10));
        List<Map<String, Object>> pois = new ArrayList<>();
        businesses.stream().filter(b -> !city.isEmpty() && ((b.city + b.district).contains(city) || city.contains(b.city) && city.contains(b.district)
                        || city.equals(b.city)))
                .filter(keyword(r.param("keyword", ""))).skip((long) (page - 1) * size).limit(size)
                .forEach(b -> pois.add(map("name", b.name, "address", b.address, "province", b.province, "city", b.city,
                        "area", b.district, "location", map("latitude", b.lat, "longitude", b.lng))));
        return pois;
    }

    /** num numbers of the city (its short name): type 1 mobiles, 2 fixed lines; the allowance grows with the VIP level. */
    private Object makeTeleNum(Request r) throws ApiError {
        User u = r.user();
        String city = r.required("city");
        int num = r.intParam("num", 0);
        if (num <= 0) throw new ApiError(400, "请选择生成数量");
        int allowed = u.vipLevel <= 1 ? limit("same_city") : vipPackage(u.vipLevel, "samecity_num");
        if (num > allowed) {
            throw new ApiError(402, (u.vipLevel <= 1 ? "非会员" : "您的会员") + "每次最多生成" + allowed + "个号码\n" + (u.vipLevel <= 1 ? "开通" : "升级") + "会员可生成更多");
        }
        JsonArray prefixes = home.getAsJsonObject("mobile_prefixes").getAsJsonArray(city);
        JsonElement areaCode = home.getAsJsonObject("area_codes").get(city);
        if (prefixes == null || areaCode == null) throw new ApiError(400, "暂不支持该城市");
        Random random = new Random();
        Set<String> numbers = new LinkedHashSet<>();
        while (numbers.size() < num) {
            numbers.add(number(random, r.intParam("type", 1) == 2, areaCode.getAsString(), prefixes));
        }
        return map("arylist", new ArrayList<>(numbers));
    }

    // ---- customer list ---------------------------------------------------------------------------

    /**
     * The user's rows, filtered: area ("" any), keyword, type (0 all, 1 from the region search, 2 from the
     * nearby search), and the switches tel_type 1 (mobiles only), call_status 1 (not called yet),
     * excel_status 1 (not in the contacts yet), export_excel_status 1 (not exported yet).
     */
    private Object customer(Request r) throws ApiError {
        int type = r.intParam("type", 0);
        String keyword = r.param("keyword", "");
        List<Customer> found = rows(r.user()).stream()
                .filter(c -> names(r.param("province", ""), c.province) && names(r.param("city", ""), c.city) && names(r.param("area", ""), c.area))
                .filter(c -> keyword.isEmpty() || keyword.equals(c.keyword))
                .filter(c -> type == 0 || c.modelType == type)
                .filter(c -> !"1".equals(r.param("tel_type")) || isMobile(c.telephone))
                .filter(c -> !"1".equals(r.param("call_status")) || c.callStatus != 2)
                .filter(c -> !"1".equals(r.param("excel_status")) || c.contactsStatus != 2)
                .filter(c -> !"1".equals(r.param("export_excel_status")) || c.exportExcelStatus != 2)
                .collect(Collectors.toList());
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pagesize", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Customer c : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            list.add(map("id", c.id, "store_name", c.storeName, "store_address", c.storeAddress, "telephone", c.telephone,
                    "call_status", c.callStatus, "export_excel_status", c.exportExcelStatus, "excel_address_list_status", c.contactsStatus));
        }
        return map("total", found.size(), "arylist", list);
    }

    private Object clearData(Request r) throws ApiError {
        List<Integer> ids = ids(r.required("customer_ids"));
        List<Customer> rows = rows(r.user());
        int before = rows.size();
        rows.removeIf(c -> ids.contains(c.id));
        return Reply.ok("已清除" + (before - rows.size()) + "条", null);
    }

    /**
     * type 1 called, 2 exported to a spreadsheet, 3 added to the contacts. model_type 0 marks the user's rows
     * by customer_ids; 1 (region search) and 2 (nearby search) mark the businesses named in `name` (comma
     * list) in the area given (for 2 its city: the area is the search centre's, the results cross districts),
     * adding them to the user's list first.
     */
    private Object updateStatus(Request r) throws ApiError {
        User u = r.user();
        int type = r.intParam("type", 0);
        if (type < 1 || type > 3) throw new ApiError(400, "参数错误 type");
        int model = r.intParam("model_type", 0);
        List<Customer> rows = rows(u);
        List<Customer> marked = new ArrayList<>();
        if (model == 0) {
            List<Integer> ids = ids(r.param("customer_ids", ""));
            rows.stream().filter(c -> ids.contains(c.id)).forEach(marked::add);
        } else {
            for (String name : r.param("name", "").split(",")) {
                Business b = businesses.stream().filter(x -> x.name.equals(name))
                        .filter(x -> names(r.param("province", ""), x.province) && names(r.param("city", ""), x.city) && (model == 2 || names(r.param("area", ""), x.district)))
                        .findFirst().orElse(null);
                if (b == null) continue;
                Customer c = rows.stream().filter(x -> x.storeName.equals(b.name) && x.telephone.equals(b.telephone)).findFirst().orElse(null);
                if (c == null) {
                    c = new Customer();
                    c.id = nextCustomerId++;
                    c.storeName = b.name;
                    c.storeAddress = b.address;
                    c.telephone = b.telephone;
                    c.province = b.province;
                    c.city = b.city;
                    c.area = b.district;
                    c.keyword = r.param("keyword", "");
                    c.modelType = model;
                    rows.add(c);
                }
                marked.add(c);
            }
        }
        for (Customer c : marked) {
            if (type == 1) c.callStatus = 2;
            else if (type == 2) c.exportExcelStatus = 2;
            else c.contactsStatus = 2;
        }
        return map("count", marked.size());
    }

    /** type 1 spreadsheet, 2 contacts: num rows more today must stay within the level's daily allowance. */
    private Object exportLimit(Request r) throws ApiError {
        User u = r.user();
        int type = r.intParam("type", 1);
        int num = r.intParam("num", 0);
        int allowed = u.vipLevel <= 1 ? limit("export") : vipPackage(u.vipLevel, "export_num");
        String key = u.id + "/" + type + "/" + LocalDate.now();
        int used = exported.getOrDefault(key, 0);
        if (used + num > allowed) {
            throw new ApiError(402, "今日" + (type == 1 ? "导出表格" : "添加通讯录") + "还可" + Math.max(0, allowed - used) + "条，本次" + num + "条\n"
                    + (u.vipLevel <= 1 ? "开通" : "升级") + "会员可导出更多");
        }
        exported.put(key, used + num);
        return map("surplus", allowed - used - num);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private List<Customer> rows(User u) {
        return customers.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Predicate<Business> keyword(String keyword) {
        String k = keyword.trim();
        return b -> k.isEmpty() || b.name.contains(k) || b.industry.contains(k) || b.address.contains(k);
    }

    private Predicate<Business> telType(User u, Request r) throws ApiError {
        int t = r.intParam("tel_type", 2);
        if (t != 2 && u.vipLevel <= 1) throw new ApiError(402, "号码筛选为会员功能\n开通会员即可使用");
        return b -> t == 2 || (t == 1) == isMobile(b.telephone);
    }

    private static boolean isMobile(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    /** "" matches anything; else one name is the other or contains it ("深圳" and "深圳市"). */
    private static boolean names(String wanted, String actual) {
        return wanted.isEmpty() || wanted.equals("全部") || actual.contains(wanted) || wanted.contains(actual);
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                if (!s.trim().isEmpty()) ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    /** Metres between (lat, lng) and the business (haversine). */
    private static double distance(double lat, double lng, Business b) {
        double dLat = Math.toRadians(b.lat - lat), dLng = Math.toRadians(b.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A number of the city: a landline (area code, 8 digits) or a mobile (one of its prefixes, 4 digits). */
    private static String number(Random random, boolean landline, String areaCode, JsonArray prefixes) {
        return landline
                ? areaCode + "-" + (2 + random.nextInt(7)) + String.format("%07d", random.nextInt(10_000_000))
                : prefixes.get(random.nextInt(prefixes.size())).getAsString() + String.format("%04d", random.nextInt(10_000));
    }

        private int limit(String name) {
        return home.getAsJsonObject("free_limits").get(name).getAsInt();
    }

    /** A number of the VIP package of this level (the seed's vip_packages, vid = level). */
    private int vipPackage(int level, String field) {
        int best = 0;
        for (JsonElement e : store.seed.getAsJsonArray("vip_packages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("vid").getAsInt() <= level) best = Math.max(best, p.get(field).getAsInt());
        }
        return best;
    }

    /** District code → {province, city, district, city short name, code}, from the seed's regions. */
    private Map<String, String[]> regionsByCode() {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (JsonElement p : store.seed.getAsJsonArray("regions")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("district")) {
                    m.put(d.getAsJsonObject().get("code").getAsString(), new String[]{p.getAsJsonObject().get("name").getAsString(),
                            c.getAsJsonObject().get("name").getAsString(), d.getAsJsonObject().get("name").getAsString(),
                            c.getAsJsonObject().get("short_name").getAsString(), d.getAsJsonObject().get("code").getAsString()});
                }
            }
        }
        return m;
    }

    /** shops_per_kind shops of every trade in every district with a centre, a few km around it. */
    private void generateShops(Map<String, String[]> regions) {
        int perKind = home.get("shops_per_kind").getAsInt();
        JsonArray words = home.getAsJsonArray("shop_words"), streets = home.getAsJsonArray("streets");
        for (Map.Entry<String, JsonElement> centre : home.getAsJsonObject("district_centers").entrySet()) {
            String[] r = regions.get(centre.getKey());
            if (r == null) continue;
            JsonArray ll = centre.getValue().getAsJsonArray();
            JsonArray prefixes = home.getAsJsonObject("mobile_prefixes").getAsJsonArray(r[3]);
            String areaCode = home.getAsJsonObject("area_codes").get(r[3]).getAsString();
            for (JsonElement industry : home.getAsJsonArray("industries")) {
                JsonObject top = industry.getAsJsonObject();
                List<String> kinds = new ArrayList<>();
                for (JsonElement item : top.getAsJsonArray("items")) kinds.add(item.getAsJsonObject().get("name").getAsString());
                if (kinds.isEmpty()) kinds.add(top.get("name").getAsString());
                for (String kind : kinds) {
                    Random random = new Random(centre.getKey().hashCode() * 31L + kind.hashCode());
                    Set<String> names = new LinkedHashSet<>();
                    while (names.size() < perKind) {
                        String street = streets.get(random.nextInt(streets.size())).getAsString();
                        String name = words.get(random.nextInt(words.size())).getAsString() + words.get(random.nextInt(words.size())).getAsString() + kind + "(" + street + "店)";
                        if (!names.add(name)) continue;
                        String address = r[1] + r[2] + street + (1 + random.nextInt(300)) + "号";
                        String tel = number(random, random.nextInt(3) == 0, areaCode, prefixes);
                        businesses.add(business(name, address, tel, r, top.get("name").getAsString() + "/" + kind,
                                ll.get(0).getAsDouble() + (random.nextDouble() - 0.5) * 0.08, ll.get(1).getAsDouble() + (random.nextDouble() - 0.5) * 0.08));
                    }
                }
            }
        }
    }

    private static Business business(String name, String address, String tel, String[] region, String industry, double lat, double lng) {
        Business b = new Business();
        b.name = name;
        b.address = address;
        b.telephone = tel;
        b.province = region[0];
        b.city = region[1];
        b.district = region[2];
        b.code = region[4];
        b.industry = industry;
        b.lat = lat;
        b.lng = lng;
        return b;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
