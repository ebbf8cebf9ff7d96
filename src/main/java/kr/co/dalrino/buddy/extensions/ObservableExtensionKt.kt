/*
 * Runs an Observable on the IO scheduler and delivers results on the Android main thread. Each
 * item goes to responseHandler, and each failure goes to one of the callbacks according to its
 * error code. The subscription is then passed to disposeOn with disposeBag.
 */
package kr.co.dalrino.buddy.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import appcontext.AppContextHolder
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.interceptor.RefreshException
import logging.AppLogger

fun <T : Any> Observable<T>.call(
    disposeBag: CompositeDisposable,
    throwableCode: Int = 0,
    responseHandler: (T) -> Unit,
    throwableHandler: (String) -> Unit,
    expireTokenHandler: ((String) -> Unit)? = null,
    loginHandler: (() -> Unit)? = null,
    onAuthenticationFailure: (() -> Unit)? = null
) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe ({
            responseHandler(it)
            AppLogger.log("log = $it")
        }, {
            try {
                AppLogger.log("call error = $it")
                // An error that is not a RefreshException fails this cast, and the catch below
                // reports the generic network message instead.
                when ((it as RefreshException).code) {
                    // onAuthenticationFailure fires before the expired-token or login callback; a
                    // null callback is skipped.
                    401, 4032 -> {
                        onAuthenticationFailure?.invoke()
                        expireTokenHandler?.invoke(AppContextHolder.get().getString(R.string.expire_token_message))
                    }
                    4031 -> {
                        onAuthenticationFailure?.invoke()
                        loginHandler?.invoke()
                    }
                    else -> throwableHandler.invoke(AppContextHolder.get().getString(R.string.failure_network_message))
                }
            } catch (e: Exception) {
                throwableHandler.invoke(AppContextHolder.get().getString(R.string.failure_network_message))
            }
        })
        .disposeOn(disposeBag)
}
