package kr.co.dalrino.buddy.ui.components.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.extensions.getDecimalFormat
import kr.co.dalrino.buddy.extensions.region
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

class MyProfileBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("app:myIndex")
        fun myIndex(textView: TextView, profile: Profile?) {
            textView.text = profile?.index?.toString() ?: ""
        }

        @JvmStatic
        @BindingAdapter("app:myNickname")
        fun myNickname(textView: TextView, profile: Profile?) {
            textView.text = profile?.nickname ?: UserUtils.getUserNickname()
        }

        @JvmStatic
        @BindingAdapter("app:myLocation")
        fun myLocation(imageView: ImageView, profile: Profile?) {
            imageView.isActivated =
                profile?.hasLocation ?: D2LocationManager.getInstance().hasD2PermissionLocation(
                    BuddyApp.getApp()
                )
        }

        @JvmStatic
        @BindingAdapter("app:myCountry")
        fun myCountry(textView: TextView, profile: Profile?) {
            val country =
                profile?.countryCode?.let(ResourceUtils::getCountryName) ?: UserUtils.getCountryCode()?.let(
                    ResourceUtils::getCountryName
                )

            if (country.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.text = country
                textView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        @BindingAdapter("app:myRegion")
        fun myRegion(textView: TextView, profile: Profile?) {
            val country =
                profile?.countryCode?.let(ResourceUtils::getCountryName) ?: UserUtils.getCountryCode()?.let(
                    ResourceUtils::getCountryName
                )

            if (country.isNullOrEmpty()) {
                textView.visibility = View.GONE
                return
            }

            val region = profile?.regionCode?.region(profile.countryCode)
            if (region.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.text = region
                textView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        @BindingAdapter("app:myDescription")
        fun myDescription(textView: TextView, profile: Profile?) {
            var description = profile?.description
            if (profile != null && description != null
                && (!profile.countryCode.isNullOrEmpty() || profile.regionCode != null)
            ) {
                description = String.format("・ %s", description)
            }
            textView.text = description ?: ""
        }

        @JvmStatic
        @BindingAdapter("app:myPoint")
        fun myPoint(textView: TextView, profile: Profile?) {
            val point = profile?.point?.getDecimalFormat() ?: "0"
            textView.text = point
        }
    }
}
