/*
 * Main screen that shows four tab fragments under a bottom navigation bar. initData creates and
 * attaches the fragments, wires tab selection to showFragment, then starts background requests:
 * push registration upload, version check and region loading, plus a delayed silent re-login. It
 * also registers a messenger hook and sets up a sign-in shortcut. Fragments stay attached and are
 * switched with hide and show; each is found by its list index as a string tag, so tab order, list
 * order and tags must stay aligned. A double back press within two seconds kills the process.
 */
package com.fendato.superengine.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.entity.RegionsEntity;
import com.fendato.superengine.entity.UpdateApkEntity;
import com.fendato.superengine.entity.UserEntity;
import com.fendato.superengine.ui.base.CommonActivity;
import com.fendato.superengine.ui.friend.FriendFragment;
import com.fendato.superengine.ui.friend.FriendPopUtils;
import com.fendato.superengine.ui.home.HomeFragment;
import com.fendato.superengine.ui.money.MoneyFragment;
import com.fendato.superengine.ui.my.MyFragment;
import com.fendato.superengine.ui.signin.SignInActivity;
import com.fendato.superengine.ui.user.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import unnamed.ActivityMainBinding;
import unnamed.ApiRequest;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observer;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.Messenger;
import unnamed.RegionManager;
import unnamed.SignImageDragger;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

/**
 * 主界面
 */
