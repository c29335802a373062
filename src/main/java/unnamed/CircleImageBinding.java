package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapter: a round picture (avatars).
 */
public class CircleImageBinding {
    /** Loads url cropped to a circle, with placeholderRes shown meanwhile; an empty url loads nothing. */
    public static void setCircleImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes))
                    .into(imageView);
        }
    }
}
