/*
 * Backs the inquiry form. Click handlers push values into LiveData that the screen observes, and
 * the screen hands back the chosen photos and category through updatePhotos and setSelectCategory.
 * postUserInquiry packs the photos as multipart file parts and the category, email and content as
 * text/plain bodies. It sends them through the inherited call helper and reports the outcome on
 * onInquirySuccess or failureMessage. Each private in-field is exposed through an on-getter that
 * returns the same object, so observers see every update.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 서비스 > 문의하기
 */
class InquiryViewModel(
    private val etcRepository: EtcRepository,
    private val userRepository: UserRepository
) : BaseAppViewModel(
    userRepository,
    etcRepository
) {

    // 선택한 사진들
    private val inPhotoUris = MutableLiveData<ArrayList<Pair<Uri, Float>>>()
    /**
     * The getter returns the backing object itself, so the screen observes it directly; each Pair
     * holds a photo Uri and its rotation.
     */
    val onPhotoUris: MutableLiveData<ArrayList<Pair<Uri, Float>>>
        get() = inPhotoUris

    // 카테고리 선택 창 열기 요청
    private val inShowCategoryDialog: MutableLiveData<EnumApp.InquiryCategory> = SingleLiveEvent()
    val onShowCategoryDialog: MutableLiveData<EnumApp.InquiryCategory>
        get() = inShowCategoryDialog

    // 도움말 노출 여부
    private val inShowPrivacy = MutableLiveData<Boolean>()
    val onShowPrivacy: MutableLiveData<Boolean>
        get() = inShowPrivacy

    // 선택한 카테고리
    private val inSelectCategory = MutableLiveData<EnumApp.InquiryCategory>()
    val onSelectCategory: MutableLiveData<EnumApp.InquiryCategory>
        get() = inSelectCategory

    // inquiry success
    val inInquirySuccess: MutableLiveData<Boolean> = SingleLiveEvent()
    val onInquirySuccess: MutableLiveData<Boolean>
        get() = inInquirySuccess

    // 카테고리 클릭
    fun onClickCategory() {
        // Hands the current selection to the dialog; it is null until setSelectCategory has run.
        inShowCategoryDialog.value = inSelectCategory.value
    }

    // 도움말 보기 클릭
    fun onClickShowView(showView: Boolean) {
        // Stores the opposite of the value passed in, so passing the current visibility toggles
        // it: true hides the help and false shows it.
        inShowPrivacy.value = !showView
    }

    // 문의하기 클릭
    var clickInquiry = SingleLiveEvent<Void>()
    fun onClickInquiry() {
        clickInquiry.call()
    }

    /**
     * 표시
     */

    // 도움말 창 노출 여부 바인딩 함수
    fun bindShowPrivacy() {
        // Uses value rather than postValue, so like the other setters here it must run on the main
        // thread.
        inShowPrivacy.value = false
    }

    /**
     * 요청 결과 반영
     */

    // 사진에 대한 요청 결과 반영
    fun updatePhotos(photos: ArrayList<Pair<Uri, Float>>) {
        inPhotoUris.value = photos
    }

    /**
     * 그 외 공용 데이터 관리
     */

    // 사진 리스트 반환
    // Null until updatePhotos has been called at least once.
    val photoUris: ArrayList<Pair<Uri, Float>>? get() = inPhotoUris.value

    // 선택한 카테고리
    fun setSelectCategory(category: EnumApp.InquiryCategory) {
        inSelectCategory.value = category
    }

    /**
     * 문의사항 등록
     */
    fun postUserInquiry(
        photoUris: ArrayList<Pair<Uri, Float>>? = null,
        category: String,
        email: String,
        content: String
    ) {
        val pictures = arrayListOf<MultipartBody.Part>().apply {
            // A null list adds no parts, and the inquiry is still sent with an empty file list.
            // The loop index becomes each part's idx, so three photos get idx 0, 1 and 2.
            photoUris?.forEachIndexed { index, uri ->
                add(
                    prepareEachFilePartList(
                        idx = index,
                        fileUri = uri.first,
                        photoType = EnumApp.UploadPhotoType.INQUIRY,
                        rotation = uri.second
                    )
                )
            }
        }

        val textCategory =
            RequestBody.create("text/plain".toMediaTypeOrNull(), category)
        val textContact =
            RequestBody.create("text/plain".toMediaTypeOrNull(), email)
        val textContents =
            RequestBody.create("text/plain".toMediaTypeOrNull(), content)
        // The os field is always the fixed text "android".
        val textDevice =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "android")

        call(
            userRepository.postUserInquiry(
                files = pictures,
                category = textCategory,
                email = textContact,
                content = textContents,
                os = textDevice
            ), // 문의사항 등록 요청
            1006, // 이 함수의 고유한 id
            {
                // A response that arrives without success goes to failureMessage with its own
                // message, the same LiveData the error callback below uses.
                when (it.isSuccess) {
                    // 문의사항 등록 성공
                    true -> {
                        inInquirySuccess.postValue(true)
                    }
                    // 문의사항 등록 실패
                    else -> failureMessage.postValue(it.message)
                }
            },
            { error ->
                // 문의사항 등록 실패
                failureMessage.postValue(error)
            }
        )
    }
}
