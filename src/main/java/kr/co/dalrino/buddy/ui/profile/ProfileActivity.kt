/*
 * Shows another user's profile screen. The activity reads a user index from its launch intent,
 * asks ProfileViewModel to load that profile, and then reacts to the view model's LiveData streams
 * by filling the photo pager and keyword tags, showing popups and navigating. The companion's
 * binding adapters format single profile fields inside the layout. The activity also handles app
 * bar collapse, the photo gallery round trip and location permission events. EventBus registration
 * in onCreate is paired with unregistration in onDestroy, which also stops the view model's
 * last-seen updates.
 */
package kr.co.dalrino.buddy.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityProfileBinding
import kr.co.dalrino.buddy.extensions.bindSetHtml
import kr.co.dalrino.buddy.extensions.copyClipboard
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.lastAccessDate
import kr.co.dalrino.buddy.extensions.region
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.ui.main.BaseMoreActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import kotlin.math.abs

class ProfileActivity : BaseMoreActivity<ActivityProfileBinding, ProfileViewModel>(R.layout.activity_profile) {

    companion object {
        const val INTENT_USER_INDEX = "INTENT_USER_INDEX"
        const val INTENT_USER_IS_EMPTY_PHOTO = "INTENT_USER_IS_EMPTY_PHOTO"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context, such
         * as the application context.
         */
        fun startActivity(context: Context, index: Int, isEmptyMyPhotos: Boolean) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(INTENT_USER_INDEX, index)
            intent.putExtra(INTENT_USER_IS_EMPTY_PHOTO, isEmptyMyPhotos)
            context.startActivity(intent)
        }

        @JvmStatic
        @BindingAdapter("app:nickname")
        fun nickname(textView: TextView, profile: Profile?) {
            profile?.nickname?.let {
                textView.maxWidth = (BuddyApp.app.resources.displayMetrics.widthPixels / 1.3).toInt()
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.text = it
            }
        }

        @JvmStatic
        @BindingAdapter("app:country")
        fun country(textView: TextView, profile: Profile?) {
            // When either the profile or its country code is null, the text is set to null, which
            // clears any earlier value.
            val countryName = profile?.countryCode?.let { ResourceUtils.getCountryName(it) }
            textView.text = countryName
        }

        @JvmStatic
        @BindingAdapter("app:region")
        fun region(textView: TextView, profile: Profile?) {
            // Region text depends on both codes: the region code is resolved against the profile's
            // country code, and a null or empty result hides the view entirely.
            val regionText = profile?.regionCode?.let { regionCode ->
                regionCode.region(profile.countryCode)
            }

            if (regionText.isNullOrEmpty()) {
                textView.visibility = View.GONE
                return
            }

            textView.text = regionText
            textView.visibility = View.VISIBLE
        }

