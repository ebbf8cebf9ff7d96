/*
 * Sends billing diagnostic bodies without waiting for a result, through a Retrofit call built by
 * the caller. It allows at most two requests in flight and silently drops the rest. A shared
 * atomic counter goes up before each send and comes down on response, on failure, or when building
 * or enqueuing the call throws.
 */
package kr.co.dalrino.buddy.billing

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal object BillingDiagnosticTransport {
    private const val MAX_IN_FLIGHT = 2
    private val inFlight = AtomicInteger(0)

    fun send(body: Map<String, Any?>?, createCall: (Map<String, Any?>) -> Call<Void>) {
        if (body == null) {
            return
        }
        // The counter is raised before the check, so two racing threads cannot both get past the
        // limit; a third concurrent send sees 3 and takes its increment back.
        if (inFlight.incrementAndGet() > MAX_IN_FLIGHT) {
            inFlight.decrementAndGet()
            return
        }
        try {
            val call = createCall(body)
            call.timeout().timeout(3, TimeUnit.SECONDS)
            call.enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    try {
                        response.errorBody()?.close()
                    } catch (_: Exception) {
                    } finally {
                        inFlight.decrementAndGet()
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    inFlight.decrementAndGet()
                }
            })
        } catch (_: Exception) {
            inFlight.decrementAndGet()
        }
    }
}
