/*
 * Provides a base fragment that inflates a data-binding layout and ties the binding to the view
 * lifecycle. It carries an optional main-page tag and no-op hooks that subclasses can override.
 * Most other helpers forward to the host through a safe cast to BaseAppActivity, so they do
 * nothing when the host is another type. Rx disposables added by subclasses are cleared only in
 * onDestroy.
 */
package kr.co.dalrino.buddy.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.fcm.MyFirebaseMessagingService
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.ui.BaseAppActivity

/**
 * The Fragment constructor receives layoutResId, but the onCreateView override below replaces
 * Fragment's default inflation with DataBindingUtil.
 */
abstract class BaseFragment<B: ViewDataBinding> (private val layoutResId: Int): Fragment(layoutResId) {

    lateinit var binding: B
        private set

    /**
     * This stays null until setPage is called, and getPage returns it as is.
     */
    private var page: EnumApp.MainPage? = null

    private val compositeDisposable = CompositeDisposable()

    fun setPage(page: EnumApp.MainPage) {
        this.page = page
    }

    fun getPage(): EnumApp.MainPage? = page

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is used instead of the fragment, so layout observers stop when the
        // view is destroyed even while the fragment lives on, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * This is declared but not called from here; subclasses or callers decide when it runs.
     */
    abstract fun onInitView()

    open fun onEventMainPage(mainPageEvent: EBMainPageEvent) {}

    open fun onEventRefresh() {}

    /**
     * If the host is not a BaseAppActivity, the safe cast yields null and the message is dropped
     * silently.
     */
    open fun failureMessage(message: String) {
        (activity as? BaseAppActivity<*, *>)?.failureMessage(message)
    }

    open fun afterFailurePopup() {

    }

    open fun receivedMessage(
        gid: Int?,
        name: String?,
        onetimeCode: String?,
        cid: Int?,
        unreadMessageCount: Int,
        command: String?) {

        (activity as? BaseAppActivity<*, *>)?.receivedMessage(gid, name, onetimeCode, cid, unreadMessageCount, command)
    }

    /**
     * This defaults to ViewType.Main when called without an argument.
     */
    open fun setPushViewType(viewType: MyFirebaseMessagingService.Companion.ViewType = MyFirebaseMessagingService.Companion.ViewType.Main) {
        (activity as? BaseAppActivity<*, *>)?.setPushViewType(viewType)
    }

    fun updateLocation() {
        (activity as? BaseAppActivity<*, *>)?.updateLocation()
    }

    fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Because clearing happens in onDestroy rather than onDestroyView, subscriptions outlive the
     * view while the fragment stays alive.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * This is forwarded to the host's expireToken and is skipped when the host is not a
     * BaseAppActivity.
     */
    fun baseExpireToken(message: String) {
        (activity as? BaseAppActivity<*, *>)?.expireToken(message)
    }

    fun moveToBlocked(block: Block?) {
        (activity as? BaseAppActivity<*, *>)?.moveToBlocked(block)
    }

    fun moveToDeactivated(block: Block?) {
        (activity as? BaseAppActivity<*, *>)?.moveToDeactivated(block)
    }

    fun moveToReportDeactivated(block: Block?) {
        (activity as? BaseAppActivity<*, *>)?.moveToReportDeactivated(block)
    }
}
