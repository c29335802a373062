/*
 * Sets up process-wide services once, when the application process starts: crash reporting, the
 * MVVM framework's logging and crash page, the utility library, screen-size adaptation, push
 * messaging, location and the WeChat helper. Each setup is a private method, and onCreate calls
 * them in a fixed sequence after the base class's own onCreate. No state is kept here; each
 * library holds its own configuration after its call returns.
 */
package com.fendato.superengine.app;

import cn.jpush.android.api.JPushInterface;

import com.fendato.superengine.R;
import com.fendato.superengine.utils.WeChatUtils;
import com.tencent.bugly.crashreport.CrashReport;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import com.blankj.utilcode.util.Utils;
import me.goldze.mvvmhabit.utils.KLog;
import unnamed.LocationHelper;

/**
 * <pre>
 *     desc   : Application
 * </pre>
 */
public class CommonApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // Runs before any setup below, so the base application's onCreate work has already
        // finished when the libraries start.
        super.onCreate();
        //初始化bugly
        initBugly();
        initMVVM();
        Utils.init(this);
        configUnits();
        initJPush();
        initBDLocation();
        //微信
        WeChatUtils instance = WeChatUtils.INSTANCE;
        // init runs before register on the same singleton, and both receive the application
        // itself.
        instance.init(this);
        instance.register(this);
    }

    /**
     * 适配分辨率
     */
    private void configUnits() {
        // Screens adapt against a 1080 by 1920 design size, with millimetres as the only unit
        // because dp and sp adaptation are both switched off.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                //不支持使用 dp 作为单位来适配
                .setSupportDP(false)
                //不支持使用 sp 作为单位来适配
                .setSupportSP(false)
                //设置设计图尺寸
                .setDesignSize(1080f, 1920f)
                //副单位使用 mm
                .setSupportSubunits(Subunits.MM);
    }

    /**
     * 获取百度定位信息
     */
    private void initBDLocation() {
        LocationHelper.initialize(this);
    }

    /**
     * 注册JPUSH
     */
    private void initJPush() {
        //JPush 日志是否显示
        JPushInterface.setDebugMode(false);
        // Debug logging is set before init, so the SDK starts with its log output already off.
        JPushInterface.init(this);
    }

    private void initBugly() {
        // Marks this device as not a development device before crash reporting starts, so the flag
        // is in place when the first report could be sent.
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 初始化MVVMHabit
     */
    private void initMVVM() {
        // Framework logging is turned off first, then the crash handler is built; apply() is what
        // makes the builder settings take effect.
        KLog.init(false);
        //Activity crash处理
        CaocConfig.Builder.create()
                .backgroundMode(2)
                //异常发生时不弹出错误页面
                .enabled(false)
                //不显示错误详细信息
                .showErrorDetails(false)
                //不显示重新开始按钮
                .showRestartButton(false)
                .trackActivities(false)
                //两次Crash之间的时间小于该设置，则不弹出错误页面
                .minTimeBetweenCrashesMs(2000)
                //错误页面中的图标
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();
    }
}
