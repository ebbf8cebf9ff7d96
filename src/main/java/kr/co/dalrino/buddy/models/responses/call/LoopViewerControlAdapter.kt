/*
 * Turns a JSON element into a LoopViewerControl, keeping each field only when its JSON type and
 * value are accepted and using null otherwise, so malformed input does not throw.
 */
package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class LoopViewerControlAdapter : JsonDeserializer<LoopViewerControl> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LoopViewerControl {
        // A null or non-object element leaves obj null, so both fields come out null.
        val obj: JsonObject? = json?.takeIf { it.isJsonObject }?.asJsonObject
        // 허용된 역할 문자열만 받고 그 외 값은 null 처리
        val role = obj?.get("role")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
            ?.takeIf { it == "host" || it == "speaker" || it == "listener" }
        // Only a JSON boolean counts; a string such as "true" gives null.
        val micMuted = obj?.get("micMuted")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
        return LoopViewerControl(role, micMuted)
    }
}
