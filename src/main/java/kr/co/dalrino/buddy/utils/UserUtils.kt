/*
 * Keeps the signed-in user's profile as Gson JSON under the "USER_MEMBER_INFO" preference, with a
 * cached copy in memory, and formats profile-derived values such as country, region, distance and
 * birth-year choices. Setters write the cache and the preference together, and point or VIP
 * changes are then posted on the default EventBus. Tokens and the distance unit are read straight
 * from preferences.
 */
package kr.co.dalrino.buddy.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.kmToMiles
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.region
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile

import org.greenrobot.eventbus.EventBus

// "USER_MEMBER_INFO" 정보 불러오기
object UserUtils {
    /**
     * In-memory profile. Only the setters fill it, and clearUserInfo empties it.
     */
    private var cached: Profile? = null

    /**
     * The setter ignores null, so assigning null never clears the stored profile.
     */
    @get:JvmName("profileProp") @set:JvmName("profileProp")
    var profile: Profile? get() = getProfile(); set(value) { value?.let { setProfile(it) } }
    @get:JvmName("deviceTokenProp") val deviceToken get() = getDeviceToken()
    @get:JvmName("countryCodeProp") val countryCode get() = getCountryCode()
    @get:JvmName("refreshTokenProp") val refreshToken get() = getRefreshToken()
    @get:JvmName("pointProp") @set:JvmName("pointProp")
    var point: Int? get() = getProfile()?.point; set(value) { value?.let { setPoint(it) } }
    @get:JvmName("vipProp") @set:JvmName("vipProp")
    var vip: Long get() = getProfile()?.isVip ?: 0; set(value) = setVip(value)

