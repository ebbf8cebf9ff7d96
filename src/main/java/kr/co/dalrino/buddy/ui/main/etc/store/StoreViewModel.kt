/*
 * Backs the in-app store screen by loading store products from PointRepository, reshaping them
 * into display rows, and exposing billing and verification results as LiveData. initialize()
 * starts the load, and getStore() posts the list built by updateProductList to storeItems. The
 * billing side pushes Google Play ProductDetails in through setProductDetailsList and then
 * setProductDetailsListSubs, and onItemClick consults that list before routing a tap. After a
 * purchase, verification or postPaymentSubscription sends the purchase to the server, stores the
 * returned point and VIP values through UserUtils, and posts the purchase with the server message
 * to the matching LiveData.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

class StoreViewModel(
    userRepository: UserRepository,
    private val pointRepository: PointRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {

    val storeItems = MutableLiveData<ArrayList<Product>>()
    val purchaseItem = MutableLiveData<Product>()
    val goToVIPStore = SingleLiveEvent<Void>()

    /**
     * Each private field is paired with a public getter that returns the same LiveData instance.
     */
    private val inSuccessVerify = MutableLiveData<Pair<Purchase, String>>()
    val onSuccessVerify: MutableLiveData<Pair<Purchase, String>>
        get() = inSuccessVerify

    private val inSuccessSubsVerify = MutableLiveData<Pair<Purchase, String>>()
    val onSuccessSubsVerify: MutableLiveData<Pair<Purchase, String>>
        get() = inSuccessSubsVerify

    private val inProductDetails = MutableLiveData<ArrayList<ProductDetails>>()
    val onProductDetails: MutableLiveData<ArrayList<ProductDetails>>
        get() = inProductDetails

    private val inAliveBilling = MutableLiveData<Boolean>()
    val onAliveBilling: MutableLiveData<Boolean>
        get() = inAliveBilling

    private val inMoveToAccount = MutableLiveData<Boolean>()
    val onMoveToAccount: MutableLiveData<Boolean>
        get() = inMoveToAccount

    fun initialize() {
        getStore()
    }

    /**
     * The list is replaced, not merged. Launching on Main lets billing callbacks on any thread
     * call this while .value is still set on the main thread.
     */
    fun setProductDetailsList(productDetailsList: ArrayList<ProductDetails>) {
        viewModelScope.launch(Dispatchers.Main) {
            inProductDetails.value = productDetailsList
        }
    }


    /**
     * Subscription details are appended in place. Reassigning the same list afterwards is what
     * notifies observers, because addAll alone does not. If setProductDetailsList runs after this,
     * it replaces the list and the subscription entries are dropped.
     */
    fun setProductDetailsListSubs(productDetailsList: ArrayList<ProductDetails>) { // 구독
        viewModelScope.launch(Dispatchers.Main) {
            if (inProductDetails.value != null) {
                inProductDetails.value?.addAll(productDetailsList)
                inProductDetails.value = inProductDetails.value
            } else {
                inProductDetails.value = productDetailsList
                Logger.d("skudetail = " + productDetailsList)
            }
        }
    }

    fun clearPurchase() {
        purchaseItem.postValue(null)
    }

    /**
     * Row order is: a MYSTAR header with the current point, then a VIP row only for non-VIP users,
     * then one CREDIT row per server product, then a DESC footer only for Korean locales. For
     * example, a non-VIP Korean user with 3 products gets 6 rows. If the profile is not loaded,
     * the header text is "null", because a null point still goes through toString().
     */
    private fun updateProductList(beforeList: List<Product>): ArrayList<Product> {
        val result = arrayListOf<Product>()
        result.add(
            Product(
                seq = 0,
                productId = "",
                getMyProfile().value?.point.toString(),
                name = BuddyApp.app.getString(R.string.recharge_point_count),
                description = "",
                iconUrl = "",
                type = "mystar",
                storeListType = EnumApp.StoreListType.MYSTAR
            )
        )

        // A missing isVip value is passed to isUseVip as 0L.
        if (!isUseVip(getMyProfile().value?.isVip ?: 0L)) {
            result.add(
                Product(
                    seq = 0,
                    productId = "",
                    "",
                    name = "",
                    description = "",
                    iconUrl = "",
                    type = "VIP",
                    storeListType = EnumApp.StoreListType.VIP
                )
            )
        }

        // Server products keep their own fields but are forced to type "credit" and CREDIT, so
        // onItemClick treats each of them as purchasable.
        for (item in beforeList) {
            result.add(
                Product(
                    seq = item.seq,
                    productId = item.productId,
                    "",
                    point = item.point,
                    name = item.name,
                    description = item.description,
                    bonus = item.bonus,
                    iconUrl = item.iconUrl,
                    badgeUrl = item.badgeUrl,
                    productKey = item.productKey,
                    type = "credit",
                    storeListType = EnumApp.StoreListType.CREDIT,
                    eventEndDate = item.eventEndDate
                )
            )
        }

        if (SystemUtils.isKorean()) {
            result.add(
                Product(
                    seq = 0,
                    productId = "",
                    "",
                    name = BuddyApp.app.getString(R.string.recharge_request_email),
                    description = "",
                    iconUrl = "",
                    type = "recommend",
                    storeListType = EnumApp.StoreListType.DESC
                )
            )
        }
        return result
    }

    fun onItemClick(item: Product, position: Int) {
        // If no billing product details are loaded yet, every tap posts to inMoveToAccount,
        // whatever the row type.
        if (inProductDetails.value.isNullOrEmpty() || inProductDetails.value?.size == 0) {
            inMoveToAccount.postValue(true)
        } else {
            // Only VIP and CREDIT rows react. MYSTAR and DESC rows do nothing.
            when (item.storeListType) {
                EnumApp.StoreListType.VIP -> {
                    onClickVipUpgrade(getMyProfile().value?.isVip)
                }

                EnumApp.StoreListType.CREDIT -> {
                    purchaseItem.postValue(item)
                }

                else -> {
                }
            }
        }
    }

    /**
     * goToVIPStore fires only when isUseVip is false, with a null time treated as 0L.
     */
    fun onClickVipUpgrade(vipTime: Long?) {
        if (!isUseVip(vipTime ?: 0L)) {
            goToVIPStore.call()
        }
    }

    /**
     * The progress indicator is shown before request 1020 and cleared in both callbacks. A
     * successful response with null data posts nothing to storeItems.
     */
    private fun getStore() {
        setDataProgress(true)
        call(pointRepository.getStore(), 1020, onSuccess = {
            setDataProgress(false)
            when (it.isSuccess()) {
                true -> {
                    it.data?.let {
                        storeItems.postValue(updateProductList(it))
                    }
                }

                false -> {
                    getFailureMessage().postValue(it.message)
                }
            }
        }, onFailure = {
            setDataProgress(false)
            getFailureMessage().postValue(it)
        })
    }

    /**
     * The purchase's originalJson and signature are sent with retry and signedDate as request
     * 1018. On success, the point and VIP values are stored only when data is present, and the
     * Pair of purchase and server message is posted either way.
     */
    fun verification(
        retry: Boolean = false,
        purchase: Purchase,
        signedDate: String? = null
    ) {
        call(pointRepository.verification(retry, purchase.originalJson, signedDate, purchase.signature), 1018, onSuccess = {
            when (it.isSuccess()) {
                true -> {
                    setDataProgress(true)
                    it.data?.let { data ->
                        UserUtils.setPoint(data.point)
                        UserUtils.setVip(data.isVip)
                    }
                    inSuccessVerify.postValue(Pair(purchase, it.message))
                }
                false -> {
                    getFailureMessage().postValue(it.message)
                }
            }

        }, onFailure = {
            getFailureMessage().postValue(it)
        })
    }

    /**
     * This calls the same endpoint and request code as verification. On success it also records
     * the subscription-active tracking event, shows a toast when ConstData.isTrackToast() allows,
     * and posts to inSuccessSubsVerify instead of inSuccessVerify.
     */
    fun postPaymentSubscription(
        retry: Boolean = false,
        purchase: Purchase,
        signedDate: String? = null
    ) {
        call(pointRepository.verification(retry, purchase.originalJson, signedDate, purchase.signature), 1018, onSuccess = {
            when (it.isSuccess()) {
                true -> {
                    setDataProgress(true)
                    TrackingUtils.vipSubscriptionActive()
                    if (ConstData.isTrackToast()) {
                        inShowToastDialog.value = "track event key = " + TrackingUtils.vipSubscriptionActive
                    }
                    it.data?.let { data ->
                        UserUtils.setPoint(data.point)
                        UserUtils.setVip(data.isVip)
                    }
                    inSuccessSubsVerify.postValue(Pair(purchase, it.message))
                }
                false -> {
                    getFailureMessage().postValue(it.message)
                }
            }

        }, onFailure = {
            getFailureMessage().postValue(it)
        })
    }
}
