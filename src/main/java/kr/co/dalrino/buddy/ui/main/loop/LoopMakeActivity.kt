/*
 * Lets the user create a new loop or edit an existing one. The mode is chosen by whether
 * LOOP_INDEX is above zero. Edit mode prefills the title and turns language codes into display
 * tags using two index-aligned string arrays. Make mode turns the community guideline phrase into
 * a link. observeViewModel wires the LiveData observers and two title text streams. submitLoop
 * maps the tags back to codes and either posts the edit directly or launches a creation through
 * SerialTask, guarded by the submit state and a sequence number. loopSaved returns RESULT_OK and
 * closes the screen.
 */
package kr.co.dalrino.buddy.ui.main.loop

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import api.callApi
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.ActivityLoopMakeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import logging.AppLogger
import loop.LoopMakeViewModel
import loop.LoopSubmitState
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.SerialTask
import util.observeValue

class LoopMakeActivity: BaseAppActivity<ActivityLoopMakeBinding, LoopMakeViewModel>(R.layout.activity_loop_make) {

    companion object {
        /**
         * Used when LOOP_INDEX is absent. It is not above zero, so the screen opens in make mode.
         */
        private const val DEFAULT_LOOP_INDEX = 0
    }

    override val viewModel: LoopMakeViewModel by viewModel()

    override fun prepareData() {
        // Hands the title bar to the inherited mCustomView field.
        mCustomView = binding.titleBar
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val loopIndex = intent.getIntExtra("LOOP_INDEX", DEFAULT_LOOP_INDEX)
        val loopTitle = intent.getStringExtra("LOOP_TITLE") ?: ""

        val languages = intent.getStringArrayListExtra("LOOP_LANGUAGES") ?: arrayListOf()

        AppLogger.d("loopIndex = $loopIndex loopTitle = $loopTitle languages = $languages")

        if (loopIndex > 0) {
            // Edit 모드
            binding.titleBar.setTitle(getString(R.string.loop_edit))
            viewModel.isEditMode.value = true
            viewModel.inputTitle.value = loopTitle

            val tags = arrayListOf<String>()

            // The two arrays are aligned by position. A code at index i of loop_languagecode_type
            // maps to the display name at index i of translate_type, and unknown codes are
            // dropped.
            val translateList = resources.getStringArray(R.array.translate_type).toList()
            val languageCodeList = resources.getStringArray(R.array.loop_languagecode_type).toList()
            languages.forEachIndexed { index, language ->
                val languageIndex = languageCodeList.indexOf(language)
                if (languageIndex != -1) {
                    tags.add(translateList[languageIndex])
                }
            }

            // Stored with false as the second component, the same as removeToIndex does.
            viewModel.inputLanguages.value = Pair(tags, false)

            showLanguageTags(tags)

            binding.btnSubmit.setText(getString(R.string.save))
        } else {
            // Make 모드
            viewModel.isEditMode.value = false

            // 글 제목 카운터 제한 처리
            binding.tvLoopTitleCount.text = String.format("%d / 20", loopTitle.length)

            // 커뮤니티 가이드라인 별도 색상 처리
            val originalText = binding.tvLoopInfo.text.toString()
            // The phrase is matched ignoring case. If it is not found, start falls back to 0 and
            // end to the text length, so the whole text becomes the link. Otherwise a phrase at
            // index 10 with length 6 gives the span 10 to 16.
            val highlightWord = getString(R.string.community_guideline)

            // 에디트 텍스트를 수정하거나 설정된 텍스트를 바꾸면 start/end는 수정이 필요하다.
            val startPosition = originalText.indexOf(highlightWord, ignoreCase = true).let { if (it < 0) {0}else{it}}
            val endPosition = originalText.indexOf(highlightWord, ignoreCase = true).let { if (it < 0) {originalText.length}else{it + highlightWord.length}}
            // Draws the link in blue without an underline, and hands the tap to the view model.
            val highlightClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    AppLogger.d("Click! : $view)")
                    viewModel.clickCommunityGuideline()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = getColor(R.color.Blue01_0029D9)
                }
            }

