/*
 * Shows the user's own profile as a swipeable photo pager, keyword tags and a collapsing app bar,
 * and turns the view model's signals into navigation, clipboard copies and location permission
 * checks. Observers started in initializeView rebuild the pager whenever the photo list changes
 * and redraw the keyword tags whenever the profile changes. EventBus events for friend changes,
 * profile updates and location permission write into the same view model, so the screen refreshes
 * while it stays open. Tapping a photo opens the gallery for a result, and the index it returns
 * moves the pager to that photo.
 */
package kr.co.dalrino.buddy.ui.myprofile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityMyProfileBinding
import kr.co.dalrino.buddy.extensions.copyClipboard
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.location.LocationBaseActivity
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.editmyprofile.EditMyProfileActivity
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfilePhotoViewPager
import kr.co.dalrino.buddy.ui.profile.ProfileViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import java.io.Serializable
import kotlin.math.abs

class MyProfileActivity : LocationBaseActivity<ActivityMyProfileBinding, MyProfileViewModel>(R.layout.activity_my_profile) {
    override val viewModel: MyProfileViewModel by viewModel()
    /**
     * Adapter for vpPhoto, replaced with a new instance each time the photo list emits.
     */
    private var viewPager: ProfilePhotoViewPager? = null
    /**
     * Page that vpPhoto jumps to, without animation, when showPhotoPager emits.
     */
    var profilePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for the whole life of the activity, not only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()

        // Reloads the profile when none has been loaded or it has no nickname yet, for example on
        // first display or after a load that returned incomplete data.
        if (binding.vm?.myProfile?.value == null || binding.vm?.myProfile?.value?.nickname.isNullOrEmpty()) {
            binding.vm?.getProfile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initializeView() {
        super.initializeView()
        binding.appBarLayout.addOnOffsetChangedListener(appBarChangeListener)

        viewModel.run {
            myProfile.observe(lifecycleOwner) {
                binding.scrollView.show()
                updateKeywordUi(it)
            }
            goToBack.observe(lifecycleOwner) {
                finish()
            }
            photos.observe(lifecycleOwner) {
                initializePhoto(it)
            }
            clickEdit.observe(lifecycleOwner) {
                EditMyProfileActivity.startActivity(this@MyProfileActivity)
            }
            requestLocationPermission.observe(lifecycleOwner) {
                // The lambda passed here opens the app settings through SystemUtils.
                performLocationServiceAfterTermsPermsCheck {
                    SystemUtils.openSettings(this@MyProfileActivity)
                }
            }
            showPhotoPager.observe(lifecycleOwner) {
                binding.vpPhoto.setCurrentItem(profilePosition, false)
            }
            copyUserIndex.observe(lifecycleOwner) {
                BuddyApp.app.copyClipboard("label", it)

                // Android 13 and later show their own system confirmation when text is copied to
                // the clipboard, so the toast is only shown on API 32 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    showToast(getString(R.string.idx_copy_message))
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("onActivityResult requestCode = $requestCode" + "resultCode = $resultCode")

        // 105 is the request code used when the gallery is opened in initializePhoto. A cancelled
        // result or missing data leaves the pager where it is, and a missing IDX extra falls back
        // to the first photo.
        if (requestCode == 105 && resultCode != RESULT_CANCELED && data != null) {
            val position = data.getIntExtra("IDX", 0)
            binding.vpPhoto.setCurrentItem(position, false)
        }
    }

    /**
     * Leaving the screen is the response to a failure popup from the base class.
     */
    override fun afterFailurePopup() {
        finish()
    }

    override fun afterGrantedPermission() {
        // Reads the current permission state again instead of assuming it was granted, and posts
        // it so observers update on the main thread.
        viewModel.hasLocationPermission.postValue(D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))
    }

    /**
     * A null list leaves the current adapter in place.
     */
    private fun initializePhoto(photos: List<Photo>?) {
        photos?.let {
            viewPager = ProfilePhotoViewPager(activity, ProfileViewModel.ProfileType.My, it, object : ProfilePhotoViewPager.Listener {
                override fun onClick(position: Int) {
                    // Photos without a uri are left out of the list sent to the gallery.
                    val photoList = arrayListOf<String>().apply {
                        photos.forEach { photo ->
                            photo.uri?.let { uri ->
                                add(uri)
                            }
                        }
                    }
                    val intent = Intent(this@MyProfileActivity, PhotoGalleryActivity::class.java).apply {
                        putExtra("DATA", photoList as Serializable)
                        putExtra("IDX", viewModel.myProfile.value?.index as Serializable?)
                        putExtra("NICKNAME", viewModel.myProfile.value?.nickname)
                        putExtra("POSITION", position)
                        putExtra("IS_MY", true)
                    }
                    startActivityForResult(intent, 105)
                }
            })
            binding.vpPhoto.adapter = viewPager
            binding.vpPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPosition.value = position
                }
            })
            // The empty-photo state depends on the first photo of the current profile having no
            // small image, not on the size of the list passed in.
            viewPager?.setEmptyMyPhoto(viewModel.myProfile.value?.photos?.firstOrNull()?.small.isNullOrEmpty())
        }
    }

    /**
     * Turns the profile's keyword keys into display names by looking up each category in the
     * keyword catalog. For example, a profile entry for category 2 with key "a", where catalog
     * category 2 maps "a" to "Hiking", adds "Hiking". Categories missing from the catalog add
     * nothing. When the profile has no keyword list, the tag layout keeps whatever it showed
     * before.
     */
    private fun updateKeywordUi(profile: Profile?) {
        val myKeywords: MutableList<String> = mutableListOf()
        val profileKeyword = ResourceUtils.getProfileKeyword()
        profile?.keywords?.let {
            if (it.size > 0) {
                binding.tflKeyword.show()
            } else {
                binding.tflKeyword.gone()
            }
            for (profileKeywordData in it) {
                val category = profileKeyword.firstOrNull { data ->
                    data.categoryId == profileKeywordData.categoryId
                }
                category?.keywords?.forEach { keywordData ->
                    if (profileKeywordData.keywords.contains(keywordData.key)) {
                        myKeywords.add(keywordData.name)
                    }
                }
            }
            updateSingleTagUi(R.layout.layout_tag_keyword_display, binding.tflKeyword, myKeywords, null, false)
        }
    }

    /**
     * The bar counts as fully collapsed only when the offset reaches the whole scroll range. With
     * a range of 300, an offset of -300 shows the collapsed header and hides the gradient, while
     * -120 shows the expanded state.
     */
    val appBarChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
            binding.clCollapse.show()
            binding.vGradient.gone()
        } else {
            binding.clCollapse.gone()
            binding.vGradient.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFriendChange(eventBusFriendChange: EBFriendChange) {
        Logger.d("MyProfileActivity onEventFriendChange = ${eventBusFriendChange.friends}")
        // Only changes to the user's own entry replace the profile shown here. Because the event
        // arrives on the main thread, the value can be set directly.
        if (EnumApp.FriendType.My == EnumApp.FriendType.getType(eventBusFriendChange.friends.type)) {
            viewModel.myProfile.value = eventBusFriendChange.friends.profile
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLocationPermission(event: EBLocationPermission) {
        Logger.d("MyProfileActivity onEventLocationPermission event = $event")
        viewModel.hasLocationPermission.postValue(D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(eventProfile: EBProfile) {
        // Replacing the profile triggers the observers, which redraw the keyword tags and, through
        // photos, rebuild the pager.
        binding.vm?.myProfile?.postValue(eventProfile.profile)
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MyProfileActivity::class.java).apply {
                // The flag lets callers start this screen from a context that is not an Activity,
                // such as the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
