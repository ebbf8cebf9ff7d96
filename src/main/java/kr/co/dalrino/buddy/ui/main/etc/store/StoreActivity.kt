/*
 * Runs the store screen: it lists store items, connects to Play Billing through BillingManager,
 * and buys credit products as one-time purchases and VIP products as subscriptions. onResume asks
 * the view model to load the store, and a non-empty storeItems emission builds a billing client.
 * When setup finishes, INAPP product details are queried, then SUBS details, and the results fill
 * in the adapter's prices. A purchase reported by Play goes to the view model for verification;
 * its onSuccessVerify or onSuccessSubsVerify result then drives consumption or acknowledgement.
 * consumeItem and verifyMessage hold the purchase and its message between that step and the
 * matching billing callback, and both are cleared when the purchase completes.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventType
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.BillingManager
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityStoreBinding
import kr.co.dalrino.buddy.extensions.getDecimalFormat
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.UserUtils

class StoreActivity : BaseAppActivity<ActivityStoreBinding, StoreViewModel>(R.layout.activity_store) {

    companion object {
        /**
         * Opens the store with an empty extras bundle, so callers pass no arguments.
         */
        fun startActivity(
            context: Context
        ) {
            val bundle = bundleOf()
            val intent = Intent(context, StoreActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * A null title leaves the TextView's current text in place rather than clearing it.
         */
        @JvmStatic
        @BindingAdapter("app:pointTitle")
        fun pointTitle(textView: TextView, pointTitle: String?) {
            pointTitle?.let {
                textView.text = it
            }
        }

        /**
         * Shows the point count, decimal-formatted, inside the R.string.count template; a null
         * profile or null point leaves the text unchanged.
         */
        @JvmStatic
        @BindingAdapter("app:myPointCount")
        fun myPoint(textView: TextView, myProfile: Profile?) {
            myProfile?.let { profile ->
                profile.point?.let {
                    textView.text = String.format(BuddyApp.app.getString(R.string.count), it.getDecimalFormat())
                }
            }
        }

        /**
         * Null, empty or whitespace-only prices show the no-price string instead of a blank label.
         */
        @JvmStatic
        @BindingAdapter("bindStorePrice")
        fun bindStorePrice(textView: TextView, price: String?) {
            if(price.isNullOrBlank()) {
                textView.text = textView.context.getString(R.string.no_price_info)
            } else {
                textView.text = price
            }
        }
    }

    override val viewModel: StoreViewModel by lazy {
        getViewModel<StoreViewModel>()
    }

    var adapter: StoreAdapter? = null
    /**
     * Collects the productIds of CREDIT items for the INAPP details query.
     */
    var skuList: MutableList<String> = ArrayList()
    /**
     * Queried as SUBS products only when it holds at least one id.
     */
    var subSkuList: MutableList<String> = ArrayList()
    var billingManager: BillingManager? = null

    /**
     * The purchase being consumed or acknowledged; the billing callbacks read it to find its
     * product, and the completion handlers clear it.
     */
    private var consumeItem: Purchase? = null
    /**
     * Message shown once a subscription acknowledgement succeeds; it is set together with
     * consumeItem in acknowledgeSubscription.
     */
    private var verifyMessage: String? = null
    private var isRequestVerify = false

    override fun initializeView() {
        super.initializeView()
        setRecyclerView()

        viewModel.run {
            onShowToastDialog.observe(lifecycleOwner) {
                showToast(it)
            }

            onMoveToAccount.observe(lifecycleOwner) {
                moveToAccount()
            }

            // Billing is set up only once the store has items, and each non-empty emission
            // rebuilds the billing client through initBilling.
            storeItems.observe(lifecycleOwner) {
                if(it.size > 0) {
                    initBilling()
                }
            }

            onProductDetails.observe(lifecycleOwner) {
                //skuDetail 가져오는 시점에 모든 정보 셋팅
                Logger.d("onProductDetails observe")
                val adapter = binding.rvStore.adapter
                if (adapter is StoreAdapter) {
                    adapter.replaceAllPrice(it as ArrayList<ProductDetails>)
                }
            }


            // Matches the tapped item's productId against the loaded details and opens the Play
            // purchase flow as INAPP, with progress shown. If the details are not loaded yet or no
            // id matches, nothing happens; break stops at the first match.
            purchaseItem.observe(lifecycleOwner) {
                val skuList = viewModel.onProductDetails.value
                skuList?.let { list ->
                    for (i in list.indices) {
                        if (it?.productId == list[i].productId) {
                            viewModel.setDataProgress(true)

                            billingManager?.initiatePurchaseFlow(
                                this@StoreActivity,
                                list[i],
                                null,
                                BillingClient.ProductType.INAPP,
                                "",
                                ""
                            )
                            break
                        }

                    }
                }
            }

            // A verified one-time purchase is consumed next, so the credit item can be bought
            // again.
            onSuccessVerify.observe(lifecycleOwner) {
                consumeVerify(it.first)
            }

            // A verified subscription is acknowledged next, carrying the message to show
            // afterwards.
            onSuccessSubsVerify.observe(lifecycleOwner) {
                acknowledgeSubscription(it.first, it.second)
            }

            goToVIPStore.observe(lifecycleOwner) {
                VIPStoreActivity.startActivity(this@StoreActivity)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()

        // Skips reloading when product details are already present, for example on return from the
        // Play purchase sheet, so the list and billing client are not rebuilt mid-purchase.
        if(viewModel.onProductDetails.value.isNullOrEmpty().not()) {
            return
        }

        Logger.d("onResume postPaymentProduct")
        viewModel.initialize()
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        billingManager?.destroy()
        // Stops each row's timer updates; rows that are not bound have no holder, and the type
        // check skips them.
        for (i in 0 until (binding.rvStore.adapter as StoreAdapter).timers.size) {
            val holder = binding.rvStore.findViewHolderForAdapterPosition(i)
            if (holder is StoreAdapter.StarViewHolder) {
                holder.stopUpdates(i)
            }
        }
        super.onDestroy()
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun afterFailurePopup() {
        finish()
    }

    /**
     * Delivered on the main thread; it reloads the saved profile so the point-count binding
     * redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPointRefresh(event: EBPointRefresh) {
        Logger.d("onEventPointRefresh event = $event")
        viewModel.myProfile.postValue(UserUtils.getProfile())
    }

    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
            Logger.d("onBillingClientSetupFinished")

            // Only CREDIT items are queried as INAPP products here; other store types are skipped.
            viewModel.storeItems.value?.forEach {
                when(it.storeListType) {
                    EnumApp.StoreListType.CREDIT -> {
                        skuList.add(it.productId)
                    }
                    else -> {}
                }
            }

            billingManager?.querySkuDetailsAsync(BillingClient.ProductType.INAPP, skuList, skuDetailsResponseListener)
        }

        // An OK result runs consumeAfter for any product. For non-VIP products, OK or a response
        // code of -1 ends here silently. Any other code shows a failure popup whose confirm
        // retries consuming consumeItem and whose cancel posts onAliveBilling false. VIP product
        // ids never reach the popup.
        override fun onConsumeFinished(billingResult: BillingResult?, token: String?) {
            Logger.d("onConsumeFinished token = $token\t result = ${billingResult?.responseCode}")

            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                consumeAfter()
            }

            val sku: String? = consumeItem?.products?.firstOrNull()
            if ("buddy.vip.monthly" != sku && "buddy.vip.annually" != consumeItem?.products?.firstOrNull()) {
                if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    return
                }

                if(billingResult?.responseCode == -1) {
                    return
                }

                Logger.d("jdoe error inapp storeactivity")
                PopupUtils.showDefaultPopup(supportFragmentManager,
                    getString(R.string.failed_payment),
                    confirm = getString(R.string.confirm),
                    cancel = getString(R.string.cancel),
                    onConfirm = {
                        if (consumeItem != null) {
                            billingManager?.consumeAsync(consumeItem!!)
                        }
                    },
                    onCancel = {
                        viewModel.onAliveBilling.postValue(false)
                    })
            }
        }

        // Only the last purchase in the list is handled. VIP ids go to subscription posting, but
        // only while not yet acknowledged; every other product goes to verification. A null or
        // empty list does nothing.
        override fun onPurchasesUpdated(purchases: List<Purchase>?) {
            Logger.d("StoreFragment onPurchasesUpdated")
            CoroutineScope(Dispatchers.Main).launch {
                when {
                    !purchases.isNullOrEmpty() -> {
                        Logger.d("purchases.size() = ${purchases.size}")
                        val purchaseItem = purchases.last()

                        viewModel.onAliveBilling.postValue(true)
                        Logger.d("onPurchasesUpdated = $purchases")
                        if ("buddy.vip.monthly" == purchaseItem.products.firstOrNull() ||
                            "buddy.vip.annually" == purchaseItem.products.firstOrNull()) {
                            if (!purchaseItem.isAcknowledged) {
                                viewModel.postPaymentSubscription(purchase = purchaseItem)
                            }

                        } else {
                            viewModel.verification(purchase = purchaseItem)
                        }
                    }
                    else -> {}
                }
            }
        }

        // Only an OK result finishes the subscription flow; any other code leaves the screen state
        // as it is.
        override fun onAcknowledgePurchaseResult(billingResult: BillingResult?) {
            Logger.d("onAcknowledgePurchaseResult getResponseCode = ${billingResult?.responseCode}")
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                acknowledgePurchaseAfter()
            }
        }

        // A cancelled or failed purchase flow only hides the progress indicator.
        override fun onUserCancel() {
            Logger.d("onUserCancel")
            viewModel.setDataProgress(false)
        }

        override fun onPurchasesFailed(responseCode: Int) {
            viewModel.setDataProgress(false)
        }
    }

    /**
     * Details are kept only for an OK result. A non-OK or empty result leaves the view model's
     * previous list untouched.
     */
    private val skuDetailsResponseListener =
        ProductDetailsResponseListener { billingResult, productDetailList ->

            Logger.d("onProductDetailsResponse billingResult = ${billingResult.responseCode}")
            val purchaseSkuList = ArrayList<ProductDetails>()

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailList.forEach { skuDetails ->
                    purchaseSkuList.add(skuDetails)

                }
            }

            if (purchaseSkuList.isNotEmpty()) {
                viewModel.setProductDetailsList(purchaseSkuList)
            }

            // The SUBS query is chained after the INAPP response, whatever its result, so
            // subscription details arrive second.
            if (subSkuList.size > 0) {
                billingManager?.querySkuDetailsAsync(BillingClient.ProductType.SUBS, subSkuList, skuDetailsSubsResponseListener)
            }
        }

    private val skuDetailsSubsResponseListener =
        ProductDetailsResponseListener { billingResult, productDetailList ->

            Logger.d("onProductDetailsResponse billingResult = ${billingResult.responseCode}")
            // Same handling as the INAPP listener, but the results go to the view model's separate
            // subscription list.
            val purchaseSkuList = ArrayList<ProductDetails>()

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailList.forEach { skuDetails ->
                    purchaseSkuList.add(skuDetails)
                }
            }

            if (purchaseSkuList.isNotEmpty()) { viewModel.setProductDetailsListSubs(purchaseSkuList)
            }
        }

    private fun setRecyclerView() {
        with(binding.rvStore) {
            itemAnimator = DefaultItemAnimator()
            // The adapter gets the view model so that row taps can post purchaseItem.
            adapter =
                StoreAdapter(viewModel)
        }
    }

    private fun initBilling() {
        // The old client is destroyed first, and the new one is created 100 ms later on the main
        // thread. Until the timer fires, billingManager still refers to the destroyed instance.
        billingManager?.destroy()
        addToDisposable(Observable.timer(100, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                billingManager = BillingManager(this, billingUpdatesListener)
            })
    }

    /**
     * Runs after a successful consume. It finds the consumed product's details and sends a Kochava
     * PURCHASE event with the price, name, currency and the verified purchase's receipt. It then
     * shows the verification message, resets purchase state and reloads the store.
     */
    fun consumeAfter() {
        CoroutineScope(Dispatchers.Main).launch {

            viewModel.onProductDetails.value?.let { list ->
                for (skuDetails in list) {
                    // Reads consumeItem inside the coroutine, so it must still be set when this
                    // block runs; it is cleared further down.
                    val sku: String? = consumeItem?.products?.firstOrNull()
                    if (sku == skuDetails.productId) {
                        // Products without one-time offer details send no analytics event, but the
                        // loop still stops at the matching id.
                        skuDetails.oneTimePurchaseOfferDetails?.let { offer ->
                            val priceAmount: Double = (offer.priceAmountMicros / 1000000.0)
                            viewModel.onSuccessVerify.value?.let {
                                Event.buildWithEventType(EventType.PURCHASE)
                                    .setPrice(priceAmount)
                                    .setName(skuDetails.name)
                                    .setCurrency(offer.priceCurrencyCode)
                                    .setGooglePlayReceipt(
                                        it.first.originalJson,
                                        it.first.signature
                                    ).send()

                                Logger.d("jdoe kochava price = ${priceAmount}\nname = ${skuDetails.name}\n priceCurrencyCode = ${offer.priceCurrencyCode}")
                            }
                        }
                        break
                    }
                }
            }

            Logger.d("consumeAfter requestStoreInfo veriyMessage = $verifyMessage")
            // The popup text is the second value of onSuccessVerify, not verifyMessage, which the
            // in-app path never sets.
            viewModel.onSuccessVerify.value?.let {
                PopupUtils.showConfirmPopup(supportFragmentManager, activity, it.second){
                    viewModel.setDataProgress(false)
                }
            }

            // Clears the shared purchase state before initialize so that the reload starts with no
            // pending purchase in the activity, view model or billing manager.
            verifyMessage = null
            consumeItem = null
            viewModel.clearPurchase()
            billingManager?.clearPurchase()
            viewModel.initialize()

        }
    }


    /**
     * Completes the subscription path. The popup appears only when verifyMessage was set, and
     * confirming it posts onAliveBilling false; the same reset and reload then follow.
     */
    fun acknowledgePurchaseAfter() {
        CoroutineScope(Dispatchers.Main).launch {
            Logger.d("consumeAfter requestStoreInfo verifyMessage = $verifyMessage")

            verifyMessage?.let {
                PopupUtils.showConfirmPopup(supportFragmentManager, activity, it){
                    viewModel.onAliveBilling.postValue(false)
                }
            }

            verifyMessage = null
            consumeItem = null
            viewModel.clearPurchase()
            billingManager?.clearPurchase()
            viewModel.initialize()
        }
    }

    //inapp
    private fun consumeVerify(purchase: Purchase?) {
        // Stored before consumeAsync so that onConsumeFinished and consumeAfter can find its
        // product. A null purchase clears consumeItem and starts no consume.
        consumeItem = purchase
        consumeItem?.let {
            billingManager?.consumeAsync(it)
        }
    }

    //subscription
    private fun acknowledgeSubscription(purchase: Purchase?, message: String?) {
        // Stores the purchase and its message before the acknowledge call, since
        // acknowledgePurchaseAfter reads verifyMessage when the result returns.
        consumeItem = purchase
        verifyMessage = message

        consumeItem?.let {
            billingManager?.acknowledgePurchase(it)
        }
    }


    private fun moveToAccount() {
        // Offers to open the system add-account screen in a new task; cancel only dismisses the
        // popup.
        PopupUtils.showDefaultPopup(supportFragmentManager,
            getString(R.string.inapp_init_failed),
            confirm = getString(R.string.inapp_init_failed_btn_account),
            cancel = getString(R.string.cancel),
            onConfirm = {
                val intent = Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            },
            onCancel = {})
    }
}
