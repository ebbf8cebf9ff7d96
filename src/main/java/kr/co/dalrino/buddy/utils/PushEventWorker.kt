/*
 * Handles one incoming push that arrives as WorkManager input: the JSON under the "pushObject" key
 * is parsed into a UnifiedPushPayload, and the work is dispatched on its landing page. Read
 * receipts update message read state through UserRepository and keep a per-target ReadCall list in
 * PreferenceStore. Chat messages first refresh open screens through EventBus, then show either an
 * in-app banner or a system notification. Profile-viewer, point and loop pushes fetch data or
 * build their own PendingIntents, and user settings in PreferenceStore decide whether previews and
 * notifications appear.
 */
package kr.co.dalrino.buddy.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import common.AgoraManager
import common.NotificationHelper
import common.PreferenceStore
import common.ServerTime
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.isForegroundAppProcess
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.fcm.PushNotifyReceiver
import kr.co.dalrino.buddy.models.DirectMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Notification
import kr.co.dalrino.buddy.models.ReadCall
import kr.co.dalrino.buddy.models.UnifiedPushPayload
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBDirectMessage
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.ui.etc.settings.LockScreenActivity
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import lifecycle.ActivityTracker
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import push.PushRunnable

/**
 * Koin-aware CoroutineWorker whose only input is the "pushObject" string in its input data.
 */
class PushEventWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved lazily by Koin on first use, so Koin must be started before doWork reaches a branch
     * that touches the repository.
     */
    private val userRepository by inject<UserRepository>()

    override suspend fun doWork(): Result {
        val dataMap = inputData.keyValueMap
        AppLogger.log("FetchChatRoomWorker doWork dataMap = $dataMap ")
        // Read once per push; when false, TALK notifications replace the sender nickname and the
        // message text with generic strings.
        val isPreview = PreferenceStore.getBoolean("PREF_PREVIEW_PUSH", false)
        try {
            val gson = Gson()
            // Gson returns null when the key is missing or the value is not a String, and the
            // property access on the next line then throws into the outer catch.
            val pushData = gson.fromJson(
                dataMap["pushObject"] as? String,
                UnifiedPushPayload::class.java
            )
            AgoraManager.logInfo("[FCM] 푸시 수신: landing=${pushData.landing}, index=${pushData.index}, seq=${pushData.seq}, msg=${pushData.message?.take(30)}")
            when (EnumApp.PushLandingPage.valueOfLanding(pushData.landing)) {
                // For readSeq "[1, 2, 3]", removeSurrounding gives "1, 2, 3", splitting on ", "
                // gives three parts, and the result is [1, 2, 3]. An empty or differently spaced
                // string makes toInt throw, which ends the branch in the outer catch.
                EnumApp.PushLandingPage.TALK_READ -> {
                    // readSeq는 "[1, 2, 3]" 형태의 문자열
                    val list = pushData.readSeq
                        .removeSurrounding("[", "]")
                        .split(", ")
                        .map { it.toInt() }
                    // Marks the range list.first()..list.last() for the target with read value 1,
                    // so the numbers in readSeq are taken in ascending order; for the example that
                    // is 1..3.
                    userRepository.updateMessageReadRange(
                        pushData.targetIndex,
                        list.first(),
                        list.last(),
                        1
                    )
                    // Each stored ReadCall pairs a target index with a flag that records whether
                    // that target's unread backlog has already been swept once; the branches below
                    // run that sweep at most once per target.
                    val isReadCalls =
                        PreferenceStore.getReadCalls()

                    val findPosition : ReadCall?
                    val tempArrayList = ArrayList<ReadCall>()

                    // With no stored list, the code sweeps the backlog and saves a new list that
                    // holds only this target, marked true.
                    if(isReadCalls.isNullOrEmpty()) {
                        AppLogger.log("onMessageReceived isReadCalls.isEmpty()")
                        // Fetches the target's unread messages relative to list.first() and marks
                        // each one read by sequence, one repository call per message.
                        val messages = userRepository.getUnreadMessages(pushData.targetIndex, list.first())
                        if (messages.isNotEmpty()) {
                            for (i in messages.indices) {
                                userRepository.updateMessageRead(messages[i].sequence, pushData.targetIndex, 1)
                                AppLogger.log("onMessageReceived updateMessageRead sequence = ${messages[i].sequence} targetIndex = ${pushData.targetIndex}")
                            }
                        }

                        PreferenceStore.setReadCalls(
                            arrayListOf(
                                ReadCall(pushData.targetIndex, true)
                            )
                        )
                    } else {
                        findPosition = isReadCalls.find { item ->
                            item.targetIndex == pushData.targetIndex
                        }
                        // Is -1 when no entry matches, but it is only used inside the findPosition
                        // != null branch, so removeAt never receives -1.
                        val index = isReadCalls.indexOf(findPosition)

                        if(findPosition != null) {

                            AppLogger.log("onMessageReceived find != null")

                            // A target already flagged true skips the sweep; only the range update
                            // above applies to it.
                            if (!findPosition.isReadCall) {

                                val messages = userRepository.getUnreadMessages(pushData.targetIndex, list.first())
                                AppLogger.log("onMessageReceived messages.size = ${messages.size}")
                                for (i in messages.indices) {
                                    AppLogger.log("onMessageReceived find != null messages[i].sequence = ${messages[i].sequence}")
                                    userRepository.updateMessageRead(messages[i].sequence, pushData.targetIndex, 1)
                                    AppLogger.log("onMessageReceived find != null sequence = ${messages[i].sequence} targetIndex = ${pushData.targetIndex}")
                                }


                                // Copies the stored list and replaces the entry at the same
                                // position, so the order of the other targets is kept when the
                                // list is saved back.
                                tempArrayList.addAll(isReadCalls)

                                tempArrayList.removeAt(index)

                                tempArrayList.add(index, ReadCall(findPosition.targetIndex, true))
                                PreferenceStore.setReadCalls(tempArrayList)

                                AppLogger.log("onMessageReceived !findItem.isReadCal")

                            }
                        } else {

                            AppLogger.log("onMessageReceived find == null")
                            val messages = userRepository.getUnreadMessages(pushData.targetIndex, list.first())
                            for (i in messages.indices) {
                                AppLogger.log("onMessageReceived find == null messages[i].sequence = ${messages[i].sequence}")
                                userRepository.updateMessageRead(messages[i].sequence, pushData.targetIndex, 1)
                                AppLogger.log("onMessageReceived find == null sequence = ${messages[i].sequence} targetIndex = ${pushData.targetIndex}")
                            }

                            // Builds the new entry for a target not yet stored and merges it with
                            // the existing list through updateItems with argument 2 before saving.
                            val tempItems = arrayListOf(ReadCall(pushData.targetIndex, true))
                            val resultList = tempItems.updateItems(isReadCalls, 2)
                            PreferenceStore.setReadCalls(resultList)
                        }
                    }

                }
                EnumApp.PushLandingPage.TALK -> {
                    // Maps the payload type to display text: Text and New use the raw message,
                    // four types use fixed strings, and any other type yields an empty string.
                    val message = Message.Type.getType(pushData.type).let { type ->
                        when (type) {
                            Message.Type.Text, Message.Type.New -> {
                                pushData.message
                            }

                            Message.Type.Quit -> BuddyApp.getContext().getString(R.string.chat_ended)

                            Message.Type.File -> BuddyApp.getContext().getString(R.string.conversation_photo)

                            Message.Type.Audio -> BuddyApp.getContext().getString(R.string.conversation_voice)

                            Message.Type.Gif -> BuddyApp.getContext().getString(R.string.conversation_gif)

                            else -> ""
                        }
                    }

                    val nickName = if (isPreview) {
                        pushData.nickname
                    } else {
                        BuddyApp.getContext().getString(R.string.push_in_app)
                    }

                    val messageText = if (isPreview) {
                        message
                    } else {
                        BuddyApp.getContext().getString(R.string.push_chat_message)
                    }

                    // Foreground state, current activity and open chat room are read once here and
                    // together decide between the in-room, banner and system-notification paths.
                    val isForeground = BuddyApp.getContext().isForegroundAppProcess()
                    val activity = ActivityTracker.currentActivity
                    val chatRoomIndex = AgoraManager.currentChatRoom?.user?.index
                    // index=0인 경우 currentChatRoom fallback 사용
                    val effectiveIndex = if (pushData.index == 0 && chatRoomIndex != null && chatRoomIndex > 0) {
                        AgoraManager.logDebug("[CHAT] 푸시 index=0 → currentChatRoomIndex=$chatRoomIndex 로 대체")
                        chatRoomIndex
                    } else pushData.index
                    // A payload index of 0 falls back to the open room, so with index 0 and room
                    // 42 effectiveIndex is 42; with index 7 it stays 7. The user counts as in the
                    // room only on ChatDetailActivity with a matching room.
                    val isCurrentChatRoom = activity is ChatDetailActivity && chatRoomIndex == effectiveIndex
                    AgoraManager.logDebug("[FCM] inChatRoom=$isCurrentChatRoom | activity=${activity?.javaClass?.simpleName} | chatRoomIdx=$chatRoomIndex | effectiveIdx=$effectiveIndex | foreground=$isForeground")

                    // Requires both conditions; an open chat screen while the process is in the
                    // background takes the notification path.
                    if (isCurrentChatRoom && isForeground) {
                        AgoraManager.logInfo("[FCM] 채팅방 보는중 → EventBus 발송, index=$effectiveIndex")
                        // In the open room the screen refreshes with sound and receives the
                        // message inline, and no notification is shown.
                        EventBus.getDefault().post(EBChatRefresh(effectiveIndex, soundCheck = true, isDeleteMessage = true))
                        
                        // 인라인 메시지 발송
                        val directMessage = DirectMessage(effectiveIndex, pushData.nickname, message)
                        EventBus.getDefault().post(EBDirectMessage(directMessage))
                    } else {
                        // 채팅방 밖인 경우에도 EventBus 전송
                        AgoraManager.logInfo("[FCM] 채팅방 밖 → 알림 표시, index=$effectiveIndex (original=${pushData.index})")
                        // Also refreshes here, with soundCheck false, so chat lists update even
                        // when the notification below is suppressed.
                        EventBus.getDefault().post(EBChatRefresh(effectiveIndex, soundCheck = false, isDeleteMessage = true))

                        // Defaults to false, so notifications stay off until the preference has
                        // been stored as true.
                        val isPushEnable = PreferenceStore.getBoolean("PREF_RECEIVED_PUSH", false)
                        AgoraManager.logDebug("[FCM] receivedPush=$isPushEnable silentPush=${pushData.silentPush}")

                        // Silent pushes stop after the refresh. The else-if only logs when
                        // notifications are disabled, so a silent push with notifications enabled
                        // ends without a log line.
                        if (isPushEnable && !pushData.silentPush) {
                            AppLogger.log("푸시 발생")
                            AgoraManager.logDebug("[FCM] isForeground=$isForeground currentActivity=${activity?.javaClass?.simpleName}")

                            // The lock screen is excluded, so a push that arrives while
                            // LockScreenActivity is on top gets a system notification instead of a
                            // banner.
                            if (isForeground && activity != null && activity !is LockScreenActivity) {
                                AgoraManager.logDebug("[FCM] → 인앱 배너 표시")
                                // doWork runs off the main thread, so showing the banner is posted
                                // to the main looper.
                                Handler(Looper.getMainLooper()).post {
                                    // 포그라운드 + 다른 화면 → 인앱 미리보기 배너로 표시
                                    PushBannerManager.show(nickName, messageText, effectiveIndex)
                                }
                            } else {
                                AgoraManager.logDebug("[FCM] → 시스템 알림 표시 (isForeground=$isForeground activity=${activity?.javaClass?.simpleName ?: "null"})")
                                val launchIntent = PushData(
                                    page = EnumApp.PushLandingPage.TALK.page,
                                    index = effectiveIndex
                                )

                                // In the background the tap goes through IntroActivity; in the
                                // foreground it opens MainActivity directly. Both carry the same
                                // PushData under "PUSHDATA" and need NEW_TASK because the start
                                // comes from a non-activity context.
                                val intent = if (!isForeground) {
                                    // 백그라운드 → IntroActivity 경유
                                    Intent(BuddyApp.getContext(), IntroActivity::class.java)
                                        .putExtra(
                                            "PUSHDATA",
                                            launchIntent
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                } else {
                                    // foreground → MainActivity로 직접 이동
                                    Intent(BuddyApp.getContext(), MainActivity::class.java)
                                        .putExtra(
                                            "PUSHDATA",
                                            launchIntent
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                }
                                // Using effectiveIndex as the request code gives each room its own
                                // PendingIntent, so with FLAG_UPDATE_CURRENT a new push updates
                                // the extras of that room's intent only.
                                val pendingIntent = PendingIntent.getActivity(
                                    BuddyApp.getContext(),
                                    effectiveIndex,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                // Passes the payload's badge count with the notification.
                                NotificationHelper(BuddyApp.getContext()).showWithBadge(
                                    pendingIntent,
                                    nickName,
                                    messageText,
                                    pushData.index,
                                    pushData.badge
                                )
                            }
                        } else if(!isPushEnable) {
                            AppLogger.log("앱 설정 > 푸시 off")
                        }
                    }
                }
                EnumApp.PushLandingPage.PROFILE_VIEWER -> {
                    val userToken = PreferenceStore.getString("user_token", null)
                    // The start time is taken before the network call, so PushRunnable receives a
                    // time that precedes the fetch wait.
                    val startTime = ServerTime.now()
                    // Runs only while the app process is in the foreground and a user token is
                    // stored; otherwise this landing does nothing.
                    if(BuddyApp.getContext().isForegroundAppProcess()) {
                        if (!userToken.isNullOrEmpty()) {
                            val notificationRes: BaseResponse<Notification>? =
                                try {
                                    // Blocks the worker thread for up to 5 seconds; a timeout or
                                    // any error yields null, and null is passed on to
                                    // PushRunnable.
                                    userRepository.getNotificationInfo().timeout(5, TimeUnit.SECONDS)
                                        .blockingFirst()
                                } catch (e: Exception) {
                                    null
                                }

                            // PushRunnable runs on the main thread with the token, the response or
                            // null, the start time and the payload.
                            Handler(Looper.getMainLooper()).post(
                                PushRunnable(
                                    userToken,
                                    notificationRes,
                                    startTime,
                                    pushData
                                )
                            )
                        }
                    }

                }
                EnumApp.PushLandingPage.POINT_UPDATE-> {
                    // Point pushes lead to the FRIENDS page, carrying the payload index.
                    val friendsPushData = PushData(
                        page = EnumApp.PushLandingPage.FRIENDS.page,
                        index = pushData.index
                    )
                    // The tap target follows the same foreground rule as chat notifications, but
                    // no task flags are added here.
                    val intent = when (BuddyApp.getContext().isForegroundAppProcess()) {
                        true -> Intent(BuddyApp.getContext(), MainActivity::class.java)
                        false -> Intent(
                            BuddyApp.getContext(),
                            IntroActivity::class.java
                        )
                    }.putExtra("PUSHDATA", friendsPushData)

                    // Request code 0 is shared by every point notification, so under
                    // FLAG_UPDATE_CURRENT a later one replaces the extras of an earlier pending
                    // intent.
                    val pendingIntent = when (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        true -> PendingIntent.getActivity(
                            BuddyApp.getContext(),
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        false -> PendingIntent.getActivity(
                            BuddyApp.getContext(),
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                    val point = pushData.point
                    // The stored point value is updated even for silent pushes; only the
                    // notification, with an empty title and adminMessage as its body, depends on
                    // silentPush.
                    PurchaseAccount.publishProfile { it.point = point }
                    if (!pushData.silentPush) {
                        NotificationHelper(BuddyApp.getContext()).show(pendingIntent, "", pushData.adminMessage)
                    }
                }

                EnumApp.PushLandingPage.LOOP -> {
                    // The page is re-derived from landing and therefore matches LOOP; index is
                    // fixed at 0, and the loop fields travel in seq, hostUserIdx, title and
                    // channelName.
                    val loopPushData = PushData(
                        page = EnumApp.PushLandingPage.valueOfLanding(pushData.landing).page,
                        index = 0,
                        seq = pushData.loopIdx,
                        hostUserIdx = pushData.hostUserIdx,
                        title = pushData.loopTitle,
                        channelName = pushData.loopChannelName,
                    )

                    val intent = Intent(
                        BuddyApp.getContext(),
                        PushNotifyReceiver::class.java
                    ).putExtra("PUSHDATA", loopPushData)

                    // A broadcast PendingIntent, so tapping this notification is delivered to
                    // PushNotifyReceiver rather than opening an activity.
                    val pendingIntent = PendingIntent.getBroadcast(
                        BuddyApp.getContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    NotificationHelper(BuddyApp.getContext()).show(pendingIntent, pushData.title, pushData.body)

                }
                // Store pushes are recognised but trigger no action.
                EnumApp.PushLandingPage.STORE -> {

                }
                else -> {
                    // Any other landing shows a plain notification only when the title or body is
                    // non-empty.
                    if (pushData.title.length > 0 || pushData.body.length > 0) {
                        showMainNotification(pushData.title, pushData.body)
                    }
                }
            }
            AppLogger.log("pushObject = $pushData")
        } catch (e: Exception) {
            // Every failure, from parsing to repository calls, ends here; doWork still returns
            // success, so WorkManager never retries the push.
            e.printStackTrace()
        }

        return Result.success()
    }

    companion object {
        /**
         * CLEAR_TASK with NEW_TASK replaces any existing task, so a tap opens a fresh MainActivity
         * without PushData extras.
         */
        fun showMainNotification(title: String, body: String) {
            val intent = Intent(BuddyApp.getContext().applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NotificationHelper(
                BuddyApp.getContext().applicationContext
            ).show(
                PendingIntent.getActivity(
                    BuddyApp.getContext().applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                title,
                body
            )
        }
    }

}
