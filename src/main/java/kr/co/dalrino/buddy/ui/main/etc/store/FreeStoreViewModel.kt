/*
 * Holds the reward app list and the free-charge menu state, and talks to PointRepository. loadApps
 * fetches the apps, marks the first app of the execution group and of the participatory group for
 * a label, and posts the list to apps. setReward sends an app key, stores the returned point
 * total, signals isSuccessReward and reloads the apps so the rewarded flags refresh. onItemClick
 * maps a Free item's key to one of three navigation events. Failures go to failureMessage or
 * inErrorMsg.
 */
package kr.co.dalrino.buddy.ui.main.etc.store

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Free
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

class FreeStoreViewModel(
	private val pointRepository: PointRepository,
	userRepository: UserRepository,
	etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {
	var openLocal = MutableLiveData<Free>()
	val openNas = SingleLiveEvent<Void>()
	val openIga = SingleLiveEvent<Void>()
	val apps = MutableLiveData<List<App>>(ArrayList())
	
	// 성공
	val isSuccessReward = SingleLiveEvent<Void>()
	
	//무료충전소 아이템
	private val inFreeStoreItems = MutableLiveData<ArrayList<Free>>()
	val onFreeStoreItems: MutableLiveData<ArrayList<Free>>
		get() = inFreeStoreItems
	
	init {
		// The menu items are loaded once, when the view model is created.
		inFreeStoreItems.value = ResourceUtils.getFreeItems()
	}
	
	fun initialize() {
		loadApps()
	}
	
	fun onItemClick(free: Free) {
		// A key that maps to none of the three handled types produces an error message and no
		// navigation.
		when (EnumApp.FreeCharge.getType(free.key)) {
			EnumApp.FreeCharge.IGA -> {
				openIga.call()
			}
			EnumApp.FreeCharge.NAS -> {
				openNas.call()
			}
			EnumApp.FreeCharge.LOCAL -> {
				openLocal.postValue(free)
			}
			else -> {
				inErrorMsg.value = BuddyApp.app.getString(R.string.checked_reward_target)
			}
		}
	}
	
	private fun loadApps() {
		setDataProgress(true)
		call(pointRepository.getRewardApp(), 700, { response ->
			if (response.isSuccess) {
				response.data?.let { items ->
					with(ArrayList<App>()) {
						addAll(items)
						val executionItems = items.filter { it.isExecutionType }
						executionItems.forEachIndexed { index, app ->
							app.isShowLabel = index == 0
						}
						val participatoryItems = items.filter { it.isExecutionType.not() }
						participatoryItems.forEachIndexed { index, app ->
							app.isShowLabel = index == 0
						}
						apps.postValue(this)
					}
				}
			} else {
				failureMessage.postValue(response.message)
			}
		}, {
			failureMessage.postValue(it)
		})
	}
	
	fun setReward(key: String) {
		call(pointRepository.setRewardApp(key), 701, { response ->
			if (response.isSuccess) {
				response.data?.apply {
					// The point total is updated only when data is present, but the success event
					// and the reload happen either way.
					UserUtils.setPoint(point)
				}
				isSuccessReward.call()
				loadApps()
			} else {
				failureMessage.postValue(response.message)
			}
		}, {
			failureMessage.postValue(it)
		})
	}
}
