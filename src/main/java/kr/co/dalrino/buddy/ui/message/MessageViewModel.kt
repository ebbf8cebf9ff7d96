/*
 * Backs a screen that sends one message to many users filtered by gender, country, region, send
 * order and count, on top of a shared message view-model base. The selection fields are LiveData
 * seeded from the stored profile and a saved preference. onSendClick uses the inherited sending
 * flag to block repeat taps, builds the request body and routes the result to one of several
 * LiveData outputs. On success it saves the text under the key that seeds bindEditing, then
 * savedMessage reloads all rooms and syncs pinned rooms before default ones.
 */
package kr.co.dalrino.buddy.ui.message

import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp.Count
import kr.co.dalrino.buddy.core.EnumApp.MultiSendOrder
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.regionIdxMulti
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.ui.main.BaseMessageViewModel
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

class MessageViewModel constructor(
    chatRepository: ChatRepository,
    userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseMessageViewModel(userRepository = userRepository, chatRepository = chatRepository, etcRepository = etcRepository) {
    var selectGender = MutableLiveData<Gender>()
    /**
     * Country and region are read from myProfile once, when the view model is built.
     */
    var selectCountry = MutableLiveData<String>(UserUtils.getCountry(myProfile.value))
    var selectRegion = MutableLiveData<String>(UserUtils.getRegion(myProfile.value))
    var selectSendOrder = MutableLiveData<MultiSendOrder>(MultiSendOrder.CONNECT)
    var selectSendCount = MutableLiveData<Count>(Count.Count50)
    var isEnabledButton = MutableLiveData<Boolean>(false)

    var send = SingleLiveEvent<Void>()

    val message = MutableLiveData<String>()
    val isSuccessMessage = MutableLiveData<String>()
    val showMovePointPopup = MutableLiveData<String>()

    /**
     * Pre-fills the editor with the last successfully sent text, which onSendClick stores under
     * this same key.
     */
    var bindEditing = MutableLiveData<String>(PreferenceUtils.getString("MULTI_MESSAGE", ""))


    init {
        // Default the target gender to the opposite of the user's own, or all when no profile is known.
        UserUtils.profile?.let {
            // Both sides are lowercased before comparing, so a male profile targets Female, and
            // any other gender string, including an unrecognized one, targets Male.
            if (Gender.Male.value.lowercase(Locale.getDefault()) == it.gender.lowercase(Locale.getDefault()))
                selectGender.postValue(Gender.Female)
            else
                selectGender.postValue(Gender.Male)
        } ?: kotlin.run {
            selectGender.postValue(Gender.All)
        }
    }

    fun onSendClick(
        message: String,
        selectGender: Gender,
        selectCountry: String,
        selectRegion: String,
        selectSendOrder: MultiSendOrder,
        selectSendCount: Count
    ) {
        // A send already in progress turns further taps into no-ops; sending must already hold a
        // value or the !! throws.
        if (sending.value!!) return
        setDataProgress(true)
        sending.value = true

        val body = mutableMapOf<String, Any>()
        body["gender"] = selectGender.value
        body["countryCode"] = ResourceUtils.getCountryCode(selectCountry)
        // The region name is converted to an index within the chosen country's code.
        body["area_code"] = selectRegion.regionIdxMulti(ResourceUtils.getCountryCode(selectCountry))
        body["amount"] = selectSendCount.value
        // The enum name is sent in lowercase, so CONNECT becomes "connect".
        body["order"] = selectSendOrder.name.lowercase(Locale.ROOT)
        body["message"] = message

        call(chatRepository.sendMultiMessage(body), 121, {
            if (it.isSuccess) {
                TrackingUtils.chatMultiMessageSent()
                if (ConstData.isTrackToast()) {
                    inShowToastDialog.value = "track event key = ${TrackingUtils.chatMultiMessageSent}"
                }
                // The text is saved only after a successful send.
                PreferenceUtils.putString("MULTI_MESSAGE", message)
                savedMessage()
                // The point balance from the response replaces the globally stored one.
                it.data?.let { data ->
                    UserUtils.point = data.point
                }
                isSuccessMessage.postValue(it.message)
            } else {
                // Only this response code opens the point popup; every other failure code shows
                // the default popup.
                if (FAILURE_POINT_RESPONSE_CODE == it.code)
                    showMovePointPopup.postValue(it.message)
                else
                    defaultPopupMessage.postValue(it.message)
            }
        }, {
            // Request-level failures are reported separately from a server result that is not a
            // success.
            failureMessage.postValue(it)
        })
    }

    fun savedMessage(){
        setDataProgress(true)
        call(chatRepository.getRoomsAll(), 7878, {
            if (it.isSuccess) {
                it.data?.let { data ->
                    if (data.pinned.size > 0) {
                        // Default rooms sync inside the pinned sync's callback, so they always
                        // follow it; empty lists are skipped.
                        synchronizeDB(data.pinned){
                            if (data.default.size>0) {
                                synchronizeDB(data.default)
                            }
                        }
                    } else {
                        if (data.default.size>0) {
                            synchronizeDB(data.default)
                        }
                    }
                }
            } else {
                // A room-list result that is not a success only posts its message and syncs
                // nothing.
                failureMessage.postValue(it.message)
            }
        }, {
            failureMessage.postValue(it)
        })
    }

    companion object {
        const val FAILURE_POINT_RESPONSE_CODE = 2126
    }
}