        @JvmStatic
        @BindingAdapter("app:distance")
        fun distance(textView: TextView, profile: Profile?) {
            val defaultDistanceString = BuddyApp.app.getString(R.string.profile_empty_distance_value)

            // With a distance, the shown string is the default text, then a space, then UserUtils'
            // formatted value. Without a distance, only the default text is shown. Either way it
            // goes through bindSetHtml, so markup in the string is rendered.
            val distance = profile?.distance?.let {
                var distanceValue: String = defaultDistanceString
                distanceValue += " ${UserUtils.getDistanceOrigin(it)}"
                distanceValue
            } ?: defaultDistanceString

            textView.bindSetHtml(distance)

            // The colour reflects only hasLocation == true. The activated state uses hasLocation
            // when it is non-null and falls back to the app's own location permission check when
            // it is null.
            val colorRes = if (profile?.hasLocation == true) R.color.red_orange else R.color.brown_grey
            textView.setTextColor(ContextCompat.getColor(BuddyApp.app, colorRes))
            textView.isActivated = profile?.hasLocation ?: D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app)
        }

        @JvmStatic
        @BindingAdapter("app:lastAccessDate")
        fun location(textView: TextView, profile: Profile?) {
            // Bound to app:lastAccessDate despite the method name. A null date leaves the previous
            // text in place.
            profile?.lastAccessDate?.let {
                textView.text = it.lastAccessDate()
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["app:setFavoriteImage"])
        fun setFavoriteImage(imageView: ImageView, isFavorite: Boolean) {
            // Only the activated state is toggled; how it looks is left to the view's state-aware
            // drawables.
            imageView.isActivated = isFavorite
        }
    }

    /**
     * Created in initializePhoto once photos arrive, so it stays null until then and earlier
     * setEmptyMyPhoto calls are skipped.
     */
    private var viewPager: ProfilePhotoViewPager? = null
    override val viewModel: ProfileViewModel by viewModel<ProfileViewModel>()

    /**
     * Guards the one-time capture of the initial follow state in the profile observer.
     */
    private var isFirst = true

    /**
     * Page index restored when showPhotoPager fires.
     */
    var profilePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here mirrors the register call in onCreate, so the bus keeps no reference to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.stopUpdating()
    }

    override fun initializeView() {
        super.initializeView()

        binding.appBarLayout.addOnOffsetChangedListener(appBarChangeListener)
        viewModel.initialize()

        // A missing intent finishes the screen. A missing index extra requests user index 0.
        intent?.let {
            val userIndex = it.getIntExtra(INTENT_USER_INDEX, 0)
            viewModel.getProfile(userIndex)
        } ?: finish()

        viewModel.defaultPopupMessage.observe(lifecycleOwner) {
            PopupUtils.showDefaultPopup(supportFragmentManager, it, confirmButton = getString(R.string.confirm))
        }

        viewModel.onShowToastDialog.observe(lifecycleOwner) {
            showToast(it)
        }

        viewModel.onProfile.observe(lifecycleOwner) {
            // The same check runs in initializePhoto, so whichever of profile or photos arrives
            // later still sets the empty-photo state on the pager.
            viewPager?.setEmptyMyPhoto(it?.photos?.firstOrNull()?.small.isNullOrEmpty())
        }

        viewModel.profile.observe(lifecycleOwner) { profile ->
            viewModel.startUpdatingLastSeen(profile?.timezone)

            binding.scrollView.show()

            Logger.d("profile following= ${profile?.following}")

            // 첫 진입 시점의 프로필 친구 유무 값 체크
            // 아래 viewModel.onFollowDefault 으로 변경 되면
            // current follwing 값과 update 값이 비교가되고
            // update 값은 onBack 함수에서 이벤트 버스로 사용하기 때문에 변경되지 않도록
            // isFirst는 최초 설정 후 false 가된다
            if (isFirst) {
                viewModel.onFollowDefault.value = profile?.following
                isFirst = false
            }

            // Only a null photo list shows the empty image; an empty list hides it.
            if (profile?.photos == null) {
                binding.ivEmpty.show()
            } else {
                binding.ivEmpty.gone()
            }

            // 내 프로필과 국가 번호가 다른 경우 채팅 안내 표시 여부 판단
            profile?.let {
                // The chat info flag is only written when the viewed profile has a calling code.
                // It becomes true when that code differs from onProfile's code, including when
                // onProfile has no value yet.
                if (it.callingCode != null) {
                    viewModel.onShowChatInfoMsg.value = it.callingCode != viewModel.onProfile.value?.callingCode
                }
            }

            updateKeywordUi(profile)
        }

        viewModel.photos.observe(lifecycleOwner) { photos ->
            initializePhoto(photos)
        }

        viewModel.goToBack.observe(lifecycleOwner) {
            finish()
        }

        viewModel.failureFollow.observe(lifecycleOwner) {
            PopupUtils.showDefaultPopup(supportFragmentManager, it, confirmButton = getString(R.string.confirm))
        }

        viewModel.showMorePopup.observe(lifecycleOwner) {
            // Nothing happens if the profile has not loaded. The popup gets the nickname and the
            // first photo's small image, which may be null.
            viewModel.profile.value?.let { profile ->
                showMorePopup(
                    false,
                    profile,
                    profile.nickname,
                    profile.photos?.firstOrNull()?.small,
                    EnumApp.MoreViewType.Profile
                )
            }
        }

        viewModel.showSendMessagePopup.observe(lifecycleOwner) {
            showChatPopup()
        }

        viewModel.showQuitChatPopup.observe(lifecycleOwner) {
            PopupUtils.showQuitChatPopup(activity, supportFragmentManager) {
                showChatPopup()
            }
        }

        viewModel.showAlreadyChatPopup.observe(lifecycleOwner) {
            PopupUtils.showAlreadyChatPopup(activity, supportFragmentManager) {
                moveChatDetailActivity()
            }
        }

        viewModel.isSuccessSending.observe(lifecycleOwner) {
            // Only text messages trigger the chat list refresh event and the success toast; other
            // message types are ignored here.
            if (it == Message.Type.Text) {
                viewModel.profile.value?.let { profile ->
                    EventBus.getDefault().post(EBChatRefresh(profile.index))
                }

                showToast(getString(R.string.multiple_completed_sending))
            }
        }

        viewModel.failureSending.observe(lifecycleOwner) {
            PopupUtils.showConfirmPopup(supportFragmentManager, this.activity, it)
        }

        viewModel.requestLocationPermission.observe(lifecycleOwner) {
            // The handler passed in opens the system app settings for this app.
            performLocationServiceAfterTermsPermsCheck(
                handler = {
                    SystemUtils.openSettings(this)
                })
        }

        viewModel.showPhotoPager.observe(lifecycleOwner) {
            // 사용자가 보고 있었던 페이지로 이동
            binding.vpPhoto.setCurrentItem(profilePosition, false)
        }

        viewModel.copyUserIndex.observe(lifecycleOwner) {
            // Android 13 and later show their own clipboard confirmation, so the toast is limited
            // to API 32 and below.
            BuddyApp.app.copyClipboard("label", it)

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
                showToast(getString(R.string.idx_copy_message))
        }
    }

    override fun afterSuccessReport() {
        Logger.d("alex Profileactivity afterSuccessReport")
        finish()
    }

    override fun afterFailurePopup() {

    }

    override fun onBackPressed() {
        // Back presses go through goToBack, whose observer calls finish().
        viewModel.goToBack.call()
    }

    val appBarChangeListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                binding.clCollapse.show()
                binding.vGradient.gone()

            } else {
                binding.clCollapse.gone()
                binding.vGradient.show()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("onActivityResult requestCode = ${requestCode}resultCode = $resultCode")
        // 105 must match the request code used when launching PhotoGalleryActivity from the photo
        // click. The returned IDX extra is used as the pager page, defaulting to 0, and the jump
        // is not animated.
        if (requestCode == 105) {
            if (resultCode != Activity.RESULT_CANCELED && data != null) {
                val position = data.getIntExtra("IDX", 0)
                binding.vpPhoto.setCurrentItem(position, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLocationPermission(event: EBLocationPermission) {
        Logger.d("ProfileActivity onEventLocationPermission event = $event")
        val hasLocationPermission = D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app)

        // postValue is used, so observers see the new permission state on a later main-thread pass
        // rather than immediately.
        viewModel.hasLocationPermission.postValue(hasLocationPermission);
    }

    private fun onBack() {
        val profile = viewModel.profile.value

        profile?.let {
            val isUpdate = viewModel.onFollowDefault.value == it.following
            val isFavorite = it.following
            if (isUpdate.not()) {
                EventBus.getDefault().post(
                    EBFriendChange(Friends(
                        when (isFavorite) {
                            true -> EnumApp.FriendType.Favorite.value
                            else -> EnumApp.FriendType.Default.value
                        }, it))
                )
            }
        }

        finish()
    }

    override fun afterGrantedPermission() {
        // Re-reads the permission after a grant so the distance binding can update.
        viewModel.hasLocationPermission
            .postValue(D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app));
    }

    private fun initializePhoto(photos: List<Photo>?) {
        if (photos != null) {
            // The counter starts at page 1 and the page callback keeps it one-based. For example,
            // selected position 2 of 5 photos shows "3/5".
            binding.tvCount.text = "1/${photos.size}"

            viewPager = ProfilePhotoViewPager(
                activity,
                ProfileViewModel.ProfileType.Friend,
                photos,
                object : ProfilePhotoViewPager.Listener {
                    override fun onClick(position: Int) {
                        // Photos with a null uri are left out of the list handed to the gallery.
                        val photoUrls = mutableListOf<String>()
                        photos.forEach { photo ->
                            photo.uri?.let { photoUrls.add(it) }
                        }

                        val intent = Intent(this@ProfileActivity, PhotoGalleryActivity::class.java)
                        intent.putExtra("DATA", photoUrls as Serializable)
                        intent.putExtra("IDX", viewModel.profile.value?.index as Serializable?)
                        intent.putExtra("NICKNAME", viewModel.profile.value?.nickname)
                        intent.putExtra("POSITION", position)

                        // The gallery's result comes back through onActivityResult under the same
                        // request code.
                        startActivityForResult(intent, 105)
                    }
                })

            binding.vpPhoto.adapter = viewPager
            binding.vpPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tvCount.text = "${position + 1}/${photos.size}"
                }
            })

            viewPager?.setEmptyMyPhoto(viewModel.onProfile.value?.photos?.firstOrNull()?.small.isNullOrEmpty())
        }
    }

    private fun updateKeywordUi(profile: Profile?) {
        // Keyword names come from the resource categories, matched by category id. Within each of
        // the profile's groups, a category keyword is added when its key appears in that group's
        // keys. The tags follow the profile's group order, then the category's keyword order, so a
        // group with keys {b, a} in a category ordered a, b yields names for a then b.
        val keywordCategories = ResourceUtils.getProfileKeyword()

        // When the profile has no keyword list, the tag layout keeps whatever visibility and tags
        // it had before.
        profile?.keywords?.let { allKeywords ->
            val tagStrings = mutableListOf<String>()

            when (allKeywords.isNotEmpty()) {
                true -> binding.tflKeyword.show()
                else -> binding.tflKeyword.gone()
            }

            allKeywords.forEach { myKeyword ->
                keywordCategories.firstOrNull { it.categoryId == myKeyword.categoryId }?.keywords?.forEach { keyword ->
                    if (myKeyword.keywords.contains(keyword.key)) {
                        tagStrings.add(keyword.name)
                    }
                }
            }

            updateSingleTagUi(R.layout.layout_tag_keyword_display, binding.tflKeyword, tagStrings, null, false)
        }
    }

    private fun moveChatDetailActivity() {
        viewModel.profile.value?.let {
            // Does nothing if no profile is loaded.
            ChatDetailActivity.startActivity(activity, it.index)
        }
    }

    /**
     * The entered message is sent to the loaded profile's index through the view model.
     */
    private fun showChatPopup() {
        // 메시지 입력 팝업 노출
        PopupUtils.showChatPopup(supportFragmentManager) { message ->
            viewModel.sendMessage(viewModel.profile.value!!.index, message, true)
        }
    }
}
