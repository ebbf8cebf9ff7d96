/*
 * Describes one server init attempt with its status code, parsed response, server and error
 * messages, and elapsed time, and is nested in InitReportDto as server_result.
 */
package droom.daro.core.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so even an empty JSON object decodes; elapsed falls back to 0 rather
 * than null.
 */
@Keep
@Serializable
data class ServerInitResultDto(
    @SerialName("status_code")
    val statusCode: Int? = null,
    @SerialName("server_response")
    val serverResponse: ServerInitResponseDto? = null,
    @SerialName("server_message")
    val serverMessage: String? = null,
    @SerialName("error_message")
    val errorMessage: String? = null,
    @SerialName("elapsed")
    val elapsed: Long = 0,
)
