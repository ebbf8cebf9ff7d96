/*
 * Runs the screen for one live voice loop. It reads the launch intent, builds one grid from three
 * participant adapters, starts or joins the loop through LoopDetailViewModel, creates the shared
 * AgoraManager voice engine and subscribes to EventBus. Realtime messages arrive as EBRTMReceived
 * (parsed with Gson) or as LoopContentEvent and pass through the acceptance rules in
 * onRtmEventReceived. Accepted messages are either replayed or queued through the view model, or
 * they edit the speaker, request and listener lists directly. Shared flags such as callEnded,
 * leaving, inPictureInPicture, pendingEndedLoop and pendingSpeakerRequestIdx decide whether
 * handlers act or return early, and endCall sets callEnded before any teardown. Lifecycle
 * callbacks resync the loop on resume, save resume data on pause, swap layouts for
 * picture-in-picture and release the engine on destroy, posting a leave request when needed.
 */
package kr.co.dalrino.buddy.ui.main.loop

import actions.AcknowledgeAction

import alerts.LoopEndedAction

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import callbacks.LoopLeaveResultHandler

import calls.StartCallSuccessHandler

import com.google.android.gms.internal.ads.eo_2
import com.google.gson.Gson
import com.safedk.android.utils.Logger

import common.AgoraManager
import common.CallGuard
import common.DialogHelper
import common.LifecycleWatcher
import common.LoopContentEvent
import common.LoopMediaEvent
import common.LoopMetadataEvent
import common.LoopSessionState
import common.LoopSpeakerEvent
import common.LoopTransportEvent
import common.PreferenceStore
import common.SocketManager

import databinding.ActivityLoopDetailBinding

import dialog.PermissionUtils

import functions.ActivityFunction
import functions.StatelessObserver

import gl.f

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.service.CallApiService
import kr.co.dalrino.buddy.extensions.deleteItem
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isNull
import kr.co.dalrino.buddy.extensions.playVoiceNotice
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.models.CallExtendRTM
import kr.co.dalrino.buddy.models.CallInfo
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.eventbus.EBLoopChange
import kr.co.dalrino.buddy.models.eventbus.EBLoopDelete
import kr.co.dalrino.buddy.models.eventbus.EBLoopPipDetail
import kr.co.dalrino.buddy.models.eventbus.EBRTMReceived
import kr.co.dalrino.buddy.models.responses.call.LoopSpeakerRequestsSnapshot
import kr.co.dalrino.buddy.models.responses.call.Participant
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity

import logging.AppLogger

import loop.AuthoritativeLoopEndedEvent
import loop.DelayedAction
import loop.EndCallCallback
import loop.HostStartAction
import loop.LeaveDialogAction
import loop.LoopClickListener
import loop.LoopDependencyProvider
import loop.LoopDetailCallback
import loop.LoopDetailSpanLookup
import loop.LoopDetailViewModel
import loop.LoopFinishTask
import loop.LoopFragmentCallbacks
import loop.LoopObserver
import loop.LoopRtcHandler
import loop.LoopSpeakerAdapter
import loop.LoopStateObserver
import loop.LoopUiRunnable
import loop.LoopViewModelObserver
import loop.LoopViewTypeHolder
import loop.PendingLoopEnd
import loop.QueuedRtmAction
import loop.RtmReplayAction
import loop.RunnableLoopAction
import loop.SpeakerRequestRefreshAction
import loop.StartCallErrorHandler

import network.runRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import predicates.ParticipantMatcher

import rx.RxConsumer

import tasks.ScheduledTask

class LoopDetailActivity : BaseMoreActivity<ActivityLoopDetailBinding, LoopDetailViewModel>(R.layout.activity_loop_detail) {

    /**
     * DEFAULT_FLAG is 0, so each DEFAULT_FLAG == 1 initializer yields false. This flag mirrors
     * onPictureInPictureModeChanged, and while it is set isInteractive and showEndedDialogIfNeeded
     * refuse to show dialogs.
     */
    var inPictureInPicture: Boolean = DEFAULT_FLAG == 1
    /**
     * onUserLeaveHint enters picture-in-picture only while this is true; returning from
     * picture-in-picture sets it back to false.
     */
    var pipOnLeaveEnabled: Boolean = DEFAULT_FLAG == 1
    /**
     * Cancelled by endCall so no call work keeps running after the call is torn down.
     */
    var endCallJob: Job? = null
    /**
     * Set in onStop and consumed once by the next onResume, which then resyncs participants
     * subject to the 3000 ms throttle.
     */
    var resumedFromBackground: Boolean = DEFAULT_FLAG == 1
    /**
     * Marks a deliberate exit from finishLoop, restartFlow or onEventLoopPipDetail. onDestroy
     * skips its own leave request while this is true, and isInteractive returns false.
     */
    var leaving: Boolean = DEFAULT_FLAG == 1
    /**
     * onDestroy posts a leave request only when this is true, together with the other leave
     * conditions there.
     */
    var wasJoined: Boolean = DEFAULT_FLAG == 1
    /**
     * Set by endCall. Once true, finishLoop, onRtmEventReceived, the wake handlers and
     * onSpeakerStatusClick return without acting, and onResume only retries the ended dialog.
     */
    var callEnded: Boolean = DEFAULT_FLAG == 1
    /**
     * Time of the last participant sync. It starts at 0, so the first throttled check always
     * passes, and later syncs need more than 3000 ms since this value.
     */
    var lastSyncMillis: Long = DEFAULT_FLAG.toLong()

    /**
     * Both lazies use SYNCHRONIZED mode, so each provider runs at most once even across threads.
     * Selector 1 is read as the view model and selector 0 as CallApiService at their use sites.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoopDependencyProvider(this, 1))
    val callApiServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoopDependencyProvider(this, 0))
    /**
     * Read only through myUserIdx, which casts the lazy value to Number.
     */
    val myUserIdxLazy = lazy(ActivityFunction(7))

    /**
     * Once true, host cancel and approve messages that target this user trigger a participant
     * resync instead of local list edits. loop_speaker_changed metadata also sets it.
     */
    var speakerAcknowledged: Boolean = DEFAULT_FLAG == 1
    /**
     * Identity token compared with AgoraManager.currentOwner using ===. endCall and
     * onPendingLoopAcknowledged touch the shared engine only while the two are the same object.
     */
    var agoraOwner: Any? = null
    /**
     * The speaker invitation dialog currently shown. It is dismissed when entering
     * picture-in-picture or when the pending request no longer matches the snapshot.
     */
    var invitationDialog: PermissionUtils? = null
    /**
     * Request idx behind the open invitation dialog. -1 means the invitation came from an RTM
     * message with no matching request, and null means no invitation is pending. While non-null,
     * syncPendingInvite shows no second dialog.
     */
    var pendingSpeakerRequestIdx: Int? = null
    /**
     * Snapshot captured when a loop_host_invite_speaker message arrives. syncPendingInvite falls
     * back to it when the current snapshot holds no owner-created request, and onDestroy clears
     * it.
     */
    var pendingInviteSnapshot: LoopSpeakerRequestsSnapshot? = null
    /**
     * Holds at most one loop end awaiting its dialog. handleSnapshotRequest ignores further ends
     * while it is set, and showEndedDialogIfNeeded consumes it.
     */
    var pendingEndedLoop: PendingLoopEnd? = null
    /**
     * Timestamp of the RTM invitation, used as the dedupe key in invitedTimestamps when there is
     * no request idx.
     */
    var pendingInviteTimestamp: Long? = null
    /**
     * Loop index handed to the acknowledge dialog in onPendingLoopAcknowledged.
     */
    var pendingLoopIdx: Int = -1
    var rtcHandlerFlag: Boolean = DEFAULT_FLAG == 1
    var speakerRequestFlag: Boolean = DEFAULT_FLAG == 1
    /**
     * Invitations already shown, kept by timestamp here and by request id in invitedRequestIds.
     * They stop the same invitation from opening twice, and entering picture-in-picture removes
     * the current entry so it can be shown again afterwards.
     */
    val invitedTimestamps = mutableSetOf<Long>()
    val invitedRequestIds = mutableSetOf<Int>()
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    val fragmentCallbacks = LoopFragmentCallbacks(this)
    /**
     * Carries syncPendingInvite and the delayed ended-dialog action. restartFlow and onDestroy
     * drop every callback queued on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * delayedRunnable is posted 20000 ms after each onResume and is removed in onStop, endCall and
     * onDestroy. onResume also removes it before posting again, so at most one copy is pending.
     */
    val delayedHandler = Handler(Looper.getMainLooper())
    val delayedRunnable = ScheduledTask(this, 28)
    /**
     * Header row built once from an app-level string. It is the first entry in concatAdapter,
     * ahead of the three participant adapters.
     */
    val speakerHeader =
        LoopViewTypeHolder(
            BuddyApp.instance.getString(R.string.speaker),
            EnumApp.LoopViewType.SPEAKER
        )
    val requestSpeakerHeader =
        LoopViewTypeHolder(
            BuddyApp.instance.getString(R.string.apply_speaker),
            EnumApp.LoopViewType.REQUEST_SPEAKER
        )
    val listenerHeader =
        LoopViewTypeHolder(
            BuddyApp.instance.getString(R.string.listener),
            EnumApp.LoopViewType.LISTENER
        )

