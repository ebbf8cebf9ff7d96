/*
 * Lists free event apps, opens them, and asks the view model for a reward when the user comes
 * back. openApp records the chosen app in pendingApp, then opens either the market detail page or
 * the app's own link. onResume reads pendingApp: execution-type apps are rewarded only once a
 * launcher activity for their package is installed, and other apps are rewarded on the first
 * return. observeViewModel loads the items, applies an optional title, feeds two lists to the
 * adapter and reloads after a stamp check.
 */
package kr.co.dalrino.buddy.ui.etc.store

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import databinding.FreeStoreEventBinding
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import store.FreeStoreViewModel
import util.observeData

class FreeStoreEventActivity : BaseAppActivity<FreeStoreEventBinding, FreeStoreViewModel>(R.layout.activity_free_store_event) {
    companion object {
        // 링크가 없으면 마켓의 앱 상세 화면을, 있으면 링크를 연다
        fun openApp(app: App, activity: FreeStoreEventActivity) {
            // pendingApp is set before anything is launched, so it stays set even when the market
            // launch throws, because the catch only prints the stack trace.
            activity.pendingApp = app
            if (app.link.isEmpty()) {
                // This local name shadows the parameter, so the market intent is started from
                // hostActivity()'s result rather than from the event activity itself.
                val activity = activity.hostActivity()
                val appPackageName = "market://details?id=${app.packageName}"
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(appPackageName)
                    })
                } catch (anfe : Exception) {
                    anfe.printStackTrace()
                }
            } else {
                Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(app.link)
                }.also { activity.startActivity(it) }
            }
        }


    }

    override val viewModel: FreeStoreViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[FreeStoreViewModel::class.java]
    }
    private var pendingApp: App? = null // 호출했으나 아직 리워드를 적립하지 않은 앱

    override fun onPrepareData() {
        toolbar = binding.toolbar
    }

    override fun onResume() {
        super.onResume()

        pendingApp?.also {
            if (!it.rewarded) {
                if (it.isExecutionType) {
                    val packageName = it.packageName
                    // The MAIN plus LAUNCHER intent matches every activity that appears in a
                    // launcher, and the results are then searched for the target package.
                    val launcherIntent = Intent(Intent.ACTION_MAIN, null).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                    // 설치된 런처 앱 중에 대상 패키지가 있으면 리워드를 요청한다
                    if (AppContextHolder.getContext().packageManager.queryIntentActivities(launcherIntent, 0).any { info ->
                            packageName == info.activityInfo.packageName
                        }) {
                        viewModel.requestReward(it.key)
                        // Clearing pendingApp sends one reward request per launch. If the package
                        // is not found yet, pendingApp stays, and the next onResume checks again.
                        pendingApp = null
                    }
                } else {
                    // Non-execution apps are rewarded on the first resume after openApp, with no
                    // install check.
                    viewModel.requestReward(it.key)
                    pendingApp = null
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadItems()

        // When the "INTENT_TITLE" extra is present it replaces the toolbar title, and otherwise
        // the toolbar keeps its existing title.
        val title = intent?.getStringExtra("INTENT_TITLE")
        title?.also { binding.toolbar.title = it }

        // These updates apply only while the RecyclerView's adapter is a FreeStoreEventAdapter;
        // otherwise the safe cast skips them.
        viewModel.freeItems.observeData(observerOwner()) { (binding.recyclerView.adapter as? FreeStoreEventAdapter)?.apply {
            mFree = it
            notifyDataSetChanged()
        }}

        viewModel.singleItems.observeData(observerOwner()) { (binding.recyclerView.adapter as? FreeStoreEventAdapter)?.apply {
            mSingle = it
            notifyDataSetChanged()
        } }


        viewModel.stampChecked.observeData(observerOwner()) {
            // stampChecked holds a nullable Boolean, so only an explicit true triggers a reload of
            // all items.
            if (it == true) {
                viewModel.loadItems()
            }
        }

        viewModel.pageReset.observeData(observerOwner()) { resetPage(it) }
    }

}
