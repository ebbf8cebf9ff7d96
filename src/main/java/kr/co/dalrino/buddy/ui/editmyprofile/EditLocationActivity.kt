/*
 * Lets the user pick a country and a region through popups and save them to their profile through
 * EditLocationViewModel. The first profile emission records the starting country and region, and
 * the save button is enabled only when a choice differs from that start. On save, a profile that
 * already has both values and whose isVip value passes isOverTime gets a confirmation popup first.
 * Otherwise the update is sent straight away. A successful save shows a confirmation and closes
 * the screen, and a point shortage offers the store.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import androidx.databinding.BindingAdapter
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityEditLocationBinding
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemJoinView
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditLocationActivity : BaseAppActivity<ActivityEditLocationBinding, EditLocationViewModel>(R.layout.activity_edit_location) {

    companion object {
        /**
         * Data binding adapter that shows the profile's country, or resets the item to its empty
         * state when there is no country or no profile.
         */
        @JvmStatic
        @BindingAdapter("app:country")
        fun country(item: ItemJoinView, profile: Profile?) {
            val country: String? = UserUtils.getCountry(profile)
            if (!country.isNullOrEmpty()) {
                item.contents = country
            } else {
                item.initContents()
            }
        }

        @JvmStatic
        @BindingAdapter("app:region")
        fun region(item: ItemJoinView, profile: Profile?) {
            val region: String? = UserUtils.getRegion(profile)
            if (!region.isNullOrEmpty()) {
                item.contents = region
            } else {
                item.initContents()
            }
        }
    }

    private val model: EditLocationViewModel by viewModel()

    override val viewModel: EditLocationViewModel
        get() = model

    /**
     * These stay null when the profile has no country or region. Null means no earlier location,
     * which skips the confirmation popup and lets enabledButton accept any non-empty value.
     */
    private var initCountry: String? = null
    private var initRegion: String? = null
    /**
     * Limits the baseline capture to the first profile emission, so later profile posts cannot
     * move it.
     */
    private var initialize = false
    override fun initializeView() {
        super.initializeView()

        viewModel.myProfile.observe(lifecycleOwner) {
            if (!initialize) {
                UserUtils.getCountry(it)?.let { country -> initCountry = country }
                UserUtils.getRegion(it)?.let { region -> initRegion = region }
                initialize = true
            }
        }

        viewModel.showCountryPopup.observe(lifecycleOwner) {
            PopupUtils.showCountryPopup(activity, supportFragmentManager, null, binding.country.contents, {
                binding.country.contents = it
                // Choosing a country clears the region and disables the button. Only the region
                // popup re-runs enabledButton, so a region must be chosen again before saving.
                binding.region.initContents()
                viewModel.isEnabledButton.postValue(false)
            }, null)
        }

        viewModel.showRegionPopup.observe(lifecycleOwner) {
            PopupUtils.showRegionPopup(activity, supportFragmentManager, LocationType.Default, binding.country.isEmpty(), binding.region.contents, binding.country.contents, { region: String, _: Int ->
                binding.region.contents = region
                enabledButton()
            })
        }

        viewModel.setLocation.observe(lifecycleOwner) {
            // With no earlier country or region, the update is sent without asking.
            if (initCountry == null || initRegion == null) {
                viewModel.updateLocation(binding.country.contents, binding.region.contents)
            } else {
                // A null isVip is treated as 0L. When isOverTime holds, the user must confirm a
                // message built from the region-change value before updating.
                if ((viewModel.myProfile.value?.isVip ?: 0L).isOverTime()) {
                    val body: String = String.format(getString(R.string.location_request_using_point), ResourceUtils.getRegionChange())
                    PopupUtils.showDefaultPopup(supportFragmentManager, body, positiveText = getString(R.string.profile_set_location), negativeText = getString(R.string.cancel), onClickPositive = {
                        viewModel.updateLocation(binding.country.contents, binding.region.contents)
                    })
                } else {
                    viewModel.updateLocation(binding.country.contents, binding.region.contents)
                }
            }
        }
        viewModel.isSuccessLocation.observe(lifecycleOwner) {
            val title = getString(R.string.popup_setting_my_location_success_title)
            PopupUtils.showConfirmPopup(supportFragmentManager, activity, title) {
                finish()
            }
        }
        // Fired for the LeakPoint response code. Confirming the popup opens the store.
        viewModel.unavailablePoint.observe(lifecycleOwner) {
            PopupUtils.showUnavailablePointPopup(activity, supportFragmentManager) {
                StoreActivity.startActivity(activity)
            }
        }

    }

    // Enables the button when the country or region differs from the initial profile values
    private fun enabledButton() {
        // Example: the start is Korea/Seoul, and the user picks Korea again, which clears the
        // region, then Busan. enabledRegion is true, so the button turns on. Picking Seoul again
        // leaves both flags false, so the button stays off.
        val enabledCountry = if (initCountry == null) {
            !binding.country.isEmpty()
        } else {
            initCountry != binding.country.contents && !binding.country.isEmpty()
        }
        val enabledRegion = if (initRegion == null) {
            !binding.region.isEmpty()
        } else {
            initRegion != binding.region.contents && !binding.region.isEmpty()
        }
        // postValue updates the button asynchronously, so the new state appears on a later
        // main-thread pass.
        viewModel.isEnabledButton.postValue(enabledCountry || enabledRegion)
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

}
