/*
 * Keeps a sent voice item's waveform progress and remaining-time label in step with its
 * MediaPlayer, re-posting itself every 100 ms until playback stops or moves elsewhere.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.media.MediaPlayer
import kr.co.dalrino.buddy.databinding.ItemChatSendBinding

class SendSeekBarUpdateTask(
  private val adapter: ChatDetailAdapter,
  private val position: Int,
  private val player: MediaPlayer,
  private val binding: ItemChatSendBinding,
) : Runnable {

  override fun run() {
    if (adapter.currentPlayingPosition == position && player.isPlaying) {
      val currentPosition = player.currentPosition
      // The bar takes a percentage: 3000 of 12000 ms gives 25.
      binding.wfsbVoice.setProgress((currentPosition.toFloat() / player.duration) * 100)
      binding.tvRemainingTime.text = adapter.formatTime(player.duration - currentPosition)
      adapter.handler.postDelayed(this, 100)
    }
  }
}
