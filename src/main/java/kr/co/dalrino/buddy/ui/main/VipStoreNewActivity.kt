/*
 * Runs the VIP subscription store screen and carries a purchase through to completion. A
 * BillingManager is created on demand with billingListener, which turns purchase updates and
 * billing errors into PurchaseStatus values on the view model. Verified purchases reach
 * handleVerifiedPurchases from three sources: the view model's pending list on each resume, its
 * completion observer, and the single _purchaes value. Each one is finalized only when its owner
 * index matches the current profile. finalizePurchase passes the token to purchaseFinalizer and,
 * on success, posts Success and refetches the profile. A timer refreshes purchases every second
 * until onDestroy cancels it and destroys the billing manager.
 */
package kr.co.dalrino.buddy.ui.main

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.ActivityVipStoreNewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.BillingListener
import kr.co.dalrino.buddy.billing.BillingManager
import kr.co.dalrino.buddy.billing.ErrorPurchase
import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.billing.PurchaseFinalizer
import kr.co.dalrino.buddy.billing.PurchaseStatus
import kr.co.dalrino.buddy.billing.VerifiedPurchase
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.VipPurchaseController
import store.VipStoreViewModel
import util.AppPreferences
import util.UserSession
import util.observeValue

class VipStoreNewActivity : BaseAppActivity<ActivityVipStoreNewBinding, VipStoreViewModel>(R.layout.activity_vip_store_new) {

    override val viewModel: VipStoreViewModel by viewModel()

    private val etcRepository: EtcRepository by inject()

    /**
     * Product ids sent to getProductList each time showPurchaseEvent fires.
     */
    private val _productIds = arrayListOf(
        "buddy.vip.monthly",
        "buddy.vip.annually")

    /**
     * Created on demand in onResume, observeViewModel and handleVerifiedPurchases, and set back to
     * null in onDestroy, so every call on it in this class is null-safe.
     */
    var billingManager: BillingManager? = null

    /**
     * Started in observeViewModel and cancelled in onDestroy.
     */
    private var _refreshTimer: Timer? = null

    /**
     * The lambda reads billingManager each time it runs, so it yields whichever manager is current
     * at that moment, including null before creation or after onDestroy.
     */
    private val purchaseFinalizer: PurchaseFinalizer =
        PurchaseFinalizer {
            billingManager
        }

    /**
     * Built lazily, on first use from dismissPurchase or onDestroy.
     */
    private val purchaseController by lazy { VipPurchaseController(this) }

