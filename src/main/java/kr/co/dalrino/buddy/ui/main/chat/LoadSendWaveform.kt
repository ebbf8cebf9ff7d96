/*
 * Decodes a sent message's audio with Amplituda, logs every amplitude, and fills the sent item's
 * waveform bar with the values, the same way the received-item loader does.
 */
package kr.co.dalrino.buddy.ui.main.chat

import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.databinding.ItemChatSendBinding
import kr.co.dalrino.buddy.models.ClientMessage
import linc.com.amplituda.Amplituda
import linc.com.amplituda.Cache

suspend fun loadSendWaveform(message: ClientMessage, binding: ItemChatSendBinding) {
  val processing = Amplituda(BuddyApp.app)
    .processAudio(message.audio, Cache.withParams(2))
  val result = processing.get()
  val amplitudesArray = result.amplitudesAsList().toIntArray()
  for (i in amplitudesArray.indices) {
    Logger.d("sumin send result[$i] = " + amplitudesArray[i])
  }
  // The bar's progress is set separately, by SendSeekBarUpdateTask while playback runs.
  binding.wfsbVoice.setSampleFrom(amplitudesArray)
}
