/*
 * Drives the invite-picture screen. reqShare posts the user id to /my/share, stores the returned
 * ShareEntity and then builds a carousel of share pictures, each drawn by InvitePicAdapter
 * alongside one QR code made from the share URL. The binding and activityRef must both be set
 * before the response arrives, because setupViewPager reads both. The prev and next buttons move
 * the carousel one page either way. The save and share commands capture the current page's picture
 * view as a bitmap, then store it in the gallery or hand it to a share dialog, while pageIndexText
 * keeps a one-based counter in step with the selected page.
 */
package com.fendato.superengine.ui.invite;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ShareEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.view.SelectShareBitmapDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ActivityInvitePicBinding;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import unnamed.InvitePageTransformer;
import unnamed.InvitePicAdapter;
import io.reactivex.Observer;
import unnamed.ApiRequest;
import unnamed.QrCodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewCaptureUtils;

public class InviteFmViewModel extends CommonViewModel<ActivityInvitePicBinding> {
    /**
     * Held weakly so the view model does not keep the activity alive; setupViewPager calls get()
     * on it with no null check, so it must be set while the activity is alive.
     */
    public WeakReference<FragmentActivity> activityRef;

    public InviteFmViewModel(Application application) {
        super(application);
    }

    /**
     * Empty until reqShare's onNext stores the server reply; setupViewPager reads the URL, the
     * page list and the whole entity back from here.
     */
    public ObservableField<ShareEntity> shareEntity = new ObservableField<>();
    /**
     * One-based "position/count" text, e.g. the third of five pages shows "3/5".
     */
    public ObservableField<String> pageIndexText = new ObservableField<>();
    /**
     * Each click moves exactly one page from the current item; no bounds check is made here.
     */
    public View.OnClickListener prevClickListener = this::goPrevPage;
    public View.OnClickListener nextClickListener = this::goNextPage;

    public BindingCommand<?> savePictureCommand = new BindingCommand<>(this::runSavePicture);

    public BindingCommand<?> showShareCommand = new BindingCommand<>(this::showShareDialog);

    private void goPrevPage(View v) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }

    private void goNextPage(View v) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    private void runSavePicture() {
        savePicture();
    }

    private void showShareDialog() {
        try {
            // Finds the page view whose tag equals the current position (an autoboxed Integer) and
            // captures its R.id.picture child; if no view carries that tag the chain throws
            // NullPointerException, which the catch turns into the picture_failed toast.
            Bitmap bitmap = ViewCaptureUtils.INSTANCE.captureView(binding.viewPager.findViewWithTag(binding.viewPager.getCurrentItem()).findViewById(R.id.picture));
            // A null capture returns quietly, with no toast, unlike the exception path.
            if (bitmap == null) {
                return;
            }
            new SelectShareBitmapDialog(getActivity(), bitmap).show();
        } catch (Exception e) {
            e.printStackTrace();
            // Caught failures are still sent to the crash reporter before the user sees the
            // generic failure toast.
            CrashReport.postCatchedException(e);
            ToastUtils.showShort(R.string.picture_failed);
        }
    }

    @SuppressLint("CheckResult")
    private void savePicture() {
        try {
            ToastUtils.showShort("正在保存...");
            Bitmap bitmap = ViewCaptureUtils.INSTANCE.captureView(binding.viewPager.findViewWithTag(binding.viewPager.getCurrentItem()).findViewById(R.id.picture));
            // The file is named from the current time as yyyyMMddHHmmss (14 digits) in the
            // SuperEngine album; a null return is turned into an exception so save failures share
            // the capture-error toast.
            if (CommonUtils.saveImage(getActivity(), bitmap, "SuperEngine", CommonUtils.date2Str(new Date(), "yyyyMMddHHmmss")) == null) {
                throw new IllegalStateException("saveImage failed");
            }
            // Shown only when saveImage returned the picture's Uri.
            ToastUtils.showShort("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtils.showShort(R.string.picture_failed);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void reqShare() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/my/share",map,this, ShareEntity.class, new Observer<ShareEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network failure only shows a toast; shareEntity keeps its old content and no
                // pager is built.
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onNext(ShareEntity shareEntity) {
                // Stored first because setupViewPager reads the entity back through
                // shareEntity.get() rather than taking it as an argument.
                InviteFmViewModel.this.shareEntity.set(shareEntity);
                setupViewPager();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public void setAppCompatActivity(FragmentActivity appCompatActivity) {
        activityRef = new WeakReference<>(appCompatActivity);
    }

    public void setupViewPager() {
        try {
            // The field itself is assigned at construction, so the check that matters is its
            // content, which stays null until a request succeeds.
            if (shareEntity != null && shareEntity.get() != null) {
                // One QR bitmap is made from the share URL and given to the adapter, which
                // receives it for all pages.
                Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(shareEntity.get().getShare_url());

                // The builder chain configures the carousel and create() hands it the share list
                // as its pages; activityRef.get() is called three times, and an empty reference
                // throws into the catch below.
                binding.viewPager.setLifecycleRegistry(activityRef.get().getLifecycle())
                        .setPageStyle(8)
                        .setIndicatorVisibility(View.GONE)
                        .setAutoPlay(false)
                        .setRevealWidth(AutoSizeUtils.mm2px(activityRef.get(), 147.0F))
                        .setAdapter(new InvitePicAdapter(activityRef.get(), shareEntity.get(),qrCodeBitmap))
                        .addPageTransformer(new InvitePageTransformer())
                        .create(shareEntity.get().getShares());

                // count is fixed at setup time for the callback. The int sum runs before string
                // concatenation, so with 4 shares and item 1 the text is "2/4".
                final int count = shareEntity.get().getShares().size();
                pageIndexText.set(binding.viewPager.getCurrentItem() + 1 + "/" + count);
                binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        pageIndexText.set(position + 1 + "/" + count);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("生成轮播图错误！");
        }

    }
}
