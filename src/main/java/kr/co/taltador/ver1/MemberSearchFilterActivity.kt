/*
 * Lets the user choose a member search filter of gender, age range and distance, and saves it.
 * onCreate loads the saved values from the "Default" shared preferences into the select* fields,
 * fills the gender label and sets up the age slider. refreshViews rebuilds the distance slider
 * based on whether location is on, and runs again on resume and on return from the location
 * settings screen. The distance slider listener writes into selectValueDistance. Only the apply
 * button saves the fields through JsonHelper and finishes with RESULT_OK.
 */
package kr.co.taltador.ver1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import lib.util.AppLog
import lib.util.JsonHelper

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R
import kr.co.taltador.ver1.controls.RangeSlider

import app.core.common.ui.AgeRangeChangeListener
import app.core.common.ui.SelectItemListener
import app.core.common.ui.widget.SelectListDialog
import app.core.common.ui.databinding.ActivityMemberSearchFilterBinding
import app.core.common.ui.base.BaseActivity
import app.core.common.ui.base.LocationManager

class MemberSearchFilterActivity : BaseActivity<ActivityMemberSearchFilterBinding>() {

    companion object {
        /**
         * Zero, used as the "no distance chosen" marker and also as a plain zero for indexes and
         * offsets.
         */
        const val NONE = 0
    }

