/*
 * Runs the app's launch sequence and then hosts a three-tab pager. The sequence moves from a
 * splash screen through an emulator scan, a server status check, login, chat room sync and the
 * member profile, and ends by building the tabs. continueLaunch checks a chain of boolean flags in
 * a fixed order, starts the first unfinished step as an asynchronous command, and returns.
 * onCommandCompleted routes each finished command by its tag, sets that step's flag and calls
 * continueLaunch again, so the next step starts. Notification intents that arrive before the tabs
 * exist are held in pendingIntent and handled once the fragments are built.
 */
package kr.co.taltador.ver1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pattern.Command;
import app.pattern.DelayedCommand;
import app.pattern.EventDispatcher;
import app.pattern.JSONCommand;
import app.pattern.SimpleCommand;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.util.AppLog;
import base.util.DialogHelper;
import base.util.JsonHelper;

import java.util.List;
import java.util.Locale;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import m.d.a.a.b_2;

import app.core.main.ui.DelayedLaunchCallback;
import app.core.main.ui.ResourceListener;
import app.core.main.ui.RetryListener;
import app.core.main.ui.HomeRefreshTask;
import app.core.main.ui.ExitListener;
import app.core.main.ui.MaintenanceDialogListener;
import app.core.main.ui.LaterUpdateListener;
import app.core.main.ui.UpdateDialogListener;
import app.core.main.ui.ChatRoomListener;
import app.core.main.ui.HomeFragment;
import app.core.main.ui.check.NetworkChecker;
import app.core.main.ui.SecondTabFragment;
import app.core.main.ui.ThirdTabFragment;
import app.core.main.ui.data.AppInitializer;
import app.core.main.ui.data.AppSession;
import app.core.main.ui.data.ChatRoomSyncCallback;
import app.core.main.ui.data.ResourceCache;
import app.core.main.ui.data.ApiUrlBuilder;
import app.core.main.ui.data.UserSession;
import app.core.main.ui.ExitDialogFragment;
import app.core.main.ui.base.BaseActivity;
import app.core.main.ui.base.LocationManager;
import app.core.main.ui.tab.TrackableFragment;
import app.core.main.ui.TerminatedDialogListener;
import app.core.main.ui.DeniedDialogListener;
import app.core.main.ui.HomeShowTask;
import app.core.main.ui.AppealDialogListener;
import app.core.main.ui.TokenExpiredListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the pager and tab listener, the completion target for every command it starts, an
 * observer of event ids 5, 12 and 17, and the cancel handler for its dialogs.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, Command.OnCommandCompletedListener, EventDispatcher.OnEventDispatchedListener, DialogInterface.OnCancelListener
{
    // 애플리케이션 진입시 최초 호출 시점 설정.
	public static boolean splashEnabled = true;
	/**
	 * Static, so it persists across activity instances in the same process; only the first
	 * onResume in the process checks the first_open preference.
	 */
	public static boolean firstResume = true;
	/**
	 * Static and persists across instances; while false, continueLaunch goes no further than
	 * starting the scan thread, and once true every later call skips the scan.
	 */
	public static boolean emulatorDetected = false;

    /**
     * Stops repeated onResume calls from scheduling the one-second splash delay more than once.
     */
    public boolean resumeDelayStarted;
    /**
     * Set in onCreate when the splash layout is in use; the first server check that passes swaps
     * to activity_main and clears it, so the swap happens at most once.
     */
    public boolean needsLayoutReset;
    /**
     * handleNotificationIntent stores intents but returns early until this is true, because it
     * selects tabs that do not exist before setup.
     */
    public boolean tabsReady;
    /**
     * Set at the start of tab setup; onNewIntent checks it to choose between deferring an intent
     * and handling it at once, and continueLaunch returns early once it is set.
     */
    public boolean fragmentsInitialized;
    /**
     * The launch step flags below are checked in this order by continueLaunch, and each is set
     * only by a successful completion of its own step.
     */
    public boolean serverChecked;
    public boolean loggedIn;
    public boolean chatRoomsSynced = false;
    public boolean memberLoaded;
    /**
     * Makes sure the beta flag is read from the first server response only, even if server info is
     * requested again.
     */
    public boolean betaFlagLoaded;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public MainPagerAdapter pagerAdapter;
    /**
     * Resource version in milliseconds, derived from the server's "resource" value; it is compared
     * with and saved next to the cached resources.
     */
    public long resourceTime;
    /**
     * Custom tab views for positions 0 to 2; event 5 writes the count badge on index 1, and
     * updateTabCount reads the last index.
     */
    public View[] tabViews;

    /**
     * Holds the launch or newest intent until the fragments exist, then is passed to
     * handleNotificationIntent.
     */
    public Intent pendingIntent;
    /**
     * Filled from saved state in onCreate or from launch extras in onResume; loginUser uses them
     * only if no device id or user token is stored.
     */
    public String mobileNumber;
    public String verificationCode;

    @Override
	public String getScreenName()
	{
		return "메인화면";
	}

    @Override
    public int getLayoutId()
    {
        // While splashEnabled is true, the splash layout is inflated first and replaced with
        // activity_main later, in the server-check completion.
        if (splashEnabled)
        {
            // 초기 화면 구성.
            return R.layout.activity_main_splash;
        }
        return R.layout.activity_main;
    }

    @Override
    public void refresh()
    {
        // Finds the first HomeFragment in the manager and posts a HomeRefreshTask, so the refresh
        // runs on a later pass of the current thread's looper rather than inside this call.
        super.refresh();

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments yet, for example before tab setup, there is nothing to refresh.
        if (fragments.size() <= 0)
        {
            return;
        }

        for (int index = 0; index < fragments.size(); index++)
        {
            Fragment fragment = fragments.get(index);
            if (fragment instanceof HomeFragment)
            {
                final HomeFragment homeFragment = (HomeFragment) fragment;
                Handler h = new Handler();

                h.post(new HomeRefreshTask(homeFragment));

                // Only the first HomeFragment found is refreshed.
                break;
            }
        }
    }

    @Override
    public void prepare()
    {
        super.prepare();
    }

    @Override
    public void release()
    {
        super.release();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the tab strip in step with swipes; a position with no tab is ignored.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
        if (selectedTab == null)
        {
            return;
        }
        // Calling select on a tab that is already selected would report a reselection, so the call
        // is skipped.
        if (selectedTab.isSelected())
        {
            return;
        }
        // Fires onTabSelected, which sets the pager to this same position; taps and swipes
        // therefore go through the same tab logic.
        selectedTab.select();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
        int position = tab.getPosition();

        String log = "onEventDispatched EVTID_TAB_RESELECTED position - " + position + "/";
        AppLog.debug(log);

        // Reselection sends the same event id 4 with the position as a normal selection does.
        EventDispatcher.getInstance().dispatchEvent(4, position);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        int position = tab.getPosition();

        String str = "onEventDispatched EVTID_TAB_SELECTED position - " + position + "/" + this.viewPager.getCurrentItem();
        AppLog.debug(str);

        // Observers hear about the selection before the pager moves.
        EventDispatcher.getInstance().dispatchEvent(4, position);
        this.viewPager.setCurrentItem(position);

        // getItem builds a new fragment instance just to read its tracking name, so every fragment
        // the adapter returns must be a TrackableFragment or this cast fails.
        TrackableFragment trackableFragment = (TrackableFragment) this.pagerAdapter.getItem(position);
        AppSession.getInstance().logEvent(trackableFragment.getTrackingName());

        // Bolds the selected title and greys the others.
        updateTabStyles(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onBackPressed()
    {
        // The exit dialog appears only when the banner config holds an exit_banner object;
        // otherwise back works normally.
        JSONObject bannerConfig = UserSession.getInstance().bannerConfig;
        if (bannerConfig != null && JsonHelper.getJsonObject(bannerConfig, "exit_banner") != null)
        {
            new ExitDialogFragment().show(getSupportFragmentManager(), "exit_dialog");
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Passes null instead of the saved bundle, so no fragments are restored from saved state
        // and continueLaunch always builds the tabs fresh.
        super.onCreate(null);

		//* 스플래쉬 화면 구성 유무.
        if (splashEnabled)
        {
            needsLayoutReset = true;
        }

        // The app session is initialised here; startLaunchCheck later polls its initializing flag.
        AppSession.getInstance().init(this);

        // The launch intent is kept so a notification that opened the activity can be handled
        // after the tabs are built.
        this.pendingIntent = getIntent();

        if (savedInstanceState != null)
        {
            // Restores the mobile login input saved for this activity.
            mobileNumber = savedInstanceState.getString("mobile");
            verificationCode = savedInstanceState.getString("code");
        }
    }

    @Override
    public void onDestroy()
    {
        // Stops location updates and drops the static instance and its listener, so the manager no
        // longer holds this activity.
        LocationManager locationManager = LocationManager.getInstance();
        locationManager.stop();
        LocationManager.instance = null;
        locationManager.listener = null;
        AppLog.write("D2LocationManager", "LocationManager is destroyed");

        // Undoes the three registrations made at the end of tab setup.
        EventDispatcher.getInstance().unregisterObserver(5, this);
        EventDispatcher.getInstance().unregisterObserver(12, this);
        EventDispatcher.getInstance().unregisterObserver(17, this);

        super.onDestroy();
    }

    @Override
    public void onEventDispatched(int eventId, Object args)
    {
        switch (eventId)
        {
            case 17:
                // Event 17 repeats the device login with isLoginSkip true, so no progress dialog
                // is shown and tag 2 is not assigned.
                requestDeviceLogin(true);

                break;

            case 12:
                // Event 12 recomputes the badge on the last tab.
                updateTabCount();

                break;

            case 5:
                // The argument must be an Integer; for example, 3 shows the badge on tab 1 with
                // "3", and 0 or less hides it.
                int n = ((Integer) args).intValue();

                View v = tabViews[1];
                v.findViewById(R.id.tv_tab_count).setVisibility(n > 0 ? View.VISIBLE : View.GONE);
                b.a.a.a.y0.m.n1.c.t0(v, R.id.tv_tab_count, "" + n);

                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

		//* FRAGMENT가 초기화 되지 않았을 경우 pendingIntent.
        if (fragmentsInitialized == false)
        {
            this.pendingIntent = intent;
        }
        else
        {
            // Once the fragments are built, the intent is handled at once.
            handleNotificationIntent(intent);
        }
    }

	@Override
	public void onResume()
	{
		super.onResume();

        if(firstResume)
        {
            // Cleared before the preference check so later resumes in the same process skip it.
            firstResume = false;

            // Reads the same "Default" preference file that the launch steps use.
            SharedPreferences sp = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS);
            if(!sp.getBoolean("first_open", false))
            {
                //* True값 저장.
                JsonHelper.putPrefBoolean(MainActivity.this, "first_open", true);
            }
        }

        if (splashEnabled == true)
        {
            //* SPLASH 화면 delay 작업 시작 !
            if (resumeDelayStarted == false)
            {
                // Set before scheduling so a second onResume during the delay does not schedule
                // again.
                resumeDelayStarted = true;

                // Waits 1000 ms and then hands control to DelayedLaunchCallback with this
                // activity.
                DelayedCommand launchCommand = new DelayedCommand(1000);
                launchCommand.setOnCommandResult(new DelayedLaunchCallback(this));
                launchCommand.execute();
            }
        }
        else
        {
            // Without the splash, the mobile login input is taken from the intent extras before
            // launching.
            if (getIntent() != null)
            {
                mobileNumber = getIntent().getStringExtra("mobile");
                verificationCode = getIntent().getStringExtra("code");
            }

            // Also runs on later resumes; finished steps return early because their flags are
            // already set.
            continueLaunch();
        }
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 191, the first HomeFragment stops waiting and a HomeShowTask is posted
        // for it; other fragments get nothing.
        if (requestCode == 191)
        {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() <= 0)
            {
                return;
            }

            for (int index = 0; index < fragments.size(); index++)
            {
                Fragment fragment = fragments.get(index);
                if (fragment instanceof HomeFragment)
                {
                    final HomeFragment homeFragment = (HomeFragment) fragment;

                    homeFragment.waitingForResult = false;

                    Handler h = new Handler();
                    h.post(new HomeShowTask(homeFragment));

                    break;
                }
            }
        }
        else if (requestCode == 10012)
        {
            // For request code 10012, the result is forwarded to the first HomeFragment only.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments)
            {
                if (fragment instanceof HomeFragment)
                {
                    fragment.onActivityResult(requestCode, resultCode, data);
                    break;
                }
            }
        }
    }

    public void startLaunchCheck()
    {
        // Polls every 100 ms while the session is still initializing; each tag-1 completion calls
        // this method again, until the server info request can start.
        if (AppSession.getInstance().initializing)
        {
            //* 초기화가 끝나지 않았다면 잠시 후 다시 확인.
            String msg = getString(R.string.text_loading);
            DialogHelper.showProgress(this, false);

            DelayedCommand launchCommand = new DelayedCommand(100);
            launchCommand.setOnCommandResult(this);
            launchCommand.tag = 1;
            launchCommand.execute();
        }
        else
        {
            // 서버정보 요청.
            requestServerInfo();
        }
    }

    /**
     * Drives launch as a state machine. Each call starts the first unfinished step and returns,
     * and that step's completion sets its flag and calls back in. Steps run in this order:
     * emulator scan, server check, login, chat room sync, member profile, tab setup.
     */
    public void continueLaunch()
    {
        // Every path through this branch returns. The shown code sets emulatorDetected to true
        // only in the catch below, which lets later steps run.
        if (emulatorDetected == false)
        {
            try
            {
                // Lazily creates the shared instance kept in the static field l, and reuses it on
                // later calls.
                if (b_2.l == null)
                {
                    b_2.l = new b_2(this);
                }

                b_2 emulatorDetector = b_2.l;
                // The shared instance is configured before the thread starts, and the task is
                // given this same instance.
                emulatorDetector.n = false;
                emulatorDetector.o.add("com.vphone.launcher");
                emulatorDetector.m_3 = false;

                ResourceListener listener = new ResourceListener(this);

                // 에뮬레이터 검사 시작.
                m.d.a.a.a scanTask = new m.d.a.a.a(emulatorDetector, listener);
                // The task runs on its own thread with a ResourceListener bound to this activity.
                new Thread(scanTask).start();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
                // On any exception during setup, the flag is forced to true and continueLaunch
                // runs again straight away, moving on to the server check. The analytics event
                // below is logged only after that call returns.
                emulatorDetected = true;
                continueLaunch();

                String userAgent = ApiUrlBuilder.getUserAgent();
                Bundle bundle = new Bundle();
                bundle.putString("user_agent", userAgent);
                FirebaseAnalytics.getInstance(AppSession.getInstance().context).logEvent("emulator_exception", bundle);
            }
            return;
        }

        // The server check must pass before login is tried; its completion sets serverChecked.
        if (serverChecked == false)
        {
            //* 서버정보 요청.
            startLaunchCheck();
            return;
        }

        // Login runs only after the server check; a successful tag 2, 7 or 8 completion sets
        // loggedIn.
        if (loggedIn == false)
        {
            //* 어플리케이션 로그인 요청 함수 호출.
            loginUser();
            return;
        }

        //* ------------------------------------------------------------------
        //* 채팅방 UPDATA 동기화 수행영역.
        //* ------------------------------------------------------------------
        if (this.chatRoomsSynced == false)
        {
            SharedPreferences preferences = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS);
            String patternDateTime = preferences.getString("profileInfo", null);

            // The profileInfo value is the fallback when no last sync time has been stored; only
            // when both are absent does a full room download start.
            String lastSyncTime = preferences.getString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", patternDateTime);
            if (lastSyncTime == null)
            {
                String msg = getString(R.string.text_loading);
                DialogHelper.showProgress(this, false);

                AppInitializer initializer = AppInitializer.getInstance();

                // 서버로 채팅방 정보를 요청한다.
                ChatRoomListener listener = new ChatRoomListener(this);

                // The time is taken before the request is sent and passed to ChatRoomSyncCallback.
                String syncTime = JsonHelper.getCurrentTime();
                // The result handler is replaced after execute is called, and the listener is
                // attached as the command's data; onCommandCompleted does not handle this request.
                JSONCommand roomsRequest = new JSONCommand(AppSession.getInstance().context, ApiUrlBuilder.build("lobby/rooms.all"));
                roomsRequest.setOnCommandResult(initializer);
                roomsRequest.execute();
                roomsRequest.setOnCommandResult(new ChatRoomSyncCallback(initializer, listener, syncTime));
                roomsRequest.setData(listener);
            }
            else
            {
                // With a stored sync time, no download is made: the current time becomes the new
                // last sync time and launch continues at once.
                String chatDownSyncTime = JsonHelper.getCurrentTime();
                JsonHelper.putPrefString(AppSession.getInstance().context, "CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", chatDownSyncTime);
                this.chatRoomsSynced = true;
                continueLaunch();
            }
            // This branch always returns; the step after it runs on a later call.
            return;
        }

        //* ------------------------------------------------------------------
        //* 회원정보 요청 수행영역.
        //* ------------------------------------------------------------------
        // 회원정보 요청을 통해 애플리케이션 초기 설정값 로딩.
        if (memberLoaded == false)
        {
            // The member profile request uses tag 3, and its success sets memberLoaded.
            String loadingString = getString(R.string.text_loading);
            DialogHelper.showProgress(this, false);

            JSONCommand memberRequest = new JSONCommand(this, ApiUrlBuilder.build("member/profile"));
            memberRequest.setOnCommandResult(this);
            memberRequest.tag = 3;
            memberRequest.execute();

            return;
        }

        //* ------------------------------------------------------------------
        //* FRAGMENT 구성 작업 수행영역.
        //* ------------------------------------------------------------------
        if (fragmentsInitialized == true)
        {
            return;
        }

        // Both flags are set before any views are built, so a call that re-enters during setup
        // returns and queued notifications can select tabs.
        fragmentsInitialized = true;
        tabsReady = true;

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter supplies the three pages; the tabs are added by hand below and not linked to
        // the pager automatically.
        viewPager.setAdapter(pagerAdapter);

        // Set up the TabLayout with the sections adapter.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(this);

        // The array size matches the three tabs added below and the adapter's count of 3.
        tabViews = new View[3];

        // Each tab gets its text and then a custom view whose title comes from
        // ApiUrlBuilder.getText for the same string id.
        TabLayout.Tab tabMeet = tabLayout.newTab().setText(R.string.title_section1);
        tabLayout.addTab(tabMeet);

        String meet = ApiUrlBuilder.getText(R.string.title_section1);
        tabViews[0] = createTabView(meet);
        tabMeet.setCustomView(tabViews[0]);

        TabLayout.Tab tabChat = tabLayout.newTab().setText(R.string.title_section2);
        tabLayout.addTab(tabChat);

        meet = ApiUrlBuilder.getText(R.string.title_section2);
        tabViews[1] = createTabView(meet);
        tabChat.setCustomView(tabViews[1]);

        TabLayout.Tab tabProfile = tabLayout.newTab().setText(R.string.title_section4);
        tabLayout.addTab(tabProfile);

        String profile = ApiUrlBuilder.getText(R.string.title_section4);
        tabViews[2] = createTabView(profile);
        tabProfile.setCustomView(tabViews[2]);

        // This must run after tabViews is filled, since it reads the last view.
        updateTabCount();
        // Position 0 starts out styled as selected.
        updateTabStyles(0);

        // Set up the ViewPager and TabLayout.
        viewPager.addOnPageChangeListener(this);

        // A limit of 3 with three pages keeps every page alive instead of rebuilding it when off
        // screen.
        viewPager.setOffscreenPageLimit(3);

        // Observers are registered only after tabViews is filled, because events 5 and 12 write to
        // those views.
        EventDispatcher.getInstance().registerObserver(5, this);
        EventDispatcher.getInstance().registerObserver(12, this);
        EventDispatcher.getInstance().registerObserver(17, this);

        //* ------------------------------------------------------------------
        //* 안드로이드 푸시 알람 수행영역.
        //* ------------------------------------------------------------------
        if (this.pendingIntent != null)
        {
            // Handles the intent that arrived before setup: either the launch intent or the last
            // one saved by onNewIntent.
            handleNotificationIntent(this.pendingIntent);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Cancelling a dialog registered to this listener closes the activity.
        dialog.dismiss();
        finish();
    }

    /**
     * Picks the login method in priority order: stored device id, stored user token, then mobile
     * number with code; with none of these, the user is sent to the agreement screen.
     */
    public void loginUser()
    {
        //* 기기정보 가져오기. 없다면 NULL.
        SharedPreferences preferences = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS);
        String deviceId = preferences.getString("deviceId", null);
        // A stored device id always wins, and the login uses tag 2 with a progress dialog.
        if (deviceId != null)
        {
            String deviceLog = "[Login] deviceId Login Start " + deviceId;
            AppLog.write("Buddy_Comm", deviceLog);
            requestDeviceLogin(false);
            return;
        }

        String userToken = preferences.getString("user_token", null);
        //*-------------- : 로그 추가. userToken Login 모니터링
        String deviceLog = "[Login] DeviceId is = " + deviceId;
        AppLog.write("Buddy_Comm", deviceLog);

        // Secrets are masked as "***" in the log; the mobile number is written in full.
        deviceLog = "[Login] userToken is = " + (userToken != null ? "***" : null);
        AppLog.write("Buddy_Comm", deviceLog);

        deviceLog = "[Login] Mobile&&Code is = " + mobileNumber + "/" + (verificationCode != null ? "***" : null);
        AppLog.write("Buddy_Comm", deviceLog);
        //*--------------

        if (userToken != null)
        {
            //*-------------- : 로그 추가. userToken Login 모니터링
            deviceLog = "[Login] userToken Login Start ***";
            AppLog.write("Buddy_Comm", deviceLog);
            //*--------------

            AppSession session = AppSession.getInstance();
            // Token login completes with tag 7; device_token is added only when the session has a
            // non-empty one.
            JSONCommand request = new JSONCommand(this, ApiUrlBuilder.build("member/login"));
            request.setOnCommandResult(this);
            request.tag = 7;
            request.addPostBodyVariable("user_token", userToken);
            request.addPostBodyVariable("device_type", "android");
            request.addPostBodyVariable("store", "google");
            request.addPostBodyVariable("device_idfa", session.advertisingId);

            String deviceToken = session.getDeviceToken();
            if (!JsonHelper.isEmpty(deviceToken))
            {
                request.addPostBodyVariable("device_token", deviceToken);
            }

            request.execute();
        }
        else if (mobileNumber != null && verificationCode != null)
        {
            //*-------------- : 로그 추가. userToken Login 모니터링
            String deviceLogAfter = "[Login] Mobile Login Start " + mobileNumber;
            AppLog.write("Buddy_Comm", deviceLogAfter);
            //*--------------

            String msg = getString(R.string.text_loading);
            DialogHelper.showProgress(this, false);

            AppSession session = AppSession.getInstance();
            JSONCommand request = new JSONCommand(this, ApiUrlBuilder.build("member/login"));
            request.setOnCommandResult(this);
            request.tag = 8;
            request.addPostBodyVariable("mobile", mobileNumber);
            request.addPostBodyVariable("code", verificationCode);

            request.addPostBodyVariable("device_type", "android");
            request.addPostBodyVariable("store", "google");
            request.addPostBodyVariable("device_idfa", session.advertisingId);

            String deviceToken = session.getDeviceToken();
            if (!JsonHelper.isEmpty(deviceToken))
            {
                request.addPostBodyVariable("device_token", deviceToken);
            }

            request.execute();
        }
        else
        {
            // With no credentials, the session is cleared and this activity finishes, so launch
            // does not continue here.
            UserSession.getInstance().clear();
            startActivity(new Intent(this, AgreementActivity.class));
            finish();
        }
    }

    public View createTabView(String title)
    {
        // Inflates a tab view with its title set and its count badge hidden; badges are shown
        // later by event 5 or updateTabCount.
        View view = getLayoutInflater().inflate(R.layout.custom_tab_view, null);

        b.a.a.a.y0.m.n1.c.t0(view, R.id.tv_tab_title, title);

        View countView = view.findViewById(R.id.tv_tab_count);
        countView.setVisibility(View.GONE);

        return view;
    }

    public void updateTabStyles(int selectedTab)
    {
        // An index outside 0 to tabViews.length - 1 does nothing; for example, 3 with three views
        // returns at once.
        if (tabViews == null || selectedTab >= tabViews.length || selectedTab < 0)
        {
            return;
        }

        for (int index = 0; index < tabViews.length; index++)
        {
            View view = tabViews[index];
            if (view == null)
            {
                // Null entries are skipped.
                continue;
            }

            TextView textTitle = (TextView) view.findViewById(R.id.tv_tab_title);

            if (index == selectedTab)
            {
                // The selected title is black and bold; the others are hint-coloured and normal
                // weight.
                textTitle.setTextColor(getResources().getColor(R.color.black));
                textTitle.setTypeface(null, Typeface.BOLD);
            }
            else
            {
                textTitle.setTextColor(getResources().getColor(R.color.text_hint));
                textTitle.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public void openStore(boolean finish)
    {
        UserSession session = UserSession.getInstance();
        String marketUrl = null;

        // A non-empty update URL from the server check is used first; otherwise the fixed store
        // link is used.
        if (session.updateUrl != null && session.updateUrl.length() != 0)
        {
            //* 서버에서 받은 마켓 다운로드 주소.
            marketUrl = session.updateUrl;
        }
        else
        {
            //* 기본 마켓 주소.
            marketUrl = "market://details?id=kr.co.dalrino.buddy";
        }

        Intent watchIntent = new Intent("android.intent.action.VIEW");
        watchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Any failure to start the store activity is caught and printed, and the finish flag is
        // still honoured after it.
        try
        {
            if (marketUrl != null)
            {
                watchIntent.setData(Uri.parse(marketUrl));
            }
            else
            {
                watchIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            }

            startActivity(watchIntent);
        }
        catch (Throwable error)
        {
            error.printStackTrace();
        }

        if(finish)
        {
            finish();
        }
    }

    /**
     * An "error" status shows an alert whose OK clears the session and restarts login. Any other
     * status offers retry or exit, and retry re-executes this same command object, which reports
     * to its original handler again.
     */
    public void showCommandError(final JSONCommand command)
    {
        String status = command.getStatus();
        if ("error".equals(status))
        {
            DialogHelper.showAlert(this, "", command.getErrorMsg(), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    UserSession.getInstance().clear();
                    loginUser();
                }
            });
        }
        else
        {
            DialogHelper.showConfirm(this, "", command.getErrorMsg(), getString(R.string.btn_retry), getString(R.string.text_exit), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    command.execute();
                }
            }, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            });
        }
    }

    @Override
    public void onCommandCompleted(Command cmd)
    {
        // Any progress dialog is hidden first on every completion, whatever the tag.
        DialogHelper.hideProgress();

        // Every command started here has a tag, and the switch below routes on it.
        SimpleCommand command = (SimpleCommand) cmd;
        int tag = command.tag;

        switch (tag)
        {
            case 1:
            {
                // Tag 1 is the 100 ms poll started by startLaunchCheck.
                startLaunchCheck();
                break;
            }

            // Tag 2 is the device-id login; tags 7 and 8 handle their results with the same steps.
            case 2:
            {
                JSONCommand request = (JSONCommand) command;
                if (request.getErrorCode() == 0)
                {
                    AppSession.getInstance().logEvent("app_login_success");
                    String deviceLog = "[Login] Success !!!! ";
                    AppLog.write("Buddy_Comm", deviceLog);

                    loggedIn = true;
                    AppSession.getInstance().trackEvent("first_login", "55xmwq");

                    UserSession session = UserSession.getInstance();
                    JSONObject body = request.getBody();
                    // The account idx is stored in the user session under slot 2.
                    session.putValue(2, JsonHelper.getString(body, "idx"));

                    if (body != null)
                    {
                        String userToken = JsonHelper.getStringOrDefault(body, "user_token", null);
                        deviceLog = "[Login] Response Body > user_token is " + (userToken != null ? "***" : null);
                        AppLog.write("Buddy_Comm", deviceLog);

                        //* userToken Preference 저장.
                        if (userToken != null)
                        {
                            // A user_token from the server is stored so later launches without a
                            // device id can use token login.
                            JsonHelper.putPrefString(this, "user_token", userToken);
                        }
                    }

                    // Once the server returns a device_id, the legacy id is dropped from the
                    // session and its preference is removed, so later logins send only the current
                    // id.
                    if (AppSession.getInstance().hasLegacyDeviceId() && JsonHelper.getString(body, "device_id") != null)
                    {
                        AppSession session2 = AppSession.getInstance();
                        session2.legacyDeviceId = null;
                        JsonHelper.removePref(session2.context, "androidAdId");
                    }

                    // Login is complete, so launch moves on to the chat room sync.
                    continueLaunch();
                }
                else
                {
                    AppSession.getInstance().logEvent("app_login_faield");

                    String errorStatus = request.getStatus();
                    if ("error".equals(errorStatus))
                    {
                        String deniedIndex = null;
                        // Codes 104 and 2009 show the denied dialog with exit and appeal buttons;
                        // the appeal listener gets the idx from the response's data object.
                        if ((request.getCode() == 104) || (request.getCode() == 2009))
                        {
                            JSONObject body = request.getBody();
                            JSONObject dataObj = JsonHelper.getJsonObject(body, "data");
                            deniedIndex = JsonHelper.getString(dataObj, "idx");

                            DeniedDialogListener deninedListener = new DeniedDialogListener(this);
                            AppealDialogListener appealListener = new AppealDialogListener(this, deniedIndex);

                            // 이용 거부 안내 alert 설정.
                            DialogHelper.showConfirm(this, getString(R.string.text_denied), request.getErrorMsg(), getString(R.string.text_exit), getString(R.string.text_appeal), deninedListener, appealListener);

                            return;
                        }
                        else if (request.getCode() == 2017)
                        {
                            DialogHelper.showAlert(this, "", request.getErrorMsg(), new TokenExpiredListener(this));

                            AppSession.getInstance().logEvent("app_login_token_expired");
                        }
                        else
                        {
                            // Any other error code clears the session and restarts at the
                            // agreement screen.
                            UserSession session = UserSession.getInstance();
                            session.clear();

                            Intent intent = new Intent(this, AgreementActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    }
                    else
                    {
                        // A status other than "error" gets the generic retry or exit dialog.
                        showCommandError(request);
                    }
                }

                return;
            }

            // Tag 3 is the member profile request.
            case 3:
            {
                JSONCommand request = (JSONCommand) command;
                if (request.getErrorCode() == 0)
                {
                    this.memberLoaded = true;

                    JSONObject body = request.getBody();
                    JSONObject member = JsonHelper.getJsonObject(body, "member");
                    JSONObject config = JsonHelper.getJsonObject(body, "config");

                    UserSession session = UserSession.getInstance();
                    // Both the member and config objects are stored; either may be null if the
                    // body lacks them.
                    session.setMember(member);
                    session.config = config;

                    //* JSON OBJECT "agreement" 의 값 가져오기.
                    JSONObject agreement = JsonHelper.getJsonObject(member, "agreement");
                    JSONArray array = JsonHelper.getJsonArray(agreement, "required");
                    if (array != null)
                    {
                        for (int index = 0; index < array.length(); index++)
                        {
                            String type = JsonHelper.getArrayString(array, index);
                            if ("location".equalsIgnoreCase(type))
                            {
                                JsonHelper.putPrefBoolean(AppSession.getInstance().context, "isAgreeLocationTerms", false);
                                break;
                            }
                        }
                    }

                    SharedPreferences preferences = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS);
                    String countryCode = preferences.getString("search_country_code", null);
                    // The member's country code becomes the search country only when none is
                    // stored yet.
                    if (countryCode == null)
                    {
                        String code = JsonHelper.getString(member, "country_code");
                        JsonHelper.putPrefString(this, "search_country_code", code);
                    }

                    // Profile loaded, so launch moves on to tab setup.
                    continueLaunch();
                }
                else
                {
                    showCommandError(request);
                }

                return;
            }

            // Tag 5 is the server info check.
            case 5:
            {
                JSONCommand request = (JSONCommand) command;
                int errorCode = request.getErrorCode();
                // Error codes 3000 and 3001 show the network-check confirm with exit and retry,
                // and launch stops until the user chooses.
                if (errorCode == 3000 || errorCode == 3001)
                {
                    DialogHelper.showConfirm(this, "", getString(R.string.text_network_status_check), getString(R.string.text_exit), getString(R.string.btn_retry), new ExitListener(this), new RetryListener(this));
                }
                else
                {
                    JSONObject obj = request.getBody();
                    JSONObject server = JsonHelper.getJsonObject(obj, "server");
                    if (!this.betaFlagLoaded && server != null)
                    {
                        UserSession session = UserSession.getInstance();
                        // Beta is true only when the server's "beta" is exactly 1; a missing value
                        // counts as 0.
                        int beta = JsonHelper.getInt(server, "beta", 0);
                        session.beta = beta == 1;
                        this.betaFlagLoaded = true;
                    }

                    // The server value is multiplied by 1000; for example, 5 becomes 5000. A
                    // result of 0 keeps the previous resourceTime.
                    long v = JsonHelper.getLong(server, "resource", 0L);
                    v = v * 1000;
                    if (v != 0L)
                    {
                        this.resourceTime = v;
                    }

                    ResourceCache cache = ResourceCache.getInstance();
                    long time = this.resourceTime;

                    // Resources are requested when the cache is empty or the stored resourceDate
                    // differs from resourceTime. The request runs in parallel and does not hold up
                    // the status handling below.
                    boolean bl = cache.data == null || time != getSharedPreferences("Config", MODE_MULTI_PROCESS).getLong("resourceDate", 0);
                    if (bl)
                    {
                        //* 리소스 정보 요청.
                        requestResource();
                    }

                    String status = JsonHelper.getString(server, "status");
                    String message = JsonHelper.getString(server, "message");
                    String url = JsonHelper.getString(server, "url");

                    //* 업데이트 URL session 보관.
                    UserSession.getInstance().updateUrl = url;

                    // Maintenance, update and terminated each show a dialog and leave
                    // serverChecked false; what happens next is up to those listeners.
                    if ("maintenance".equals(status))
                    {
                        //* 점검용 Dialog.
                        DialogHelper.showAlert(this, "", message, new MaintenanceDialogListener(this));
                    }
                    else if ("update".equals(status))
                    {
                        //* 업데이트용 Dialog.
                        String later = getString(R.string.text_later);
                        String update = getString(R.string.text_update);
                        DialogHelper.showConfirm(this, "", message, later, update, new LaterUpdateListener(this), new UpdateDialogListener(this));
                    }
                    else if ("terminated".equals(status))
                    {
                        //* 강제 종료용 Dialog.
                        DialogHelper.showAlert(this, "", message, new TerminatedDialogListener(this));
                    }
                    else
                    {
                        // Any other status, including a missing one, passes the check.
                        serverChecked = true;

                        //* 스플래쉬 레이아웃을 메인 레이아웃으로 교체.
                        if (needsLayoutReset)
                        {
                            // The layout swap must come before continueLaunch, which looks up the
                            // pager and tab layout in activity_main.
                            setContentView(R.layout.activity_main);

                            needsLayoutReset = false;
                        }

                        continueLaunch();
                    }
                }

                return;
            }

            case 6:
            {
                // Tag 6 is the resource request; a missing resource object shows a dialog whose
                // retry sends the request again.
                JSONCommand request = (JSONCommand) command;
                JSONObject resource = JsonHelper.getJsonObject(request.getBody(), "resource");
                if (resource == null)
                {
                    showNetworkErrorDialog();
                    return;
                }

                //* 지역정보 새롭게 업데이트는 여기서 수행.
                ResourceCache.getInstance().save(this, resource, resourceTime);

                Context context = getApplicationContext();
                // Converts a stored country name and area name into codes; if no name is stored,
                // nothing is done.
                String oldCountryName = JsonHelper.getPrefString(context, "search_country", null);
                if (oldCountryName != null)
                {
                    //* 구버전에 저장되어 있던 국가명/지역명을 새로이 국가코드/지역코드로 바꿔서 저장.
                    String oldAreaName = JsonHelper.getPrefString(context, "search_area", null);
                    // The name and code arrays are read with the same index, so they must line up
                    // one to one.
                    String[] countryList = ResourceCache.getInstance().getCountryNames(false);
                    for (int index = 0; index < countryList.length; index++)
                    {
                        String countryName = countryList[index];
                        if (!countryName.equals(oldCountryName))
                        {
                            continue;
                        }

                        String[] countryCodeList = ResourceCache.getInstance().getCountryCodes(false);
                        String countryCode = countryCodeList[index];
                        String[] areaList = ResourceCache.getInstance().getAreaNames(countryCode, false);

                        String areaCode = null;
                        for (int count = 0; count < areaList.length; count++)
                        {
                            String areaName = areaList[count];
                            if (!areaName.equals(oldAreaName))
                            {
                                continue;
                            }

                            // Area codes are 1-based positions; for example, a match on the third
                            // name gives "3". With no match, no area code is stored.
                            areaCode = "" + (count + 1);
                            break;
                        }

                        JsonHelper.putPrefString(context, "search_country_code", countryCode);
                        if (areaCode != null)
                        {
                            JsonHelper.putPrefString(context, "search_area_code", areaCode);
                        }
                        // The old name keys are removed, so the conversion runs only once; if no
                        // country name matches, they are kept.
                        JsonHelper.removePref(context, "search_country");
                        JsonHelper.removePref(context, "search_area");

                        break;
                    }
                }

                return;
            }

            // Tag 7 is the user-token login; its result is handled in the same way as tag 2.
            case 7:
            {
                JSONCommand request = (JSONCommand) command;
                if (request.getErrorCode() == 0)
                {
                    AppSession.getInstance().logEvent("app_login_success");
                    String deviceLog = "[Login] Success !!!! ";
                    AppLog.write("Buddy_Comm", deviceLog);

                    this.loggedIn = true;

                    AppSession.getInstance().trackEvent("first_login", "55xmwq");

                    UserSession session = UserSession.getInstance();
                    JSONObject body = request.getBody();
                    String accountIndex = JsonHelper.getString(body, "idx");
                    session.putValue(2, accountIndex);

                    if (body != null)
                    {
                        String userToken = JsonHelper.getStringOrDefault(body, "user_token", null);
                        deviceLog = "[Login] Response Body > user_token is " + (userToken != null ? "***" : null);
                        AppLog.write("Buddy_Comm", deviceLog);

                        if (userToken != null)
                        {
                            JsonHelper.putPrefString(this, "user_token", userToken);
                        }
                    }

                    if (AppSession.getInstance().hasLegacyDeviceId() && JsonHelper.getString(body, "device_id") != null)
                    {
                        AppSession session2 = AppSession.getInstance();
                        session2.legacyDeviceId = null;
                        JsonHelper.removePref(session2.context, "androidAdId");
                    }

                    continueLaunch();
                }
                else
                {
                    AppSession.getInstance().logEvent("app_login_faield");

                    String errorStatus = request.getStatus();
                    if ("error".equals(errorStatus))
                    {
                        String deniedIndex = null;
                        if ((request.getCode() == 104) || (request.getCode() == 2009))
                        {
                            JSONObject body = request.getBody();
                            JSONObject dataObj = JsonHelper.getJsonObject(body, "data");
                            deniedIndex = JsonHelper.getString(dataObj, "idx");

                            DeniedDialogListener deninedListener = new DeniedDialogListener(this);
                            AppealDialogListener appealListener = new AppealDialogListener(this, deniedIndex);

                            final String agree_btn = MainActivity.this.getString(R.string.text_exit);
                            final String cancel_btn = MainActivity.this.getString(R.string.text_appeal);

                            // 이용 거부 안내 alert 설정.
                            DialogHelper.showConfirm(MainActivity.this, MainActivity.this.getString(R.string.text_denied), request.getErrorMsg(), agree_btn, cancel_btn, deninedListener, appealListener);

                            return;
                        }
                        else if (request.getCode() == 2017)
                        {
                            DialogHelper.showAlert(MainActivity.this, "", request.getErrorMsg(), new TokenExpiredListener(this));

                            AppSession.getInstance().logEvent("app_login_token_expired");
                        }
                        else
                        {
                            UserSession session = UserSession.getInstance();
                            session.clear();

                            Intent intent = new Intent(this, AgreementActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    }
                    else
                    {
                        showCommandError(request);
                    }
                }

                return;
            }

            // Tag 8 is the mobile login; its result is handled in the same way as tag 2.
            case 8:
            {
                JSONCommand request = (JSONCommand) command;
                if (request.getErrorCode() == 0)
                {
                    AppSession.getInstance().logEvent("app_login_success");
                    String deviceLog = "[Login] Success !!!! ";
                    AppLog.write("Buddy_Comm", deviceLog);

                    this.loggedIn = true;
                    AppSession.getInstance().trackEvent("first_login", "55xmwq");

                    UserSession session = UserSession.getInstance();
                    JSONObject body = request.getBody();
                    String accountIndex = JsonHelper.getString(body, "idx");
                    session.putValue(2, accountIndex);

                    if (body != null)
                    {
                        String userToken = JsonHelper.getStringOrDefault(body, "user_token", null);
                        deviceLog = "[Login] Response Body > user_token is " + (userToken != null ? "***" : null);
                        AppLog.write("Buddy_Comm", deviceLog);

                        //* userToken Preference 저장.
                        if (userToken != null)
                        {
                            JsonHelper.putPrefString(this, "user_token", userToken);
                        }
                    }

                    if (AppSession.getInstance().hasLegacyDeviceId() && JsonHelper.getString(body, "device_id") != null)
                    {
                        AppSession session2 = AppSession.getInstance();
                        session2.legacyDeviceId = null;
                        JsonHelper.removePref(session2.context, "androidAdId");
                    }

                    continueLaunch();
                }
                else
                {
                    AppSession.getInstance().logEvent("app_login_faield");

                    String errorStatus = request.getStatus();
                    if ("error".equals(errorStatus))
                    {
                        if (request.getCode() == 104 || request.getCode() == 2009)
                        {
                            JSONObject body = request.getBody();
                            JSONObject dataObj = JsonHelper.getJsonObject(body, "data");
                            String deniedIndex = JsonHelper.getString(dataObj, "idx");

                            DeniedDialogListener deninedListener = new DeniedDialogListener(this);
                            AppealDialogListener appealListener = new AppealDialogListener(this, deniedIndex);

                            // 이용 거부 안내 alert 설정.
                            DialogHelper.showConfirm(this, this.getString(R.string.text_denied), request.getErrorMsg(), getString(R.string.text_exit), getString(R.string.text_appeal), deninedListener, appealListener);

                            return;
                        }
                        else if (request.getCode() == 2017)
                        {
                            DialogHelper.showAlert(this, "", request.getErrorMsg(), new TokenExpiredListener(this));

                            AppSession.getInstance().logEvent("app_login_token_expired");
                        }
                        else
                        {
                            UserSession session = UserSession.getInstance();
                            session.clear();

                            Intent intent = new Intent(this, AgreementActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    }
                    else
                    {
                        showCommandError(request);
                    }
                }
            }
        }
    }

    public void showNetworkErrorDialog()
    {
        // Exit closes the activity, and retry sends only the resource request again.
        final String exit_btn = getString(R.string.text_exit);
        String retry_btn = getString(R.string.btn_retry);
        final String msg = getString(R.string.text_network_status_check);
        DialogHelper.showConfirm(this, "", msg, exit_btn, retry_btn, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }
        }, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                requestResource();
            }
        });
    }

    public void handleNotificationIntent(Intent intent)
    {
        // A null intent, or one without a notiType extra, is ignored and does not replace
        // pendingIntent.
        if (intent == null)
        {
            return;
        }

        String notiType = intent.getStringExtra("notiType");
        if (notiType == null)
        {
            return;
        }

        // The intent is saved before the tabsReady check, so one that arrives early is handled at
        // the end of tab setup.
        this.pendingIntent = intent;
        if (tabsReady == false)
        {
            return;
        }

        if ("profile".equals(notiType))
        {
            // Calling the listener directly moves the pager to tab 2; the page change then selects
            // that tab through onPageSelected.
            this.onTabSelected(tabLayout.getTabAt(2));

            Intent profileIntent = new Intent(this, MyProfileActivity.class);
            startActivity(profileIntent);
        }
        else if ("system".equals(notiType))
        {
        }
        else
        {
            // The member extra is expected here, since equals is called on it directly.
            String member = intent.getStringExtra("member");
            int index = 0;

            // If a chat with this member is already open, nothing is started and the tab stays
            // put; otherwise a chat screen opens and the pager moves to tab 1.
            if (member.equals(ChatMessageActivity.currentTargetId))
            {
                index = 0;
            }
            else
            {
                index = 1;
                Intent chatIntent = new Intent(this, ChatMessageActivity.class);
                chatIntent.putExtra("targetId", member);

                startActivity(chatIntent);
            }

            if (index != 0)
            {
                this.onTabSelected(tabLayout.getTabAt(1));
            }
        }
    }

    public void updateTabCount()
    {
        // The badge on the last tab is shown with "1" when NetworkChecker.check returns true, and
        // hidden otherwise.
        boolean b = NetworkChecker.check();

        View view = this.tabViews[this.tabViews.length - 1];
        final CustomFontTextView textView = (CustomFontTextView) view.findViewById(R.id.tv_tab_count);
        textView.setVisibility(b ? View.VISIBLE : View.GONE);
        textView.setText("1");
    }

    public void requestResource()
    {
        // Completes with tag 6; the resource request and the retry in showNetworkErrorDialog both
        // use this method.
        JSONCommand request = new JSONCommand(this, ApiUrlBuilder.build("etc/resource"));
        request.addPostBodyVariable("device", "android");
        request.tag = 6;
        request.setOnCommandResult(this);
        request.execute();
    }

    public void requestDeviceLogin(boolean isLoginSkip)
    {
        // With isLoginSkip true, as on event 17, no progress dialog is shown and tag 2 is not
        // assigned, so the tag-2 login handling is not selected for this request.
        if (!isLoginSkip)
        {
            String alertMsg = getString(R.string.text_loading);
            DialogHelper.showProgress(this, false);
        }

        AppSession session = AppSession.getInstance();
        JSONCommand request = new JSONCommand(this, ApiUrlBuilder.build("member/login"));
        request.setOnCommandResult(this);

        if (!isLoginSkip)
        {
            request.tag = 2;
        }

        // With a legacy id, the old id is sent as device_id and the current one as new_device_id;
        // tag 2 clears the legacy id after a response that carries device_id.
        if (session.hasLegacyDeviceId() == true)
        {
            request.addPostBodyVariable("device_id", session.legacyDeviceId);
            request.addPostBodyVariable("new_device_id", session.deviceId);
        }
        else
        {
            request.addPostBodyVariable("device_id", session.deviceId);
        }

        request.addPostBodyVariable("device_type", "android");
        request.addPostBodyVariable("store", "google");
        request.addPostBodyVariable("device_idfa", session.advertisingId);

        String deviceToken = session.getDeviceToken();
        if (!JsonHelper.isEmpty(deviceToken))
        {
            request.addPostBodyVariable("device_token", deviceToken);
        }

        request.execute();
    }

    public void requestServerInfo()
    {
        String alertMsg = getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);

        // Completes with tag 5 and sends the device type, the app version and the store name.
        JSONCommand request = new JSONCommand(this, ApiUrlBuilder.build("etc/server"));
        request.setOnCommandResult(this);
        request.tag = 5;
        request.addPostBodyVariable("device", "android");
        request.addPostBodyVariable("version", JsonHelper.getAppVersion(getApplicationContext()));
        request.addPostBodyVariable("store", "google");

        request.execute();
    }

    /**
     * Builds the three tab pages; FragmentPagerAdapter calls getItem only for a position that has
     * no fragment in the manager yet.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter
    {
        public MainPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    // Each call returns a new instance, so a fragment taken from here outside the
                    // pager is not the one on screen.
                    return new HomeFragment();
                case 1:
                    return new SecondTabFragment();
                case 2:
                    return new ThirdTabFragment();
            }
            // Positions outside 0 to 2 return null.
            return null;
        }

        @Override
        public int getCount()
        {
            // Must equal the number of tabs and the length of tabViews, which are both 3.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles use the same string ids as the tabs, converted to upper case in the device's
            // default locale.
            Locale currentLocale = Locale.getDefault();
            switch (position)
            {
                case 0:
                    return getString(R.string.title_section1).toUpperCase(currentLocale);
                case 1:
                    return getString(R.string.title_section2).toUpperCase(currentLocale);

                case 2:
                    return getString(R.string.title_section4).toUpperCase(currentLocale);

            }
            return null;
        }
    }
}
