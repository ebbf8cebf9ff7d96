/*
 * Builds the app's dialog fragments by matching the class name that a FragmentManager passes when
 * it needs a fragment, including when it recreates fragments during state restoration. A name on
 * the list returns a fresh instance from that dialog's no-argument constructor. Any other name
 * goes to the default FragmentFactory, which builds the class by reflection. The factory has
 * effect only after it is assigned to a FragmentManager's fragmentFactory.
 */
package kr.co.dalrino.buddy.di.scope

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment

import org.koin.core.Koin

/**
 * Takes the Koin container as a constructor dependency and keeps it in a private property.
 */
class ScopeFragmentFactory(
    private val koin: Koin
) : FragmentFactory() {
    /**
     * Takes the fully qualified class name, the same string that ::class.java.name yields, and
     * returns a new instance each time it is called. When a fragment is restored, its saved
     * arguments are re-applied after this returns, so the constructors here take no parameters.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // Example: a call with the fully qualified name of ChatDialogFragment matches this
            // branch and returns ChatDialogFragment(). Each name appears once, so the order of the
            // branches does not change the result.
            kr.co.dalrino.buddy.ui.components.dialog.ChatDialogFragment::class.java.name -> ChatDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.BannerDialogFragment::class.java.name -> BannerDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.ExitDialogFragment::class.java.name -> ExitDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.IntroductionDialogFragment::class.java.name -> IntroductionDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.LeaveOtherDialogFragment::class.java.name -> LeaveOtherDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.DefaultDialogFragment::class.java.name -> DefaultDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.MoreChatDialogFragment::class.java.name -> MoreChatDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.MoreDialogFragment::class.java.name -> MoreDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment::class.java.name -> MoreFeedDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.NicknameDialogFragment::class.java.name -> NicknameDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.PhotoDialogFragment::class.java.name -> PhotoDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.ReportChatDialogFragment::class.java.name -> ReportChatDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.ReportDialogFragment::class.java.name -> ReportDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment::class.java.name -> ReportSavedChatDialogFragment()
            kr.co.dalrino.buddy.ui.components.dialog.SelectedDialogFragment::class.java.name -> SelectedDialogFragment()
            // A new dialog with no branch here still falls through to super.instantiate, which
            // builds it by reflection and fails if the class has no public no-argument
            // constructor.
            kr.co.dalrino.buddy.ui.components.dialog.VipBenefitsDialogFragment::class.java.name -> VipBenefitsDialogFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
