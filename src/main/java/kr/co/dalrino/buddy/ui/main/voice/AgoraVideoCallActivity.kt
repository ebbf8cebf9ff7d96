/*
 * Runs a one-to-one video call screen through its stages: searching for a match, matching, standby
 * and the live call. initView starts the Agora engine with rtcHandler, checks permissions, and
 * subscribes to many view model fields. Match, ready, start, skip and token messages come from
 * EventBus subscribers fed by RTM, push and WebSocket, and all of them go through rtmEventHandler,
 * which drives the view model's call step and call info. The call begins only in maybeStartCall,
 * once both canStart and videoCallReady are set. endCall clears the shared AgoraManager state, and
 * onDestroy unregisters from EventBus and removes the RTC handler.
 */
package kr.co.dalrino.buddy.ui.main.voice

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.SurfaceView
import android.view.TextureView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import callback.ResultCallback
import com.google.android.gms.internal.ads.eo_2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r0
import common.AgoraManager
import common.DialogUtil
import common.MatchingExtensionEvent
import common.MatchingResultEvent
import common.MatchingWakeEvent
import common.PeerSignalEvent
import common.PermissionListenerAdapter
import common.PreferenceStore
import common.RtmManager
import common.SocketManager
import common.UserSession
import databinding.ActivityAgoraVideocallBinding
import helper.MatchHelper
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.core.EnumApp.CallStatus
import kr.co.dalrino.buddy.core.EnumApp.CallStep
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isNull
import kr.co.dalrino.buddy.extensions.playVoiceNotice
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.vibratePhone
import kr.co.dalrino.buddy.models.CallExtendRTM
import kr.co.dalrino.buddy.models.CallInfo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBRTMReceived
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequest
import result.StaticResultCallback
import touch.DragTouchListener
import videocall.ActivityAction
import videocall.ActivityObserver
import videocall.ActivityResultHandler
import videocall.ActivityTask
import videocall.ActivityViewModelObserver
import videocall.MainSessionViewModel
import videocall.RoundedOutlineProvider
import videocall.StaticObserver
import videocall.VideoCallRtcHandler
import videocall.ViewModelObserver

/**
 * The view model is a MainSessionViewModel supplied by Koin. Much of the call state, such as call
 * step, call status, timers and jobs, lives in the view model, so this activity reads and writes
 * it rather than keeping its own copy.
 */
class AgoraVideoCallActivity : BaseMoreActivity<ActivityAgoraVideocallBinding, MainSessionViewModel>(R.layout.activity_agora_videocall) {
    companion object {
        const val ZERO = 0

        /**
         * Static forwarder to the instance method, so code that holds only an activity reference
         * can attach a remote video view for a uid.
         */
        fun setupRemoteVideo(activity: AgoraVideoCallActivity, uid: Int) = activity.setupRemoteVideo(uid)

        /**
         * True only when the activity is neither finishing nor destroyed, `expected` is the same
         * object (===) as the current rtcHandler, and the profile index matches the view model's.
         * A null index passes only for non-WebSocket calls. Once rtcHandler is replaced, callbacks
         * that still carry the old handler fail this check.
         */
        fun isActiveHandler(
            activity: AgoraVideoCallActivity,
            expected: IRtcEngineEventHandler,
            currentProfileIdx: String?,
        ): Boolean =
            !activity.isFinishing && !activity.isDestroyed &&
                    activity.rtcHandler === expected &&
                    currentProfileIdx == activity.viewModel.currentProfileIdx() &&
                    (currentProfileIdx != null || !activity.viewModel.isWebSocketCall())
    }

    var offsetX = 0f
    var offsetY = 0f

    var startX = 0f
    var startY = 0f
    var retryCount = 0

    /**
     * Filled in initView from two string resources, in the order looking_for_friend, then
     * no_friend_info.
     */
    var statusMessages: List<String>? = null
    /**
     * Read by onUserLeaveHint. It is cleared whenever picture-in-picture mode ends, so an
     * automatic PiP entry happens only while this is set again.
     */
    var pipOnLeaveEnabled = false
    /**
     * Set true only by a VIDEO_CALL_READY message. It is one of the two flags maybeStartCall needs
     * before it starts the call.
     */
    var videoCallReady = false
    var canStart = false
    /**
     * Needed, together with channel readiness, before a WebSocket call publishes its camera and
     * microphone tracks.
     */
    var agoraOwner = false
    var statusText: String? = null

