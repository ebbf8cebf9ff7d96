/*
 * Shows a list of free-charge options and opens whichever one the user picks: an in-app event
 * screen, a NASWall offerwall or an Adpopcorn offerwall. Callers launch it through startActivity,
 * which passes the user's index, age and gender as intent extras. initializeView sets up the
 * RecyclerView, starts the view model, reads those extras and subscribes to the view model's
 * LiveData, and each emission is routed to the matching opener. On each resume, the pending
 * installApp is checked: once its package is installed, the view model is asked to reward its key.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import com.igaworks.adpopcorn.Adpopcorn
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener
import com.igaworks.adpopcorn.style.ApStyleManager
import com.nextapps.naswall.NASWall
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityFreeStoreBinding
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Free
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FreeStoreActivity : BaseAppActivity<ActivityFreeStoreBinding, FreeStoreViewModel>(R.layout.activity_free_store) {

    companion object {
        private const val INTENT_MY_INDEX = "INTENT_MY_INDEX"
        private const val INTENT_MY_AGE = "INTENT_MY_AGE"
        private const val INTENT_MY_GENDER = "INTENT_MY_GENDER"

        /**
         * Packs the three values into the intent extras; a null gender is stored as null and later
         * read back as null.
         */
        fun startActivity(context: Context, index: Int, age: Int, gender: String?) {
            Intent(context, FreeStoreActivity::class.java).run {
                putExtras(
                    bundleOf(
                        INTENT_MY_INDEX to index,
                        INTENT_MY_AGE to age,
                        INTENT_MY_GENDER to gender
                    )
                )
                context.startActivity(this)
            }
        }
    }

    override val viewModel: FreeStoreViewModel by viewModel()

    /**
     * These three are filled in initializeView from the launch extras; a missing index or age
     * extra reads as 0.
     */
    var index: Int? = null
    var age: Int? = null
    var gender: String? = null

    /**
     * An app whose install is awaited; onResume rewards it once and then clears it.
     */
    private var installApp: App? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initializeView() {
        super.initializeView()

        setRecyclerView()

        viewModel.initialize()

        index = intent?.getIntExtra(INTENT_MY_INDEX, 0)
        age = intent?.getIntExtra(INTENT_MY_AGE, 0)
        gender = intent?.getStringExtra(INTENT_MY_GENDER)

        // Values from this observer and the next one are force-unwrapped, so a null emission
        // throws.
        viewModel.onErrorMsg.observe(lifecycleOwner) {
            showToast(it!!)
        }

        viewModel.openLocal.observe(lifecycleOwner) {
            openLocal(it!!)
        }

        viewModel.openNas.observe(lifecycleOwner) {
            // The NASWall offerwall opens only from the popup's callback, not directly on
            // emission.
            PopupUtils.showPermissionAccountPopup(activity, supportFragmentManager) {
                openNas()
            }
        }

        viewModel.openIga.observe(lifecycleOwner) {
            openIga()
        }

        // The emitted value is not examined; any emission shows the success popup.
        viewModel.isSuccessReward.observe(lifecycleOwner) {
            PopupUtils.showConfirmPopup(
                supportFragmentManager, activity,
                getString(R.string.popup_free_charge_success_title)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The field is cleared only after the package is installed, so later resumes cannot reward
        // the same app twice; until then, each resume checks again.
        installApp?.let {
            if (SystemUtils.installedApp(it.packageName)) {
                viewModel.setReward(it.key)
                this.installApp = null
            }
        }
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    private fun setRecyclerView() {
        binding.rvFree.run {
            // Change animations are disabled so that rebinding a row does not cross-fade it.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            adapter = FreeStoreAdapter(viewModel)
        }
    }


    private fun openLocal(item: Free) {
        FreeStoreEventActivity.startActivity(this, item.name)
    }

    private fun openNas() {
        // The user id is the index as text, for example 42 becomes "42".
        val userIndex = "$index"
        val age = age ?: 0
        // Null or empty maps to unknown, and text equal to the localized male string maps to male.
        // Any other value, including other spellings, maps to female.
        val gender = when {
            gender.isNullOrEmpty() -> NASWall.SEX.SEX_UNKNOWN
            gender == getString(R.string.male) -> NASWall.SEX.SEX_MALE
            else -> NASWall.SEX.SEX_FEMALE
        }
        Logger.d("dev openNas userIndex = $userIndex age =$age sex = $gender")

        // NASWall is initialised on every call before it is opened.
        NASWall.init(activity, false)
        NASWall.open(activity, userIndex, age, gender)
    }

    private fun openIga() {
        Logger.d("dev openIga index = $index")

        // The user id is set before the style and the offerwall, so the wall opens for this index.
        Adpopcorn.setUserId(activity, "$index")

        // Customize the style of the Offer wall.
        val igaStyle = HashMap<String, Any?>()
        igaStyle["TOP_BAR_TEXT_COLOR"] = Color.parseColor("#ffffff") // Top text color
        igaStyle["TOP_BAR_BG_COLOR"] = Color.parseColor("#212121") // Top background color
        igaStyle["TOP_BAR_HEIGHT"] = 57 // Top height
        igaStyle["TOP_BAR_CLOSE_BTN_RESOURCE_ID"] = R.drawable.start_ic_exist_black // Close button image inside the top
        igaStyle["TOP_BAR_SHADOW"] = true // Whether the top bar casts a shadow
        igaStyle["BOTTOM_BAR_BG_COLOR"] = Color.parseColor("#212121") // Bottom background color
        igaStyle["PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID"] = R.drawable.start_ic_check_round_off // Unselected image for personal information collection consent check button
        igaStyle["PRIVACY_POLICE_DIALOG_SELECT_CHECKBOX_RESOURCE_ID"] = R.drawable.start_ic_check_round_on // Selected image for personal information collection consent check button
        ApStyleManager.setCustomOfferwallStyle(igaStyle)

        Adpopcorn.openOfferwall(activity)
        // The listener is registered after the offerwall is opened, and each callback only writes
        // a log entry.
        Adpopcorn.setEventListener(this, object : IAdPOPcornEventListener {
            override fun OnClosedOfferWallPage() {
                Logger.d("dev OnClosedOfferWallPage")
            }

            override fun OnCompletedCampaign() {
                Logger.d("dev OnCompletedCampaign")
            }

            override fun OnAgreePrivacy() {
                Logger.d("dev OnAgreePrivacy")
            }

            override fun OnDisagreePrivacy() {
                Logger.d("dev OnDisagreePrivacy")
            }
        })
    }
}
