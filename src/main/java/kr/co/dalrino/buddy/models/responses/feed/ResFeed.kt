package kr.co.dalrino.buddy.models.responses.feed

import com.google.gson.annotations.SerializedName

import kr.co.dalrino.buddy.models.Feed

/**
 * 피드 목록 응답
 * @property feeds 피드 리스트
 * @property hasNext 다음 페이지 존재 여부
 */
data class ResFeed(
    @SerializedName("feeds") val feeds: ArrayList<Feed>,
    @SerializedName("hasNext") val hasNext: Boolean
)
