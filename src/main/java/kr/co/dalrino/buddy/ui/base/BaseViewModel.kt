/*
 * Base ViewModel whose disposeBag gathers Rx subscriptions and disposes them all when the
 * ViewModel is cleared.
 */
package kr.co.dalrino.buddy.ui.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    protected val disposeBag: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        disposeBag.dispose()
        super.onCleared()
    }
}
