/*
 * Rotates one banner slot inside a host ViewGroup through ad networks (AdMob, Facebook Audience
 * Network and a Coupang WebView widget), trying them in a shuffled order and moving on when one
 * keeps failing. The constructor fixes the order in adPriority, and resumeAd then loads the
 * network at mCurrentIndex into layoutAds. The load callbacks share failCount and isFirstRun to
 * decide whether to retry or to tear the view down, and nextAd bumps the index and requests again.
 * Once the index passes the end of the list, the ad area is hidden. pauseAd and stopAdView let the
 * host release the current view, and a later resumeAd picks it up again.
 */
package kr.co.dalrino.buddy.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.extensions.browse

class AdBanner(private val context: Context, viewGroup: ViewGroup, private val bannerType: EnumApp.PushLandingPage) {
    /**
     * Live view for each network, at most one apiece; each is null until that network is requested
     * and is set back to null when stopAdView destroys it.
     */
    private var mAdFacebook: View? = null
    private var mAdViewAdmob: View? = null
    private var mAdCoupang: WebView? = null
    var layoutAds: ViewGroup
    /**
     * Order in which networks are tried; adCallTime and adFailCnt are read with the same index, so
     * entry i of each belongs to adPriority[i].
     */
    var adPriority: ArrayList<EnumApp.AdType> = arrayListOf()
    /**
     * Position in adPriority of the network now shown or being loaded; it reaches adPriority.size
     * once every network has been given up on.
     */
    private var mCurrentIndex = 0
    var adCallTime: ArrayList<String> = arrayListOf("60", "60", "60")
    /**
     * Per-network failure limit as strings, parsed at request time; with "2", a network that has
     * loaded before is dropped only on its third failure in a row.
     */
    var adFailCnt: ArrayList<String> = arrayListOf("2", "2", "2")
    /**
     * True until some ad loads; while true, a single failure is enough to move to the next
     * network.
     */
    var isFirstRun = false
    /**
     * Failures in a row for the current network, reset to 0 on any successful load and whenever
     * the rotation moves on.
     */
    private var failCount = 0
    /**
     * Network requested last, used by requestCurrentAd to tear down the old view when the index
     * has moved on; it starts as GOOGLE before anything is requested.
     */
    private var prevAdType: EnumApp.AdType = EnumApp.AdType.GOOGLE
    private val selectedCategory = 1

    init {
        this.layoutAds = viewGroup
        // Runs once here, so adPriority is filled before the owner can call resumeAd.
        init()
    }

    /**
     * Builds the rotation by appending to adPriority rather than replacing it. Korean-language
     * devices get every AdType in random order, and others get only GOOGLE and FACEBOOK, shuffled.
     * The limit lists are reset with as many entries as the non-Korean list has members.
     */
    fun init() {
        isFirstRun = true
        if (SystemUtils.isKorean()) {
            val mapAdPriority = EnumApp.AdType.values()
            mapAdPriority.shuffle()
            adPriority.addAll(mapAdPriority)
            adCallTime = arrayListOf("60", "60", "60")
            adFailCnt = arrayListOf("2", "2", "2")
        } else {
            val orther: ArrayList<EnumApp.AdType> = arrayListOf()
            orther.add(EnumApp.AdType.GOOGLE)
            orther.add(EnumApp.AdType.FACEBOOK)

            orther.shuffle()
            adPriority.addAll(orther)
            adCallTime = arrayListOf("60", "60")
            adFailCnt = arrayListOf("2", "2")
        }
    }


    /***
     * 광고 호출.
     */
    fun resumeAd() {
        // Requests whatever network mCurrentIndex points at; an AdMob view that already exists is
        // resumed rather than recreated.
        requestCurrentAd()
    }

