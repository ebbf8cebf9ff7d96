/*
 * Keeps a received voice item's waveform progress and remaining-time label in step with its
 * MediaPlayer, re-posting itself on the adapter's handler 100 ms later while it plays.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.media.MediaPlayer
import kr.co.dalrino.buddy.databinding.ItemChatReceivedBinding

class ReceivedSeekBarUpdateTask(
  private val adapter: ChatDetailAdapter,
  private val position: Int,
  private val player: MediaPlayer,
  private val binding: ItemChatReceivedBinding,
) : Runnable {

  override fun run() {
    // Skipping the re-post ends the loop once another position plays or the player stops.
    if (adapter.currentPlayingPosition == position && player.isPlaying) {
      val currentPosition = player.currentPosition
      // For example, 1500 of 6000 ms gives 25.
      binding.wfsbVoice.setProgress((currentPosition.toFloat() / player.duration) * 100)
      binding.tvRemainingTime.text = adapter.formatTime(player.duration - currentPosition)
      adapter.handler.postDelayed(this, 100)
    }
  }
}
