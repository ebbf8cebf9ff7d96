package kr.co.dalrino.buddy.data.user

import androidx.lifecycle.LiveData

import io.reactivex.Observable

import java.io.File

import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.AuthToken
import kr.co.dalrino.buddy.models.Certification
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Notification
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.ResProfile
import kr.co.dalrino.buddy.models.Token
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.user.JoinResponse
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.models.responses.user.ResUserSearch

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 사용자 data에 접근 하기 위한 저장소 인터페이스
 */
interface UserRepository {

    /**
     * Network calls return Observable so the caller picks the scheduler and handles errors; no
     * request result is cached here.
     */
    fun getCertificationCode(params: Map<String, String>): Observable<BaseResponse<Certification>>

    fun confirmCertification(params: Map<String, String>): Observable<BaseResponse<LoginResponse>>

    fun changeMobile(params: Map<String, String>): Observable<BaseResponse<AuthToken>>

    fun join(params: Map<String, Any>): Observable<BaseResponse<JoinResponse>>

    fun checkNickname(nickname: String, checkType: String): Observable<BaseResponse<*>>

    fun login(params: Map<String, Any>): Observable<BaseResponse<LoginResponse>>

    fun leave(params: Map<String, Any>): Observable<BaseResponse<*>>

    fun getProfile(): Observable<BaseResponse<Profile>>

    /**
     * Every field defaults to null here, so callers name only the fields they change.
     * RemoteUserDataSourceImpl leaves null fields out of the request map.
     */
    fun updateProfile(
            nickname: String? = null,
            gender: String? = null,
            year: String? = null,
            about: String? = null,
            countryCode: String? = null,
            regionCode: Int? = null,
            keywords: String? = null
    ): Observable<BaseResponse<Profile>>

    fun getProfile(index: Int): Observable<BaseResponse<Profile>>

    fun getProfileTranslate(index: Int, params: Map<String, String>): Observable<BaseResponse<Profile>>

    fun setPhoto(file: File): Observable<BaseResponse<ResProfile>>

    fun deletePhoto(index: Int): Observable<BaseResponse<Profile>>

    /**
     * Coordinates are passed on as Double values, unrounded.
     */
    fun updateStatus(latitude: Double, longitude: Double): Observable<BaseResponse<*>>

    fun getAgreement(contract: Agreement.Contract): Observable<BaseResponse<Agreement>>

    fun updateAgreement(
            contract: Agreement.Contract,
            agreed: Boolean
    ): Observable<BaseResponse<Agreement>>

    /**
     * The target user is passed as a bare index; follow, unfollow and block all use the same key.
     */
    fun addFollow(index: Int): Observable<BaseResponse<Profile>>

    fun getUserBlocks(): Observable<BaseResponse<ArrayList<Profile>>>

    fun postUserUnBlock(params: Map<String, Any>): Observable<BaseResponse<*>>

    fun postUserUnBlockAll(params: Map<String, Any>): Observable<BaseResponse<*>>

    fun deleteFollow(index: Int): Observable<BaseResponse<Profile>>

    fun block(index: Int): Observable<BaseResponse<*>>

    /**
     * content has no default here, so callers must pass null explicitly when there is no text,
     * unlike UserDatasource.report.
     */
    fun report(index: Int, report: String, content: String?): Observable<BaseResponse<*>>

    fun getNotificationInfo(): Observable<BaseResponse<Notification>>

    fun setNotificationInfo(params: Map<String, Any>): Observable<BaseResponse<Notification>>

    /**
     * Resolves to a single unread count covering all kinds.
     */
    fun unread(): Observable<BaseResponse<Int>>

    fun getDeviceToken(): Observable<BaseResponse<Token>>

    fun setDeviceToken(params: Map<String, String>): Observable<BaseResponse<*>>

    fun getUserSearch(params: Map<String, String>): Observable<BaseResponse<ResUserSearch>>

    //region    [---------------------- Local Database Functions ---------------------]

