/*
 * Checks the app's local message store through UserRepository: messages synced by the chat tab, a
 * room's last type, and upgrading a version-one database file. Every store call goes through io,
 * which runs it on a new single-thread executor and blocks until the result is back. texts reads a
 * room's stored messages sorted by sequence.
 */
package kr.co.dalrino.buddy.chat

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.Executors
import kr.co.dalrino.buddy.Host
import kr.co.dalrino.buddy.StubServerRule
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.di.DATABASE_NAME
import kr.co.dalrino.buddy.etc.Screens
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBChatRefresh
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageStoreTest {
    @get:Rule val rule = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The store refuses the main thread, as on a device. */
    private fun <T> io(work: (UserRepository) -> T): T = Executors.newSingleThreadExecutor().submit<T> { work(rule.get()) }.get()

    private fun texts(room: Int) = io { it.getUnreadMessages(room, 0) }.sortedBy { it.sequence }.map { it.message }

    private fun send(text: String, to: Int) = rule.get<ChatRepository>().sendMessage(Message.Type.Text, to, text).blockingFirst()

    @Test fun theChatTabStoresEachRoomsMessagesOnceAndInOrder() {
        val me = rule.signUp("cl_st", "male")
        // Each partner sends three messages to me, so the stored sequence for each room should
        // reach 3.
        val ps = listOf("a", "b").map { n -> rule.signUp("cl_st_$n").also { _ -> (1..3).forEach { send("$n$it", me.index) } } }
        rule.use(me)
        chatTab()
        Screens.until { ps.all { p -> io { it.getSequence(p.index) } == 3 } }
        Host.settle(500)
        assertEquals(listOf("a1", "a2", "a3"), texts(ps[0].index))
        assertEquals(listOf("b1", "b2", "b3"), texts(ps[1].index))
        rule.use(ps[0]); send("a4", me.index); rule.use(me)
        // A fourth message from ps[0] and an EBChatRefresh for that room must add only a4, leaving
        // four messages in order with no repeats.
        EventBus.getDefault().post(EBChatRefresh(ps[0].index))
        Screens.until { io { it.getSequence(ps[0].index) } == 4 }
        Host.settle(1000)
        assertEquals(listOf("a1", "a2", "a3", "a4"), texts(ps[0].index))
    }

    @Test fun aRoomsLastTypeIsTheTypeOfItsNewestMessage() {
        io { it.insertMessage(1, Message.Type.Text, Message.Direction.Receive, 8, "hi", 1000L) }
        // The Quit message has the higher sequence and the later date, so room 8's last type is
        // Quit.
        io { it.insertMessage(2, Message.Type.Quit, Message.Direction.Receive, 8, null, 2000L) }
        assertEquals(Message.Type.Quit.value, io { it.getLastType(8) })
    }

    @Test fun aVersionOneStoreKeepsItsMessagesThroughTheMigrations() {
        // A version-1 schema holding three messages for room 7 is written by hand before the store
        // opens, so opening it must run the migrations from version 1 and keep m1 to m3.
        app.deleteDatabase(DATABASE_NAME)
        val file = app.getDatabasePath(DATABASE_NAME).also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE message (messageKey INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sequence INTEGER NOT NULL, type TEXT NOT NULL, direction TEXT NOT NULL, " +
                "room_index INTEGER NOT NULL, message TEXT, date INTEGER, photo TEXT, point TEXT, is_blur INTEGER NOT NULL, gif TEXT)")
            for (s in 1..3) db.execSQL("INSERT INTO message (sequence, type, direction, room_index, message, date, is_blur) VALUES (?, 'text', 'receive', 7, ?, ?, 0)", arrayOf<Any>(s, "m$s", s * 1000L))
            db.version = 1
        }
        assertEquals(listOf("m1", "m2", "m3"), texts(7))
        // After migration, inserts still work: the sequence becomes 4 and the last message is m4.
        io { it.insertMessage(4, Message.Type.Text, Message.Direction.Send, 7, "m4", 4000L) }
        assertEquals(4, io { it.getSequence(7) })
        assertEquals("m4", io { it.getLastMessage(7)!!.message })
    }
}
