/*
 * Backs the "my" page: reqIndexData loads the user's index data into myIndex, getMsgNoReadNum
 * drives the unread badge, and BindingCommands bound in the layout open other screens, show the
 * customer-service dialog and clear contacts. MyFragment calls setBinding and setFragment in
 * initData, then getMsgNoReadNum and reqIndexData on resume. Commands that read myIndex show a
 * toast instead of acting until a reply has filled it. requestContacts depends on the fragment
 * reference from setFragment.
 */
package com.fendato.superengine.ui.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ContactsEntity;
import com.fendato.superengine.entity.MyIndexEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommonUtils;
import unnamed.ContactsHelper;
import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.MessageStatus;
import unnamed.MyIndexBaseBinding;
import io.reactivex.Observer;
import unnamed.ViewCaptureUtils;
import unnamed.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class MyViewModel extends CommonViewModel<MyIndexBaseBinding> {
    /**
     * Held weakly, so the fragment can be collected while this view model lives; get() then
     * returns null, and the field is null before setFragment.
     */
    public WeakReference<Fragment> fragmentRef;

    //数据
    public ObservableField<MyIndexEntity> myIndex = new ObservableField<>();

    //事件
    public BindingCommand<?> messageCommand = new BindingCommand<>(() -> openMessages());
    /**
     * Every navigation command puts the target screen's title into the "title" extra.
     */
    public BindingCommand<?> settingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "设置");
            startActivity(SettingActivity.class, bundle);
        }
    });
    public BindingCommand<?> vipCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "会员中心");
            startActivity(VipActivity.class, bundle);
        }
    });
    public BindingCommand<?> inviteCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "邀请好友");
            startActivity(InviteActivity.class, bundle);
        }
    });
    public BindingCommand<?> contactServiceCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Needs loaded data with a non-empty contact_us; otherwise only a loading toast shows.
            if (myIndex == null || myIndex.get() == null || TextUtils.isEmpty(myIndex.get().getContact_us())) {
                ToastUtils.showShort("正在加载...");
                return;
            }

            String imgUrl = myIndex.get().getContact_us_url();
            // No contact_us_url means text mode: the dialog shows the account and its button
            // copies it; with a URL it shows the image and its button saves it.
            boolean isText = TextUtils.isEmpty(imgUrl);
            MessageDialog dialog = new MessageDialog(getActivity())
                    .setView(R.layout.dialog_message)
                    .setTitle("联系客服")
                    .setContent(isText ? "微信公众号：" + myIndex.get().getContact_us() : null)
                    .setIsShowText(isText)
                    .setImgUrl(imgUrl)
                    .setSureTitle(isText ? "复制微信号" : "保存二维码")
                    .setOnlySure();
            dialog.addClickListener(new MessageDialog.ConfirmListener() {
                @Override
                public void onSure() {
                    if (isText) {
                        CommonUtils.setClipboard(getActivity(), myIndex.get().getContact_us());
                        ToastUtils.showShort("成功复制到粘贴板");
                    } else {
                        // The image view inside the dialog is captured, so the saved picture is
                        // exactly what the dialog shows.
                        savePicture(dialog.getView(R.id.iv_image));
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    });
    @SuppressLint("CheckResult")
    public BindingCommand<?> contactsCommand = new BindingCommand<>(() -> requestContacts());
    public BindingCommand<?> feedbackCommand = new BindingCommand<>(() -> openFeedback());
    public BindingCommand<?> editProfileCommand = new BindingCommand<>(() -> openEditProfile());
    public BindingCommand<?> superGuideCommand = new BindingCommand<>(() -> openSuperGuide());

    public MyViewModel(@NonNull Application application) {
        super(application);
    }

    private void openMessages() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息通知");
        startActivity(MessageManagementActivity.class, bundle);
    }

    private void requestContacts() {
        // setFragment must have been called first, since this dereferences fragmentRef.
        new RxPermissions(fragmentRef.get())
                .request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(granted -> clearContacts(granted));
    }

    private void openFeedback() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "意见反馈");
        startActivity(FeedbackActivity.class, bundle);
    }

    private void openEditProfile() {
        try {
            // The nickname must be present; it is passed on as the "nickName" extra.
            if (myIndex != null && myIndex.get() != null && !TextUtils.isEmpty(myIndex.get().getNickname())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "修改个人信息");
                bundle.putString("nickName", myIndex.get().getNickname());
                startActivity(EditUserActivity.class, bundle);
            } else {
                ToastUtils.showShort("请求数据失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请求用户数据异常");
        }
    }

    private void openSuperGuide() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "超级指南");
        // The "type" extra goes to SuperGuideActivity alongside the title.
        bundle.putString("type", "1");
        startActivity(SuperGuideActivity.class, bundle);
    }

    /**
     * Declared to throw Exception to fit the RxJava subscribe consumer; a denied permission only
     * shows the permission toast.
     */
    private void clearContacts(Boolean granted) throws Exception {
        if (granted) {
            MessageDialog messageDialog = new MessageDialog(getActivity())
                    .setView(R.layout.dialog_message)
                    .setContent("确定清理通讯录吗？")
                    .addClickListener(new MessageDialog.ConfirmListener() {
                        @Override
                        public void onSure() {
                            LoadingDialog.getInstance(getActivity()).setTitle("正在清除通讯录...").show();
                            // The contacts scan and deletes run on a thread named ContactsThread;
                            // the loading dialog opened just before is dismissed at its end.
                            ThreadUtils.executeThread("ContactsThread", () ->
                            {
                                List<ContactsEntity> contactsPhones = ContactsHelper.queryContactsAllData(getActivity());
                                for (ContactsEntity entity : contactsPhones) {
                                    // Only contacts whose name contains the literal cjyq_ are
                                    // deleted; all others are left.
                                    if (entity.getName().contains("cjyq_")) {
                                        ContactsHelper.deleteContacts(getActivity(), entity);
                                    }
                                }
                                ToastUtils.showShort("清理通讯录成功");
                                LoadingDialog.getInstance(getActivity()).dismiss();
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            messageDialog.show();
        } else {
            ToastUtils.showShort(R.string.common_contacts_permission);
        }
    }

    @SuppressLint("CheckResult")
    private void savePicture(View v) {
        try {
            ToastUtils.showShort("正在保存...");
            Bitmap bitmap = ViewCaptureUtils.INSTANCE.captureView(v);
            // The file name is the current time as a 14-digit yyyyMMddHHmmss string; a null result
            // is thrown as an error so it takes the catch path, which reports it to Bugly and
            // shows the storage failure toast.
            if (CommonUtils.saveImage(getActivity(), bitmap, "SuperEngine", CommonUtils.date2Str(new Date(), "yyyyMMddHHmmss")) == null) throw new IllegalStateException("image not saved");
            ToastUtils.showShort("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtils.showShort(R.string.permission_storage_fail);
        }
    }

    /**
     * Callback given to MessageStatus.get; it returns Kotlin Unit, and view updates are posted to
     * the UI thread.
     */
    private Unit onNoReadNumReceived(Integer noReadNum) {
        runOnUiThread(() -> updateNoReadBadge(noReadNum));
        return null;
    }

    /**
     * The count can arrive before reqIndexData has filled myIndex; then only the badge changes.
     */
    private void updateNoReadBadge(Integer noReadNum) {
        MyIndexEntity entity = myIndex.get();
        if (entity != null) {
            // MyIndexEntity keeps the unread count in its read_statu field.
            entity.setRead_statu(noReadNum);
            myIndex.set(entity);
        }
        binding.badgeView.setVisibility(noReadNum == 0 ? View.GONE : View.VISIBLE);
        // 0 hides the badge; counts above 99 show "···" instead of digits, e.g. 7 shows "7" and
        // 120 shows "···".
        binding.badgeView.setText(noReadNum > 99 ? "···" : String.valueOf(noReadNum));
    }

    public void getMsgNoReadNum() {
        // MessageStatus delivers the count later through onNoReadNumReceived.
        MessageStatus.instance.get(this, noReadNum -> onNoReadNumReceived(noReadNum));
    }

    public void reqIndexData() {
        Map<String, String> params = new HashMap<>();
        // Only the user id is sent.
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/my/index", params, this, MyIndexEntity.class, new Observer<MyIndexEntity>() {
            @Override
            public void onNext(MyIndexEntity entity) {
                // The order is: broadcast on RxBus, then cache the JSON in UserManager, then
                // publish to the bound field. Errors are ignored, so myIndex keeps its last value.
                RxBus.getDefault().post(entity);
                UserManager.setMyIndex(new Gson().toJson(entity));
                myIndex.set(entity);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public void setFragment(Fragment fragment) {
        // Each call replaces any earlier reference.
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
