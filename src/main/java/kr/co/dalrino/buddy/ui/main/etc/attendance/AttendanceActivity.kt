/*
 * Hosts the attendance screen, with AttendanceViewModel supplied by Koin, and reacts to three
 * LiveData streams from it. When goToAttendance emits, it calls setStamp, and the result comes
 * back as a toast. A success shows a fixed completed-points toast, and a failure shows the text
 * emitted by isFailureContinue. The companion holds the launcher and the data-binding adapters.
 * Through these adapters a layout drives seven stamp views and the button label from bound
 * booleans.
 */
package kr.co.dalrino.buddy.ui.main.etc.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityAttendanceBinding
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemAttendanceStampView
import kr.co.dalrino.buddy.ui.components.ItemButtonView

/**
 * 출석체크 액티비티
 */

class AttendanceActivity :
    BaseAppActivity<ActivityAttendanceBinding, AttendanceViewModel>(R.layout.activity_attendance) {

    override val viewModel: AttendanceViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        with(viewModel) {
            // 출석 도장 찍기
            goToAttendance.observe(lifecycleOwner) {
                setStamp()
            }

            // 출석 성공
            isSuccessAttendance.observe(lifecycleOwner) {
                // The toast uses a fixed string resource; the message value posted by the view
                // model is ignored here.
                showToast(getString(R.string.toast_attendance_completed_points))
            }

            // 실패 메시지 표시
            isFailureContinue.observe(lifecycleOwner) {
                showToast(it)
            }
        }
    }

    override fun setDefaultAppBarView() {
        super.setDefaultAppBarView(binding.viewAppBarContainer)
    }

    companion object {
        fun startActivity(context: Context) {
            // The extras bundle is empty, so the screen takes no launch arguments.
            val bundle: Bundle = bundleOf()
            val intent = Intent(context, AttendanceActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

        }

        /**
         * The seven adapters differ only in attribute name. Each forwards its boolean to the stamp
         * view's setActivated, which updates the image state and which labels are visible. A
         * layout can therefore bind a separate flag to each stamp.
         */
        @BindingAdapter("app:attendance1")
        @JvmStatic
        fun attendance1(itemAttendanceStampView: ItemAttendanceStampView, attendance1: Boolean) {
            itemAttendanceStampView.isActivated = attendance1
        }

        @BindingAdapter("app:attendance2")
        @JvmStatic
        fun attendance2(itemAttendanceStampView: ItemAttendanceStampView, attendance2: Boolean) {
            itemAttendanceStampView.isActivated = attendance2
        }

        @BindingAdapter("app:attendance3")
        @JvmStatic
        fun attendance3(itemAttendanceStampView: ItemAttendanceStampView, attendance3: Boolean) {
            itemAttendanceStampView.isActivated = attendance3
        }

        @BindingAdapter("app:attendance4")
        @JvmStatic
        fun attendance4(itemAttendanceStampView: ItemAttendanceStampView, attendance4: Boolean) {
            itemAttendanceStampView.isActivated = attendance4
        }

        @BindingAdapter("app:attendance5")
        @JvmStatic
        fun attendance5(itemAttendanceStampView: ItemAttendanceStampView, attendance5: Boolean) {
            itemAttendanceStampView.isActivated = attendance5
        }

        @BindingAdapter("app:attendance6")
        @JvmStatic
        fun attendance6(itemAttendanceStampView: ItemAttendanceStampView, attendance6: Boolean) {
            itemAttendanceStampView.isActivated = attendance6
        }

        @BindingAdapter("app:attendance7")
        @JvmStatic
        fun attendance7(itemAttendanceStampView: ItemAttendanceStampView, attendance7: Boolean) {
            itemAttendanceStampView.isActivated = attendance7
        }

        @BindingAdapter("app:enabledText")
        @JvmStatic
        fun enabledText(itemButtonView: ItemButtonView, participatedToday: Boolean) {
            itemButtonView.setText(if (!participatedToday) {
                BuddyApp.app.getString(R.string.attendance_completed)
            } else {
                BuddyApp.app.getString(R.string.attendance_get_point)
            })
        }

    }

}
