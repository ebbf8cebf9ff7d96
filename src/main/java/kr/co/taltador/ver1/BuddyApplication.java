/*
 * Sets up process-wide services when the app process starts: logging, the crash handler, API
 * settings, image loading, sessions, ads, analytics and attribution SDKs, and the WebView data
 * directory of secondary processes. The same object is the default uncaught exception handler,
 * which writes the crash text to a file and ends the process. ActivityLifecycleTracker forwards
 * each activity's resume and pause to Adjust.
 */
package kr.co.taltador.ver1;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.pattern.JSONCommand;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleSettings;
import com.vungle.warren.error.VungleException;

import shared.util.AdMobInitializer;
import shared.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import kr.co.dalrino.buddy.R;

import vendor.sdk.tracking.consent.PrivacyConsent;

import net.danlew.android.joda.JodaTimeAndroid;

import common.project.buddy.app.manager.AnalyticsManager;
import common.project.buddy.app.manager.ApiUrlBuilder;
import common.project.buddy.app.manager.AppInitializer;
import common.project.buddy.app.manager.AppSession;
import common.project.buddy.app.manager.ResourceCache;

public class BuddyApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler
{
    /**
     * Registered in onCreate, so it sees every activity. Only resume and pause do anything: they
     * report foreground and background changes to Adjust.
     */
    public static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) { Adjust.onResume(); }
        @Override
        public void onActivityPaused(Activity activity) { Adjust.onPause(); }
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    }

    public final void initAppsFlyer() {
        // Each callback only logs. Every map entry is written as "attribute: key = value", so
        // {"media_source": "x"} logs "attribute: media_source = x".
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    AppLog.log("AppsFlyer", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                AppLog.log("AppsFlyer", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    AppLog.log("AppsFlyer", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                AppLog.log("AppsFlyer", "error onAttributionFailure : " + errorMessage);
            }
        };
        // init passes the dev key and listener to the SDK before start begins tracking.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * Runs before onCreate, once the base context is attached, so classes from secondary dex files
     * are loadable when onCreate runs.
     */
    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);

        // Multidex 선언
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging and the crash handler are set up first, so failures in the later setup steps
        // reach uncaughtException.
        AppLog.init(this, false);
        Thread.setDefaultUncaughtExceptionHandler(this);
        // ApiUrlBuilder is set up before its user agent is handed to JSONCommand and AppLog below.
        ApiUrlBuilder.init();

        Fresco.initialize(this);
        AppEventsLogger.activateApp(this);

        AppSession.getInstance().init(this);
        ResourceCache.getInstance().load(this);

        JodaTimeAndroid.init(this);

        JSONCommand.setUserAgent(ApiUrlBuilder.getUserAgent());
        AppLog.setUserInfo(ApiUrlBuilder.getUserAgent());

        AppInitializer.getInstance().start();

        AdMobInitializer.initialize(this, getString(R.string.admob_app_id));

        // Initialize the Vungle SDK
        VungleSettings settings = new VungleSettings.Builder().setMinimumSpaceForInit(
            1 * 1024 * 1024 + 50 * 1024 * 1024 + 0 * 1024 * 1024)
            .setMinimumSpaceForAd(50 * 1024 * 1024 + 0 * 1024 * 1024).build();
        // The settings above require 51 MB (1 + 50 + 0 MB, or 53,477,376 bytes) of free space to
        // initialise and 50 MB (52,428,800 bytes) to load an ad. Each callback only logs.
        Vungle.init(getString(R.string.vungle_app_id), getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                AppLog.log("vungleAD", "InitCallback - onSuccess");
            }

            @Override
            public void onError(VungleException exception) {
                AppLog.log("vungleAD", "InitCallback - onError: " + exception.getLocalizedMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementReferenceId) {
                AppLog.log("vungleAD", "InitCallback - onAutoCacheAdAvailable\n\tPlacement " + "Reference ID = " + placementReferenceId);

            }
        }, settings);

        // Consent is set to true on every start, before analytics and attribution start.
        PrivacyConsent.getInstance().setConsent(true);

        AnalyticsManager.getInstance().start();

        initAppsFlyer();

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);
        Adjust.onCreate(config);

        String processName = null;

        // Registration happens on all API levels, so Adjust gets resume and pause events for every
        // activity.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // From API 28, the current process name is found by matching this pid in the running
            // process list; processName stays null if there is no match.
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> pList = am.getRunningAppProcesses();
            if (pList != null)
            {
                for (ActivityManager.RunningAppProcessInfo pInfo : pList)
                {
                    if (pInfo.pid == Process.myPid())
                    {
                        processName = pInfo.processName;
                        break;
                    }
                }
            }

            // WebView data of secondary processes must live in a separate directory
            if (!getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        // The message and full stack trace are logged first, so the text reaches AppLog even if
        // the file write fails.
        String msg = throwable.getMessage() + "\n" + Log.getStackTraceString(throwable);
        AppLog.log("Buddy_LifeCycle", msg);
        // CrashLog.txt sits in the app's external Documents folder; FileOutputStream is opened
        // without append, so each crash replaces the previous log.
        String filePath = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/CrashLog.txt";
        byte[] bytes = msg.getBytes();
        File output = new File(filePath);

        FileOutputStream os = null;
        try
        {
            os = new FileOutputStream(output);
            os.write(bytes);
        }
        catch (Throwable e)
        {
            // Write errors are only printed, so the close and exit below still run.
            e.printStackTrace();
        }

        if (os != null)
        {
            try
            {
                os.close();
            }
            catch (IOException e)
            {
            }
        }

        // Ends the process with status 0 after the stream has been closed.
        System.exit(0);
    }
}