            val spannableString = SpannableString(originalText)
            spannableString.setSpan(highlightClick, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvLoopInfo.text = spannableString
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.tvLoopInfo.movementMethod = LinkMovementMethod.getInstance()

            binding.btnSubmit.setText(getString(R.string.create))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above, the keyboard's bottom inset becomes bottom padding on clMain so
            // the content sits above the keyboard. The insets are returned unconsumed so they keep
            // propagating.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.clMain)) { v, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                v.updatePadding(bottom = imeInsets.bottom)
                insets
            }
        }

        binding.viewModel = viewModel

        with(viewModel) {
            showLoadingBar.observeValue(lifecycleOwner) { show ->
                showLoadingBar(show)
            }

            msErrorChanged.observeValue(lifecycleOwner) { e ->
                e.consume()?.let { msError ->
                    showErrorAlertDialog(msError)
                }
            }

            msgWarningChanged.observeValue(lifecycleOwner) { warning ->
                warning.consume()?.let { message ->
                    showToast(message)
                }
            }

            clickCreateEdit.observeValue(lifecycleOwner) { clickCreateEdit ->
                submitLoop(viewModel.isEditMode.value == true)
            }

            inputLanguages.observeValue(lifecycleOwner) {
                // Enabled only when both the title and the language list are non-empty.
                viewModel.isCreateButtonEnabled = ((viewModel.inputTitle.value?.isNotEmpty() ?: false) && (viewModel.inputLanguages.value?.first?.isNotEmpty() ?: false))
            }

            // Negative indexes are ignored. The list is copied so the LiveData receives a new list
            // rather than having its current one mutated. The button state is then recomputed.
            removeToIndex.observeValue(lifecycleOwner) { index ->
                if (index >= 0) {
                    val oldLanguage = inputLanguages.value?.first ?: arrayListOf()
                    val newLanguage = ArrayList(oldLanguage)
                    newLanguage.removeAt(index)
                    inputLanguages.value = Pair(newLanguage, false)

                    viewModel.isCreateButtonEnabled = ((viewModel.inputTitle.value?.isNotEmpty()?: false) && (viewModel.inputLanguages.value?.first?.isNotEmpty() ?: false))
                }
            }

            openExpertListDialog.observe(lifecycleOwner) {
                AppLogger.d("openExpertListDialog = $it")
            }

            loopSaved.observeValue(lifecycleOwner) {
                // A successful save reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK)
                finish()
            }

            networkStatus.observeValue(lifecycleOwner) { networkStatus ->
                AppLogger.d("networkStatus : $networkStatus")
            }

            fetchLoopMakeListError.observeValue(lifecycleOwner) { fetchLoopMakeListError ->
                fetchLoopMakeListError.consume()?.let { fetchLoopMakeListError ->
                    AppLogger.d("fetchListError : $fetchLoopMakeListError")
                }
            }
        }

        // 제목 텍스트 변화 감지
        binding.etTitle.textChanges()
            .debounce(369, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 값만 변경 업데이트하고 clear하지 않는다
                AppLogger.d("textChanges : ${it}")
                // Runs only after typing pauses for 369 ms. The title is read again from the field
                // and trimmed, rather than taken from the emitted text.
                viewModel.inputTitle.value = binding.etTitle.text.toString().trim()
            }?.let {
                // Kept in compositeDisposable together with the screen's other subscriptions.
                compositeDisposable.add(it)
            }

        // 제목 텍스트 변화 상태 표시
        binding.etTitle.textChanges().subscribe {
            // Not debounced and not trimmed, so the counter follows every keystroke. For example,
            // "abc " shows "4 / 20".
            binding.tvLoopTitleCount.text = String.format("%d / %d", it.length, 20)
        }?.let {
            compositeDisposable.add(it)
        }

        // Tapping outside the input hides the keyboard
        binding.root.setOnClickListener {
            // The keyboard is hidden using the title field's window token.
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.etTitle.windowToken, 0)
        }
    }

    fun showLanguageTags(items: ArrayList<String>) {
        updateSingleTagUi(
            R.layout.layout_tag_keyword_loop_make,
            binding.tflLanguage,
            items,
            null,
            false
        )
    }

    /**
     * Does nothing when no language is selected. Display names are mapped back to codes, reversing
     * the edit-mode prefill.
     */
    private fun submitLoop(isEdit: Boolean) {
        AppLogger.d("clickLoopMake")

        val languages = viewModel.inputLanguages.value?.first ?: arrayListOf()

        if (languages.size > 0) {
            val selectTranslateTypes: ArrayList<String> = arrayListOf()

            val languageTypes = resources.getStringArray(R.array.translate_type).toList()
            val queryTypes = resources.getStringArray(R.array.loop_languagecode_type).toList()
            languages.forEachIndexed { index, language ->
                val languageIndex = languageTypes.indexOf(language)
                if (languageIndex != -1) {
                    selectTranslateTypes.add(queryTypes[languageIndex])
                }
            }

            if (isEdit) {
                // The edit path reuses the current sequence and previous job without incrementing
                // them. Both are passed to the edit callbacks.
                val loopIndex = intent.getIntExtra("LOOP_INDEX", DEFAULT_LOOP_INDEX)
                val loopViewModel = viewModel
                val title = binding.etTitle.text.toString().trim()
                val sequence = loopViewModel.submitSequence
                val previousJob = loopViewModel.submitJob
                for (language in selectTranslateTypes) {
                    AppLogger.d("postLoop language = $language")
                }
                loopViewModel.setLoading(true)
                loopViewModel.callApi(
                    loopViewModel.loopRepository.postLoopEdit(loopIndex, title, selectTranslateTypes),
                    1055,
                    { response -> loopViewModel.onLoopEdited(previousJob, sequence, response) },
                    { error -> loopViewModel.onLoopEditFailed(previousJob, sequence, error) }
                )
                return
            }

            val loopViewModel = viewModel
            val title = binding.etTitle.text.toString().trim()
            // Only one creation request runs at a time; each is tagged with a new sequence number
            if (!loopViewModel.isSubmitting && loopViewModel.submitState == LoopSubmitState.IDLE) {
                loopViewModel.submitState = LoopSubmitState.PREPARING
                // For example, if submitSequence is 4, this request becomes 5. The value is stored
                // before launch so that postLoop and onSubmitCancelled both receive 5.
                val sequence = loopViewModel.submitSequence + 1L
                loopViewModel.submitSequence = sequence
                // The returned job replaces submitJob. The previous job, the cancel callback and
                // the default config are handed to SerialTask.
                loopViewModel.submitJob = SerialTask.launch(
                    loopViewModel.submitJob,
                    { loopViewModel.onSubmitCancelled(sequence) },
                    SerialTask.defaultConfig(),
                    { loopViewModel.postLoop(sequence, title, selectTranslateTypes) }
                )
            }
        }
    }
}
