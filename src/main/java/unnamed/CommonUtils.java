/*
 * Static helpers for Android screens: creating directories, locating external storage, dialing,
 * clipboard copy, date formatting, saving a bitmap to the shared gallery, hiding the keyboard, hex
 * MD5 digests, a countdown for a verification-code button, and Gson conversions. Each method works
 * on its own with no shared state, and the Gson helpers build a new Gson on every call.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fendato.superengine.entity.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 通用工具类
 */

public class CommonUtils {

    /**
     * 创建目录
     */
    public static void makeDir(File file) {
        // Recurses up to the first existing ancestor, then creates each missing level on the way
        // back down. mkdir results are ignored, so a failure is not reported.
        if (!file.getParentFile().exists())
            makeDir(file.getParentFile());
        file.mkdir();
    }

    /**
     * 获取SD存储路径（未挂载时为null）
     */
    public static String getSDPath(Context ctx) {
        File sdDir = null;
        // Only a fully mounted state counts; read-only or absent storage gives null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        //判断sd卡是否存在
        if (sdCardExist) {
            //获取根目录
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * 获取App下载缓存根目录
     */
    public static String getAppCacheDirPath(Context ctx) {
        return ctx.getExternalCacheDir().toString();
    }

    /**
     * 调用拨号功能
     */
    public static void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. It is launched from whichever activity AppManager reports as current.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }

    /**
     * 设置剪切板内容
     */
    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 日期转字符串
     */
    public static String date2Str(Date date, String pattern) {
        // Builds a new formatter per call using the device locale. For example, the pattern HH:mm
        // at six in the morning gives 06:00.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 保存图片到系统相册，取决于SDK，若保存失败则返回空
     */
    public static Uri saveImage(Context context, Bitmap bmp, String dirName, String fileName) {
        File localFile = null;
        Uri uri = null;
        OutputStream outputStream;
        try {
            // From API 29 the image is inserted through MediaStore under Pictures/dirName with the
            // display name as given. Earlier versions write fileName plus .png directly into the
            // public Pictures/dirName folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //SDK≥29，通过MediaStore存进系统相册
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + dirName);
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = contentResolver.openOutputStream(uri);
            } else {//<29，这里存至公共图片目录下
                String sdPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString() + File.separator + dirName;
                File filePath = new File(sdPath);
                if (!filePath.exists())
                    filePath.mkdir();
                localFile = new File(sdPath, fileName + ".png");
                outputStream = new FileOutputStream(localFile);
            }
            // The inner finally closes the stream even when compress or flush throws. The
            // exception then reaches the outer catch, which returns null.
            try {
                // PNG is lossless, so the encoder ignores the quality value 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // localFile is set only on the pre-29 path. There the file must be scanned before the
            // gallery lists it, and the result is a file Uri; the MediaStore path already holds
            // its content Uri.
            if (null != localFile) {
                MediaScannerConnection.scanFile(
                        context,
                        new String[]{localFile.toString()},
                        null, null);
                uri = Uri.fromFile(localFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return uri;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * MD5加密
     */
    public static String MD5(String inputText) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // encoding's bytes.
            md5.update(inputText.getBytes());
            int i;
            StringBuilder builder = new StringBuilder();
            byte[] bytes = md5.digest();
            for (int j = 0; j < bytes.length; j++) {
                // Java bytes are signed, so adding 256 maps them to 0..255; for example, byte -1
                // becomes 255 and is written ff. Values below 16 get a leading zero (10 becomes
                // 0a), keeping two characters per byte and 32 in all.
                i = bytes[j];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(i));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if the runtime lacks MD5; callers then get an empty string instead of an
        // exception.
        return "";
    }

    /**
     * 验证码倒计时
     */
    public static class CodeCountDownTimer extends CountDownTimer {
        public final TextView textView;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView tv) {
            super(millisInFuture, countDownInterval);
            textView = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView.setClickable(false);
            // Integer division floors the remaining time, so 59500 ms shows 59 seconds. The view
            // is kept unclickable on every tick.
            textView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // On a natural finish the view becomes clickable again with retry text. clearTimer
            // instead stops early and restores the initial prompt.
            textView.setText("重新获取");
            textView.setClickable(true);
        }

        public void clearTimer() {
            cancel();
            textView.setText("获取验证码");
            textView.setClickable(true);
        }
    }

    /**
     * Json转换（Gson）
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    public static <T> ArrayList<T> fromJsonListT(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        // getParameterized builds the ArrayList<T> type so Gson creates elements of classOfT
        // rather than generic maps. fromJsonT does the same for BaseEntity<T>.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, classOfT).getType());
    }

    public static <T> BaseEntity<T> fromJsonT(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, TypeToken.getParameterized(BaseEntity.class, classOfT).getType());
    }
}
