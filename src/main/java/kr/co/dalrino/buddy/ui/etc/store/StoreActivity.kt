/*
 * Runs the paid store screen: a recharge list, a purchase history list and Play Billing purchase
 * recovery. onResume refreshes the view model, starts BillingManager once billing products exist,
 * requests payment products when none are loaded, and replays verified but unfinished purchases.
 * restorePurchases keeps only the purchases owned by the current profile and hands each to
 * PurchaseFinalizer through finishProduct or finishSubscription. The tab choice lives in
 * viewModel.isHistoryTab, and updateViewState derives all visibility from it together with
 * historyState. The activity stays registered on EventBus from onCreate to onDestroy.
 */
package kr.co.dalrino.buddy.ui.etc.store

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.StoreBinding
import helper.BillingApi
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.BillingManager
import kr.co.dalrino.buddy.billing.PurchaseAccount
import kr.co.dalrino.buddy.billing.PurchaseFinalizer
import kr.co.dalrino.buddy.billing.VerifiedPurchase
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import log.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import store.EmptyHistoryAdapter
import store.LoadState
import store.ObserverWrapper
import store.ProductAdapter
import store.StoreViewModel
import util.PreferenceStore
import util.UserCache
import util.observeData

class StoreActivity : BaseAppActivity<StoreBinding, StoreViewModel>(R.layout.activity_store) {