    /**
     * Set up in initView in this order: speaker header, speakers, speaker requests, listeners.
     */
    lateinit var concatAdapter: ConcatAdapter
    lateinit var speakerAdapter: LoopSpeakerAdapter
    lateinit var requestSpeakerAdapter: LoopSpeakerAdapter
    lateinit var listenerAdapter: LoopSpeakerAdapter
    /**
     * Attached in onResume and detached in onPause, so it is active only while the screen is in
     * the foreground.
     */
    val lifecycleHelper = LifecycleWatcher(LoopDetailCallback(this, 0))
    /**
     * Passed to AgoraManager.initialize and removed from the engine in onDestroy.
     */
    var rtcHandler: LoopRtcHandler = LoopRtcHandler(this, null)

    fun myUserIdx(): Int = (myUserIdxLazy.value as Number).toInt()

    /**
     * The lazy value is cast on every call; the lazy itself creates the view model only once.
     */
    override fun viewModel(): LoopDetailViewModel = viewModelLazy.value as LoopDetailViewModel

    /**
     * True only when the call is live, the user is not leaving, the activity is neither finishing
     * nor destroyed nor in picture-in-picture, the lifecycle check against RESUMED passes and the
     * fragment manager check returns false. syncPendingInvite requires this before opening the
     * invitation dialog.
     */
    fun isInteractive(): Boolean {
        return !callEnded && !leaving && !isFinishing && !isDestroyed &&
            !inPictureInPicture && lifecycle.b() >= Lifecycle.State.RESUMED &&
            !supportFragmentManager.R()
    }

    fun showLeaveDialog() {
        // A missing detail type counts as host, so the end-the-loop wording is the default.
        val isHost = (viewModel().detailType.d() ?: EnumApp.LoopDetailType.HOST) == EnumApp.LoopDetailType.HOST
        val stringRes = if (isHost) R.string.end_the_loop else R.string.leave_the_loop
        val btn1Res = if (isHost) R.string.end else R.string.go_out
        DialogHelper.showConfirmDialog(
            supportFragmentManager,
            getString(stringRes),
            null,
            getString(btn1Res),
            getString(R.string.cancel),
            null,
            LeaveDialogAction(0, this, isHost),
            null
        )
    }

