/*
 * Runs a voice call screen that requests a match, accepts the match, starts the call once both
 * sides are ready, and tears the call down on exit or error. Signals arrive as EventBus events on
 * the main thread and are passed into handleRtmMessage, which checks the call step, the routing
 * path and the session before it changes view-model state. The shared AgoraManager engine is
 * claimed through ownerToken, and only the instance holding that token clears the manager fields
 * and leaves the channel. The call starts only when startCallIfReady sees both isForeground and
 * rtmReady. Picture-in-picture swaps the main layout for a compact one and restores it on return.
 */
package kr.co.dalrino.buddy.ui.main.voice

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import bo.CallClickListener
import com.google.android.gms.internal.ads.eo_2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r0
import com.safedk.android.utils.Logger
import gp.EventBus
import gp.Subscribe
import hh.AppLogger
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import jo.CallViewModelInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp.CallStatus
import kr.co.dalrino.buddy.core.EnumApp.CallStep
import kr.co.dalrino.buddy.core.EnumApp.CallType
import kr.co.dalrino.buddy.core.EnumApp.RTMCallType
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.extensions.playVoiceNotice
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.vibratePhone
import kr.co.dalrino.buddy.models.CallExtendRTM
import kr.co.dalrino.buddy.models.CallInfo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBRTMReceived
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity
import lo.CallAnalytics
import mo.EventObserver
import mo.ValueSupplier
import nd.ResultHandler
import nn.ActivityAgoraCallBinding
import oo.ActivityResultHandler
import org.greenrobot.eventbus.ThreadMode
import po.ResultCallback
import qo.CallObserver
import qo.CallStateObserver
import qo.CallViewModel
import qo.CallViewModelObserver
import qo.DelayedRunnable
import qo.DialogCallback
import qo.HintAdapter
import qo.RtcEventHandler
import wo.AgoraManager
import wo.CallTopicEvent
import wo.LoopAudioEvent
import wo.MatchingExtensionEvent
import wo.MatchingResultEvent
import wo.MatchingWakeEvent
import wo.PeerSignalEvent
import wo.PermissionHelper
import wo.PreferenceStore
import wo.ProfileCache
import wo.RtmChannels
import wo.RtmSender
import xn.SpacingItemDecoration

/**
 * The view model is created once through a synchronized lazy, and its observers are bound in
 * initializeVoiceCall. Most handlers compare getUserIndex() with index fields in incoming payloads
 * to tell whether a message is about this user.
 */
