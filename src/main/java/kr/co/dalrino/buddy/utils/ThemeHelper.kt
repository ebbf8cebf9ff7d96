/*
 * Maps the app's theme setting to AppCompat night modes, display labels and a yes-or-no dark
 * answer. applyTheme sets the process-wide default night mode from a ThemeType. isDarkThemeEnabled
 * instead reads the saved PREF_THEME_TYPE through PreferenceUtils and looks at the current
 * configuration only when that setting is neither light nor dark.
 */
package kr.co.dalrino.buddy.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.core.EnumApp

object ThemeHelper {

    fun applyTheme(themeType: EnumApp.ThemeType) {
        Logger.d("applyTheme = $themeType")
        when (themeType) {
            EnumApp.ThemeType.LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            EnumApp.ThemeType.DARK_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> {
                // Any type other than light or dark follows the system setting on Android 10 and
                // later, and follows battery saver on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
            }
        }
    }

    fun getThemeTypeStr(themeType: EnumApp.ThemeType): String {
        // Every type other than light and dark gets the DEFAULT label.
        return when (themeType) {
            EnumApp.ThemeType.LIGHT_MODE -> BuddyApp.app.getString(EnumApp.ThemeType.LIGHT_MODE.typeStrRes)
            EnumApp.ThemeType.DARK_MODE -> BuddyApp.app.getString(EnumApp.ThemeType.DARK_MODE.typeStrRes)
            else -> BuddyApp.app.getString(EnumApp.ThemeType.DEFAULT.typeStrRes)
        }
    }

    fun isDarkThemeEnabled(context: Context): Boolean {
        // A missing preference falls back to DEFAULT; for any type other than light or dark, the
        // night bits of the context's uiMode decide, and the infix and binds tighter than ==.
        return when (EnumApp.ThemeType.getType(PreferenceUtils.getString("PREF_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ThemeType.LIGHT_MODE -> {
                // 라이트 테마 제공
                false
            }
            EnumApp.ThemeType.DARK_MODE -> {
                // 다크 테마 제공
                true
            }
            else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