public class MainActivity extends CommonActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Index i holds the fragment tagged String.valueOf(i); the same index is that fragment's
     * bottom tab position.
     */
    private List<Fragment> mFragments;

    /**
     * Built once in initBottomTab and null before that, which selectFriendTab checks.
     */
    private NavigationController mNavigationController;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always just warn.
     */
    private long mExitTime = 0;

    /**
     * Silently repeats login with the stored user name, encrypted password and MAC, and skips
     * users who are not logged in. Missing credentials, a network error, a not-ok reply or a parse
     * error all end alike: toast, open LoginActivity and clear the stored user.
     */
    private void loginWithSavedCredentials() {//重新登录
        if (!UserManager.isLogin()){
            return;
        }
        if (TextUtils.isEmpty(UserManager.getEncryptPwd()) || TextUtils.isEmpty(UserManager.getMAC())) {
            ToastUtils.showShort("登录超时,请重新登录");
            startActivity(LoginActivity.class);
            UserManager.logout();
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", UserManager.getUserName());
        map.put("password", UserManager.getEncryptPwd());
        map.put("mac", UserManager.getMAC());
        ApiRequest.post("/user/login", map, viewModel, ResponseBody.class, new Observer<ResponseBody>() {


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("登录异常,请重新登录");
                startActivity(LoginActivity.class);
                UserManager.logout();
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // body.string() reads the response stream once; the generic result is then
                    // serialized back to JSON and parsed as UserEntity.
                    BaseEntity entity = CommonUtils.fromJson(body.string(),BaseEntity.class);
                    if(entity.isOk()){
                        UserEntity userEntity = CommonUtils.fromJson( CommonUtils.toJson(entity.getResult()),UserEntity.class);
                        // The encrypted password and MAC are copied from the stored user into the
                        // new one before saving, so the next re-login still finds both.
                        userEntity.setEncryptPwd(UserManager.getEncryptPwd());
                        userEntity.setMac(UserManager.getMAC());
                        UserManager.setUser(new Gson().toJson(userEntity));
                    }else{
                        ToastUtils.showShort("登录异常,请重新登录");
                        startActivity(LoginActivity.class);
                        UserManager.logout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("登录异常,请重新登录");
                    startActivity(LoginActivity.class);
                    UserManager.logout();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 固定竖屏
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops what FriendPopUtils holds for this activity and removes the messenger registration
        // from registerMessenger, so that lambda no longer points at a destroyed activity.
        FriendPopUtils.INSTANCE.release(MainActivity.this);
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // initFragment must come before initBottomTab, because tab selection calls showFragment,
        // which reads mFragments.
        initFragment();
        initBottomTab();
        setJPushRegistrationID();
        updateApk();
        RegionManager.INSTANCE.getRegions(viewModel);
        initLogin();
        registerMessenger();
        initSignIn();
    }


    private void showFragment(int index) {
        // Hides every tagged fragment in one transaction, then shows the one at index in a second,
        // adding it from mFragments under its tag only when the manager has no fragment with that
        // tag; commitAllowingStateLoss keeps a switch after state save from throwing.
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.frame_layout, mFragments.get(index), index + "");
        }
        ft.commitAllowingStateLoss();
    }

    private void refreshSignInImage() {
        SignImageDragger.INSTANCE.setImgSignIn(binding.signInView, binding.bottomNavigation.getHeight());
    }


    private void exitApp() {
        // E.g. a press at time t warns and stores t; a second press at t+1500 ms is within 2000 ms
        // and exits, while one at t+2500 ms warns again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Ends the whole process outright instead of finishing activities.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down goes only to exitApp; super.onKeyDown is skipped for it, so the activity's
        // own back handling does not start here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void openSignIn(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "签到领现金红包");
        startActivity(SignInActivity.class, bundle);
    }

    private void getRegions() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/getRegions", map, viewModel, RegionsEntity.class, new Observer<RegionsEntity>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RegionsEntity regionsEntity) {
                UserManager.regions = regionsEntity;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    private void hideAllFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * 切换Fragment
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new FriendFragment());
        mFragments.add(new MoneyFragment());
        mFragments.add(new MyFragment());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // Tags are the list index as a string, the same keys that showFragment and
            // hideAllFragment look up.
            fragmentTransaction.add(R.id.frame_layout, mFragments.get(i), "" + i);
        }
        // commitNow attaches them at once so the tag lookups in showFragment(0) find
        // them.
        fragmentTransaction.commitNow();
        showFragment(0);
    }

    /**
     * 底部导航
     */
    private void initBottomTab() {
        // Items are added in mFragments order, so the index passed to onSelected picks the
        // matching fragment.
        if(mNavigationController==null) {
            mNavigationController = binding.bottomNavigation.material()
                    .addItem(R.drawable.tab_home, R.drawable.tab_home_checked, "首页", ContextCompat.getColor(this, R.color.theme_color))
                    .addItem(R.drawable.tab_friend, R.drawable.tab_friend_checked, "商友圈", ContextCompat.getColor(this, R.color.theme_color))
                    .addItem(R.drawable.tab_money, R.drawable.tab_money_checked, "钱包", ContextCompat.getColor(this, R.color.theme_color))
                    .addItem(R.drawable.tab_my, R.drawable.tab_my_checked, "我的", ContextCompat.getColor(this, R.color.theme_color))
                    .setDefaultColor(ContextCompat.getColor(this, R.color.text_gray))
                    .build();
        }
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                showFragment(index);
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(index == 0 || index == 3)
                        .init();
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    private void initLogin() {
        //自动重新登录
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginWithSavedCredentials();
            }
        }, 1000);
    }

    private void initSignIn(){//签到
        // Posted so the bottom bar has been laid out and reports a real height when the sign-in
        // image is placed.
        binding.signInView.post(this::refreshSignInImage);
        binding.signInView.setOnClickListener(this::openSignIn);
    }

    private void registerMessenger() {
        // A message under this key from anywhere switches the bottom bar to tab 1, the
        // FriendFragment position.
        Messenger.getDefault().register(this, "messenger_mainviewmodel_invite_refresh", () -> selectFriendTab());
    }

    private void selectFriendTab() {
        if (mNavigationController != null) {
            mNavigationController.setSelect(1);
        }
    }

    private void setJPushRegistrationID() {
        String jPushRegId = JPushInterface.getRegistrationID(this);
        LogUtils.eTag("jPushRegId", jPushRegId);
        // An empty registration id sends nothing; when one is sent, the server reply is ignored.
        if (TextUtils.isEmpty(jPushRegId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        map.put("regid", jPushRegId);
        ApiRequest.post("/system/setRegid", map, viewModel, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntity entity) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    private void updateApk() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        map.put("type", "2");
        // The version sent is fixed in code rather than read from the installed package.
        map.put("number", "2.1.1");
        ApiRequest.post("/system/getVersion", map, viewModel, UpdateApkEntity.class, new Observer<UpdateApkEntity>() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UpdateApkEntity entity) {
                // A non-empty url means an update is offered. The dialog cannot be cancelled, and
                // both buttons exit the app; the positive one first opens the url with an
                // ACTION_VIEW intent.
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    final AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(MainActivity.this);
                    normalDialog.setTitle("发现新版本：" + entity.getVersion());
                    normalDialog.setMessage(entity.getInfo());
                    normalDialog.setCancelable(false);
                    normalDialog.setNegativeButton("取消",
                            (dialog, which) -> AppManager.getAppManager().AppExit());
                    normalDialog.setPositiveButton("更新",
                            (dialog, which) -> {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(entity.getUrl()));
                                startActivity(intent);
                                AppManager.getAppManager().AppExit();
                            });
                    normalDialog.show();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
