/*
 * Sends ad events to the remote repository on an IO coroutine, stamped with the client time at the
 * moment report is called. The timestamp is formatted before the launch, so it reflects when the
 * event happened, not when the coroutine runs.
 */
package droom.daro.ad.core.tracking

import android.content.Context

import droom.daro.ad.repository.DaroRemoteRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DaroServerAdEventReporter(
    context: Context,
    private val repository: DaroRemoteRepository,
    private val clockMillis: () -> Long = { System.currentTimeMillis() },
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : DaroAdEventReporting {
    // The application context is kept, not the caller's context, so launched work does not hold on
    // to an Activity.
    private val appContext = context.applicationContext

    override fun report(event: DaroAdEvent, context: DaroAdEventContext) {
        val clientEventTimestamp = formatUtcEventTimestamp(clockMillis())
        scope.launch {
            repository.reportAdEvent(appContext, event, context, clientEventTimestamp)
        }
    }

    private fun formatUtcEventTimestamp(timeMillis: Long): String {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // output is UTC with milliseconds and a literal Z suffix.
        val formatter = SimpleDateFormat(EVENT_TIMESTAMP_PATTERN, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE)
        return formatter.format(Date(timeMillis))
    }

    private companion object {
        const val TAG = "DaroAdEvent"

        const val EVENT_TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val UTC_TIME_ZONE = "UTC"
    }
}
