/*
 * Lists the point amounts on offer, each with a numeric key and Korean and English labels.
 * getPoints supplies the labels for the current language, and getKey maps a chosen label back to
 * its amount.
 */
package kr.co.dalrino.buddy.models.enums.resources

import kr.co.dalrino.buddy.utils.SystemUtils

enum class Point(val key: Int, val ko: String, val en: String) {
    Point10(10, "10개", "10P"),
    Point50(50, "50개", "50P"),
    Point100(100, "100개", "100P"),
    Point500(500, "500개", "500P"),
    Point1000(1000, "1,000개", "1,000P"),;

    companion object {
        /**
         * Either language works, so "1,000개" and "1,000P" both give 1000; anything else, even
         * "1000P" without the comma, throws IllegalArgumentException.
         */
        fun getKey(value: String) = when (value) {
            Point10.ko, Point10.en -> Point10.key
            Point50.ko, Point50.en -> Point50.key
            Point100.ko, Point100.en -> Point100.key
            Point500.ko, Point500.en -> Point500.key
            Point1000.ko, Point1000.en -> Point1000.key
            else -> throw IllegalArgumentException("invalid Point")
        }

        /**
         * Labels come in ascending order and are Korean only when SystemUtils.isKorean() is true;
         * each one is accepted by getKey.
         */
        fun getPoints() =
            if (SystemUtils.isKorean()) {
                listOf(
                    Point10.ko,
                    Point50.ko,
                    Point100.ko,
                    Point500.ko,
                    Point1000.ko,
                )
            } else {
                listOf(
                    Point10.en,
                    Point50.en,
                    Point100.en,
                    Point500.en,
                    Point1000.en,
                )
            }
    }
}
