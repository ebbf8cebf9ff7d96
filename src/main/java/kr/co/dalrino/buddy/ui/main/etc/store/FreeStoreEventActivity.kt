/*
 * Shows a list of reward apps and requests a reward when the user runs or joins one. The activity
 * reads an optional title from its launch intent and asks FreeStoreViewModel to load apps. It
 * builds a new AppAdapter each time a non-empty list arrives. Tapping an unrewarded row stores it
 * in installApp and then launches, installs or browses. onResume later requests the reward for a
 * pending app once it is installed, or at once for non-execution apps. Each successful reward
 * shows a confirmation popup, and the view model reloads the list so the row turns complete.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityFreeStoreEventBinding
import kr.co.dalrino.buddy.databinding.ItemAppBinding
import kr.co.dalrino.buddy.extensions.bindImageView
import kr.co.dalrino.buddy.extensions.browse
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewSingleAdapter
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FreeStoreEventActivity : BaseAppActivity<ActivityFreeStoreEventBinding, FreeStoreViewModel>(R.layout.activity_free_store_event) {
	
	companion object {
		private const val INTENT_TITLE = "INTENT_TITLE"
		
		/**
		 * The title travels as an intent extra under INTENT_TITLE; initializeView reads it back
		 * with the same key and keeps the default app bar title when it is absent.
		 */
		fun startActivity(context: Context, title: String) {
			val intent = Intent(context, FreeStoreEventActivity::class.java)
			intent.putExtras(bundleOf(INTENT_TITLE to title))
			context.startActivity(intent)
		}
	}
	
	// 프리스토어
	override val viewModel: FreeStoreViewModel by viewModel()
	
	/**
	 * App whose reward is still pending after a tap. It is cleared as soon as setReward is
	 * requested, so one tap leads to at most one reward request.
	 */
	private var installApp: App? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
	
	override fun onDestroy() {
		super.onDestroy()
	}
	
	override fun initializeView() {
		super.initializeView()
		viewModel.initialize()
		val title: String? = intent?.getStringExtra(INTENT_TITLE)
		title?.let {
			with(binding) {
				viewAppBarContainer.title = it
			}
		}
		with(viewModel) {
			onErrorMsg.observe(lifecycleOwner) { showToast(it) }
			apps.observe(lifecycleOwner) {
				// A null or empty list leaves the current adapter in place, so a reload that
				// returns nothing does not blank the screen.
				if (it.isNullOrEmpty().not())
					binding.rvApp.adapter = AppAdapter(it)
			}
			// Fires after every successful setReward, which also reloads the app list.
			isSuccessReward.observe(lifecycleOwner) {
				PopupUtils.showConfirmPopup(supportFragmentManager, getActivity(), getString(R.string.popup_free_charge_success_title))
			}
		}
	}
	
	override fun onResume() {
		super.onResume()
		// An execution-type app is rewarded only once its package is found on the device; until
		// then installApp stays set and the check runs again on every resume. Other types are
		// rewarded on the first resume.
		if (installApp != null && installApp!!.rewarded.not()) { // 설치하고 나면 화면이 resumed 상태로 들어옴 그래서 체크후 설치된 앱에 대해서 보상 처리
			with(installApp!!) {
				if (isExecutionType) {
					if (SystemUtils.installedApp(packageName)) {
						viewModel.setReward(key)
						installApp = null
					}
				} else {
					viewModel.setReward(key)
					installApp = null
				}
			}
		}
	}
	
	override fun setDefaultAppBarView() {
		setDefaultAppBarView(binding.viewAppBarContainer)
	}
	
	private fun openApp(item: App) {
		// With no link, the market page is opened by package name; otherwise the link is opened
		// with ACTION_VIEW in a new task.
		if (item.link.isEmpty()) {
			SystemUtils.openMarket(getActivity(), "market://details?id=${item.packageName}")
		} else {
			val intent = Intent(Intent.ACTION_VIEW)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			intent.data = Uri.parse(item.link)
			startActivity(intent)
		}
	}
	
	inner class AppAdapter(items: List<App>) : BaseRecyclerViewSingleAdapter<App, ItemAppBinding>(items) {
		
		override fun getLayoutResId() = R.layout.item_app
		
		override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
			holder.binding?.apply {
				val item = items[position]
				// Every row gets its type label text, but it is visible only on the first app of
				// each type, since loadApps sets isShowLabel that way, so the label works as a
				// section header.
				tvLabel.text = if (item.isExecutionType) getString(R.string.execute_type) else getString(R.string.participatory)
				if (item.isShowLabel) tvLabel.show() else tvLabel.gone()
				ivIcon.bindImageView(item.icon, pixelFromDP(8), EnumApp.CornerType.ALL)
				tvAppName.text = item.name
				tvDescription.text = item.description
				// For rewarded rows, the activated state and the complete text apply whatever the
				// app type.
				tvButton.isActivated = item.rewarded
				tvButton.text = if (item.isExecutionType) {
					if (item.rewarded)
						getString(R.string.complete)
					else
						getString(R.string.execute)
				} else {
					if (item.rewarded)
						getString(R.string.complete)
					else
						getString(R.string.participate)
				}
				clContent.setOnClickListener {
					// Rewarded rows only confirm and reopen the app or link. No reward is
					// requested and installApp is left untouched.
					if (item.rewarded) {
						PopupUtils.showConfirmPopup(supportFragmentManager, getActivity(), getString(R.string.participate_alert_message)) {
							if (item.isExecutionType) {
								if (SystemUtils.installedApp(item.packageName)) {
									startActivity(packageManager.getLaunchIntentForPackage(item.packageName))
								} else {
									PopupUtils.showDefaultPopup(
										supportFragmentManager,
										title = String.format(getString(R.string.popup_free_charge_install_title), item.name),
										positiveLabel = getString(R.string.popup_free_charge_install_positive),
										negativeLabel = getString(R.string.cancel),
										onPositiveCallback = {
											openApp(item)
										}
									)
								}
							} else {
								browse(item.link)
								Logger.d("")
							}
						}
						return@setOnClickListener
					}
					// Set before branching so that onResume can still claim the reward if the user
					// leaves to install the app and comes back.
					installApp = item
					if (item.isExecutionType) {
						// An app that is already installed is launched and rewarded right away,
						// and installApp is cleared so onResume does not request it a second time.
						if (SystemUtils.installedApp(item.packageName)) {
							startActivity(packageManager.getLaunchIntentForPackage(item.packageName))
							viewModel.setReward(item.key)
							installApp = null
						} else {
							// installApp stays set here, and the reward waits until onResume finds
							// the package installed.
							PopupUtils.showDefaultPopup(
								supportFragmentManager,
								title = String.format(getString(R.string.popup_free_charge_install_title), item.name),
								positiveLabel = getString(R.string.popup_free_charge_install_positive),
								negativeLabel = getString(R.string.cancel),
								onPositiveCallback = {
									openApp(item)
								}
							)
						}
					} else {
						// For participatory apps, the reward is requested right after the link is
						// opened, without waiting for the user to return.
						browse(item.link)
						viewModel.setReward(item.key)
						installApp = null
					}
				}
			}
		}
	}
}
