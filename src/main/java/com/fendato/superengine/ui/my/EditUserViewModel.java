/*
 * Backs a profile edit screen with a four-column image grid for picking an avatar and a nickname
 * field, both sent to /my/userUpdate. onCreate builds the grid and its adapter. The add-picture
 * listener, the preview handler and the submit path all read that adapter, so they depend on
 * onCreate having run first. Tapping the add tile opens PictureSelector, and its result comes back
 * through PictureResultListener into the adapter. Tapping a tile previews it, and the submit
 * command posts the user id, an optional nickname and a cropped image path, then closes the screen
 * on success.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.view.pictureselector.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.EditUserBinding;
import io.reactivex.disposables.Disposable;
import unnamed.GlideEngines;
import unnamed.GridImageAdapter;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class EditUserViewModel extends CommonViewModel<EditUserBinding> {
    /**
     * The log tag is taken from EditUserActivity's class name, so this view model logs under the
     * activity's tag.
     */
    public static final String       TAG          = EditUserActivity.class.getSimpleName();
    /**
     * The same limit is passed to the picker and to the adapter through setSelectMax.
     */
    public               int          maxSelectNum = 9;
    public               GridImageAdapter adapter;
    /**
     * Holds the file map for the upload. It stays null until reqUpdateUser finds at least one
     * selected item.
     */
    public               ObservableField<Map<String, String>> uploadFiles = new ObservableField<>();
    public               ObservableField<String> nickname = new ObservableField<>();
    /**
     * Bound from the layout; every submit tap runs reqUpdateUser.
     */
    public BindingCommand<?> submitCommand   = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            reqUpdateUser();
        }
    });
    public GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, in single selection mode, with the camera entry
            // and free-style cropping under a circular dimmed layer with no frame or grid,
            // followed by compression to PNG. The adapter's current data is passed as the
            // preselection, so chosen items show as selected. The result goes to a new
            // PictureResultListener tied to the current adapter.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngines.createGlideEngine())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(PictureMimeType.PNG)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .synOrAsy(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .setCircleStrokeWidth(3)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .selectionData(adapter.getData())
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new PictureResultListener(adapter));
        }
    };

    public EditUserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the adapter used by the picker, preview and submit code, so it has to run before
        // any of them.
        initRecyclerView();
    }

    private void initRecyclerView() {
        try {
            // Four columns, vertical, with 8dp converted to pixels for the gap between cells.
            FullyGridLayoutManager manager    = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            GridSpacingItemDecoration  decoration = new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getActivity(), 8), false);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.addItemDecoration(decoration);
            // The adapter gets addPicListener, so its add tile opens the picker configured above.
            adapter = new GridImageAdapter(getActivity(), addPicListener);
            adapter.setSelectMax(maxSelectNum);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((v, position) -> {
                onPreviewItemClick(v, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it holds no reference to the view model. The adapter is held through a
     * WeakReference, so a picker result that arrives after the adapter was collected finds null
     * and is dropped.
     */
    public static class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        
        public WeakReference<GridImageAdapter> adapterRef;
        
        public PictureResultListener(GridImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only logs each item's compression, crop, original-path and size details; nothing
            // here changes the result.
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // Only when the adapter still exists: it gets the picked list through setList and is
            // redrawn in full.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    private void onPreviewItemClick(View v, int position) {
        List<LocalMedia> selectList = adapter.getData();
        // With an empty list nothing happens. Otherwise position indexes the same list the adapter
        // shows.
        if (selectList.size() > 0) {
            LocalMedia media     = selectList.get(position);
            // Maps the item's MIME string to a PictureConfig type constant, which picks the
            // preview below.
            int        mimeType  = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case PictureConfig.TYPE_VIDEO:
                    // Video plays from the Android Q path when that is non-empty, and from the
                    // plain path otherwise.
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // Audio uses the Android Q path when the stored path is a content URI, and the
                    // plain path otherwise.
                    PictureSelector.create(getActivity()).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // Any other type is treated as an image. The external preview opens at the
                    // tapped position over the whole list, with downloading turned off.
                    PictureSelector.create(getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngines.createGlideEngine())
                            .openExternalPreview(position, selectList);
                    break;
            }
        }
    }

    private void reqUpdateUser() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        // Each pass builds a new one-entry map keyed user_icon with the item's cut path and
        // replaces uploadFiles. Only the last item's path is kept: with items A and B, B's cut
        // path is sent. With no items, uploadFiles keeps its previous value.
        for (LocalMedia media : adapter.getData()) {
            Map<String, String> files = new HashMap<>();
            files.put("user_icon", media.getCutPath());
            uploadFiles.set(files);
        }
        // The nickname key is added only when the field has text, so an empty field leaves it out
        // of the request.
        if (!TextUtils.isEmpty(binding.editText.getText())) {
            params.put("nickname", binding.editText.getText().toString());
        }
        ApiRequest.postFiles("/my/userUpdate", params, uploadFiles.get(), this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog opens on subscribe and is dismissed in onError or onComplete.
                // onNext only shows the server message and finishes.
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(getActivity()).dismiss();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the PictureSelector cache directory files for the activity when the view model
        // is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(getActivity());
    }
}
