@file:JvmName("TrackingUtilsKt")

package kr.co.dalrino.buddy.utils

// - login_first_success: 최초 로그인 시(한번만)
const val LOGIN_FIRST_SUCCESS = "login_first_success"

// - attendance_reward_received: 출석체크로 첫 코인 획득 시(한번만)
const val ATTENDANCE_REWARD_RECEIVED = "attendance_reward_received"

// - vip_subscription_active: VIP 구독이 yes일 경우(한번만)
const val VIP_SUBSCRIPTION_ACTIVE = "vip_subscription_active"

// - signup_intro_view: 회원가입 버튼 클릭 했을 때
const val SIGNUP_INTRO_VIEW = "signup_intro_view"

// - signup_terms_agreed: 약관 동의 완료 시(다음 버튼 클릭 시)
const val SIGNUP_TERMS_AGREED = "signup_terms_agreed"

// - signup_complete:여성 사용자설정 완료 시(Tap You!)
const val SIGNUP_COMPLETE_FEMALE = "signup_complete_female"

// - signup_complete: 남성 사용자설정 완료 시(Tap You!)
const val SIGNUP_COMPLETE_MALE = "signup_complete_male"

// - signup_complete: 성별 상관없이 사용자설정 완료 시(Tap You!)
const val SIGNUP_COMPLETE = "signup_complete"

// - signup_complete: 최초 사용자설정 완료시.
const val SIGNUP_COMPLETE_DEVICE = "signup_complete_device"


// - chat_first_message_sent: 최초 메세지 발송(한번만)
const val CHAT_FIRST_MESSAGE_SENT = "chat_first_message_sent"

// - chat_multi_message_sent: 메시지 발송이 3회 이상 일 경우(한번만)
const val CHAT_MULTI_MESSAGE_SENT = "chat_multi_message_sent"

// - signup_phone_verified: 이메일 인증 완료 시
const val SIGNUP_PHOTO_VERIFIED = "signup_phone_verified"
