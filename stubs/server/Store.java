// Stand-in server (stands in for the app's server at server.example): the shared state, in memory: users, SMS
// codes, uploaded files and the seed data (seed.json).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    /** Where seed.json is read from: this system property, else this file (from the project root), else the class path. */
    public static final String SEED_PROPERTY = "superengine.seed";
    public static final String SEED_FILE = "stubs/server/seed.json";

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Sms sms = new Sms();
    public final JsonObject seed;
    final Path files;
    /** Pictures the seed names ({base}/files/<name>): stubs/server/files/ beside seed.json. */
    final Path seedFiles;
    private final String baseUrl;
    private int nextUserId = 10001;
    private int nextFile = 1;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        String prop = System.getProperty(SEED_PROPERTY);
        Path seedPath = Paths.get(prop != null ? prop : SEED_FILE);
        this.seed = new JsonParser().parse(readSeed(seedPath)).getAsJsonObject();
        this.seedFiles = seedPath.toAbsolutePath().resolveSibling("files");
        this.files = Files.createTempDirectory("stub-server-files");
        files.toFile().deleteOnExit();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("username").getAsString(), passwordHash(o.get("password").getAsString()), "");
            u.vipLevel = o.get("vip_level").getAsInt();
            u.balance = o.get("balance").getAsDouble();
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (u.username.equals(phone)) return u;
        return null;
    }

    public User addUser(String phone, String pwdHash, String recomTel) {
        User u = new User();
        u.id = nextUserId++;
        u.username = phone;
        u.nickname = phone;
        u.pwdHash = pwdHash;
        u.recomTel = recomTel;
        users.put(u.id, u);
        return u;
    }

    /** Keeps an uploaded file and answers the URL it is served at (GET /files/<name>). */
    public String saveFile(byte[] data, String ext) {
        String name = "f" + (nextFile++) + "." + ext;
        try {
            Files.write(files.resolve(name), data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return baseUrl + "/files/" + name;
    }

    /** The hash the app sends for a password: md5(md5(password) + "_pwd"), lowercase hex. */
    public static String passwordHash(String password) {
        return md5(md5(password) + "_pwd");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed with "{base}" replaced by this server's address (seed pictures are served under /files/). */
    private String readSeed(Path p) throws IOException {
        String text;
        if (Files.exists(p)) {
            text = Files.readString(p);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) throw new IOException("seed.json not found: " + p.toAbsolutePath());
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return text.replace("{base}", baseUrl);
    }

    /** SMS stand-in: one code per phone and purpose (type), written on the console, good for one use. */
    public static class Sms {
        private final Map<String, String> codes = new LinkedHashMap<>();
        private final SecureRandom random = new SecureRandom();

        public synchronized String send(String phone, String type) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone + "/" + type, code);
            System.out.println("[sms] " + phone + " type " + type + ": " + code);
            return code;
        }

        public synchronized boolean checkCode(String phone, String type, String code) {
            String key = phone + "/" + type;
            if (code == null || !code.equals(codes.get(key))) return false;
            codes.remove(key);
            return true;
        }

        /** The code last sent and not yet used (for tests), or null. */
        public synchronized String lastCode(String phone, String type) {
            return codes.get(phone + "/" + type);
        }
    }
}
