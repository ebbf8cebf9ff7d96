/*
 * Runs a screen for sending one typed message to many recipients at once, with choices for gender,
 * country, region, send order and send count. The companion object starts the screen and holds
 * data-binding adapters that turn view-model values into view state: button enabled flag, cost
 * text and which gender option is highlighted. initializeView links the message field to the view
 * model, then observes view-model events. Selection events open a popup whose onClick posts the
 * picked value back to a LiveData in the view model. Result events clear the sending flag, hide
 * the keyboard and show a confirm, error or store popup.
 */
package kr.co.dalrino.buddy.ui.message

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer

import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityMultiMessageBinding
import kr.co.dalrino.buddy.extensions.bindSetHtml
import kr.co.dalrino.buddy.extensions.getDecimalFormat
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemButtonView
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils

@Suppress("UNUSED_PARAMETER")
class MultiMessageActivity : BaseAppActivity<ActivityMultiMessageBinding, MessageViewModel>(R.layout.activity_multi_message) {

    companion object {
        /**
         * Passes an empty extras bundle, so the screen gets no arguments and all of its state
         * comes from the view model.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MultiMessageActivity::class.java)
                .putExtras(
                    bundleOf()
                )
            context.startActivity(intent)
        }

        @JvmStatic
        @BindingAdapter("app:enabledButton")
        fun enabledButton(itemButtonView: ItemButtonView, isEnabledButton: Boolean) {
            itemButtonView.isEnabled = isEnabledButton
        }

        /**
         * Shows the text only when SystemUtils.isKorean() is true at bind time; otherwise the text
         * is removed from the layout with gone().
         */
        @JvmStatic
        @BindingAdapter("app:descriptionDesc")
        fun descriptionDesc(textView: TextView, isKorean: Boolean) {
            if (SystemUtils.isKorean()) {
                textView.show()
            } else {
                textView.gone()
            }
        }

        /**
         * Cost shown is the per-message price times the count's value. For example, a price of 10
         * and a count value of 30 fill the format with the decimal-formatted 300 and "30". The
         * when lists every Count entry, so adding an entry will not compile until it is mapped
         * here.
         */
        @JvmStatic
        @BindingAdapter("app:description")
        fun description(textView: TextView, count: EnumApp.Count) {
            val point = ResourceUtils.getMultiSendPrice()
            val cnt = when (count) {
                EnumApp.Count.Count30 -> EnumApp.Count.Count30.value
                EnumApp.Count.Count50 -> EnumApp.Count.Count50.value
                EnumApp.Count.Count100 -> EnumApp.Count.Count100.value
                EnumApp.Count.Count200 -> EnumApp.Count.Count200.value
            }
            val desc = String.format(
                BuddyApp.app.getString(R.string.multiple_send_point_format),
                (point * cnt).getDecimalFormat(), cnt.toString()
            )
            textView.bindSetHtml(desc)
        }

        /**
         * This adapter and the male and female adapters below each activate only the view for
         * their own gender, so exactly one option shows as selected. A null gender leaves
         * isActivated unchanged.
         */
        @JvmStatic
        @BindingAdapter("app:activatedAllGender")
        fun activatedAllGender(textView: TextView, gender: Gender?) {
            if (gender != null) {
                textView.isActivated = when (gender) {
                    Gender.All -> true
                    Gender.Male, Gender.Female -> false
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:activatedMaleGender")
        fun activatedMaleGender(textView: TextView, gender: Gender?) {
            if (gender != null) {
                textView.isActivated = when (gender) {
                    Gender.All, Gender.Female -> false
                    Gender.Male -> true
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:activatedFemaleGender")
        fun activatedFemaleGender(textView: TextView, gender: Gender?) {
            if (gender != null) {
                textView.isActivated = when (gender) {
                    Gender.All, Gender.Male -> false
                    Gender.Female -> true
                }
            }
        }
    }

    override val viewModel: MessageViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        binding.run {
            tvTopDescription.bindSetHtml(getString(R.string.multiple_send_message_recently))

            etMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(message: CharSequence?, start: Int, before: Int, count: Int) {
                    // Input of 1000 characters or more is not synced to the view model
                    if (message?.length!! >= 1000) {
                        viewModel.isEnabledButton.value = false
                    } else {
                        // message is set with postValue, so it updates later on the main thread,
                        // while isEnabledButton is set at once with value.
                        viewModel.message.postValue(etMessage.text.toString())
                        viewModel.isEnabledButton.value = message.isNotEmpty()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            // Hides the soft keyboard whenever the message field loses focus.
            etMessage.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard(v)
                }
            }
        }

        // Keeps a reference to the activity, because inside viewModel.run below "this" is the view
        // model.
        val activity = this

        viewModel.run {
            onShowToastDialog.observe(lifecycleOwner) { message ->
                activity.showToast(message)
            }

            // On success the sending flag is cleared and an EBChatRefresh(0) event goes to
            // EventBus subscribers. The screen closes only when the user confirms the popup.
            isSuccessMessage.observe(
                lifecycleOwner,
                Observer { message ->
                    sending.postValue(false)

                    binding.run {
                        val etMessage = etMessage
                        activity.hideKeyboard(etMessage)
                    }
                    EventBus.getDefault().post(EBChatRefresh(0))

                    PopupUtils.showConfirmPopup(
                        activity.supportFragmentManager, activity.getActivity(), message,
                        onClick = {
                            finish()
                        })
                })

            // Failure path: the same cleanup as success, but only a plain popup with a confirm
            // button is shown, and the screen stays open so the user can edit the message and try
            // again.
            defaultPopupMessage.observe(
                lifecycleOwner,
                Observer { message ->
                    sending.postValue(false)

                    binding.run {
                        val etMessage = etMessage
                        activity.hideKeyboard(etMessage)
                    }
                    PopupUtils.showDefaultPopup(
                        activity.supportFragmentManager, message, null, null, activity.getString(R.string.confirm)
                    )
                }
            )

            // Shown when the user lacks points. The popup's action opens StoreActivity, and this
            // screen stays open behind it.
            showMovePointPopup.observe(
                lifecycleOwner,
                Observer {
                    sending.postValue(false)

                    PopupUtils.showUnavailablePointPopup(
                        activity.getActivity(),
                        activity.supportFragmentManager,
                        {
                            StoreActivity.startActivity(activity.getActivity())
                        })
                })

            showGenderClickPopup.observe(
                lifecycleOwner,
                Observer {
                    // The code treats the friend_gender array as index 0 for All, 1 for Male and 2
                    // for Female. The current selection's label is preselected in the popup. Any
                    // value other than Male or Female, null included, maps to index 0.
                    val friendGenderList = activity.resources.getStringArray(R.array.friend_gender).toList()
                    val selectedData: String = when (selectGender.value) {
                        Gender.Male -> friendGenderList[1]
                        Gender.Female -> friendGenderList[2]
                        else -> friendGenderList[0]
                    }

                    // The picked label is mapped back through its index. For example, the label at
                    // index 2 posts Gender.Female. A label that is not in the array posts nothing,
                    // so the selection stays as it was.
                    PopupUtils.showFriendGenderPopup(
                        activity, activity.supportFragmentManager, selectedData,
                        onClick = { gender: String ->
                            Logger.d("dev gender = $it")
                            val result = friendGenderList.firstOrNull { g -> g == gender }
                            result?.let {
                                val index = friendGenderList.indexOf(it)
                                selectGender.postValue(
                                    when (index) {
                                        1 -> Gender.Male
                                        2 -> Gender.Female
                                        else -> Gender.All
                                    }
                                )
                            }
                        }, onClickDismiss = {}
                    )
                }
            )
            // Picking a country posts it and resets the region to the first area name for that
            // country's code. This keeps a region from the earlier country from staying selected.
            showCountryPopup.observe(
                lifecycleOwner,
                Observer {
                    PopupUtils.showCountryPopup(
                        activity.getActivity(), activity.supportFragmentManager, null,
                        activity.binding.country.contents, onClick = {
                            val code = ResourceUtils.getCountryCode(it)
                            selectCountry.postValue(it)

                            val areaNameList = ResourceUtils.getAreaNameList(code, false, activity.getString(R.string.all))
                            selectRegion.postValue(areaNameList.first())
                        }
                    )
                }
            )
            showRegionPopup.observe(
                lifecycleOwner,
                Observer {
                    // The popup gets whether a country is chosen and the current region and
                    // country text. Only the picked region is posted back, and the country is left
                    // unchanged.
                    PopupUtils.showRegionPopup(
                        activity.getActivity(), activity.supportFragmentManager, LocationType.Filter, activity.binding.country.isEmpty(),
                        activity.binding.region.contents, activity.binding.country.contents,
                        onClick = { region, countryAndRegion ->
                            selectRegion.postValue(region)
                        })
                }
            )
            showSendOrderPopup.observe(
                lifecycleOwner,
                Observer {
                    // The popup shows the current label. EnumApp.MultiSendOrder.getTypeStr turns
                    // the picked label into the value posted to selectSendOrder.
                    PopupUtils.showSendOrderPopup(
                        activity, activity.supportFragmentManager, activity.binding.ijvSendOrder.contents,
                        onClick = { sendOrder: String ->
                            val code = EnumApp.MultiSendOrder.getTypeStr(sendOrder)
                            selectSendOrder.postValue(code)
                        })
                }
            )
            showSendCountPopup.observe(
                lifecycleOwner,
                Observer {
                    // EnumApp.Count.getTypeStr turns the picked label into a Count for
                    // selectSendCount. This is the same enum the description adapter uses to
                    // compute cost.
                    PopupUtils.showSendCountPopup(
                        activity, activity.supportFragmentManager, activity.binding.ijvSendCount.contents,
                        onClick = { sendCount: String ->
                            val code = EnumApp.Count.getTypeStr(sendCount)
                            selectSendCount.postValue(code)
                        })
                }
            )
        }
    }

    /**
     * Points the base class's app bar setup at this layout's app bar container.
     */
    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }
}
