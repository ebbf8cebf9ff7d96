/*
 * Holds an ArrayList of FaqItem entries plus a read-only list of category strings.
 */
package kr.co.dalrino.buddy.models

data class ResFaq (
    val faqs: ArrayList<FaqItem>,
    val categories: List<String>
)
