/*
 * Holds app-wide server settings in one singleton: setResource keeps a Resource in memory and
 * writes it as JSON to preferences under "ETC_RESOURCE". getResource and getBanner fall back to
 * parsing that saved JSON, but never store the parsed result back into memory. Every other getter
 * reads only the in-memory copy, so it returns its hard-coded default until setResource has run in
 * this process. The country helpers go through getResource, which means they also work from the
 * saved JSON alone.
 */
package kr.co.dalrino.buddy.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.Free
import kr.co.dalrino.buddy.models.ProfileKeyword
import kr.co.dalrino.buddy.models.Resource

object ResourceUtils {
    private var resource: Resource? = null
    @get:JvmName("bannerProp") val banner get() = getBanner()
    @get:JvmName("pageSizeProp") val pageSize get() = getPageSize()
    @get:JvmName("adExposureCycleProp") val adExposureCycle get() = getAdExposureCycle()

    // Falls back to the JSON saved in preferences without keeping the parsed result
    fun getResource(): Resource? {
        val strResource = PreferenceUtils.getString("ETC_RESOURCE", "")
        // The saved JSON is read only when memory is empty. A JSON syntax error yields null rather
        // than an exception.
        if (resource == null && !strResource.isNullOrEmpty())
            try {
                return Gson().fromJson(strResource, Resource::class.java)
            } catch (e: JsonSyntaxException) {
                return null
            }

        return resource
    }

    fun setResource(resource: Resource) {
        // The memory copy is set before persisting, so later reads in this process skip parsing.
        this.resource = resource
        var strResource = Gson().toJson(resource)
        PreferenceUtils.putString("ETC_RESOURCE", strResource)
    }

    fun isFreeCharge(): Boolean {
        // Defaults to false when no Resource is in memory, even if a saved copy exists in
        // preferences.
        return resource?.free_enable ?: false
    }

    fun getBanner(): Banner? {
        val strResource = PreferenceUtils.getString("ETC_RESOURCE", "")
        // Uses the same memory-then-preferences fallback as getResource, but parses its own copy
        // and returns only exit_banner.
        if (resource == null && !strResource.isNullOrEmpty())
            try {
                val resource = Gson().fromJson(strResource, Resource::class.java)
                return resource.exit_banner
            } catch (e: JsonSyntaxException) {
                return null
            }
        return resource?.exit_banner
    }

    fun getPageSize(): Int {
        return resource?.page_size ?: 100
    }

    fun getFeedPageSize(): Int {
        return resource?.feedPageSize ?: 100
    }

    fun getFreeItems(): ArrayList<Free>? {
        return resource?.free
    }

    fun getSendPrice(): Int {
        return resource?.cost?.send ?: 60
    }

    fun getMultiSendPrice(): Int {
        return resource?.cost?.text ?: 70
    }

    fun getFeedWritePrice(): Int {
        return resource?.cost?.feed ?: 60
    }

    fun getRegionChange(): Int {
        var regionChange = resource?.cost?.region_change
        // A missing value and a non-positive value are treated alike. For example, a region_change
        // of 0 or -5 gives 100.
        if(regionChange == null || regionChange <= 0) regionChange = 100
        return regionChange
    }

    fun getPointGiftEnable(): Boolean {
        return resource?.pointGiftEnable ?: false
    }

    fun getRejoinNotice(): String {
        val rejoinWaitHours = resource?.rejoinWaitHours ?: null
        // Only a positive hour count uses the format string. A null or 0 value falls back to the
        // plain warning text.
        return if(rejoinWaitHours != null && rejoinWaitHours > 0) {
            String.format(BuddyApp.app.getString(R.string.warning_leave_format), rejoinWaitHours)
        }else{
            BuddyApp.app.getString(R.string.warning_leave)
        }
    }

    fun getGifChat(): Boolean {
        return resource?.gifChat ?: false
    }

    fun getVoiceChat(): Boolean {
        return resource?.voiceChat ?: false
    }

    fun getProfileKeyword():ArrayList<ProfileKeyword>{
        return resource?.profileKeywords ?: arrayListOf()
    }