    /**
     * Dismisses each DialogFragment currently held by the fragment manager so that no stale dialog
     * stays over an ending loop.
     */
    fun dismissDialogFragments() {
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) {
                it.f()
            }
        }
    }

    /**
     * Tears down the call in a fixed order: mark it ended, cancel the job, stop polling, drop the
     * delayed runnable, release the session, release the shared engine if this screen still owns
     * it, then ask the view model to leave the channel. A repeat call with false is skipped;
     * onDestroy passes true to force the teardown again.
     */
    fun endCall(updateAgoraStatus: Boolean) {
        if (callEnded && !updateAgoraStatus) {
            AppLogger.log("endCall skipped - already ended")
            return
        }
        callEnded = true
        endCallJob?.cancel(null)
        viewModel().stopPolling()
        delayedHandler.removeCallbacks(delayedRunnable)

        viewModel().releaseSession()
        val owner = agoraOwner
        if (owner != null && AgoraManager.currentOwner === owner) {
            // The force-media-volume engine parameter is switched off before the ownership fields
            // are cleared and the channel is left.
            AgoraManager.rtcEngine?.setParameters("{\"che.audio.force.use.media.volume\":false}")
            // Leave the voice channel only while this screen still owns the shared engine.
            val currentOwner = agoraOwner
            if (currentOwner != null && AgoraManager.currentOwner === currentOwner) {
                AgoraManager.eventObserver = null
                AgoraManager.currentOwner = null
                AgoraManager.joined = false
                AgoraManager.currentChannel = null
                AgoraManager.currentToken = null
                AgoraManager.rtcEngine?.stopPreview()
                AgoraManager.rtcEngine?.leaveChannel()
            }
        }
        // The token is dropped even when another screen owns the engine, so later ownership checks
        // from this screen fail.
        agoraOwner = null
        // The channel name comes from the first element of callInfo; with no call info an empty
        // name is passed to leaveChannel.
        val channelNameOrEmpty = viewModel().callInfo.d()?.first?.channelName ?: ""
        AppLogger.log("endCall channelName = $channelNameOrEmpty")
        viewModel().leaveChannel(channelNameOrEmpty, EndCallCallback(0))
    }

    /**
     * Builds parameters with a 9:16 aspect ratio and an empty source rect hint, applies them with
     * setPictureInPictureParams, then enters picture-in-picture with the same object right away.
     */
    fun updatePictureInPictureParams() {
        AppLogger.log("dana updatePictureInPictureParams")
        val rect = Rect()
        val rational = Rational(9, 16)
        val params = PictureInPictureParams.Builder()
            .setAspectRatio(rational)
            .setSourceRectHint(rect)
            .also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    eo_2.l(eo_2.b(it))
                }
            }
            .build()
        setPictureInPictureParams(params)
        enterPictureInPictureMode(params)
    }

    /**
     * Ends the loop once. When callEnded is already set it returns, and because endCall sets that
     * flag a second call is a no-op. With deleted=true it sets leaving, restores the layout if in
     * picture-in-picture, ends the call, dismisses dialogs and posts EBLoopDelete for a positive
     * loop index; with the defaults it posts EBLoopChange carrying a copy whose status is ENDED
     * instead. In both cases LoopFinishTask then runs in the view model scope on the main
     * dispatcher.
     */
    fun finishLoop(ended: Boolean = true, deleted: Boolean = false) {
        if (callEnded) {
            return
        }
        // leaving is set for a user exit (ended=false) or a deletion, which stops onDestroy from
        // posting a second leave request.
        if (!ended || deleted) {
            leaving = true
        }
        if (inPictureInPicture) {
            restoreLayout()
        }
        endCall(false)
        dismissDialogFragments()
        if (deleted) {
            val loopIdx = viewModel().loopIdx.d()?.takeIf { it > 0 }
            if (loopIdx != null) {
                EventBus.getDefault().post(EBLoopDelete(loopIdx))
            }
        } else if (ended) {
            val loop = viewModel().loop.d()
            if (loop != null) {
                EventBus.getDefault().post(EBLoopChange(loop.idx, loop.copy(status = "ENDED")))
            }
        }
        viewModel().viewModelScope.launch(Dispatchers.Main, block = LoopFinishTask(this, deleted, null))
    }

    /**
     * Order matters here: click listeners and the EventBus registration come first, then the
     * intent is read, adapters are wired, the loop is initialized, the engine is created and only
     * then are the view model streams observed.
     */
    override fun initView() {
        super.initView()
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        binding().btnLeave.setOnClickListener(LoopClickListener(this, 0))
        binding().btnPip.setOnClickListener(LoopClickListener(this, 1))
        EventBus.getDefault().register(this)
        lateinit var currentType: EnumApp.LoopDetailType
        // On API 33 and above the typed getParcelableExtra is used; older levels use the
        // deprecated form. A missing TYPE extra falls back to HOST either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            currentType =
                intent.getParcelableExtra("TYPE", EnumApp.LoopDetailType::class.java)
                    ?: EnumApp.LoopDetailType.HOST
        } else {
            @Suppress("DEPRECATION")
            currentType =
                (intent.getParcelableExtra("TYPE") as EnumApp.LoopDetailType?
                    ?: EnumApp.LoopDetailType.HOST)
        }
        // A missing or non-positive LOOP_INDEX shows the no-loop alert but does not return, so
        // setup continues with index 0.
        val currentLoopIdx = intent.getIntExtra("LOOP_INDEX", 0)
        if (currentLoopIdx <= 0) {
            DialogHelper.showAlert(
                this,
                supportFragmentManager,
                LoopDetailCallback(this, 1),
                getString(R.string.no_loop_start)
            )
        }

        // Marks a loop as active in preferences; onDestroy writes both loop flags back to false.
        PreferenceStore.putBoolean("PREF_IS_LOOP", true)
        if (EnumApp.LoopDetailType.HOST == currentType) {
            PreferenceStore.putBoolean("PREF_IS_LOOP_HOST", true)
            // The host sees the loop info once per loop index. For example, index 42 missing from
            // the saved set makes loopInfoVisible true, while index 42 present leaves it
            // unchanged.
            val loopInfoIdxs = PreferenceStore.getHashSet("PREF_LOOP_INFO_INDEXS") ?: hashSetOf<Int>()
            if (!loopInfoIdxs.contains(currentLoopIdx)) {
                viewModel().loopInfoVisible.i(true)
            }
        }
        // Missing extras become empty strings rather than nulls before they reach initLoop.
        val channelName = intent.getStringExtra("CHANNEL_NAME").orEmpty()
        val token = intent.getStringExtra("TOKEN").orEmpty()
        val title = intent.getStringExtra("LOOP_TITLE").orEmpty()

        // All three adapters share the view model and differ only in their view type.
        speakerAdapter = LoopSpeakerAdapter(viewModel(), EnumApp.LoopViewType.SPEAKER)
        requestSpeakerAdapter = LoopSpeakerAdapter(viewModel(), EnumApp.LoopViewType.REQUEST_SPEAKER)
        listenerAdapter = LoopSpeakerAdapter(viewModel(), EnumApp.LoopViewType.LISTENER)

        val recyclerView = binding().rvParticipants
        val itemAnimator = binding().rvParticipants.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.g = false
        }
        // Four-column grid; LoopDetailSpanLookup, given this activity, is attached below after the
        // adapter is set.
        val layoutManager = GridLayoutManager(4)

        concatAdapter = ConcatAdapter(speakerHeader, speakerAdapter, requestSpeakerAdapter, listenerAdapter)

        recyclerView.setAdapter(concatAdapter)
        recyclerView.setLayoutManager(layoutManager)

        layoutManager.g = LoopDetailSpanLookup(this)

        val loopViewModel = viewModel()
        // initLoop runs before the engine is created so the view model already holds the channel
        // name and token.
        loopViewModel.initLoop(currentType, title, currentLoopIdx, channelName, token)

        // If the engine cannot be created, the screen finishes before any observer is attached;
        // initializeAgoraVoiceSDK has already shown the weak-signal toast.
        if (!initializeAgoraVoiceSDK()) {
            finish()
            return
        }

        // A host starts the loop through startHostLoop; every other type joins by index and
        // switches to listener mode.
        when (currentType) {
            EnumApp.LoopDetailType.HOST -> {
                CallInfo(channelName = channelName, token = token)
                loopViewModel.startHostLoop(HostStartAction(currentLoopIdx, 0, loopViewModel))
            }
            else -> {
                viewModel().joinLoop(currentLoopIdx)
                viewModel().setListenerMode(true)
            }
        }
        // Every stream below is observed with lifecycleOwner(), so delivery follows this screen's
        // lifecycle.
        AgoraManager.observe(
            loopViewModel.isLoading,
            lifecycleOwner(),
            LoopObserver(this, 25)
        )
        AgoraManager.observe(
            loopViewModel.errorEvent,
            lifecycleOwner(),
            LoopObserver(this, 26)
        )
        AgoraManager.observe(
            loopViewModel.messageEvent,
            lifecycleOwner(),
            LoopObserver(this, 27)
        )
        AgoraManager.observe(
            loopViewModel.finishEvent,
            lifecycleOwner(),
            LoopObserver(this, 28)
        )
        // speakerActionEvent uses LoopStateObserver, unlike the LoopObserver used for most
        // neighbouring streams.
        AgoraManager.observe(
            loopViewModel.speakerActionEvent,
            lifecycleOwner(),
            LoopStateObserver(this, 1)
        )
        // sessionEvent and several later streams use LoopViewModelObserver, which also holds the
        // view model instance read above.
        AgoraManager.observe(
            loopViewModel.sessionEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                7
            )
        )
        AgoraManager.observe(
            viewModel().speakerCountText,
            lifecycleOwner(),
            LoopObserver(this, 0)
        )
        AgoraManager.observe(
            viewModel().requestCountText,
            lifecycleOwner(),
            LoopObserver(this, 1)
        )
        AgoraManager.observe(
            viewModel().listenerCountText,
            lifecycleOwner(),
            LoopObserver(this, 2)
        )

        // Here LoopViewModelObserver receives the view model first and the activity second, the
        // reverse of the other LoopViewModelObserver registrations.
        AgoraManager.observe(
            loopViewModel.apiErrorEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                loopViewModel,
                this,
                0
            )
        )
        AgoraManager.observe(
            loopViewModel.emojiEvent,
            lifecycleOwner(),
            LoopObserver(this, 3)
        )
        AgoraManager.observe(
            loopViewModel.titleEvent,
            lifecycleOwner(),
            LoopObserver(this, 4)
        )
        AgoraManager.observe(
            loopViewModel.requestSpeakerEvent,
            lifecycleOwner(),
            LoopObserver(this, 5)
        )
        AgoraManager.observe(
            loopViewModel.hostEvent,
            lifecycleOwner(),
            LoopObserver(this, 6)
        )
        AgoraManager.observe(
            loopViewModel.inviteEvent,
            lifecycleOwner(),
            LoopObserver(this, 7)
        )
        AgoraManager.observe(
            loopViewModel.listenerModeEvent,
            lifecycleOwner(),
            LoopObserver(this, 8)
        )
        AgoraManager.observe(
            loopViewModel.speakerListEvent,
            lifecycleOwner(),
            LoopObserver(this, 9)
        )
        AgoraManager.observe(
            loopViewModel.hostStartEvent,
            lifecycleOwner(),
            LoopObserver(this, 10)
        )
        AgoraManager.observe(
            loopViewModel.connectedCount,
            lifecycleOwner(),
            LoopObserver(this, 11)
        )
        AgoraManager.observe(
            loopViewModel.leaveEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                1
            )
        )
        // StatelessObserver is built from a number alone and is given no reference to this
        // activity.
        AgoraManager.observe(
            loopViewModel.soundEvent,
            lifecycleOwner(),
            StatelessObserver(22)
        )
        AgoraManager.observe(
            loopViewModel.micMuted,
            lifecycleOwner(),
            LoopObserver(this, 12)
        )
        AgoraManager.observe(
            loopViewModel.micEvent,
            lifecycleOwner(),
            LoopObserver(this, 13)
        )
        // callInfo is observed as well; endCall reads its first element for the channel name.
        AgoraManager.observe(
            loopViewModel.callInfo,
            lifecycleOwner(),
            LoopObserver(this, 14)
        )
        AgoraManager.observe(
            loopViewModel.reportEvent,
            lifecycleOwner(),
            LoopObserver(this, 15)
        )
        AgoraManager.observe(
            loopViewModel.blockEvent,
            lifecycleOwner(),
            LoopObserver(this, 16)
        )
        AgoraManager.observe(
            loopViewModel.menuEvent,
            lifecycleOwner(),
            LoopObserver(this, 17)
        )
        AgoraManager.observe(
            loopViewModel.releaseRequestEvent,
            lifecycleOwner(),
            LoopObserver(this, 18)
        )
        AgoraManager.observe(
            loopViewModel.cancelRequestEvent,
            lifecycleOwner(),
            LoopObserver(this, 19)
        )
        AgoraManager.observe(
            loopViewModel.approveRequestEvent,
            lifecycleOwner(),
            LoopObserver(this, 20)
        )
        // The loop stream is also the source of the JSON saved in onPause and of the ENDED copy
        // posted by finishLoop.
        AgoraManager.observe(
            loopViewModel.loop,
            lifecycleOwner(),
            LoopObserver(this, 21)
        )
        // The three participant lists are observed separately, matching the three adapters inside
        // concatAdapter.
        AgoraManager.observe(
            loopViewModel.speakers,
            lifecycleOwner(),
            LoopObserver(this, 22)
        )
        AgoraManager.observe(
            loopViewModel.requestSpeakers,
            lifecycleOwner(),
            LoopObserver(this, 23)
        )
        AgoraManager.observe(
            loopViewModel.listeners,
            lifecycleOwner(),
            LoopObserver(this, 24)
        )
        // endEvent, chatEvent, listenerListEvent, speakerStatusEvent and translateEvent all go
        // through LoopViewModelObserver with the activity first.
        AgoraManager.observe(
            loopViewModel.endEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                2
            )
        )
        AgoraManager.observe(
            loopViewModel.chatEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                3
            )
        )
        AgoraManager.observe(
            loopViewModel.listenerListEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                4
            )
        )
        AgoraManager.observe(
            loopViewModel.speakerStatusEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                5
            )
        )
        AgoraManager.observe(
            loopViewModel.translateEvent,
            lifecycleOwner(),
            LoopViewModelObserver(
                this,
                loopViewModel,
                6
            )
        )
        // The last three streams are handled by StatelessObserver instances that hold no reference
        // to this screen.
        AgoraManager.observe(
            loopViewModel.profileEvent,
            lifecycleOwner(),
            StatelessObserver(23)
        )
        AgoraManager.observe(
            loopViewModel.shareEvent,
            lifecycleOwner(),
            StatelessObserver(24)
        )
        AgoraManager.observe(
            loopViewModel.settingEvent,
            lifecycleOwner(),
            StatelessObserver(25)
        )
    }

    /**
     * Two paths. When loopIdx is null and filtered is false the message came straight from RTM
     * through onEventEBRTMReceived. Otherwise it came from a LoopContentEvent with a loop index,
     * or it is being replayed with filtered set. Both paths need a current session, and the RTM
     * path also needs an active loop.
     */
    fun onRtmEventReceived(
        rtm: CallExtendRTM,
        requestsSynced: Boolean = false,
        loopIdx: Int? = null,
        channelName: String? = null,
        isPeer: Boolean? = null,
        publisherId: String? = null,
        filtered: Boolean = false
    ) {
        // Nothing is handled once the call has ended or the screen is going away.
        if (callEnded || isFinishing || isDestroyed) {
            return
        }
        // On the direct path, a message passes only when it is a non-blank loop_ type from SYSTEM,
        // its loop index matches the filter and its channel matches the session. Then per-type
        // rules apply: peer-only types need isPeer true, while broadcast types need isPeer false
        // on the session channel. For example, loop_send_message broadcast on the session channel
        // is accepted, but the same type sent as a peer message is rejected.
        if (loopIdx == null && !filtered) {
            val loopViewModel = viewModel()
            val replay = RtmReplayAction(this, rtm, requestsSynced, channelName, isPeer, publisherId)
            val session = loopViewModel.currentSession() ?: return
            val hostIdx = session.hostUserIdx
            val activeLoop = loopViewModel.activeLoop() ?: return
            val filter = activeLoop.rtmFilter
            val sessionChannel = session.channelName
            val type = rtm.type
            val rtmLoopIdx = rtm.loopIdx
            // Only system messages addressed to this loop and channel are accepted.
            val accepted = when {
                type == null || type.isBlank() || publisherId != "SYSTEM" || !type.startsWith("loop_") -> false
                rtmLoopIdx != null && rtmLoopIdx != filter.loopIdx -> false
                !rtm.channelName.isNullOrEmpty() && rtm.channelName != sessionChannel -> false
                else -> when (type) {
                    "loop_message_translate",
                    "loop_host_invite_speaker",
                    "loop_report",
                    "loop_listener_request_speaker",
                    "loop_block",
                    "loop_listener_reject_speaker" -> isPeer == true
                    "loop_token_refresh" ->
                        isPeer == true && rtm.channelName == sessionChannel &&
                            rtm.member == filter.memberIdx && !rtm.token.isNullOrBlank()
                    "loop_user_suspension" ->
                        isPeer == true || (isPeer == false && channelName == sessionChannel)
                    else -> isPeer == false && channelName == sessionChannel
                }
            }
            if (accepted) {
                // Chat events, suspension of this user or of the host, and token refreshes are
                // replayed immediately with the current session instead of being queued.
                val isChatEvent = rtm.type in listOf("loop_send_message", "loop_emoji_reaction", "loop_message_translate")
                val isMySuspension = rtm.type == "loop_user_suspension" && rtm.userIdx == session.myUserIdx
                val isHostSuspension = rtm.type == "loop_user_suspension" && isPeer == false &&
                    rtm.userIdx == hostIdx
                if (isChatEvent || isMySuspension || isHostSuspension || rtm.type == "loop_token_refresh") {
                    replay.invoke(session, null)
                    return
                }
                // Block and report messages continue only when the filter matches the target.
                // Other accepted types are queued on the active loop and the view model processes
                // the queue. An accepted moderation message that matches no target is dropped
                // without any action.
                val isModeration = rtm.type in listOf("loop_block", "loop_report")
                if (!isModeration || filter.matchesTarget(hostIdx, rtm)) {
                    // A moderation message that carries its own loop index is replayed directly
                    // rather than queued.
                    if (isModeration && rtm.loopIdx != null) {
                        replay.invoke(session, null)
                        return
                    }
                    activeLoop.pendingActions.add(
                        Pair(session, QueuedRtmAction(replay, session, loopViewModel, isModeration, activeLoop, rtm))
                    )
                    loopViewModel.processQueue(activeLoop)
                    return
                }
            }
        } else {
            // Content path. Chat, translation, block, report and suspension types must pass the
            // check below, and a null result returns from the whole method. Translation and
            // send-message messages are handled inside the check and always yield null, so the
            // method ends there for them.
            val session = viewModel().currentSession() ?: return
            val moderatedSession: LoopSessionState? = if (
                rtm.type in listOf(
                    "loop_send_message", "loop_message_translate", "loop_emoji_reaction",
                    "loop_block", "loop_report", "loop_user_suspension"
                )
            ) {
                val loopViewModel = viewModel()
                run check@{
                    val candidate = loopViewModel.currentSession() ?: return@check null
                    val hostIdx = candidate.hostUserIdx
                    val myIdx = candidate.myUserIdx
                    val activeLoop = loopViewModel.activeLoop() ?: return@check null
                    val filter = activeLoop.rtmFilter
                    // Content tied to a loop index is dropped while SocketManager reports no
                    // connection.
                    if (loopIdx != null && !SocketManager.isConnected()) {
                        return@check null
                    }
                    val sessionChannel = candidate.channelName
                    val filterLoopIdx = filter.loopIdx
                    val rtmLoopIdx = rtm.loopIdx
                    // A loop index on the message must match the filter. An explicit event loop
                    // index must equal the filter's index. Otherwise the message must come from
                    // SYSTEM and pass the per-type peer and channel rules, and unknown types are
                    // rejected.
                    val accepted = when {
                        rtmLoopIdx != null && rtmLoopIdx != filterLoopIdx -> false
                        loopIdx != null -> loopIdx == filterLoopIdx
                        publisherId != "SYSTEM" -> false
                        else -> when (rtm.type) {
                            "loop_emoji_reaction", "loop_send_message" ->
                                isPeer == false && channelName == sessionChannel
                            "loop_message_translate", "loop_report", "loop_block" -> isPeer == true
                            "loop_user_suspension" ->
                                isPeer == true || (isPeer == false && channelName == sessionChannel)
                            else -> false
                        }
                    }
                    if (!accepted) {
                        return@check null
                    }
                    when (rtm.type) {
                        "loop_emoji_reaction" -> {
                            // A reaction needs a positive user idx and a non-blank resource id.
                            if (rtm.userIdx <= 0) {
                                return@check null
                            }
                            val resourceId = rtm.resourceId
                            if (resourceId.isNullOrBlank()) {
                                return@check null
                            }
                            val eventId = rtm.eventId
                            val seenEventIds = filter.seenEventIds
                            // Duplicate reactions are dropped by event id; the oldest ids are evicted past 2048.
                            val isNew = if (!eventId.isNullOrEmpty()) {
                                if (Regex("[0-9a-f]{32}").matches(eventId) && seenEventIds.add(eventId)) {
                                    if (seenEventIds.size > 2048) {
                                        seenEventIds.remove(seenEventIds.first())
                                    }
                                    true
                                } else {
                                    false
                                }
                            } else {
                                loopIdx == null
                            }
                            if (!isNew) {
                                return@check null
                            }
                            candidate
                        }
                        "loop_message_translate" -> {
                            // The translation is applied when no request was recorded for this
                            // message or the recorded language matches the target language,
                            // ignoring case.
                            val requestedLanguage = loopViewModel.translationRequests.get(rtm.messageIdx)?.second
                            if (requestedLanguage == null ||
                                requestedLanguage.equals(rtm.targetLanguage, ignoreCase = true)
                            ) {
                                loopViewModel.applyTranslation(candidate, LoopDetailViewModel.toChatMessage(rtm))
                            }
                            null
                        }
                        "loop_send_message" -> {
                            // The last argument is true when the sender is not this user.
                            loopViewModel.addMessage(
                                candidate,
                                LoopDetailViewModel.toChatMessage(rtm),
                                rtm.userIdx != myIdx
                            )
                            null
                        }
                        "loop_report", "loop_block", "loop_user_suspension" -> {
                            // A host suspension broadcast seen by a non-host skips the target
                            // match. endHandled then lets only the first end-type message through
                            // per filter; later ones return null and end the method.
                            val hostSuspended = loopIdx == null && isPeer == false &&
                                rtm.type == "loop_user_suspension" &&
                                rtm.userIdx == hostIdx && myIdx != hostIdx
                            if (!hostSuspended && !filter.matchesTarget(hostIdx, rtm)) {
                                return@check null
                            }
                            if (filter.endHandled) {
                                return@check null
                            }
                            filter.endHandled = true
                            candidate
                        }
                        else -> null
                    }
                } ?: return
            } else {
                null
            }
            // Speaker-request messages that arrive before the requests are synced trigger a sync
            // that carries all the original arguments, and the method returns without changing any
            // list.
            if (rtm.type in listOf(
                    "loop_listener_request_speaker", "loop_listener_cancel_speaker",
                    "loop_host_invite_speaker", "loop_listener_reject_speaker"
                ) && !requestsSynced
            ) {
                viewModel().syncSpeakerRequests(
                    SpeakerRequestRefreshAction(this, session, rtm, loopIdx, channelName, isPeer, publisherId)
                )
                return
            }
            when (EnumApp.RTMCallType.Companion.getType(rtm.type)) {
                // Needs both the latest snapshot and the active loop; when either is missing the
                // refresh is skipped.
                EnumApp.RTMCallType.LOOP_TOKEN_REFRESH -> {
                    val loopViewModel = viewModel()
                    val snapshot = loopViewModel.latestSnapshot() ?: return
                    val activeLoop = loopViewModel.activeLoop() ?: return
                    loopViewModel.syncMedia(androidx.work.impl.utils.d_2(loopViewModel, activeLoop, snapshot, rtm, 1))
                }
                EnumApp.RTMCallType.LOOP_LISTENER_REQUEST_SPEAKER -> {
                    runOnUiThread(LoopUiRunnable(this, rtm))
                }
                // The user is removed from the canceled set before their request row is removed by
                // idx.
                EnumApp.RTMCallType.LOOP_LISTENER_CANCEL_SPEAKER -> {
                    viewModel().speakerNoticeState().canceledPromoteeIds.remove(rtm.userIdx)
                    val requests = viewModel().requestSpeakers.d() ?: ArrayList()
                    val requester = requests.firstOrNull { p -> p.idx == rtm.userIdx }
                    if (requester != null) {
                        viewModel().updateRequestSpeakers(ArrayList(requester.deleteItem(requests)))
                    }
                }
                // Accepted only when a snapshot exists, the invitation targets the snapshot member
                // and that member is not the owner. The snapshot and timestamp are stored before
                // syncPendingInvite decides whether to show the dialog.
                EnumApp.RTMCallType.LOOP_HOST_INVITE_SPEAKER -> {
                    val snapshot = viewModel().latestSnapshot()
                    if (snapshot == null || rtm.userIdx != snapshot.member || snapshot.member == snapshot.owner) {
                        return
                    }
                    pendingInviteSnapshot = snapshot
                    pendingInviteTimestamp = rtm.timestamp
                    syncPendingInvite()
                }
                EnumApp.RTMCallType.LOOP_LISTENER_REJECT_SPEAKER -> {
                    val message = getString(R.string.declined_your_speaker_request)
                    showToast(String.format(message, rtm.nickname))
                }
                // Block and report end the loop only when the check above produced a session.
                EnumApp.RTMCallType.LOOP_BLOCK,
                EnumApp.RTMCallType.LOOP_REPORT -> {
                    if (moderatedSession != null) {
                        handleSnapshotRequest(moderatedSession, rtm)
                    }
                }
                // Suspension of this user goes through the ended-dialog path. Any other suspension
                // that passed the check, such as the host's, finishes the loop as deleted.
                EnumApp.RTMCallType.LOOP_USER_SUSPENSION -> {
                    if (moderatedSession == null) {
                        return
                    }
                    if (rtm.userIdx == moderatedSession.myUserIdx) {
                        handleSnapshotRequest(moderatedSession, rtm)
                        return
                    }
                    finishLoop(deleted = true)
                }
                // The joined user is merged into a copy of the listener list. The participant
                // count is updated only when the message carries one.
                EnumApp.RTMCallType.LOOP_JOIN -> {
                    val participant = Participant(
                        rtm.countryCode,
                        rtm.countryImageUrl,
                        rtm.userIdx,
                        rtm.nickname,
                        rtm.profileImageUrl,
                        rtm.role
                    )
                    val listeners = ArrayList(viewModel().listeners.d() ?: ArrayList())
                    val updated = arrayListOf(participant).updateItems(listeners)
                    viewModel().updateListeners(updated)
                    val participantCount = rtm.participantCount
                    if (participantCount != null) {
                        viewModel().updateParticipantCount(participantCount, false)
                        viewModel().applyParticipantCount(participantCount, participants = updated)
                    }
                }
                // When the target is this user and the speaker change is already acknowledged or a
                // realtime connection is up, local edits are skipped: speaker state is reset to
                // IDLE and participants are resynced from the server.
                EnumApp.RTMCallType.LOOP_HOST_CANCEL_SPEAKER -> {
                    if (myUserIdx() == rtm.userIdx &&
                        (speakerAcknowledged || (SocketManager.isOpen && SocketManager.isAuthenticated) ||
                            viewModel().hasRealtimeConnection())
                    ) {
                        speakerAcknowledged = true
                        val loopViewModel = viewModel()
                        loopViewModel.resetSpeakerState()
                        loopViewModel.setListenerSpeakerStatus(EnumApp.LoopListenerSpeakerStatus.IDLE)
                        viewModel().syncParticipants()
                        return
                    }
                    val speakers = viewModel().speakers.d() ?: ArrayList()
                    val listeners = viewModel().listeners.d() ?: ArrayList()
                    val requests = viewModel().requestSpeakers.d() ?: ArrayList()
                    // Otherwise the target is removed from speakers and requests. A removed
                    // speaker not already among listeners is re-added as a listener with mute,
                    // speaking and emoji cleared. For example, user 7 found only in speakers ends
                    // up only in listeners, unmuted.
                    val matcher = ParticipantMatcher(rtm, 4)
                    val speaker = speakers.firstOrNull { matcher.invoke(it) as Boolean }
                    val listener = listeners.firstOrNull { matcher.invoke(it) as Boolean }
                    val requester = requests.firstOrNull { matcher.invoke(it) as Boolean }
                    if (speaker != null) {
                        viewModel().updateSpeakers(ArrayList(speaker.deleteItem(speakers)))
                    }
                    if (requester != null) {
                        viewModel().updateRequestSpeakers(ArrayList(requester.deleteItem(requests)))
                    }
                    if (speaker != null && listener == null) {
                        val demoted = speaker.copy(isMute = false, isSpeaking = false, emoji = null)
                        viewModel().updateListeners(arrayListOf(demoted).updateItems(ArrayList(listeners)))
                    }
                    if (myUserIdx() == rtm.userIdx) {
                        when (viewModel().detailType.d() ?: EnumApp.LoopDetailType.HOST) {
                            EnumApp.LoopDetailType.LISTENER -> {
                                viewModel().setListenerSpeakerStatus(EnumApp.LoopListenerSpeakerStatus.IDLE)
                                viewModel().setListenerMode(true)
                            }
                            else -> AppLogger.log("onMessageReceived LOOP_HOST_CANCEL_SPEAKER host")
                        }
                    }
                }
                // For this user, an acknowledged change or a live realtime connection only
                // triggers a resync. Otherwise a listener leaves listener mode with status
                // APPROVE, and hosts just log.
                EnumApp.RTMCallType.LOOP_HOST_APPROVE_SPEAKER -> {
                    if (myUserIdx() == rtm.userIdx) {
                        if (speakerAcknowledged) {
                            speakerAcknowledged = true
                            viewModel().syncParticipants()
                            return
                        }
                        if ((SocketManager.isOpen && SocketManager.isAuthenticated) ||
                            viewModel().hasRealtimeConnection()
                        ) {
                            speakerAcknowledged = true
                            viewModel().syncParticipants()
                            return
                        }
                    }
                    if (myUserIdx() == rtm.userIdx) {
                        when (viewModel().detailType.d() ?: EnumApp.LoopDetailType.HOST) {
                            EnumApp.LoopDetailType.LISTENER -> {
                                viewModel().setListenerMode(false)
                                viewModel().setListenerSpeakerStatus(EnumApp.LoopListenerSpeakerStatus.APPROVE)
                            }
                            else -> AppLogger.log("LOOP_HOST_APPROVE_SPEAKER host")
                        }
                    }
                    // The approved user is moved into speakers; the listener entry is preferred
                    // over the request entry when both exist, and neither list keeps a row for
                    // that user.
                    val listeners = viewModel().listeners.d() ?: ArrayList()
                    val requests = viewModel().requestSpeakers.d() ?: ArrayList()
                    val listener = listeners.firstOrNull { p -> p.idx == rtm.userIdx }
                    val requester = requests.firstOrNull { p -> p.idx == rtm.userIdx }
                    if (listener != null) {
                        viewModel().updateListeners(ArrayList(listener.deleteItem(listeners)))
                    }
                    if (requester != null) {
                        viewModel().updateRequestSpeakers(ArrayList(requester.deleteItem(requests)))
                    }
                    val promoted = (listener ?: requester)?.copy()
                    val speakers = ArrayList(viewModel().speakers.d() ?: ArrayList())
                    if (promoted != null) {
                        viewModel().updateSpeakers(arrayListOf(promoted).updateItems(speakers))
                    }
                }
                // The reaction is offered to all three lists, each call tagged with the matching
                // view type.
                EnumApp.RTMCallType.LOOP_EMOJI_REACTION -> {
                    viewModel().showEmojiReaction(
                        rtm.userIdx,
                        rtm.resourceId,
                        viewModel().speakers.d() ?: ArrayList(),
                        EnumApp.LoopViewType.SPEAKER
                    )
                    viewModel().showEmojiReaction(
                        rtm.userIdx,
                        rtm.resourceId,
                        viewModel().requestSpeakers.d() ?: ArrayList(),
                        EnumApp.LoopViewType.REQUEST_SPEAKER
                    )
                    viewModel().showEmojiReaction(
                        rtm.userIdx,
                        rtm.resourceId,
                        viewModel().listeners.d() ?: ArrayList(),
                        EnumApp.LoopViewType.LISTENER
                    )
                }
                // Only the matching user's mute flag changes, and an empty speaker list is left
                // untouched.
                EnumApp.RTMCallType.LOOP_SPEAKER_MUTE_OFF -> {
                    val speakers = viewModel().speakers.d() ?: ArrayList()
                    if (speakers.isNotEmpty()) {
                        val updated = speakers.map {
                            if (it.idx == rtm.userIdx) it.copy(isMute = false) else it
                        }
                        viewModel().updateSpeakers(ArrayList(updated))
                    }
                }
                EnumApp.RTMCallType.LOOP_SPEAKER_MUTE_ON -> {
                    val speakers = viewModel().speakers.d() ?: ArrayList()
                    if (speakers.isNotEmpty()) {
                        val updated = speakers.map {
                            if (it.idx == rtm.userIdx) it.copy(isMute = true) else it
                        }
                        viewModel().updateSpeakers(ArrayList(updated))
                    }
                }
                // Force end and leave messages are handed to the UI thread through runnables that
                // hold this activity.
                EnumApp.RTMCallType.LOOP_FORCE_END -> {
                    runOnUiThread(DelayedAction(this, 0))
                }
                EnumApp.RTMCallType.LOOP_LEAVE -> {
                    runOnUiThread(LoopUiRunnable(rtm, this, 0))
                }
                EnumApp.RTMCallType.LOOP_CHANGE_TITLE -> {
                    AppLogger.log("LOOP_CHANGE_TITLE")
                    runOnUiThread(LoopUiRunnable(rtm, this, 1))
                }
                else -> {
                    AppLogger.log("LoodDetailActivity onEventEBRTMReceived rtmType = " + rtm.type)
                }
            }
        }
    }

    /**
     * Ends the call and sets leaving so onDestroy posts no second leave request, clears
     * mainHandler and schedules a follow-up 1500 ms later on delayedHandler. onDestroy removes
     * only delayedRunnable from that handler, so this follow-up is not cleared there. A host also
     * posts EBLoopDelete. The leave request errors are logged, and finish runs in every case.
     */
    fun restartFlow(loopIdx: Int, host: Boolean) {
        endCall(false)
        leaving = true
        mainHandler.removeCallbacksAndMessages(null)
        delayedHandler.postDelayed(org.prebid.mobile.rendering.interstitial.d_2(this, loopIdx, host, 1), 1500L)
        if (loopIdx > 0) {
            if (host) {
                EventBus.getDefault().post(EBLoopDelete(loopIdx))
            }
            try {
                (callApiServiceLazy.value as CallApiService).postLoopLeave(loopIdx).subscribeOn(f.b)
                    .subscribe(
                        RxConsumer(LoopLeaveResultHandler(loopIdx, 12), 12),
                        RxConsumer(LoopLeaveResultHandler(loopIdx, 13), 13)
                    )
            } catch (throwable: Exception) {
                AppLogger.log("manual leave exception loopIndex=$loopIdx error=$throwable")
            }
        }
        finish()
    }

    /**
     * Returns false and shows the weak-signal toast when AgoraManager.initialize does not create
     * the engine; initView then finishes the screen.
     */
    fun initializeAgoraVoiceSDK(): Boolean {
        AppLogger.log("initializeAgoraVoiceSDK")
        val created = AgoraManager.initialize(this, false, rtcHandler)
        if (!created) {
            showToast(this@LoopDetailActivity.getString(R.string.weak_signal_network_msg))
        }
        return created
    }

    /**
     * The flag is cleared before the activity is restarted with the restore intent, and the full
     * layout replaces the compact picture-in-picture view.
     */
    fun restoreLayout() {
        inPictureInPicture = false
        val restoreIntent = Intent(this, LoopDetailActivity::class.java)
        restoreIntent.setFlags(131072)
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, restoreIntent)
        binding().viewAppBarContainer.show()
        binding().clMain.show()
        binding().clPip.gone()
    }

    /**
     * Ignores ends for another session and ends that arrive while one is already pending. It
     * records the end, restores the layout, ends the call, dismisses dialogs and posts
     * DelayedAction 300 ms later. The record is then consumed by showEndedDialogIfNeeded.
     */
    fun handleSnapshotRequest(
        session: LoopSessionState,
        rtm: CallExtendRTM
    ) {
        if (!viewModel().matchesSession(session)) {
            return
        }
        if (pendingEndedLoop != null) {
            return
        }
        pendingEndedLoop = PendingLoopEnd(session, rtm)
        if (inPictureInPicture) {
            restoreLayout()
        }
        endCall(false)
        dismissDialogFragments()
        mainHandler.postDelayed(DelayedAction(this, 1), 300L)
    }

    /**
     * A record whose session is no longer ended is dropped. While finishing, in
     * picture-in-picture, blocked by the fragment manager check or not resumed, the record is kept
     * so onResume or the picture-in-picture exit can retry. Otherwise the record is cleared and
     * the alert is shown once.
     */
    fun showEndedDialogIfNeeded() {
        val ended = pendingEndedLoop ?: return
        val session = ended.session
        if (!viewModel().isEndedSession(session)) {
            pendingEndedLoop = null
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        if (inPictureInPicture || supportFragmentManager.R() ||
            lifecycle.b() < Lifecycle.State.RESUMED
        ) {
            return
        }
        pendingEndedLoop = null
        val rtm = ended.rtm
        DialogHelper.showAlert(
            this,
            supportFragmentManager,
            LoopEndedAction(15, this, session, rtm),
            getString(R.string.the_loop_has_ended)
        )
    }

    /**
     * Runs in stages: derive the host-created request for this member, drop a dialog that no
     * longer matches, play the sound for new applications when this user is host, choose a
     * snapshot to confirm, skip invitations already shown, then open the dialog.
     */
    fun syncPendingInvite() {
        val snapshot = viewModel().currentSnapshot()
        // A pending invitation is a request the host (owner) created for this listener.
        val promotee = snapshot?.requestFor(snapshot.member)?.takeIf {
            it.requesterIdx == snapshot.owner && snapshot.role == "listener" &&
                snapshot.member != snapshot.owner
        }

        val pendingIdx = pendingSpeakerRequestIdx
        // A shown dialog whose request idx differs from the current one is dismissed. For example,
        // pending 12 with current 15 dismisses it. Pending -1 is kept while pendingInviteSnapshot
        // is still set, because an RTM invitation has no request idx to compare.
        if (pendingIdx != null && pendingIdx != promotee?.idx) {
            if (pendingIdx != -1 || pendingInviteSnapshot == null) {
                pendingSpeakerRequestIdx = null
                invitationDialog?.f()
                invitationDialog = null
            }
        }

        if (!isInteractive()) {
            return
        }

        // When this user is the owner, requests the requester made for themselves are listener
        // applications. any stops at the first new id, so the forEach afterwards records every id.
        // retainAll keeps canceled ids only for promotees still pending.
        if (snapshot != null && snapshot.member == snapshot.owner) {
            val selfRequests = snapshot.pending().filter {
                it.requesterIdx == it.promoteeIdx
            }
            val hasNewRequest = selfRequests.any { req ->
                viewModel().speakerNoticeState().seenRequestIds.add(req.idx) &&
                    !viewModel().speakerNoticeState().canceledPromoteeIds.contains(req.promoteeIdx)
            }
            selfRequests.forEach { req ->
                viewModel().speakerNoticeState().seenRequestIds.add(req.idx)
            }
            viewModel().speakerNoticeState().canceledPromoteeIds.retainAll(
                selfRequests.map { it.promoteeIdx }.toSet()
            )
            if (hasNewRequest) {
                playVoiceNotice(R.raw.loop_receive_speaker)
            }
        }

        // The snapshot saved from RTM is used only while it still has the listener role and the
        // view model accepts it as valid.
        val resolvedSnapshot = pendingInviteSnapshot?.takeIf {
            it.role == "listener" && viewModel().isSnapshotValid(it)
        }

        // With a host-created request the current snapshot is confirmed; without one, the saved
        // RTM snapshot is.
        val confirmationSnapshot = if (promotee == null) resolvedSnapshot else snapshot

        if (confirmationSnapshot == null || pendingSpeakerRequestIdx != null) {
            return
        }

        // An invitation already shown, by request id or by timestamp, is not shown again.
        if (promotee != null && invitedRequestIds.contains(promotee.idx) ||
            promotee == null && pendingInviteTimestamp in invitedTimestamps
        ) {
            return
        }

        // Any attached dialog defers the invitation to a later sync.
        if (supportFragmentManager.fragments.any {
                it is DialogFragment && it.isAdded
            }) {
            return
        }

        if (!isInteractive() || confirmationSnapshot.role != "listener" ||
            !viewModel().isSnapshotValid(confirmationSnapshot)
        ) {
            return
        }

        // -1 marks an invitation without a request. The sound plays only the first time a request
        // id or timestamp enters speakerNoticeState, and a missing timestamp means no sound.
        val requestIdx = promotee?.idx ?: -1
        promotee?.let { invitedRequestIds.add(it.idx) }
        pendingSpeakerRequestIdx = requestIdx
        var shouldNotify = true
        if (promotee != null) {
            shouldNotify = viewModel().speakerNoticeState().notifiedRequestIds.add(promotee.idx)
        } else {
            val timestamp = pendingInviteTimestamp
            if (timestamp != null) {
                invitedTimestamps.add(timestamp)
                if (!viewModel().speakerNoticeState().notifiedInviteTimestamps.add(timestamp)) {
                    shouldNotify = false
                }
            } else {
                shouldNotify = false
            }
        }
        if (shouldNotify) {
            playVoiceNotice(R.raw.loop_receive_speaker)
        }
        // Accept and decline share the request idx, the confirmed snapshot and the promotee. The
        // dialog is shown under the LoopSpeakerInvitation tag.
        invitationDialog = DialogHelper.createConfirmDialog(
            supportFragmentManager,
            getString(R.string.host_invited_speak),
            null,
            getString(R.string.accept),
            getString(R.string.decline),
            RunnableLoopAction(requestIdx, 0, this, confirmationSnapshot, promotee),
            RunnableLoopAction(requestIdx, 1, this, confirmationSnapshot, promotee)
        ).also {
            it.o(supportFragmentManager, "LoopSpeakerInvitation")
        }
    }

    /**
     * Shows the acknowledge dialog only while the call is live and this screen still owns the
     * shared engine.
     */
    fun onPendingLoopAcknowledged() {
        val owner = agoraOwner
        if (callEnded || owner == null || AgoraManager.currentOwner !== owner) {
            return
        }
        DialogHelper.showAcknowledgeDialog(
            this,
            pendingLoopIdx,
            AcknowledgeAction(8, this, owner),
            null,
            ActivityFunction(26)
        )
    }

    /**
     * A null CallInfo is ignored. The start sequence and state are captured before the proxy check
     * request so both handlers receive the values current at that moment. Nothing starts when
     * CallGuard refuses the current state.
     */
    fun startVoiceCalling(agoraInfo: CallInfo?) {
        AppLogger.log("startVoiceCalling")
        if (agoraInfo == null) {
            return
        }

        val loopViewModel = viewModel()
        if (CallGuard.canStart(loopViewModel.startCallState)) {
            val sequence = loopViewModel.startCallSequence
            val state = loopViewModel.startCallState
            loopViewModel.runRequest(
                loopViewModel.apiService.getProxyCheck(),
                2128,
                StartCallSuccessHandler(loopViewModel, state, sequence, agoraInfo, 2),
                StartCallErrorHandler(loopViewModel, state, sequence, 8)
            )
        }
    }

    /**
     * Authoritative end events for other sessions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthoritativeLoopEnded(event: AuthoritativeLoopEndedEvent) {
        if (!viewModel().matchesSession(event.session)) {
            return
        }

        finishLoop(event.ended, event.deleted)
    }

    /**
     * Finishes on any EBFinish; the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: EBFinish) {
        AppLogger.log(
            "LoopDetail onEventFinish event = ${event.finish}"
        )
        this@LoopDetailActivity.finish()
    }

    /**
     * Non-SYSTEM publishers are dropped before parsing. A RuntimeException from Gson or a null
     * result ends handling. The message goes on with loopIdx null, which selects the direct RTM
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEBRTMReceived(event: EBRTMReceived) {
        if (event.publisherId != "SYSTEM") {
            return
        }
        var rtm: CallExtendRTM? = null
        try {
            rtm =
                Gson().fromJson<CallExtendRTM>(
                    event.textJson,
                    CallExtendRTM::class.java
                )
        } catch (e: RuntimeException) {
            // Malformed payloads are ignored.
        }

        if (rtm == null) {
            return
        }

        onRtmEventReceived(
            rtm,
            channelName = event.channelName,
            isPeer = event.isPeer,
            publisherId = event.publisherId
        )
    }

    /**
     * Ends the call and marks leaving before handing over to the picture-in-picture detail. A
     * missing loop index becomes 0 and a missing detail type counts as host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoopPipDetail(event: EBLoopPipDetail) {
        val t = event.type
        val loopIdx = event.loopIndex
        val chn = event.channelName
        AppLogger.log("onEventLoopPipDetail type = $t loopIndex = $loopIdx channelName = $chn")
        endCall(false)
        leaving = true
        val loopIndex = binding().viewModel?.loopIdx?.d() ?: 0
        val isHost = (viewModel().detailType.d() ?: EnumApp.LoopDetailType.HOST) == EnumApp.LoopDetailType.HOST
        binding().viewModel?.let { bindingViewModel ->
            bindingViewModel.openPipDetail(
                loopIndex,
                isHost = isHost,
                event = event
            )
        }
    }

    /**
     * Back asks for confirmation through the leave dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        showLeaveDialog()
    }

    /**
     * Content events carry a loop index, so they take the content path of onRtmEventReceived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoopContent(event: LoopContentEvent) {
        onRtmEventReceived(
            event.rtm,
            loopIdx = event.loopIdx
        )
    }

    /**
     * A null event loop index applies to any loop. A set index must equal the current one, and
     * when no current index is known the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoopMediaWake(event: LoopMediaEvent) {
        if (callEnded) {
            return
        }
        val eventLoopIdx = event.loopIdx
        if (eventLoopIdx != null) {
            val currentLoopIdx = viewModel().loopIdx.d()
            if (currentLoopIdx == null || eventLoopIdx != currentLoopIdx) {
                return
            }
        }
        viewModel().syncMedia(null)
    }

    /**
     * Needs an exact loop match. Microphone mute resets speaker state, loop end finishes the loop
     * and speaker change resyncs and marks acknowledgement. Any other key triggers a participant
     * sync only while resumed and at most once per 3000 ms. For example, with the last sync at
     * 10000, a call at 12500 is skipped and one at 13001 syncs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoopMetadataChanged(event: LoopMetadataEvent) {
        if (callEnded) {
            return
        }
        val currentLoopIdx = viewModel().loopIdx.d()
        if (currentLoopIdx == null || currentLoopIdx != event.loopIdx) {
            return
        }
        when (event.key) {
            "loop_microphone_muted" -> {
                viewModel().resetSpeakerState()
                return
            }
            "loop_ended" -> {
                finishLoop(deleted = event.deleted)
                return
            }
            "loop_speaker_changed" -> {
                viewModel().syncSpeakerRequests(null)
                speakerAcknowledged = true
                // A listener whose speaker role was removed is reset to IDLE before the
                // participant resync.
                if (event.isSpeaker == false &&
                    viewModel().detailType.d() == EnumApp.LoopDetailType.LISTENER
                ) {
                    val loopViewModel = viewModel()
                    loopViewModel.resetSpeakerState()
                    loopViewModel.setListenerSpeakerStatus(EnumApp.LoopListenerSpeakerStatus.IDLE)
                }
                viewModel().syncParticipants()
                return
            }
        }
        if (lifecycle.b() >= Lifecycle.State.RESUMED) {
            val now = System.currentTimeMillis()
            if (now - lastSyncMillis <= 3000L) {
                return
            }
            lastSyncMillis = now
            viewModel().syncParticipants()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false registers for this fragment manager's own fragments only, not for nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentCallbacks,
            false
        )
        AppLogger.log("PIP_DEBUG onCreate")
    }

    /**
     * Tears down in order: callbacks, handlers and loop preferences are cleared, EventBus is
     * unregistered, the RTC handler is removed and endCall(true) forces teardown even after an
     * earlier end. A leave request follows only for a positive loop index, no prior deliberate
     * leave, a joined user and a real finish rather than a configuration change.
     */
    override fun onDestroy() {
        AppLogger.log("PIP_DEBUG LoopDetailActivity onDestroy")
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        pendingInviteSnapshot = null
        mainHandler.removeCallbacksAndMessages(null)
        delayedHandler.removeCallbacks(delayedRunnable)
        PreferenceStore.putBoolean("PREF_IS_LOOP", DEFAULT_FLAG == 1)
        PreferenceStore.putBoolean("PREF_IS_LOOP_HOST", DEFAULT_FLAG == 1)
        EventBus.getDefault().unregister(this)
        val handler = rtcHandler
        AgoraManager.rtcEngine?.removeHandler(handler)
        if (AgoraManager.rtcEngine.isNull()) {
            AppLogger.log("removeHandler rtcEngine null")
        }
        endCall(true)
        // With no loop index the value becomes 0, which fails the greater-than check below.
        val loopIndex = viewModel().loopIdx.d() ?: DEFAULT_FLAG
        if (loopIndex > DEFAULT_FLAG && !leaving && wasJoined &&
            isFinishing
        ) {
            try {
                (callApiServiceLazy.value as CallApiService).postLoopLeave(loopIndex).subscribeOn(f.b)
                    .subscribe(
                        RxConsumer(LoopLeaveResultHandler(loopIndex, 14), 14),
                        RxConsumer(LoopLeaveResultHandler(loopIndex, 15), 15)
                    )
            } catch (throwable: Exception) {
                AppLogger.log("onDestroy best-effort leave exception loopIndex=$loopIndex error=$throwable")
            }
        }
        super.onDestroy()
    }

    /**
     * Same loop-index rule as onLoopMediaWake: null matches any loop, and a set index must equal
     * the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoopSpeakerRequestsWake(event: LoopSpeakerEvent) {
        if (callEnded) {
            return
        }
        val eventLoopIdx = event.loopIdx
        if (eventLoopIdx != null) {
            val currentLoopIdx = viewModel().loopIdx.d()
            if (currentLoopIdx == null || eventLoopIdx != currentLoopIdx) {
                return
            }
        }
        viewModel().syncSpeakerRequests(null)
    }

    /**
     * While at least one participant is connected, the loop index, host flag and loop JSON are
     * saved for reopening the loop; onResume clears all three again.
     */
    override fun onPause() {
        super.onPause()
        lifecycleHelper.detach()
        AppLogger.log("PIP_DEBUG LoopDetailActivity onPause")
        if ((viewModel().connectedCount.d() ?: DEFAULT_FLAG) > DEFAULT_FLAG) {
            val isHost = (viewModel().detailType.d() ?: EnumApp.LoopDetailType.HOST) == EnumApp.LoopDetailType.HOST
            val loopIndex = binding().viewModel?.loopIdx?.d() ?: DEFAULT_FLAG
            PreferenceStore.putInt(
                "PREF_PUSH_LOOP_INDEX",
                loopIndex
            )
            PreferenceStore.putBoolean("PREF_PUSH_LOOP_HOST", isHost)
            PreferenceStore.putString(
                "PREF_PUSH_LOOP_LOOP",
                Gson().toJson(viewModel().loop.d())
            )
        }
    }

    /**
     * The transport is always resynced; participants are resynced only while in the loop with a
     * current session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoopTransportWake(event: LoopTransportEvent) {
        if (callEnded) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        viewModel().syncTransport()
        if (!viewModel().isInLoop()) {
            return
        }
        if (viewModel().currentSession() == null) {
            return
        }
        viewModel().syncParticipants()
    }

    /**
     * Entering picture-in-picture forgets the open invitation in the dedupe sets so it can be
     * offered again, dismisses it and switches to the compact layout. For example, pending 12 is
     * removed from invitedRequestIds, while pending -1 removes its timestamp. Leaving
     * picture-in-picture disables it on user leave, restores the layout, resyncs and retries the
     * invitation and the ended dialog.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPictureInPicture = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            pendingSpeakerRequestIdx?.takeIf { it > 0 }?.let { invitedRequestIds.remove(it) }
            if (pendingSpeakerRequestIdx == -1) {
                pendingInviteTimestamp?.let(invitedTimestamps::remove)
            }
            invitationDialog?.f()
            invitationDialog = null
            pendingSpeakerRequestIdx = null
            binding().viewAppBarContainer.gone()
            binding().clMain.gone()
            binding().clPip.show()
        } else {
            pipOnLeaveEnabled = false
            restoreLayout()
            viewModel().syncTransport()
            viewModel().syncSpeakerRequests(null)
            viewModel().syncMedia(null)
            syncPendingInvite()
            showEndedDialogIfNeeded()
        }
    }

    /**
     * Clears the saved resume data. After an end it only retries the ended dialog. Otherwise it
     * performs the throttled resync after a background return, resyncs transport, requests and
     * media, queues syncPendingInvite on the main looper and restarts the single 20000 ms delayed
     * runnable.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.log("PIP_DEBUG LoopDetailActivity onResume")
        lifecycleHelper.attach(this)
        PreferenceStore.putInt("PREF_PUSH_LOOP_INDEX", DEFAULT_FLAG)
        PreferenceStore.putBoolean("PREF_PUSH_LOOP_HOST", DEFAULT_FLAG == 1)
        PreferenceStore.putString("PREF_PUSH_LOOP_LOOP", "")
        if (callEnded) {
            showEndedDialogIfNeeded()
            AppLogger.log("LoopDetailActivity onResume - ended 상태, foreground resync/polling 건너뜀")
            return
        }
        if (resumedFromBackground) {
            resumedFromBackground = false
            AppLogger.log("LoopDetailActivity onResume - 포그라운드 복귀 participant 재동기화")
            val now = System.currentTimeMillis()
            if (now - lastSyncMillis > 3000L) {
                lastSyncMillis = now
                viewModel().syncParticipants()
            }
        }
        viewModel().syncTransport()
        viewModel().syncSpeakerRequests(null)
        viewModel().syncMedia(null)
        mainHandler.post { syncPendingInvite() }
        delayedHandler.removeCallbacks(delayedRunnable)
        delayedHandler.postDelayed(
            delayedRunnable,
            20000L
        )
    }

    override fun onStart() {
        super.onStart()
        AppLogger.log("PIP_DEBUG onStart")
    }

    /**
     * Marks the background return for the next onResume and stops the delayed runnable while
     * hidden.
     */
    override fun onStop() {
        super.onStop()
        AppLogger.log("PIP_DEBUG LoopDetailActivity onStop")
        resumedFromBackground = true
        delayedHandler.removeCallbacks(delayedRunnable)
    }

    /**
     * Pressing home or switching apps enters picture-in-picture only while pipOnLeaveEnabled is
     * set.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (pipOnLeaveEnabled) {
            updatePictureInPictureParams()
        }
    }

    companion object {
        /**
         * Used both as the false value for the boolean flags and as the numeric default for
         * indexes and counts.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Logs the call and then starts the activity; a null intent is ignored without error.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * Ignored after the call ends. If a host-created request for this member exists and the
         * status is not APPROVE, its idx goes to releaseRequestEvent and nothing else happens.
         * With APPROVE the microphone toggles by the muted state, using loop index 0 when no loop
         * is known. Any other status is handed to speakerStatusEvent.
         */
        @JvmStatic
        fun onSpeakerStatusClick(loopDetailActivity: LoopDetailActivity) {
            if (loopDetailActivity.callEnded) {
                return
            }

            val prevStatus =
                loopDetailActivity.viewModel().listenerSpeakerStatus.d() ?: EnumApp.LoopListenerSpeakerStatus.IDLE
            val loopViewModel = loopDetailActivity.viewModel()
            val userMuted = loopDetailActivity.viewModel().micMuted.d() == true
            val snapshot = loopViewModel.currentSnapshot()
            val pendingRelease = snapshot?.requestFor(snapshot.member)?.takeIf {
                it.requesterIdx == snapshot.owner
            }
            if (prevStatus != EnumApp.LoopListenerSpeakerStatus.APPROVE &&
                pendingRelease != null
            ) {
                loopViewModel.releaseRequestEvent.k(pendingRelease.idx)
                return
            }

            when (prevStatus) {
                EnumApp.LoopListenerSpeakerStatus.APPROVE -> {
                    val loopIdx = loopViewModel.loop.d()?.idx ?: 0
                    if (userMuted) {
                        loopViewModel.turnMicOn(loopIdx)
                    } else {
                        loopViewModel.turnMicOff(loopIdx)
                    }
                }

                else -> {
                    loopViewModel.speakerStatusEvent.i(prevStatus)
                }
            }
        }

        /**
         * A null participant leaves the view unchanged; otherwise the view is shown only when the
         * role maps to HOST and hidden for every other type.
         */
        @JvmStatic
        fun ImageView.showIfHost(
            participant: Participant?
        ) {

            val participant2 = participant ?: return

            val loopDetailType =
                EnumApp.LoopDetailType.Companion.getType(
                    participant2.role
                )

            when (loopDetailType) {
                EnumApp.LoopDetailType.HOST -> show()
                else -> gone()
            }
        }
    }
}
