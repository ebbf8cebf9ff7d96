package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.core.EnumApp

/**
 * [page] : 메인 페이지 이벤트
 * [isReselected] : 재선택 됨
 * [isResetLayout] : 레이아웃 재배치 필요
 **/
data class EBMainPageEvent(val page: EnumApp.MainPage, val isReselected: Boolean = false, val isResetLayout: Boolean = true)
