package kr.co.dalrino.buddy.security.sms

import java.io.IOException

/** Signals that SMS verification is currently unavailable and may be retried. */
internal class SmsBotFailure : IOException("SMS verification is unavailable; please retry")
