/*
 * Shows the chat room list in a RecyclerView with two row kinds, ordinary room rows and native ad
 * rows, picked from each item's chatListType. Each holder reads its RoomResponse from the
 * adapter's data list at its own bindingAdapterPosition. Room rows copy the adapter's shared mode
 * when bound, and their click handlers read that copy. In Default mode a tap opens the chat detail
 * and a long press opens the more-popup. In Edit mode a tap flips the item's isChecked flag,
 * reports the item through changeHandler and rebinds the row. Because selection lives on the
 * RoomResponse items, a recycled view shows the right highlight again when it is bound.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ItemChatBinding
import kr.co.dalrino.buddy.databinding.ItemChatNativeAdBinding
import kr.co.dalrino.buddy.databinding.ItemNativeAdChatBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.populateNativeAdView
import kr.co.dalrino.buddy.extensions.receivedDate
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewAdapter
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel.Mode

/**
 * changeHandler receives an item right after its isChecked flag is flipped in Edit mode.
 * showMorePopup receives the leave flag, the profile, the nickname, the first photo's small image
 * (null if there are no photos) and the row's list type.
 */
class ChatListAdapter(
    val viewModel: ChatViewModel?,
    private val context: Context,
    private val changeHandler: (RoomResponse) -> Unit,
    private val showMorePopup: (Boolean, Profile, String, String?, EnumApp.ChatListType?) -> Unit
) : BaseRecyclerViewAdapter<RoomResponse>() {

    init {
        setHasStableIds(false)
    }

    /**
     * Each room row copies this value when it is bound, so changing it only affects rows that are
     * bound again afterwards.
     */
    var mode: ChatViewModel.Mode = ChatViewModel.Mode.Default

    /**
     * Selecting all is handed to the view model and does nothing when the view model is null. The
     * optional handler runs afterwards in either case.
     */
    fun selected(isSelectedAll: Boolean, handler: (() -> Unit)? = null) {
        viewModel?.selected(isSelectedAll)
        handler?.invoke()
    }

    override fun getItemViewTypeImpl(position: Int): Int {
        // An item with no chatListType counts as DEFAULT, so it gets an ordinary room row.
        return data[position].chatListType?.type ?: EnumApp.ChatListType.DEFAULT.type
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        adapter: BaseRecyclerViewAdapter<RoomResponse>,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every type except NATIVE_AD, including PINNED and DEFAULT, uses the ordinary room row
        // layout.
        when (EnumApp.ChatListType.getEnumByTypeInt(viewType)) {
            EnumApp.ChatListType.NATIVE_AD -> {
                val binding = ItemChatNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                return NativeAdViewHolder(binding, parent)
            }
            else -> {
                val binding = ItemChatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel
                return DefaultViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolderImpl(
        viewHolder: RecyclerView.ViewHolder,
        adapter: BaseRecyclerViewAdapter<RoomResponse>,
        position: Int
    ) {
        // Holders look up their own item by bindingAdapterPosition instead of using the position
        // argument here.
        when (viewHolder) {
            is DefaultViewHolder -> viewHolder.onbind(items = adapter.data)
            is NativeAdViewHolder -> viewHolder.onbind(items = adapter.data)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class DefaultViewHolder(val binding: ItemChatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onbind(items: MutableList<RoomResponse>) {
            binding.item = items[bindingAdapterPosition]
            binding.executePendingBindings()

            // The click listeners below read the mode from the binding, so they act on the mode
            // that was current at this bind.
            binding.mode = mode

            binding.apply {
                val item = items[bindingAdapterPosition]
                val isChecked = item.isChecked
                val isLeave = item.unregister
                val messages = item.messages
                val user = item.user
                val unReadCount = item.unReadCount


                // The background and checkbox are set on every bind from the item's stored flag,
                // so a recycled view does not keep the previous row's highlight.
                if (isChecked) {
                    container.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_19ff6e00
                        )
                    )
                    checkbox.isChecked = true
                } else {
                    container.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    checkbox.isChecked = false
                }

                // In Edit mode the time is set INVISIBLE rather than GONE, so it keeps its space
                // while the checkbox shows. Any other mode leaves both views as the last bind set
                // them.
                when (binding.mode) {
                    Mode.Default -> {
                        tvTime.visibility = View.VISIBLE
                        checkbox.visibility = View.GONE
                    }
                    Mode.Edit -> {
                        tvTime.visibility = View.INVISIBLE
                        checkbox.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }

                if (EnumApp.ChatListType.PINNED == item.chatListType) {
                    ivPin.show()
                } else {
                    ivPin.gone()
                }

                tvName.text = getNickname(isLeave, user)
                tvDescription.text = getDescription(messages, user.nickname)
                tvTime.text = getTime(messages)

                // The long press is consumed (returns true) in every mode, but the popup opens
                // only in Default mode.
                container.setOnLongClickListener {
                    if (Mode.Default == binding.mode) {
                        showMorePopup.invoke(
                            isLeave,
                            user,
                            user.nickname,
                            user.photos?.firstOrNull()?.small,
                            item.chatListType
                        )
                    }
                    true
                }

                // Both listeners capture isChecked as it was at bind time. After a toggle the row
                // is notified and bound again, which captures the new value. For example, an
                // unchecked row becomes checked on the first tap and unchecked on the second.
                container.setOnClickListener { changeChecked(binding, user, isChecked, item) }

                checkbox.setOnClickListener { changeChecked(binding, user, isChecked, item) }
            }
        }

        private fun changeChecked(
            binding: ItemChatBinding,
            user: Profile,
            isChecked: Boolean,
            item: RoomResponse
        ) {
            // Default opens the detail screen for user.index. Edit toggles the item's selection,
            // and any other mode does nothing.
            when (binding.mode) {
                Mode.Default -> {
                    ChatDetailActivity.startActivity(context, user.index)
                }
                Mode.Edit -> {
                    if (isChecked) {
                        binding.checkbox.isChecked = false
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        item.isChecked = false
                    } else {
                        binding.checkbox.isChecked = true
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_19ff6e00
                            )
                        )
                        item.isChecked = true
                    }

                    // The item is reported before the row is notified, so the handler already sees
                    // the new isChecked value.
                    changeHandler.invoke(item)
                    notifyItemChanged(position)
                }
                else -> {
                }
            }
        }

        /**
         * For a user who left, the placeholder string is shown instead of the nickname.
         */
        private fun getNickname(isLeave: Boolean, user: Profile): String? {
            return if (isLeave) {
                context.getString(R.string.conversation_unknown)
            } else {
                user.nickname
            }
        }

        /**
         * Only the last message decides the preview. An empty or null list, a Lose message, or any
         * exception while reading gives the empty-message string.
         */
        private fun getDescription(messages: MutableList<Message>?, nickname: String): String? {
            return try {
                if (messages != null && messages.isNotEmpty()) {
                    val lastMessage = messages.last()

                    when (Message.Type.getType(lastMessage.type)) {
                        Message.Type.File,
                        Message.Type.Audio,
                        Message.Type.New,
                        Message.Type.Gif,
                        Message.Type.Quit,
                        Message.Type.Text -> {
                            getDescriptionMessage(
                                Message.Type.getType(lastMessage.type),
                                lastMessage
                            )
                        }
                        Message.Type.Lose -> context.getString(R.string.chat_empty_message)
                    }
                } else {
                    context.getString(R.string.chat_empty_message)
                }
            } catch (e: Exception) {
                context.getString(R.string.chat_empty_message)
            }
        }

        private fun getTime(messages: MutableList<Message>?): String? {
            // A null or empty list, or a last message with date 0, gives an empty time string.
            if (messages.isNullOrEmpty() || messages.last().date == 0L) {
                return ""
            }

            // for a trailing quit message, show the time of the last message before it
            return if (Message.Type.Quit == Message.Type.getType(messages.last().type)) {
                try {
                    // For example, with [Text at t1, Quit at t2] the time of t1 is shown. If every
                    // message is Quit, last with a predicate throws, and the catch falls back to
                    // the final message's date.
                    messages.last { message -> Message.Type.getType(message.type) != Message.Type.Quit }.date?.receivedDate()
                } catch (e: Exception) {
                    messages.last().date?.receivedDate()
                }
            } else {
                messages.last().date?.receivedDate()
            }
        }

        /**
         * Text, and the types handled by the else branch (New and Quit), show the message body or
         * the empty-message string. File, Audio and Gif show fixed labels.
         */
        private fun getDescriptionMessage(messageType: Message.Type, message: Message): String? {
            return when (messageType) {
                Message.Type.Text -> {
                    return message.message ?: context.getString(R.string.chat_empty_message)
                }
                Message.Type.File -> {
                    return context.getString(R.string.conversation_photo)
                }
                Message.Type.Audio -> {
                    return context.getString(R.string.conversation_voice)
                }
                Message.Type.Gif -> {
                    return context.getString(R.string.conversation_gif)
                }
                else -> {
                    message.message ?: context.getString(R.string.chat_empty_message)
                }
            }
        }
    }

    /**
     * The parent group is kept only so that ad layouts can be inflated with its context and layout
     * params.
     */
    inner class NativeAdViewHolder(val binding: ItemChatNativeAdBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind inflates a fresh ad layout without attaching it and passes it to refreshAd,
         * which swaps it into the row's frame.
         */
        fun onbind(items: MutableList<RoomResponse>) {
            binding.item = items[bindingAdapterPosition]
            binding.executePendingBindings()

            val item = items[bindingAdapterPosition]

            // native ads
            refreshAd(
                item,
                binding.flAdFrame,
                ItemNativeAdChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * With a null binding nothing changes. Otherwise the frame is cleared and the new layout
         * is added even when the item has no nativeAd, in which case the ad view is left
         * unpopulated.
         */
        fun refreshAd(
            item: RoomResponse,
            adFrame: FrameLayout,
            itemNativeAdChatBinding: ItemNativeAdChatBinding? = null
        ) {
            itemNativeAdChatBinding?.let {
                item.nativeAd?.populateNativeAdView(it.nadView)
                adFrame.removeAllViews()
                adFrame.addView(it.root)
            }
        }
    }
}
