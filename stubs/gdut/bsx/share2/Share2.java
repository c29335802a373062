// Stand-in for Share2's gdut.bsx.share2.Share2 (jcenter only, not served here): shares one file through
// ACTION_SEND, to the given component when set, wrapped in the system chooser.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Share2 {
    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;
    private final String componentPackageName, componentClassName;

    private Share2(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        shareFileUri = builder.shareFileUri;
        componentPackageName = builder.componentPackageName;
        componentClassName = builder.componentClassName;
    }

    /**
     * Always attaches the Uri as EXTRA_STREAM under an empty chooser title, while Share2 itself
     * can also share text and take a chooser title.
     */
    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(contentType);
        intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(componentPackageName) && !TextUtils.isEmpty(componentClassName)) {
            intent.setComponent(new ComponentName(componentPackageName, componentClassName));
        }
        try {
            activity.startActivity(Intent.createChooser(intent, ""));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private Uri shareFileUri;
        private String componentPackageName, componentClassName;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) { this.contentType = contentType; return this; }

        public Builder setShareFileUri(Uri uri) { shareFileUri = uri; return this; }

        public Builder setShareToComponent(String packageName, String className) {
            componentPackageName = packageName;
            componentClassName = className;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
