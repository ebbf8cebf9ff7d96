package kr.co.dalrino.buddy.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import kr.co.dalrino.buddy.models.Message

/**
 * Every query here runs synchronously except the LiveData one, which Room re-runs whenever the
 * message table changes. By default Room rejects synchronous queries on the main thread. Read
 * progress is tracked by sequence: getReadLastSequence gives the highest sequence marked is_read =
 * 1 in a room. getUnreadMessages uses a strict greater-than, so passing that value selects
 * only the rows after it; getCount counts the rows of one sequence. getLastType orders by
 * date descending, so it returns the type of the newest message.
 */
@Dao
interface MessageDao {
    // 채팅방의 채팅 기록을 모두 추출
    @Query("SELECT * FROM message ORDER BY date")
    fun getMessages(): List<Message>

    // 특정 채팅방
    @Query("SELECT * FROM message WHERE room_index = :targetIndex ORDER BY sequence, date")
    fun getMessages(targetIndex: Int): LiveData<List<Message>>

    // 해당 채팅방에서 마지막 메시지의 타입 출력
    @Query("SELECT type FROM message WHERE room_index = :targetIndex ORDER BY date DESC LIMIT 1")
    fun getLastType(targetIndex: Int): String?

    // 채팅방의 대화 가져오기..
    @Query("SELECT * FROM message WHERE type = 'TEXT' OR type = 'GIF' order by room_index, date")
    fun getChats(): List<Message>


    // 특정 채팅방에서 읽은 상태인 메시지 중 어떤 시퀀스까지 읽었는지 출력
    @Query("SELECT sequence FROM message WHERE room_index = :targetIndex AND is_read = 1 ORDER BY sequence DESC LIMIT 1")
    fun getReadLastSequence(targetIndex: Int): Int

    // 특정 채팅방에서 sequence에 해당하는 메시지 이후의 메시지 목록
    @Query("SELECT * FROM message WHERE room_index = :targetIndex AND sequence > :currentSequence")
    fun getUnreadMessages(targetIndex: Int, currentSequence: Int): List<Message>

    // 특정 채팅방에 sequence에 해당하는 메시지의 갯수
    @Query("SELECT COUNT(*) FROM message WHERE room_index = :targetIndex AND sequence = :sequence")
    fun getCount(targetIndex: Int, sequence: Int): Int

    // 특정 채팅방의 마지막 메시지 정보
    @Query("SELECT * FROM message WHERE room_index = :targetIndex ORDER BY sequence DESC, date DESC LIMIT 1")
    fun getLastMessage(targetIndex: Int): Message?

    // 특정 채팅방의 sequence 최대값
    @Query("SELECT sequence FROM message WHERE room_index = :targetIndex ORDER BY sequence DESC LIMIT 1")
    fun getSequence(targetIndex: Int): Int

    // 메시지 추가
    @Query("INSERT INTO message (sequence, type, direction, room_index, message, date, photo, point, is_blur, gif, source_language, target_language, translated_message, is_papago, is_google, is_deepl, audio, is_trans, is_read) VALUES (:sequence, :type, :direction, :targetIndex, :message, :date, :photo, :point, :isBlur, :gif, :sourceLanguage, :targetLanguage, :translatedMessage, :isPapago, :isGoogle, :isDeepl, :audio, :isTrans, :isRead)")
    fun insertMessage(
        sequence: Int,
        type: String,
        direction: String,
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
    ) : Long?

    // 메시지 업데이트 (채팅방과 sequence로 대상 메시지를 찾는다)
    @Query("UPDATE message SET type = :type, direction = :direction, message = :message, date = :date, photo = :photo, point = :point, is_blur = :isBlur, gif = :gif, source_language = :sourceLanguage, target_language = :targetLanguage, translated_message = :translatedMessage, is_papago = :isPapago, is_google = :isGoogle, is_deepl = :isDeepl, audio = :audio, is_trans = :isTrans, is_read = :isRead WHERE room_index = :targetIndex AND sequence = :sequence")
    fun updateMessage(
        sequence: Int,
        type: String,
        direction: String,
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
    ) : Int?

    // 메시지 읽음상태 업데이트 (채팅방과 sequence로 대상 메시지를 찾는다)
    @Query("UPDATE message SET is_read = :isRead WHERE room_index = :targetIndex AND sequence = :sequence")
    fun updateMessageRead(
        sequence: Int,
        targetIndex: Int,
        isRead: Int
    ) : Int?

    // 특정 채팅방의 메세지 전체 삭제
    @Query("DELETE FROM message WHERE room_index= :targetIndex")
    fun deleteMessage(targetIndex: Int)

    // 모든 채팅방의 메세지 내용 삭제
    @Query("DELETE FROM message")
    fun deleteMessages()
}
