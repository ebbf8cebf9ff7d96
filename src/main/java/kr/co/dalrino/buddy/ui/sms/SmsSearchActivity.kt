/*
 * Shows a searchable list of countries and returns the one the user picks to the screen that
 * opened it. The caller passes the current CountryInfo under "DATA". Each time the view model
 * emits a list, the entry with the same name is scrolled to the middle. Text typed in the
 * call-code field is debounced and passed to the view model's getSearch. A selection reported by
 * the view model is written back into the launching intent, and the activity finishes with
 * RESULT_OK. The row adapter and the activity share one view model, binding.vm.
 */
package kr.co.dalrino.buddy.ui.sms

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.jakewharton.rxbinding3.widget.textChanges
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivitySmsSearchBinding
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.RcvDataObserver
import kr.co.dalrino.buddy.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SmsSearchActivity : BaseAppActivity<ActivitySmsSearchBinding, SmsSearchViewModel>(R.layout.activity_sms_search) {
    override val viewModel: SmsSearchViewModel by viewModel()

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Lazy, so it is built on first access, when setRecyclerView registers it, by which point
     * binding's views exist.
     */
    private val rcvDataObserver by lazy { RcvDataObserver(binding.rvMain, binding.layoutEmpty, false) }

    /**
     * Kept so that a newer list emission cancels a pending scroll before it schedules its own,
     * leaving at most one scroll in flight.
     */
    private var scrollJob: Job? = null

    companion object {
        fun startActivity(activity: Activity, countryInfo: CountryInfo) {
            Intent(activity, SmsSearchActivity::class.java).apply {
                // Launch and result share the "DATA" key. The result handler overwrites this same
                // extra on the incoming intent, which comes back under SmsActivity's request code 122.
                putExtras(bundleOf("DATA" to countryInfo))
            }.also {
                activity.startActivityForResult(it, 122)
            }
        }

        @BindingAdapter("bindCountryName")
        @JvmStatic
        fun TextView.bindCountryName(item: CountryInfo?) {
            item?.let {
                // On Korean systems both names show, so name "X" with enName "Y" gives "X (Y)".
                // Elsewhere only name is shown, and a null item leaves the text unchanged.
                text = if (SystemUtils.isKorean()) "${it.name} (${it.enName})" else it.name
            }
        }
    }

    override fun initializeView() {
        super.initializeView()
        setRecyclerView()

        viewModel.onSelectCountryInfo.observe(lifecycleOwner) {
            // Reuses the launching intent, so the caller reads the chosen country from the same
            // key it sent.
            intent.putExtra("DATA", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewModel.onCountryInfos.observe(lifecycleOwner) { SmsCountryInfos ->
            var item: CountryInfo?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed overload; older releases cast, which gives null
                // when the extra is missing or has another type.
                item = intent.getSerializableExtra("DATA", CountryInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                item = intent.getSerializableExtra("DATA") as? CountryInfo
            }

            Logger.d("items size = ${SmsCountryInfos.size} item = $item")
            // Matches on name alone, not on whole-object equality; with no match, no scroll is
            // scheduled.
            val itemToFind = SmsCountryInfos.find { it.name == item?.name }

            if (itemToFind != null) {
                val index = SmsCountryInfos.indexOf(itemToFind)
                Logger.d("index = $index")

                // Scroll the previously selected country to the vertical center of the list
                scrollJob?.cancel()
                scrollJob = lifecycleScope.launch {
                    // Measuring happens only after the delay. If no child view is attached,
                    // rowHeight falls back to 0. For a 1000px list with 100px rows, center is 500
                    // - 50 = 450.
                    delay(369)

                    val rowHeight = binding.rvMain.getChildAt(0)?.height ?: 0
                    val center = (binding.rvMain.height / 2) - (rowHeight / 2)
                    // The offset places the row's top edge, so half a row's height is subtracted
                    // to put the row's middle at the list's centre.
                    layoutManager.scrollToPositionWithOffset(index, center)
                }
            }
        }


        // EditText 텍스트 변경 이벤트에 Debounce 적용
        addToDisposable(binding.etCallCode
            .textChanges()
            .debounce(369, TimeUnit.MILLISECONDS) // 369ms 동안의 이벤트 필터링
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty or whitespace-only input asks for the unfiltered search. Other input sends
                // the field's current text untrimmed, read from the view rather than from the
                // debounced value.
                if(it.isNotEmpty()) {
                    if(it.trim().isEmpty()) {
                        binding.vm?.getSearch()
                    } else {
                        binding.vm?.getSearch(binding.etCallCode.text.toString())
                    }
                } else {
                    binding.vm?.getSearch()
                }
            })
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    private fun setRecyclerView() {
        binding.rvMain.apply {
            itemAnimator = DefaultItemAnimator()
            // The adapter receives the same view model as binding.vm, so every row binding points
            // at it.
            adapter = SmsSearchAdapter(binding.vm)
            (adapter as SmsSearchAdapter).registerAdapterDataObserver(rcvDataObserver)

            // Takes the layout manager already set on the RecyclerView and fails if it is not
            // linear. It runs before the observers are registered, so the lateinit field is set
            // before any scroll uses it.
            this@SmsSearchActivity.layoutManager = binding.rvMain.layoutManager as LinearLayoutManager
        }
    }

    inner class CenterSmoothScroller : LinearSmoothScroller(this@SmsSearchActivity) {
        private val MILLISECONDS_PER_INCH = 10f

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            return boxCenter - viewCenter
        }
    }

}
