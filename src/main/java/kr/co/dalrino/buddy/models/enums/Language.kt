package kr.co.dalrino.buddy.models.enums

/**
 * Declaration order sets each ordinal, so new entries belong at the end.
 */
enum class Language {
    Ko,     // 한국어
    En,     // 영어
    Jp      // 일본어
}
