package com.fendato.superengine;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: runs the app from the manifest's launcher activity against the
 * server stand-in (or the server -Dsuperengine.server names), follows -Dsteps, and saves every
 * screen it reaches under target/screens. Steps, ';'-separated: click:TEXT, type:FIELD_ID=TEXT,
 * wait:MS (app clock), settle:MS (real time, for server replies), push:MESSAGE (a pushed custom
 * message, as the push host delivers it), locate:LAT,LNG,PROVINCE,CITY,DISTRICT,STREET,CODE (the
 * device's position), back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        if (System.getProperty("superengine.server") == null) {
            AppDriver.server();
        }
        AppDriver app = new AppDriver();
        Intent launch = app.app().getPackageManager().getLaunchIntentForPackage(app.app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        app.start(launcher, launch);
        app.settle(300);
        report(app, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                app.click(arg);
            } else if (step.startsWith("type:")) {
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("wait:")) {
                app.waitMs(Long.parseLong(arg));
            } else if (step.startsWith("settle:")) {
                app.settle(Long.parseLong(arg));
            } else if (step.startsWith("locate:")) {
                String[] p = arg.split(",");
                app.locate(new BDLocation(Double.parseDouble(p[0]), Double.parseDouble(p[1]), p[2], p[3], p[4], p[5], p[6]));
            } else if (step.startsWith("push:")) {
                app.push(arg);
            } else if (step.equals("back")) {
                app.back();
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            app.settle(300);
            String name = step.replaceAll("[^\\p{L}\\p{N}]+", "_");
            report(app, name.substring(0, Math.min(name.length(), 40)));
        }
    }

    private static void report(AppDriver app, String name) throws Exception {
        File png = app.shot(app.front().getClass().getSimpleName() + "-" + name);
        System.out.println("screen: " + png + " (" + app.front().getClass().getSimpleName() + ")");
    }
}
