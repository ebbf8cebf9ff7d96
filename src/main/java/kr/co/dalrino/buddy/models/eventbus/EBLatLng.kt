package kr.co.dalrino.buddy.models.eventbus

/** 위치 현변경 이벤트 **/
data class EBLatLng(val lat: Double, val lng: Double)
