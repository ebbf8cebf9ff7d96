/*
 * Holds a status string and a resource string, plus optional message, url and beta strings.
 */
package kr.co.dalrino.buddy.models

data class Status(
    val status: String,
    val resource: String,
    val message: String?,
    val url: String?,
    val beta: String?
) {
    /**
     * Pairs each state with a lowercase string value, so Maintenance carries "maintenance".
     */
    enum class State(val value: String) {
        Ok("ok"),
        Maintenance("maintenance"),
        Terminated("terminated")
    }

}