class AgoraCallActivity :
    BaseMoreActivity<ActivityAgoraCallBinding, CallViewModel>(R.layout.activity_agora_call) {
    companion object {
        const val INITIAL_STATE = 0

        // 현재 활성 세션의 RTC 이벤트인지 확인
        @JvmStatic
        fun isCurrentSession(
            activity: AgoraCallActivity,
            handler: IRtcEngineEventHandler?,
            channelName: String?,
        ): Boolean {
            // The activity must be alive, and the handler must be this activity's own handler
            // instance (compared by reference), so events from a replaced or stale handler are
            // rejected.
            if (!activity.isFinishing && !activity.isDestroyed && activity.rtcEventHandler === handler) {
                // The engine must be owned by this screen and the channel must match the view
                // model's current one. A null channel passes only when this side is not the
                // matched owner. For example, a null channel with isMatchedOwner() true returns
                // false.
                if (AgoraManager.owner === activity.ownerToken &&
                    channelName == activity.viewModel.currentChannelName() &&
                    (channelName != null || !activity.viewModel.isMatchedOwner())
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * A null intent is ignored. Otherwise the intent is started from the given context after a
         * log line.
         */
        @JvmStatic
        fun startActivityLogged(
            context: Context,
            intent: Intent?,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallViewModelInit(this, 18))

    override val viewModel: CallViewModel
        get() = viewModelLazy.value as CallViewModel

    /**
     * Holds the pending fade-out so that a newer overlay can cancel it before it hides the new
     * text.
     */
    var fadeJob: Job? = null

    /**
     * onDestroy removes delayedRunnable from this handler so it cannot run after the screen is
     * gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutMillis = 2000L

    private val userIndexLazy = lazy(ValueSupplier(14))

    /**
     * The lazily supplied value is read as a Number and narrowed to Int on every call.
     */
    fun getUserIndex(): Int = (userIndexLazy.value as Number).toInt()

    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 28))

    val overlayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(16))

    /**
     * An identity-only object. It is compared with === against AgoraManager.owner, so two
     * instances of this screen can never match each other's token.
     */
    val ownerToken = Any()

    /**
     * Passed to AgoraManager.initialize and unregistered in onDestroy. isCurrentSession checks
     * this exact instance.
     */
    var rtcEventHandler = RtcEventHandler(this, null)
    /**
     * Stays -1 until updateAudioOutputDescription reports a route.
     */
    var audioOutputRoute = -1
    var hintTexts: List<String>? = null
    var isInPip = false
    var shouldEnterPipOnLeave = false
    /**
     * Set by a VOICE_CALL_READY message and read by startCallIfReady.
     */
    var rtmReady = false
    var isForeground = false
    var isCallPending = false
    /**
     * Becomes true once the matched owner publishes its microphone, which stops startCallIfReady
     * from publishing again.
     */
    var channelJoined = false
    var pendingText: String? = null
    var pendingIndex = 0
    var rtmJob: Job? = null
    val delayedRunnable = DelayedRunnable(this, 0)

    /**
     * Tears down the call first, then marks the view model as having no session.
     */
    override fun resetState() {
        cleanupCall()
        viewModel.setCallSession(false)
    }

    fun exitCall() {
        // A missing step is treated as BEFORE_MATCH, so the screen simply closes.
        val callStep = viewModel.callStep.value ?: CallStep.BEFORE_MATCH

        when (callStep) {
            CallStep.BEFORE_MATCH -> {
                finish()
            }

            CallStep.VOICE_CALL -> {
                // A missing status counts as END. Only a call that is actually CALLING asks for
                // confirmation; any other status closes the screen at once.
                val state = viewModel.callStatus.value ?: CallStatus.END
                if (state == CallStatus.CALLING) {
                    LoopAudioEvent.endEvent(
                        supportFragmentManager,
                        getString(R.string.shall_we_end_the_call),
                        null,
                        getString(R.string.end),
                        getString(R.string.cancel),
                        null,
                        DialogCallback(this, 4),
                        null,
                    )
                } else {
                    finish()
                }
            }

            else -> {
                // Past the pre-match step, the matched owner skips through the view model. The
                // other side tells the peer directly over RTM and then closes.
                if (viewModel.isMatchedOwner()) {
                    viewModel.skipById("skip", DialogCallback(this, 9))
                } else {
                    val friendIdx = viewModel.targetUserInfo.value?.index ?: 0
                    val type = RTMCallType.VOICE_CALL_SKIP.type
                    val cachedJson = PreferenceStore.getString("USER_MEMBER_INFO", "")
                    // 캐시된 내 정보가 없으면 저장된 JSON 에서 복원
                    val myProfile: Profile? =
                        if (ProfileCache.profile == null && !cachedJson.isNullOrEmpty()) {
                            // Malformed cached JSON yields null, so myIdx falls back to 0 instead
                            // of the exit failing.
                            try {
                                Gson().fromJson(cachedJson, Profile::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                        } else {
                            ProfileCache.profile
                        }
                    val myIdx = myProfile?.index ?: 0
                    // The payload carries the skip type, the peer index and this user's index. It
                    // is addressed to the peer's index as a string, which is 0 when no target is
                    // known.
                    val json = Gson().toJson(CallExtendRTM(type, friendIdx, myIdx = myIdx))
                    RtmSender.send(friendIdx.toString(), json, ResultCallback(2))
                    viewModel.setCallSession(false)
                    finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingExtension(event: MatchingExtensionEvent) {
        viewModel.applyMatchingExtension(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingResult(event: MatchingResultEvent) {
        handleRtmMessage(event.callExtendRtm, event.isSocketIO)
    }

    /**
     * resolvePeerSignal returns the sender or null. The event is rebuilt as a "voice_call_<event>"
     * message flagged as the socket path. Ready, start and skip messages built this way therefore
     * pass the routing check in handleRtmMessage only when this side is the matched owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebSocketPeerSignal(event: PeerSignalEvent) {
        viewModel.resolvePeerSignal(event, false)?.let { sender ->
            handleRtmMessage(
                CallExtendRTM(
                    "voice_call_${event.event}",
                    myIdx = sender,
                ),
                true,
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebSocketCallTopic(event: CallTopicEvent) {
        val vm = viewModel
        val incoming = event.topic
        val session = vm.currentSession()
        // 같은 방의 진행 중 통화에서 더 최신 순번의 토픽만 반영
        val topic =
            if (session == null ||
                !session.hasLocalWon ||
                session.isReleased ||
                session.roomId != event.roomId ||
                session.isTerminated ||
                vm.callStatus.value != CallStatus.CALLING ||
                incoming.sequence <= session.topicSequence
            ) {
                null
            } else {
                // Worked example: with a stored sequence of 4, an incoming 5 is accepted and
                // stored. A repeat of 5 is then dropped because 5 <= 5.
                session.topicSequence = incoming.sequence
                incoming
            }
        if (topic != null) {
            // A topic with no known text is dropped without showing the overlay.
            val displayText = AgoraManager.findTopicText(topic.category, topic.topic) ?: return
            viewModel.displayText.value = displayText
            showFadeOverlay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEBRTMReceived(event: EBRTMReceived) {
        // Parse failures are swallowed by runCatching. Only payloads the view model accepts for
        // the non-socket path reach handleRtmMessage.
        runCatching { Gson().fromJson(event.textJson, CallExtendRTM::class.java) }
            .getOrNull()
            ?.takeIf { viewModel.isValidRtmPayload(event, it, false) }
            ?.let { handleRtmMessage(it, false) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchingWake(event: MatchingWakeEvent) {
        val listener = event.listener
        val isSocket = event.isSocket
        // Cases: a non-socket wake stops the fallback timer. A wake with no listener restarts the
        // RTM timer and resets the extension. The server extension is applied for socket wakes and
        // for non-socket wakes without a listener; a non-socket wake with a listener stops before
        // that.
        if (!isSocket) {
            viewModel.stopFallbackTimer(event)
        }
        if (listener == null) {
            viewModel.stopRtmTimer()
            viewModel.startRtmTimer()
            viewModel.applyMatchingExtension(null)
        }
        if (!isSocket && listener != null) {
            return
        }
        viewModel.applyServerExtendedMs(event)
    }

    fun handleRtmMessage(
        callExtendRtm: CallExtendRTM,
        isSocketIO: Boolean,
    ) {
        AppLogger.d("AgoraCall onEventEBRTMReceived callExtendRtm.type = ${callExtendRtm.type}")
        // A missing status is treated as IDLE, which only affects the skip branch below.
        val callStatus = viewModel.callStatus.value ?: CallStatus.IDLE
        // 통화 신호는 현재 채널의 경로와 일치할 때만 처리
        if (callExtendRtm.type in listOf("voice_call_ready", "voice_call_start", "voice_call_skip") &&
            !(isSocketIO == viewModel.isMatchedOwner() && viewModel.hasRequestedSendBird())
        ) {
            return
        }
        when (RTMCallType.getType(callExtendRtm.type)) {
            RTMCallType.CALL_TOKEN_REFRESH -> {
                val session = viewModel.callSession
                // Refreshes are ignored once the session has ended, and a payload without a token
                // keeps the current one.
                if (session != null && session.isEnded) return
                val newToken = callExtendRtm.token
                if (newToken.isNullOrEmpty()) {
                    AppLogger.w("CALL_TOKEN_REFRESH payload에 token 누락 — 기존 토큰 유지")
                    return
                }
                val currentInfo = viewModel.callInfo.value ?: return
                // The payload's channel, the stored call info's channel and the engine's channel
                // must all agree before the token is touched.
                if (callExtendRtm.channelName != currentInfo.channelName) {
                    return
                }
                if (AgoraManager.channelName != currentInfo.channelName) {
                    return
                }
                val engine = AgoraManager.rtcEngine ?: return
                // Renewal is attempted only while the engine is connected or reconnecting.
                val isConnectionAlive = engine.connectionState in
                    listOf(
                        Constants.CONNECTION_STATE_CONNECTED,
                        Constants.CONNECTION_STATE_RECONNECTING,
                    )
                if (!isConnectionAlive) return
                val renewErr = engine.renewToken(newToken)
                // A non-zero result from renewToken leaves the stored call info unchanged.
                if (renewErr != 0) {
                    return
                }
                // tokenType is read as minutes. For example, "3" sets the elapsed seconds to 180.
                val minutes = callExtendRtm.tokenType?.toInt()
                if (minutes != null) {
                    viewModel.setElapsedSeconds(minutes * 60)
                }
                // The same info object gets the new token and is pushed back so that observers see
                // the update.
                currentInfo.token = newToken
                viewModel.updateCallInfo(currentInfo)
            }

            RTMCallType.CALL_MATCH_SUCCESS -> {

                // A missing step counts as FIND_MATCH. A match that arrives in any other step is
                // only logged.
                val currentStep = (viewModel.callStep.value ?: CallStep.FIND_MATCH)
                if (CallStep.FIND_MATCH == currentStep) {
                    val idx = callExtendRtm.member
                    val channelName = callExtendRtm.channelName
                    val token = callExtendRtm.token
                    val expiresAt = callExtendRtm.expiresAt
                    // All four fields are required; a partial payload is dropped and logged.
                    if (idx == null || channelName.isNullOrEmpty() || token.isNullOrEmpty() || expiresAt == null) {
                        AppLogger.w(
                            "CALL_MATCH_SUCCESS payload 결측 — drop (member=$idx, channel=$channelName, " +
                                "hasToken=${!token.isNullOrEmpty()}, expiresAt=$expiresAt)",
                        )
                        return
                    }

                    // This side is the owner when the payload's member equals its own index.
                    val isOwner = idx == getUserIndex()
                    // If the view model refuses to open the session from this match, nothing else
                    // changes.
                    if (!viewModel.beginCallSessionFromMatch(callExtendRtm, channelName, false, isOwner, isSocketIO)) {
                        return
                    }
                    val vm = viewModel
                    // The backup job is cancelled and cleared once a match has been accepted.
                    vm.matchBackupJob?.cancel()
                    vm.matchBackupJob = null

                    val userIdx = callExtendRtm.userIdx
                    AppLogger.d("onEventCallMatch idx = $idx channelName = $channelName userIdx= $userIdx expiresAt = $expiresAt")

                    CallAnalytics.logMatch(viewModel, callExtendRtm.userIdx)
                    viewModel.setCallStep(CallStep.MATCH)
                    viewModel.updateCallInfo(
                        CallInfo(
                            idx,
                            channelName,
                            token,
                            callExtendRtm.userIdx,
                            expiresAt,
                        ),
                    )
                    val myIdx = getUserIndex()
                    val delayIdx = callExtendRtm.delay_idx
                    // Example: if delay_idx is 12 and my index is 12, the countdown is 4. If
                    // delay_idx is null or belongs to someone else, it is 3.
                    val countDown = if (delayIdx == null || myIdx != delayIdx) 3 else 4
                    viewModel.updateCountDown(countDown)
                    // 매칭 사운드 재생 & 진동
                    playVoiceNotice(R.raw.match_alert)
                    vibratePhone()

                    val userId = callExtendRtm.userIdx
                    val channelNameStr = callExtendRtm.channelName
                    val uid = getUserIndex()
                    AppLogger.d("onUserJoined userId = $userId channelName = $channelNameStr uid(내 번호) = $uid")
                    // Subscribes to the call's RTM channel only if it is not already subscribed,
                    // passing the peer's index.
                    if (!RtmChannels.isSubscribed(viewModel.rtmChannel)) {
                        RtmChannels.subscribe(viewModel.rtmChannel, ResultCallback(5), userId.toString())
                    }
                } else {
                    AppLogger.d("CALL_MATCH_SUCCESS Not FIND_MATCH callstep = $currentStep")
                }
            }

            RTMCallType.VOICE_CALL_READY -> {
                // Readiness from the peer is recorded even when the screen is in the background,
                // and startCallIfReady applies it later.
                rtmReady = true
                startCallIfReady()
            }

            RTMCallType.VOICE_CALL_START -> {
                val idx = callExtendRtm.member
                // A start signal from anyone but this user, including one with no member, marks
                // the peer as joined.
                if (idx == null || idx != getUserIndex()) {
                    viewModel.isTextJoin.value = true
                    AppLogger.d("rtmEventHandler voice_call_start")
                }
            }

            RTMCallType.VOICE_CALL_SKIP -> {
                val idx = callExtendRtm.member
                // A skip naming this user is ignored. A peer's skip on the socket path always
                // counts; on the RTM path it counts only when no call is in progress.
                val checkIsMyIdx = idx != null && idx == getUserIndex()

                if (!checkIsMyIdx && (isSocketIO || CallStatus.CALLING != callStatus)) {
                    viewModel.setCallSkipStatus(true)
                }
            }

            RTMCallType.VOICE_CALL_TOPIC -> {
                val session = viewModel.callSession
                // Topics over RTM apply only when the local side has not won. onWebSocketCallTopic
                // requires a win, so the two topic paths never overlap.
                if (session != null && session.hasLocalWon) return
                // 카테고리/토픽 중 하나라도 없으면 무시
                val category = callExtendRtm.category_idx ?: return
                val topic = callExtendRtm.topic_idx ?: return
                val displayText = AgoraManager.getTopicText(category, topic)
                viewModel.displayText.value = displayText
                showFadeOverlay()
            }

            else -> AppLogger.d("voicecall rtm callExtendRtm.type = ${callExtendRtm.type}")
        }
    }

    fun showFadeOverlay() {
        // Cancelling first keeps an earlier pending fade-out from hiding this text early. The
        // timing is a 300 ms fade-in, a 2000 ms hold, then a 300 ms fade-out before the view is
        // set to GONE.
        fadeJob?.cancel()

        binding.tvFadeText.visibility = View.VISIBLE
        binding.tvFadeText.alpha = 0f
        binding.tvFadeText
            .animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        fadeJob =
            lifecycleScope.launch {
                delay(2000)
                binding.tvFadeText
                    .animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        binding.tvFadeText.visibility = View.GONE
                    }.start()
            }
    }

    fun cleanupCall() {
        // Timers and jobs are cancelled before the channel is left, so none of them fire against a
        // torn-down call.
        rtmJob?.cancel()
        val vm = viewModel
        vm.callJob?.cancel()
        vm.callJob = null
        vm.callTimer?.cancel()
        vm.callTimer = null
        // 이 화면이 엔진을 점유하고 있을 때만 채널에서 나감
        if (AgoraManager.owner === ownerToken) {
            AgoraManager.owner = null
            AgoraManager.ownerData = null
            AgoraManager.joined = false
            AgoraManager.token = null
            AgoraManager.channelName = null
            AgoraManager.rtcEngine?.stopPreview()
            AgoraManager.rtcEngine?.leaveChannel()
        }
        // The status is set to END even when this screen did not own the engine. The room is then
        // left with the peer's index, or 0 if there is none.
        viewModel.setCallStatus(CallStatus.END)
        val idxNumber = viewModel.callInfo.value?.userIdx ?: 0
        viewModel.leaveRoom(idxNumber.toString(), ResultCallback(4))
    }

    override fun onBackPressed() {
        // Routing back through exitCall makes an active call ask for confirmation instead of
        // closing.
        exitCall()
    }

    override fun onDestroy() {
        rtmJob?.cancel()
        // This repeats cleanupCall's owner release, so a screen destroyed without cleanup still
        // frees the engine if it holds it.
        if (AgoraManager.owner === ownerToken) {
            AgoraManager.owner = null
            AgoraManager.ownerData = null
            AgoraManager.joined = false
            AgoraManager.token = null
            AgoraManager.channelName = null
            AgoraManager.rtcEngine?.stopPreview()
            AgoraManager.rtcEngine?.leaveChannel()
        }
        PreferenceStore.putBoolean("PREF_IS_VOICE", false)
        // The subscriber registered in initializeVoiceCall is removed here, so no events reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this)

        viewModel.setCallSession(false)
        mainHandler.removeCallbacks(delayedRunnable)

        // The RTC handler is unregistered before super.onDestroy.
        AgoraManager.unregisterEventHandler(rtcEventHandler)
        super.onDestroy()
    }

    override fun initializeVoiceCall() {
        super.initializeVoiceCall()
        PreferenceStore.putBoolean("PREF_IS_VOICE", true)
        // The screen is registered for events before engine setup. If setup fails, finish leads to
        // onDestroy, which unregisters it again.
        EventBus.getDefault().register(this)
        PreferenceStore.putString("PREF_CALL_TYPE", "VOICE")
        val vm = viewModel
        AppLogger.d("initializeAgoraVoiceSDK")
        val initialized = AgoraManager.initialize(this, false, rtcEventHandler)
        // A failed engine initialization shows a network toast and closes the screen without
        // binding any observers.
        if (!initialized) {
            showToast(getString(R.string.weak_signal_network_msg))
        }
        if (!initialized) {
            finish()
            return
        }
        // The view model gets the same token the engine ownership checks use.
        vm.owner = ownerToken
        vm.setCallSession(false)
        binding.ivVoice.setOnClickListener(CallClickListener(10, this, vm))
        vm.tvGuideTxt.value = getString(R.string.voice_call)
        vm.callType.value = CallType.VOICE
        val hintRecyclerView = binding.rvFindFriendsHint

        val hintAnimator =
            DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
        hintRecyclerView.itemAnimator = hintAnimator

        // 8 dp of spacing converted to pixels for the hint list decoration.
        val spacingPx = hintRecyclerView.context.pixelFromDP(8)
        hintRecyclerView.addItemDecoration(SpacingItemDecoration(spacingPx, 0))

        val hintAdapter =
            HintAdapter().apply {
                // Stable ids are set before the adapter is attached, because they cannot be
                // changed once observers are registered.
                setHasStableIds(true)
            }
        hintRecyclerView.adapter = hintAdapter

        hintTexts =
            listOf(
                getString(R.string.looking_for_friend),
                getString(R.string.no_friend_info),
            )
        // With a null call and a false flag, this only checks for the microphone permission and
        // requests it if missing.
        startVoiceCalling(null, false)

        // Both calls run in order in one main-thread coroutine, so Agora events are observed
        // before matching is requested.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.observeAgoraEvents(this@AgoraCallActivity)
            viewModel.requestMatching()
        }

        // Every observer below is bound to this screen's lifecycle owner.
        val owner = getLifecycleOwner()
        AgoraManager.observe(vm.matchState, owner, CallObserver(this, vm, 2))
        AgoraManager.observe(vm.matchEvent, owner, CallObserver(this, vm, 4))
        AgoraManager.observe(vm.loading, owner, CallStateObserver(this, 6))
        AgoraManager.observe(vm.toastMessage, owner, CallStateObserver(this, 7))
        AgoraManager.observe(vm.errorMessage, owner, CallStateObserver(this, 8))
        AgoraManager.observe(vm.finishEvent, owner, CallStateObserver(this, 9))
        AgoraManager.observe(vm.myProfile, owner, CallObserver(vm, this, 5))
        AgoraManager.observe(vm.targetUserInfo, owner, CallObserver(this, vm, 6))
        AgoraManager.observe(vm.rtmTimerText, owner, CallStateObserver(this, 10))
        AgoraManager.observe(vm.rtmTimerVisible, owner, CallStateObserver(this, 11))
        AgoraManager.observe(vm.fallbackTimerText, owner, CallObserver(this, vm, 10))
        AgoraManager.observe(vm.fallbackTimerVisible, owner, CallObserver(this, vm, 11))
        AgoraManager.observe(vm.fallbackClickable, owner, CallObserver(this, vm, 12))
        AgoraManager.observe(vm.countdownSeconds, owner, CallObserver(this, vm, 0))
        AgoraManager.observe(vm.outgoingTimeout, owner, CallStateObserver(this, 0))
        AgoraManager.observe(vm.remainingTime, owner, CallViewModelObserver(vm, 0))
        AgoraManager.observe(vm.fallbackRequested, owner, CallObserver(this, vm, 1))
        AgoraManager.observe(vm.tokenError, owner, EventObserver(27))
        AgoraManager.observe(vm.tokenSent, owner, EventObserver(28))
        AgoraManager.observe(vm.weakNetwork, owner, CallStateObserver(this, 1))
        AgoraManager.observe(vm.callInfo, owner, CallStateObserver(this, 2))
        AgoraManager.observe(vm.connectionLost, owner, CallObserver(this, vm, 3))
        AgoraManager.observe(vm.channelJoinedEvent, owner, CallStateObserver(this, 3))
        AgoraManager.observe(vm.rtmSendRequest, owner, CallStateObserver(this, 4))
        AgoraManager.observe(vm.socketEmit, owner, CallStateObserver(this, 5))
    }

    fun startVoiceCalling(
        callinfo: CallInfo?,
        isAppFillsTransferFromIntoRTC: Boolean,
    ) {
        // When the permission is granted and the flag is set, the status becomes STANDBY and the
        // call starts only if call info was given. When the permission is missing, it is requested
        // with the same arguments.
        if (PermissionHelper.hasPermission(this, android.Manifest.permission.RECORD_AUDIO)) {
            if (isAppFillsTransferFromIntoRTC) {
                AppLogger.d("startVoiceCalling")
                viewModel.setCallStatus(CallStatus.STANDBY)
                callinfo?.let { viewModel.startCall(it) }
            }
        } else {
            PermissionHelper.requestPermission(r0(isAppFillsTransferFromIntoRTC, this, callinfo, 4))
        }
    }

    fun updateAudioOutputDescription(route: Int) {
        audioOutputRoute = route
        // Only routes 3 and 4 show the icon as inactive. For example, route 5 leaves it active and
        // is described as bluetooth.
        binding.ivVoice.isActivated = !(route == 3 || route == 4)

        // Unlisted routes, such as 7, fall back to the generic device description.
        val resId =
            when (route) {
                0 -> R.string.call_audio_headphones
                1 -> R.string.call_audio_earpiece
                2 -> R.string.call_audio_headphones
                3, 4 -> R.string.call_audio_speaker
                5 -> R.string.call_audio_bluetooth
                8 -> R.string.call_audio_headphones
                10 -> R.string.call_audio_bluetooth
                else -> R.string.call_audio_device
            }
        binding.ivVoice.contentDescription = getString(R.string.call_audio_current_output, getString(resId))
    }

    fun enterPipMode() {
        AppLogger.d("tester updatePictureInPictureParams")
        // A 9:16 portrait ratio with an empty source rect hint.
        val rationalTmp = Rational(9, 16)

        val sourceRectHint = Rect()
        val paramsBuilder =
            PictureInPictureParams.Builder()
                .setAspectRatio(rationalTmp)
                .setSourceRectHint(sourceRectHint)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            eo_2.l(eo_2.b(paramsBuilder))
        }
        val params = paramsBuilder.build()
        // The same params are stored on the activity and then used to enter picture-in-picture.
        setPictureInPictureParams(params)
        enterPictureInPictureMode(params)
    }

    fun relaunchFullscreen() {
        isInPip = false
        val intent = Intent(this, AgoraCallActivity::class.java)
        // REORDER_TO_FRONT brings the running instance forward instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivityLogged(this, intent)

        binding.viewAppBarContainer.show()
        binding.clMain.show()
        binding.clPip.gone()
    }

    override fun onResume() {
        super.onResume()
        // The timers restart on every resume, not only the first one.
        viewModel.startRtmTimer()
        viewModel.applyMatchingExtension(null)
        viewModel.startFallbackTimer()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPip = isInPictureInPictureMode
        // Leaving picture-in-picture clears the auto-enter flag. If the lifecycle is only CREATED,
        // just the layout is restored; otherwise the screen is brought back to the front as well.
        if (!isInPictureInPictureMode) {
            shouldEnterPipOnLeave = false
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                binding.viewAppBarContainer.show()
                binding.clMain.show()
                binding.clPip.gone()
            } else {
                relaunchFullscreen()
            }
        } else {
            binding.viewAppBarContainer.gone()
            binding.clMain.gone()
            binding.clPip.show()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The screen enters picture-in-picture on leave only when shouldEnterPipOnLeave is set.
        if (shouldEnterPipOnLeave) {
            enterPipMode()
        }
    }

    fun startCallIfReady() {
        // Both the foreground flag and the peer's readiness are required, whichever arrives last.
        if (!isForeground || !rtmReady) return
        if (viewModel.isMatchedOwner()) {
            // The owner proceeds only with a pending call and a prior request, and never twice
            // once the channel is marked joined.
            if (!isCallPending || !viewModel.hasRequestedSendBird() || channelJoined) return
            // 방장 측은 마이크 송출을 켠 뒤 통화 시작
            val engine = AgoraManager.rtcEngine
            val result: Int? =
                engine?.updateChannelMediaOptions(
                    ChannelMediaOptions().apply {
                        publishMicrophoneTrack = true
                    },
                )
            // A null result, meaning no engine, counts as failure just like a non-zero code.
            // Either one tears down the call and shows a toast.
            if (result == null || result != 0) {
                cleanupCall()
                showToast(getString(R.string.failure_network_message))
                return
            }
            channelJoined = true
        }
        viewModel.tvGuideTxt.value = viewModel.targetUserInfo.value?.nickname.orEmpty()
        viewModel.setCallStep(CallStep.VOICE_CALL)
        viewModel.setCallStatus(CallStatus.CALLING)
        // Ground rotation starts only on the side that won the session.
        if (viewModel.callSession?.hasLocalWon == true) {
            viewModel.startGroundRotation()
        }
        // The countdown is 180 seconds. The outgoing timer is cleared and searching is turned off
        // so the pre-call UI stops.
        viewModel.startCountdown(180)
        viewModel.startCallDurationTimer()
        val vm = viewModel
        vm.outgoingTimer?.cancel()
        vm.outgoingTimer = null
        vm.isSearching.value = false
    }

    fun showErrorAndExit(
        @StringRes msg: Int,
    ) {
        // Picture-in-picture is left first so the full layout is restored before cleanup. The
        // screen itself stays open after the toast.
        if (isInPip) {
            relaunchFullscreen()
        }
        dismissDialogs()
        cleanupCall()
        viewModel.setCallSession(false)
        showToast(getString(msg))
    }

    fun dismissDialogs() {
        // Walks the fragment manager's current fragments and acts only on DialogFragment
        // instances.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.f()
            }
        }
    }
}
