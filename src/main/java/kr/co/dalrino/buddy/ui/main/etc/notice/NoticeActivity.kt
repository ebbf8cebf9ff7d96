/*
 * Shows notices as an expandable list where each group is a notice's title and date and its single
 * child is that notice's contents. initializeView starts the load in the view model, then waits
 * for childNotices to emit a non-null list. At that point it saves the first item's date, clears
 * the badge flag in preferences and builds the adapter from parentNotices and that list. The
 * adapter pairs groups with children by position. Building a child view is what marks a notice as
 * read, both through the view model and in a stored set of read indexes.
 */
package kr.co.dalrino.buddy.ui.main.etc.notice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.os.bundleOf
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityNoticeBinding
import kr.co.dalrino.buddy.databinding.ItemNoticeContentsBinding
import kr.co.dalrino.buddy.databinding.ItemNoticeTitleBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.models.Notice
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PreferenceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeActivity : BaseAppActivity<ActivityNoticeBinding, NoticeViewModel>(R.layout.activity_notice) {
	companion object {
		fun startActivity(context: Context) {
			val intent = Intent(context, NoticeActivity::class.java).apply {
				putExtras(
					bundleOf()
				)
			}
			context.startActivity(intent)
		}
	}

	override val viewModel: NoticeViewModel by viewModel()

	override fun initializeView() {
		super.initializeView()
		// Starts the notice load; the results arrive through the childNotices observer below.
		viewModel.initialize()

		viewModel.childNotices.observe(lifecycleOwner) { list ->
			if (list != null) {
				// 마지막 확인 날짜 저장
				PreferenceUtils.putLong("PREF_NOTICE_BADGE_LAST_DATE", list.first().date)
				// 뱃지 제거
				PreferenceUtils.putBoolean("PREF_SHOW_NOTICE_BADGE", false)

				// parentNotices must already hold a value when childNotices emits. Group n is
				// shown with childList[n], so both lists must line up index for index.
				val adapter = ExpandableListAdapter(viewModel.parentNotices.value!!.toMutableList(), list.toMutableList())
				binding.listView.setAdapter(adapter)
				// Returning false keeps the default behaviour, so tapping a title still expands or
				// collapses it.
				binding.listView.setOnGroupClickListener { _, _, _, _ -> false }
			}
		}
	}

	override fun setDefaultAppBarView() {
		setDefaultAppBarView(binding.viewAppBarContainer)
	}

	inner class ExpandableListAdapter(
		private val parents: MutableList<Notice>,
		private val childList: MutableList<Notice>
	) : BaseExpandableListAdapter() {
		override fun getGroup(list: Int): Any {
			return this.parents[list]
		}

		override fun getGroupId(list: Int): Long {
			return list.toLong()
		}

		override fun getGroupCount(): Int {
			return parents.size
		}

		override fun getGroupView(parent: Int, isExpanded: Boolean, convertView: View?, parentView: ViewGroup?): View {
			// A new title view is inflated on every call instead of reusing convertView, and the
			// arrow follows isExpanded at bind time.
			val itemBinding = ItemNoticeTitleBinding.inflate(LayoutInflater.from(activity), parentView, false).apply {
				tvTitle.text = parents[parent].title
				tvDate.text = parents[parent].date.formatDate(getString(R.string.marketing_date_format))
				setArrow(this, isExpanded)
			}
			return itemBinding.root
		}

		private fun setArrow(itemBinding: ItemNoticeTitleBinding, isExpanded: Boolean) {
			if (isExpanded) {
				itemBinding.ivToggle.setImageResource(R.drawable.ot_ic_arrow_gray_up)
			} else itemBinding.ivToggle.setImageResource(R.drawable.ot_ic_arrow_gray_down)
		}

		override fun getChildId(list: Int, child: Int): Long {
			return child.toLong()
		}

		override fun getChildrenCount(parent: Int): Int {
			// Every notice has exactly one child, its contents.
			return 1
		}

		override fun getChild(list: Int, child: Int): Any {
			// The child index is ignored; each group maps straight to childList at the same
			// position.
			return this.childList[list]
		}

		override fun getChildView(parent: Int, child: Int, isLastChild: Boolean, convertView: View?, parentView: ViewGroup?): View {
			val itemBinding = ItemNoticeContentsBinding.inflate(LayoutInflater.from(activity), parentView, false).apply {
				tvContents.text = (getChild(parent, child) as Notice).contents
			}

			val notice = getChild(parent, child) as Notice
			// This runs each time a child view is built. For example, if the set holds 3 and
			// notice.index is 5, readNotice(5) is called and 5 is saved into the set, so later
			// binds of notice 5 skip this block.
			val readNotices = PreferenceUtils.getHashSet("READ_NOTICE") ?: hashSetOf()

			// 읽지 않은 공지인 경우
			if (!readNotices.contains(notice.index)) {
				// 공지 읽음 처리
				viewModel.readNotice(notice.index)

				// 읽음 공지 추가
				readNotices.add(notice.index)
				PreferenceUtils.putHashSet("READ_NOTICE", readNotices)
			}
			return itemBinding.root
		}

		override fun isChildSelectable(list: Int, child: Int): Boolean {
			return true
		}

		override fun hasStableIds(): Boolean {
			return false
		}
	}
}
