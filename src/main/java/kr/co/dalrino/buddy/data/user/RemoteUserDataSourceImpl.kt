/*
 * Implements the user data source by passing most calls through to UserApiService as RxJava
 * Observables, and by reading and writing chat messages through the message DAO of AppDatabase.
 * Network methods either forward the caller's map unchanged or build a small parameter map from
 * typed arguments, leaving out optional values that are null. The local methods return plain
 * values, so they block the calling thread; the only exception is the LiveData overload of
 * getMessage. insertMessage works as an upsert keyed on targetIndex and sequence: it counts
 * matching rows first, then chooses between an insert and an update.
 */
package kr.co.dalrino.buddy.data.user

import androidx.lifecycle.LiveData

import com.orhanobut.logger.Logger

import io.reactivex.Observable

import java.io.File

import kr.co.dalrino.buddy.data.service.UserApiService
import kr.co.dalrino.buddy.databases.AppDatabase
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Web api와 로컬 데이터베이스를 통해 사용자 데이터를 처리하는 data source
 */
class RemoteUserDataSourceImpl(
        private val userApiService: UserApiService,
        private val appDatabase: AppDatabase
) : UserDatasource {

    override fun getCertificationCode(params: Map<String, String>): Observable<BaseResponse<Certification>> {
        return userApiService.getCertificationCode(params)
    }

    override fun confirmCertification(params: Map<String, String>): Observable<BaseResponse<LoginResponse>> {
        return userApiService.confirmCertification(params)
    }

    override fun changeMobile(params: Map<String, String>): Observable<BaseResponse<AuthToken>> {
        return userApiService.changeMobile(params)
    }

    override fun join(params: Map<String, Any>): Observable<BaseResponse<JoinResponse>> {
        return userApiService.join(params)
    }

    /**
     * The nickname is sent under the key "text" rather than "nickname", next to the checkType the
     * caller passes in.
     */
    override fun checkNickname(nickname: String, checkType: String): Observable<BaseResponse<*>> {
        val params = mapOf(
            "text" to nickname,
            "checkType" to checkType
        )
        // The identity map re-types the stream as BaseResponse<*>. Observable is a Java class with
        // no declaration-site variance, so a more specific response type from the service could
        // not be returned here directly. The other BaseResponse<*> methods in this class use the
        // same map for the same reason.
        return userApiService.checkNickname(params).map { it }
    }

    override fun login(params: Map<String, Any>): Observable<BaseResponse<LoginResponse>> {
        return userApiService.login(params)
    }

    override fun leave(params: Map<String, Any>): Observable<BaseResponse<*>> {
        return userApiService.leave(params).map { it }
    }

    override fun getProfile(): Observable<BaseResponse<Profile>> {
        return userApiService.profile
    }

    override fun updateProfile(nickname: String?, gender: String?, year: String?, about: String?, countryCode: String?, regionCode: Int?, keywords: String?): Observable<BaseResponse<Profile>> {
        // Only non-null arguments become keys, so a caller can update a single field. For example,
        // updateProfile(nickname = "a", keywords = null) sends just {"nickname": "a"}. If every
        // argument is null, an empty map is sent.
        val params = mutableMapOf<String, Any>()
        nickname?.let { params.put("nickname", it) }
        gender?.let { params.put("gender", it) }
        year?.let { params.put("year", it) }
        about?.let { params.put("about", it) }
        countryCode?.let { params.put("countryCode", it) }
        // regionCode goes into the map as an Int, while the other profile fields are Strings.
        regionCode?.let { params.put("regionCode", it) }
        keywords?.let { params.put("keywords", it) }

        return userApiService.updateProfile(params)
    }

    override fun getProfile(index: Int): Observable<BaseResponse<Profile>> {
        return userApiService.getProfile(index)
    }

    override fun getProfileTranslate(index: Int, params: Map<String, String>): Observable<BaseResponse<Profile>> {
        return userApiService.getProfileTranslate(index, params)
    }

    override fun setPhoto(file: File): Observable<BaseResponse<ResProfile>> {
        // The body is always labelled image/webp, whatever the file actually holds. OkHttp's
        // asRequestBody reads the file only when the request is written, so the file must still
        // exist at that point.
        val parts = file.asRequestBody("image/webp".toMediaTypeOrNull())
        return userApiService.setPhoto(parts)
    }

    override fun deletePhoto(index: Int): Observable<BaseResponse<Profile>> {
        return userApiService.deletePhoto(index)
    }

    override fun updateStatus(latitude: Double, longitude: Double): Observable<BaseResponse<*>> {
        // Coordinates are sent as Double values, not as formatted strings.
        val params = mapOf(
                "latitude" to latitude,
                "longitude" to longitude
        )
        return userApiService.updateStatus(params).map { it }
    }

    override fun getAgreement(contract: Agreement.Contract): Observable<BaseResponse<Agreement>> {
        // The contract enum is sent as its value property, not as the enum constant itself.
        return userApiService.getAgreement(contract.value)
    }

    override fun updateAgreement(
            contract: Agreement.Contract,
            agreed: Boolean
    ): Observable<BaseResponse<Agreement>> {
        val params = mapOf(
                "agreed" to agreed
        )
        return userApiService.updateAgreement(contract.value, params)
    }

    override fun addFollow(index: Int): Observable<BaseResponse<Profile>> {
        val params = mutableMapOf<String, Any>()
        // addFollow, deleteFollow and block all identify the target user with the key "index".
        params["index"] = index
        return userApiService.addFollow(params)
    }

    override fun getUserBlocks(): Observable<BaseResponse<ArrayList<Profile>>> {
        return userApiService.getUserBlocks()
    }

    override fun postUserUnBlock(params: Map<String, Any>): Observable<BaseResponse<*>> {
        return userApiService.postUserUnBlock(params).map { it }
    }

    override fun postUserUnBlockAll(params: Map<String, Any>): Observable<BaseResponse<*>> {
        return userApiService.postUserUnBlockAll(params).map { it }
    }

    override fun deleteFollow(index: Int): Observable<BaseResponse<Profile>> {
        val params = mutableMapOf<String, Any>()
        params["index"] = index
        return userApiService.deleteFollow(params)
    }

    override fun block(index: Int): Observable<BaseResponse<*>> {
        val params = mutableMapOf<String, Any>()
        params["index"] = index
        return userApiService.block(params).map { it }
    }

    override fun report(
            index: Int,
            report: String,
            content: String?
    ): Observable<BaseResponse<*>> {
        // The report reason goes under the key "type". The key "content" is added only when
        // content is non-null, so a report with no text sends just index and type.
        val params = mutableMapOf<String, Any>()
        params["index"] = index
        params["type"] = report
        content?.let { params.put("content", it) }
        return userApiService.report(params).map { it }
    }

    override fun getNotificationInfo(): Observable<BaseResponse<Notification>> {
        return userApiService.notificationInfo
    }

    override fun setNotificationInfo(params: Map<String, Any>): Observable<BaseResponse<Notification>> {
        return userApiService.setNotificationInfo(params)
    }

    override fun unread(): Observable<BaseResponse<Int>> {
        // The unread count is always requested with the fixed argument "all"; callers cannot
        // narrow it.
        return userApiService.unread("all")
    }

    override fun getDeviceToken(): Observable<BaseResponse<Token>> {
        return userApiService.deviceToken
    }

    override fun setDeviceToken(params: Map<String, String>): Observable<BaseResponse<*>> {
        return userApiService.setDeviceToken(params).map { it }
    }

    //region    [---------------------- Local Database Functions ---------------------]

    override fun getMessage(): List<Message> = appDatabase.messageDao().getMessages()

    /**
     * Returns null when the DAO finds no message for this target.
     */
    override fun getLastMessage(index: Int): Message? = appDatabase.messageDao().getLastMessage(index)

    override fun getMessage(index: Int): LiveData<List<Message>> = appDatabase.messageDao().getMessages(index)

    override fun getUnreadMessages(targetIndex: Int, currentSequence: Int): List<Message> = appDatabase.messageDao().getUnreadMessages(targetIndex, currentSequence)

    override fun getChats(): List<Message> = appDatabase.messageDao().getChats()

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
            isRead: Int) {
        // Counts the rows that already have this targetIndex and sequence pair, and the result
        // picks the branch below. For example, the first time sequence 15 for target 7 arrives,
        // the count is 0 and the message is inserted. If the same pair arrives again, the existing
        // row is overwritten instead, so a repeated delivery does not create a duplicate row.
        val messageCount = appDatabase.messageDao().getCount(targetIndex, sequence)
        if (messageCount == 0) {
            // Type and direction are stored by their value property, not as the enum constants.
            val insertComplete = appDatabase.messageDao().insertMessage(
                    sequence,
                    type.value,
                    direction.value,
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
            // Logs whatever the DAO insert returns; this call does not check that value.
            Logger.i("---- insert ---- insertComplete = $insertComplete")
        } else {
            // Every column is rewritten with the arguments given. A null passed here, such as for
            // translatedMessage, replaces any value stored earlier.
            val updateComplete = appDatabase.messageDao().updateMessage(
                    sequence,
                    type.value,
                    direction.value,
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
            Logger.i("---- update ---- updateComplete = $updateComplete")
        }
    }

    override fun updateMessageRead(sequence: Int, targetIndex: Int, isRead: Int) {
        // Changes only the read flag of the row identified by sequence and targetIndex; the other
        // columns are left as they are.
        val updateComplete = appDatabase.messageDao().updateMessageRead(sequence, targetIndex, isRead)
        Logger.i("---- update method ---- updateComplete = $updateComplete")
    }

    override fun getSequence(index: Int): Int = appDatabase.messageDao().getSequence(index)

    override fun getReadLastSequence(index: Int): Int = appDatabase.messageDao().getReadLastSequence(index)

    override fun getLastType(targetIndex: Int): String? {
        return appDatabase.messageDao().getLastType(targetIndex)
    }

    /**
     * Deletes every stored message, across all targets.
     */
    override fun deleteMessages() = appDatabase.messageDao().deleteMessages()

    /**
     * Deletes only the messages that belong to the given targetIndex.
     */
    override fun deleteMessage(targetIndex: Int) = appDatabase.messageDao().deleteMessage(targetIndex)
    //endregion [---------------------- Local Database Functions ---------------------]

    override fun getUserSearch(params: Map<String, String>): Observable<BaseResponse<ResUserSearch>> {
        return userApiService.getUserSearch(params)
    }

    override fun postUserInquiry(
            files: List<MultipartBody.Part>?,
            category: RequestBody,
            email: RequestBody,
            content: RequestBody,
            os: RequestBody
    ): Observable<BaseResponse<*>> {
        // orEmpty turns a null attachment list into an empty list, so the service always receives
        // a list even when the inquiry has no files.
        return userApiService.postUserInquiry(files.orEmpty(), category, email, content, os).map { it }
    }

}
