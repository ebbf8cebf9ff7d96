/*
 * Handles Firebase Cloud Messaging for the app: new tokens are saved to preferences and sent to
 * the server, and each incoming data push becomes screen refreshes, local database updates or a
 * system notification. onMessageReceived checks the payload keys in a fixed order (chatMessage,
 * admin, landing, chatReadMessage, then plain message) and handles only the first one present.
 * Notification branches build a PushData extra, choose IntroActivity when the app process is not
 * in the foreground and MainActivity otherwise, and hand a PendingIntent to NotificationUtils.
 * Shared state lives outside the class: SharedPreferences keys, UserUtils fields and the
 * companion's pushViewType.
 */
package kr.co.dalrino.buddy.fcm

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable


import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.getTopActivity
import kr.co.dalrino.buddy.extensions.isForegroundAppProcess
import kr.co.dalrino.buddy.extensions.isNotNull
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.models.DirectMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.ReadCall
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBDirectMessage
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.utils.ChatRoomUtils
import kr.co.dalrino.buddy.utils.NotificationUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * 푸시관련 서비스
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Companion members are static to the class, so these keys and the pushViewType flag are
     * shared by every instance in the process.
     */
    companion object {
        const val ACTION_FIREBASE: String = "ACTION_FIREBASE"

        const val INTENT_FCM_TYPE: String = "INTENT_FCM_TYPE"
        const val INTENT_FCM_BADGE: String = "INTENT_FCM_BADGE"
        const val INTENT_FCM_TITLE: String = "INTENT_FCM_TITLE"
        const val INTENT_FCM_MESSAGE: String = "INTENT_FCM_MESSAGE"
        const val INTENT_FCM_INDEX: String = "INTENT_FCM_INDEX"
        const val INTENT_FCM_SEQUENCE: String = "INTENT_FCM_SEQUENCE"

        /**
         * Preference key that onNewToken writes each refreshed token under.
         */
        const val PREF_FCM_TOKEN: String = "deviceToken"

        enum class ViewType {
            Main, Chat
        }

        /**
         * Process-wide flag that starts as Main and changes by direct assignment or through
         * setPushViewType.
         */
        var pushViewType: ViewType = ViewType.Main
        /**
         * JvmName gives this function a different JVM name; otherwise it would clash with the
         * setPushViewType setter the var already generates.
         */
        @JvmName("setPushViewTypeFn") fun setPushViewType(viewType: ViewType) { pushViewType = viewType }
    }

    /**
     * Koin resolves the repository lazily on first access, so building the service does not
     * require it.
     */
    private val userRepository: UserRepository by inject()

    /**
     * Stores the token before calling updateDeviceToken, which sends UserUtils.deviceToken rather
     * than this argument.
     */
    override fun onNewToken(token: String) {
        Logger.d("onMessageReceived onNewToken = $token")
        PreferenceUtils.putString(PREF_FCM_TOKEN, token)
        updateDeviceToken()
        super.onNewToken(token)
    }

    /**
     * The whole body runs inside one try, so a missing JSON key, a bad number or a failed non-null
     * assertion is caught and printed, and the push is dropped without a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Logger.d("onMessageReceived data = $data")
        Logger.d("onMessageReceived notificaiton != ${remoteMessage.notification}")

        // 설정 > 메시지 미리보기 on/off 설정값 가져옴.
        val usePreview = PreferenceUtils.getBoolean("PREF_PREVIEW_PUSH", false)

        try {
            val chatMessage = remoteMessage.data["chatMessage"]
            val adminMessage = remoteMessage.data["admin"]
            // toBoolean is true only for "true" in any letter case; a missing key gives null,
            // which the later check treats as not silent.
            val silentPush = remoteMessage.data["silentPush"]?.toBoolean()
            val landing = remoteMessage.data["landing"]
            val chatReadMessage = remoteMessage.data["chatReadMessage"]

            // If a payload carries several of these keys, only the first non-null one in this
            // chain is handled.
            if (chatMessage.isNotNull()) {
                val json = JSONObject(chatMessage!!)
                // json data parsing
                val targetIndex = json.get("index").toString().toInt()
                val nickname = json.get("nickname").toString()
                val badgeCount = json.get("badge").toString().toInt()
                val message: JSONObject = JSONObject(json.get("message").toString())
                val messageText = message.get("message").toString()
                val data = message.get("type").toString()
                val point = message.get("point").toString()
                // Types not listed in the when leave previewMessage empty, so with preview on such
                // a push shows the nickname and an empty body.
                var messageType: Message.Type = Message.Type.getType(data)
                var previewMessage = ""
                when (messageType) {
                    Message.Type.Text -> previewMessage = messageText
                    Message.Type.File -> previewMessage = BuddyApp.app.getString(R.string.conversation_photo)!!
                    Message.Type.Audio -> previewMessage = BuddyApp.app.getString(R.string.conversation_voice)!!
                    Message.Type.Gif -> previewMessage = BuddyApp.app.getString(R.string.conversation_gif)!!
                    Message.Type.New -> previewMessage = messageText
                    Message.Type.Quit -> previewMessage = messageText
                    else -> {
                    }
                }
                // With preview off, the title is the generic push_in_app string and the body is
                // push_chat_message with the nickname filled into its format placeholder, so
                // message content stays hidden.
                val title = when {
                    usePreview -> nickname
                    else -> BuddyApp.app.getString(R.string.push_in_app)!!
                }
                val chatMsg = when {
                    // 푸시 대화 미리보기 기능
                    usePreview -> previewMessage
                    else -> String.format(BuddyApp.app.getString(R.string.push_chat_message)!!, nickname)
                }

                // The foreground activity's class name is compared as a full string, so the
                // in-room path applies only when that exact screen is on top, its room's user
                // index matches targetIndex and the app process is in the foreground.
                val className = getTopActivity(applicationContext)
                val hasMainActivity = isForegroundAppProcess(this)
                Logger.d("fcm className = $className isForegroundFlags = $hasMainActivity")
                // 현재 보고 있는 채팅방이면 화면만 갱신하고, 아니면 채팅방 목록을 갱신한 뒤 알림을 띄운다.
                if ("kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity" == className && ChatRoomUtils.getChatRoomInfo()
                        ?.user?.index == targetIndex && hasMainActivity
                ) {
                    // In this branch EBChatRefresh gets true as its last flag; the other branch
                    // sends false, and no notification is shown here.
                    EventBus.getDefault().post(EBChatRefresh(targetIndex, false, true))
                    // 현재 보고있는 채팅방의 리스트 item update.
                    EventBus.getDefault().post(
                        EBDirectMessage(
                            DirectMessage(index = targetIndex, nickname = nickname, message = previewMessage)
                        )
                    )
                    Logger.d("채팅방 상세 보는중")

                } else {
                    // The chat list refresh is posted before the push setting and silent flag are
                    // checked, so it happens even when no notification follows.
                    EventBus.getDefault().post(EBChatRefresh(targetIndex, false, false))

                    // The default is false, so no notification appears until this preference has
                    // been stored as true.
                    if (PreferenceUtils.getBoolean("PREF_RECEIVED_PUSH", false)) {
                        Logger.d("푸시 발생")
                        val pushData = PushData(EnumApp.PushLandingPage.TALK.page, targetIndex)

                        val intent = when {
                            // When the app is not running in the foreground, the push opens the
                            // intro screen with PUSHDATA; otherwise it goes straight to
                            // MainActivity.
                            !hasMainActivity -> Intent(application, IntroActivity::class.java)
                                .putExtra("PUSHDATA", pushData)
                            else -> Intent(application, MainActivity::class.java)
                                .putExtra("PUSHDATA", pushData)
                        }


                        // A time-based request code gives each notification its own PendingIntent,
                        // so an older notification still opens with its own PUSHDATA.
                        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 (S) and
                            // later; toInt keeps only the low 32 bits of the millisecond clock, so
                            // the request code may be negative, which getActivity accepts.
                            PendingIntent.getActivity(
                                application, System.currentTimeMillis().toInt(), intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                application, System.currentTimeMillis().toInt(), intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        }

                        // A silent push still refreshes the chat list and builds the intent, but
                        // returns before any notification is displayed.
                        if (silentPush == true) {
                            Logger.d("tester silentPush = $silentPush")
                            return
                        }

                        // The payload's badge number is passed through so the notification can
                        // carry the unread count.
                        NotificationUtils(BuddyApp.app).displayNotification(
                            pendingIntent,
                            title,
                            chatMsg,
                            badgeCount
                        )
                    } else
                        Logger.d("앱 설정 > 푸시 off")


                }
            } else if (adminMessage.isNotNull()) {
                // Admin pushes need index, point, action and message; any missing key aborts the
                // branch through the outer catch.
                val json = JSONObject(adminMessage!!)
                // json data parsing
                val index = json.get("index").toString().toInt()
                val point = json.get("point").toString().toInt()
                val action = json.get("action").toString()
                val message = json.get("message").toString()

                // Admin notifications land on the FRIENDS page with the payload's index as the
                // target.
                val pushData = PushData(EnumApp.PushLandingPage.FRIENDS.page, index)

                val intent = when {
                    !isForegroundAppProcess(this) -> Intent(application, IntroActivity::class.java)
                        .putExtra("PUSHDATA", pushData)
                     else -> Intent(application, MainActivity::class.java)
                        .putExtra("PUSHDATA", pushData)
                }

                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        application, System.currentTimeMillis().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        application, System.currentTimeMillis().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }


                // Only the "point_refresh" action updates the cached point value; the notification
                // is shown for every action, with an empty title and no badge.
                if (action == "point_refresh")
                    UserUtils.point = point

                NotificationUtils(BuddyApp.app).displayNotification(pendingIntent, "", message, null)
            } else if (landing.isNotNull()) {
                Logger.d("tester landing")
                // The landing branch reads its title and body from the separate message key; if
                // that key is absent, the non-null assertion throws and the outer catch drops the
                // push.
                val message = data["message"]
                val json = JSONObject(message!!)
                // json data parsing
                val title = json.get("title").toString()
                val body = json.get("body").toString()

                // The landing string is mapped to a page through valueOfLanding, and no target
                // index is attached.
                val pushData = PushData(EnumApp.PushLandingPage.valueOfLanding(landing!!).page, null)

                val intent = when {
                    !isForegroundAppProcess(this) -> Intent(application, IntroActivity::class.java)
                        .putExtra("PUSHDATA", pushData)
                    else -> Intent(application, MainActivity::class.java)
                        .putExtra("PUSHDATA", pushData)
                }

                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        application, System.currentTimeMillis().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        application, System.currentTimeMillis().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }


                NotificationUtils(BuddyApp.app).displayNotification(pendingIntent, title, body, null)
            } else if (chatReadMessage.isNotNull()) {
                // 상대방이 채팅을 읽었을 경우 targetIndex에 해당하는 메시지들을 읽음 처리.
                val chatReadMessageJson = JSONObject(data["chatReadMessage"]!!)
                // seq arrives as a bracketed, comma-and-space separated list such as "[12, 13,
                // 15]".
                val seqText = chatReadMessageJson.getString("seq")
                val chatTargetIndex = chatReadMessageJson.getInt("targetIndex")
                // seq 목록의 처음부터 마지막 값까지 모두 isRead 처리해준다.
                val sequence = seqText.removeSurrounding("[", "]").split(", ").map { it.toInt() }
                // Only the first and last values matter: "[12, 13, 15]" becomes [12, 13, 15],
                // count is 15 - 12 = 3, and the loop marks 12, 13, 14 and 15 as read. A "[]"
                // payload splits into one empty string, whose toInt throws and ends in the outer
                // catch.
                val count = sequence.last() - sequence.first()
                // A count of 0 means a single sequence number, so one update is enough; a negative
                // count updates nothing.
                if (count == 0) {
                    userRepository.updateMessageRead(sequence.first(), chatTargetIndex, 1)
                } else if (count >= 0) {
                    for (i in 0..count)
                        userRepository.updateMessageRead(sequence.first() + i, chatTargetIndex, 1)
                }

                // 대화목록 안읽은 경우 fcm 중복 발생함으로 SharedPerference 값으로 중복된 fcm 걸러낸다.
                val  isReadCalls = PreferenceUtils.getReadCallList("PREF_IS_READ_CALL")
                // Filled only when an existing entry has to be replaced, so the stored order can
                // be rebuilt.
                val newIsReadCalls = arrayListOf<ReadCall?>()
                // With no stored ReadCall list, every message getUnreadMessages returns for this
                // target is marked read, and the stored list becomes just this target flagged
                // true.
                if (isReadCalls.isEmpty()) {
                    Logger.d("onMessageReceived isReadCalls.isEmpty()")
                    val messages = userRepository.getUnreadMessages(chatTargetIndex, sequence.first())
                    if (messages.isNotEmpty()) {
                        for (i in messages.indices) {
                            // 읽지 않은 메시지를 읽음(1)으로 업데이트
                            userRepository.updateMessageRead(messages[i].sequence, chatTargetIndex, 1)
                            Logger.d("onMessageReceived updateMessageRead sequence = ${messages[i].sequence} targetIndex = $chatTargetIndex")
                        }
                    }
                    PreferenceUtils.putReadCallList("PREF_IS_READ_CALL", arrayListOf(ReadCall(chatTargetIndex, true)))
                } else if (isReadCalls.size > 0) {
                    // Looks up the stored entry for this chat target; findIndex stays -1 when
                    // there is none, but it is only used when find is non-null.
                    val find = isReadCalls.find {
                        it?.targetIndex == chatTargetIndex
                    }
                    val findIndex = isReadCalls.indexOf(find)
                    // When the entry exists and is already true, only the seq range above is
                    // updated, and this skips repeating the unread sweep for duplicate pushes.
                    if (find != null) {
                        Logger.d("onMessageReceived find != null")
                        if (!find.isReadCall) {
                            val messages = userRepository.getUnreadMessages(chatTargetIndex, sequence.first())
                            Logger.d("onMessageReceived messages.size = ${messages.size}")
                            if (messages.isNotEmpty()) {
                                for (i in messages.indices) {
                                    // 읽지 않은 메시지를 읽음(1)으로 업데이트
                                    Logger.d("onMessageReceived find != null messages[i].sequence = ${messages[i].sequence}")
                                    userRepository.updateMessageRead(messages[i].sequence, chatTargetIndex, 1)
                                    Logger.d("onMessageReceived find != null sequence = ${messages[i].sequence} targetIndex = $chatTargetIndex")
                                }
                            }

                            // Copies the list and swaps the entry in place at findIndex, so the
                            // other targets keep their positions while this one turns true.
                            newIsReadCalls.addAll(isReadCalls)
                            newIsReadCalls.removeAt(findIndex)
                            newIsReadCalls.add(findIndex, ReadCall(find.targetIndex, true))
                            PreferenceUtils.putReadCallList("PREF_IS_READ_CALL", newIsReadCalls)
                            Logger.d("onMessageReceived !findItem.isReadCal")
                        }
                    } else {
                        Logger.d("onMessageReceived find == null")
                        val messages = userRepository.getUnreadMessages(chatTargetIndex, sequence.first())
                        if (messages.isNotEmpty()) {
                            for (i in messages.indices) {
                                // 읽지 않은 메시지를 읽음(1)으로 업데이트
                                Logger.d("onMessageReceived find == null messages[i].sequence = ${messages[i].sequence}")
                                userRepository.updateMessageRead(messages[i].sequence, chatTargetIndex, 1)
                                Logger.d("onMessageReceived find == null sequence = ${messages[i].sequence} targetIndex = $chatTargetIndex")
                            }
                        }
                        // For a target not yet stored, the new true entry and the existing list go
                        // through updateItems with 2 as its third argument, and the result
                        // replaces the stored list.
                        val addedList = updateItems(
                            arrayListOf(ReadCall(chatTargetIndex, true)),
                            isReadCalls,
                            2
                        )
                        PreferenceUtils.putReadCallList("PREF_IS_READ_CALL", addedList)
                    }
                }
            } else {
                // The fallback runs only when a plain message key exists; any other payload is
                // logged and ignored.
                data["message"]?.let {
                    goToMain(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The JSONException from parsing is not caught here but by the try in onMessageReceived.
     */
    @Throws(JSONException::class)
    private fun goToMain(message: String) {
        val context = BuddyApp.app.applicationContext
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK with
        // it replaces the existing task, so MainActivity opens on a fresh stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val json = JSONObject(message)
        // json data parsing
        val title = json.get("title").toString()
        val body = json.get("body").toString()
        // This uses the overload that takes a plain Intent and passes a badge of 0, unlike the
        // other branches, which pass a PendingIntent.
        NotificationUtils(BuddyApp.app.applicationContext).displayNotification(intent, title, body, 0)
    }

    /**
     * Sends the current device token and system timezone to the server; the first argument to call
     * is a new CompositeDisposable made on each invocation.
     */
    private fun updateDeviceToken() {
        val paramMap: MutableMap<String, String> = mutableMapOf()
        paramMap["deviceToken"] = UserUtils.deviceToken
        paramMap["timezone"] = SystemUtils.getSystemTimeZone()
        val compositeDisposable = CompositeDisposable()
        // The request goes through the call extension with 1019 as its second argument; on success
        // the token is logged only in QA builds, and the error callback does nothing.
        userRepository.setDeviceToken(paramMap)
            .call(
                compositeDisposable,
                1019,
                { response ->
                    if (SystemUtils.isQa()) {
                        Logger.d("TOKEN : ${UserUtils.deviceToken})")
                    }
                }, {

                })

    }
}
