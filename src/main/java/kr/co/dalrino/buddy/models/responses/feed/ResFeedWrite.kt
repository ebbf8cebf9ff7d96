package kr.co.dalrino.buddy.models.responses.feed

import com.google.gson.annotations.SerializedName

import kr.co.dalrino.buddy.models.FeedX
import kr.co.dalrino.buddy.models.Profile

/**
 * 피드 등록 응답
 * @property feed 피드 정보
 * @property profile 프로필 정보
 * @property point 포인트
 */
data class ResFeedWrite(
    @SerializedName("feed") val feed: FeedX,
    @SerializedName("profile") val profile: Profile,
    @SerializedName("point") val point: Int
)
