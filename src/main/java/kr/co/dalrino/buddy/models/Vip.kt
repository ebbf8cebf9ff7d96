/*
 * Models a JSON object keyed by language code, where each code maps to its own typed entry. Vip
 * and its nested objects are Serializable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields by JSON key, so a key that is absent leaves its property null despite
 * the non-null type.
 */
data class Vip(
    @SerializedName("de") val de: De,
    @SerializedName("en") val en: En,
    @SerializedName("es") val es: Es,
    @SerializedName("fr") val fr: Fr,
    @SerializedName("ja") val ja: Ja,
    @SerializedName("ko") val ko: Ko,
    @SerializedName("pt") val pt: Pt,
    @SerializedName("zh") val zh: Zh,
    @SerializedName("zh-hans") val zhHans: ZhHans,
    @SerializedName("zh-hant") val zhHant: ZhHant,
):Serializable
