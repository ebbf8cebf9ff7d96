/*
 * Holds the request codes that sendEmail uses to pick the mail subject and body.
 */
@file:JvmName("SystemUtilsKt")

package kr.co.dalrino.buddy.utils

const val REQUEST_CODE_AD = 4001
const val REQUEST_CODE_BUG = 4002
const val REQUEST_CODE_AUTH = 4005
const val REQUEST_CODE_REPORT_PRIVACY = 4003
const val REQUEST_CODE_INQUIRY = 4004
