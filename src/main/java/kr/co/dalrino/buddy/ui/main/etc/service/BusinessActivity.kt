/*
 * Shows the business screen with the shared app bar; the companion helper launches it with an
 * empty extras bundle.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityBusinessBinding
import kr.co.dalrino.buddy.ui.BaseAppActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class BusinessActivity :
    BaseAppActivity<ActivityBusinessBinding, ServiceViewModel>(R.layout.activity_business) {
    /**
     * Koin resolves the ServiceViewModel lazily, on first access.
     */
    override val viewModel: ServiceViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()
    }

    /**
     * Points the base class's default app bar setup at this layout's container view.
     */
    override fun setDefaultAppBarView() =
        setDefaultAppBarView(binding.viewAppBarContainer)

    companion object {

        /**
         * [BusinessActivity]의 인스턴스를 실행
         *
         * @param context 호출 context
         */
        fun startActivity(context: Context) {
            // The array is empty, so the intent carries an empty Bundle.
            val pairs = arrayOf<Pair<String, Any>>()
            val intent = Intent(context, BusinessActivity::class.java).apply {
                putExtras(bundleOf(*pairs))
            }
            context.startActivity(intent)
        }
    }
}
