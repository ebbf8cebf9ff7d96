/*
 * An Android screen where the user edits their own profile. Static binding adapters fill the
 * profile rows from a Profile, and initializeView turns the view model's LiveData events into
 * popups, toasts and navigation. Each accepted edit first writes its value into a binding view,
 * then calls update(), which resends every field to the view model. Photos go from a choice dialog
 * through onActivityResult and the cropper, then are resized and handed to viewModel.setPhoto. The
 * activity stays registered on EventBus from initializeView until onDestroy, and each EBProfile
 * event replaces myProfile.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import com.canhub.cropper.CropImageContract
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityEditMyProfileBinding
import kr.co.dalrino.buddy.extensions.copyClipboard
import kr.co.dalrino.buddy.extensions.cropImage
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.components.ItemDefaultDescriptionView
import kr.co.dalrino.buddy.ui.components.ItemJoinView
import kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.utils.FileManager
import kr.co.dalrino.buddy.utils.FileUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import kr.co.dalrino.buddy.utils.getResizedPhotoFileFromUri
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditMyProfileActivity : BaseAppActivity<ActivityEditMyProfileBinding, EditMyProfileViewModel>(
    R.layout.activity_edit_my_profile
) {
    override val viewModel: EditMyProfileViewModel by viewModel()


    companion object {
        // Once the photo list holds this many items, setPhotos stops putting the empty "add" slot
        // in front of them.
        private const val MAX_PHOTO_COUNT = 6

        // The extras bundle is empty, so this only opens the screen.
        fun startActivity(
            context: Context,
        ) {
            val intent = Intent(context, EditMyProfileActivity::class.java)
            intent.putExtras(
                bundleOf(
                )
            )
            context.startActivity(intent)

        }

        @BindingAdapter(value = ["app:myIndex"], requireAll = true)
        @JvmStatic
        fun myIndex(textView: TextView, profile: Profile?) {
            // For a null profile, the nullable toString gives the text "null" rather than an empty
            // label.
            textView.text = profile?.index.toString()
        }

        @BindingAdapter(value = ["app:myNickname"], requireAll = true)
        @JvmStatic
        fun myNickname(itemJoinView: ItemJoinView, profile: Profile?) {
            // With no nickname the row keeps whatever it showed before.
            profile?.nickname?.let { itemJoinView.setContents(it) }
        }

        @BindingAdapter(value = ["app:myYear"], requireAll = true)
        @JvmStatic
        fun myYear(itemJoinView: ItemJoinView, profile: Profile?) {
            profile?.let {
                // The year and age are passed as strings, in the first and second positions of the
                // edit_profile_age format resource.
                itemJoinView.setContents(
                    String.format(
                        BuddyApp.app.getString(R.string.edit_profile_age),
                        profile.year.toString(),
                        profile.age.toString()
                    )
                )
            }
        }

        @BindingAdapter(value = ["app:myGender"], requireAll = true)
        @JvmStatic
        fun myGender(itemJoinView: ItemJoinView, profile: Profile?) {
            profile?.gender?.let { itemJoinView.setContents(it) }
        }

        @BindingAdapter(value = ["app:location"], requireAll = true)
        @JvmStatic
        fun location(itemJoinView: ItemJoinView, profile: Profile?) {
            // The country is written first and then replaced by "country, region" when a region
            // exists, e.g. "Korea, Seoul". Because also returns the non-null country, the elvis
            // branch runs only when there is no country, and it resets the row.
            UserUtils.getCountry(profile)?.also { country ->
                itemJoinView.setContents(country)
                UserUtils.getRegion(profile)?.let { region ->
                    itemJoinView.setContents("$country, $region")
                }
            } ?: itemJoinView.initContents()
        }

        @BindingAdapter("app:visibilityDescription")
        @JvmStatic
        fun visibilityDescription(item: ItemDefaultDescriptionView, locale: Locale) {
            // This is an exact match on ko_KR, so a Korean-language locale with another country
            // hides the view.
            item.visibility = when (Locale.KOREA == locale) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    override fun initializeView() {
        super.initializeView()
        // This must stay paired with the unregister in onDestroy, or the bus keeps a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this)

        viewModel.myProfile.observe(lifecycleOwner) { profile ->
            profile?.let {
                // Seeds selectYear from the loaded profile, so update() sends the current birth
                // year even when the age popup is never used.
                viewModel.selectYear.value = it.year.toString()
            }
            updateKeywordUi(profile)
        }
        viewModel.myPhotos.observe(lifecycleOwner) { profilePhotoList ->
            setPhotos(profilePhotoList)
        }
        viewModel.failureUploadPhoto.observe(lifecycleOwner) { message ->
            FileUtils.setImageFilePath(null)
            PopupUtils.showConfirmPopup(supportFragmentManager, activity, message)
        }
        viewModel.isSuccessPhoto.observe(lifecycleOwner) {
            showSuccessUploadPhoto()
        }
        viewModel.idxCopy.observe(lifecycleOwner) { message ->
            BuddyApp.app.copyClipboard("label", message.toString())
            // Android 13 (API 33) and later shows its own clipboard confirmation, so the toast
            // appears only up to API 32.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                showToast(getString(R.string.idx_copy_message))
            }
        }
        viewModel.showNicknamePopup.observe(lifecycleOwner) {
            val nickname = binding.nickname.getContents()
            PopupUtils.showInputNicknamePopup(nickname, supportFragmentManager) {
                // The "nickname" type is passed to the check; the row is updated and saved only
                // inside the callback.
                viewModel.checkNickname(it, "NICKNAME".lowercase()) {
                    binding.nickname.setContents(it)
                    update()
                }
            }
        }
        viewModel.failureNickname.observe(lifecycleOwner) { message ->
            showToast(message)
        }
        viewModel.showAgePopup.observe(lifecycleOwner) {
            PopupUtils.showYearPopup(
                activity,
                supportFragmentManager,
                binding.year.getContents()
            ) { year, age ->
                val calendar = Calendar.getInstance()
                // Reference year is 19 years before now; the selected age offset is subtracted from it
                var date = SimpleDateFormat(
                    "yyyy",
                    Locale.getDefault()
                ).parse((calendar.get(Calendar.YEAR) - 19).toString())

                // The selected age is an offset from a base year 19 years before now. If the
                // current year is Y and age is 3, the base is Y-19 and the stored year is Y-22.
                // The row shows the popup's year label, while update() sends this computed
                // selectYear.
                date?.let {
                    calendar.time = it
                    calendar.add(Calendar.YEAR, -age)
                    val yearString = formatDate(calendar.time.time, "yyyy")
                    viewModel.selectYear.value = yearString
                    binding.year.setContents(year)
                    update()
                }
            }
        }
        viewModel.showGenderPopup.observe(lifecycleOwner) {
            PopupUtils.showGenderPopup(
                activity,
                supportFragmentManager,
                binding.gender.getContents()
            ) {
                binding.gender.setContents(it)
                update()
            }
        }
        viewModel.goToLocationSetting.observe(lifecycleOwner) {
            startActivity(Intent(this, EditLocationActivity::class.java))
        }
        viewModel.goToEditKeyword.observe(lifecycleOwner) {
            startActivity(Intent(this, EditKeywordActivity::class.java))
        }
        viewModel.showIntroductionPopup.observe(lifecycleOwner) {
            PopupUtils.showConfirmPopup(
                supportFragmentManager,
                activity,
                getString(R.string.profile_description_warning_message),
            ) {
                PopupUtils.showIntroductionPopup(supportFragmentManager, it) { message ->
                    viewModel.checkNickname(message, "ABOUT".lowercase()) {
                        binding.tvIntroduction.text = message
                        update()
                    }
                }
            }
        }
        viewModel.unavailablePoint.observe(lifecycleOwner) {
            // The popup's action opens the store.
            PopupUtils.showUnavailablePointPopup(
                activity,
                supportFragmentManager
            ) { StoreActivity.startActivity(activity) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile is refetched on resume only when none is loaded or its nickname is empty, so
        // returning from other screens does not reload a complete profile.
        if (binding.vm?.myProfile?.value == null || binding.vm?.myProfile?.value?.nickname.isNullOrEmpty()) {
            binding.vm?.getProfile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun moveBack() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile) {
        // postValue defers the change to the main looper; the myProfile observer then reseeds
        // selectYear and rebuilds the keyword tags.
        viewModel.myProfile.postValue(event.profile)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The launcher is created during construction because registerForActivityResult must be called
     * before the activity is started.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // use the returned uri
                val uriContent = result.uriContent
                result.getUriFilePath(this)
                // A success without a URI does nothing. Otherwise the cropped image is resized
                // into a temp-named file and passed to the view model.
                uriContent?.let {
                    val file =
                        getResizedPhotoFileFromUri(
                            application,
                            it,
                            FileManager.getTempPhotoFileName()
                        )
                    viewModel.setPhoto(file)
                }
            } else {
                // an error occurred
                Logger.d("cropImage error")
                result.error
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes 103 and 104 with RESULT_OK are handled. A captureUri that is already
        // set wins, and the returned intent's data is used only when it is null. Every other
        // result goes straight to super.
        if (RESULT_OK == resultCode &&
            (103 == requestCode || 104 == requestCode)
        ) {
            if (captureUri == null) {
                captureUri = data?.data
            }
            captureUri?.let {
                cropImage(it, cropImage)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun update() {
        // Country and region come from the stored profile, not from the views, so location edits
        // arrive only through a new profile.
        val location = UserUtils.getCountry(viewModel.myProfile.value)
        val city = UserUtils.getRegion(viewModel.myProfile.value)

        // All six fields are sent on every single edit, so each value must be in its view (or in
        // selectYear) before this runs.
        viewModel.updateProfile(
            binding.nickname.getContents(),
            binding.gender.getContents(),
            viewModel.selectYear.value.toString(),
            location,
            city,
            binding.tvIntroduction.text.toString()
        )
    }

    private fun goToMyProfile() {
        MyProfileActivity.startActivity(activity)
        finish()
    }

    private fun showSuccessUploadPhoto() {
        // The popup has one confirm button and an empty action; it only informs the user.
        PopupUtils.showDefaultPopup(
            supportFragmentManager,
            title = getString(R.string.profile_photo_popup_warning_title),
            message = getString(R.string.profile_photo_popup_warning_message),
            leftButtonText = getString(R.string.confirm)
        ) {}
    }

    private fun setPhotos(list: List<Photo>?) {
        // A null list shows just the empty slot. With fewer than MAX_PHOTO_COUNT photos, the empty
        // slot goes first, e.g. 2 photos give 3 items with the add slot at index 0. With 6 or
        // more, only the photos show.
        val photos = arrayListOf<Photo>()

        val emptyPhoto = Photo()
        list ?: photos.add(emptyPhoto)
        list?.let {
            if (it.size < MAX_PHOTO_COUNT) photos.add(emptyPhoto)
            photos.addAll(it.toMutableList())
        }

        // A new adapter is built on every myPhotos change instead of updating the old one.
        binding.rvPhoto.adapter = EditPhotoAdapter(activity, photos,
            object : EditPhotoAdapter.Listener {
                override fun onEmptyClick() {
                    showPhotoPopup()
                }

                override fun onPhotoClick(position: Int) {
                    PopupUtils.showDefaultPopup(
                        supportFragmentManager,
                        title = getString(R.string.edit_profile_delete),
                        leftButtonText = getString(R.string.confirm),
                        rightButtonText = getString(R.string.cancel),
                    ) {
                        // The adapter's position is passed to the view model unchanged.
                        viewModel.deletePhoto(position)
                    }
                }
            })
    }

    private fun showPhotoPopup() {
        val photoDialog = PhotoDialogFragment.newInstance()
        // The first listener starts the album action and the second starts the camera action.
        photoDialog.setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
            override fun onClick(obj: Any?) {
                doTakeAlbumAction()
            }
        })

        photoDialog.setTwoClickListener(object : BaseDialogFragment.MyOnClickListener {
            override fun onClick(obj: Any?) {
                doTakePhotoAction()
            }
        })
        photoDialog.show(supportFragmentManager, "PhotoDialogFragment")
    }

    private fun updateKeywordUi(profile: Profile?) {
        // Each of the user's keyword groups is matched to a category by categoryId. The names of
        // that category's keywords whose keys the user holds are then collected, in category
        // order. For example, a user holding keys a and c in a category listing a, b, c adds the
        // names of a and c. With no profile or no keywords, the tag layout is left as it was.
        val categories = ResourceUtils.getProfileKeyword()
        profile?.keywords?.let { userTags ->
            val nameList = mutableListOf<String>()

            userTags.forEach { userKeyword ->
                categories.firstOrNull { it.categoryId == userKeyword.categoryId }?.let { category ->
                    category.keywords.forEach { keyword ->
                        if (userKeyword.keywords.contains(keyword.key)) {
                            nameList.add(keyword.name)
                        }
                    }
                }
            }

            // Display-only tags: no preselection, no radio behavior and no click listener.
            updateSingleTagUi(
                layoutResId = R.layout.layout_tag_keyword_display,
                tagFlowLayout = binding.tflKeyword,
                tagArr = nameList,
                selectTag = null,
                isRadioUse = false,
                listener = null
            )
        }

    }
}