    /**
     * With no cache and non-empty stored JSON, the JSON is parsed again on every call, because the
     * result is not kept in cached. Bad JSON gives null.
     */
    fun getProfile(): Profile? {
        val userJson = PreferenceUtils.getString("USER_MEMBER_INFO", "")
        return if (cached == null && userJson.isNullOrEmpty().not()) {
            try {
                Gson().fromJson(userJson, Profile::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            cached
        }
    }

    fun setProfile(profile: Profile) {
        this.cached = profile
        PreferenceUtils.putString("USER_MEMBER_INFO", Gson().toJson(profile))
    }

    /**
     * Loads the stored profile into the cache first, so the stored JSON keeps its other fields.
     * The refresh event is posted even when no profile exists.
     */
    fun setPoint(point:Int) {
        if (this.cached == null) this.cached = getProfile()
        this.cached?.point = point
        PreferenceUtils.putString("USER_MEMBER_INFO", Gson().toJson(this.cached))
        EventBus.getDefault().post(EBPointRefresh(point))
    }

    /**
     * Same flow as setPoint, but EBProfile is posted only if a profile was cached or loaded.
     */
    fun setVip(isVip: Long) {
        if (this.cached == null) this.cached = getProfile()
        this.cached?.isVip = isVip
        PreferenceUtils.putString("USER_MEMBER_INFO", Gson().toJson(cached))
        cached?.let {
            EventBus.getDefault().post(EBProfile(it))
        }
    }

    fun getUserNickname(): String {
        return getProfile()?.nickname ?: ""
    }

    fun getCountryCode(): String {
        return getProfile()?.countryCode ?: ""
    }

    fun getRegionCode(): Int? {
        return getProfile()?.regionCode
    }

    /**
     * Builds 82 entries, from the current year minus 19 back to the current year minus 100. Each
     * is formatted with its age, from 19 up to 100.
     */
    fun getYear(): MutableList<String> {
        val list: MutableList<String> = mutableListOf()
        for (i in 0..81) {
            var calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR) - 19
            val date = SimpleDateFormat("yyyy", Locale.getDefault()).parse(year.toString())
            date?.let {
                calendar.time = date
                calendar.add(Calendar.YEAR, -i)
                val value = formatDate(calendar.time.time, "yyyy")
                list.add(String.format(BuddyApp.app.getString(R.string.edit_profile_age), value, getAge(value)))
            }
        }
        return list
    }

    private fun getAge(year: String): String {
        val currentYear = formatDate(Date().time, "yyyy")
        return (currentYear.toInt() - year.toInt()).toString()
    }

    /**
     * The "Bearer " prefix is returned even when no token is stored.
     */
    fun getAccessToken(): String {
        val token = PreferenceUtils.getString("PREF_ACCESS_TOKEN", "")
        return "Bearer $token"
    }

    fun getUserToken(): String? {
        return PreferenceUtils.getString("user_token", null)
    }

    /**
     * Defaults to an empty string, unlike getUserToken, which defaults to null.
     */
    fun getRefreshToken(): String? {
        return PreferenceUtils.getString("PREF_REFRESH_TOKEN", "")
    }

    fun getDeviceToken(): String {
        return PreferenceUtils.getString("deviceToken", "") ?: ""
    }

    fun getGender(gender: String?): String {
        // Compared, lowercased, with the localized, lowercased "female" string. Anything else,
        // including null, maps to "male".
        return if (gender?.lowercase(Locale.ROOT) == BuddyApp.app.getString(R.string.female).lowercase(Locale.ROOT)) "female" else "male"
    }

    /**
     * The given profile's country code is tried first. If it has none, or no name is found for it,
     * the stored profile's code is used.
     */
    fun getCountry(profile: Profile?): String? {
        profile?.countryCode?.let { code ->
            ResourceUtils.getCountryName(code)?.let { return it }
        }
        return getCountryCode()?.let {
            ResourceUtils.getCountryName(it)
        }
    }

    fun getRegion(profile: Profile?): String? {
        val country = getCountry(profile)
        // A region is returned only when a country name resolves and the profile has a region
        // code.
        if (country?.isNotEmpty() == true && profile?.regionCode != null) {
            return region(profile.regionCode!!, profile.countryCode)
        }
        return null
    }

    /**
     * Input is in meters. For example, 2500 gives 2.5 km, which shows as "2.5km". Locale.US keeps
     * a dot as the decimal separator.
     */
    fun getDistance(dis: Double?): String {
        dis?.let {
            val km = it * 0.001
            return if (isMile()) {
                val distance = kmToMiles(km)

                // Up to 1.5 mi shows the "nearby" text, and 310.7 mi or more is capped as a fixed
                // label.
                if (distance <= 1.5) BuddyApp.app.getString(R.string.friends_nearby)
                else if (distance >= 310.7) "310.7 mi+"
                else String.format(Locale.US, "%.1f", distance) + "mi"
            } else {
                if (km <= 1.0) BuddyApp.app.getString(R.string.friends_nearby)
                else if (km >= 500) "500.0km+"
                else String.format(Locale.US, "%.1f", km) + "km"
            }
        }
        return ""
    }

    /**
     * Same as getDistance but with no upper cap.
     */
    fun getDistanceOrigin(dis: Double?): String {
        dis?.let {
            val km = it * 0.001

            return if (isMile()) {
                val distance = kmToMiles(km)

                if (distance <= 1.5) BuddyApp.app.getString(R.string.friends_nearby)
                else String.format(Locale.US, "%.1f", distance) + "mi"
            } else {
                if (km <= 1.0) BuddyApp.app.getString(R.string.friends_nearby)
                else String.format(Locale.US, "%.1f", km) + "km"
            }
        }
        return ""
    }

    /**
     * Only non-null, non-empty values overwrite, so a missing token keeps the previously saved
     * one.
     */
    fun saveTokens(authToken: String?, accessToken: String?, refreshToken: String?) {
        saveAccessToken(accessToken, refreshToken)
        if (authToken != null && authToken.isNotEmpty()) {
            PreferenceUtils.putString("user_token", authToken)
        }
    }

    private fun saveAccessToken(
        accessToken: String?,
        refreshToken: String?
    ) {
        if (accessToken != null && accessToken.isNotEmpty()) {
            PreferenceUtils.putString("PREF_ACCESS_TOKEN", accessToken)
        }

        if (refreshToken != null && refreshToken.isNotEmpty()) {
            PreferenceUtils.putString("PREF_REFRESH_TOKEN", refreshToken)
        }
    }

    /**
     * Clears only the memory cache. The stored JSON stays, so getProfile parses it again
     * afterwards.
     */
    fun clearUserInfo() {
        cached = null
    }

    /**
     * True only for these four calling codes. A missing profile or code gives false.
     */
    fun checkCallingCode(): Boolean {
        val callingCode = getProfile()?.callingCode
        return callingCode?.let {
            return@let it == "+1" || it == "+44" || it == "+95" || it == "+231"
        } ?: false
    }

    @get:JvmName("isMileProp") val isMile get() = isMile()

    /**
     * The default unit is the first entry of R.array.distance_unit. Any value other than exactly
     * "Km" counts as miles.
     */
    fun isMile(): Boolean {
        val unit = PreferenceUtils.getString("PREF_DISTANCE_UNIT", BuddyApp.app.resources.getStringArray(R.array.distance_unit).first())
        return "Km" != unit
    }
}
