/*
 * Retrofit endpoints: a GET whose params map becomes query parameters for init data, and a POST
 * that sends an AdEventsDto as the request body.
 */
package droom.daro.core.data.network

import androidx.annotation.Keep
import droom.daro.core.data.network.model.AdEventsDto
import droom.daro.core.data.network.model.InitResponseDto
import ih.f
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@Keep
internal interface DaroService {
    @GET("api/v2/sdk/init")
    suspend fun fetch(@QueryMap params: Map<String, String>): f<InitResponseDto>

    @POST("api/v2/analytics/events")
    suspend fun sendLogEvents(@Body adEventsDto: AdEventsDto): f<Unit>
}