    /**
     * Passed to every BillingManager this activity creates.
     */
    private val billingListener = object : BillingListener {

        // Both plan branches behave the same way: an empty list becomes Canceled(), and purchased
        // entries are only logged. In this class a purchase is finalized only through the
        // verified-purchase path.
        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            if (viewModel.isPlanFreemium) {
                if (purchases.isEmpty()) {
                    viewModel.updatePurchaseStatus(PurchaseStatus.Canceled())
                } else {
                    purchases.forEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            AppLogger.d("VipStore Purchase success")
                        }
                    }
                }
            } else {
                // 이미 구독중인 상태
                if (purchases.isEmpty()) {
                    // 구매된 내용이 없으면 상태값 보여줄 것이 없다.
                    viewModel.updatePurchaseStatus(PurchaseStatus.Canceled())
                } else {
                    purchases.forEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            AppLogger.d("VipStore Purchase success")
                        }
                    }
                }
            }
        }

        // The message doubles as the itemKey for the two known cases. For example, CanceledByUser
        // with message "x" posts Canceled(itemKey = "x"). Any other error posts Failed, which
        // carries no key.
        override fun onError(error: ErrorPurchase, message: String?) {
            when (error) {
                is ErrorPurchase.CanceledByUser -> {
                    AppLogger.d("VipStore onError error:$error message:$message")
                    viewModel.updatePurchaseStatus(
                        PurchaseStatus.Canceled(itemKey = message)
                    )
                }

                is ErrorPurchase.UserAlreadyOwnsItem -> {
                    AppLogger.d("VipStore onError error:$error message:$message")
                    viewModel.updatePurchaseStatus(
                        PurchaseStatus.AlreadyOwns(itemKey = message)
                    )
                }

                else -> {
                    AppLogger.d("VipStore onError error:$error message:$message")
                    viewModel.updatePurchaseStatus(PurchaseStatus.Failed)
                }
            }
        }

        override fun onVerifiedPurchases(verifiedPurchases: List<VerifiedPurchase>) {
            verifiedPurchases?.let { verifiedPurchases ->
                handleVerifiedPurchases(verifiedPurchases)
            }
        }
    }

    /**
     * Forwards a purchase id to dismissPurchase.
     */
    private val activityCallback = Consumer<String> { purchaseId ->
        dismissPurchase(purchaseId)
    }

    /**
     * Closes the sheet and clears the pending-tab flag. It then shows the coin purchase fragment
     * through the controller if the screen is at least STARTED, and otherwise drops the
     * controller's saved activity.
     */
    private fun dismissPurchase(purchaseId: String?) {
        viewModel.setShowPurchaseSheet(false)
        viewModel._pendingPurchaseTab.postValue(false)

        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            purchaseController.withActivity {
                showCoinPurchaseFragment(this@VipStoreNewActivity, purchaseId)
            }
        } else {
            purchaseController.clearSavedActivity()
        }

        // The _purchaes observer ignores null, so clearing it here starts no new verification.
        viewModel._purchaes.value = null

        billingManager?.clearPurchase()
    }

    /**
     * With no current account nothing is finalized. On success, the status is built from the
     * message and the account id as a string, and the profile is refetched in lifecycleScope. On
     * failure the result is only logged.
     */
    private fun finalizePurchase(purchase: Purchase, message: String?) {
        val accountId = PurchaseAccount.current() ?: return
        purchaseFinalizer.finish(
            purchase.purchaseToken,
            true,
            {
                AppLogger.d("VipStore Purchase finalizePurchase consumed:$it accountId:$accountId")

                viewModel.updatePurchaseStatus(
                    PurchaseStatus.Success.fromMessage(message, accountId.toString())
                )
                lifecycleScope.launch { viewModel.fetchProfile() }
            },
            {
                AppLogger.d("VipStore Purchase finalizePurchase failed orderId:${purchase.orderId} accountId:$accountId message:$message")
            }
        )
    }

    /**
     * A manager is created only when there is something to handle. A profile that cannot be
     * resolved makes profile?.index null, so those purchases are skipped unless ownerIndex is also
     * null.
     */
    private fun handleVerifiedPurchases(verifiedPurchases: List<VerifiedPurchase>) {
        if (verifiedPurchases.isNotEmpty() && billingManager == null) {
            billingManager = BillingManager(this, billingListener)
        }

        for (verifiedPurchase in verifiedPurchases) {
            val ownerIndex = verifiedPurchase.ownerIndex
            // Read again for each purchase inside the loop.
            val memberInfo = AppPreferences.getString("USER_MEMBER_INFO", "")
            // Fall back to the stored member info when no profile is cached
            val profile = if (UserSession.profile == null && !memberInfo.isNullOrEmpty()) {
                try {
                    Gson().fromJson(memberInfo, Profile::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                UserSession.profile
            }
            if (ownerIndex == profile?.index) {
                finalizePurchase(verifiedPurchase.purchase, verifiedPurchase.message)
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so no later tick refreshes a manager that is being
        // destroyed. The manager is then nulled so later checks treat it as gone.
        _refreshTimer?.cancel()
        purchaseController.clearSavedActivity()
        billingManager?.destroy()
        billingManager = null
        super.onDestroy()
    }

    /**
     * Purchases already pending in the view model are replayed on every resume, after the manager
     * exists and has refreshed.
     */
    override fun onResume() {
        super.onResume()

        if (billingManager == null) {
            billingManager = BillingManager(this, billingListener)
        }

        billingManager?.refreshPurchases()

        val verifiedPurchases = viewModel.verifiedPurchases.pending.value.orEmpty()
        handleVerifiedPurchases(verifiedPurchases)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.viewModel = viewModel

        // Created here as well, so the manager exists before showPurchaseEvent can ask it for
        // products.
        if (billingManager == null) {
            billingManager = BillingManager(this, billingListener)
        }

        with(viewModel) {
            showPurchaseEvent.observeValue(lifecycleOwner) {
                billingManager?.getProductList(_productIds)
            }

            showLoadingBar.observeValue(lifecycleOwner) { show ->
                showLoadingBar(show)
            }

            msErrorChanged.observeValue(lifecycleOwner) { e ->
                e.consume()?.let { msError ->
                    showErrorAlertDialog(msError)
                }
            }

            verifiedPurchases.observeForCompletion(lifecycleOwner) {
                handleVerifiedPurchases(it)
            }

            toastErrorChanged.observeValue(lifecycleOwner) { e ->
                e.consume()?.let { message ->
                    showToast(message)
                }
            }

            msgWarningChanged.observeValue(lifecycleOwner) { warning ->
                warning.consume()?.let { message ->
                    Toast.makeText(this@VipStoreNewActivity, message, Toast.LENGTH_SHORT).show()
                }
            }

            // A single purchase is wrapped in a one-element list so it follows the same owner
            // check as batches.
            _purchaes.observeValue(lifecycleOwner) { singlePurchase ->
                singlePurchase?.let { singlePurchase ->
                    handleVerifiedPurchases(listOf(singlePurchase))
                }
            }

            updatePurchaseType.observeValue(lifecycleOwner) { updatePurchaseType ->
                if (isPlanFreemium && (updatePurchaseType != null)) {
                    cancelPurchaseResult()
                }
            }
        }

        // Refresh purchases once a second while the screen is alive
        _refreshTimer = Timer().apply {
            // No initial delay and a 1000 ms period. The task runs on the Timer's thread and hops
            // into lifecycleScope. A tick that finds no manager logs and skips.
            scheduleAtFixedRate(timerTask {
                lifecycleScope.launch {
                    if (billingManager == null) {
                        AppLogger.d("VipStore refreshTimer refresh pass")
                        return@launch
                    }
                    AppLogger.d("VipStore refreshTimer refresh ... start")
                    billingManager?.refreshPurchases()
                }
            }, 0, 1000)
        }
    }

    fun onClickClose(view: View) {
        AppLogger.d("view = ${view.id}")
        finish()
    }

    fun onClickPrivacyPolicy(view:View) {
        val type = Policy.PolicyType.Privacy
        val title = getString(R.string.privacy_policy)

        openPolicy(type, title)
    }

    fun onClickTermsOfService(view:View) {
        val type = Policy.PolicyType.Service
        val title = getString(R.string.terms_of_service)

        openPolicy(type, title)
    }

    /**
     * The URL is fetched on the io scheduler and opened on the main thread. A missing data or
     * policy value opens an empty string. A failure prints the stack trace and shows the network
     * error toast.
     */
    private fun openPolicy(type: Policy.PolicyType, title: String) {
        etcRepository.getPolicyUrl(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                openPolicyWebView(response.data?.policy ?: "", title)
            }, {
                it.printStackTrace()
                Toast.makeText(this@VipStoreNewActivity, R.string.failure_network_message, Toast.LENGTH_SHORT).show()
            })
    }
}
