/*
 * Registers this Disposable with compositeDisposable, which then disposes it with the rest.
 */
package kr.co.dalrino.buddy.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.disposeOn(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
