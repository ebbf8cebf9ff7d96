package kr.co.dalrino.buddy.models.responses

/**
 * Generic reply envelope: isSuccess and message are always expected, while code may be absent.
 */
data class BaseResponse<T>(
        val isSuccess: Boolean,
        val message: String,
        val code: Int? = null,
        val data: T
) {
        @JvmName("isSuccessFn") fun isSuccess() = isSuccess
}
