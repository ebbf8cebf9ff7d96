/*
 * Collects an inquiry form and hands it to InquiryViewModel to post. The form has a category,
 * content, an email, a consent checkbox and five photo slots. initializeView binds the view model
 * and observes its LiveData: category requests open a picker, a privacy flag drives the toggle,
 * success shows a closing popup, and clickInquiry runs validation before posting. Photos go
 * through one path: onClickPhotoUpload records the slot in selectIdx and isPhotoChange,
 * showPhotoPopup starts an album or camera action, onActivityResult passes the returned uri to the
 * cropper, and the crop callback writes into the view model's photoUris at that slot. Those two
 * fields must be set before the popup opens, because the crop callback reads them later.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter

import com.canhub.cropper.CropImageContract
import com.orhanobut.logger.Logger

import java.util.Locale

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityInquiryBinding
import kr.co.dalrino.buddy.extensions.cropImage
import kr.co.dalrino.buddy.extensions.getSelectIndex
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.interceptTouch
import kr.co.dalrino.buddy.extensions.isEmailValid
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.SystemUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class InquiryActivity : BaseAppActivity<ActivityInquiryBinding, InquiryViewModel>(R.layout.activity_inquiry) {
    companion object {
        /**
         * Starts this screen with an empty extras bundle.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, InquiryActivity::class.java).apply {
                this.putExtras(
                    bundleOf()
                )
            }
            context.startActivity(intent)
        }

        /**
         * Data binding adapter that shows the category's string resource. It clears the text when
         * the category is null, so an unselected category shows an empty field.
         */
        @BindingAdapter("bindInquiryCategory")
        @JvmStatic
        fun bindInquiryCategory(view: TextView, category: EnumApp.InquiryCategory?) {
            if (category != null) {
                view.setText(category.strResId)
            } else {
                view.text = ""
            }
        }
    }

    override val viewModel: InquiryViewModel by viewModel()

    /**
     * True when the chosen slot already holds a photo, so the crop result replaces it instead of
     * appending.
     */
    private var isPhotoChange = false
    /**
     * Slot index 0 to 4 for the photo views; any other view sets it to the current list size.
     */
    private var selectIdx = 0

    override fun initializeView() {
        super.initializeView()

        binding.viewModel = viewModel

        // The customer center title and description are visible only when SystemUtils.isKorean()
        // returns true.
        if (SystemUtils.isKorean()) {
            binding.icCustomCenterTitle.clMain.show()
            binding.icCustomCenterDesc.clMain.show()
        } else {
            binding.icCustomCenterTitle.clMain.gone()
            binding.icCustomCenterDesc.clMain.gone()
        }

        val vm = viewModel
        binding.etContent.interceptTouch(binding.etContent.id)

        binding.viewModel?.bindShowPrivacy()

        vm.onShowCategoryDialog.observe(this.lifecycleOwner) { data ->
            showCategory(data)
        }
        vm.onShowPrivacy.observe(this.lifecycleOwner) {
            binding.ivToggle.isSelected = it
        }
        vm.onInquirySuccess.observe(this.lifecycleOwner) {
            PopupUtils.showDefaultPopup(
                this@InquiryActivity.supportFragmentManager,
                getString(R.string.inquiry_complete),
                confirmText = getString(R.string.confirm),
                onConfirmClick = {
                    finish()
                }
            )

        }
        vm.clickInquiry.observe(this.lifecycleOwner) {
            uploadInquiry()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each photo is stored as a pair of its uri and a 0f rotation. For example, with two photos,
     * tapping ivPhoto2 gives selectIdx 1 and isPhotoChange true, so index 1 is removed and the new
     * uri is inserted there. If photoUris is null, a new one-element list is passed to
     * updatePhotos instead.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val uriContent = result.uriContent

            if (uriContent != null) {
                (binding.viewModel?.photoUris.apply {
                    this?.let { list ->
                        if (isPhotoChange) {
                            list.removeAt(selectIdx)
                            list.add(selectIdx, uriContent to 0f)
                        } else {
                            // When not replacing, a slot at or past the last index appends; an
                            // earlier slot is overwritten in place.
                            if (selectIdx >= list.size - 1) {
                                list.add(uriContent to 0f)
                            } else {
                                list.removeAt(selectIdx)
                                list.add(selectIdx, uriContent to 0f)
                            }
                        }
                        binding.viewModel?.updatePhotos(list)
                    }
                } ?: run {
                    binding.viewModel?.updatePhotos(arrayListOf(uriContent to 0f))
                })
            }
        } else {
            Logger.d("cropImage error")
            result.error
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A cancelled result is ignored for both request codes. An existing captureUri is
            // kept, otherwise the intent's data is used, and a non-null uri is sent to the
            // cropper.
            103, 104 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                }

                captureUri ?: let {
                    captureUri = data?.data
                }
                captureUri?.let {
                    cropImage(it, cropImage)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Maps a slot index to its image view; any index outside 0 to 4 rotates the first view.
     */
    private fun rotationView(index: Int, rotation: Float) {
        when(index) {
            0 -> binding.ivPhoto1.rotation = rotation
            1 -> binding.ivPhoto2.rotation = rotation
            2 -> binding.ivPhoto3.rotation = rotation
            3 -> binding.ivPhoto4.rotation = rotation
            4 -> binding.ivPhoto5.rotation = rotation
            else -> binding.ivPhoto1.rotation = rotation
        }
    }

    /**
     * Posts only after checkInquiry passes. The category code is lowercased with the default
     * locale, and the !! relies on checkInquiry having rejected a null category.
     */
    private fun uploadInquiry() {
        if (checkInquiry()) {
            binding.viewModel?.photoUris?.let { list ->
                binding.viewModel?.postUserInquiry(
                    list,
                    binding.viewModel?.onSelectCategory?.value?.code?.lowercase(Locale.getDefault())!!,
                    binding.etEmail.text.toString(),
                    binding.etContent.text.toString()
                )
            } ?: run {
                // photo list left at its default
                binding.viewModel?.postUserInquiry(
                    category = binding.viewModel?.onSelectCategory?.value?.code?.lowercase(Locale.getDefault())!!,
                    email = binding.etEmail.text.toString(),
                    content = binding.etContent.text.toString()
                )
            }
        }
    }

    /**
     * Example: with one photo stored, tapping ivPhoto3 gives selectIdx 2 and isPhotoChange false.
     * The crop callback then sees 2 >= 0 and appends the photo at index 1.
     */
    fun onClickPhotoUpload(view: View) {
        selectIdx = when(view.id) {
            R.id.ivPhoto1 -> 0
            R.id.ivPhoto2 -> 1
            R.id.ivPhoto3 -> 2
            R.id.ivPhoto4 -> 3
            R.id.ivPhoto5 -> 4
            else -> binding.viewModel?.photoUris?.size ?: 0
        }
        binding.viewModel?.photoUris?.let {
            isPhotoChange = it.size > selectIdx
        } ?: let {
            isPhotoChange = false
        }
        showPhotoPopup()
    }

    fun onClickPhotoDelete(view: View) {
        // Delete buttons 2 to 5 map to indices 1 to 4; any other view, including the first button,
        // removes index 0.
        removePhoto(when(view.id) {
            R.id.ivDelete2 -> 1
            R.id.ivDelete3 -> 2
            R.id.ivDelete4 -> 3
            R.id.ivDelete5 -> 4
            else -> 0
        })
    }

    fun onClickClose(view: View) {
        Logger.d("view = ${view.id}")
        finish()
    }

    /**
     * Checks run in order and only the first failure is shown in a popup; an empty message means
     * the form is valid.
     */
    private fun checkInquiry(): Boolean {
        val errorText = when {
            binding.viewModel?.onSelectCategory?.value == null -> getString(R.string.inquiry_error_category)
            binding.etContent.text.toString().isBlank() -> getString(R.string.inquiry_error_content)
            binding.etEmail.text.toString().isBlank() -> getString(R.string.inquiry_error_email_empty)
            !binding.etEmail.text.toString().isEmailValid() -> getString(R.string.inquiry_error_email_invalid)
            !binding.cbMarketing.isChecked -> getString(R.string.inquiry_error_privacy)
            else -> ""
        }

        if (errorText.isNotEmpty()) {
            PopupUtils.showDefaultPopup(
                this.supportFragmentManager,
                errorText,
                confirmText = getString(R.string.confirm)
            )
        }

        return errorText.isEmpty()
    }

    // photo 삭제
    private fun removePhoto(index: Int) {
        // Removes the photo and republishes the list. isPhotoChange stays true while any photo
        // remains.
        binding.viewModel?.photoUris?.let {
            it.removeAt(index)
            binding.viewModel?.updatePhotos(it)

            isPhotoChange = it.size > 0
        }
    }

    // 카테고리 팝업
    private fun showCategory(category: EnumApp.InquiryCategory?) {
        // The index of the chosen label in this array is passed to getCategory, so the array order
        // and getCategory's index mapping have to agree.
        val categoryList = arrayOf(
            getString(EnumApp.InquiryCategory.ACCOUNT.strResId),
            getString(EnumApp.InquiryCategory.USING_APP.strResId),
            getString(EnumApp.InquiryCategory.PAYMENT.strResId),
            getString(EnumApp.InquiryCategory.ETC.strResId))
        // The current category text is passed to the popup along with the list.
        PopupUtils.showInquiryPopup(this@InquiryActivity, this@InquiryActivity.supportFragmentManager, binding.tvCategory.text.toString()) {
            val selectIdx = this@InquiryActivity.getSelectIndex(it, categoryList)
            binding.viewModel?.setSelectCategory(EnumApp.InquiryCategory.getCategory(selectIdx))
        }
    }

    // Photo 선택 dialog
    private fun showPhotoPopup() {
        // The first listener opens the album and the second opens the camera; both results return
        // through onActivityResult.
        val dialog = PhotoDialogFragment.newInstance().apply {
            setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(`object`: Any?) {
                    doTakeAlbumAction()
                }
            })
            setTwoClickListener(object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(`object`: Any?) {
                    doTakePhotoAction()
                }
            })
        }

        dialog.show(this@InquiryActivity.supportFragmentManager, "PhotoDialogFragment")
    }


}
