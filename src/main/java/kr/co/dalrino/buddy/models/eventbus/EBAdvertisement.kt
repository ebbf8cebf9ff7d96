/*
 * Carries a single flag saying whether the advertisement is shown.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBAdvertisement(val isShow: Boolean)
