/*
 * Gson-mapped model of one call loop, together with the rules that decide the viewer's standing in
 * it. controlForViewer accepts the viewer-control block only when it agrees with the join flag and
 * with who hosts the loop. confirmsWebSocketContinuation builds on that result. viewerIsAbsent
 * prefers the explicit join flag. It falls back to scanning the participant list only when the
 * response carries neither authority field.
 */
package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * A non-boolean JSON value for viewerJoined or extensionApplied deserializes to null rather than
 * failing. Because nullSafe is false, JSON null for viewerControl still reaches its adapter.
 */
data class Loop(
    @SerializedName("channelName") val channelName: String? = null,
    @SerializedName("expiresAt") val expiresAt: Long,
    @SerializedName("hostToken") val hostToken: String? = null,
    @SerializedName("guestToken") val guestToken: String? = null,
    @SerializedName("hostUserIdx") val hostUserIdx: Int,
    @SerializedName("idx") val idx: Int,
    @SerializedName("languages") var languages: List<String>,
    @SerializedName("participantCount") val participantCount: Int,
    @SerializedName("participants") var participants: List<Participant>,
    @SerializedName("startedAt") val startedAt: Long,
    @SerializedName("status") val status: String,
    @SerializedName("title") var title: String,
    @SerializedName("point") val point: Int? = null,
    @SerializedName("total") val total: Int,
    @SerializedName("viewerJoined")
    @JsonAdapter(LoopBooleanAdapter::class)
    val viewerJoined: Boolean? = null,
    @SerializedName("viewerControl")
    @JsonAdapter(value = LoopViewerControlAdapter::class, nullSafe = false)
    val viewerControl: LoopViewerControl? = null,
    @SerializedName("extensionApplied")
    @JsonAdapter(LoopBooleanAdapter::class)
    val extensionApplied: Boolean? = null
) : Serializable {
    /**
     * Holds only while the loop is ongoing, the viewer's control confirms safe control, and the
     * revision used to build the request is still the current one.
     */
    internal fun confirmsWebSocketContinuation(
        meIdx: Int,
        requestRevision: Long?,
        currentRevision: Long?
    ): Boolean = status == "on_going" && controlForViewer(meIdx)?.confirmsSafeControl == true &&
        requestRevision != null && currentRevision != null && requestRevision == currentRevision

    /**
     * Keeps the control only if its role agrees with host ownership. For example, with hostUserIdx
     * 7 and meIdx 7, role "host" is kept, while role "guest" returns null.
     */
    internal fun controlForViewer(meIdx: Int): LoopViewerControl? {
        val control = viewerControl ?: return null
        if (viewerJoined != true || control.role == null) return null
        val controlIsHost = control.role == "host"
        return if (controlIsHost == (hostUserIdx == meIdx)) control else null
    }

    /**
     * Once either field is present, viewerIsAbsent stops consulting the participant list.
     */
    internal val hasViewerAuthorityContract: Boolean
        get() = viewerJoined != null || viewerControl != null

    /**
     * An explicit false always means absent. For legacy payloads, an empty roster, or one without
     * meIdx, counts as absent. Otherwise the result is false, even when viewerJoined is null but
     * viewerControl exists.
     */
    internal fun viewerIsAbsent(meIdx: Int, allowLegacyRoster: Boolean = true): Boolean = when {
        viewerJoined == false -> true
        allowLegacyRoster && !hasViewerAuthorityContract -> participants.let { values ->
            values.isEmpty() || values.none { it.idx == meIdx }
        }
        else -> false
    }

    enum class Status {
        ENDED,
        ON_GOING;

        companion object {
            /**
             * Matching ignores case, so "on_going" gives ON_GOING. Any unmatched string, such as
             * "paused", falls back to ENDED.
             */
            fun getType(type: String): Status {
                for (value in values()) {
                    if (value.toString()
                            .lowercase(Locale.ROOT) == type.lowercase(Locale.ROOT)
                    )
                        return value
                }
                return ENDED
            }
        }
    }
}
