/*
 * Backs the screen for writing a feed post: it holds the chosen photos, the post cost and the
 * enabled state of the write button as LiveData for the view to observe. The view forwards taps
 * through clickFeedWrite and later calls postFeedsCreate with the photos and the text. That method
 * turns each photo into a multipart part, sends the post through feedRepository, and on success
 * broadcasts an EBFeedChange event, stores the returned profile point and then shows either a
 * reward popup or the success event.
 */
package kr.co.dalrino.buddy.ui.main.feed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.eventbus.EBFeedChange
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class FeedWriteViewModel(private val etcRepository: EtcRepository, private val userRepository: UserRepository, private val feedRepository: FeedRepository) : BaseAppViewModel(userRepository, etcRepository) {
    /**
     * Starts false from init and is set with postValue, so updateEnabledButton can be called from
     * any thread.
     */
    var isEnabledButton = MutableLiveData<Boolean>()

    /**
     * Each pair holds a photo Uri and a Float that postFeedsCreate passes on, unchanged, as the
     * last argument of prepareEachFilePartList.
     */
    private val inPhotoUris: MutableLiveData<ArrayList<Pair<Uri, Float>>> = MutableLiveData()
    /**
     * Fires only after a successful post that returned no reward points.
     */
    private val inFeedWriteSuccess = SingleLiveEvent<Void?>()
    private val inFeedCost = MutableLiveData<Int>()

    val onPhotoUris: MutableLiveData<ArrayList<Pair<Uri, Float>>>
        get() = inPhotoUris
    val onFeedWriteSuccess: SingleLiveEvent<Void?>
        get() = inFeedWriteSuccess
    val onFeedCost: MutableLiveData<Int>
        get() = inFeedCost

    var clickFeedWrite = SingleLiveEvent<Void?>()

    init {
        updateEnabledButton(false)
        // The cost is read once, when the view model is built.
        inFeedCost.postValue(ResourceUtils.getFeedWritePrice())
    }

    fun updateEnabledButton(enabled: Boolean) {
        isEnabledButton.postValue(enabled)
    }

    fun onClickFeedWrite() {
        clickFeedWrite.call()
    }

    fun updatePhotos(photos: ArrayList<Pair<Uri, Float>>) {
        // Uses setValue rather than postValue, so this must run on the main thread.
        inPhotoUris.value = photos
    }
    val photoUris: ArrayList<Pair<Uri, Float>>? get() = inPhotoUris.value

    /**
     * With null or empty uris, the post is sent with no file parts and only the text.
     */
    fun postFeedsCreate(uris: ArrayList<Pair<Uri, Float>>? = null, content: String) {
        setDataProgress(true)

        val fileParts = ArrayList<MultipartBody.Part>()
        uris?.let {
            for (i in 0 until uris.size) {
                val fileUri = it[i].first
                // The index i goes with each part, so parts keep the order of the list.
                fileParts.add(prepareEachFilePartList(i, fileUri, EnumApp.UploadPhotoType.FEED, it[i].second))
            }
        }
        // The text goes as its own text/plain part next to the file parts.
        val contentBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), content)

        call(feedRepository.postFeedsCreate(fileParts, contentBody), 1006, {
            if (it.isSuccess() && it.data != null) {
                val feed = Feed(it.data.feed, it.data.profile)
                EventBus.getDefault().post(EBFeedChange(feed))

                // Falls back to 0 when the profile or its point is absent.
                val point = it.data?.profile?.point ?: 0
                UserUtils.setPoint(point)

                // A positive reward shows the popup instead of firing inFeedWriteSuccess, so only
                // one of the two paths runs per post.
                if (it.data?.point!! > 0) {
                    defaultPopupMessage.postValue(String.format(BuddyApp.app.getString(R.string.feed_reward_text), it.data?.point))
                } else {
                    inFeedWriteSuccess.call()
                }

            } else {
                // A response without success or without data shows the server's message.
                failureMessage.postValue(it.message)
            }

        }, {
            failureMessage.postValue(it)
        })
    }
}
