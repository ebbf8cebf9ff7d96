/*
 * Runs the VIP subscription store screen: it gathers Play Billing product details, turns monthly
 * or annual taps into a product to buy, and sends finished purchases to the server for
 * verification or restore. Billing results come in through the setters, and the screen watches the
 * on* getters, which return the same private MutableLiveData objects. An active VIP is stopped
 * with a popup before any purchase or restore starts. After the server accepts a purchase, point
 * and VIP state go into UserUtils, an EBFriendChange with the current profile is posted on
 * EventBus, and the purchase plus the server message is handed to the screen.
 */
package kr.co.dalrino.buddy.ui.main

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VIPStoreViewModel(private val etcRepository: EtcRepository, private val userRepository: UserRepository, private val pointRepository: PointRepository) : BaseAppViewModel(userRepository, etcRepository){

    // 이벤트 처리용
    private val inProductDetails = MutableLiveData<ArrayList<ProductDetails>>()
    private val inSubsItem = MutableLiveData<Purchase?>()
    private val inSuccessSubscription = MutableLiveData<Purchase>()
    private val inAliveBilling = MutableLiveData<Boolean>()
    private val inSuccessVerify = MutableLiveData<Pair<Purchase, String>>()
    private val inSuccessRestore = MutableLiveData<Pair<Purchase, String>>()
    private val inShowRestoreDialog = MutableLiveData<String>()
    val purchaseItem = MutableLiveData<ProductDetails?>()
    private val inMoveToAccount = MutableLiveData<Boolean>()

    val onMoveToAccount get() = inMoveToAccount
    val onProductDetails get() = inProductDetails
    val onSubsItem get() = inSubsItem
    val onSuccessSubscription get() = inSuccessSubscription
    val onAliveBilling get() = inAliveBilling
    val onSuccessVerify get() = inSuccessVerify
    val onSuccessRestore get() = inSuccessRestore
    val onShowRestoreDialog get() = inShowRestoreDialog

    /**
     * Adds to the list already held rather than replacing it, so product queries build up over
     * time. For example, a first call with [monthly] stores that list, and a second call with
     * [annual] adds to the same list, making [monthly, annual]. Setting value again on the same
     * list is what notifies observers. This runs on the Main dispatcher because value is set
     * directly.
     */
    fun setProductDetailsListSubs(productDetailsList: ArrayList<ProductDetails>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (null != inProductDetails.value) {
                val currentList: ArrayList<ProductDetails>? = inProductDetails.value
                currentList!!.addAll(productDetailsList)
                inProductDetails.value = currentList
            } else {
                inProductDetails.value = productDetailsList
                Logger.d("skudetail = " + inProductDetails.value)
            }
        }
    }

    /**
     * Stores the purchase that onClickRestore checks before offering a restore.
     */
    fun setSubsItem(purchase: Purchase) {
        inSubsItem.value = purchase
    }

    /**
     * Posting null clears the chosen product so observers of purchaseItem can reset.
     */
    fun clearPurchase() {
        purchaseItem.postValue(null)
    }

    /**
     * When the list is null or has no monthly product, inMoveToAccount is posted instead. A
     * missing profile counts as isVip 0L, and isUseVip then decides whether the purchase is
     * blocked.
     */
    fun onClickVIPMonth(items: ArrayList<ProductDetails>?) {
        items?.firstOrNull { it.productId == "buddy.vip.monthly" }?.let {
            if((myProfile.value?.isVip ?: 0L).isUseVip) {
                defaultPopupMessage.value = BuddyApp.app.getString(R.string.subscription_purchase_error)
            } else {
                purchaseItem.postValue(it)
            }
        } ?:run {
            inMoveToAccount.postValue(true)
        }
        Logger.d("onClickVIPMonth")
    }

    /**
     * Same flow as onClickVIPMonth, using the annual product ID.
     */
    fun onClickVIPYear(items: ArrayList<ProductDetails>?) {
        items?.firstOrNull { it.productId == "buddy.vip.annually" }?.let {
            if((myProfile.value?.isVip ?: 0L).isUseVip) {
                defaultPopupMessage.value = BuddyApp.app.getString(R.string.subscription_purchase_error)
            } else {
                purchaseItem.postValue(it)
            }
        } ?:run {
            inMoveToAccount.postValue(true)
        }
        Logger.d("onClickVIPYear")
    }

    /**
     * The VIP check comes first, so an active VIP never reaches the restore dialog. After it, a
     * restore is offered only if setSubsItem has stored a purchase.
     */
    fun onClickRestore() {
        Logger.d("onClickRestore")
        if((myProfile.value?.isVip ?: 0L).isUseVip) {
            defaultPopupMessage.value = BuddyApp.app.getString(R.string.subscription_purchase_error)
            return
        }
        if(null != onSubsItem.value) {
            inShowRestoreDialog.value = BuddyApp.app.getString(R.string.vip_restore_subscription_message)
        } else {
            defaultPopupMessage.value = BuddyApp.app.getString(R.string.vip_restore_subscription_message_error)
        }
    }

    /**
     * Sends the purchase JSON, signedDate and signature under request code 1018. Errors reach
     * failureMessage by two paths: a response with isSuccess false posts its message, and the
     * error callback posts its text.
     */
    fun postPaymentSubscription(retry: Boolean = false,
                                purchase: Purchase,
                                signedDate: String? = null) {
        call(pointRepository.verification(retry,
            purchase.originalJson, signedDate,
            purchase.signature), 1018, { it ->
                when (it.isSuccess) {
                    true -> {
                        // Only this success path sets the progress flag; postRestore does not.
                        setDataProgress(true)

                        TrackingUtils.vipSubscriptionActive()

                        if(ConstData.isTrackToast()){
                            inShowToastDialog.value = "track event key = ${TrackingUtils.vipSubscriptionActive}"
                        }

                        // Inside this block, it is the response data; in the nested let below, it
                        // is the profile.
                        it.data?.let {
                            UserUtils.point = it.point
                            UserUtils.vip = it.isVip

                            UserUtils.profile?.let {
                                EventBus.getDefault().post(EBFriendChange(Friends(EnumApp.FriendType.My.value, it)))
                            }
                        }

                        inSuccessVerify.postValue(Pair(purchase, it.message))
                    }
                    else -> {
                        failureMessage.postValue(it.message)
                    }
                }
            }, {
                failureMessage.postValue(it)
            })
    }

    /**
     * Builds the body as a map. The signedData key is added only when it is non-null, while retry,
     * purchaseData and signature are always sent. The request code is 1017.
     */
    fun postRestore(retry: Boolean = false, purchase: Purchase, signedData: String? = null) {
        call(pointRepository.postRestore(
            mutableMapOf<String, Any>().apply {
                this["retry"] = retry
                this["purchaseData"] = purchase.originalJson
                signedData?.let {
                    this["signedData"] = it
                }
                this["signature"] = purchase.signature
            }
        ), 1017, { it ->
            when (it.isSuccess) {
                true -> {
                    TrackingUtils.vipSubscriptionActive()
                    if(ConstData.isTrackToast()){
                        inShowToastDialog.value = "track event key = ${TrackingUtils.vipSubscriptionActive}"
                    }

                    it.data?.let {
                        UserUtils.point = it.point
                        UserUtils.vip = it.isVip

                        UserUtils.profile?.let {
                            EventBus.getDefault().post(EBFriendChange(Friends(EnumApp.FriendType.My.value, it)))
                        }
                    }

                    // The restore result goes to its own LiveData, so the screen can handle it
                    // apart from a new verification.
                    inSuccessRestore.postValue(Pair(purchase, it.message))
                }
                else -> {
                    failureMessage.postValue(it.message)
                }
            }
        }, {
            failureMessage.postValue(it)
        })
    }
}
