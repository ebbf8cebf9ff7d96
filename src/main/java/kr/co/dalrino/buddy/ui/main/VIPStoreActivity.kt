/*
 * Runs the VIP subscription store screen. It wires the view model's LiveData to popups, purchase
 * flows and account setup, and drives a BillingManager through setup, product query, purchase,
 * acknowledgement and clean-up. When the screen resumes with no product details loaded, a new
 * manager is built after a short delay. Its setup callback queries the two subscription IDs and
 * hands the results to the view model. A verified purchase is acknowledged, and an OK result leads
 * to consumeAfter. consumeItem and verifyMessage are filled before acknowledgement or restore and
 * read, then cleared, in consumeAfter.
 */
package kr.co.dalrino.buddy.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.BillingManager
import kr.co.dalrino.buddy.databinding.ActivityVipStoreBinding
import kr.co.dalrino.buddy.extensions.bindChangeTextStyle
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class VIPStoreActivity :
    BaseAppActivity<ActivityVipStoreBinding, VIPStoreViewModel>(R.layout.activity_vip_store) {

    override val viewModel: VIPStoreViewModel by viewModel()

    /**
     * Stays null until the timer in initBilling fires, so every use goes through a safe call and
     * does nothing before then.
     */
    var billingManager: BillingManager? = null
    /**
     * Product IDs queried once billing setup finishes; the binding adapters and onPurchasesUpdated
     * compare against these same literals.
     */
    var subSkuList: List<String> = arrayListOf("buddy.vip.monthly", "buddy.vip.annually")

    private var isRequestVerify = false
    /**
     * Together with verifyMessage, this is set by acknowledgeSubscription or the restore observer
     * and reset by consumeAfter.
     */
    private var consumeItem: Purchase? = null
    private var verifyMessage: String? = null

    companion object {
        /**
         * Launches the store with an empty extras bundle, so the screen needs no input from its
         * caller.
         */
        fun startActivity(
            context: Context
        ) {
            val intent = Intent(context, VIPStoreActivity::class.java)
            intent.putExtras(bundleOf())
            context.startActivity(intent)
        }

        @JvmStatic
        @BindingAdapter("bindTextPaintFlags", "isMonthly")
        fun bindTextPaintFlags(textView: TextView, items : ArrayList<ProductDetails>?, isMonthly: Boolean = true ) {
            if(items != null) {
                if(isMonthly) {
                    items.firstOrNull {
                        it.productId == "buddy.vip.monthly"
                    }?.run{

                        val currencySymbol = ResourceUtils.getCurrencySymbol(subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode)
                        textView.text = "$currencySymbol${ResourceUtils.getVipMonthlyPrice(subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode)}"

                    }
                } else {
                    items.firstOrNull {
                        it.productId == "buddy.vip.annually"
                    }?.run{

                        val currencySymbol = ResourceUtils.getCurrencySymbol(subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode)
                        textView.text = "$currencySymbol${ResourceUtils.getVipAnnuallyPrice(subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode)}"

                    }
                }
                textView.paintFlags = (textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                textView.text = textView.context.getString(R.string.no_price_info)
            }
        }

        @JvmStatic
        @BindingAdapter("bindPrice", "isMonthly")
        fun bindPrice(textView: TextView, items : ArrayList<ProductDetails>?, isMonthly: Boolean = true ) {
            // null when there is no list or no matching product
            val shown = if(items != null) {
                if(isMonthly) {
                    items.firstOrNull {
                        it.productId == "buddy.vip.monthly"
                    }?.run{
                        textView.text = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    }
                } else {
                    items.firstOrNull {
                        it.productId == "buddy.vip.annually"
                    }?.run{
                        textView.text = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    }
                }
            } else {
                null
            }
            if (shown == null) {
                textView.text = textView.context.getString(R.string.no_price_info)
            }
        }

        @JvmStatic
        @BindingAdapter("bindTextFormat")
        fun bindTextFormat(textView: TextView, value: Int) {
            val viewText = "${textView.context.getString(R.string.vip_message_1)} ${textView.context.getString(R.string.vip_message_3)}"
            val changeText = textView.context.getString(R.string.vip_message_2)
            val changeColor = textView.context.getColorCompat(R.color.soft_blue)
            textView.bindChangeTextStyle(viewText, false, changeText, -1, changeColor, 1, false)
        }
    }

    override fun initializeView() {
        super.initializeView()
        binding.viewModel = viewModel

        viewModel.apply {
            onMoveToAccount.observe(lifecycleOwner) {
                moveToAccount()
            }
            onShowToastDialog.observe(lifecycleOwner) {
                showToast(it)
            }
            defaultPopupMessage.observe(lifecycleOwner) {
                PopupUtils.showDefaultPopup(supportFragmentManager, it, positiveButtonText = getString(R.string.confirm))
            }

            // The pair carries the purchase and the message shown once acknowledgement succeeds.
            onSuccessVerify.observe(lifecycleOwner) {
                acknowledgeSubscription(it.first,it.second)
            }
            // A restore skips acknowledgement: the state is stored, then consumeAfter runs at
            // once.
            onSuccessRestore.observe(lifecycleOwner) {
                consumeItem = it.first
                verifyMessage = it.second
                consumeAfter(true)
            }

            // Looks up the chosen product in the loaded details by product ID. dataProgress is set
            // before the flow starts, and the loop stops at the first match. With no details
            // loaded or no match, nothing happens.
            purchaseItem.observe(lifecycleOwner) { details ->
                val skuDetails = onProductDetails.value

                skuDetails?.let {
                    for (i in skuDetails.indices) {
                        if (details?.productId == skuDetails[i].productId) {
                            dataProgress = true
                            billingManager?.initiatePurchaseFlow(
                                this@VIPStoreActivity,
                                skuDetails[i],
                                null,
                                BillingClient.ProductType.SUBS,
                                "",
                                "")
                            break
                        }
                    }
                }
            }
            // Yes restores with the current subscription item, if one exists. No shows an error
            // popup instead.
            onShowRestoreDialog.observe(lifecycleOwner) {
                PopupUtils.showDefaultPopup(supportFragmentManager,
                    message = it,
                    positiveButtonText = getString(R.string.yes),
                    negativeButtonText = getString(R.string.cancel),
                    onPositiveCallBack = { Logger.d("구독 복원하기 팝업 예") ; onSubsItem.value?. let { postRestore(purchase = it) } },
                    onNegativeCallBack = { Logger.d("구독 복원하기 팝업 아니오") ; PopupUtils.showDefaultPopup(supportFragmentManager, getString(R.string.vip_restore_subscription_use_message_error)
                        , positiveButtonText = getString(R.string.confirm) )
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Billing is rebuilt only while no details are loaded, so a resume after a successful
        // query keeps the current manager.
        if(viewModel.onProductDetails.value.isNullOrEmpty()) {
            Logger.d("onResume postPaymentProduct")
            initBilling()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onClickClose(view: View) {
        Logger.d("view = ${view.id}")
        finish()
    }

    private fun initBilling() {
        // The old manager is destroyed before the replacement is created, so only one client is
        // live at a time.
        billingManager?.destroy()
        // A 100 ms timer on the main thread builds the manager. The disposable is passed to
        // addToDisposable.
        val disposable = Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            billingManager = BillingManager(this, billingUpdatesListener)
        }
        addToDisposable(disposable)
    }

    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
            Logger.d("onBillingClientSetupFinished")
            // Setup completion alone triggers the product query; with an empty ID list the store
            // would show no prices.
            if (subSkuList.isNotEmpty()) {
                billingManager?.querySkuDetailsAsync(BillingClient.ProductType.SUBS, subSkuList, skuDetailsSubsResponseListener)
            }
        }

        override fun onPurchasesFailed(responseCode: Int) {
            viewModel.dataProgress = false
        }

        // Only the last purchase is handled, and only its first product ID is checked.
        // onAliveBilling is posted as true before that check. A purchase that is not acknowledged
        // goes to the view model for server verification, which leads back through
        // onSuccessVerify.
        override fun onPurchasesUpdated(purchases: List<Purchase>?) {
            Logger.d("StoreFragment onPurchasesUpdated")
            CoroutineScope(Dispatchers.Main).launch {
                if(!purchases.isNullOrEmpty()) {
                    Logger.d("purchases.size() = ${purchases.size}")
                    purchases.last().let {
                        viewModel.onAliveBilling.postValue(true)
                        Logger.d("onPurchasesUpdated = $purchases")
                        if (it.products.firstOrNull() == "buddy.vip.monthly" ||
                            it.products.firstOrNull() == "buddy.vip.annually") {
                            viewModel.setSubsItem(it)
                            if (!it.isAcknowledged) {
                                viewModel.postPaymentSubscription(purchase = it)
                            }
                        }
                    }
                }
            }
        }

        // Both this and the acknowledge callback finish the flow only on OK. On any other code,
        // dataProgress is left as it is.
        override fun onConsumeFinished(result: BillingResult?, token: String?) {
            Logger.d("onConsumeFinished token = $token\t result = ${result?.responseCode}")
            if(result?.responseCode == BillingClient.BillingResponseCode.OK) {
                consumeAfter()
            }
        }

        override fun onAcknowledgePurchaseResult(result: BillingResult?) {
            Logger.d("onAcknowledgePurchaseResult getResponseCode = ${result?.responseCode}")
            if(result?.responseCode == BillingClient.BillingResponseCode.OK) {
                consumeAfter()
            }
        }

        override fun onUserCancel() {
            Logger.d("onUserCancel")
            viewModel.dataProgress = false
        }
    }

    /**
     * The popup lambda captures the message before the field is cleared, so clearing right after
     * does not blank the popup. Confirming it resets the progress flags and closes the screen.
     * Clearing runs even when there is no message.
     */
    fun consumeAfter(isRestore : Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            Logger.d("consumeAfter requestStoreInfo verifyMessage = $verifyMessage")
            verifyMessage?. let {
                PopupUtils.showConfirmPopup(supportFragmentManager =  supportFragmentManager, activity = activity,toastText = it) {
                    viewModel.onAliveBilling.postValue(false)
                    viewModel.dataProgress = false
                    finish()
                }
            }
            verifyMessage = null
            consumeItem = null
            viewModel.clearPurchase()
            billingManager?.clearPurchase()
        }
    }

    /**
     * The message must be stored before acknowledging, because the OK callback reaches
     * consumeAfter, which reads it. A null purchase stores the message but acknowledges nothing.
     */
    private fun acknowledgeSubscription(purchase: Purchase? , message : String) {
        consumeItem = purchase
        verifyMessage = message
        purchase?.let {
            billingManager?.acknowledgePurchase(it)
        }
    }
    /**
     * Offers to open the system add-account screen. It runs in a new task because it is started
     * from a popup callback.
     */
    private fun moveToAccount() {
        PopupUtils.showDefaultPopup(
            supportFragmentManager,
            getString(R.string.inapp_init_failed),
            positiveButtonText = getString(R.string.inapp_init_failed_btn_account),
            negativeButtonText = getString(R.string.cancel),
            onPositiveCallBack = {
                Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let {
                    startActivity(it)
                } },
            onNegativeCallBack = { })
    }

    private val skuDetailsSubsResponseListener = ProductDetailsResponseListener { billingResult, skuDetailsList ->
        Logger.d("onProductDetailsResponse billingResult = ${billingResult.responseCode}")
        // Products are copied only on an OK response. A failed or empty result sends nothing to
        // the view model.
        var subSkuDetailsList : ArrayList<ProductDetails> =  arrayListOf()

        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for(i in skuDetailsList.indices) {
                subSkuDetailsList.add(skuDetailsList[i])
            }
        }

        if (subSkuDetailsList.isNotEmpty()) {
            binding.viewModel?.setProductDetailsListSubs(subSkuDetailsList)
        }
    }
}
