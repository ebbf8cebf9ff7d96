package kr.co.dalrino.buddy.extensions

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.animation.doOnEnd
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.orhanobut.logger.Logger
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Locale

import kotlin.math.abs

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.ui.components.RcvDataObserver

// 리소스 ID에 해당하는 색상값을 반환한다.
fun Context.getColorCompat(colorId: Int): Int =
    ContextCompat.getColor(this, colorId)

/** TextView를 커스텀한다.
 * 전달 받은 텍스트(subtext)의 스타일과 색상, 크기를 변경한다.
 * [fulltext] 전체 텍스트
 * [subtext] 부분 텍스트
 * [startIndex] 부분 텍스트에 해당하는 전체 텍스트의 시작 인덱스, -1인 경우 자동으로 계산한다.
 * [size] 부분 텍스트의 크기를 적용한다.
 * [color] 부분 텍스트의 색상을 적용한다.
 * [styleType] 부분 텍스트의 스타일 타입 ex) 기울기, 볼드 ...
 * [isUnderLine] 부분 텍스트의 밑줄
 * [fullUnderLine] 전체 텍스트의 밑줄
 * **/
fun TextView.setTextViewCustom(
    fulltext: String,
    subtext: String,
    startIndex: Int = -1,
    size: Int = -1,
    @ColorInt color: Int = -1,
    styleType: Int = Typeface.NORMAL,
    isUnderLine: Boolean = false,
    fullUnderLine: Boolean = false
) {
    // SPANNABLE makes the TextView keep a Spannable buffer. The cast on the next line depends on
    // it.
    this.setText(fulltext, TextView.BufferType.SPANNABLE)
    val spannable = this.text as Spannable

    // When startIndex is -1 the match is case-insensitive under the default locale. For example,
    // "Hello World" with "world" gives start 6 and end 11. The subtext must occur in fulltext,
    // because indexOf returns -1 otherwise and setSpan rejects a negative start.
    val start =
        if (startIndex == -1) fulltext.uppercase(Locale.getDefault()).indexOf(subtext.uppercase(Locale.getDefault()))
        else startIndex
    val end = subtext.length + start

    // 부분 적용 - 사이즈, 색상, 볼드체
    if (size != -1)
        spannable.setSpan(
            AbsoluteSizeSpan(size),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    // -1 is the "not set" value, and as a ColorInt it is opaque white (0xFFFFFFFF). So opaque
    // white can never be applied through this parameter.
    if (color != -1)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    // A StyleSpan is always added. With the default Typeface.NORMAL it changes nothing.
    spannable.setSpan(
        StyleSpan(styleType),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 밑줄 - 부분 or 전체
    when {
        // isUnderLine wins, so fullUnderLine is ignored when both are true.
        isUnderLine -> spannable.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        fullUnderLine -> spannable.setSpan(
            UnderlineSpan(),
            0,
            fulltext.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/** TextView를 커스텀한다.
 * 전달 받은 텍스트들(subtext)의 스타일과 색상, 크기를 변경한다.
 * [fulltext] 전체 텍스트
 * [subtext] 부분 텍스트 목록
 * [startIndex] 각 부분 텍스트에 해당하는 전체 텍스트의 시작 인덱스
 * [size] 각 부분 텍스트의 크기를 적용한다.
 * [color] 각 부분 텍스트의 색상을 적용한다.
 * [styleType] 각 부분 텍스트의 스타일 타입 ex) 기울기, 볼드 ...
 * **/
fun TextView.setTextViewCustomMultiple(
    fulltext: String,
    subtext: List<String>,
    startIndex: List<Int>,
    size: List<Int>,
    @ColorInt color: List<Int>,
    styleType: List<Int>,
) {
    this.setText(fulltext, TextView.BufferType.SPANNABLE)
    // startIndex, size, color and styleType are read by the same index. Each must be at least as
    // long as subtext.
    for (i in subtext.indices) {
        val spannable = this.text as Spannable
        val start = startIndex[i]
        val end = subtext[i].length + start

        // 부분 적용 - 사이즈, 색상, 볼드체
        if (size[i] != -1)
            spannable.setSpan(
                AbsoluteSizeSpan(size[i]),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        if (color[i] != -1)
            spannable.setSpan(
                ForegroundColorSpan(color[i]),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        spannable.setSpan(
            StyleSpan(styleType[i]),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

// DP값을 전달 받아 계산된 픽셀값을 반환한다.
fun Context.pixelFromDP(dip: Int): Int =
    (dip * resources.displayMetrics.density).toInt()

/**
 * The IDs tvHeadLine, tvBody, btCallToAction and ivAppIcon must exist in adView's layout. The
 * headline view must be a TextView, because the cast below is unchecked.
 */
fun NativeAd.populateNativeAdView(adView: NativeAdView) {
    adView.headlineView = adView.findViewById(R.id.tvHeadLine)
    adView.bodyView = adView.findViewById(R.id.tvBody)
    adView.callToActionView = adView.findViewById(R.id.btCallToAction)
    adView.iconView = adView.findViewById(R.id.ivAppIcon)

    // Populate the Ad view with the Ad assets.
    (adView.headlineView as TextView).text = headline

    if (body == null) {
        adView.bodyView?.gone()
    } else {
        adView.bodyView?.show()
        (adView.bodyView as TextView).text = body
    }

    if (callToAction == null) {
        adView.callToActionView?.gone()
    } else {
        adView.callToActionView?.show()
        (adView.callToActionView as TextView).text = callToAction
    }

    if (icon == null) {
        adView.iconView?.gone()
    } else {
        (adView.iconView as ImageView).setImageDrawable(icon?.drawable)
        adView.iconView?.show()
    }

    // This is called last so that every asset view is already registered and filled.
    adView.setNativeAd(this)
}

// 클립보드에 텍스트 복사
fun Context.copyClipboard(label: String, copyStr: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        val clip = ClipData.newPlainText(label, copyStr)
        setPrimaryClip(clip)
    }
}

//RecyclerView 스크롤 가능 여부 확인
fun RecyclerView.isScrollable(): Boolean {
    // 1 checks downward scrolling and -1 checks upward, so either direction counts.
    return canScrollVertically(1) || canScrollVertically(-1)
}

// LayoutManager 가 LinearLayoutManager 인 경우에만 the stack from end 실행
fun RecyclerView.setStackFromEnd() {
    val layoutManager = layoutManager
    (layoutManager as? LinearLayoutManager)?.stackFromEnd = true
}

// 알림 허용 상태(true)인지 확인
fun Context.areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

// Toast로 메세지 전달
fun Activity.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    val layout = layoutInflater.inflate(R.layout.layout_toast, null)
    layout.findViewById<TextView>(R.id.tvToast)!!.text = message

    Toast(this).apply {
        // The y offset is 16 dp from the bottom edge.
        setGravity(Gravity.BOTTOM, 0, pixelFromDP(16)) // 16 -> bottom margin
        view = layout
        setDuration(duration)
        show()
    }
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT): Unit? {
    // This returns null and shows nothing when the fragment has no activity.
    return this@showToast.activity?.showToast(message, duration)
}

fun cropImage(uri: Uri, launcher: ActivityResultLauncher<CropImageContractOptions>) {
    // WEBP_LOSSY는 API 30부터 사용 가능
    val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        // The two option sets differ only in outputCompressFormat.
        CropImageOptions(
            guidelines = CropImageView.Guidelines.ON_TOUCH,
            outputCompressFormat = Bitmap.CompressFormat.WEBP_LOSSY,
            activityTitle = BuddyApp.app.getString(R.string.photo_upload),
            allowFlipping = false,
            activityMenuTextColor = ContextCompat.getColor(BuddyApp.app, R.color.light_black),
            cropMenuCropButtonTitle = BuddyApp.app.getString(R.string.confirm)
        )
    else CropImageOptions(
        guidelines = CropImageView.Guidelines.ON_TOUCH,
        outputCompressFormat = Bitmap.CompressFormat.WEBP,
        activityTitle = BuddyApp.app.getString(R.string.photo_upload),
        allowFlipping = false,
        activityMenuTextColor = ContextCompat.getColor(BuddyApp.app, R.color.light_black),
        cropMenuCropButtonTitle = BuddyApp.app.getString(R.string.confirm)
    )

    launcher.launch(CropImageContractOptions(uri, options))
}

fun Activity.updateSingleTagUi(
    @LayoutRes layoutResId: Int,
    tagFlowLayout: TagFlowLayout,
    tagArr: List<String>,
    selectTag: String?,
    isRadioUse: Boolean = true,
    listener: TagFlowLayout.OnSelectListener? = null
) {
    tagFlowLayout.adapter = object : TagAdapter<String>(tagArr) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View =
            layoutInflater.inflate(layoutResId, tagFlowLayout, false).apply {
                (this as TextView).text = t
            }
    }

    //make item selected using \"setSelectedList\"
    // 싱글 태그는 싱글 태그와 일치하는 인덱스를 가진 태그만 선택 처리
    if (selectTag != null) {
        // Every position equal to selectTag is selected, so a duplicated tag text marks several
        // tags.
        val findList = ArrayList<Int>()
        for (i in tagArr.indices) {
            if (tagArr[i] == selectTag) {
                findList.add(i)
            }
        }

        tagFlowLayout.adapter.setSelectedList(findList.toMutableSet())
    }

    tagFlowLayout.setOnTagClickListener(TagFlowLayout.OnTagClickListener { view, position, parent ->
        Logger.d("onTagClick position = $position ")

        // 라디오 방식은 선택된 태그가 없으면 클릭한 태그를 선택 상태로 유지
        if (isRadioUse) {
            (parent as TagFlowLayout).run {
                // In radio mode an empty selection at click time is replaced by the clicked tag,
                // so one tag stays selected.
                if (selectedList.size == 0) {
                    adapter.setSelectedList(mutableSetOf(position))
                }
            }
        }

        true
    })

    //state logic
    tagFlowLayout.setOnSelectListener { selectedList ->
        if (selectedList.isEmpty()) {
            // In single mode an empty selection is only logged and never reaches listener. In
            // multi mode every change is forwarded.
            Logger.d("setOnSelectListener empty")
        } else {
            listener?.onSelected(selectedList)
            Logger.d("select = ${selectedList.toString()}")
        }
    }

}

fun Activity.updateMultiTagUi(
    @LayoutRes layoutResId: Int,
    tagFlowLayout: TagFlowLayout,
    tagArr: List<String>,
    selectTags: List<String>?,
    isRadioUse: Boolean = true,
    listener: TagFlowLayout.OnSelectListener? = null
) {
    tagFlowLayout.adapter = object : TagAdapter<String>(tagArr) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            return layoutInflater.inflate(layoutResId, tagFlowLayout, false).apply {
                (this as TextView).text = t
            }
        }
    }

    //make item selected using \"setSelectedList\"
    // 멀티 태그는 해당하는 모든 태그를 선택 처리
    if (selectTags != null) {
        // This is a nested scan over tagArr and selectTags. toMutableSet below removes duplicate
        // indexes.
        val findList = ArrayList<Int>()
        for (i in tagArr.indices) {
            selectTags.forEach {
                if (it == tagArr[i])
                    findList.add(i)
            }
        }
        tagFlowLayout.adapter.setSelectedList(findList.toMutableSet())
    }

    tagFlowLayout.setOnTagClickListener(TagFlowLayout.OnTagClickListener { view, position, parent ->
        Logger.d("onTagClick position = $position ")

        // 라디오 방식은 선택된 태그가 없으면 클릭한 태그를 선택 상태로 유지
        if (isRadioUse) {
            (parent as TagFlowLayout).run {
                if (selectedList.size == 0) {
                    adapter.setSelectedList(mutableSetOf(position))
                }
            }
        }

        true
    })

    //state logic
    tagFlowLayout.setOnSelectListener { selectedList ->
        listener?.onSelected(selectedList)
        Logger.d("select = ${selectedList.toString()}")
    }

}

/**
 * [id]가 일치하는 화면 터치로 인터셉트 부여
 */
@SuppressLint("ClickableViewAccessibility")
fun View.interceptTouch(id: Int) {
    setOnTouchListener { v, event ->
        if (v.id == id) {
            // The parent is asked not to steal the gesture while this view is touched. The request
            // is released only on ACTION_UP.
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking drops the pointer-index bits, so the comparison also works during
            // multi-touch.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        false
    }
}

fun Context.getSelectIndex(selectStr: String, arr: Array<String>): Int {
    var index = -1

    // This returns the first matching index, or -1 when selectStr is absent.
    for ((i, perStr) in arr.withIndex()) if (selectStr == perStr) {
        index = i
        break
    }

    return index
}

fun viewingEmptyView(rcvDataObserver: RcvDataObserver, list: List<Any>?) {
    if (list.isNullOrEmpty()) {
        rcvDataObserver.checkDataCntSectionRcv(true)
    } else {
        // This branch is reached only with a non-empty list, so it always passes false.
        rcvDataObserver.checkDataCntSectionRcv(list.isEmpty())
    }
}

fun NestedScrollView.smoothScrollToView(
    view: View,
    marginTop: Int = 0,
    maxDuration: Long = 150L,
    onEnd: () -> Unit = {}
) {
    // Check if child view height is smaller than scroll container
    if (getChildAt(0).height <= height) {
        // Content no taller than the viewport has nothing to scroll, so onEnd runs at once.
        onEnd()
        return
    }

    // Used to calculate animation duration
    val currentPosition = scrollY

    // Calculate final point to scroll to using child view coordinates
    val targetY = computeDistanceToView(view) - marginTop

    // Calculate how much we have to scroll
    val diff = targetY - currentPosition

    val targetYs = intArrayOf(targetY)

    // Calculate animation duration relative to max duration based on how much we have to scroll
    val durationMultiplier = abs(diff).toFloat() / (getChildAt(0).height - height)

    // Configure animator for scroll animation
    val animator = ObjectAnimator.ofInt(this, "scrollY", *targetYs).apply {
        // "scrollY" is animated through the view's setScrollY by property name.
        duration = (maxDuration * durationMultiplier).toLong()
        interpolator = AccelerateDecelerateInterpolator()
        doOnEnd { onEnd() }
    }

    // Start scroll animation
    animator.start()
}


/**
 * Computes the distance that the specified child view is positioned from the top
 * edge of this scroller's container. The child view must be anywhere within
 * the content view.
 *
 * @param view Child view to compute distance to
 * @return The y distance that the child view is positioned from the top
 *         edge of the container
 */
fun NestedScrollView.computeDistanceToView(view: View): Int {
    // This is the view's offset inside the scrolled content. For example, container top 200,
    // scrollY 300 and view top 500 give |200 - 800| = 600. abs keeps the result non-negative.
    return abs(calculateRectOnScreen(this).top - (scrollY + calculateRectOnScreen(view).top))
}

/**
 * Calculate the Rect on screen for a View
 *
 * @param view View to calculate position
 * @return Rect where View is positioned on the screen
 */
fun calculateRectOnScreen(view: View): Rect {
    val location = IntArray(2)
    // location holds screen x and y. Measured sizes are 0 before the view has been measured.
    view.getLocationOnScreen(location)
    return Rect(
        location[0],
        location[1],
        location[0] + view.measuredWidth,
        location[1] + view.measuredHeight
    )
}

fun Context.isSameDate(currentItem: ClientMessage, nextItem: ClientMessage?): Boolean {
    nextItem?.run {
        // Both dates are rendered with the same format string, so the comparison only goes as fine
        // as that format. A null nextItem or null next date gives false.
        val curDate = currentItem.date?.formatDate(getString(R.string.chat_detail_date_format))
        val nextDate = date?.formatDate(getString(R.string.chat_detail_date_format))

        nextDate?.let {
            return curDate == nextDate
        }
    }

    return false
}

fun Context.isSameTime(currentItem: ClientMessage, nextItem: ClientMessage?): Boolean {
    nextItem?.apply {
        // Quit messages, and messages in a different direction, never count as the same time.
        if (type != Message.Type.Quit.value && direction == currentItem.direction) {
            val curTime = currentItem.date?.formatDate(getString(R.string.chat_detail_time_format))
            val nextTime = date?.formatDate(getString(R.string.chat_detail_time_format))

            nextTime?.let {
                return curTime == nextTime
            }
        }
    }
    return false
}

fun detectLanguage(text: String, onResult: (String) -> Unit) {
    val languageIdentifier = LanguageIdentification.getClient()
    val task: Task<String> = languageIdentifier.identifyLanguage(text)

    task.addOnSuccessListener { languageCode ->
        if (languageCode != "und") {
            onResult(languageCode.uppercase(Locale.getDefault()))
        } else {
            onResult("EN")
        }
    }.addOnFailureListener { e ->
        println("Error in language identification: ${e.message}")
        onResult("EN")
    }
}
