/*
 * Renders a chat conversation in a RecyclerView. Each message gets one of three item layouts
 * (sent, received or lost), and the adapter draws dated headers, grouped times, themed bubbles,
 * photos, GIFs, translations and voice clips. getItemViewTypeImpl maps a message's type and
 * direction to a ViewType value, onCreateViewHolderImpl inflates the binding for that value, and
 * onBindViewHolderImpl hands the matching holder its item plus the previous and next items, which
 * decide date labels, time labels and sender grouping. Voice playback is adapter-wide state: one
 * MediaPlayer, the playing position, the binding it drives, and a main-looper Handler that
 * refreshes the waveform progress; a new clip resets the old row before the old player is
 * released. Theme colours and icons are read again from the chat theme preference on every bind.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp.ChatThemeType
import kr.co.dalrino.buddy.databinding.ItemChatLoseBinding
import kr.co.dalrino.buddy.databinding.ItemChatReceivedBinding
import kr.co.dalrino.buddy.databinding.ItemChatSendBinding
import kr.co.dalrino.buddy.extensions.bindChatImageView
import kr.co.dalrino.buddy.extensions.bindImageView
import kr.co.dalrino.buddy.extensions.bindSetDrawable
import kr.co.dalrino.buddy.extensions.copyClipboard
import kr.co.dalrino.buddy.extensions.dp
import kr.co.dalrino.buddy.extensions.dpToPx
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.getBlurImage
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.extensions.loadWithWebp
import kr.co.dalrino.buddy.extensions.setMargin
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBVoicePosition
import kr.co.dalrino.buddy.ui.base.BaseListAdapter
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.greenrobot.eventbus.EventBus

/**
 * Items are diffed by Callback, which treats equal sequence numbers as the same message. viewModel
 * may be null; every call made on it here uses a safe call, so those calls are then skipped.
 */
