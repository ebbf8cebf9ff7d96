/*
 * Decodes a received message's audio into amplitude samples with Amplituda, logs each sample, and
 * draws them on the received item's waveform seek bar.
 */
package kr.co.dalrino.buddy.ui.main.chat

import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.databinding.ItemChatReceivedBinding
import kr.co.dalrino.buddy.models.ClientMessage
import linc.com.amplituda.Amplituda
import linc.com.amplituda.Cache

suspend fun loadReceivedWaveform(message: ClientMessage, binding: ItemChatReceivedBinding) {
  val processing = Amplituda(BuddyApp.app)
    .processAudio(message.audio, Cache.withParams(2))
  val result = processing.get()
  // Amplitudes come back as a list of Integers and are unboxed into the IntArray that
  // setSampleFrom takes.
  val amplitudesArray = result.amplitudesAsList().toIntArray()
  for (i in amplitudesArray.indices) {
    Logger.d("sumin send result[$i] = " + amplitudesArray[i])
  }

  binding.wfsbVoice.setSampleFrom(amplitudesArray)
}