    override val viewModel: MainSessionViewModel by viewModel()

    /**
     * Computed on first access and then cached for the life of the activity. It prefers
     * UserSession.profile. Otherwise it parses the stored "USER_MEMBER_INFO" JSON, where malformed
     * JSON gives null. If no profile is found, the index falls back to ZERO.
     */
    val myUserIdx: Int by lazy {
        val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
        val myProfile = if (UserSession.profile == null && !json.isNullOrEmpty()) {
            try {
                Gson().fromJson(json, Profile::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            UserSession.profile
        }
        myProfile?.index ?: ZERO
    }

    /**
     * Bound to the main looper. onDestroy removes timeoutRunnable from it, so a pending timeout
     * cannot run after the activity is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutDelayMs = 2000L

    /**
     * registerForActivityResult must be called before the activity reaches STARTED. Doing it in a
     * property initializer runs it during construction, which meets that rule.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 26))

    val callLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StaticResultCallback(17))

    /**
     * Passed to AgoraManager.initEngine and removed from the engine in onDestroy. isActiveHandler
     * compares against it by identity.
     */
    var rtcHandler = VideoCallRtcHandler(this, null)
    val timeoutRunnable = ActivityTask(this, 1)

    /**
     * Makes sure updateChannelMediaOptions is applied only once. After it is set, a WebSocket call
     * returns early from maybeStartCall, so the start steps also cannot run a second time.
     */
    var mediaOptionsApplied = false
    /**
     * Called from initView and on each VIDEO_CALL_READY. Nothing happens until both canStart and
     * videoCallReady are true. A WebSocket call also needs agoraOwner, a ready channel and media
     * options not yet applied.
     */
    fun maybeStartCall() {
        if (!canStart || !videoCallReady) return
        if (viewModel.isWebSocketCall()) {
            if (!agoraOwner || !viewModel.isChannelReady() || mediaOptionsApplied) return
            // If rtcEngine is null, res is null, and null != 0 ends the call in the same way as an
            // engine error. Only a return value of exactly 0 counts as success.
            val res = AgoraManager.rtcEngine?.let { engine ->
                val opts = ChannelMediaOptions()
                opts.publishCameraTrack = true
                opts.publishMicrophoneTrack = true
                engine.updateChannelMediaOptions(opts)
            }
            if (res != 0) {
                endCall()
                showToast(getString(R.string.failure_network_message))
                return
            }
            mediaOptionsApplied = true
        }
        // From here the call is live. The title becomes the partner's nickname (empty if there is
        // no profile), the step and status move to VOICE_CALL and CALLING, and startCallTimer is
        // given 180.
        viewModel.titleText.i(viewModel.partnerProfile.value?.nickname ?: "")
        viewModel.setCallStep(CallStep.VOICE_CALL)
        viewModel.setCallStatus(CallStatus.CALLING)
        viewModel.startCallTimer(180)
        viewModel.startCall()
        // Cancels and drops the waiting timer so it cannot fire once the call has started.
        viewModel.waitTimer?.cancel()
        viewModel.waitTimer = null
        viewModel.isWaiting.i(false)
    }

    /**
     * On API 31 and above, READ_PHONE_STATE and BLUETOOTH_CONNECT are checked as well, because
     * BLUETOOTH_CONNECT is a runtime permission from that level. If any permission is denied, a
     * PermissionRequest is shown and the method returns. What happens next is left to the
     * onConfirm callback built from isPermissionCheck and callInfo.
     */
    fun checkPermissionsAndStart(callInfo: CallInfo?, isPermissionCheck: Boolean) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        }

        val permissionsDenied = permissions.any {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_DENIED
        }
        if (permissionsDenied) {
            val onConfirm = r0(isPermissionCheck, this, callInfo, 5)
            val request = PermissionRequest()
            request.listener = PermissionListenerAdapter(onConfirm, 2)
            request.rationaleTitle = BuddyApp.instance.getString(R.string.record_permission_title)
            request.rationaleMessage = BuddyApp.instance.getString(R.string.record_permission_message)
            request.deniedCloseButtonText = BuddyApp.instance.getString(R.string.popup_close)
            request.settingButtonText = BuddyApp.instance.getString(R.string.setting)
            // Gives the request its own copy of the array.
            request.permissions = permissions.copyOf()
            request.check()
            return
        }else{
            // When all permissions are already granted, the call starts only if isPermissionCheck
            // is true. initView passes false, so at that point the method only checks permissions.
            if(isPermissionCheck) startVideoCalling(callInfo)
        }
    }

