@file:JvmName("UserApiServiceKt")

package kr.co.dalrino.buddy.data.service

import okhttp3.Request

// Matches the viewer unlock-by-point path for any positive viewer index.
private val viewerPointChargePath = Regex("""/api/v2/user/profile/me/viewer/[1-9][0-9]*/unlock/point""")

/**
 * Only one-shot POST bodies qualify; GETs or replayable bodies never match.
 */
fun Request.isOneShotViewerPointCharge(): Boolean =
    method == "POST" &&
        body?.isOneShot() == true &&
        viewerPointChargePath.matches(url.encodedPath)
