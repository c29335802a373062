package com.fendato.superengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.LocationHelper;

/**
 * Drives the app under Robolectric as a user would: starts the activities the app starts, moves
 * the ones behind through their lifecycle, clicks views by their text, types, lets time pass, and
 * saves what the screen shows. The server stand-in runs in the same JVM.
 */
public class AppDriver {
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("superengine.server", server.baseUrl());
        }
        return server;
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots;

    /** Ends every activity started here, as the process would end. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            c.get().finish();
            c.pause().stop().destroy();
        }
        stack.clear();
    }

    /** The text of the last toast shown (a toast with its own view shows it in a TextView). */
    public String toast() {
        step();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null || t.getView() == null ? text : firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        Activity front = front();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        if (front != null) {
            controllerOf(front).pause().stop();
        }
        stack.add(controller);
        return controller.get();
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /** The activity in front: the last one started that is not finishing. */
    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not started here: " + activity);
    }

    /** Runs what is due on the main looper, then starts and ends activities as the app asked. */
    public void step() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue; // an intent for another app (dialler, browser, share)
                }
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    start(cls, next);
                    changed = true;
                } catch (ClassNotFoundException e) {
                    // an intent for another app (dialler, browser, share): nothing to start here
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause().stop().destroy();
                    Activity front = front();
                    if (i == stack.size() && front != null) {
                        controllerOf(front).restart().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Delivers a custom message to the app as the push host does: a broadcast of its message action. */
    public void push(String message) {
        String pkg = app().getPackageName();
        app().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(pkg).setPackage(pkg)
                .putExtra("cn.jpush.android.MESSAGE", message));
        step();
    }

    /** The device reports this position, and the app's location client hands it on to the app. */
    public void locate(BDLocation position) {
        LocationClient.deviceLocation = position;
        LocationHelper.getLocation();
        step();
    }

    /** Lets ms of the app's clock pass (delayed posts, count-downs). */
    public void waitMs(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        step();
    }

    /** Waits in real time, stepping the app, until the condition holds (network replies). */
    public boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                try {
                    Thread.sleep(30); // a reply's onComplete (closing its loading dialog) comes a message after its onNext
                } catch (InterruptedException e) {
                    return true;
                }
                step();
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits about ms of real time for background work, stepping the app. */
    public void settle(long ms) {
        until(() -> false, ms);
    }

    /** The dialog on top: the last one shown that is still showing. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The window a user would touch: the dialog on top, else the front activity. */
    public View window() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : front().getWindow().getDecorView();
    }

    public <V extends View> V find(String text) {
        if (findIn(window(), text, false) == null) {
            until(() -> findIn(window(), text, false) != null, 5000); // a closing dialog can cover it for a message more
        }
        V v = findIn(window(), text, true);
        if (v == null) {
            v = findIn(window(), text, false);
        }
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"\n" + tree(window()));
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findIn(View v, String text, boolean clickable) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && (!clickable || v.isClickable())) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findIn(g.getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean shows(String text) {
        return findIn(window(), text, false) != null;
    }

    private final java.util.Map<View, Long> lastClicks = new java.util.WeakHashMap<>();
    private boolean clockClicks;

    /**
     * The app's click throttle then runs on the app's clock (the main looper) instead of real
     * time, so tests don't depend on how fast the machine is.
     */
    public void clickOnAppClock() {
        clockClicks = true;
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /**
     * Clicks the view that shows this text (or its nearest clickable parent). The app drops a
     * second click on a view within a second, so a repeated click comes a second later.
     */
    public void click(String text) {
        View v = find(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Long last = lastClicks.get(v);
        if (last != null && android.os.SystemClock.uptimeMillis() - last < 1100) {
            if (clockClicks) {
                waitMs(1100 - (android.os.SystemClock.uptimeMillis() - last));
            } else {
                settle(last + 1100 - android.os.SystemClock.uptimeMillis());
            }
        }
        lastClicks.put(v, android.os.SystemClock.uptimeMillis());
        v.performClick();
        step();
    }

    public void type(String idName, String text) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        EditText e = window().findViewById(id);
        if (e == null) {
            throw new AssertionError("no field " + idName + "\n" + tree(window()));
        }
        e.setText(text);
    }

    public void back() {
        front().onBackPressed();
        step();
    }

    /** Saves the screen as target/screens/NN-name.png with its view tree beside it. */
    public File shot(String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        String base = String.format("%02d-%s", ++shots, name);
        View root = front().getWindow().getDecorView();
        if (root.getWidth() == 0) {
            android.util.DisplayMetrics m = app().getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, m.widthPixels, m.heightPixels);
        }
        int w = root.getWidth();
        int h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        StringBuilder text = new StringBuilder(tree(root));
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate(0, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
            text.append("\n-- dialog --\n").append(tree(dv));
        }
        File png = new File(dir, base + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".txt"))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        return png;
    }

    public static String tree(View root) {
        StringBuilder sb = new StringBuilder();
        tree(root, 0, sb);
        return sb.toString();
    }

    private static void tree(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() == View.INVISIBLE) {
            sb.append(" (invisible)");
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                tree(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
