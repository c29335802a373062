/*
 * Keeps a device id in a hidden file under the app's external documents directory, or under the
 * internal files directory when that is unavailable, and reads the system ANDROID_ID. getDeviceId
 * returns ANDROID_ID and, when it is non-empty, overwrites the file with it. readDeviceID returns
 * the file's trimmed text, or an empty string when the file is missing, empty or unreadable, so
 * callers must treat "" as no stored id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The device id sent as "mac" at login: kept in a file on external storage so that it survives a
 * reinstall, else the system's ANDROID_ID.
 */
public class DeviceUtils {
    private static File idFile(Context context) {
        // getExternalFilesDir returns null when shared storage is not mounted, which sends the
        // file to internal storage instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return new File(dir != null ? dir : context.getFilesDir(), ".deviceid");
    }

    public static String readDeviceID(Context context) {
        File file = idFile(context);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the whole file, and trim drops a trailing newline or spaces
            // from hand-edited content.
            byte[] data = new byte[(int) file.length()];
            int n = in.read(data);
            return n <= 0 ? "" : new String(data, 0, n, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveDeviceID(String id, Context context) {
        try (FileOutputStream out = new FileOutputStream(idFile(context))) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The file is only written here, never read, so the stored value follows ANDROID_ID
        // whenever this is called.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            saveDeviceID(id, context);
        }
        return id;
    }
}