    override val viewModel : StoreViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[StoreViewModel::class.java]
    }
    private var billingManager: BillingManager? = null
    private val pendingItems : ArrayList<Any> = arrayListOf()
    private val historyItems : ArrayList<Any> = arrayListOf()
    /**
     * The adapter starts with an empty list, so the history list renders nothing until historyList
     * emits.
     */
    private val productAdapter = ProductAdapter().apply { items = listOf() }
    /**
     * After the finalizer finishes its work, the lambda refreshes the view model; it reads
     * viewModel lazily when invoked, not at construction.
     */
    private val purchaseFinalizer = PurchaseFinalizer { viewModel.refresh() }
    private val billingApi : BillingApi by lazy {
        BillingApi(this) }

    override fun onPrepareData() {
        toolbar = binding.toolbar
    }

    private fun finishProduct(purchase: Purchase, message: String?) {
        // With no current account nothing is finished. The account is captured here so that the
        // retry callback can check that the same account is still signed in.
        val account = PurchaseAccount.current() ?: return
        val purchaseToken = purchase.purchaseToken
        // The false flag marks a one-time product, matching the false passed to postPurchase. The
        // last lambda retries only if PurchaseAccount.current() still equals the captured account.
        purchaseFinalizer.finish(
            purchaseToken,
            false,
            { viewModel.postPurchase(purchase, account, message, false) },
            { if (account == PurchaseAccount.current()) viewModel.retryPurchase(purchase, message) }
        )
    }
    /**
     * Identical to finishProduct except the subscription flag is true, both for the finalizer and
     * for postPurchase.
     */
    private fun finishSubscription(purchase: Purchase, message: String?) {
        val account = PurchaseAccount.current() ?: return
        val purchaseToken = purchase.purchaseToken
        purchaseFinalizer.finish(
            purchaseToken,
            true,
            { viewModel.postPurchase(purchase, account, message, true) },
            { if (account == PurchaseAccount.current()) viewModel.retryPurchase(purchase, message) }
        )
    }

    private fun restorePurchases(purchases: List<VerifiedPurchase>) {
        // An empty list creates no BillingManager and the loop below does nothing.
        if (purchases.isNotEmpty()) {
            // 복원할 구매건이 있을때만 빌링을 시작
            if (billingManager == null) {
                billingManager = BillingManager(this, billingListener)
            }
        }

        for(verifiedPurchase in purchases) {
            // When no profile is available the right side is null, so every purchase with a
            // non-null ownerIndex is skipped.
            if(verifiedPurchase.ownerIndex == currentProfile()?.index) {
                if(verifiedPurchase.subscription) {
                    finishSubscription(verifiedPurchase.purchase, verifiedPurchase.message)
                } else {
                    finishProduct(verifiedPurchase.purchase, verifiedPurchase.message)
                }
            }
        }
    }

    // 캐시된 프로필이 없으면 저장된 회원 정보를 파싱한다
    private fun currentProfile(): Profile? {
        val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
        // The cache is preferred, and stored JSON is parsed only when the cache is null and the
        // string is non-empty. Malformed JSON yields null, and the parsed profile is not written
        // back to UserCache, so later calls parse again.
        return if (UserCache.profile == null && !json.isNullOrEmpty()) {
            try {
                Gson().fromJson(json, Profile::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            UserCache.profile
        }
    }

    /**
     * Pull-to-refresh does the same two requests as the retry button.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.refresh()
        viewModel.postPaymentProduct()
    }

    /**
     * canScrollVertically(-1) is true when the list is not at its top, and then the pull scrolls
     * the list instead of starting a refresh. The list checked follows the current tab.
     */
    private val onScrollUpListener = SwipeRefreshLayout.OnChildScrollUpCallback { _, _ ->
        if (viewModel.isHistoryTab) {
            binding.chtWeekyPieChart.canScrollVertically(-1)
        } else {
            binding.rvStoreLeft.canScrollVertically(-1)
        }
    }

    val billingListener = object : BillingManager.BillingEventListener {
        override fun onPurchaseHistoryRestored() {
            // After billing restores purchase history, the pending verified purchases are
            // replayed, or an empty list if the view model has none.
            restorePurchases(viewModel.purchaseVerification.pending.value ?: listOf())
        }

        override fun onBillingError(billingClient: BillingClient?, error: BillingResult?) {
            AppLogger.debug("onBillingError")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy so that onEventPointRefresh only
        // receives events while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        billingApi.release()
        EventBus.getDefault().unregister(this)
        billingManager?.destroy()
        billingManager = null

        // 화면에 남아 있는 상품 항목의 카운트다운 타이머를 멈춘다
        val rv = binding.rvStoreLeft
        // Only children currently attached to the list are visited, and only view holders that are
        // ObserverWrapper have timers to cancel.
        for (index in 0 until rv.childCount) {
            val obj = rv.getChildViewHolder(rv.getChildAt(index))
            (obj as? ObserverWrapper)?.let { observer ->
                observer.timer?.cancel()
                observer.timer = null
            }
        }

        // super runs last because the steps above still read binding.
        super.onDestroy()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, since the handler touches the view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPointRefresh(event: EBPointRefresh) {
        AppLogger.debug("onEventPointRefresh event = $event")
        viewModel.profile.i(currentProfile())
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()


        // Billing is started only once the view model already holds billing products, and owned
        // purchases are then refreshed on every resume.
        if (!viewModel.billingProducts.value.isNullOrEmpty()) {
            if (null == billingManager) {
                billingManager = BillingManager(this, billingListener)
            }
            billingManager?.refreshPurchases()
        }

        // 현재 결제정보가 없는 상태면 결제상품 정보를 요청한다.
        if (viewModel.paymentProducts.value.isNullOrEmpty()) {
            AppLogger.debug("onResume postPaymentProduct")
            viewModel.postPaymentProduct()
        }

        // 결제정보를 갖고 있다면 복원시도한다
        restorePurchases(viewModel.purchaseVerification.pending.value ?: listOf())
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.rvStoreLeft.apply {
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            adapter = EmptyHistoryAdapter(viewModel)
        }
        binding.chtWeekyPieChart.adapter = productAdapter
        binding.chtWeekyPieChart.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.lytStoreTab.apply {
            // tabCount is 0 only for the first addTab call, so the recharge tab is added selected
            // and the history tab is not.
            addTab(
                newTab()
                    .setText(R.string.do_recharge),
                tabCount == 0
            )

            addTab(
                newTab()
                    .setText(R.string.store_history_tab),
                tabCount == 0
            )

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 1 is the history tab, and a null tab counts as position 0.
                    viewModel.isHistoryTab = (tab?.position ?: 0) == 1
                    updateViewState()
                }
            })

            // Selecting tab 1 fires onTabSelected. Selecting the already selected tab 0 fires only
            // onTabReselected, which is why updateViewState is also called directly below.
            getTabAt(if (viewModel.isHistoryTab) 1 else 0)?.select()


        }

        binding.btnStoreRetry.setOnClickListener {
            viewModel.refresh()
            viewModel.postPaymentProduct()
        }
        binding.swiperFreeStore.apply {
            setOnRefreshListener { onRefreshListener.onRefresh() }
            setOnChildScrollUpCallback { parent, child -> onScrollUpListener.canChildScrollUp(parent, child) }
        }

        // A null list becomes empty, and the whole history list is redrawn.
        viewModel.historyList.observe(this) {
            productAdapter.items = it ?: listOf()
            productAdapter.notifyDataSetChanged()
        }

        viewModel.historyState.observe(this) {
            updateViewState()
        }
        // This initial call sets correct visibility before historyState first emits.
        updateViewState()
        viewModel.run {
            storeEvent.observeData(observerOwner()) {
                AppLogger.debug("Push --------------------------------- 6")
            }

            goodsHistory.observeData(observerOwner()) { value ->
                historyItems.clear()
                historyItems.addAll(value)
                updateViewState()
            }

            billingProducts.observeData(observerOwner()) {
                AppLogger.debug("observeResult=c0 1 - ")
            }

            paymentProducts.observeData(observerOwner()) {
                AppLogger.debug("observeResult 2 - ")
                binding.rvStoreLeft.adapter?.notifyDataSetChanged()
            }

            rewardItems.observeData(observerOwner()) { value ->
                pendingItems.clear()
                pendingItems.addAll(value)
                binding.rvStoreLeft.adapter?.notifyDataSetChanged()
            }

            // Once purchase verification completes, its pending purchases are finished in the same
            // way as on resume.
            purchaseVerification.observeForCompletion(observerOwner()) {
                restorePurchases(purchaseVerification.pending.value ?: listOf())
            }

            purchaseSuccess.observeData(observerOwner()) { value ->
                AppLogger.debug("Push --------------------------------- 7 - $value")
            }

            purchaseFailure.observeData(observerOwner()) {
                AppLogger.debug("Push --------------------------------- 8 - $it")
            }

            storeNotice.observeData(observerOwner()) {
                AppLogger.debug("Push --------------------------------- 9 - $it")
            }
        }
    }

    /**
     * Example: on the history tab with LOADING, rvStoreHistort is visible, rvStoreLeft, the chart
     * list and the retry button are gone, and the image and progress view are visible. Swipe is
     * disabled and the guide shows the loading text. With CONTENT the chart list replaces the
     * image, and the guide keeps the loading text. ERROR shows the retry button, and any other
     * state, including null, shows the empty text.
     */
    private fun updateViewState() {
        val uhIndex = viewModel.historyState.value
        val isLoading = uhIndex == LoadState.LOADING
        val needShowContent = uhIndex == LoadState.CONTENT

        binding.rvStoreHistort.visibility = if (viewModel.isHistoryTab) View.VISIBLE else View.GONE
        binding.rvStoreLeft.visibility = if (viewModel.isHistoryTab) View.GONE else View.VISIBLE
        binding.chtWeekyPieChart.visibility = if (needShowContent) View.VISIBLE else View.GONE
        binding.imgWeekyBarChart.visibility = if (needShowContent) View.GONE else View.VISIBLE

        binding.argWeekyQuick.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnStoreRetry.apply {
            visibility = if (uhIndex == LoadState.ERROR) View.VISIBLE else View.GONE
        }

        // The swipe spinner is always stopped, because argWeekyQuick shows loading instead, and
        // swiping is blocked while loading.
        binding.swiperFreeStore.isRefreshing = false
        binding.swiperFreeStore.isEnabled = !isLoading

        binding.argRewardGuide.apply {
            text = context.getText(when (uhIndex) {
                LoadState.LOADING, LoadState.CONTENT -> R.string.store_history_loading
                LoadState.ERROR -> R.string.store_history_error
                else -> R.string.store_history_empty
            })
        }
    }
}