    /**
     * Tears down the call first, then resets the view model's end state.
     */
    override fun onCallTerminated() {
        endCall()
        viewModel.setEndState(false)
    }

    /**
     * Back handling is checked in order. A running ending animation is cleared first. In
     * BEFORE_MATCH the screen closes. In VOICE_CALL while CALLING, the user is asked to confirm.
     * Any other step tells the partner it was skipped. A null step counts as BEFORE_MATCH, and a
     * null status counts as END, which finishes the screen directly.
     */
    fun handleBack() {
        val callStep = viewModel.callStep.value ?: CallStep.BEFORE_MATCH
        val endingAnim = viewModel.endingAnim.value ?: false
        if (endingAnim) {
            viewModel.endingAnim.i(false)
        } else {
            when (callStep) {
                CallStep.BEFORE_MATCH -> finish()
                CallStep.VOICE_CALL -> {
                    val callStatus = viewModel.callStatus.value ?: CallStatus.END
                    if (CallStatus.CALLING == callStatus) {
                        DialogUtil.showDialog(
                            fragmentManager = supportFragmentManager,
                            title = getString(R.string.shall_we_end_the_call),
                            body = null,
                            confirmTitle = getString(R.string.end),
                            cancelTitle = getString(R.string.cancel),
                            confirmFunc = ActivityAction(this, 0),
                        )
                    } else {
                        finish()
                    }
                }
                else -> {
                    // WebSocket calls send a "skip" signal and leave the follow-up to the
                    // ActivityAction callback. This branch does not finish the activity itself.
                    if (viewModel.isWebSocketCall()) {
                        viewModel.sendSignal("skip", ActivityAction(this, 1))
                    } else {
                        // The partner index falls back to 0 when no partner profile is loaded.
                        // That index is also used as the RTM peer id below.
                        val userIdx = viewModel.partnerProfile.value?.index ?: 0
                        val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
                        val myProfile = if (UserSession.profile == null && !json.isNullOrEmpty()) {
                            try {
                                Gson().fromJson(json, Profile::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                        } else {
                            UserSession.profile
                        }
                        // The payload carries the VIDEO_CALL_SKIP type, the partner as userIdx and
                        // this user as member, so the receiver can drop its own echo by comparing
                        // member.
                        val response =
                            Gson().toJson(
                                CallExtendRTM(
                                    type = EnumApp.RTMCallType.VIDEO_CALL_SKIP.type,
                                    userIdx = userIdx,
                                    member = myProfile?.index ?: 0
                                )
                            )
                        RtmManager.sendPeerMessage("$userIdx", response, ResultCallback(10))
                        viewModel.setEndState(false)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The system back action goes through handleBack, so a live call cannot be left without the
     * confirm dialog.
     */
    override fun onBackPressed() = handleBack()

    /**
     * Goes through every fragment in supportFragmentManager and calls f on each one that is a
     * DialogFragment. Other fragments are left alone.
     */
    fun dismissDialogs() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                fragment.f()
            }
        }
    }

    // Setup to display remote video
    fun setupRemoteVideo(uid: Int) {
        // Each call replaces the container's contents with a new SurfaceView, so repeated calls
        // for a new uid never stack views.
        val container = binding.flRemoteContainer
        val surfaceView = SurfaceView(this@AgoraVideoCallActivity).apply {
            // Keeps the surface in the default layer behind the window, so ordinary views,
            // including the local TextureView preview, draw over it.
            setZOrderMediaOverlay(false)
        }
        container.removeAllViews()
        container.addView(surfaceView)
        AgoraManager.rtcEngine?.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN, uid
            )
        )
        // Only logs when the engine is missing. The empty SurfaceView stays in the container.
        if(AgoraManager.rtcEngine.isNull()) AppLogger.debug("setUpRemoteVideo rtcEngine null")
    }

    /**
     * Jobs and timers are cancelled first so they cannot fire during teardown. Next the shared
     * AgoraManager fields are reset, the preview stops and the channel is left. Finally the status
     * becomes END and the end is reported for callInfo's userIdx, or "0" if there is no call info.
     */
    fun endCall(){
        viewModel.callJob?.cancel(null)
        viewModel.callJob = null
        viewModel.callTimer?.cancel()
        viewModel.callTimer = null

        AgoraManager.joinCallback = null
        AgoraManager.leaveCallback = null
        AgoraManager.isJoined = false
        AgoraManager.token = null
        AgoraManager.channelName = null

        AgoraManager.rtcEngine?.stopPreview()
        AgoraManager.rtcEngine?.leaveChannel()

        viewModel.setCallStatus(CallStatus.END)
        viewModel.endingAnim.i(false)

        val callInfo= viewModel.callInfo.value
        viewModel.sendCallEnd("${callInfo?.userIdx ?: 0}", ResultCallback(12))
    }

    fun enterPip() {
        AppLogger.debug("alex updatePictureInPictureParams")
        // A 9:16 portrait ratio, with an empty source rect as the hint.
        val aspectRatio = Rational(9, 16)
        val sourceRect = Rect()
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
            .setSourceRectHint(sourceRect)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            eo_2.l(eo_2.b(builder))
        }
        // The same params are set on the activity and used to enter PiP right away.
        val params = builder.build()
        setPictureInPictureParams(params)
        enterPictureInPictureMode(params)
    }

    /**
     * Preferences are flagged and EventBus is registered before the engine starts. If engine setup
     * fails, the screen shows a toast and finishes before any observer is attached. onDestroy
     * still unregisters EventBus and resets PREF_IS_VIDEO.
     */
    override fun initView() {
        super.initView()
        PreferenceStore.putBoolean("PREF_IS_VIDEO", true)
        EventBus.getDefault().register(this)

        PreferenceStore.putString(
            "PREF_CALL_TYPE",
            "VIDEO"
        )

        val b_ok = AgoraManager.initEngine(this, true, rtcHandler)
        if(!b_ok) showToast(getString(R.string.weak_signal_network_msg))
        if(!b_ok) {
            finish()
            return
        }
        viewModel.setEndState(false)

        viewModel.titleText.i(getString(R.string.video_call))

        viewModel.callType.i(EnumApp.CallType.VIDEO)

        val messages = arrayOf(getString(R.string.looking_for_friend),
            getString(R.string.no_friend_info))
        statusMessages = listOf(*messages)

        // Passes false, so this only asks for missing permissions and does not start the local
        // video.
        checkPermissionsAndStart(null,false)

        // Dispatchers.Main queues the coroutine, so maybeStartCall runs after initView returns. It
        // does nothing unless both start flags are already set.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            maybeStartCall()
        }

        // Every observer below is bound to lifecycleOwner(), so updates stop when that lifecycle
        // ends. The number passed to each observer picks its handler.
        AgoraManager.observe(viewModel.connectionState, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 8))
        AgoraManager.observe(viewModel.isReconnecting, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 1))
        AgoraManager.observe(viewModel.sessionRemoved, lifecycleOwner(), ActivityObserver(this, 6))
        AgoraManager.observe(viewModel.statusText, lifecycleOwner(), ActivityObserver(this, 7))
        AgoraManager.observe(viewModel.matchedChat, lifecycleOwner(), ActivityObserver(this, 8))
        AgoraManager.observe(viewModel.partnerImage, lifecycleOwner(), ActivityObserver(this, 9))
        AgoraManager.observe(viewModel.userInfoUpdate, lifecycleOwner(), ActivityViewModelObserver(viewModel, this, 3))
        AgoraManager.observe(viewModel.partnerProfile, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 4))
        AgoraManager.observe(viewModel.isOwner, lifecycleOwner(), ActivityObserver(this, 10))
        AgoraManager.observe(viewModel.standbyEvent, lifecycleOwner(), ActivityObserver(this, 11))
        AgoraManager.observe(viewModel.startEvent, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 9))
        AgoraManager.observe(viewModel.extendEvent, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 10))
        AgoraManager.observe(viewModel.signalResult, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 11))
        AgoraManager.observe(viewModel.skipEvent, lifecycleOwner(), ActivityObserver(this, 12))
        AgoraManager.observe(viewModel.readyEvent, lifecycleOwner(), ViewModelObserver(viewModel, 8))
        AgoraManager.observe(viewModel.timeLimit, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 0))
        AgoraManager.observe(viewModel.remainTime, lifecycleOwner(), StaticObserver(7))
        AgoraManager.observe(viewModel.elapsedTime, lifecycleOwner(), StaticObserver(8))
        AgoraManager.observe(viewModel.findMatchEvent, lifecycleOwner(), ActivityObserver(this, 0))
        AgoraManager.observe(viewModel.callInfo, lifecycleOwner(), ActivityObserver(this, 1))
        AgoraManager.observe(viewModel.alreadyInCall, lifecycleOwner(), ActivityViewModelObserver(this, viewModel, 2))
        AgoraManager.observe(viewModel.joinChannelEvent, lifecycleOwner(), ActivityObserver(this, 2))
        AgoraManager.observe(viewModel.pauseState, lifecycleOwner(), ActivityObserver(this, 3))
        AgoraManager.observe(viewModel.endingAnim, lifecycleOwner(), ActivityObserver(this, 4))
        AgoraManager.observe(viewModel.callStepChanged, lifecycleOwner(), ActivityObserver(this, 5))
    }

    /**
     * Each time the screen returns to the foreground, it refreshes matching and re-checks the
     * extension state with no event.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshMatching()
        viewModel.handleExtension(null)
    }

    /**
     * Runs when the user leaves through actions such as Home. PiP is entered only while
     * pipOnLeaveEnabled is set.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (pipOnLeaveEnabled) enterPip()
    }

    override fun onPictureInPictureModeChanged(isPip: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isPip, newConfig)
        viewModel.isPipMode.i(isPip)
            // When PiP ends, auto-PiP is turned off and the full layout is restored.
            if (!isPip) {
                pipOnLeaveEnabled = false
                restoreFromPip()
            } else {
                // In PiP, the app bar and main content are hidden and the compact PiP layout is
                // shown instead.
                with(binding) {
                    viewAppBarContainer.gone()
                    clMain.gone()
                    clPip.show()
                }
                when (viewModel.callStep.value ?: CallStep.BEFORE_MATCH) {
                    // During VOICE_CALL, the main layout replaces the PiP layout so the video
                    // stays visible in the small window. The app bar stays hidden.
                    CallStep.VOICE_CALL -> {
                        binding.clPip.gone()
                        binding.clMain.show()
                    }
                    else -> {
                    }
                }
            }
    }

    fun restoreFromPip() {
        viewModel.isPipMode.i( false)
        val mIntent = Intent(this, AgoraVideoCallActivity::class.java)
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings the existing instance forward instead of creating
        // a new one.
        mIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(mIntent)

        binding.viewAppBarContainer.show()
        binding.clMain.show()
        binding.clPip.gone()
    }

    /**
     * Sets STANDBY, attaches a new local preview with uid 0 (the local user in Agora), makes the
     * preview draggable, and joins the channel only when call info is given.
     */
    fun startVideoCalling(info: CallInfo?) {
        AppLogger.debug("startVideoCalling")
        viewModel.setCallStatus(CallStatus.STANDBY)
        // Local UI display
        val localContainer = binding.flLocalContainer
        val localSurfaceView = TextureView(this@AgoraVideoCallActivity)
        localContainer.removeAllViews()
        localContainer.addView(localSurfaceView)
        // The outline provider together with clipToOutline clips the preview to the provider's
        // rounded shape.
        localContainer.outlineProvider = RoundedOutlineProvider()
        localContainer.clipToOutline = true
        AgoraManager.rtcEngine?.setupLocalVideo(
            VideoCanvas(
                localSurfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN, 0
            )
        )
        if(AgoraManager.rtcEngine.isNull()) AppLogger.debug("setUpLocalVideo rtcEngine null")
        binding.flLocalContainer.setOnTouchListener(DragTouchListener(this, 5))


        if (info != null) {
            viewModel.joinChannel(info)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEBRTMReceived(event: EBRTMReceived) {
        // Malformed JSON gives null through runCatching and the message is dropped. Valid messages
        // must also pass isValidMessage.
        val callExtendRtm = runCatching {
            Gson().fromJson(event.textJson, CallExtendRTM::class.java)
        }.getOrNull()

        if (callExtendRtm != null && viewModel.isValidMessage(event, callExtendRtm, true)) {
            rtmEventHandler(callExtendRtm, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingResult(event: MatchingResultEvent) {
        // The event's viaWebSocket flag is passed as rtmEventHandler's isFcm argument.
        rtmEventHandler(event.rtm, event.viaWebSocket)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingWake(event: MatchingWakeEvent) {

        val type = event.type
        // Events that are not push events go to handleWake. processWake then runs for every push
        // event, and for a non-push event only when its type is null. For example, fromPush=false
        // with type "x" only calls handleWake.
        if(!event.fromPush) viewModel.handleWake(event)

        // A null type resets standby and refreshes matching and extension state, whatever the
        // source.
        if(type == null) {
            viewModel.resetStandby()
            viewModel.refreshMatching()
            viewModel.handleExtension(null)
        }

        if (!event.fromPush && type != null) return

        viewModel.processWake(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebSocketPeerSignal(event: PeerSignalEvent) {
        // Signals with no resolvable peer member are dropped. Otherwise the signal becomes a
        // "video_call_<signal>" message marked with true for isFcm.
        val member = viewModel.peerMemberIdx(event, true) ?: return
        rtmEventHandler(
            CallExtendRTM(type = "video_call_${event.signal}", member = member),
            true
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingExtension(event: MatchingExtensionEvent) {
        viewModel.handleExtension(event)
    }

    /**
     * For example, during a WebSocket call a "video_call_ready" arriving with isFcm=false is
     * ignored, but the same type with isFcm=true is handled once the channel is ready. Every other
     * type is always handled.
     */
    fun rtmEventHandler(callExtendRtm: CallExtendRTM, isFcm: Boolean) {
        // ready/start/skip 신호는 현재 통화의 신호 경로와 일치할 때만 처리한다.
        if (!listOf(
                "video_call_ready",
                "video_call_start",
                "video_call_skip",
            ).contains(callExtendRtm.type) || (isFcm == viewModel.isWebSocketCall() && viewModel.isChannelReady())
        ) {
            when (EnumApp.RTMCallType.getType(callExtendRtm.type)) {
                EnumApp.RTMCallType.VIDEO_CALL_MATCH_SUCCESS -> {
                    // A null step counts as FIND_MATCH, so a match is accepted even when no step
                    // is set.
                    val callStep = viewModel.callStep.value ?: CallStep.FIND_MATCH
                    if (CallStep.FIND_MATCH == callStep) {
                        val member = callExtendRtm.member
                        val channelName = callExtendRtm.channelName
                        val token = callExtendRtm.token
                        val expiresAtMs = callExtendRtm.expiresAt
                        // member, channelName, token and expiresAt are all required. A message
                        // missing any of them is logged and dropped, and the log shows only
                        // whether a token is present, not the token itself.
                        if (member == null
                            || channelName.isNullOrEmpty()
                            || token.isNullOrEmpty()
                            || expiresAtMs == null
                        ) {
                            AppLogger.warn(
                                "VIDEO_CALL_MATCH_SUCCESS payload 결측 — drop " +
                                        "(member=$member, channel=$channelName, " +
                                        "hasToken=${!token.isNullOrEmpty()}, expiresAt=$expiresAtMs)"
                            )
                            return
                        }
                        // The view model may reject the match, for example as a duplicate. The
                        // fourth argument says whether the member is this user.
                        if (!viewModel.acceptMatch(
                                callExtendRtm,
                                channelName,
                                true,
                                member == myUserIdx,
                                isFcm
                            )
                        ) return

                        // Cancels the match job now that a partner has been found.
                        viewModel.matchJob?.cancel(null)
                        viewModel.matchJob = null
                        val userIdx = callExtendRtm.userIdx
                        AppLogger.debug("onEventCallMatch idx = $member channelName = $channelName userIdx= $userIdx expiresAt = $expiresAtMs")
                        MatchHelper.onMatched(viewModel, callExtendRtm.userIdx)
                        viewModel.setCallStep(CallStep.MATCH)
                        viewModel.setCallInfo(
                            CallInfo(
                                member,
                                channelName,
                                token,
                                callExtendRtm.userIdx,
                                expiresAtMs
                            )
                        )
                        // The countdown is 4 when delay_idx equals this user's index, and 3
                        // otherwise, including when delay_idx is null.
                        val isSender = if (callExtendRtm.delay_idx == null) false
                        else callExtendRtm.delay_idx == myUserIdx
                        viewModel.startMatchCountdown(if (isSender) 4 else 3)
                        playVoiceNotice(R.raw.match_alert)
                        vibratePhone()
                        AppLogger.debug("onUserJoined userId = $userIdx channelName = $channelName")
                        // Joins the socket using the partner's userIdx as text, but only if it is
                        // not already connected.
                        if (!SocketManager.isConnected(viewModel.socket)) {
                            SocketManager.join(viewModel.socket, ResultCallback(13), userIdx.toString())
                        }
                    }else{
                        AppLogger.debug("VIDEO_CALL_MATCH_SUCCESS Not FIND_MATCH callstep = $callStep")
                    }
                }
                // 콜 토큰을 갱신한다.
                EnumApp.RTMCallType.CALL_TOKEN_REFRESH -> {
                    // Refresh messages are ignored while another refresh is in progress.
                    if (viewModel.tokenRefreshState?.isRefreshing == true) return

                    val token = callExtendRtm.token
                    if (token.isNullOrEmpty()) {
                        AppLogger.warn("CALL_TOKEN_REFRESH payload에 token 누락 — 기존 토큰 유지")
                        return
                    }

                    // The token is applied only when the message's channel matches both the
                    // current call info and AgoraManager's channel. This drops tokens meant for an
                    // earlier channel.
                    val current = viewModel.callInfo.value
                    if (current == null) return
                    if (callExtendRtm.channelName != current.channelName) return
                    if (AgoraManager.channelName != current.channelName) return

                    AgoraManager.rtcEngine?.apply {
                        // The token is renewed only while connected or reconnecting. In other
                        // states the message is ignored.
                        if (connectionState in listOf(
                                Constants.CONNECTION_STATE_CONNECTED,
                                Constants.CONNECTION_STATE_RECONNECTING
                            )
                        ) {
                            // The expiry and stored token are updated only when renewToken returns
                            // 0. tokenType is in minutes, so a value of 30 becomes 1800 seconds.
                            if (0 == renewToken(token)) {
                                callExtendRtm.tokenType?.toInt()?.let {
                                    viewModel.updateExpireSeconds(it * 60) // 분을 초로 변환
                                }
                                // Changes the current CallInfo in place, then sets it again so
                                // observers are notified.
                                current.token = token
                                viewModel.setCallInfo(current)
                            }
                        }
                    }
                }
                EnumApp.RTMCallType.VIDEO_CALL_START -> {
                    // START and SKIP messages whose member is this user are echoes of its own
                    // signal and are ignored.
                    if (callExtendRtm.member != myUserIdx) {
                        viewModel.partnerStarted.i(true)
                        AppLogger.debug("rtmEventHandler VIDEO_CALL_START")
                    }
                }
                EnumApp.RTMCallType.VIDEO_CALL_SKIP -> {
                    if (callExtendRtm.member != myUserIdx) {
                        viewModel.setPartnerSkipped(true)
                    }
                }
                // Marks the call ready and tries to start. The start still waits for canStart.
                EnumApp.RTMCallType.VIDEO_CALL_READY -> {
                    videoCallReady = true
                    maybeStartCall()
                }

                else -> {
                    // Types not handled above are only logged.
                    AppLogger.debug("Videocall rtm callExtendRtm.type = ${callExtendRtm.type}")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferenceStore.putBoolean("PREF_IS_VIDEO", false)

        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        viewModel.setEndState(false)
        mainHandler.removeCallbacks(timeoutRunnable)
        // Detaches rtcHandler from the engine, so the engine stops calling into this destroyed
        // activity.
        AgoraManager.rtcEngine?.removeHandler(rtcHandler)
        if(AgoraManager.rtcEngine.isNull()) AppLogger.debug("removeHandler rtcEngine null")
    }
}
