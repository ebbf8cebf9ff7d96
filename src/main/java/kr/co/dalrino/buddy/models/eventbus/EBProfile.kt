/*
 * Data class wrapping one Profile; its equals and hashCode rely on those of Profile.
 */
package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.Profile

data class EBProfile(val profile: Profile)
