package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * 포인트 내역 한 건.
 *
 * - [createdAt] Gson에서 `created_at`·`createdAt` 둘 다 받기.
 */
data class PointTransaction(
    val type: String? = null,
    val amount: Long? = null,
    val description: String? = null,
    @SerializedName(value = "created_at", alternate = ["createdAt"])
    val createdAt: String? = null,
) {
    /**
     * 표시용 설명.
     * - [description]을 앞뒤 공백 정리한 뒤, null이거나 비어 있으면 [fallback].
     * - `point.` 로 시작하지 않으면 그대로.
     * - `point.` 로 시작하면 [localize]로 번역 키 확인 후, 결과가 없거나 공백이거나 키 그대로면 [fallback].
     */
    fun displayDescription(fallback: String, localize: (String) -> String? = { null }): String {
        // Trimming first makes a whitespace-only description fall back too, so "  " gives
        // fallback.
        val raw = description?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return fallback
        if (!raw.startsWith("point.")) return raw
        // The default localize returns null, so every "point." key falls back unless a lookup is
        // passed.
        val t = localize(raw)
        return if (t.isNullOrBlank() || t == raw) fallback else t
    }

    /** [createdAt]을 서울 시간 기준 `yyyy-MM-dd HH:mm`으로 표시 (없거나 파싱 실패 시 빈 문자열) */
    val displayDate: String
        get() {
            val t = createdAt ?: return ""
            val seoul = ZoneId.of("Asia/Seoul")
            val ldt = try {
                // Offset timestamps are shifted to Seoul time, so a "+00:00" value shows nine
                // hours later.
                OffsetDateTime.parse(t).atZoneSameInstant(seoul).toLocalDateTime()
            } catch (_: Exception) {
                try {
                    // Strings without an offset are shown as-is, read as Seoul time; a space
                    // between date and time is accepted.
                    LocalDateTime.parse(t.replace(' ', 'T'))
                } catch (_: Exception) {
                    return ""
                }
            }
            return ldt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        }

    /** 유효한 내역이면 [type]이 `spend`일 때 `−`, 그 외 `+`를 [amount]에 붙인 표시, 아니면 `—` */
    val signedPointText: String
        get() = if (isValid) {
            // U+2212 minus sign rather than a hyphen; amount is never negative, so the sign comes
            // only from type.
            val sign = if (type == "spend") "\u2212" else "+"
            "$sign${NumberFormat.getIntegerInstance().format(amount!!)}P"
        } else {
            "\u2014"
        }

    /**
     * signedPointText relies on this check for amount!!, since it rules out a null amount.
     */
    val isValid: Boolean
        get() = type in listOf("earn", "spend") && amount != null && amount!! >= 0 && !(createdAt ?: "").isBlank()
}
