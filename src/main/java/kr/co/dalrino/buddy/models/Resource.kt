/*
 * Gathers page sizes, cost, country and free lists, an exit banner and several feature switches in
 * one Serializable object; the point gift, gif chat and voice chat switches default to false when
 * the constructor omits them, and rejoinWaitHours defaults to 0.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Resource(
    val page_size: Int,
    val feedPageSize: Int,
    val free_enable: Boolean,
    val cost: Cost,
    val country: ArrayList<CountryItem>,
    val free: ArrayList<Free>,
    val exit_banner: Banner,
    val profileKeywords: ArrayList<ProfileKeyword>?,
    val pointGiftEnable: Boolean = false,
    val rejoinNotice: String,
    val gifChat: Boolean = false,
    val voiceChat: Boolean = false,
    val rejoinWaitHours: Int = 0,
    val adExposureCycle:Long,
) : Serializable
