/*
 * Lets the user edit a search filter and saves it through FilterUtils. The is_feed extra picks
 * which of two filter sets is used, one for feed posts and one for friends. Each resume loads the
 * stored values into SearchViewModel LiveData, and sliders and popups write changes back into that
 * LiveData. Each change recomputes whether the search button is enabled by comparing against the
 * init* snapshot taken in initializeView. Distances stay in the displayed unit while editing and
 * are converted to km only on save, after which a refresh event is posted over EventBus and the
 * screen closes.
 */
package kr.co.dalrino.buddy.ui.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter

import com.orhanobut.logger.Logger

import java.util.Locale

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivitySearchBinding
import kr.co.dalrino.buddy.extensions.kmToMiles
import kr.co.dalrino.buddy.extensions.milesToKm
import kr.co.dalrino.buddy.extensions.region
import kr.co.dalrino.buddy.extensions.regionIdx
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.location.LocationBaseActivity
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.models.eventbus.EBFeedRefresh
import kr.co.dalrino.buddy.models.eventbus.EBFriendRefresh
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.ui.components.ItemButtonView
import kr.co.dalrino.buddy.ui.components.slider.AgeRangeSlider
import kr.co.dalrino.buddy.ui.components.slider.BaseRangeSlider
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.utils.BASE_MAX_AGE
import kr.co.dalrino.buddy.utils.BASE_MAX_DISTANCE
import kr.co.dalrino.buddy.utils.BASE_MIN_AGE
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity: LocationBaseActivity<ActivitySearchBinding, SearchViewModel>(R.layout.activity_search) {

    override val viewModel: SearchViewModel by viewModel()

    /**
     * Chooses the stored filter set FilterUtils reads and writes, the screen texts and which
     * refresh event is posted; it is set only from the intent extra.
     */
    private var feed = false
    /**
     * The init* fields snapshot the stored filter once per initializeView, so isEnableButton can
     * tell whether anything differs from what was saved.
     */
    private var initGender: Gender = Gender.All
    private var initMinAge = 0f
    private var initMaxAge = 0f
    private var initDistance = 0f
    private var initCountry: String? = null
    private var initRegion: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy so onEventLocationPermission is
        // delivered only while the activity exists.
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initializeView() {
        super.initializeView()

        // The key must match the one written by startActivity; a missing extra means the friend
        // filter.
        feed = intent?.getBooleanExtra("is_feed", false) ?: false

        initGender = FilterUtils.getGender(feed)
        initMinAge = FilterUtils.getMinAge(feed)
        initMaxAge = FilterUtils.getMaxAge(feed)
        // Rounded exactly like the slider values (one decimal, Locale.US), so an untouched slider
        // compares equal: if kmToMiles returned 62.137, both sides hold 62.1f. Locale.US keeps a
        // '.' separator so toFloat can parse the text in any locale.
        initDistance = if (UserUtils.isMile) {
            String.format(Locale.US, "%.1f", kmToMiles(FilterUtils.getMaxDistance(feed))).toFloat()
        } else FilterUtils.getMaxDistance(feed)
        initCountry = FilterUtils.getCountry(feed)
        initRegion = FilterUtils.getRegionIdx(feed)

        val title: String
        val desc1: String
        val desc2: String
        if (feed) {
            title = getString(R.string.find_posts)
            desc1 = getString(R.string.filter_feed_location_description1)
            desc2 = getString(R.string.filter_feed_location_description2)
        } else {
            title = getString(R.string.find_friend)
            desc1 = getString(R.string.filter_location_description1)
            desc2 = getString(R.string.filter_location_description2)
        }
        binding.viewAppBarContainer.title = title
        binding.tvDesc1.setText(desc1)
        binding.tvDesc2.setText(desc2)
        binding.button.setText(title)

        viewModel.initSetting(feed)

        // Gender, country and region are often set with postValue, so the button state is
        // recomputed here once the posted value has actually landed.
        viewModel.gender.observe(lifecycleOwner) {
            viewModel.isEnabledButton.postValue(isEnableButton())
        }
        viewModel.country.observe(lifecycleOwner) {
            viewModel.isEnabledButton.postValue(isEnableButton())
        }
        viewModel.region.observe(lifecycleOwner) {
            viewModel.isEnabledButton.postValue(isEnableButton())
        }

        viewModel.showCountryPopup.observe(lifecycleOwner) {
            val countryName = if(getCountry() == null) null else ResourceUtils.getCountryName(
                getCountry()!!
            )
            // On confirm, the region resets to "All" because a region picked earlier belongs to
            // the previous country. The text views are updated directly as well as the LiveData.
            PopupUtils.showCountryPopup(
                activity,
                supportFragmentManager,
                LocationType.Filter,
                title = countryName,
                onConfirm = { selectedCountry ->
                    binding.tvCountry.text = selectedCountry
                    binding.tvRegion.text = getString(R.string.all)
                    viewModel.region.postValue(getString(R.string.all))
                    viewModel.country.postValue(selectedCountry)
                    viewModel.isEnabledButton.postValue(isEnableButton())
                }
            )
        }

        viewModel.showRegionPopup.observe(lifecycleOwner) {
            // A country showing "All" is passed as isPlaceLocation to the region popup.
            val isPlaceLocation = isEmptyContents(binding.tvCountry.text.toString())
            val regionName = getRegion()
            PopupUtils.showRegionPopup(
                activity,
                supportFragmentManager,
                LocationType.Filter,
                isPlaceLocation = isPlaceLocation,
                title = regionName,
                countryName = binding.tvCountry.text.toString(),
                onConfirm = { selectedRegion, _ ->
                    viewModel.region.postValue(selectedRegion)
                    viewModel.isEnabledButton.postValue(isEnableButton())
                }
            )
        }

        viewModel.clickSearch.observe(lifecycleOwner) {
            // The region "All" is stored as index 0. Otherwise the region name is mapped to its
            // index within the selected country, found through that country's code.
            val regionIdx = if (isEmptyContents(binding.tvRegion.text.toString())) 0
            else viewModel.region.value!!.regionIdx(
                ResourceUtils.getCountryCode(viewModel.country.value!!)
            )
            // The filter is stored in km, so a mile value is converted back
            val distance = if (UserUtils.isMile) String.format(
                Locale.US, "%.1f", milesToKm(viewModel.maxDistance.value!!.toDouble())
            ).toFloat() else viewModel.maxDistance.value!!
            // The handler posts EBFeedRefresh or EBFriendRefresh according to feed, so the
            // matching list reloads, and then closes the screen.
            FilterUtils.setFilter(
                gender = viewModel.gender.value!!,
                minAge = viewModel.minAge.value!!,
                maxAge = viewModel.maxAge.value!!,
                maxDistance = distance,
                country = getCountry(),
                regionIdx = regionIdx,
                isFeed = feed,
                handler = {
                    if (feed) {
                        EventBus.getDefault().post(EBFeedRefresh(true))
                    } else {
                        EventBus.getDefault().post(EBFriendRefresh(true))
                    }
                    finish()
                }
            )
        }

        viewModel.requestLocationPermission.observe(lifecycleOwner) {
            // The callback passed here calls SystemUtils.openSettings for this activity.
            performLocationServiceAfterTermsPermsCheck{
                SystemUtils.openSettings(this)
            }
        }

        viewModel.goToVIPStore.observe(lifecycleOwner) {
            VIPStoreActivity.startActivity(this)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so sliders, gender, country and region are reloaded from the
        // stored filter each time the screen returns to the foreground, for example back from the
        // settings screen or the VIP store.
        initView()
    }

    override fun onBackPressed() {
        moveBack()
    }
    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun moveBack() {
        finish()
    }

    /**
     * Resets to the widest filter: ages 19–55, distance 500 km (310.7 mi), the user's own country and region
     * "All".
     */
    override fun onLeftClick() {
        viewModel.gender.postValue(Gender.All)
        viewModel.minAge.postValue(BASE_MIN_AGE)
        viewModel.maxAge.postValue(BASE_MAX_AGE)
        binding.sliderAge.setValue(BASE_MIN_AGE, BASE_MAX_AGE)
        // The mile constant is written out here, while the km case uses BASE_MAX_DISTANCE.
        val maxDistance = if (UserUtils.isMile) 310.7f else BASE_MAX_DISTANCE
        viewModel.maxDistance.postValue(maxDistance)
        binding.sliderDistance.setValue(0f, maxDistance)
        viewModel.country.postValue(ResourceUtils.getCountryName(UserUtils.countryCode))
        viewModel.region.postValue(getString(R.string.all))
    }

    /**
     * Both this and the EventBus handler below refresh hasLocationPermission from
     * D2LocationManager, so the UI follows a grant made here or reported elsewhere.
     */
    override fun afterGrantedPermission() {
        viewModel.hasLocationPermission.postValue(D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLocationPermission(event: EBLocationPermission) {
        Logger.d("SearchActivity onEventLocationPermission event = $event")
        viewModel.hasLocationPermission.postValue(D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))
    }

    /**
     * Rebuilds the editable state from FilterUtils for the current feed flag.
     */
    private fun initView() {
        viewModel.hasLocationPermission.postValue(D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))

        initializeAgeSlider()
        initializeDistanceSlider()
        viewModel.gender.postValue(FilterUtils.getGender(feed))

        // The stored value is a country code, so it is converted to a display name. With no stored
        // country, the user's own country is shown and region is not posted.
        FilterUtils.getCountry(feed)?.let {
            viewModel.country.postValue(
                ResourceUtils.getCountryName(it)
            )
            // A region index of 0 means "All". Any other index is turned back into a name using
            // the code obtained by a round trip from country name to country code.
            if (FilterUtils.getRegionIdx(feed) != 0) {
                viewModel.region.postValue(
                    FilterUtils.getRegionIdx(feed).region(
                        ResourceUtils.getCountryCode(ResourceUtils.getCountryName(it))
                    )
                )
            } else {
                viewModel.region.postValue(
                    getString(R.string.all)
                )
            }
        } ?: viewModel.country.postValue(
            ResourceUtils.getCountryName(
                UserUtils.countryCode
            )
        )
    }

    /**
     * Returns the country code for whatever name tvCountry currently displays.
     */
    private fun getCountry(): String? {
        return ResourceUtils.getCountryCode(binding.tvCountry.text.toString())
    }

    /**
     * Returns null when the region shows "All", so the popup opens without a preselected region.
     */
    private fun getRegion(): String? {
        return if (isEmptyContents(binding.tvRegion.text.toString())) null else binding.tvRegion.text.toString()
    }

    private fun setAgeValue(minValue: Float, maxValue: Float) {
        // These use value rather than postValue so that isEnableButton on the next line already
        // sees the new ages.
        viewModel.minAge.value = minValue.toInt()
        viewModel.maxAge.value = maxValue.toInt()
        viewModel.isEnabledButton.postValue(isEnableButton())
    }

    private fun initializeAgeSlider() {
        binding.sliderAge.run {
            // The slider covers BASE_MIN_AGE to BASE_MAX_AGE and is then positioned on the stored
            // range.
            initialize(BASE_MIN_AGE, BASE_MAX_AGE, 4)
            setValue(FilterUtils.getMinAge(feed).toInt(), FilterUtils.getMaxAge(feed).toInt())
            setOnValueChangeListener(object : AgeRangeSlider.OnValueChangeListener {
                override fun onRangeSliderValueChanged(slider: AgeRangeSlider) {
                    setAgeValue(slider.lowerValue.toFloat(), slider.upperValue.toFloat())
                }
                override fun onRangeSliderValueChangeDone(slider: AgeRangeSlider, isChanged: Boolean) {
                    setAgeValue(slider.lowerValue.toFloat(), slider.upperValue.toFloat())
                }
            })
        }
    }

    private fun initializeDistanceSlider() {
        binding.sliderDistance.run {
            // Converted and rounded the same way as initDistance, so the initial LiveData value
            // equals the snapshot.
            val maxDistance = if (UserUtils.isMile) {
                String.format(Locale.US, "%.1f", kmToMiles(FilterUtils.getMaxDistance(feed))).toFloat()
            } else {
                FilterUtils.getMaxDistance(feed)
            }

            viewModel.maxDistance.postValue(maxDistance)
            setValue(0f, maxDistance)
            setOnValueChangeListener(object : BaseRangeSlider.OnValueChangeListener {
                override fun onRangeSliderValueChanged(slider: BaseRangeSlider) {
                    // The lower thumb is ignored; only the upper value becomes maxDistance. It is
                    // rounded to one decimal so it can equal initDistance.
                    viewModel.maxDistance.value = String.format(Locale.US, "%.1f", slider.upperValue).toFloat()
                    viewModel.isEnabledButton.postValue(isEnableButton())
                }
                override fun onRangeSliderValueChangeDone(slider: BaseRangeSlider, isChanged: Boolean) {
                    viewModel.maxDistance.value = String.format(Locale.US, "%.1f", slider.upperValue).toFloat()
                    viewModel.isEnabledButton.postValue(isEnableButton())
                }
            })
        }
    }

    /**
     * The localized "All" string is the marker for "nothing specific selected" in both the country
     * and region text views.
     */
    private fun isEmptyContents(text: String): Boolean {
        return getString(R.string.all) == text
    }

    /**
     * Returns true as soon as any field differs from the snapshot; it returns false only when
     * every field equals its saved value. The non-null assertions require gender, ages and
     * maxDistance to be set before the first call.
     */
    private fun isEnableButton(): Boolean {
        if(initGender != viewModel.gender.value!!)
            return true
        if(initMinAge.toInt() != viewModel.minAge.value!!)
            return true
        if(initMaxAge.toInt() != viewModel.maxAge.value!!)
            return true
        // Exact float comparison works because both sides went through the same one-decimal
        // formatting.
        if(initDistance != viewModel.maxDistance.value!!)
            return true
        // With no saved country, only the country is compared, against the user's own country
        // name; the region is not checked.
        if(initCountry == null && ResourceUtils.getCountryName(UserUtils.countryCode) != viewModel.country.value)
            return true

        // With a saved country, both the country name and the region name derived from initRegion
        // are compared, so changing only the region enables the button.
        initCountry?.let {
            if (viewModel.country.value != ResourceUtils.getCountryName(it) || viewModel.region.value != initRegion.region(ResourceUtils.getCountryCode(it)))
                return true
        }

        return false
    }

    companion object {

        /**
         * The flag travels as the "is_feed" extra read in initializeView.
         */
        fun startActivity(context: Context, isFeed: Boolean = false) {
            val arguments = bundleOf("is_feed" to isFeed)
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtras(arguments)
            context.startActivity(intent)
        }

        @JvmStatic
        @BindingAdapter(value = ["app:minAge", "app:maxAge"],  requireAll = true)
        fun age(textView: TextView, minAge: Int, maxAge: Int) {
            val minAgeString = String.format(BuddyApp.app.getString(R.string.filter_age_min), minAge.toString())
            // From 55 upward the max label uses filter_age_max instead of filter_age_min. For
            // example, 20 and 55 give the min format for 20, then "~", then the max format for 55.
            val maxAgeString = if(maxAge >= 55) String.format(BuddyApp.app.getString(R.string.filter_age_max), maxAge.toString())
            else String.format(BuddyApp.app.getString(R.string.filter_age_min), maxAge.toString())
            textView.text = "$minAgeString~$maxAgeString"
        }

        @JvmStatic
        @BindingAdapter("app:activatedAllGender")
        fun activatedAllGender(textView: TextView, gender: Gender?) {
            gender?.let {
                textView.isActivated =  when(gender) {
                    Gender.All -> true
                    Gender.Male -> false
                    Gender.Female -> false
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:activatedMaleGender")
        fun activatedMaleGender(textView: TextView, gender: Gender?) {
            gender?.let {
                textView.isActivated =  when(gender) {
                    Gender.All -> false
                    Gender.Male -> true
                    Gender.Female -> false
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:activatedFemaleGender")
        fun activatedFemaleGender(textView: TextView, gender: Gender?) {
            gender?.let {
                textView.isActivated =  when(gender) {
                    Gender.All -> false
                    Gender.Male -> false
                    Gender.Female -> true
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:distanceMin")
        fun distanceMin(textView: TextView, min: Int?) {
            // The value is only checked for null; the text is a fixed label for the active unit.
            min?.let { textView.text = if (!UserUtils.isMile) "2.0Km" else "1.2mi" }
        }

        @JvmStatic
        @BindingAdapter("app:distanceMax")
        fun distanceMax(textView: TextView, max: Int?) {
            max?.let { textView.text = if (!UserUtils.isMile) "500.0Km" else "310.7mi" }
        }

        @JvmStatic
        @BindingAdapter("app:distanceValue")
        fun distanceValue(textView: TextView, distance: Float) {
            textView.text = if (!UserUtils.isMile) {
                // At or above the top of the range the label gets a "+" suffix. Otherwise the
                // distance is shown inside filter_within_distance, for example 120.5 becomes
                // "120.5Km" in that string.
                if (distance >= 500f) {
                    "500.0Km+"
                } else {
                    String.format(textView.context.getString(R.string.filter_within_distance), "${distance}Km")
                }
            } else {
                if (distance >= 310.7f) {
                    "310.7mi+"
                } else {
                    String.format(textView.context.getString(R.string.filter_within_distance), "${distance}mi")
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:enabledButton")
        fun enabledButton(itemButtonView: ItemButtonView, isEnabledButton: Boolean) {
            // Bound to isEnabledButton, so the search button can only be pressed when
            // isEnableButton found a change.
            itemButtonView.isEnabled = isEnabledButton
        }
    }
}
