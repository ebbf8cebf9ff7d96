/*
 * Holds one user's profile; as Serializable, writing it fails unless every non-null field value,
 * Photo and Keywords items included, is serializable. Seven parameters lack defaults.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

/**
 * Var fields such as point, isNew and timezone can change after construction, which also changes
 * equals and hashCode results.
 */
data class Profile(
    val index: Int,
    val nickname: String,
    val gender: String,
    val age: Int,
    val year:Int,
    val description: String,
    var translateDescription: String?=null,
    val isPapago:Boolean=false,
    val isDeepl:Boolean=false,
    val isGoogle:Boolean=false,
    var countryCode: String?=null,
    var regionCode: Int?=null,
    val lastAccessDate: Long?=null,
    val hasLocation: Boolean = false,
    val distance: Double?=null,
    val following: Boolean?=null,
    var point: Int? = 0,
    val backgroundImageUrl: String?=null,
    val photos:List<Photo>?=null,
    val callingCode:String?=null,
    var isNew:Boolean=false,
    var countryImageUrl:String="",
    val feedPostedToday:Boolean=false,
    val keywords:ArrayList<Keywords>?=null,
    var isVip:Long=0,
    val mobileCountryCode:String,
    var timezone:String?=null
) : Serializable
