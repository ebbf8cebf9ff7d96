/*
 * Tests in-app point purchases, the VIP subscription restore and the free-charge app reward under
 * Robolectric, against the stub server. Each test signs up a fresh member through start(), then
 * either stays on the main screen or opens a store from the More tab through fromMore(). Purchases
 * are built by hand and fed straight into the activity's billingManager.onPurchasesUpdated, and a
 * token is marked paid with TestStore.pay before its purchase is delivered. Asynchronous results
 * are waited for with await(), and popups are read from the arguments of the newest
 * DefaultDialogFragment.
 */
package kr.co.dalrino.buddy.store

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.stub.TestStore
import kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.EtcFragment
import kr.co.dalrino.buddy.ui.main.etc.EtcViewModel
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreEventActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @get:Rule val rule = StubServerRule()

    /** [open] clicks an entry of the More tab. */
    private fun start(): MainActivity {
        // The companion counter gives each sign-up its own name, buyer0, buyer1 and so on, across
        // every test in one run.
        rule.signUp("buyer${n++}")
        return (Host.startProgram() as MainActivity).also { Host.settle(1000) }
    }

    /**
     * Checks the condition between settles of 100, for up to 20 s of wall-clock time. It then
     * asserts the condition, so a timeout fails the test instead of falling through.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) Host.settle(100)
        assertTrue(done())
    }

    /**
     * Opens the More tab and lets the caller trigger an entry on the EtcFragment's view model. It
     * then launches the screen that entry started and settles it, and the caller casts the result
     * to the activity it expects.
     */
    private fun fromMore(open: (EtcViewModel) -> Unit): FragmentActivity {
        val main = start()
        main.findViewById<View>(R.id.clNavMore)!!.performClick()
        Host.settle(1000)
        open(main.supportFragmentManager.fragments.filterIsInstance<EtcFragment>().first().binding.vm!!)
        return Host.launch(Host.settle(20_000)!!).also { Host.settle(1000) } as FragmentActivity
    }

    private fun popup(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DefaultDialogFragment>().last()
    /**
     * Prefers the title argument and falls back to the message, so a popup that has only a message
     * is still read.
     */
    private fun popupText(a: FragmentActivity) = popup(a).requireArguments().run { getString("ARG_TITLE") ?: getString("ARG_MESSAGE") }
    private fun points() = UserUtils.getProfile()!!.point!!

    /**
     * Measures and lays out the list at 1080 by 4000 px so that view holders exist; pos must be a
     * row that fits in that height.
     */
    private fun row(a: FragmentActivity, id: Int, pos: Int): View {
        val rv = a.findViewById<RecyclerView>(id)!!
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * The token is used in the order id, the purchase token and the signature, so one string
     * identifies the purchase throughout.
     */
    private fun purchase(product: String, token: String, acknowledged: Boolean = false) = Purchase(
        """{"orderId":"GPA.$token","packageName":"kr.co.dalrino.buddy","productId":"$product","purchaseTime":1,"purchaseState":0,""" +
            """"purchaseToken":"$token","quantity":1,"acknowledged":$acknowledged}""", "sig-$token")

    companion object { var n = 0 }
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * last() throws while no popup exists yet; runCatching turns that into false so await keeps
     * waiting.
     */
    private fun told(a: FragmentActivity, text: String) = await { runCatching { popupText(a) == text }.getOrDefault(false) }

    @Test fun unpaidPurchaseIsRefusedAndTheMemberIsTold() {
        val store = fromMore { it.onChargeClick() } as StoreActivity
        val before = points()
        // Waits for billing to be set up and for more than three store rows, so the purchase
        // arrives after the store has loaded.
        await { store.billingManager != null && (store.findViewById<RecyclerView>(R.id.rvStore)!!.adapter?.itemCount ?: 0) > 3 }
        // This token was never marked paid through TestStore, so the purchase must be refused and
        // the points left unchanged.
        store.billingManager!!.onPurchasesUpdated(ok, listOf(purchase("point_500", "unpaid-1")))
        told(store, "The store did not confirm this purchase.")
        assertEquals(before, points())
    }

    @Test fun paidPurchaseIsVerifiedAndPointsAdded() {
        val store = fromMore { it.onChargeClick() } as StoreActivity
        await { store.billingManager != null }
        val before = points()
        TestStore.pay("paid-1")
        store.billingManager!!.onPurchasesUpdated(ok, listOf(purchase("point_500", "paid-1")))
        // point_500 is expected to credit 550 points.
        await { store.viewModel.myProfile.value?.point == before + 550 }
        assertEquals(before + 550, points())
    }

    @Test fun pendingPurchaseIsFinishedAtStart() {
        val main = start()
        await { main.billingManager != null }
        val before = points()
        TestStore.pay("pending-1")
        // Delivered to the main screen rather than to a store, and still credited: 100 points for
        // point_100.
        main.billingManager!!.onPurchasesUpdated(ok, listOf(purchase("point_100", "pending-1")))
        await { points() == before + 100 }
    }

    @Test fun vipSubscriptionIsRestored() {
        val vip = fromMore { it.onClickVipUpgrade(0L) } as VIPStoreActivity
        await { vip.billingManager != null }
        // Restoring before any subscription exists must give the error popup.
        vip.viewModel.onClickRestore()
        told(vip, vip.getString(R.string.vip_restore_subscription_message_error))
        TestStore.pay("vip-1")
        // Delivered as already acknowledged; once the view model holds the subscription item, the
        // restore is expected to succeed.
        vip.billingManager!!.onPurchasesUpdated(ok, listOf(purchase("buddy.vip.monthly", "vip-1", true)))
        await { vip.viewModel.onSubsItem.value != null }
        vip.viewModel.onClickRestore()
        told(vip, vip.getString(R.string.vip_restore_subscription_message))
        popup(vip).requireView().findViewById<View>(R.id.tvPositive)!!.performClick()
        // isVip holds an end time in epoch milliseconds; 29 × 86,400,000 ms is 29 days, so
        // accepting the restore must push the end more than 29 days past now.
        await { UserUtils.getProfile()!!.isVip > System.currentTimeMillis() + 29L * 86_400_000 }
        // The final popup states the end date, converted to the device's time zone.
        told(vip, "Your VIP membership runs until ${java.time.Instant.ofEpochMilli(UserUtils.getProfile()!!.isVip).atZone(java.time.ZoneId.systemDefault()).toLocalDate()}.")
        // Each of the five rows idv1 to idv5 must show a non-blank description.
        assertTrue(listOf(R.id.idv1, R.id.idv2, R.id.idv3, R.id.idv4, R.id.idv5).all { vip.requireViewById<View>(it).requireViewById<TextView>(R.id.tvDescription).text.isNotBlank() })
    }

    @Test fun freeChargeRewardIsGivenOncePerApp() {
        val free = fromMore { it.onFreeChargeClick() } as FreeStoreActivity
        // Tapping the first free-charge row starts the event screen, which is launched next.
        row(free, R.id.rvFree, 0).performClick()
        val event = Host.launch(Host.settle(20_000)!!) as FragmentActivity
        val list = event.findViewById<RecyclerView>(R.id.rvApp)!!
        // Waits until the list holds two apps; the second one is the app tested.
        await { (list.adapter?.itemCount ?: 0) == 2 }
        val before = points()
        row(event, R.id.rvApp, 1).findViewById<View>(R.id.clContent)!!.performClick()
        // Tapping the app must start a VIEW intent, and the success popup and 50 points follow.
        assertEquals("android.intent.action.VIEW", Host.settle(20_000)!!.action)
        told(event, event.getString(R.string.popup_free_charge_success_title))
        assertEquals(before + 50, points())
        // Waits until the adapter marks that app as rewarded, so the second tap meets the flag.
        await { list.adapter.let { it is FreeStoreEventActivity.AppAdapter && it.items[1].rewarded } }
        row(event, R.id.rvApp, 1).findViewById<View>(R.id.clContent)!!.performClick()
        // A second tap must show the participation alert and add no points.
        told(event, event.getString(R.string.participate_alert_message))
        assertEquals(before + 50, points())
    }
}
