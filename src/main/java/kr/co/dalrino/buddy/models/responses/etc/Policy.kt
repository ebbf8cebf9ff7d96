/*
 * Holds a policy URL and maps server policy keys such as "privacy" or "faq" to PolicyType
 * constants through getType.
 */
package kr.co.dalrino.buddy.models.responses.etc

data class Policy(val url: String) {

    /**
     * Each constant carries the lowercase key string that getType compares against.
     */
    enum class PolicyType(val value: String) {
        Service("service"),
        Privacy("privacy"),
        Youth("youth"),
        Location("location"),
        Faq("faq"),
        Recommend("recommend"),
        Operation("operation"),
        Opensource("opensource"),
        Marketing("marketing"),
        REPORT("report"),
        PersonalInfoCollectionAndUsageAgreement("personal_info_collection_and_usage_agreement"),
        PRIVACY_HISTORY("privacy_history"),
        WARNING("warning");

        companion object {
            // Unknown or missing values fall back to Service
            fun getType(value: String?): PolicyType {
                // Matching is exact and case-sensitive: "faq" yields Faq, while "FAQ" or null
                // yields Service.
                return values().firstOrNull { it.value == value } ?: Service
            }
        }
    }
}
