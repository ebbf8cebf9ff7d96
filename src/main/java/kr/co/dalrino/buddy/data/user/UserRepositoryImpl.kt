/*
 * Passes every UserRepository call straight through to one UserDatasource. Each override forwards
 * its arguments unchanged and returns the datasource's result as is, with no mapping, caching,
 * error handling or thread switching. Two kinds of calls meet here: those returning an Observable
 * of a BaseResponse wrapper, and message calls returning lists, LiveData, nullable values or plain
 * Ints. Nothing is buffered, so call order and threading are set entirely by the caller and the
 * datasource.
 */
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
 * The injected datasource is the only state, so swapping that dependency, for example with a fake
 * in tests, changes the behaviour of every method at once.
 */
class UserRepositoryImpl(private val userDatasource: UserDatasource) : UserRepository {
    override fun getCertificationCode(params: Map<String, String>): Observable<BaseResponse<Certification>> =
        userDatasource.getCertificationCode(params)

    override fun confirmCertification(params: Map<String, String>): Observable<BaseResponse<LoginResponse>> =
        userDatasource.confirmCertification(params)

    override fun changeMobile(params: Map<String, String>): Observable<BaseResponse<AuthToken>> =
        userDatasource.changeMobile(params)

    override fun join(params: Map<String, Any>): Observable<BaseResponse<JoinResponse>> =
        userDatasource.join(params)

    /**
     * The star-projected BaseResponse leaves the payload type unknown, so callers can read it only
     * as Any?. The same holds for leave, updateStatus, the unblock calls, block, report and
     * setDeviceToken.
     */
    override fun checkNickname(nickname: String, checkType: String): Observable<BaseResponse<*>> =
        userDatasource.checkNickname(nickname, checkType)

    override fun login(params: Map<String, Any>): Observable<BaseResponse<LoginResponse>> = userDatasource.login(params)

    override fun leave(params: Map<String, Any>): Observable<BaseResponse<*>> = userDatasource.leave(params)

    override fun getProfile(): Observable<BaseResponse<Profile>> = userDatasource.getProfile()

    /**
     * Fields go to the datasource by position in this same order. All but regionCode share the
     * type String?, so reordering either parameter list would silently swap values such as gender
     * and year.
     */
    override fun updateProfile(
        nickname: String?,
        gender: String?,
        year: String?,
        about: String?,
        countryCode: String?,
        regionCode: Int?,
        keywords: String?
    ): Observable<BaseResponse<Profile>> = userDatasource.updateProfile(nickname, gender, year, about, countryCode, regionCode, keywords)

    /**
     * This indexed overload of getProfile forwards to the datasource's indexed version; the
     * no-argument one above forwards to its no-argument version.
     */
    override fun getProfile(index: Int): Observable<BaseResponse<Profile>> = userDatasource.getProfile(index)

    override fun getProfileTranslate(index: Int, params: Map<String, String>): Observable<BaseResponse<Profile>> =
        userDatasource.getProfileTranslate(index, params)

    override fun setPhoto(file: File): Observable<BaseResponse<ResProfile>> = userDatasource.setPhoto(file)

    override fun deletePhoto(index: Int): Observable<BaseResponse<Profile>> = userDatasource.deletePhoto(index)

    override fun updateStatus(latitude: Double, longitude: Double): Observable<BaseResponse<*>> =
        userDatasource.updateStatus(latitude, longitude)

    override fun getAgreement(contract: Agreement.Contract): Observable<BaseResponse<Agreement>> =
        userDatasource.getAgreement(contract)

    override fun updateAgreement(contract: Agreement.Contract, agreed: Boolean): Observable<BaseResponse<Agreement>> =
        userDatasource.updateAgreement(contract, agreed)

    override fun addFollow(index: Int): Observable<BaseResponse<Profile>> = userDatasource.addFollow(index)

    override fun deleteFollow(index: Int): Observable<BaseResponse<Profile>> = userDatasource.deleteFollow(index)

    override fun getUserBlocks(): Observable<BaseResponse<ArrayList<Profile>>> = userDatasource.getUserBlocks()

    override fun postUserUnBlock(params: Map<String, Any>): Observable<BaseResponse<*>> =
        userDatasource.postUserUnBlock(params)

    override fun postUserUnBlockAll(params: Map<String, Any>): Observable<BaseResponse<*>> =
        userDatasource.postUserUnBlockAll(params)

