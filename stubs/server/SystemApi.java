// Stand-in server (stands in for the app's server at server.example): app version, regions, push id.
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SystemApi {
    public static void register(StubServer s) {
        Store store = s.store;

        // An update is offered when the seed's version is newer than the app's `number`.
        s.handle("/system/getVersion", r -> {
            JsonObject v = store.seed.getAsJsonObject("app_version");
            String current = v.get("version").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            boolean newer = compareVersions(current, r.param("number", "0")) > 0;
            m.put("version", current);
            m.put("info", newer ? v.get("info").getAsString() : "");
            m.put("url", newer ? v.get("url").getAsString() : "");
            return m;
        });

        s.handle("/system/getRegions", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("arylist", store.seed.get("regions"));
            return m;
        });

        s.handle("/system/setRegid", r -> {
            r.user().regid = r.param("regid", "");
            return null;
        });
    }

    /** Compares dotted version numbers ("2.1.10" > "2.1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
