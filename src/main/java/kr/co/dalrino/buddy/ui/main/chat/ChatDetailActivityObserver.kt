/*
 * Adapts a Kotlin function into a LiveData Observer by passing each changed value straight to it;
 * equals and hashCode both go through the wrapped function.
 */
package kr.co.dalrino.buddy.ui.main.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatDetailActivityObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  // Observers wrapping the same function are treated as equal
  override fun equals(other: Any?): Boolean {
    // Any other Observer that is also a FunctionAdapter can match, not only this class.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
