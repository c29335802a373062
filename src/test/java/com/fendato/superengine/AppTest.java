package com.fendato.superengine;

import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.user.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;
import server.StubServer;
import unnamed.UserManager;

import static org.junit.Assert.assertTrue;

/**
 * Base of the job tests: the app under Robolectric, talking to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Longest wait for a server reply or a background step, in ms of real time. */
    protected static final long WAIT = 20000;

    protected StubServer server;
    protected AppDriver app;

    @Before
    public void startApp() throws Exception {
        // SharedPreferences are new for each test; the cache of the SP helper must be too.
        for (java.lang.reflect.Field f : com.blankj.utilcode.util.SPUtils.class.getDeclaredFields()) {
            if (java.util.Map.class.isAssignableFrom(f.getType()) && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                ((java.util.Map<?, ?>) f.get(null)).clear();
            }
        }
        server = AppDriver.server();
        UserManager.logout();
        app = new AppDriver();
        app.clickOnAppClock();
    }

    private static int phones;

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("1370%07d", ++phones);
    }

    /** A user registered on the server with this password; returns the phone. */
    protected String newUser(String password) {
        String phone = newPhone();
        server.store.addUser(phone, Store.passwordHash(password), null);
        return phone;
    }

    /** Types the phone and password into the login screen in front and presses 登录. */
    protected void login(String phone, String password) {
        app.type("et_username", phone);
        app.type("et_password", password);
        app.click("登录");
    }

    /** Logs the user in from a new login screen and waits for the main screen. */
    protected void loginToMain(String phone, String password) {
        app.start(LoginActivity.class);
        login(phone, password);
        assertTrue(app.until(() -> app.front() instanceof MainActivity, WAIT));
    }

    /** A form POST to the server stand-in as another device of the user would send it; answers the whole reply. */
    protected JsonObject serverCall(String path, Object... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        Request request = new Request.Builder().url(server.baseUrl() + "/api/v1" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** false: the network drops, so the app's requests reach no server; true: it is back. */
    protected void network(boolean up) {
        int port = server.port();
        if (!up) {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                port = closed.getLocalPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("superengine.server", "http://127.0.0.1:" + port);
        if (portal != null) {
            portal.stop(0);
            portal = null;
        }
    }

    private com.sun.net.httpserver.HttpServer portal;

    /** The network answers every request with its sign-in web page, as a hotel's Wi-Fi does, until network(true). */
    protected void signInPage() {
        try {
            portal = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        portal.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] page = "<html><body>请先登录 Wi-Fi</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        System.setProperty("superengine.server", "http://127.0.0.1:" + portal.getAddress().getPort());
    }

    @After
    public void endApp() {
        network(true);
        app.close();
        io.reactivex.plugins.RxJavaPlugins.reset();
    }
}
