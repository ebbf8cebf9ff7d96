/*
 * Runs the intro screen's startup flow and exposes its results as one-shot events and LiveData for
 * the view. initialize first migrates any legacy message database, then either logs in with the
 * stored token or signals the agreement screen. checkVersion checks the server status and, only
 * when it is Ok, loads resources before nextStep fires. The agreement click handlers fetch a
 * policy URL for display. Errors go to failureMessage and failureNetwork, which come from
 * BaseMessageViewModel.
 */
package kr.co.dalrino.buddy.ui.intro

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.orhanobut.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.databases.BuddyDBHelper
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Status
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.main.BaseMessageViewModel
import kr.co.dalrino.buddy.utils.DatabaseUtils
import kr.co.dalrino.buddy.utils.FileUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

class IntroViewModel(chatRepository: ChatRepository, private val etcRepository: EtcRepository,
                     userRepository: UserRepository) : BaseMessageViewModel(userRepository, chatRepository, etcRepository) {
    /**
     * Each SingleLiveEvent is fired with call() and carries no payload; the view reacts only to
     * the event itself.
     */
    val clickStart = SingleLiveEvent<Void>()
    val moveAgreement = SingleLiveEvent<Void>()
    val resource = SingleLiveEvent<Void>()
    val nextStep = SingleLiveEvent<Void>()
    val updateApp = SingleLiveEvent<Void>()
    val chatSync = SingleLiveEvent<Void>()
    val title: MutableLiveData<String> = MutableLiveData()
    val url: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the agreement image variant, which is chosen at random once per ViewModel instance in
     * init.
     */
    val agreeType: MutableLiveData<EnumApp.AgreeImageType> = MutableLiveData()

    init {
        agreeType.postValue((EnumApp.AgreeImageType.values().random()))
    }

    fun onStartClick() {
        clickStart.call()
    }

    fun onAgreement2Click() {
        getUrl(BuddyApp.app.getString(R.string.terms_of_service), Policy.PolicyType.Service)
    }

    fun onAgreement3Click() {
        getUrl(BuddyApp.app.getString(R.string.personal_info_collection_and_usage_agreement), Policy.PolicyType.PersonalInfoCollectionAndUsageAgreement)
    }

    fun onAgreement4Click() {
        getUrl(BuddyApp.app.getString(R.string.terms_of_location_service), Policy.PolicyType.Location)
    }

    fun onAgreement5Click() {
        getUrl(BuddyApp.app.getString(R.string.term_of_agreement), Policy.PolicyType.Marketing)
    }

    fun initialize(context: Context) {

        // The block runs at once on the caller's thread when no migration is needed, or on the IO
        // coroutine after a migration finishes. A non-empty stored token leads to login with the
        // FRIENDS landing page; otherwise the agreement screen is requested.
        migrationDB(context) {
            val token = UserUtils.getUserToken()
            if (!token.isNullOrEmpty()) {
                login(token, EnumApp.PushLandingPage.FRIENDS.page)
            } else {
                moveAgreement.call()
            }
        }
    }

    fun savedMessage() {
    }

    fun checkVersion() {
        // A success response with null data triggers no event at all. Ok leads to resource
        // loading, Terminated asks for an app update, and any other status only posts the response
        // message.
        etcRepository.getStatus().call(disposeBag, 1000,
                onSuccess = {
                    if (it.isSuccess()) {
                        it.data?.let { data ->
                            if (data.status == Status.State.Ok.value) {
                                resource.call()
                                loadResource()
                            } else if (data.status == Status.State.Terminated.value) {
                                updateApp.call()
                            } else {
                                failureMessage.postValue(it.message)
                            }
                        }
                    } else {
                        // A non-success response sets both the network-failure flag and the
                        // message, while a transport failure in onFailure posts only the message.
                        failureNetwork.postValue(true)
                        failureMessage.postValue(it.message)
                    }
                }, onFailure = {
            failureMessage.postValue(it)
        })
    }

    private fun loadResource() {
        etcRepository.getResource().call(disposeBag, 1000,
                onSuccess = {
                    if (it.isSuccess()) {
                        // Resources are stored before nextStep fires; a non-success response posts
                        // the response message.
                        it.data?.let { data ->
                            ResourceUtils.setResource(data)
                            nextStep.call()
                        }
                    } else {
                        failureNetwork.postValue(true)
                        failureMessage.postValue(it.message)
                    }
                }, onFailure = {
            failureMessage.postValue(it)
        })
    }

    // Copies messages from the legacy database once, then deletes the old database file
    private fun migrationDB(context: Context, handler: () -> Unit) {
        // When no old database file exists, the handler runs synchronously and no flag is read or
        // written.
        if (!DatabaseUtils.existOldDb(context)) return handler()

        // The preference flag makes the copy happen once. If the flag is already set, the handler
        // runs without deleting an old database that is still present.
        if (!PreferenceUtils.getBoolean("PREF_HAS_MIGRATION", false)) {
            CoroutineScope(Dispatchers.IO).launch {
                val helper = BuddyDBHelper(context)
                // use closes the cursor after the loop. Columns are read by index, so the legacy
                // schema's column order must match these positions.
                helper.getMessage().use {
                    while (it.moveToNext()) {
                        val threadIdx = it.getInt(1)
                        val text = it.getString(2)
                        // A direction column value of 0 maps to Receive, and any other value maps
                        // to Send.
                        val direction = if (it.getInt(3) == 0) Message.Direction.Receive else Message.Direction.Send
                        val senderId = it.getInt(5)
                        val senderName = it.getString(6)
                        val createDate = it.getLong(7)
                        val fileUrl = it.getString(8)

                        // If the text column is non-empty, that same column is used as the type
                        // string. Otherwise a non-empty file URL gives File, and a row with
                        // neither gives Text.
                        val type = when {
                            !text.isNullOrEmpty() -> it.getString(2)
                            !fileUrl.isNullOrEmpty() -> Message.Type.File.value
                            else -> Message.Type.Text.value
                        }

                        // Rows whose type string is exactly "lose" are not copied.
                        if (type == "lose") continue
                        userRepository.insertMessage(threadIdx, Message.Type.getType(type), direction, senderId, text, createDate, fileUrl, null)
                    }
                }
                helper.close()

                // The flag is set before the file is deleted. If deletion fails later, the
                // migration is still not repeated.
                PreferenceUtils.putBoolean("PREF_HAS_MIGRATION", true)

                if (DatabaseUtils.existOldDb(context))
                    FileUtils.deleteFile(DatabaseUtils.getOldDb(context))

                handler.invoke()
            }
        } else {
            handler()
        }
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs on an IO coroutine. Any exception is only logged,
     * and the stored preference keeps its previous value.
     */
    fun getDeviceIdfa() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(BuddyApp.app)
                PreferenceUtils.putString("PREF_DEVICE_IDFA", advertisingInfo.id)
            } catch (e: Exception) {
                Logger.i("failed get device idfa")
            }
        }
    }

    fun getUrl(title: String, policyType: Policy.PolicyType) {
        // The title is posted before the request, so the view can show it even when fetching the
        // URL fails.
        this.title.postValue(title)
        call(etcRepository.getPolicyUrl(policyType), 115,
                onSuccess = {
                    if (it.isSuccess()) {
                        // Only a success response with non-null data updates url; a null payload
                        // leaves the previous URL in place.
                        it.data?.let { data ->
                            url.postValue(data.url)
                        }
                    } else {
                        failureMessage.postValue(it.message)
                    }
                }, onFailure = {
            failureMessage.postValue(it)
        })
    }

}