    override fun block(index: Int): Observable<BaseResponse<*>> = userDatasource.block(index)

    override fun report(index: Int, report: String, content: String?): Observable<BaseResponse<*>> =
        userDatasource.report(index, report, content)

    override fun getNotificationInfo(): Observable<BaseResponse<Notification>> = userDatasource.getNotificationInfo()

    override fun setNotificationInfo(params: Map<String, Any>): Observable<BaseResponse<Notification>> =
        userDatasource.setNotificationInfo(params)

    override fun unread(): Observable<BaseResponse<Int>> = userDatasource.unread()

    override fun getDeviceToken(): Observable<BaseResponse<Token>> = userDatasource.getDeviceToken()

    override fun setDeviceToken(params: Map<String, String>): Observable<BaseResponse<*>> =
        userDatasource.setDeviceToken(params)

    /**
     * Forwards to the datasource's no-argument getMessage, while getMessage(index) below maps to
     * the indexed overload that returns LiveData.
     */
    override fun getMessages(): List<Message> = userDatasource.getMessage()

    override fun getLastMessage(index: Int): Message? = userDatasource.getLastMessage(index)

    /**
     * Returns LiveData that callers observe for the given index, rather than the one-off List that
     * getMessages and getChats return.
     */
    override fun getMessage(index: Int): LiveData<List<Message>> = userDatasource.getMessage(index)

    /**
     * Both Ints are passed in the same order, so swapping targetIndex and currentSequence at a
     * call site compiles but queries the wrong values.
     */
    override fun getUnreadMessages(targetIndex: Int, currentSequence: Int): List<Message> =
        userDatasource.getUnreadMessages(targetIndex, currentSequence)

    override fun getChats(): List<Message> = userDatasource.getChats()

    /**
     * Nineteen values are handed over by position, with many Int flags and String? fields side by
     * side. The order must match the datasource signature exactly, or values reach the wrong
     * parameters without a compile error.
     */
    override fun insertMessage(
        sequence: Int,
        type: Message.Type,
        direction: Message.Direction,
        targetIndex: Int,
        message: String?,
        date: Long?,
        photo: String?,
        point: String?,
        isBlur: Int,
        gif: String?,
        sourceLanguage: String?,
        targetLanguage: String?,
        translatedMessage: String?,
        isPapago: Int,
        isGoogle: Int,
        isDeepl: Int,
        audio: String?,
        isTrans: Int,
        isRead: Int
    ) =
        userDatasource.insertMessage(
            sequence,
            type,
            direction,
            targetIndex,
            message,
            date,
            photo,
            point,
            isBlur,
            gif,
            sourceLanguage,
            targetLanguage,
            translatedMessage,
            isPapago,
            isGoogle,
            isDeepl,
            audio,
            isTrans,
            isRead
        )

    override fun updateMessageRead(sequence: Int, targetIndex: Int, isRead: Int) {
        return userDatasource.updateMessageRead(sequence, targetIndex, isRead)
    }

    /**
     * Both sequence lookups return a plain Int with no null case, so whatever the datasource
     * yields for an index with no messages reaches callers unchanged.
     */
    override fun getSequence(index: Int): Int = userDatasource.getSequence(index)

    override fun getReadLastSequence(index: Int): Int = userDatasource.getReadLastSequence(index)

    override fun getLastType(targetIndex: Int): String? = userDatasource.getLastType(targetIndex)

    /**
     * These expression bodies declare no return type and take it from the datasource. That type
     * must stay compatible with UserRepository for these overrides to compile.
     */
    override fun deleteMessages() = userDatasource.deleteMessages()

    override fun deleteMessage(targetIndex: Int) = userDatasource.deleteMessage(targetIndex)

    override fun getUserSearch(params: Map<String, String>): Observable<BaseResponse<ResUserSearch>> =
        userDatasource.getUserSearch(params)

    /**
     * The RequestBody parts are built by the caller and only relayed here. A null files list is
     * passed on as is.
     */
    override fun postUserInquiry(
        files: List<MultipartBody.Part>?,
        category: RequestBody,
        email: RequestBody,
        content: RequestBody,
        os: RequestBody
    ): Observable<BaseResponse<*>> =
        userDatasource.postUserInquiry(files, category, email, content, os)
}
