// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (not served by any registry): a full-screen
// pager of images loaded by the XPopupImageLoader, starting at the source view's index; n() and F carry
// the names of the library build the app was written against (content set-up hook, current position).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected List<Object> urls = new ArrayList<>();
    /** Current position. */
    protected int F;
    protected ImageView srcView;
    /**
     * The indicator flag is only stored, so no page counter is drawn, unlike XPopup's viewer.
     */
    protected boolean isShowIndicator = true, isShowSaveButton = true;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected ViewPager pager;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        popupInfo.hasShadowBg = false;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) { this.urls = urls; return this; }

    /**
     * The source view is kept, but no animation from or back to it runs, as XPopup's viewer has.
     */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) { this.srcView = srcView; F = position; return this; }

    public ImageViewerPopupView isShowIndicator(boolean show) { isShowIndicator = show; return this; }

    public ImageViewerPopupView isShowSaveButton(boolean show) { isShowSaveButton = show; return this; }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) { imageLoader = loader; return this; }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) { srcViewUpdateListener = listener; return this; }

    @Override
    protected void onCreate() {
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return urls.size(); }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are plain ImageViews, so they cannot be zoomed as in XPopup's viewer; a
                // tap closes the popup.
                ImageView image = new ImageView(container.getContext());
                if (imageLoader != null) imageLoader.loadImage(position, urls.get(position), image);
                image.setOnClickListener(v -> dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(F, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                F = position;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
        addView(pager, 0, new LayoutParams(-1, -1));
        if (isShowSaveButton) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(30, 30, 30, 30);
            save.setOnClickListener(v -> save());
            addView(save, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        n();
    }

    /** Content set-up hook, called once the pager shows the first image. */
    protected void n() {
    }

    /** Copies the current image file, as the loader gives it, into the app's Pictures directory. */
    protected void save() {
        Context context = getContext();
        new Thread(() -> {
            boolean ok = false;
            try {
                File source = imageLoader.getImageFile(context, urls.get(F));
                // The copy lands in the app's own external Pictures directory as a timestamped
                // .jpg, not in the system gallery where XPopup saves.
                File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean saved = ok;
            post(() -> Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