    /**
     * 데이터베이스에 메시지를 저장하는 기능.
     * 메시지는 Sequence 값과 타겟(송신) index를 기준으로 새 데이터이면 저장, 식별자가 같다면 업데이트.
     *
     * @param sequence Message Unique Key.
     * @param type Message type.
     * @param direction Message 작성자.
     * @param targetIndex 메시지 송신자.
     * @param message 텍스트 메시지.
     * @param date 작성 시간.
     * @param photo 사진.
     * @param point 포인트.
     * @param isBlur 블러 효과
     * @param gif gif 이미지.
     * @param sourceLanguage 번역 전 원문 언어
     * @param targetLanguage 번역 후 대상 언어
     * @param translatedMessage 번역 텍스트 메시지.
     * @param isPapago Papago 번역 여부.
     * @param isGoogle Google 번역 여부.
     * @param isDeepl Deepl 번역 여부.
     * @param audio 오디오.
     * @param isTrans 번역 여부.
     * @param isRead 읽음 여부.
     */
    fun insertMessage(
            sequence: Int,
            type: Message.Type,
            direction: Message.Direction,
            targetIndex: Int,
            message: String? = null,
            date: Long?,
            photo: String? = null,
            point: String? = null,
            isBlur: Int = 0,
            gif: String? = null,
            sourceLanguage: String? = null,
            targetLanguage: String? = null,
            translatedMessage: String? = null,
            isPapago: Int = 0,
            isGoogle: Int = 0,
            isDeepl: Int = 0,
            audio: String? = null,
            isTrans: Int = 0,
            isRead: Int = 0
    )

    /**
     * 메시지를 읽음 상태로 변환하는 기능.
     *
     * @param sequence 메시지 Sequence (unique key)
     * @param targetIndex 수신자
     * @param isRead 읽음 상태
     */
    fun updateMessageRead(sequence: Int, targetIndex: Int, isRead: Int)

    /**
     * Room Database에 적재된 메시지 전체 조회.
     *
     * @return Room Database 내부 모든 Message
     */
    fun getMessages(): List<Message>

    /**
     * Room Database에 적재된 메시지 단건 조회.
     *
     * @param index target index
     *
     * @return targetIndex와 일치하는 마지막 sequence 값
     */
    fun getSequence(index: Int): Int

    /**
     * Room Database에 적재된 마지막 메시지 단건 조회.
     * 위 getMessage에 비해 메시지 수량이 적어 부하가 적음.
     *
     * @param index target index
     *
     * @return targetIndex와 일치하는 마지막 Message
     */
    fun getLastMessage(index: Int): Message?

    /**
     * Room Database에 적재릿 받는 메세지 중 읽음 처리가 되지 않은 가장 오래된 sequnce 값 단건 조회.
     *
     * @param index target index
     *
     * @return targetIndex와 일치하는 가장 오래된 읽음 처리되지 않은 sequence 값
     */
    fun getReadLastSequence(index: Int): Int

    /**
     * Room Database에에 적재된 메시지 단건 조회.
     *
     * @param targetIndex target index
     *
     * @return targetIndex와 일치하는 메시지의 type 값
     */
    fun getLastType(targetIndex: Int): String?

    /**
     * Room Database에 적재된 메시지 전체를 삭제.
     */
    fun deleteMessages()

    /**
     * Room Database에 적재된 범주 내 메시지 삭제.
     *
     * @param targetIndex target index
     */
    fun deleteMessage(targetIndex: Int)
    //endregion [---------------------- Local Database Functions ---------------------]

    fun getUnreadMessages(targetIndex: Int, currentSequence: Int): List<Message>

    /**
     * The only local read returning LiveData; the others return a one-time value and block the
     * calling thread.
     */
    fun getMessage(index: Int): LiveData<List<Message>>

    fun getChats(): List<Message>

    /**
     * files may be null for an inquiry with no attachments. The other parts must already be built
     * as RequestBody by the caller.
     */
    fun postUserInquiry(
            files: List<MultipartBody.Part>?,
            category: RequestBody,
            email: RequestBody,
            content: RequestBody,
            os: RequestBody
    ): Observable<BaseResponse<*>>

}
