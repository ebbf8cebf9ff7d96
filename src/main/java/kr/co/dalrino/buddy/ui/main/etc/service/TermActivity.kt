/*
 * Shows the terms screen, backed by a ServiceViewModel that publishes a url. Each url it emits
 * opens a WebActivity with the model's current title and that url. The companion's binding adapter
 * hides an ItemServiceView unless the bound locale equals Locale.KOREA.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityTermBinding
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.ItemServiceView
import kr.co.dalrino.buddy.ui.web.WebActivity
import java.util.Locale

class TermActivity : BaseAppActivity<ActivityTermBinding, ServiceViewModel>(R.layout.activity_term) {

    override val viewModel: ServiceViewModel by viewModel()

    override fun initializeView() {
        super.initializeView()

        // The title must already hold a value when a url is emitted, because the `!!` throws on a
        // null title.
        viewModel.url.observe(lifecycleOwner) {
            WebActivity.startActivity(activity, viewModel.title.value!!, it)
        }
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    companion object {
        fun startActivity(context: Context) {
            // Launches with an empty extras bundle, so the screen takes no input from the caller.
            context.startActivity(Intent(context, TermActivity::class.java).apply { putExtras(bundleOf()) })
        }

        @BindingAdapter("app:serviceView")
        @JvmStatic
        fun serviceView(itemServiceView: ItemServiceView, locale: Locale) {
            // Locale equality compares language and country, so ko_KR is shown, while a
            // language-only Korean locale or en_US is set to GONE.
            itemServiceView.visibility = if (Locale.KOREA == locale) View.VISIBLE else View.GONE
        }
    }
}
