/*
 * Base view model that gives screens an activity handle, string lookup, UI-thread posting, an
 * intent event for launching activities and a binding reference set by the screen. When registered
 * on the RxBus it listens for FriendCircleEventInfo. It shows a reused FriendContentDialog only if
 * the event arrives while its cached activity is the app's current top activity and the screen is
 * marked foreground. The owning CommonActivity fills cachedActivity and isForeground; getActivity
 * falls back to the top activity when nothing was cached.
 */
package com.fendato.superengine.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fendato.superengine.entity.FriendCircleEventInfo;
import com.fendato.superengine.entity.FriendCircleInfo;
import com.fendato.superengine.view.FriendContentDialog;

import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CommonViewModel<V> extends BaseViewModel {
    /**
     * Set by CommonActivity, or filled lazily by getActivity.
     */
    public Activity cachedActivity;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, @NonNull BaseModel repository) {
        super(application, repository);
    }

    //弹出好友发送圈的dialog
    public FriendContentDialog friendContentDialog = null;

    public class StartActivityEvents {

        public SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();

    }

    public StartActivityEvents activityEvents = new StartActivityEvents();

    /**
     * Only posts the intent; whatever observes startActivityEvent does the actual launch, and
     * SingleLiveEvent delivers it once.
     */
    public void startActivityForResult(Intent intent) {
        activityEvents.startActivityEvent.setValue(intent);
    }

    public Activity getActivity() {
        // Caches the first lookup, so later calls keep returning that activity even after another
        // one comes to the top.
        if (cachedActivity == null) {
            cachedActivity = AppManager.getAppManager().currentActivity();
        }
        return cachedActivity;
    }

    public String getString(int resid) {
        return getActivity().getString(resid);
    }

    public void runOnUiThread(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    public V binding;

    public void setBinding(V binding) {
        this.binding = binding;
    }

    public boolean isForeground = false;

    /**
     * Kept so removeRxBus can drop exactly this subscription from RxSubscriptions.
     */
    public Disposable rxBusSubscription = null;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        rxBusSubscription = RxBus.getDefault()
                .toObservable(FriendCircleEventInfo.class)
                .subscribe(info -> {
                    onFriendCircleEvent(info);
                });
        RxSubscriptions.add(rxBusSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(rxBusSubscription);
    }

    private void onFriendCircleEvent(FriendCircleEventInfo info) throws Exception {
        // Both checks keep the dialog off background screens: the cached activity must be the
        // current top one and the screen must be marked foreground.
        if (cachedActivity == AppManager.getAppManager().currentActivity() && isForeground) {
            showFriendCircleDialog(info.getInfo());
        }
    }

    private void showFriendCircleDialog(FriendCircleInfo info) {
        if (null == friendContentDialog) {
            friendContentDialog = new FriendContentDialog(getActivity());
        }
        friendContentDialog.show(info);
    }
}
