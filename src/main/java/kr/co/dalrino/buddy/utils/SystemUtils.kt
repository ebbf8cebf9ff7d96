/*
 * Gathers device, locale and app-level helpers built around the application singleton
 * BuddyApp.app: locale codes, a request header string, emulator heuristics, and launchers for
 * settings, the store, the gallery, the camera and email. The locale getters read either
 * Locale.getDefault() or the app resources' configuration, so the two groups can differ when the
 * app applies its own configuration. Launchers that expect a result use fixed request codes (103
 * for the gallery, 104 for the camera) or the caller's code for email, and callers match these in
 * onActivityResult. Preference-backed helpers go through PreferenceUtils, and clear() keeps a
 * non-empty device token across a full preference wipe.
 */
package kr.co.dalrino.buddy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode

object SystemUtils {

    /**
     * The JVM getter is renamed so this property does not clash with the explicit getLanguage()
     * function, which would otherwise have the same JVM signature.
     */
    val language: String
        @JvmName("languageProp") get() = Locale.getDefault().language
    fun getLanguage() = language

    /**
     * Both properties call their functions on every read, so nothing is cached and userAgent logs
     * each time it is read; the JvmName renames avoid clashing with getXlanguage() and
     * getUserAgent().
     */
    @get:JvmName("xlanguageProp") val xlanguage get() = getXlanguage()
    @get:JvmName("userAgentProp") val userAgent get() = getUserAgent()

    fun getXlanguage(): String {
        // Compares a language and script pair so that simplified and traditional Chinese get
        // distinct tags: zh with script Hans gives zh-hans, zh with Hant gives zh-hant, and zh
        // with no script falls through to plain zh.
        return when (Locale.getDefault().let { locale -> locale.language to locale.script }) {
            "zh" to "Hans" -> "zh-hans"
            "zh" to "Hant" -> "zh-hant"
            else -> Locale.getDefault().language
        }
    }

    fun isKorean(): Boolean {
        // Needs an exact match with ko_KR, so a device set to ko without a country, or with an
        // extra script or variant, returns false.
        return Locale.KOREA == Locale.getDefault()
    }

    fun getSystemTimeZone(): String {
        return TimeZone.getDefault().id
    }

    fun getDeviceId(): String {
        // Reads the secure ANDROID_ID through the application-wide content resolver, so no Context
        // argument is needed.
        return Settings.Secure.getString(BuddyApp.app.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * us,ko,jp,tw,kr 등과 같은 소문자 2글자를 리턴
     */
    fun getLanguageCode(): String {
        // Unlike language above, this reads the app resources' configuration, which reflects any
        // locale the app has applied to its resources.
        return BuddyApp.app.resources.configuration.locale.language.lowercase(Locale.getDefault())
    }

    /**
     * us,ko,jp,tw,kr 등과 같은 소문자 2글자를 리턴
     */
    fun getCountryCode(): String {
        // Returns an empty string when the configuration locale has no country, which also leaves
        // the region after the underscore empty in getUserAgent.
        return BuddyApp.app.resources.configuration.locale.country.lowercase(Locale.getDefault())
    }

    fun getLocale(): Locale {
        return BuddyApp.app.resources.configuration.locale
    }

    fun getUserAgent(): String {
        // Builds name/version-build (model(device); Android release; language_COUNTRY); for
        // example, model Pixel 7 with device panther on Android 14 in ko-KR gives a tail of (Pixel
        // 7(panther); Android 14; ko_KR). The name, version and build number are fixed literals
        // here.
        val userAgent = String.format(
            "%s/%s-%s (%s(%s); Android %s; %s_%s)",
            "DaTalk",
            "2.0.47",
            188,
            Build.MODEL,
            Build.DEVICE,
            Build.VERSION.RELEASE,
            getLanguageCode(),
            getCountryCode().uppercase(Locale.getDefault())
        )

        Logger.d("User-Agent : $userAgent")
        return userAgent
    }

    fun checkBuildConfig(): Boolean {
        Logger.d("Build.MODEL = ${Build.MODEL} Build.FINGERPRINT = ${Build.FINGERPRINT} Build.HARDWARE = ${Build.HARDWARE}" +
                " Build.PRODUCT= ${Build.PRODUCT} Build.BOARD = ${Build.BOARD}")

        // Returns true on the first emulator-like marker found in the build fields and false only
        // when none match; the PRODUCT check uses contains, so any product name holding sdk,
        // emulator or simulator counts.
        return when {
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> true
            Build.FINGERPRINT.startsWith("generic") -> true
            Build.FINGERPRINT.startsWith("unknown") -> true
            Build.HARDWARE.contains("goldfish") -> true
            Build.HARDWARE.contains("ranchu") -> true
            Build.MODEL.contains("google_sdk") -> true
            Build.MODEL.contains("Emulator") -> true
            Build.MODEL.contains("Android SDK built for x86") -> true
            Build.MANUFACTURER.contains("Genymotion") -> true
            (Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk") || Build.PRODUCT.contains("sdk")
                    || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_gphone64_arm64")
                    || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator")) -> true
            else -> false
        }
    }

    /**
     * 앱 설치 여부 체크
     */
    fun installedApp(packageName: String): Boolean {
        // Matches only packages that expose a launcher activity, so an installed app without one
        // reports false; on newer Android versions the results are also limited by package
        // visibility rules.
        val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        BuddyApp.app.packageManager.queryIntentActivities(mainIntent, 0).forEach {
            if (packageName == it.activityInfo.packageName) {
                return true
            }
        }

        return false
    }

    fun openSettings(context: Context) {
        // Opens this app's own system details page, where the user can change its permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    fun openAlbum(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.type = "image/*"
        // Replacing the action turns the intent into a content picker for any image type, and the
        // chosen item comes back with request code 103.
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 103)
    }

    fun openCamera(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no camera app can handle the intent, and in that case
        // the method does nothing.
        intent.resolveActivity(activity.packageManager)?.let {

            // A failure to create the target file is printed and becomes null, which also ends the
            // method without launching anything.
            val photoFile: File? = try {
                FileUtils.createImageFile(activity)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                // The camera app writes the full-size photo to this content URI; the authority
                // packageName.provider must match a FileProvider declared in the manifest, and the
                // result arrives with request code 104.
                activity.startActivityForResult(intent.apply {
                    putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.provider",
                            it
                        )
                    )
                }, 104)
            }
        }
    }

