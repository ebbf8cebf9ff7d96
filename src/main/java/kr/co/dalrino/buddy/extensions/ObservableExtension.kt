/*
 * Runs an RxJava Observable with its work on the io scheduler and its callbacks on the Android
 * main thread, and hands the subscription to disposeBag through disposeOn. A success value goes to
 * onSuccess. An error is routed by its RefreshException code to token-expiry handling, login
 * handling or a generic failure message.
 */
package kr.co.dalrino.buddy.extensions

import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.interceptor.RefreshException

fun<T> Observable<T>.call(
    disposeBag: CompositeDisposable,
    throwableCode: Int = 0,
    onSuccess: ((T) -> Unit),
    onFailure: ((String) -> Unit),
    expireTokenHandler: ((String) -> Unit)? = null,
    loginHandler: (() -> Unit)? = null
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            onSuccess(it)
            Logger.d("log = $it")
        }, {
            // An error that is not a RefreshException fails the cast and lands in the catch with
            // the generic failure message. If expireTokenHandler or loginHandler is null, a
            // matching code invokes no callback at all.
            try {
                Logger.d("call error = $it")
                when ((it as RefreshException).code) {
                    401, 4032 -> {
                        expireTokenHandler?.let { handler -> handler(BuddyApp.app.getString(R.string.expire_token_message)) }
                    }
                    4031 -> {
                        loginHandler?.let { it() }
                    }
                    else -> {
                        onFailure(BuddyApp.app.getString(R.string.failure_network_message))
                    }
                }
            } catch (e: Exception) {
                onFailure(BuddyApp.app.getString(R.string.failure_network_message))
            }

        }).disposeOn(disposeBag)


}
