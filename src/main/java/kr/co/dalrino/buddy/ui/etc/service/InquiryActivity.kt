/*
 * Screen for writing an inquiry with up to five attached photos. Tapping a photo slot records the
 * target index and whether that slot is already filled, then opens a dialog whose camera or album
 * choice launches an external app. Both choices go through activityLauncher, whose result reaches
 * InquiryResultCallback tagged 1. photoUri is shared between the two paths: the album path clears
 * it and the camera path sets it to the capture target. The Korean notice and guide blocks are
 * shown only when the default locale equals Locale.KOREA.
 */
package kr.co.dalrino.buddy.ui.etc.service

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityInquiryBinding
import common.BaseViewModel
import contracts.PickMediaContract
import dialogs.PhotoDialogFactory
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.interceptTouch
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import logging.AppLogger
import serviceui.InquiryObserver
import serviceui.InquiryResultCallback
import serviceui.InquiryViewModel
import utils.AgoraManager
import java.util.Locale

class InquiryActivity :
    BaseAppActivity<ActivityInquiryBinding, InquiryViewModel>(R.layout.activity_inquiry) {
    /**
     * Resolved lazily from this activity's ViewModelProvider, so provideViewModel and the binding
     * share one instance that outlives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(InquiryViewModel::class.java)
    }
    /**
     * Slot the next chosen photo is meant for. It is 0 to 4 for the five fixed slots, or the
     * current photo count for any other view.
     */
    var selectedPhotoIndex = defaultIndex
    /**
     * True when the target slot already holds a photo. For example, with 3 photos, tapping
     * ivPhoto2 gives index 1 and 3 > 1 is true, while ivPhoto4 gives 3 and 3 > 3 is false.
     */
    var hasSelectedPhoto = false

    fun openAlbum2() {
        AppLogger.debug("FeedActivity openAlbum()")
        // Cleared so a camera URI left from an earlier openCamera call is not still set while the
        // document picker is open.
        photoUri = null
        val mimeTypes: Array<String> =
            arrayOf("image/webp", "image/png", "image/jpeg", "image/heic", "image/heif")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.setType("image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            activityLauncher.launch(intent)
        }
        catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.gallery_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun openCamera() {
        val context = this.applicationContext
        // The intent and its output URI come back together. The URI is stored in photoUri before
        // launch.
        val (intent, uri) = AgoraManager.createCameraIntent(context)
        AppLogger.info(photoUri.toString())
        photoUri = uri
        // EXTRA_OUTPUT tells the camera app to write the captured image to this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        try {
            activityLauncher.launch(intent)
        }
        catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.gallery_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun onClickClose(view: View) {
        AppLogger.debug("view = ${view.id}")
        finish()
    }

    fun onClickPhotoDelete(view: View) {
        // Delete buttons 2 to 5 map to list positions 1 to 4. Any other view id falls to
        // defaultIndex, 0.
        val index = when (view.id) {
            R.id.ivDelete2 -> 1
            R.id.ivDelete3 -> 2
            R.id.ivDelete4 -> 3
            R.id.ivDelete5 -> 4
            else -> defaultIndex
        }
        // Nothing happens when the binding has no view model or photoList has no value.
        binding.viewModel?.photoList?.value?.let { list ->
            list.removeAt(index)
            binding.viewModel?.photoList?.k(list)
            // Recomputed after removal as "the list is non-empty", because defaultIndex is 0.
            hasSelectedPhoto = list.size > defaultIndex
        }
    }

    fun onClickPhotoUpload(view: View) {
        // For any view that is not one of the five slots, the index is the current list size,
        // which is the position just past the last photo.
        selectedPhotoIndex = when (view.id) {
            R.id.ivPhoto1 -> 0
            R.id.ivPhoto2 -> 1
            R.id.ivPhoto3 -> 2
            R.id.ivPhoto4 -> 3
            R.id.ivPhoto5 -> 4
            else -> binding.viewModel?.photoList?.value?.size ?: defaultIndex
        }
        hasSelectedPhoto = binding.viewModel?.photoList?.value?.size?.let { it > selectedPhotoIndex } ?: false
        // The dialog only routes the user's choice. The photo arrives later through
        // activityLauncher's result callback.
        val dialog = PhotoDialogFactory.create()
        dialog.onClickCamera = {
            openCamera()
        }
        dialog.onClickAlbum = {
            openAlbum2()
        }
        dialog.showDialog(supportFragmentManager, "PhotoDialogFragment")
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Assigned before the observers are registered, so binding expressions have the view model
        // when events start arriving.
        binding.viewModel = viewModel
        // This is an exact Locale match: ko_KR shows the blocks, while a bare "ko" locale with no
        // country hides them.
        if (Locale.KOREA == Locale.getDefault()) {
            binding.layoutKoreaNotice.clMain.show()
            binding.layoutKoreaGuide.clMain.show()
        }
        else {
            binding.layoutKoreaNotice.clMain.gone()
            binding.layoutKoreaGuide.clMain.gone()
        }
        with(viewModel) {
            binding.etContent.interceptTouch(binding.etContent.id)
            // openAlbumEvent is set to false before its observer is attached.
            binding.viewModel?.openAlbumEvent?.k(false)
            // One observer class handles all four events. The integer argument, 0 to 3, tells the
            // instances apart.
            AgoraManager.observeData(inquiryComplete, lifecycleOwner(), InquiryObserver(this@InquiryActivity, 0))
            AgoraManager.observeData(openAlbumEvent, lifecycleOwner(), InquiryObserver(this@InquiryActivity, 1))
            AgoraManager.observeData(cameraPermissionEvent, lifecycleOwner(), InquiryObserver(this@InquiryActivity, 2))
            AgoraManager.observeData(storagePermissionEvent, lifecycleOwner(), InquiryObserver(this@InquiryActivity, 3))
        }
    }

    /**
     * Registered as property initializers so they exist before the activity starts, which
     * registerForActivityResult requires. Each callback gets its own tag, 0 to 3.
     */
    val pickMediaLauncher = registerForActivityResult(PickMediaContract(), InquiryResultCallback(this, 0))

    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InquiryResultCallback(this, 1))

    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), InquiryResultCallback(this, 2))

    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), InquiryResultCallback(this, 3))

    companion object {
        const val defaultIndex = 0
    }
}
