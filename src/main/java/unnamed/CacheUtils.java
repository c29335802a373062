package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

/**
 * The app's cache directories (internal and external): their size and clearing them.
 */
public class CacheUtils {

    /** Size of both cache directories, in megabytes with two decimals, e.g. "1.25M". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        return String.format(Locale.CHINA, "%.2fM", size / 1048576.0);
    }

    /** Deletes everything inside both cache directories (the directories stay). */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
