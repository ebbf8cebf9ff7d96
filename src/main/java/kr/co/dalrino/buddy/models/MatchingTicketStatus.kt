package kr.co.dalrino.buddy.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * peer_websocket_only is kept as a raw JsonElement so that an unexpected type still parses. The
 * other peer flags are nullable: null means the field was absent or JSON null.
 */
data class MatchingTicketStatus(
    @SerializedName("status")
    val status: String,
    @SerializedName("match")
    val match: CallExtendRTM?,
    @SerializedName("peer_websocket_matching")
    val peerWebSocket: Boolean?,
    @SerializedName("peer_websocket_topic")
    val peerWebSocketTopic: Boolean?,
    @SerializedName("peer_websocket_extension")
    val peerWebSocketExtension: Boolean?,
    @SerializedName("peer_websocket_only")
    private val websocketOnlyAck: JsonElement? = null,
    @SerializedName("preparation_id")
    val preparationId: String? = null,
) {
    // Strict: only a literal JSON boolean true counts; a "false" string or a
    // number is not read as true.
    val peerWebSocketOnly: Boolean
        get() = websocketOnlyAck?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isBoolean }?.asBoolean == true
}
