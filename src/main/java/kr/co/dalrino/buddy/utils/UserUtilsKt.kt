/*
 * Declares preference key names for user fields. Being private, they can be used only inside this
 * file.
 */
@file:JvmName("UserUtilsKt")

package kr.co.dalrino.buddy.utils

//유저 정보 불러오기
private const val PREF_USER_COUNTRY_CODE = "PREF_USER_COUNTRY_CODE"
private const val PREF_USER_NICKNAME = "PREF_USER_NICKNAME"
private const val PREF_USER_REGION_IDX = "PREF_USER_REGION_IDX"
private const val PREF_USER_YEAR = "PREF_USER_YEAR"
private const val PREF_USER_AGE = "PREF_USER_AGE"
private const val PREF_USER_GENDER = "PREF_USER_GENDER"
