/*
 * Persists two independent sets of search filters through PreferenceUtils, each under its own keys
 * from FilterUtilsKt; isFeed = true picks one set and the default false picks the other. All
 * writes go through setFilter. It stores every field, then recomputes the changed-filter flag from
 * the values just saved, then runs the caller's handler. The getters read single fields back,
 * using the BASE_* constants or the user's country code as defaults, so an unset filter reads as
 * the default one.
 */
package kr.co.dalrino.buddy.utils

import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.models.enums.Gender

object FilterUtils {

    //---- 필터 ----//
    private fun setGender(gender: Gender, isFeed: Boolean = false) {
        if (isFeed) {
            PreferenceUtils.putString(PREF_FILTER_FEED_GENDER, gender.value)
        } else {
            PreferenceUtils.putString(PREF_FILTER_GENDER, gender.value)
        }
    }

    fun getGender(isFeed: Boolean = false): Gender {
        // The stored string is turned back into a Gender by Gender.getType, and an unset key falls
        // back to Gender.All.
        return Gender.getType(if (isFeed) PreferenceUtils.getString(PREF_FILTER_FEED_GENDER, Gender.All.value)!! else PreferenceUtils.getString(PREF_FILTER_GENDER, Gender.All.value)!!)
    }

    /**
     * Ages are stored as floats, so 19 is saved as 19.0f and getMinAge and getMaxAge return Float.
     */
    private fun setMinAge(age: Int, isFeed: Boolean = false) {
        if (isFeed) {
            PreferenceUtils.putFloat(PREF_FILTER_FEED_AGE_MIN, age.toFloat())
        } else {
            PreferenceUtils.putFloat(PREF_FILTER_AGE_MIN, age.toFloat())
        }
    }

    fun getMinAge(isFeed: Boolean = false): Float {
        return if (isFeed) PreferenceUtils.getFloat(PREF_FILTER_FEED_AGE_MIN, BASE_MIN_AGE.toFloat()) else PreferenceUtils.getFloat(PREF_FILTER_AGE_MIN, BASE_MIN_AGE.toFloat())
    }

    private fun setMaxAge(age: Int, isFeed: Boolean = false) {
        if (isFeed) {
            PreferenceUtils.putFloat(PREF_FILTER_FEED_AGE_MAX, age.toFloat())
        } else {
            PreferenceUtils.putFloat(PREF_FILTER_AGE_MAX, age.toFloat())
        }
    }

    fun getMaxAge(isFeed: Boolean = false): Float {
        return if (isFeed) PreferenceUtils.getFloat(PREF_FILTER_FEED_AGE_MAX, BASE_MAX_AGE.toFloat()) else PreferenceUtils.getFloat(PREF_FILTER_AGE_MAX, BASE_MAX_AGE.toFloat())
    }

    private fun setMinDistance(distance: Float, isFeed: Boolean = false) {
        if (isFeed) {
            PreferenceUtils.putFloat(PREF_FILTER_FEED_DISTANCE_MIN, distance)
        } else {
            PreferenceUtils.putFloat(PREF_FILTER_DISTANCE_MIN, distance)
        }
    }

    private fun setMaxDistance(distance: Float, isFeed: Boolean = false) {
        Logger.d("distance = $distance")
        if (isFeed) {
            PreferenceUtils.putFloat(PREF_FILTER_FEED_DISTANCE_MAX, distance)
        } else {
            PreferenceUtils.putFloat(PREF_FILTER_DISTANCE_MAX, distance)
        }
    }

    fun getMaxDistance(isFeed: Boolean = false): Float {
        return if (isFeed) PreferenceUtils.getFloat(PREF_FILTER_FEED_DISTANCE_MAX, BASE_MAX_DISTANCE) else PreferenceUtils.getFloat(PREF_FILTER_DISTANCE_MAX,
            BASE_MAX_DISTANCE)
    }