    /**
     * Returns the country names in Resource order. If includeEmpty is true, firstStr is placed in
     * front.
     */
    fun getCountryNames(includeEmpty: Boolean, firstStr: String): List<String> {
        try {
            var resource = getResource()
            if (resource != null) {
                var nameList = arrayListOf<String>()
                var codeList = arrayListOf<String>()
                // An empty country list yields an empty result even when includeEmpty is true. Any
                // exception, including a missing Resource, also returns an empty list.
                if (resource.country.size > 0) {
                    if(includeEmpty){
                        nameList.add(firstStr)
                        codeList.add("")
                    }
                    for (idx in 0 until resource.country.size) {
                        val item = resource.country[idx]
                        nameList.add(item.name)
                        codeList.add(item.code)
                    }
                }
                return nameList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Lists the area names of the first country whose code equals code.
     */
    fun getAreaNameList(code: String?, includeEmpty: Boolean, firstStr: String): List<String> {
        try {
            var resource = getResource()
            if (resource != null) {
                var nameList = arrayListOf<String>()
                if (resource.country.size > 0) {
                    if(includeEmpty){
                        nameList.add(firstStr)
                    }
                    // If no country matches, or the match has no area, the result holds only
                    // firstStr (when includeEmpty) or nothing.
                    val area = resource.country.firstOrNull { it.code == code }?.area
                    if (area != null) {
                        for(name in area){
                            nameList.add(name)
                        }
                    }
                }
                return nameList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Maps a display name to its code by the first name match. An unknown name or a missing
     * Resource yields the localized "all" text instead of a code.
     */
    fun getCountryCode(countryValue: String): String {
        var allStr = BuddyApp.app.getString(R.string.all)
        var resource = getResource()
        if (resource != null) {
            return resource.country.firstOrNull { it.name == countryValue }?.code ?: allStr
        }
        return allStr
    }

    /**
     * Reverse lookup of getCountryCode: by the first code match, with the same "all" text
     * fallback.
     */
    fun getCountryName(countryCode: String): String {
        var allStr = BuddyApp.app.getString(R.string.all)
        var resource = getResource()
        if (resource != null) {
            return resource.country.firstOrNull { it.code == countryCode }?.name ?: allStr
        }
        return allStr
    }

    fun checkAll(checkStr: String): Boolean {
        // Matches only these three exact labels; any other language's "all" label returns false.
        return checkStr == "전체" || checkStr == "All" || checkStr == "全体"
    }

    /**
     * Branches are tried top to bottom, so if two locales share a currency, the earlier one wins.
     * For example, ko wins over ja. Unmatched codes get the en price, and a missing vip block
     * gives "".
     */
    fun getVipMonthlyPrice(priceCurrencyCode: String?): String {
        return resource?.cost?.vip?.run {
            when (priceCurrencyCode) {
                this.ko.monthly.currency -> {
                    this.ko.monthly.price
                }
                this.ja.monthly.currency -> {
                    this.ja.monthly.price
                }
                this.de.monthly.currency -> {
                    this.de.monthly.price
                }
                this.es.monthly.currency -> {
                    this.es.monthly.price
                }
                this.fr.monthly.currency -> {
                    this.fr.monthly.price
                }
                this.pt.monthly.currency -> {
                    this.pt.monthly.price
                }
                this.zh.monthly.currency -> {
                    this.zh.monthly.price
                }
                this.zhHans.monthly.currency -> {
                    this.zhHans.monthly.price
                }
                this.zhHant.monthly.currency -> {
                    this.zhHant.monthly.price
                }
                else -> {
                    this.en.monthly.price
                }
            }
        } ?: ""
    }

    fun getCurrencySymbol(currency: String?): String {
        // Null and every code other than KRW and JPY map to "$".
        return when (currency) {
            "KRW" -> {
                "₩"
            }
            "JPY" -> {
                "¥"
            }
            else -> {
                "$"
            }
        }
    }

    /**
     * Uses the same first-match order and en fallback as getVipMonthlyPrice, but reads the
     * annually entries.
     */
    fun getVipAnnuallyPrice(priceCurrencyCode: String?): String {
        return resource?.cost?.vip?.run {
            when (priceCurrencyCode) {
                this.ko.annually.currency -> {
                    this.ko.annually.price
                }
                this.ja.annually.currency -> {
                    this.ja.annually.price
                }
                this.de.annually.currency -> {
                    this.de.annually.price
                }
                this.es.annually.currency -> {
                    this.es.annually.price
                }
                this.fr.annually.currency -> {
                    this.fr.annually.price
                }
                this.pt.annually.currency -> {
                    this.pt.annually.price
                }
                this.zh.annually.currency -> {
                    this.zh.annually.price
                }
                this.zhHans.annually.currency -> {
                    this.zhHans.annually.price
                }
                this.zhHant.annually.currency -> {
                    this.zhHant.annually.price
                }
                else -> {
                    this.en.annually.price
                }
            }
        } ?: ""
    }

    fun getAdExposureCycle(): Long {
        // Falls back to 3600000 when no Resource is in memory or the field is null.
        return resource?.adExposureCycle?:3600000L
    }
}