class ChatDetailAdapter(val viewModel: ChatDetailViewModel?) :
    BaseListAdapter<ClientMessage>(Callback()) {

    /**
     * Image passed to bindImageView for the other participant's avatar in received rows; it is
     * used only while unregister is false.
     */
    var photo: String? = null
    /**
     * Name shown on received rows. When it is null, or unregister is true, the
     * conversation_unknown string is shown instead.
     */
    var nickname: String? = null
    /**
     * Copied into each sent and received binding on bind. When true, received rows show the
     * fallback name and the user-off drawable instead of nickname and photo.
     */
    var unregister: Boolean = false
    /**
     * Refreshed from the head of currentList on every getItemViewTypeImpl call, which RecyclerView
     * makes before binding a position. Bind code compares items against it by equality to choose
     * the date label's top padding.
     */
    private var firstItem: ClientMessage? = null // viewHolder에서 참조하는 firstItem
    /**
     * Set together with firstItem to whether the list's head message has sequence 1.
     */
    private var isFirstItem = false // 유저의 메세지가 Sequence1번에서부터 시작하는지

    /**
     * The only player used for user-started playback, so at most one clip plays at a time. It is
     * null until a play button is tapped and again after releaseMediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Adapter position whose clip mediaPlayer holds, or -1 for none. It is set only in the
     * prepared callback, so taps during preparation still compare against the previous value.
     */
    private var currentPlayingPosition = -1

    /**
     * Binding of the sent row that last started playing. After a clip prepares, only one of
     * sendBinding and receivedBinding is non-null, and resetPreviousItem restores that row.
     */
    private var sendBinding: ItemChatSendBinding? = null
    private var receivedBinding: ItemChatReceivedBinding? = null

    /**
     * Runs the seek-bar runnables on the UI thread; releaseMediaPlayer clears every callback
     * queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The int values are what getItemViewTypeImpl returns and onCreateViewHolderImpl receives.
     * Each type except LOSE_SEND comes as a received and a sent variant.
     */
    enum class ViewType(val value: Int) {
        VIEW_TYPE_QUIT_RECEIVED(1),
        VIEW_TYPE_QUIT_SEND(2),
        VIEW_TYPE_NEW_RECEIVED(3),
        VIEW_TYPE_NEW_SEND(4),
        VIEW_TYPE_TEXT_RECEIVED(5),
        VIEW_TYPE_TEXT_SEND(6),
        VIEW_TYPE_FILE_RECEIVED(7),
        VIEW_TYPE_FILE_SEND(8),
        VIEW_TYPE_LOSE_SEND(9),
        VIEW_TYPE_GIF_RECEIVED(10),
        VIEW_TYPE_GIF_SEND(11),
        VIEW_TYPE_AUDIO_RECEIVED(12),
        VIEW_TYPE_AUDIO_SEND(13);

        companion object {
            /**
             * Searches the thirteen values by int. An unknown int falls back to
             * VIEW_TYPE_QUIT_SEND, so it is given the sent layout.
             */
            fun getType(value: Int): ViewType {
                return values().find { it.value == value } ?: VIEW_TYPE_QUIT_SEND
            }
        }
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseListAdapter<ClientMessage>,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Three layouts serve thirteen view types. The holder only fixes the layout; bind shows or
        // hides views for the message type.
        return when (ViewType.getType(viewType)) {
            // All six received variants share ItemChatReceivedBinding; ReceivedViewHolder.bind
            // picks the content from the message type.
            ViewType.VIEW_TYPE_QUIT_RECEIVED,
            ViewType.VIEW_TYPE_NEW_RECEIVED,
            ViewType.VIEW_TYPE_TEXT_RECEIVED,
            ViewType.VIEW_TYPE_AUDIO_RECEIVED,
            ViewType.VIEW_TYPE_GIF_RECEIVED,
            ViewType.VIEW_TYPE_FILE_RECEIVED -> {
                val binding: ItemChatReceivedBinding = ItemChatReceivedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Gives the layout's data-binding expressions the view model, which may be null.
                binding.viewModel = viewModel
                ReceivedViewHolder(binding)
            }

            // All six sent variants, and any unknown value through getType's fallback, use
            // ItemChatSendBinding.
            ViewType.VIEW_TYPE_QUIT_SEND,
            ViewType.VIEW_TYPE_NEW_SEND,
            ViewType.VIEW_TYPE_TEXT_SEND,
            ViewType.VIEW_TYPE_AUDIO_SEND,
            ViewType.VIEW_TYPE_GIF_SEND,
            ViewType.VIEW_TYPE_FILE_SEND -> {
                val binding: ItemChatSendBinding = ItemChatSendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                SendViewHolder(binding)
            }

            // Lose messages get their own layout whatever their direction, because
            // getItemViewTypeImpl returns LOSE_SEND for every Lose message.
            ViewType.VIEW_TYPE_LOSE_SEND -> {
                val binding: ItemChatLoseBinding = ItemChatLoseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                LoseViewHolder(binding)
            }
        }
    }

    /**
     * Picks the cast from the item's type and direction using the same rules as
     * getItemViewTypeImpl, so each cast matches the holder created for that position's view type.
     */
    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseListAdapter<ClientMessage>,
        position: Int
    ) {
        when (Message.Type.getType(getItem(position).type)) {

            Message.Type.Lose -> {
                val holder = viewHolder as LoseViewHolder
                val item = getItem(position)
                // getItem throws for index -1 or one past the end, and the catch turns that into
                // null. The first row gets no previous item and the last row no next item. For
                // example, at position 0 prevItem is null, so isSameDate is false and the date
                // label is shown.
                val prevItem = try {
                    getItem(position - 1)
                } catch (e: Exception) {
                    null
                }
                val nextItem = try {
                    getItem(position + 1)
                } catch (e: Exception) {
                    null
                }

                holder.bind(item, prevItem, nextItem)
            }

            Message.Type.Audio,
            Message.Type.Gif,
            Message.Type.File,
            Message.Type.Text,
            Message.Type.New,
            Message.Type.Quit -> {
                // Any direction other than Receive counts as sent, matching the else branches in
                // getItemViewTypeImpl.
                when (Message.Direction.getType(getItem(position).direction)) {
                    Message.Direction.Receive -> {
                        val holder = viewHolder as ReceivedViewHolder
                        val item = getItem(position)
                        val prevItem = try {
                            getItem(position - 1)
                        } catch (e: Exception) {
                            null
                        }
                        val nextItem = try {
                            getItem(position + 1)
                        } catch (e: Exception) {
                            null
                        }

                        holder.bind(item, prevItem, nextItem)
                    }

                    else -> {
                        val holder = viewHolder as SendViewHolder
                        val item = getItem(position)
                        val prevItem = try {
                            getItem(position - 1)
                        } catch (e: Exception) {
                            null
                        }
                        val nextItem = try {
                            getItem(position + 1)
                        } catch (e: Exception) {
                            null
                        }

                        holder.bind(item, prevItem, nextItem)
                    }
                }
            }
        }
    }

    /**
     * Besides returning the view type, this refreshes firstItem and isFirstItem as a side effect.
     * currentList.first() has an element here because RecyclerView requests view types only for
     * positions inside the list.
     */
    override fun getItemViewTypeImpl(position: Int): Int {
        firstItem = currentList.first()
        isFirstItem = currentList.first().sequence == 1

        // Each message type maps to its received or sent variant by direction; Lose has a single
        // value. A new Message.Type constant would need a branch here, in onBindViewHolderImpl and
        // in both holders.
        return when (Message.Type.getType(getItem(position).type)) {
            Message.Type.Lose -> ViewType.VIEW_TYPE_LOSE_SEND.value

            Message.Type.New -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_NEW_RECEIVED.value
                else -> ViewType.VIEW_TYPE_NEW_SEND.value
            }

            Message.Type.Text -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_TEXT_RECEIVED.value
                else -> ViewType.VIEW_TYPE_TEXT_SEND.value
            }

            Message.Type.Gif -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_GIF_RECEIVED.value
                else -> ViewType.VIEW_TYPE_GIF_SEND.value
            }

            Message.Type.Audio -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_AUDIO_RECEIVED.value
                else -> ViewType.VIEW_TYPE_AUDIO_SEND.value
            }

            Message.Type.File -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_FILE_RECEIVED.value
                else -> ViewType.VIEW_TYPE_FILE_SEND.value
            }

            Message.Type.Quit -> when (Message.Direction.getType(getItem(position).direction)) {
                Message.Direction.Receive -> ViewType.VIEW_TYPE_QUIT_RECEIVED.value
                else -> ViewType.VIEW_TYPE_QUIT_SEND.value
            }
        }
    }

    /**
     * True only when nextItem exists, is not a Quit message, has the same direction, and both
     * dates format to the same non-null string with the time format. The elvis binds tighter than
     * ==, so a null next date compares against false and gives false. Callers use this to show the
     * time label only on the last message of a same-time run.
     */
    fun isSameTime(currentItem: ClientMessage, nextItem: ClientMessage?): Boolean {
        return if (nextItem != null && nextItem.type != Message.Type.Quit.value && nextItem.direction == currentItem.direction)
            currentItem.date?.formatDate(BuddyApp.app.getString(R.string.chat_detail_time_format)) ==
                    nextItem.date?.formatDate(BuddyApp.app.getString(R.string.chat_detail_time_format))
                ?: false
        else false
    }

    /**
     * True only when nextItem exists and both dates format to the same non-null string with the
     * date format. Bind passes the previous item here, so the date label appears on the first
     * message of each date.
     */
    fun isSameDate(currentItem: ClientMessage, nextItem: ClientMessage?): Boolean {
        return if (nextItem != null)
            currentItem.date?.formatDate(BuddyApp.app.getString(R.string.chat_detail_date_format)) ==
                    nextItem.date?.formatDate(BuddyApp.app.getString(R.string.chat_detail_date_format))
                ?: false
        else false
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds. For example, 125000 ms gives 2
     * minutes and 125 - 120 = 5 seconds, printed as "02:05". Minutes are not capped at 59, so
     * 3725000 ms prints "62:05".
     */
    private fun formatTime(milliseconds: Int): String {
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
            )
        )
    }

    /**
     * Puts the previously playing row back to its idle look: default play icon, zero progress, and
     * remaining time set to the clip's full length. It reads the duration from mediaPlayer, so it
     * must run before releaseMediaPlayer clears that player. With -1 as the position nothing has
     * played and nothing changes.
     */
    private fun resetPreviousItem() {
        if (currentPlayingPosition != -1) {
            // The second argument is true here and false below, so each row gets its own sent or
            // received icon variant.
            sendBinding?.let { sendBinding ->
                updateThemeVoicePlayIcon(sendBinding.ivVoicePlay, true) // defaultIcon

                sendBinding.wfsbVoice.progress = 0f

                mediaPlayer?.let {
                    sendBinding.tvRemainingTime.text =
                        formatTime(it.duration)
                }
            }

            receivedBinding?.let { receivedBinding ->
                updateThemeVoicePlayIcon(receivedBinding.ivVoicePlay, false) // defaultIcon
                receivedBinding.wfsbVoice.progress = 0f
                mediaPlayer?.let {
                    receivedBinding.tvRemainingTime.text =
                        formatTime(it.duration)
                }
            }
        }
    }

    /**
     * Frees the player, forgets the playing position and drops every queued seek-bar runnable, so
     * no pending update touches a row after playback ends. The click handlers call it before
     * creating a new player.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        currentPlayingPosition = -1
        // A null token makes removeCallbacksAndMessages clear every callback and message posted to
        // this handler.
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Loads the clip's length with a short-lived MediaPlayer separate from mediaPlayer and shows
     * it as the row's idle state. Bind calls it with one binding; the completion listeners call it
     * to reset a row after playback. Exactly one of the two bindings is expected to be non-null.
     */
    private fun setupTotalDuration(
        sendBinding: ItemChatSendBinding? = null,
        receivedBinding: ItemChatReceivedBinding? = null,
        audioUrl: String
    ) {
        // prepareAsync returns at once; the listeners attached next report the result of that
        // preparation.
        val player = MediaPlayer().apply {
            setDataSource(audioUrl)
            prepareAsync()
        }

        // On error the temporary player is released, and returning true marks the error as
        // handled, so MediaPlayer does not then call a completion listener.
        player.setOnErrorListener { mp, _, _ ->
            mp.release()
            true
        }

        // The duration is read before release, because a released player can no longer report it.
        player.setOnPreparedListener { mp ->
            val totalDuration = mp.duration
            mp.release()
            // The row is updated only if the binding still shows this clip. A holder recycled for
            // another message during preparation keeps its new content instead of getting this
            // duration.
            sendBinding?.takeIf { it.item?.audio == audioUrl }?.let {
                it.wfsbVoice.progress = 0f
                it.tvRemainingTime.text = formatTime(totalDuration)
                updateThemeVoicePlayIcon(it.ivVoicePlay, true) // defaultIcon
            }

            receivedBinding?.takeIf { it.item?.audio == audioUrl }?.let {
                it.wfsbVoice.progress = 0f
                it.tvRemainingTime.text = formatTime(totalDuration)
                updateThemeVoicePlayIcon(it.ivVoicePlay, false) // defaultIcon
            }
        }
    }

    /**
     * Chooses the play or stop icon for a voice row. isPlay selects the stop glyph, isSend selects
     * the sent variant against the white received variant, and the theme preference picks the icon
     * family. Callers pass isPlay = true while a clip plays and leave it false for the idle state.
     */
    fun updateThemeVoicePlayIcon(imageView: ImageView, isSend: Boolean, isPlay: Boolean = false) {
        // Any stored theme other than the three named below, including a missing preference read
        // as "DEFAULT", falls into the default icon family.
        val iconResId = when (ChatThemeType.getType(
            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
        )) {
            ChatThemeType.KAKAOTALK -> { //카카오톡
                when (isPlay) {
                    true -> {
                        if (isSend) R.drawable.chat_ic_recording_stop_40_kakao
                        else R.drawable.chat_ic_recording_stop_40_white_kakao
                    }

                    else -> {
                        if (isSend) R.drawable.chat_ic_recording_40_kakao
                        else R.drawable.chat_ic_recording_40_white_kakao
                    }
                }

            }

            ChatThemeType.LINE -> { // 라인
                when (isPlay) {
                    true -> {
                        if (isSend) R.drawable.chat_ic_recording_stop_40_line
                        else R.drawable.chat_ic_recording_stop_40_white_line
                    }

                    else -> {
                        if (isSend) R.drawable.chat_ic_recording_40_line
                        else R.drawable.chat_ic_recording_40_white_line
                    }
                }
            }

            ChatThemeType.TELEGRAM -> { // 텔레그램
                when (isPlay) {
                    true -> {
                        if (isSend) R.drawable.chat_ic_recording_stop_40_telegram
                        else R.drawable.chat_ic_recording_stop_40_white_telegram
                    }

                    else -> {
                        if (isSend) R.drawable.chat_ic_recording_40_telegram
                        else R.drawable.chat_ic_recording_40_white_telegram
                    }
                }
            }

            else -> { // 디폴트
                when (isPlay) {
                    true -> {
                        if (isSend) R.drawable.chat_ic_recording_stop_40
                        else R.drawable.chat_ic_recording_stop_40_white
                    }

                    else -> {
                        if (isSend) R.drawable.chat_ic_recording_40
                        else R.drawable.chat_ic_recording_40_white
                    }
                }
            }
        }

        // The chosen resource is applied right away, so repeated calls just overwrite the icon.
        imageView.setImageResource(iconResId)
    }


    // 이상 음성메세지#########################################

    inner class LoseViewHolder(private val binding: ItemChatLoseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Draws only the conversation header and warning, and only on the first adapter position;
         * other Lose rows hide both. The five idv views get a 10f font size only when the header
         * is shown.
         */
        fun bind(item: ClientMessage, prevItem: ClientMessage?, nextItem: ClientMessage?) {
            binding.apply {
                // Position 0 is the top of the list, so the header appears once above whatever
                // message comes first.
                if (bindingAdapterPosition == 0) {
                    llHeader.show()
                    clWarning.show()
                    idv1.setFontSize(10f)
                    idv2.setFontSize(10f)
                    idv3.setFontSize(10f)
                    idv4.setFontSize(10f)
                    idv5.setFontSize(10f)
                } else {
                    llHeader.gone()
                    clWarning.gone()
                }
            }
        }
    }

    /**
     * Draws a message the local user sent: date and time labels, then content by type. Text,
     * audio, photo and GIF content are drawn here; Quit rows hide all content views. Voice
     * playback goes through the adapter's shared player state.
     */
    inner class SendViewHolder(private val binding: ItemChatSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at construction, before any bind changes the padding, so it keeps the layout's
         * own value when the holder is reused.
         */
        private val dateTopPadding = binding.tvDate.paddingTop

        fun bind(item: ClientMessage, prevItem: ClientMessage?, nextItem: ClientMessage?) {
            // Sets the data-binding variables first so layout expressions see this item, the
            // registration flag and the current position.
            binding.item = item
            binding.unregister = unregister
            binding.pos = bindingAdapterPosition
            // Clears play icon, progress and time left over from the holder's previous message
            // before the new content is drawn.
            resetUI()
            binding.apply {
                // Optional views start hidden on every bind, and the type branches below show only
                // what they need, so recycled holders do not keep another message's views.
                tvOverTime.gone()
                ivChatPhoto.gone()
                ivChatGif.gone()
                // The conversation header and warning show only above the first row of the list.
                if (bindingAdapterPosition == 0) {
                    llHeader.show()
                    clWarning.show()
                } else {
                    llHeader.gone()
                    clWarning.gone()
                }

                // Long-press copies the bubble text and notifies the view model. Returning false
                // leaves the event unconsumed, unlike the received rows, which return true.
                tvMessage.setOnLongClickListener {
                    BuddyApp.app.copyClipboard("label", tvMessage.text.toString())
                    viewModel?.onLongClickMessage()
                    false
                }

                idv1.setFontSize(10f)
                idv2.setFontSize(10f)
                idv3.setFontSize(10f)
                idv4.setFontSize(10f)
                idv5.setFontSize(10f)

                // Runs only when the date formats to a non-null string.
                item.date?.formatDate(
                    BuddyApp.app.getString(R.string.chat_detail_date_format)
                )?.let {
                    // The date label is shown only when this message's date differs from the
                    // previous one. For example, with messages A and B on one date and C on the
                    // next, A and C show labels and B hides its label.
                    if (isSameDate(item, prevItem)) {
                        tvDate.gone()
                    } else {
                        // Data equality with the list's first item. Every date label except the
                        // first gets a 16dp top padding; the first keeps the layout's.
                        tvDate.setPadding(
                            tvDate.paddingLeft,
                            if (firstItem != item) 16.dp() else dateTopPadding,
                            tvDate.paddingRight,
                            tvDate.paddingBottom,
                        )
                        tvDate.show()
                        tvDate.text = it

                        // Background and text colours for the date pill are looked up from the
                        // theme on every bind, so a theme change shows up when rows are rebound.
                        val (backgroundColor, textColor) = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { //카카오톡
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.black_two_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_two)
                                )
                            }

                            ChatThemeType.LINE -> { // 라인
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.greyish_brown_three_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_four)
                                )
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.greyish_brown_two_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_three)
                                )
                            }

                            else -> { // 디폴트
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.white),
                                    binding.tvDate.context.getColorCompat(R.color.brown_grey)
                                )
                            }
                        }
                        tvDate.setTextColor(textColor)
                        tvDate.bindSetDrawable(
                            radius = 12,
                            backColor = backgroundColor
                        )
                    }
                }

                // Runs only when the time formats to a non-null string.
                item.date?.formatDate(
                    BuddyApp.app.getString(R.string.chat_detail_time_format)
                )?.let {
                    // The time shows on the last message of a run. For example, with three sent
                    // messages that format to the same time, the first two hide their time and the
                    // third shows it, because its next item differs or is null.
                    if (isSameTime(item, nextItem)) {
                        tvTime.gone()
                    } else {
                        tvTime.show()
                        tvTime.text = it

                        val color = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { //카카오톡
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown)
                            }

                            ChatThemeType.LINE -> { // 라인
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown_three)
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown_two)
                            }

                            else -> { // 디폴트
                                binding.tvTime.context.getColorCompat(R.color.very_light_pink_grey)
                            }
                        }
                        tvTime.setTextColor(color)
                    }
                }


                // The GIF label and voice block are hidden before the type branch, which shows
                // them again only for Gif and Audio messages.
                tvGifLabel.gone()
                clVoice.gone()

                // The message type decides which content views are visible. Each branch sets the
                // same container views, so the order here does not matter.
                when (Message.Type.getType(item.type)) {
                    Message.Type.Text,
                    Message.Type.New -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.gone()
                        tvMessage.show()
                        // The first value of the pair is the bubble background and the second the
                        // text colour, both picked by theme.
                        val (backgroundColor, textColor) = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { // 카카오톡
                                Pair(
                                    tvMessage.context.getColorCompat(R.color.dandelion),
                                    tvMessage.context.getColorCompat(R.color.black_two)
                                )
                            }

                            ChatThemeType.LINE -> { // 라인
                                Pair(
                                    tvMessage.context.getColorCompat(R.color.lightish_green),
                                    tvMessage.context.getColorCompat(R.color.black_two)
                                )
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                Pair(
                                    tvMessage.context.getColorCompat(R.color.very_light_green),
                                    tvMessage.context.getColorCompat(R.color.light_black)
                                )
                            }

                            else -> { // 디폴트
                                Pair(
                                    tvMessage.context.getColorCompat(R.color.very_light_pink),
                                    tvMessage.context.getColorCompat(R.color.light_black)
                                )
                            }
                        }

                        tvMessage.setTextColor(textColor)

                        tvMessage.bindSetDrawable(
                            radius = 8,
                            backColor = backgroundColor,
                        )
                        // The text is set after styling; since text is re-set on every bind, a
                        // recycled bubble never keeps old text.
                        tvMessage.setText(item.message)
                    }

                    // A voice message shows the voice block with the play button, waveform and
                    // time label instead of the text bubble.
                    Message.Type.Audio -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.gone()
                        tvMessage.gone()
                        clVoice.show()

                        // Each branch builds a list of exactly four colours, taken apart as
                        // component1 to component4: block background, waveform background,
                        // waveform progress and time colour.
                        val (backgroundColor, backgroundBarColor, progressBarColor, timeColor) = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { // 카카오톡
                                listOf(
                                    clVoice.context.getColorCompat(R.color.dandelion),
                                    wfsbVoice.context.getColorCompat(R.color.pea),
                                    wfsbVoice.context.getColorCompat(R.color.black_two),
                                    tvRemainingTime.context.getColorCompat(R.color.black_two)
                                )

                            }

                            ChatThemeType.LINE -> { // 라인
                                listOf(
                                    clVoice.context.getColorCompat(R.color.lightish_green),
                                    wfsbVoice.context.getColorCompat(R.color.boring_green),
                                    wfsbVoice.context.getColorCompat(R.color.black_two),
                                    tvRemainingTime.context.getColorCompat(R.color.black_three)
                                )
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                listOf(
                                    clVoice.context.getColorCompat(R.color.very_light_green),
                                    wfsbVoice.context.getColorCompat(R.color.light_grey_green),
                                    wfsbVoice.context.getColorCompat(R.color.lichen),
                                    tvRemainingTime.context.getColorCompat(R.color.lichen)
                                )
                            }

                            else -> { // 디폴트
                                listOf(
                                    clVoice.context.getColorCompat(R.color.very_light_pink),
                                    wfsbVoice.context.getColorCompat(R.color.pale_salmon),
                                    wfsbVoice.context.getColorCompat(R.color.red_orange),
                                    tvRemainingTime.context.getColorCompat(R.color.pale_salmon)
                                )
                            }
                        }
                        clVoice.bindSetDrawable(
                            radius = 8,
                            backColor = backgroundColor,
                        )

                        wfsbVoice.setWaveBackgroundColor(backgroundBarColor)
                        wfsbVoice.setWaveProgressColor(progressBarColor)
                        tvRemainingTime.setTextColor(timeColor)
                        // With an audio URL, the clip's length is loaded on a separate player and
                        // random bars are drawn until real samples arrive at playback. Without a
                        // URL, neither happens and the time stays at resetUI's "00:00".
                        item.audio?.let {
                            setupTotalDuration(
                                binding,
                                null,
                                it
                            )
                            wfsbVoice.setSampleFrom(getDummyWaveSample()) // 더미 파형 데이터로 표시
                        }
                        // Disabling the waveform keeps the user from dragging it; progress changes
                        // only through updateSeekBar and the reset paths.
                        wfsbVoice.isEnabled = false

                        // Tapping the row that owns mediaPlayer toggles pause and resume. Tapping
                        // any other row resets the old row, releases the old player and prepares
                        // this clip from scratch.
                        ivVoicePlay.setOnClickListener {
                            // bindingAdapterPosition is read when the tap happens, so it reflects
                            // where the row is now.
                            if (currentPlayingPosition == bindingAdapterPosition) {
                                if (mediaPlayer?.isPlaying == true) {
                                    mediaPlayer?.pause()
                                    updateThemeVoicePlayIcon(binding.ivVoicePlay, true, false) // defaultIcon
                                } else {
                                    mediaPlayer?.start()
                                    updateThemeVoicePlayIcon(binding.ivVoicePlay, true, true)
                                    // The progress loop stops by itself once the player is paused,
                                    // so it has to be posted again on resume.
                                    updateSeekBar(binding, bindingAdapterPosition)
                                }
                            } else {
                                // 현재 재생 중인 위치를 초기화 (이전 재생 중인 아이템 리셋)
                                resetPreviousItem()
                                // 기존 플레이어 해제
                                releaseMediaPlayer()

                                // The new player is assigned at once, but currentPlayingPosition
                                // and sendBinding change only when preparation finishes.
                                mediaPlayer = MediaPlayer().apply {
                                    setDataSource(item.audio)
                                    prepareAsync()

                                    setOnPreparedListener {
                                        start()
                                        // From now on this row owns the player: further taps
                                        // toggle it, and resetPreviousItem will reset this
                                        // binding.
                                        currentPlayingPosition = bindingAdapterPosition
                                        sendBinding = binding
                                        // receivedBinding is cleared so resetPreviousItem does not
                                        // touch a received row that no longer plays.
                                        receivedBinding = null

                                        updateThemeVoicePlayIcon(binding.ivVoicePlay, true, true)
                                        updateSeekBar(binding, bindingAdapterPosition)

                                        // Broadcasts the playing position on the default EventBus
                                        // for subscribers elsewhere in the app.
                                        EventBus.getDefault().post(EBVoicePosition(bindingAdapterPosition))

                                        // The real waveform is loaded from the clip on the IO
                                        // dispatcher, replacing the random bars shown at bind.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            item.audio?.let { audio -> binding.wfsbVoice.setSampleFrom(audio) }
                                        }
                                    }

                                    // When the clip ends, the row goes back to its idle state and
                                    // its duration is reloaded. currentPlayingPosition keeps this
                                    // row, so the next tap takes the resume branch, and
                                    // MediaPlayer.start() after completion plays from the
                                    // beginning.
                                    setOnCompletionListener {
                                        item.audio?.let {
                                            setupTotalDuration(binding, null, it)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A photo message shows the card with either a blurred or a clear image,
                    // depending on the blur flags.
                    Message.Type.File -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.show()
                        tvMessage.gone()

                        // A blurred photo stays blurred until the user opens it; isBlurOpen
                        // records that the blur was lifted.
                        if (item.isBlur && !item.isBlurOpen) {
                            ivChatPhoto.getBlurImage(BuddyApp.app, item.photo)
                            ivChatPhoto.show()
                            ivBlurIcon.show()
                            tvBlurMessage.show()
                        } else {
                            ivChatPhoto.bindChatImageView(item.photo)
                            ivChatPhoto.show()
                            ivBlurIcon.gone()
                            tvBlurMessage.gone()
                        }

                        // Taps do nothing when the message has no photo URL.
                        ivChatPhoto.setOnClickListener {
                            item.photo?.let {
                                if (item.isBlur && !item.isBlurOpen) {
                                    // The first tap on a blurred photo flips the flag on the item
                                    // in place, rebinds the row so the clear image loads, and
                                    // passes the item to the view model. Later taps pass only the
                                    // URL.
                                    item.isBlurOpen = true
                                    notifyItemChanged(bindingAdapterPosition)
                                    viewModel?.onClickPhoto(item, null)
                                } else {
                                    viewModel?.onClickPhoto(null, it)
                                }
                            }
                        }

                    }

                    // A GIF message shows the card, the GIF label and the animated image loaded by
                    // loadWithWebp.
                    Message.Type.Gif -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.show()
                        tvMessage.gone()
                        tvGifLabel.show()
                        ivChatGif.loadWithWebp(item.gif)
                        ivChatGif.show()
                        // The tap listener is set only when the message has a GIF URL, so the URL
                        // passed to onClickPhoto is never null.
                        item.gif?.let { gifUrl ->
                            ivChatGif.setOnClickListener { viewModel?.onClickPhoto(null, gifUrl) }
                        }
                    }

                    // A Quit message on a sent row shows neither content nor the exit text; only
                    // the date and time labels drawn above can remain.
                    Message.Type.Quit -> {
                        viewPointContainer.gone()
                        viewMessageContainer.gone()
                        tvExit.gone()
                    }

                    // Shows the over-time label; the other content views keep the state set before
                    // the branch.
                    Message.Type.Lose -> {
                        tvOverTime.show()
                    }
                }
            }
        }

        /**
         * Refreshes progress and remaining time every 50 ms while the given position still owns
         * the player and it is playing. The loop ends on its own once either stops, for example
         * after a pause or after another row takes over.
         */
        private fun updateSeekBar(binding: ItemChatSendBinding, position: Int) {
            mediaPlayer?.let { player ->
                val updateTask = object : Runnable {
                    override fun run() {
                        // Checking currentPlayingPosition stops a runnable for an old row once a
                        // different row has started playing.
                        if (currentPlayingPosition == position && player.isPlaying) {
                            val currentPosition = player.currentPosition
                            // Progress is a percentage. For example, 15000 ms into a 60000 ms clip
                            // gives 15000 / 60000 * 100 = 25.
                            binding.wfsbVoice.progress =
                                (currentPosition.toFloat() / player.duration) * 100
                            binding.tvRemainingTime.text = formatTime(currentPosition)
                            // The runnable posts itself again, so there is one chain per call;
                            // releaseMediaPlayer removes all pending ones.
                            handler.postDelayed(this, 50)
                        }
                    }
                }
                handler.post(updateTask)
            }
        }

        /**
         * Puts the voice controls in their idle state with the sent icon variant; bind calls it
         * first on every rebind.
         */
        fun resetUI() {
            updateThemeVoicePlayIcon(binding.ivVoicePlay, true, false)
            binding.wfsbVoice.progress = 0f
            binding.tvRemainingTime.text = "00:00"
        }
    }

    /**
     * Draws a message from the other participant. Compared with sent rows it adds the nickname and
     * avatar, groups messages that share a time, and handles translation taps. Voice playback goes
     * through the same shared player state as sent rows.
     */
    inner class ReceivedViewHolder(private val binding: ItemChatReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the layout's original top padding, captured before any bind changes it, for the
         * first item's date label.
         */
        private val dateTopPadding = binding.tvDate.paddingTop

        fun bind(item: ClientMessage, prevItem: ClientMessage?, nextItem: ClientMessage?) {
            binding.item = item
            binding.unregister = unregister
            binding.pos = bindingAdapterPosition
            resetUI()
            binding.apply {
                tvOverTime.gone()
                ivChatPhoto.gone()
                ivChatGif.gone()
                if (bindingAdapterPosition == 0) {
                    llHeader.show()
                    clWarning.show()
                } else {
                    llHeader.gone()
                    clWarning.gone()
                }

                // Long-press copies the original text and notifies the view model. Returning true
                // consumes the event, so no click follows it.
                tvMessage.setOnLongClickListener {
                    BuddyApp.app.copyClipboard("label", tvMessage.text.toString())
                    viewModel?.onLongClickMessage()
                    true
                }
                // The translated text can be copied the same way as the original.
                tvTransMessage.setOnLongClickListener {
                    BuddyApp.app.copyClipboard("label", tvTransMessage.text.toString())
                    viewModel?.onLongClickMessage()
                    true
                }

                idv1.setFontSize(10f)
                idv2.setFontSize(10f)
                idv3.setFontSize(10f)
                idv4.setFontSize(10f)
                idv5.setFontSize(10f)

                item.date?.formatDate(
                    BuddyApp.app.getString(R.string.chat_detail_date_format)
                )?.let {
                    if (isSameDate(item, prevItem)) {
                        tvDate.gone()
                    } else {
                        // Same padding rule as on sent rows: 16dp above every date label except
                        // the first item's.
                        tvDate.setPadding(
                            tvDate.paddingLeft,
                            if (firstItem != item) 16.dp() else dateTopPadding,
                            tvDate.paddingRight,
                            tvDate.paddingBottom,
                        )
                        tvDate.show()
                        tvDate.text = it

                        val (backgroundColor, textColor) = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { //카카오톡
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.black_two_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_two)
                                )
                            }

                            ChatThemeType.LINE -> { // 라인
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.greyish_brown_three_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_four)
                                )
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.greyish_brown_two_20),
                                    binding.tvDate.context.getColorCompat(R.color.white_three)
                                )
                            }

                            else -> { // 디폴트
                                Pair(
                                    binding.tvDate.context.getColorCompat(R.color.white),
                                    binding.tvDate.context.getColorCompat(R.color.brown_grey)
                                )
                            }
                        }
                        tvDate.setTextColor(textColor)
                        tvDate.bindSetDrawable(
                            radius = 12,
                            backColor = backgroundColor
                        )
                    }
                }

                item.date?.formatDate(
                    BuddyApp.app.getString(R.string.chat_detail_time_format)
                )?.let {
                    // Same rule as on sent rows: the time shows only on the last message of a
                    // same-time run from this side.
                    if (isSameTime(item, nextItem)) {
                        tvTime.gone()
                    } else {
                        tvTime.show()
                        tvTime.text = it

                        val color = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { //카카오톡
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown)
                            }

                            ChatThemeType.LINE -> { // 라인
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown_three)
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                binding.tvTime.context.getColorCompat(R.color.greyish_brown_two)
                            }

                            else -> { // 디폴트
                                binding.tvTime.context.getColorCompat(R.color.very_light_pink_grey)
                            }
                        }
                        tvTime.setTextColor(color)
                    }

                    // This check uses the previous item, while the time label check uses the next
                    // one. So the first message of a run shows the name and avatar, and the rest
                    // of the run hides them and moves the bubble in to 56dp. This block runs only
                    // when the time formats to a non-null string.
                    if (isSameTime(item, prevItem)) {
                        tvNickname.gone()
                        viewPhotoContainer.gone()
                        viewMessageContainer.setMargin(
                            56.dpToPx(),
                            8.dpToPx(),
                            16.dpToPx(),
                            0.dpToPx()
                        )
                    } else {
                        tvNickname.show()
                        viewPhotoContainer.show()
                        // A new run gets the full name-and-avatar layout with 16dp left and top
                        // margins.
                        viewMessageContainer.setMargin(
                            16.dpToPx(),
                            16.dpToPx(),
                            16.dpToPx(),
                            0.dpToPx()
                        )

                        val color = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { //카카오톡
                                binding.tvNickname.context.getColorCompat(R.color.greyish_brown)
                            }

                            ChatThemeType.LINE -> { // 라인
                                binding.tvNickname.context.getColorCompat(R.color.greyish_brown_three)
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                binding.tvNickname.context.getColorCompat(R.color.greyish_brown_two)
                            }

                            else -> { // 디폴트
                                binding.tvNickname.context.getColorCompat(R.color.brown_grey)
                            }
                        }

                        tvNickname.setTextColor(color)
                    }
                }

                // The name falls back to the conversation_unknown string when nickname is null or
                // the participant is unregistered. It is set outside the date block, so it is
                // updated even when the date is null.
                tvNickname.text =
                    if (nickname != null && binding.unregister != true) nickname else BuddyApp.app.getString(
                        R.string.conversation_unknown
                    )
                // Unregistered participants always get the user-off drawable. Otherwise the avatar
                // URL is loaded with that same drawable as placeholder and error image.
                if (binding.unregister == true) {
                    ivPhoto.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            BuddyApp.app.resources,
                            R.drawable.chat_img_user_off,
                            null
                        )
                    )
                } else {
                    ivPhoto.bindImageView(
                        photo,
                        placeholder = BuddyApp.app.getDrawable(R.drawable.chat_img_user_off)!!,
                        errorDrawableRes = BuddyApp.app.getDrawable(R.drawable.chat_img_user_off)!!
                    )
                }
                // The GIF label and voice block start hidden, as on sent rows, until the matching
                // type branch shows them.
                tvGifLabel.gone()
                clVoice.gone()

                when (Message.Type.getType(item.type)) {
                    Message.Type.Text,
                    Message.Type.New -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.gone()
                        // Received text uses clMessage as the bubble container, where sent rows
                        // toggle tvMessage.
                        clMessage.show()
                        tvMessage.setText(item.message)

                        // The translation view shows only when isTrans equals 1; any other value
                        // or null hides it.
                        if (item.isTrans == 1) {
                            tvTransMessage.show()
                        } else {
                            tvTransMessage.gone()
                        }

                        if (item.transLateLoad == true) {

                        }

                        // All five tap targets in a text bubble share this logic. Without a
                        // translation yet, transLateLoad is flipped (a null flag stays null) and
                        // the row is rebound. Every tap then asks the view model with the item and
                        // its position.
                        clMessage.setOnClickListener {
                            if (item.translatedMessage.isNullOrEmpty()) {
                                // The flag is changed on the item in place; Callback compares
                                // transLateLoad explicitly, alongside equals.
                                item.transLateLoad =
                                    item.transLateLoad?.let { bool -> !bool } //번역이 없을때만 로딩
                                notifyItemChanged(bindingAdapterPosition)
                            }

                            viewModel?.onClickMessage(item, bindingAdapterPosition)
                        }

                        tvMessage.setOnClickListener {
                            if (item.translatedMessage.isNullOrEmpty()) {
                                item.transLateLoad =
                                    item.transLateLoad?.let { bool -> !bool } //번역이 없을때만 로딩
                                notifyItemChanged(bindingAdapterPosition)
                            }

                            viewModel?.onClickMessage(item, bindingAdapterPosition)
                        }

                        tvTransMessage.setOnClickListener {
                            if (item.translatedMessage.isNullOrEmpty()) {
                                item.transLateLoad =
                                    item.transLateLoad?.let { bool -> !bool } //번역이 없을때만 로딩
                                notifyItemChanged(bindingAdapterPosition)
                            }

                            viewModel?.onClickMessage(item, bindingAdapterPosition)
                        }

                        clTranslateImg.setOnClickListener {
                            if (item.translatedMessage.isNullOrEmpty()) {
                                item.transLateLoad =
                                    item.transLateLoad?.let { bool -> !bool } //번역이 없을때만 로딩

                                notifyItemChanged(bindingAdapterPosition)

                            }

                            viewModel?.onClickMessage(item, bindingAdapterPosition)
                        }

                        ivTranslate.setOnClickListener {
                            if (item.translatedMessage.isNullOrEmpty()) {
                                item.transLateLoad =
                                    item.transLateLoad?.let { bool -> !bool } //번역이 없을때만 로딩
                                notifyItemChanged(bindingAdapterPosition)
                            }

                            viewModel?.onClickMessage(item, bindingAdapterPosition)
                        }
                    }

                    // Received voice rows use the same playback flow as sent rows, but with the
                    // white icon variants and their own colours.
                    Message.Type.Audio -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.gone()
                        clMessage.gone()
                        clVoice.show()

                        // All four themes give the same block background colour.
                        val backgroundColor = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { // 카카오톡
                                clVoice.context.getColorCompat(R.color.very_light_white)
                            }

                            ChatThemeType.LINE -> { // 라인
                                clVoice.context.getColorCompat(R.color.very_light_white)

                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                clVoice.context.getColorCompat(R.color.very_light_white)
                            }

                            else -> { // 디폴트
                                clVoice.context.getColorCompat(R.color.very_light_white)
                            }
                        }
                        clVoice.bindSetDrawable(
                            radius = 8,
                            backColor = backgroundColor,
                        )

                        // Three colours per theme, taken apart in order: waveform background,
                        // waveform progress and time colour.
                        val (backgroundBarColor, progressBarColor, timeColor) = when (ChatThemeType.getType(
                            PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT"
                        )) {
                            ChatThemeType.KAKAOTALK -> { // 카카오톡
                                listOf(
                                    wfsbVoice.context.getColorCompat(R.color.pinkish_grey),
                                    wfsbVoice.context.getColorCompat(R.color.light_black),
                                    tvRemainingTime.context.getColorCompat(R.color.greyish_brown)
                                )

                            }

                            ChatThemeType.LINE -> { // 라인
                                listOf(
                                    wfsbVoice.context.getColorCompat(R.color.pinkish_grey_three),
                                    wfsbVoice.context.getColorCompat(R.color.light_black),
                                    tvRemainingTime.context.getColorCompat(R.color.greyish_brown)
                                )
                            }

                            ChatThemeType.TELEGRAM -> { // 텔레그램
                                listOf(
                                    wfsbVoice.context.getColorCompat(R.color.pinkish_grey_two),
                                    wfsbVoice.context.getColorCompat(R.color.light_black),
                                    tvRemainingTime.context.getColorCompat(R.color.greyish_brown_two)
                                )
                            }

                            else -> { // 디폴트
                                listOf(
                                    wfsbVoice.context.getColorCompat(R.color.very_light_pink_grey),
                                    wfsbVoice.context.getColorCompat(R.color.light_black),
                                    tvRemainingTime.context.getColorCompat(R.color.very_light_pink_grey)
                                )
                            }
                        }

                        wfsbVoice.setWaveBackgroundColor(backgroundBarColor)
                        wfsbVoice.setWaveProgressColor(progressBarColor)
                        tvRemainingTime.setTextColor(timeColor)

                        // With a URL, the clip's length is loaded into this received binding and
                        // random bars are drawn until playback loads real samples.
                        item.audio?.let {
                            setupTotalDuration(
                                null,
                                binding,
                                it
                            )
                            wfsbVoice.setSampleFrom(getDummyWaveSample()) // 더미 파형 데이터로 표시
                        }
                        // The waveform is display-only; only updateSeekBar and the reset paths
                        // move its progress.
                        wfsbVoice.isEnabled = false

                        // Same flow as on sent rows: tapping the owning row toggles the player;
                        // tapping another row resets the old row, releases the player and prepares
                        // this clip.
                        ivVoicePlay.setOnClickListener {
                            if (currentPlayingPosition == bindingAdapterPosition) {
                                if (mediaPlayer?.isPlaying == true) {
                                    mediaPlayer?.pause()
                                    updateThemeVoicePlayIcon(binding.ivVoicePlay, false, false) // defaultIcon
                                } else {
                                    mediaPlayer?.start()
                                    updateThemeVoicePlayIcon(binding.ivVoicePlay, false, true)
                                    // The loop is posted again on resume, because it stops itself
                                    // once the player is paused.
                                    updateSeekBar(binding, bindingAdapterPosition)
                                }
                            } else {
                                // 현재 재생 중인 위치를 초기화 (이전 재생 중인 아이템 리셋)
                                resetPreviousItem()
                                // 기존 플레이어 해제
                                releaseMediaPlayer()

                                mediaPlayer = MediaPlayer().apply {
                                    setDataSource(item.audio)
                                    prepareAsync()

                                    setOnPreparedListener {
                                        start()
                                        currentPlayingPosition = bindingAdapterPosition
                                        // This received row now owns playback, and sendBinding is
                                        // cleared so resetPreviousItem resets only this row.
                                        receivedBinding = binding
                                        sendBinding = null

                                        updateThemeVoicePlayIcon(binding.ivVoicePlay, false, true)
                                        updateSeekBar(binding, bindingAdapterPosition)

                                        // The same playing-position event that sent rows post.
                                        EventBus.getDefault().post(EBVoicePosition(bindingAdapterPosition))

                                        // Real waveform samples replace the random bars, loaded on
                                        // the IO dispatcher.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            item.audio?.let { audio -> binding.wfsbVoice.setSampleFrom(audio) }
                                        }
                                    }

                                    // At the end of the clip the row goes back to idle with its
                                    // duration reloaded, while currentPlayingPosition still points
                                    // here.
                                    setOnCompletionListener {
                                        item.audio?.let {
                                            setupTotalDuration(null, binding, it)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Received GIFs are drawn like sent ones; the tap listener is set only when a
                    // GIF URL exists.
                    Message.Type.Gif -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.show()
                        clMessage.gone()
                        tvGifLabel.show()
                        ivChatGif.loadWithWebp(item.gif)
                        ivChatGif.show()
                        item.gif?.let { gifUrl ->
                            ivChatGif.setOnClickListener { viewModel?.onClickPhoto(null, gifUrl) }
                        }
                    }

                    // Received photos follow the same blur rules as sent photos: blurred until
                    // opened, then shown clear.
                    Message.Type.File -> {
                        viewPointContainer.gone()
                        viewMessageContainer.show()
                        tvExit.gone()
                        cardView.show()
                        clMessage.gone()

                        // Debug log of the blur flag for received photos.
                        Logger.d("tester received item.isBlur = ${item.isBlur}")
                        if (item.isBlur && !item.isBlurOpen) {
                            ivChatPhoto.getBlurImage(BuddyApp.app, item.photo)
                            ivChatPhoto.show()
                            ivBlurIcon.show()
                            tvBlurMessage.show()
                        } else {
                            ivChatPhoto.bindChatImageView(item.photo)
                            ivChatPhoto.show()
                            ivBlurIcon.gone()
                            tvBlurMessage.gone()
                        }

                        // The first tap on a blurred photo lifts the blur in place, rebinds the
                        // row and passes the item to the view model; later taps pass only the URL.
                        ivChatPhoto.setOnClickListener {
                            item.photo?.let {
                                if (item.isBlur && !item.isBlurOpen) {
                                    item.isBlurOpen = true
                                    notifyItemChanged(bindingAdapterPosition)
                                    viewModel?.onClickPhoto(item, null)
                                } else {
                                    viewModel?.onClickPhoto(null, it)
                                }
                            }
                        }
                    }

                    // A Quit message on a received row hides the content and shows the exit text.
                    Message.Type.Quit -> {
                        viewPointContainer.gone()
                        viewMessageContainer.gone()
                        tvExit.show()
                    }

                    Message.Type.Lose -> {

                    }
                }
            }
        }

        /**
         * Same 50 ms progress loop as on sent rows, bound to a received binding. It stops once the
         * position no longer owns the player or the player is not playing.
         */
        private fun updateSeekBar(binding: ItemChatReceivedBinding, position: Int) {
            mediaPlayer?.let { player ->
                val updateTask = object : Runnable {
                    override fun run() {
                        if (currentPlayingPosition == position && player.isPlaying) {
                            val currentPosition = player.currentPosition
                            // Progress is a percentage of the clip's length. For example, 30000 of
                            // 120000 ms gives 25.
                            binding.wfsbVoice.progress =
                                (currentPosition.toFloat() / player.duration) * 100
                            binding.tvRemainingTime.text = formatTime(currentPosition)
                            handler.postDelayed(this, 50)
                        }
                    }
                }
                handler.post(updateTask)
            }
        }

        /**
         * Idle voice state with the received icon variant, applied at the start of every bind.
         */
        fun resetUI() {
            updateThemeVoicePlayIcon(binding.ivVoicePlay, false, false)
            binding.wfsbVoice.progress = 0f
            binding.tvRemainingTime.text = "00:00"
        }
    }

    // 음성 메세지 ###########################################
    private fun getDummyWaveSample(): IntArray {
        // 랜덤 파형 데이터를 반환
        val sampleSize = 50
        // Fifty random values from 0 to 49, with a new Random for each element. They are only
        // placeholder bars until a real waveform is loaded.
        return IntArray(sampleSize) { Random().nextInt(50) }
    }

    /**
     * Reads raw sample bytes from the first audio track, reads each pair as a little-endian 16-bit
     * value, and downsamples the absolute values to 100 bars scaled 0 to 255.
     */
    @Throws(IOException::class)
    fun extractAmplitudeDataFromAudio(audioUrl: String): IntArray {
        val extractor = MediaExtractor()
        try {
            // An IOException from setDataSource reaches the caller, and the finally block still
            // releases the extractor.
            extractor.setDataSource(audioUrl)

            val numTracks = extractor.trackCount
            var audioTrackIndex = -1

            // The search stops at the first track whose MIME type starts with "audio/"; any later
            // audio tracks are ignored.
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) {
                    audioTrackIndex = i
                    break
                }
            }

            // A source without an audio track yields an empty array instead of an error.
            if (audioTrackIndex == -1) return IntArray(0) // No audio track found

            extractor.selectTrack(audioTrackIndex)
            val format = extractor.getTrackFormat(audioTrackIndex)
            val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)

            // One 1 MiB buffer is reused for every sample read from the track.
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val amplitudes = mutableListOf<Int>()

            while (true) {
                // readSampleData returns a negative size once no samples are left, which ends the
                // loop.
                val sampleSize = extractor.readSampleData(buffer, 0)
                if (sampleSize < 0) break

                // Setting the limit to the bytes just read keeps the pair check below within this
                // sample's data.
                buffer.limit(sampleSize)

                // Steps two bytes at a time; an odd final byte has no partner and is skipped by
                // the bounds check.
                for (i in 0 until sampleSize step 2) { // Assuming 16-bit samples
                    if (i + 1 < buffer.limit()) {
                        // The low byte is masked to be unsigned, and the high byte keeps its sign
                        // when shifted. For example, bytes 0x34 then 0xFF give 52 or -256 = -204,
                        // and abs stores 204.
                        val sample = (buffer.get(i).toInt() and 0xFF) or (buffer.get(i + 1).toInt() shl 8)
                        amplitudes.add(abs(sample))
                    }
                }

                // Clearing resets position and limit so the next readSampleData fills the buffer
                // from index 0.
                buffer.clear()
                extractor.advance()
            }

            // The collected amplitudes go to normalizeAndDownsample with its default of 100 output
            // bars.
            return normalizeAndDownsample(amplitudes.toIntArray(), sampleRate)
        } finally {
            extractor.release()
        }
    }




    /**
     * Averages consecutive runs of chunkSize values and scales each average against the overall
     * maximum to 0 to 255. Empty input is returned as is. The output always has targetSamples
     * entries.
     */
    fun normalizeAndDownsample(amplitudeData: IntArray, sampleRate: Int, targetSamples: Int = 100): IntArray {
        if (amplitudeData.isEmpty()) return amplitudeData

        val downsampledData = IntArray(targetSamples)
        // Integer division sets the chunk size, with a minimum of 1. For example, 1000 values and
        // 100 targets give chunks of 10. With 1050 values the chunk is still 10, so the last 50
        // values are never read.
        val chunkSize = (amplitudeData.size / targetSamples).coerceAtLeast(1)
        // The maximum is taken over all input values, including any the chunks never reach.
        val maxAmplitude = amplitudeData.maxOrNull() ?: 1

        for (i in 0 until targetSamples) {
            var sum = 0
            for (j in 0 until chunkSize) {
                // Indices past the array end, possible when it holds fewer than targetSamples
                // values, are skipped.
                if (i * chunkSize + j < amplitudeData.size) {
                    sum += amplitudeData[i * chunkSize + j]
                }
            }
            // The integer average is taken first, then scaled. For example, a chunk averaging 500
            // with a maximum of 1000 gives 0.5 * 255 = 127.5, stored as 127. If every value is 0,
            // 0 / 0f is NaN, which converts to 0. With fewer values than targetSamples, the chunk
            // size is 1 and the trailing bars stay 0.
            downsampledData[i] = ((sum / chunkSize).toFloat() / maxAmplitude * 255).toInt()
        }

        return downsampledData
    }

    /**
     * DiffUtil callback for the adapter's list.
     */
    class Callback : DiffUtil.ItemCallback<ClientMessage>() {
        override fun areItemsTheSame(oldItem: ClientMessage, newItem: ClientMessage): Boolean {
            // Messages are identified only by sequence, so two items with the same sequence count
            // as one row even if other fields differ.
            return oldItem.sequence == newItem.sequence
        }

        override fun areContentsTheSame(oldItem: ClientMessage, newItem: ClientMessage): Boolean {
            // Besides data-class equality, the three flags that taps change in place are compared
            // explicitly, so a change in translation loading, translation display or blur state
            // counts as changed content.
            return oldItem == newItem &&
                    oldItem.transLateLoad == newItem.transLateLoad &&
                    oldItem.isTrans == newItem.isTrans &&
                    oldItem.isBlurOpen == newItem.isBlurOpen
        }
    }
}
