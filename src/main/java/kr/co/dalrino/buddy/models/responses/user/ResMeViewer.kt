package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ResMeViewer(
    @SerializedName("viewers")
    val viewers: ArrayList<ViewerItem>,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    /** 뷰어 포인트 해금 사용 여부. boolean 값이 아니면 꺼진 것으로 본다. */
    @SerializedName("pointUnlockEnabled")
    val pointUnlockEnabled: JsonElement? = null,
    /** 뷰어 해금에 필요한 포인트. */
    @SerializedName("unlockPoint")
    val unlockPoint: JsonElement? = null
) {
    /** 해금이 켜져 있고 가격이 0보다 클 때만 가격을, 그 외에는 null을 돌려준다. */
    val pointUnlockPrice: Int?
        get() = if (pointUnlockEnabled != null && pointUnlockEnabled.isJsonPrimitive
            && pointUnlockEnabled.asJsonPrimitive.isBoolean && pointUnlockEnabled.asBoolean)
            /**
             * Zero counts as no price: enabled true with unlockPoint 0 gives null, while 300 gives
             * 300.
             */
            unlockPoint.strictNonNegativeInt()?.takeIf { it > 0 } else null
}
