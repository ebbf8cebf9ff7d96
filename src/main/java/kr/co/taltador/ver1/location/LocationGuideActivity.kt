/*
 * Shows a guide screen about using location, and each of its own exit paths ends in finish, which
 * reports RESULT_OK to the caller. The toolbar hides its right view, and the options menu offers a
 * greyed skip action. The use-location button sets useLocationRequested and opens a dialog: the
 * positive choice calls startLocationSetting, and the negative choice finishes. Back navigation
 * finishes only once that flag is set.
 */
package kr.co.taltador.ver1.location

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R

import app.core.base.common.dialog.AppConfig
import app.core.base.common.presenter.ActivityPresenter
import app.core.base.common.activity.BaseActivity

/**
 *
 * 위치지정 안내 화면
 *
 */
class LocationGuideActivity : BaseActivity<ActivityPresenter>() {

    /**
     * Becomes true on the first use-location click and is never reset here; until then
     * onNavigateBack does nothing.
     */
    var useLocationRequested: Boolean = false

    /**
     * Title Text
     *
     * @return Title String
     */
    override fun getTitleText(): String {
        return "위치정보 이용 기능 안내"
    }

    /**
     * 레이아웃 리소스
     *
     * @return Layout ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_location_guide
    }

    /**
     * 툴바 초기화
     */
    override fun initToolbar(toolbar: Toolbar, tvTitleView: CustomFontTextView, tvRightView: CustomFontTextView) {
        setToolbarTitle(getString(R.string.title_whereareyou))
        setRightViewVisible(false)
    }

    /**
     * onCreate
     *
     * @param savedInstanceState 장치 상태
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)
    }

    /**
     * Option Menu 설정
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_location_guide, menu)

        // Assumes the inflated menu has at least one item; that first item's title is recoloured
        // grey across its whole length.
        val item = menu.getItem(0)
        val s = SpannableString(item.title)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.grey)), 0, s.length, 0)
        item.title = s
        return true
    }

    /**
     * Option Menu Click
     *
     * @param item 메뉴 ITem
     *
     * @return true 처리완료
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_skip) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // The result is set here so that skip, dialog close, cancel, dismiss and the negative
        // choice all return RESULT_OK alike.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onNavigateBack() {
        // Does nothing before the use-location button has been pressed.
        if (useLocationRequested) finish()
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun onCancelRequested() {
        finish()
    }

    override fun onDismissRequested() {
        finish()
    }

    /**
     * View Click
     *
     * @param v 클릭뷰
     */
    fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.btnUseLocation -> {
                // Set before the dialog opens, so back navigation finishes the screen even if the
                // dialog is left without a choice.
                useLocationRequested = true
                showDialog(object : AppConfig {
                    override fun onPositive(dialog: DialogFragment) {
                        dialog.dismiss()
                        startLocationSetting()
                    }

                    override fun onNegative(dialog: DialogFragment) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun onShown(dialog: DialogFragment, view: View) {

                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
