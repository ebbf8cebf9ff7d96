/*
 * Holds purchase results awaiting completion in LiveData, at most one per token, and hands the
 * whole pending list to a consumer until its lifecycle owner is destroyed.
 */
package kr.co.dalrino.buddy.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PurchaseResultBuffer<T>(private val tokenOf: (T) -> String) {
    val pending = MutableLiveData<List<T>>(emptyList())

    fun add(result: T) {
        val token = tokenOf(result)
        // A result with a token already pending replaces the older one and moves to the end;
        // setting value must happen on the main thread.
        pending.value = (pending.value.orEmpty()).filterNot { tokenOf(it) == token } + result
    }

    fun remove(token: String) {
        pending.value = pending.value.orEmpty().filterNot { tokenOf(it) == token }
    }

    fun observeForCompletion(owner: LifecycleOwner, complete: (List<T>) -> Unit) {
        // An owner already destroyed would send no onDestroy, so the forever observer would never
        // be removed.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val observer = Observer<List<T>> { complete(it) }
        // observeForever delivers the current list at once and every later change, even while the
        // owner is stopped.
        pending.observeForever(observer)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                pending.removeObserver(observer)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