    /**
     * Assigned in onCreate from preferences before any click can read it; holds a code from
     * genderCodeArr or an empty string.
     */
    lateinit var selectGender: String
    /**
     * Age range as "min-max" text, or empty when none is saved; updateAgeLabel splits it on the
     * dash.
     */
    lateinit var selectValueAge: String
    /**
     * Upper distance bound in km; NONE means no limit was chosen.
     */
    var selectValueDistance = NONE
    /**
     * Parallel to genderNameArr: the code at index i belongs to the name at index i, so a position
     * found by indexOfValue in one array selects the entry in the other.
     */
    val genderCodeArr by lazy { resources.getStringArray(R.array.search_gender_values) }
    val genderNameArr by lazy { resources.getStringArray(R.array.search_gender_list) }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_search_filter
    }

    override fun getScreenName(): String {
        return getString(R.string.title_search_conditions)
    }

    override fun initToolbar(toolbar: Toolbar, tvTitleView: CustomFontTextView, tvRightView: CustomFontTextView) {

        setBackButtonVisible(true)

        setToolbarTitle(getString(R.string.title_search_conditions))
    }

    /**
     * The base handling runs first, then the result is set to RESULT_OK with a "reload" flag for
     * the caller.
     */
    override fun onNavigationBack() {
        super.onNavigationBack()

        val result = Intent()
        result.putExtra("reload", true)

        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Reached through the binding, which gets this activity in onCreate.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.llGender -> {
                val title = getString(R.string.profile_gender)
                val list = ArrayList<String>()
                genderNameArr.toCollection(list)
                // An empty or unknown saved code falls back to position 0.
                val index = indexOfValue(genderCodeArr, selectGender, 0)
                val dialog = SelectListDialog()
                dialog.title = title
                dialog.items = list
                dialog.currentIndex = index
                dialog.listener = SelectItemListener(dialog, genderCodeArr, selectGender, "search_gender", this, genderNameArr)
                dialog.show(supportFragmentManager, "select_list")
            }
            R.id.btnApply -> {

                // Nothing is written to storage before this point, so changes are lost unless
                // apply is pressed.
                JsonHelper.setStrValue(this, "search_gender", selectGender)
                JsonHelper.setStrValue(this, "search_age", selectValueAge)
                JsonHelper.setIntValue(this, "search_distance", selectValueDistance)

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.setActivity(this)

        // Empty string defaults keep the lateinit fields non-null when nothing was saved yet.
        val preference = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS)
        selectGender = preference.getString("search_gender", "")!!
        selectValueAge = preference.getString("search_age", "")!!
        selectValueDistance = preference.getInt("search_distance", NONE)

        // An unmatched code gives index NONE (0), which showGender draws in the hint colour.
        val genderIndex = indexOfValue(genderCodeArr, selectGender, NONE)

        showGender(binding.tvGender, genderIndex, genderNameArr)

        //age
        var minValue2 = 19
        // The defaults equal the slider bounds, so with no saved range the slider spans its full
        // width.
        var maxValue2 = 55
        val ageRange = preference.getString("search_age", null)

        AppLog.logTagged("Buddy_Comm", "initRangeBar ageRange = $ageRange")
        if (!JsonHelper.isEmpty(ageRange)) {
            // The saved value must be two integers joined by a dash, for example "25-40" gives
            // lower 25 and upper 40; any other shape throws here.
            val ages = ageRange!!.split("-".toRegex()).toTypedArray()
            minValue2 = ages[0].toInt()
            maxValue2 = ages[1].toInt()
        }

        // Bounds and the 4-year minimum gap are set before the thumb values that must fit inside
        // them.
        binding.rangeAge.minValue = 19
        binding.rangeAge.maxValue = 55
        binding.rangeAge.minGap = 4

        binding.rangeAge.lowerValue = minValue2
        binding.rangeAge.upperValue = maxValue2

        // Called after lower and upper are set so the slider lays out from the new values.
        binding.rangeAge.updateWeights()

        binding.rangeAge.setOnValueChangeListener(AgeRangeChangeListener(this))

        // Uses selectValueAge, which was read from the same "search_age" key above.
        updateAgeLabel()

        refreshViews()

    }

    override fun onResume() {
        super.onResume()

        refreshViews()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            9010 -> refreshViews()
        }
    }

    /**
     * Upper ages of 55 or more read as open-ended: "30-55" shows "30-55+", "25-40" shows as is,
     * and empty shows "19-55+".
     */
    fun updateAgeLabel() {
        if (JsonHelper.isEmpty(selectValueAge)) {
            binding.tvAge.text = String.format("%s-%s", 19, "55+")
        } else {
            val ages = selectValueAge.split("-".toRegex()).toTypedArray()

            if (ages[1].toInt() >= 55) {
                binding.tvAge.text = String.format("%s-%s", ages[0], "55+")
            } else {
                binding.tvAge.text = selectValueAge
            }
        }
    }

    /**
     * Examples: 0 shows "0-500 km+", 500 shows "0-500 km+", 120 shows "120 km".
     */
    fun updateDistanceLabel() {
        if (selectValueDistance == NONE) {
            binding.tvDistance.text = "0-500 km+"
        } else if (selectValueDistance >= 500) {
            binding.tvDistance.text = String.format("%s-%s km+", NONE, selectValueDistance)
        } else {
            binding.tvDistance.text = String.format("%s km", selectValueDistance)
        }
    }

    /**
     * When location is off, the distance slider is disabled and greyed, and a "find me" link to
     * the system location settings is shown instead of the distance label.
     */
    fun refreshViews() {

        val isGpsEnabled = LocationManager.instance().isLocationEnabled(applicationContext)

        if (isGpsEnabled) {
            updateDistanceLabel()
            binding.tvDistanceTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
            binding.rangeDistance.setSliderEnabled(true)

            binding.layoutFindMe.visibility = View.GONE
        } else {
            binding.tvDistanceTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.grey_80))
            binding.rangeDistance.setSliderEnabled(false)

            val btnFindMe = getString(R.string.btn_find_me)
            val ss = SpannableString(btnFindMe)
            // Both spans cover the whole button text.
            ss.setSpan(UnderlineSpan(), NONE, btnFindMe.length, NONE)
            ss.setSpan(StyleSpan(Typeface.BOLD), NONE, btnFindMe.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvFindMe.text = ss

            binding.layoutFindMe.visibility = View.VISIBLE
            binding.layoutFindMe.setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                // 9010 is the request code that onActivityResult matches to call refreshViews
                // again after settings.
                startActivityForResult(intent, 9010)
            }
        }

        //distance
        val preference = getSharedPreferences("Default", Context.MODE_MULTI_PROCESS)
        var minValue = NONE
        var distanceRange = selectValueDistance

        AppLog.logTagged("Buddy_Comm", "initRangeBar DistanceRange = $distanceRange")
        // Only the slider display is affected: 0 or location off shows the thumb at 500, and
        // selectValueDistance keeps its value until the user drags.
        distanceRange = if (distanceRange <= 0 || !isGpsEnabled) {
            500
        } else {
            distanceRange
        }

        binding.rangeDistance.minValue = 0
        binding.rangeDistance.maxValue = 500
        binding.rangeDistance.minGap = 2

        binding.rangeDistance.lowerValue = minValue
        binding.rangeDistance.upperValue = distanceRange

        binding.rangeDistance.updateWeights()

        // The lower thumb is hidden and pinned at 0, so only the upper bound can be chosen.
        binding.rangeDistance.setLowerCircleVisibile(View.INVISIBLE)
        binding.rangeDistance.setFixMinValue(true)

        // Both callbacks copy the upper thumb into selectValueDistance and refresh the label,
        // during drag and at its end.
        binding.rangeDistance.setOnValueChangeListener(object : RangeSlider.OnValueChangeListener {
            override fun onValueChanged(view: RangeSlider) {
                selectValueDistance = view.upperValue

                AppLog.logTagged("Buddy_Comm", "onRangeSliderValueChanged selectValueDistance = " + selectValueDistance)

                updateDistanceLabel()
            }

            override fun onDragEnded(view: RangeSlider, pressedThumb: Boolean) {
                selectValueDistance = view.upperValue

                AppLog.logTagged("Buddy_Comm", "onRangeSliderValueChanged selectValueDistance = " + selectValueDistance)

                updateDistanceLabel()
            }

        })

    }
    /**
     * Position 0 is drawn in the hint colour, any other position in the selected colour; a null or
     * empty array leaves the view unchanged.
     */
    fun showGender(tv: CustomFontTextView, position: Int, genders: Array<String>?) {
        if (null == genders || genders.isEmpty()) {
            return
        }

        tv.text = genders[position]
        tv.setTextColor(ContextCompat.getColor(this, if (position == 0) R.color.text_hint else R.color.text_selected))

    }

    /**
     * Linear search by equality; a null value or one not in the list returns nullPos.
     */
    fun indexOfValue(list: Array<String>, value: String?, nullPos: Int): Int {
        for (pos in list.indices) {
            if (value == list[pos]) {
                return pos
            }
        }

        return nullPos
    }


}
