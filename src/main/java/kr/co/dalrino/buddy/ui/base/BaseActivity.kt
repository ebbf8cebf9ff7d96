/*
 * Provides a base Activity that joins a data-binding layout to a view model. In onCreate it
 * installs a Koin-provided fragment factory, inflates the layout into binding, and exposes the
 * view model to the layout as BR.vm. On API 35 and up, every screen except IntroActivity gets
 * padding from the window insets. The screen then either stops at a network-failure popup or goes
 * on to initializeView. Subclasses register Rx disposables, which are cleared in onDestroy, and
 * use the album and camera helpers, which start other activities for a result and keep the camera
 * target in captureUri.
 */
package kr.co.dalrino.buddy.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kr.co.dalrino.buddy.BR
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.di.scope.ScopeFragmentFactory
import kr.co.dalrino.buddy.ui.intro.IntroActivity
import kr.co.dalrino.buddy.utils.FileManager
import kr.co.dalrino.buddy.utils.NetworkUtils
import kr.co.dalrino.buddy.utils.PermissionUtil
import kr.co.dalrino.buddy.utils.PopupUtils
import org.koin.android.ext.android.get

/**
 * layoutResId goes to the AppCompatActivity constructor and is also inflated through
 * DataBindingUtil.setContentView in onCreate, so binding holds the views on screen.
 */
abstract class BaseActivity<B: ViewDataBinding, VM: BaseViewModel> (private val layoutResId: Int): AppCompatActivity(layoutResId) {

    /**
     * This is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * This is read in onCreate right after super.onCreate, so an override must already be usable
     * at that point and cannot be assigned later in the subclass's own onCreate.
     */
    abstract val viewModel: VM

    // region 변수

    protected lateinit var lifecycleOwner: LifecycleOwner
    /**
     * The JVM getter is renamed so it does not clash with the explicit getActivity() below, since
     * both would otherwise compile to getActivity().
     */
    @get:JvmName("activityRef")
    lateinit var activity: Activity
        protected set
    fun getActivity() = activity
    /**
     * One Toast is kept and reused, so rapid calls replace the shown text instead of queueing
     * several toasts.
     */
    private var toast: Toast? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * doTakePhotoAction sets this to the camera output Uri, and doTakeAlbumAction resets it to
     * null.
     */
    var captureUri: Uri? = null

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because super recreates fragments from
        // saved state using the current factory.
        supportFragmentManager.fragmentFactory = get<ScopeFragmentFactory>()
        super.onCreate(savedInstanceState)
        activity = this
        lifecycleOwner = this
        binding = DataBindingUtil.setContentView(activity, layoutResId)
        // data binding variable id of the view model
        binding.setVariable(BR.vm, viewModel)
        // A lifecycle owner lets LiveData used in layout expressions update the views while the
        // activity is active.
        binding.lifecycleOwner = lifecycleOwner

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            if (this is IntroActivity) {
                Logger.d("sora this = $this")
            } else {
                Logger.d("sora Build.VERSION.SDK_INT = ${Build.VERSION.SDK_INT}")
                // Top and bottom padding come from the union of system-gesture and IME insets. For
                // example, with a gesture bottom inset of 48px and an open keyboard of 800px, the
                // bottom padding becomes 800.
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
                    val insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemGestures()
                                or WindowInsetsCompat.Type.ime()
                    )
                    view.updatePadding(
                        top = insets.top,
                        bottom = insets.bottom,
                    )
                    // Returning CONSUMED stops the insets from reaching child views, so they do
                    // not pad a second time.
                    return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
                }
            }

        }

        // When offline, the popup's confirm button finishes the activity, and the return skips
        // initializeView entirely.
        if (!NetworkUtils.isConnectedNetwork(activity)) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                getString(R.string.failure_network_message),
                confirmButtonName = getString(R.string.confirm),
                confirmOnClickListener = { activity.finish() }
            )
            return
        }

        // 초기화
        initializeView()
    }

    /**
     * Overrides must call super. This runs only when the network check passes.
     */
    @CallSuper
    protected open fun initializeView() {

    }

    override fun onDestroy() {
        // clear disposes every added subscription but leaves the composite usable for new
        // additions.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    open fun showToast(message: String) {
        if (toast == null) toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        else toast!!.setText(message)

        toast?.show()
    }

    fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun doTakeAlbumAction() {
        PermissionUtil.requestTakeAlbum {
            Logger.d("baseactivity doTakeAlbumAction")
            // Reset so that, after an album pick, captureUri no longer holds an earlier camera
            // Uri.
            captureUri = null
            startActivityForResult(FileManager.getIntentForAlbumOutput(applicationContext),
                103)
        }
    }

    fun doTakePhotoAction() {
        PermissionUtil.requestTakePhoto {
            val (intent, uri) = FileManager.getIntentUriForCameraOutput(applicationContext, -1)
            // This logs the previous Uri, before it is overwritten on the next line.
            Logger.i(captureUri.toString())
            captureUri = uri
            // EXTRA_OUTPUT asks the camera app to write the full-size image to this Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            startActivityForResult(intent, 104)
        }
    }

    /**
     * Opens the system notification settings page for this app's own package.
     */
    fun doAlarmAction() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }
}