    private fun setCountry(country: String?, isFeed: Boolean = false) {
        if (isFeed) {
            PreferenceUtils.putString(PREF_FILTER_FEED_COUNTRY, country)
        } else {
            PreferenceUtils.putString(PREF_FILTER_COUNTRY, country)
        }
    }

    fun getCountry(isFeed: Boolean = false): String? {
        // When no country is stored, the default is the current user's country code from
        // UserUtils, looked up again on each call.
        return if (isFeed) PreferenceUtils.getString(PREF_FILTER_FEED_COUNTRY,
            UserUtils.getCountryCode()) else PreferenceUtils.getString(PREF_FILTER_COUNTRY, UserUtils.getCountryCode())
    }

    private fun setRegionIdx(regionIdx: Int?, isFeed: Boolean = false) {
        // A null region leaves the region stored earlier in place rather than clearing it.
        if (regionIdx == null) return
        if (isFeed) {
            PreferenceUtils.putInt(PREF_FILTER_FEED_REGION_IDX, regionIdx)
        } else {
            PreferenceUtils.putInt(PREF_FILTER_REGION_IDX, regionIdx)
        }
    }

    fun getRegionIdx(isFeed: Boolean = false): Int {
        // 0 is the default, and setResetFilter treats it as unchanged.
        return if (isFeed)  PreferenceUtils.getInt(PREF_FILTER_FEED_REGION_IDX, 0) else PreferenceUtils.getInt(PREF_FILTER_REGION_IDX, 0)
    }

    private fun setResetFilter(isFeed: Boolean = false) {
        // Stores true when any field differs from its default: gender other than All, ages other
        // than 19 and 55 after truncating to Int, a max distance other than exactly 500f, a region
        // other than 0, or a stored country different from the user's. For example, All, 19.0,
        // 55.0, 500f, region 0 and the user's own country give false, and changing max age to 40
        // gives true. Min distance is not checked.
        val isReset =
            getGender(isFeed) != Gender.All || getMinAge(isFeed).toInt() != BASE_MIN_AGE || getMaxAge(isFeed).toInt() != BASE_MAX_AGE || getMaxDistance(
                isFeed) != BASE_MAX_DISTANCE || getRegionIdx(isFeed) != 0 || (getCountry(isFeed) != null && getCountry(isFeed) != UserUtils.getCountryCode())
        if (isFeed) {
            PreferenceUtils.putBoolean(PREF_FILTER_FEED_SETTING, isReset)
        } else {
            PreferenceUtils.putBoolean(PREF_FILTER_SETTING, isReset)
        }
    }

    fun isResetFilter(isFeed: Boolean = false): Boolean {
        // Reads the flag written by setResetFilter, which stays false until setFilter has run once
        // for that set.
        return if (isFeed) PreferenceUtils.getBoolean(PREF_FILTER_FEED_SETTING, false) else PreferenceUtils.getBoolean(PREF_FILTER_SETTING, false)
    }

    /**
     * 필터링 설정
     * @param gender 성별 필터링 조건
     * @param minAge Min max 니까 당연히 Min 조건
     * @param maxAge Min max 니까 당연히 Max 조건
     * @param maxDistance 최대 거리 필터링 조건
     * @param country 나라 필터링 조건
     * @param regionIdx 지역 필터링 조건 (null이면 저장하지 않음)
     * @param isFeed 피드용 필터인지 여부
     * @param handler 저장이 끝난 뒤 호출되는 콜백
     */
    fun setFilter(gender: Gender,
                  minAge: Int,
                  maxAge: Int,
                  maxDistance: Float,
                  country: String?,
                  regionIdx: Int?,
                  isFeed: Boolean = false,
                  handler: () -> Unit) {
        setGender(gender, isFeed)
        setMinAge(minAge, isFeed)
        setMaxAge(maxAge, isFeed)
        setMaxDistance(maxDistance, isFeed)
        setCountry(country, isFeed)
        setRegionIdx(regionIdx, isFeed)
        // Must run after every setter above, because it reads back the values they just stored.
        setResetFilter(isFeed)
        // The handler runs synchronously on the caller's thread once every value has been written.
        handler()
    }
}
