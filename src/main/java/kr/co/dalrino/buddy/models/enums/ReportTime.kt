/*
 * Report count levels from one to three, each holding its count.
 */
package kr.co.dalrino.buddy.models.enums

enum class ReportTime(val reportTimes: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3);

    companion object {
        fun getType(reportTimes: Int): ReportTime {
            // Counts outside 1 to 3, such as 0 or 5, map to THIRD.
            return values().find { it.reportTimes == reportTimes } ?: THIRD
        }
    }
}
