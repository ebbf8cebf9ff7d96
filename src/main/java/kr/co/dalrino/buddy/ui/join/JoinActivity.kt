/*
 * Sign-up screen that collects a nickname, birth year, gender, country and region through popups,
 * then joins and logs in with the returned token. Callers open it through the companion
 * startActivity, and onCreate copies the passed number and codes into the view model.
 * initializeView ties each view model event to a popup. Each popup callback writes the choice into
 * its binding field and calls enableButton, which recomputes isDone from all five fields.
 * clickDone sends the fields to join, doneJoin's token drives login, and startTutorial waits
 * behind a confirmation popup.
 */
package kr.co.dalrino.buddy.ui.join

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityJoinBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinActivity : BaseAppActivity<ActivityJoinBinding, JoinViewModel>(R.layout.activity_join) {
    override val viewModel: JoinViewModel by viewModel()

    companion object {
        private const val INTENT_NUMBER = "INTENT_NUMBER"
        private const val CALLING_CODE = "CALLING_CODE"
        private const val INTENT_CODE = "INTENT_CODE"

        // The extras are keyed by the private constants that onCreate reads back, so both sides
        // must keep using the same keys.
        fun startActivity(context: Context, number: String, code: String, callingCode: String) {
            Intent(context, JoinActivity::class.java).apply {
                putExtras(
                        bundleOf(
                                INTENT_NUMBER to number,
                                INTENT_CODE to code,
                                CALLING_CODE to callingCode,
                        )
                )
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // postValue delivers on the main thread later rather than immediately; a missing extra
        // posts null.
        viewModel.number.postValue(intent?.getStringExtra(INTENT_NUMBER))
        viewModel.code.postValue(intent?.getStringExtra(INTENT_CODE))
        viewModel.callingCode.postValue(intent?.getStringExtra(CALLING_CODE))
    }

    /**
     * Stored consent preferences are reset before moveBack and the default back handling run. The
     * location time goes to 0, while the marketing time is set to the current time.
     */
    override fun onBackPressed() {
        resetAgreed()
        moveBack()
        super.onBackPressed()
    }

    override fun initializeView() {
        super.initializeView()

        viewModel.apply {
            showNicknamePopup.observe(lifecycleOwner, {
                PopupUtils.showInputNicknamePopup(binding.nickname.contents, supportFragmentManager, { nick ->
                    checkNickname(nick, "NICKNAME".lowercase()) {
                        binding.nickname.contents = nick
                        enableButton()
                    }
                })
            })

            onShowToastDialog.observe(lifecycleOwner, { message ->
                showToast(message!!)
            })

            failureNickname.observe(lifecycleOwner, { message ->
                showToast(message!!)
            })

            showYearPopup.observe(lifecycleOwner, {
                PopupUtils.showYearPopup(activity, supportFragmentManager, binding.year.contents) { v, position ->
                    Calendar.getInstance().apply {
                        // The newest selectable year is 19 years before the current one
                        val max = get(Calendar.YEAR) - 19

                        // Parsing the bare year yields the first instant of that year in the
                        // default time zone, so only the year part of the result matters when it
                        // is formatted below.
                        SimpleDateFormat("yyyy", Locale.getDefault()).parse(max.toString())?.let {
                            time = it
                            add(Calendar.YEAR, -position)

                            selectYear.value = time.time.formatDate("yyyy")
                            binding.year.contents = v
                            enableButton()
                        }
                    }
                }
            })

            showGenderPopup.observe(lifecycleOwner, {
                PopupUtils.showGenderPopup(activity, supportFragmentManager, binding.gender.contents) { gender ->
                    binding.gender.contents = gender
                    enableButton()
                }
            })

            clickDone.observe(lifecycleOwner, {
                // Nickname and gender are forced non-null, so this relies on both having been
                // filled. The year comes from selectYear rather than from the displayed year
                // field.
                join(binding.nickname.contents!!, binding.gender.contents!!, selectYear.value.toString())
            })

            showCountryPopup.observe(lifecycleOwner, {
                PopupUtils.showCountryPopup(activity, supportFragmentManager, LocationType.Default, binding.country.contents, {
                    binding.country.contents = it
                    // A new country clears the region, so isDone stays false until a region is
                    // picked again.
                    binding.region.initContents()

                    viewModel.country.postValue(it)
                    enableButton()
                })
            })

            showRegionPopup.observe(lifecycleOwner, {
                // The popup is told whether a country is chosen yet, along with the current region
                // and country. The returned index is stored beside the region name.
                PopupUtils.showRegionPopup(activity, supportFragmentManager, LocationType.Default, binding.country.isEmpty(), binding.region.contents, binding.country.contents) { region, idx ->
                    binding.region.contents = region
                    this@JoinActivity.viewModel.region.postValue(region)
                    viewModel.regionIdx.postValue(idx)
                    enableButton()
                }
            })

            doneJoin.observe(lifecycleOwner, { token ->
                login(token!!, isJoin = true)
            })
        }
    }

    override fun setDefaultAppBarView() {
        super.setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun startTutorial(pushData: PushData?) {
        // The base tutorial starts only from the confirm callback, after the join-completed
        // message is acknowledged.
        PopupUtils.showConfirmPopup(supportFragmentManager, activity, getString(R.string.completed_join), {
            super.startTutorial(pushData)
        })
    }

    private fun resetAgreed() {
        PreferenceUtils.putBoolean("PREF_AGREE_LOCATION", false)
        PreferenceUtils.putLong("PREF_AGREED_LOCATION_TIME", 0)
        PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", false)
        PreferenceUtils.putLong("PREF_AGREED_MARKETING_TIME", Date().time)
    }

    private fun enableButton() {
        // isDone is true only when none of the five fields is empty.
        viewModel.isDone.postValue((!binding.nickname.isEmpty() && !binding.year.isEmpty() && !binding.gender.isEmpty() && !binding.country.isEmpty() && !binding.region.isEmpty()))
    }
}