    /**
     * 광고 지우기.
     * @params targetView
     */
    private fun removeAdView(targetView: View) {
        try {
            // Hidden first so the view disappears even if detaching below throws; the exception is
            // only printed.
            targetView.visibility = View.GONE

            if (targetView.parent != null) {
                val parent: ViewGroup = targetView.parent as ViewGroup
                parent.removeView(targetView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The host area is only made visible from a load-success callback and is hidden once all
     * networks have been exhausted.
     */
    fun setAdAreaVisibility(visibility: Int) {
        layoutAds.visibility = visibility
    }

    fun getAdAreaVisibility(): Int {
        return layoutAds.visibility
    }

    fun stopAdView() {
        stopAdView(mCurrentIndex)
    }


    /***
     * 광고 정지.
     */
    private fun stopAdView(iStopAdIndex: Int) {
        if (iStopAdIndex >= 0 && iStopAdIndex < adPriority.size) {
            val product: EnumApp.AdType = adPriority[iStopAdIndex]
            when (product) {
                EnumApp.AdType.GOOGLE -> {
                    mAdViewAdmob?.let { ad ->
                        val adView = ad as AdView
                        removeAdView(adView)
                        // The AdMob view is paused before it is destroyed.
                        adView.pause()
                        adView.destroy()
                        mAdViewAdmob = null
                    }
                }
                EnumApp.AdType.FACEBOOK -> {
                    mAdFacebook?.let { ad ->
                        val adView = ad as com.facebook.ads.AdView
                        removeAdView(adView)
                        adView.destroy()
                        mAdFacebook = null
                        return
                    }
                }
                EnumApp.AdType.COUPANG -> {
                    if (mAdCoupang != null) {
                        removeAdView(mAdCoupang!!)
                        mAdCoupang!!.destroy()
                        mAdCoupang = null
                        return
                    }
                }
            }
        }
    }

    /***
     * 다음 광고 호출.
     */
    private fun nextAd(adTypeKey: EnumApp.AdType) {
        try {
            var adType = adPriority[mCurrentIndex]
            if (adType == adTypeKey) {
                mCurrentIndex++
                resumeAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 광고 목록 순차적으로 호출.
     */
    private fun requestCurrentAd() {
        if (mCurrentIndex >= 0 && mCurrentIndex < adPriority.size) {
            var adType: EnumApp.AdType = adPriority[mCurrentIndex]

            // Parsed for every entry; a non-numeric string or a list shorter than adPriority would
            // throw here before any view is built.
            val adCallTimeInt = adCallTime[mCurrentIndex].toInt()
            val adFailCntInt = adFailCnt[mCurrentIndex].toInt()

            // When the index has moved past the previous network, its leftover view is destroyed
            // before the new one is added to the same container.
            if (adPriority.indexOf(prevAdType) != mCurrentIndex) {
                stopAdView(adPriority.indexOf(prevAdType))
            }
            prevAdType = adType
            when (adType) {
                EnumApp.AdType.GOOGLE -> {
                    // An existing AdMob view is only resumed; no new request is made for it.
                    mAdViewAdmob.let { ad ->
                        if (ad != null) {
                            val adView: AdView = ad as AdView
                            adView.resume()
                        } else {

                            // Ad unit is chosen per landing page, and any page without its own
                            // entry uses the lobby unit.
                            val id: String = when (bannerType) {
                                 EnumApp.PushLandingPage.FRIENDS -> context.getString(R.string.ad_banner_lobby_id)
                                EnumApp.PushLandingPage.FEED -> context.getString(R.string.ad_banner_feed_id)
                                EnumApp.PushLandingPage.TALK -> context.getString(R.string.ad_banner_room_id)
                                EnumApp.PushLandingPage.ETC -> context.getString(R.string.ad_banner_etc_id)
                                else -> {
                                    context.getString(R.string.ad_banner_lobby_id)
                                }
                            }

                            val adViewAdmodTmp = AdView(context)
                            adViewAdmodTmp.setAdSize(AdSize.BANNER)
                            adViewAdmodTmp.adUnitId = id
                            mAdViewAdmob = adViewAdmodTmp
                            adViewAdmodTmp.visibility = View.VISIBLE
                            // Callbacks capture adFailCntInt from this request, so the limit stays
                            // fixed for the life of this view.
                            adViewAdmodTmp.adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    layoutAds.setBackgroundResource(R.color.white)
                                    isFirstRun = false
                                    failCount = 0
                                    setAdAreaVisibility(View.VISIBLE)
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    try {
                                        layoutAds.setBackgroundResource(R.color.white)
                                        failCount++
                                        if (isFirstRun || adFailCntInt < failCount) {
                                            if (mAdViewAdmob != null) {
                                                stopAdView()
                                            }
                                            failCount = 0
                                            // Set back to true so the next network is also dropped
                                            // after a single failure until something loads.
                                            isFirstRun = true
                                            nextAd(EnumApp.AdType.GOOGLE)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        layoutAds.setBackgroundResource(R.color.white)
                                        failCount++
                                        if (isFirstRun || adFailCntInt < failCount) {
                                            if (mAdViewAdmob != null) {
                                                stopAdView()
                                            }
                                            failCount = 0
                                            isFirstRun = true
                                            nextAd(EnumApp.AdType.GOOGLE)
                                        }
                                    }
                                }

                            }
                            layoutAds.addView(adViewAdmodTmp)
                            val adRequest: AdRequest = AdRequest.Builder().build()
                            adViewAdmodTmp.loadAd(adRequest)

                        }
                        // Leaves the function straight away, as nothing follows the when for this
                        // branch.
                        return
                    }
                }
                EnumApp.AdType.FACEBOOK -> {
                    // A new Facebook view is created on every request, because stopAdView or
                    // pauseAd has always cleared the old one; TALK has no entry here and falls
                    // back to the lobby placement.
                    var id: String = when (bannerType) {
                         EnumApp.PushLandingPage.FRIENDS -> context.getString(R.string.ad_fb_banner_lobby_id)
                        EnumApp.PushLandingPage.FEED -> context.getString(R.string.ad_fb_banner_feed_id)
                        EnumApp.PushLandingPage.ETC -> context.getString(R.string.ad_fb_banner_etc_id)
                        else -> {
                            context.getString(R.string.ad_fb_banner_lobby_id)
                        }
                    }
                    val facebookAdViewNew = com.facebook.ads.AdView(context, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                    mAdFacebook = facebookAdViewNew
                    facebookAdViewNew.visibility = View.VISIBLE
                    layoutAds.addView(facebookAdViewNew)
                    val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                        override fun onError(ad: Ad?, adError: AdError) {
                            try {
                                if (mAdFacebook != null) {
                                    layoutAds.setBackgroundResource(R.color.white)
                                }
                                failCount++
                                if (isFirstRun || adFailCntInt < failCount) {
                                    if (mAdFacebook != null) {
                                        stopAdView()
                                    }
                                    failCount = 0
                                    isFirstRun = true
                                    nextAd(EnumApp.AdType.FACEBOOK)
                                }
                            } catch (e: Exception) {
                                if (mAdFacebook != null) {
                                    layoutAds.setBackgroundResource(R.color.white)
                                }
                                failCount++
                                if (isFirstRun || adFailCntInt < failCount) {
                                    if (mAdFacebook != null) {
                                        stopAdView()
                                    }
                                    failCount = 0
                                    isFirstRun = true
                                    nextAd(EnumApp.AdType.FACEBOOK)
                                }
                            }
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            layoutAds.setBackgroundResource(R.color.white)
                            isFirstRun = false
                            failCount = 0
                            setAdAreaVisibility(View.VISIBLE)
                        }

                        override fun onAdClicked(ad: Ad?) {}
                        override fun onLoggingImpression(ad: Ad?) {}
                    }
                    // The listener is passed in the load config, so the callbacks below fire only
                    // for this view.
                    facebookAdViewNew.loadAd(facebookAdViewNew.buildLoadAdConfig().withAdListener(adListener).build())


                }
                EnumApp.AdType.COUPANG -> {
                    // A new WebView is built each time, with JavaScript enabled so the widget
                    // script can run.
                    mAdCoupang = WebView(context)
                    var settings = mAdCoupang?.settings
                    settings?.javaScriptEnabled = true

                    // The stored device identifier, or an empty string if none is saved, is
                    // spliced into the widget markup.
                    val uuid: String = PreferenceUtils.getString("PREF_DEVICE_IDFA", "") ?: ""

                    // Each landing page gets its own inline HTML snippet that loads the widget
                    // script; pages without their own snippet reuse the FRIENDS one.
                    val postWriteBanner = when (bannerType) {
                        EnumApp.PushLandingPage.FRIENDS -> "<div><script src=\"https://ads-partners.coupang.com/g.js\"></script><script>new PartnersCoupang.G({\"id\":COUPANG_WIDGET_ID_FRIENDS,\"template\":\'carousel\',\"trackingCode\":\'COUPANG_TRACKING_CODE\',\"width\":\'100%\',\"height\":50, \"deviceId\":\'" + uuid + "\' })</script></div>"
                        EnumApp.PushLandingPage.FEED -> "<div><script src=\"https://ads-partners.coupang.com/g.js\"></script><script>new PartnersCoupang.G({\"id\":COUPANG_WIDGET_ID_FEED,\"template\":\'carousel\',\"trackingCode\":\'COUPANG_TRACKING_CODE\',\"width\":\'100%\',\"height\":50, \"deviceId\":\'" + uuid + "\' })</script></div>"
                        EnumApp.PushLandingPage.ETC -> "<div><script src=\"https://ads-partners.coupang.com/g.js\"></script><script>new PartnersCoupang.G({\"id\":COUPANG_WIDGET_ID_ETC,\"template\":\'carousel\',\"trackingCode\":\'COUPANG_TRACKING_CODE\',\"width\":\'100%\',\"height\":50, \"deviceId\":\'" + uuid + "\' })</script></div>"
                        else -> {
                            "<div><script src=\"https://ads-partners.coupang.com/g.js\"></script><script>new PartnersCoupang.G({\"id\":COUPANG_WIDGET_ID_FRIENDS,\"template\":\'carousel\',\"trackingCode\":\'COUPANG_TRACKING_CODE\',\"width\":\'100%\',\"height\":50, \"deviceId\":\'" + uuid + "\' })</script></div>"
                        }
                    }
                    layoutAds.addView(mAdCoupang)

                    mAdCoupang?.loadData(postWriteBanner, "text/html", "UTF8")
                    mAdCoupang?.webViewClient = object : WebViewClient() {
                        // Every navigation out of the widget is sent to an external browser, and
                        // returning true keeps the banner WebView on the widget.
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                            Logger.d("dana url " + url)
                            context.browse(url)
                            return true
                        }

                        // A finished page load is treated as a successful ad load, the same way
                        // onAdLoaded is for the other networks.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            Logger.d("onPageFinished url = " + url)
                            layoutAds.setBackgroundResource(R.color.white)
                            isFirstRun = false
                            failCount = 0
                            setAdAreaVisibility(View.VISIBLE)
                        }

                        // Any resource error in the WebView counts as a failure of this network
                        // and goes through the same threshold check as the other networks.
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            super.onReceivedError(view, request, error)
                            Logger.d("dana onReceivedError")
                            try {
                                if (mAdCoupang != null) {
                                    layoutAds.setBackgroundResource(R.color.white)
                                }
                                failCount++
                                if (isFirstRun || adFailCntInt < failCount) {
                                    if (mAdCoupang != null) {
                                        stopAdView()
                                    }
                                    failCount = 0
                                    isFirstRun = true
                                    nextAd(EnumApp.AdType.COUPANG)
                                }
                            } catch (e: Exception) {
                                if (mAdCoupang != null) {
                                    layoutAds.setBackgroundResource(R.color.white)
                                }
                                failCount++
                                if (isFirstRun || adFailCntInt < failCount) {
                                    if (mAdCoupang != null) {
                                        stopAdView()
                                    }
                                    failCount = 0
                                    isFirstRun = true
                                    nextAd(EnumApp.AdType.COUPANG)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Types with no branch of their own are skipped straight away by moving on to
                    // the next entry.
                    nextAd(adType)
                }
            }
        } else {
            // The list is exhausted, so the slot is hidden and the last network's view is
            // released.
            setAdAreaVisibility(View.GONE)
            stopAdView(adPriority.indexOf(prevAdType))
        }
    }

    /***
     * 광고 일시 정지.
     */
    fun pauseAd() {
        if (mCurrentIndex >= 0 && mCurrentIndex < adPriority.size) {
            val product: EnumApp.AdType = adPriority[mCurrentIndex]
            when (product) {
                EnumApp.AdType.GOOGLE -> {
                    (mAdViewAdmob as? AdView)?.pause()
                }
                EnumApp.AdType.FACEBOOK -> {
                    stopAdView()
                }
                EnumApp.AdType.COUPANG -> {
                    stopAdView()
                }
                else -> {
                    Logger.d("pauseAd else")
                }
            }
        }
    }

}