    /**
     * 평가 페이지로 이동 한다.
     */
    fun goToReview(context: Context, failureHandler: () -> Unit) {
        try {
            // The badge flag is cleared before the launch, so it stays cleared even when the store
            // cannot be opened.
            PreferenceUtils.putBoolean("PREF_SHOWING_VERSION_BADGE", false)

            Intent(Intent.ACTION_VIEW).apply {

                // NEW_TASK lets a non-activity Context, such as the application, start the
                // activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                data = Uri.parse("market://details?id=${context.packageName}")

                context.startActivity(this)
            }
        } catch (e: Exception) {
            // Any exception, including having no app that handles the market: URI, is passed on to
            // the caller's handler.
            failureHandler()
        }
    }

    /**
     * 스토어 주소 열기
     */
    fun openMarket(context: Context, packageName: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                // The parameter is parsed as the whole URI, so callers pass a full store address
                // rather than a bare package id; failures are only printed.
                data = Uri.parse(packageName)
                context.startActivity(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 이메일 전송
     */
    fun sendEmail(
        activity: Activity,
        requestCode: Int,
        index: Int? = null,
        nickname: String? = null,
        countryCode: String? = null,
        failureHandler: () -> Unit,
    ) {
        // Both start empty, so a request code not listed below sends a mail with no subject and no
        // body.
        var title = ""
        var content = ""
        when (requestCode) {
            REQUEST_CODE_AD -> {
                title = activity.getString(R.string.email_title_ad)
            }
            REQUEST_CODE_BUG -> {
                title = activity.getString(R.string.email_title_bug)
                // The last argument is a device tag such as 188(Pixel 7;14;kr), built from the
                // same fixed number used in getUserAgent, the model, the OS release and the passed
                // country code.
                content = String.format(
                    activity.getString(R.string.email_title_bug_message),
                    nickname ?: "",
                    index ?: 0,
                    "188(${Build.MODEL};${Build.VERSION.RELEASE};${countryCode})"
                )
            }
            REQUEST_CODE_REPORT_PRIVACY -> {
                title = activity.getString(R.string.email_title_privacy)

                content = String.format(
                    activity.getString(R.string.email_title_privacy_message),
                    nickname,
                    index
                )
            }
            REQUEST_CODE_INQUIRY -> {
                title = BuddyApp.app.getString(R.string.block_inquiry_service)
                content = String.format(
                    activity.getString(R.string.email_title_bug_message),
                    nickname ?: "",
                    index ?: 0,
                    "188(${Build.MODEL};${Build.VERSION.RELEASE};${countryCode})"
                )
            }
            REQUEST_CODE_AUTH -> {
                title = BuddyApp.app.getString(R.string.email_call_bug_title)
                content = String.format(
                    activity.getString(R.string.email_call_bug_message),
                    "188(${Build.MODEL};${Build.VERSION.RELEASE};${countryCode})"
                )
            }
        }

        with(Intent(Intent.ACTION_SEND)) {

            // message/rfc822 narrows the chooser to apps that handle mail messages.
            type = "message/rfc822"

            putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, content)

            try {
                // Request code 0 means no result is expected
                when (requestCode) {
                    // Any other code, including the REQUEST_CODE_ constants, returns its result to
                    // the activity's onActivityResult with that same code.
                    0 -> activity.startActivity(Intent.createChooser(this, "send email"))
                    else -> activity.startActivityForResult(Intent.createChooser(this, "send email"), requestCode)
                }
            } catch (ex: ActivityNotFoundException) {
                // Only a missing handler reaches failureHandler; other exceptions propagate to the
                // caller.
                failureHandler()
            }
        }
    }

    fun clear() {
        // The token is read before the wipe because clearAll would erase it, and an empty token is
        // not written back.
        val token = UserUtils.deviceToken
        PreferenceUtils.clearAll()
        if (token.isNotEmpty()) {
            PreferenceUtils.putString("deviceToken", token)
        }
    }

    /**
     * 랜덤한 UUID 생성
     */
    fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun isQa(): Boolean {
        return false
    }

    enum class SelectedPhotoType {
        Album,
        Camera
    }

    fun isLanguageSameAsSystem(detectLanguageCode: String): Boolean {
        // Takes the stored translation language, falling back to the code derived from the
        // upper-cased system language, and compares it with the detected code in upper case; the
        // stored value is compared exactly as saved.
        return (PreferenceUtils.getString("PREF_TRANSLATE_LANGUAGE", getSystemLanguageCode(language.uppercase(Locale.getDefault())))
            ?: getSystemLanguageCode(language.uppercase(Locale.getDefault()))) == detectLanguageCode.uppercase(Locale.getDefault())
    }

    fun getSearchToTarget(targetStr: String, searchItems: Array<String>, getItems: Array<String>): String {
        // searchItems and getItems are parallel arrays: with search [ko, en], get [Korean,
        // English] and target en, index 1 gives English. No match returns an empty string, and a
        // getItems array shorter than the matched index throws.
        val index: Int = searchItems.indexOfFirst { targetStr == it }
        return if (index != -1) getItems[index]
        else ""
    }
}
