/*
 * Small String helpers for display and hashing: a color chosen by gender label, a flag string
 * built by shifting each letter, language code normalization and a SHA-256 hex digest.
 */
package kr.co.dalrino.buddy.extensions

import androidx.core.content.ContextCompat
import java.security.MessageDigest
import java.util.Locale
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R

const val OFFSET = 127397


/**
 * A case-insensitive match against three male labels picks soft_blue, and every other value, empty
 * included, picks rosy_pink.
 */
fun String.getAgeColor() : Int{
    return if("남자".lowercase(Locale.getDefault()) == this.lowercase(Locale.getDefault()) || "男".lowercase(Locale.getDefault()) == this.lowercase(Locale.getDefault()) || "Male".lowercase(Locale.getDefault()) == this.lowercase(Locale.getDefault())){
        ContextCompat.getColor(BuddyApp.app, R.color.soft_blue)
    }else{
        ContextCompat.getColor(BuddyApp.app, R.color.rosy_pink)
    }
}

/**
 * 'string'.getFlag()을 통해 해당 문자의 국기 아이콘을 받음
 */
fun String.getFlag(): String {
    // Each uppercased char code plus OFFSET lies beyond the 16-bit range, so toChars returns a
    // surrogate pair; 'A' becomes code point 127462.
    return this
        .uppercase(Locale.ROOT)
        .map { String(Character.toChars(it.code + OFFSET)) }
        .joinToString("")
}

/**
 * Only EN and PT, in any case, get a region suffix, and every other input is returned with its
 * original casing.
 */
fun String.getSystemLanguageCode() = when(uppercase(Locale.getDefault())){
    "EN" -> "EN-US"
    "PT" -> "PT-PT"
    else -> this
}

/**
 * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, 64 characters in all.
 */
fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
