/*
 * Lets the user write a feed post with text and up to three photos, then hands both to
 * FeedWriteViewModel for upload. Tapping a photo records the target slot in selectIdx, and whether
 * that slot already holds a photo, before the album opens. The picked image comes back through
 * onActivityResult, goes to the cropper, and the crop callback writes it into the view model's
 * photoUris list at that slot. selectIdx and isPhotoChange are shared between the tap handlers and
 * the crop callback, so they must be set before the album is opened. The post button is enabled
 * only once the debounced text has at least five characters after trimming.
 */
package kr.co.dalrino.buddy.ui.main.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.orhanobut.logger.Logger
import gun0912.tedkeyboardobserver.TedRxKeyboardObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityFeedWriteBinding
import kr.co.dalrino.buddy.extensions.cropImage
import kr.co.dalrino.buddy.extensions.smoothScrollToView
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedWriteActivity :
    BaseAppActivity<ActivityFeedWriteBinding, FeedWriteViewModel>(R.layout.activity_feed_write) {

    /**
     * True when the chosen slot already holds a photo, so the crop result replaces it instead of
     * appending.
     */
    private var isPhotoChange: Boolean = false
    /**
     * Zero-based photo slot that the next crop result targets, set in onClickPhotoUpload.
     */
    private var selectIdx: Int = 0

    override val viewModel: FeedWriteViewModel by viewModel()

    /**
     * Receives the cropped image; each stored entry pairs the image Uri with a Float that starts
     * at 0.0f.
     */
    private val cropImage: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                val uriContent = result?.uriContent ?: return@registerForActivityResult
                // With no list yet, the crop becomes the first and only photo.
                val photos = binding.viewModel?.photoUris ?: run {
                    val list = arrayListOf<Pair<Uri, Float>>()
                    list.add(Pair(uriContent, 0.0f))
                    binding.viewModel?.updatePhotos(list)
                    return@registerForActivityResult
                }

                /**
                 * 변경이라면 해당 순서에 해당하는 index 값을 바꿔준다.
                 * 추가라면 최대 사이즈보다 아래인경우 순서에 따라 넣어주면 되고
                 * 최대 사이즈라면 맨 뒤에 넣어주면 된다.
                 */
                if (isPhotoChange) {
                    photos.removeAt(selectIdx)
                    photos.add(selectIdx, Pair(uriContent, 0.0f))
                } else {
                    // Example: with two photos, a tap on the add button gives selectIdx 2 and
                    // isPhotoChange false, so 2 >= 1 and the photo is appended as the third.
                    if (selectIdx >= photos.size - 1)
                        photos.add(Pair(uriContent, 0.0f))
                    else {
                        photos.removeAt(selectIdx)
                        photos.add(selectIdx, Pair(uriContent, 0.0f))
                    }
                }
                binding.viewModel?.updatePhotos(photos)
            } else {
                val exception = result?.error
                Logger.e(exception, "cropImage error")
            }
        }

    override fun initializeView() {
        super.initializeView()

        // Only on API 35 and above, the root view pads itself: the top by the system-gesture inset
        // and the bottom by the keyboard height. It then consumes the insets so child views do not
        // apply them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val rootView = findViewById<View>(R.id.clMain)!!

            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->

                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemGestures())

                Logger.d("Insets IME Height: ${imeInsets.bottom}")
                view.setPadding(
                    0,
                    systemBars.top,
                    0,
                    imeInsets.bottom
                ) // 아래 padding을 키보드 높이로 설정

                WindowInsetsCompat.CONSUMED
            }
        }

        binding.viewModel = viewModel

        viewModel.defaultPopupMessage.observe(lifecycleOwner) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                it,
                confirm = getString(R.string.confirm),
                onConfirm = {
                    finish()
                }
            )
        }

        viewModel.onFeedWriteSuccess.observe(lifecycleOwner) {
            finish()
        }

        viewModel.clickFeedWrite.observe(lifecycleOwner) {
            uploadInquiry()
        }
        // Content is checked 369 ms after typing stops; for example "  abcd " trims to four
        // characters and keeps the button disabled.
        binding.etContent.textChanges().debounce(369, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                if(it.trim().length >= 5){
                    viewModel.updateEnabledButton(true)
                }else{
                    viewModel.updateEnabledButton(false)
                }
            }
            .let { addToDisposable(it) }

        // Tapping anywhere on the background closes the keyboard.
        binding.root.setOnClickListener {
            hideKeyboard(binding.etContent)
        }

        // When the keyboard state changes while the content field has focus, the scroll view
        // brings the content area into view so the keyboard does not cover it.
        val keyboardObserver = TedRxKeyboardObserver(this)
        keyboardObserver.listen()
            .subscribe(
                {
                    if(binding.etContent.hasFocus()){
                        binding.nsvMain.smoothScrollToView(binding.nsvContent)
                    }
                },{
                    it.printStackTrace()
                }
            )

        binding.etContent.focusChanges().subscribe {
            if (it) {
                binding.nsvMain.smoothScrollToView(binding.nsvContent)
            }
        }.let { addToDisposable(it) }

    }

    /**
     * Back press asks for confirmation first; the default back behaviour runs only when the user
     * confirms.
     */
    override fun onBackPressed() {
        PopupUtils.showDefaultPopup(
            supportFragmentManager,
            getString(R.string.write_cancel),
            confirm = getString(R.string.confirm),
            cancel = getString(R.string.cancel),
            onConfirm = {
                super@FeedWriteActivity.onBackPressed()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        when (requestCode) {
            // A cancelled result returns early, which also skips the super call below.
            103, 104 -> {
                if (resultCode == RESULT_CANCELED) {
                    return
                }
                // captureUri comes from the base activity; when it is still null, the Uri in the
                // result data is used instead, and whichever is set goes to the cropper.
                if (captureUri == null) {
                    captureUri = data?.data
                }
                captureUri?.let {
                    cropImage(it, cropImage)
                }
            }
            else -> {}
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun rotationView(idx: Int, degree: Float) {
        // Indexes outside 0 to 2 fall back to the first image view.
        when (idx) {
            0 -> binding.ivPhoto1.rotation = degree
            1 -> binding.ivPhoto2.rotation = degree
            2 -> binding.ivPhoto3.rotation = degree
            else -> binding.ivPhoto1.rotation = degree
        }
    }

    private fun uploadInquiry() {
        // The photo list is sent only when it exists; otherwise the post carries text alone.
        if (binding.viewModel?.photoUris != null) {
            (binding.viewModel?.photoUris as ArrayList<Pair<Uri, Float>>).let { uriList ->
                binding.viewModel?.postFeedsCreate(
                    uriList,
                    binding.etContent.text.toString()
                )
            }
        } else {
            binding.viewModel?.postFeedsCreate(content = binding.etContent.text.toString())
        }
    }

    fun onClickPhotoUpload(view: View) {
        // Each photo image view selects its own slot; any other view targets the next free slot,
        // equal to the current photo count.
        selectIdx = when (view.id) {
            R.id.ivPhoto1 -> 0
            R.id.ivPhoto2 -> 1
            R.id.ivPhoto3 -> 2
            else -> binding.viewModel?.photoUris?.size ?:0
        }

        // Example: with one photo, tapping ivPhoto1 gives selectIdx 0 and 1 > 0, so the crop
        // replaces that photo.
        isPhotoChange = (binding.viewModel?.photoUris?.size ?: 0) > selectIdx

        showPhotoPopup()
    }

    fun onClickPhotoDelete(view: View) {
        // ivDelete2 and ivDelete3 map to slots 1 and 2; any other view removes slot 0.
        val idx = when (view.id) {
            R.id.ivDelete2 -> 1
            R.id.ivDelete3 -> 2
            else -> 0
        }

        removePhoto(idx)
    }

    private fun removePhoto(idx: Int) {
        if (binding.viewModel?.photoUris == null) return

        val photos = binding.viewModel?.photoUris as ArrayList<Pair<Uri, Float>>

        // Removing shifts later photos down one slot before the view model receives the list
        // again.
        photos.removeAt(idx)
        binding.viewModel?.updatePhotos(photos)
        isPhotoChange = photos.size > 0
    }

    private fun showPhotoPopup() {
        hideKeyboard(binding.etContent)
        doTakeAlbumAction()
    }

    fun onClickClose(view: View) {
        Logger.d("view = ${view.id}")

        // Closing asks the same cancel question as back press, and finishes only on confirm.
        PopupUtils.showDefaultPopup(
            supportFragmentManager,
            getString(R.string.write_cancel),
            confirm = getString(R.string.confirm),
            cancel = getString(R.string.cancel),
            onConfirm = {
                finish()
            }
        )
    }

    companion object {
        /**
         * Opens the write screen with an empty extras bundle.
         */
        fun startActivity(context: Context) = context.startActivity(
                Intent(context, FeedWriteActivity::class.java).apply {
                    putExtras(bundleOf())
                }
        )
    }
}
