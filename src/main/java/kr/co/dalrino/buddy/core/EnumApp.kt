/*
 * Holds the app's enum constants and their lookups from stored strings or numbers. Every lookup
 * except FreeCharge falls back to a fixed constant instead of failing, so unknown or outdated
 * values still map to a constant.
 */
package kr.co.dalrino.buddy.core

import kr.co.dalrino.buddy.R

object EnumApp {
    enum class ThemeType(val typeStrRes: Int) {
        DEFAULT(R.string.theme_type_default), LIGHT_MODE(R.string.theme_type_light), DARK_MODE(R.string.theme_type_dark);

        companion object {
            /**
             * Exact, case-sensitive match on the constant name: "DARK_MODE" gives DARK_MODE, while
             * "dark_mode" gives DEFAULT.
             */
            fun getType(name: String): ThemeType = entries.find { it.name == name } ?: DEFAULT
        }
    }

    enum class ChatThemeType(val typeStrRes: Int) {
        DEFAULT(R.string.chat_theme_default), KAKAOTALK(R.string.chat_theme_kakaotalk), LINE(R.string.chat_theme_line), TELEGRAM(R.string.chat_theme_telegram);

        /**
         * The stored form is the constant name, which getType reads back.
         */
        val type get() = name

        companion object {
            fun getType(name: String): ChatThemeType = entries.find { it.name == name } ?: DEFAULT
        }
    }

    enum class CornerType { ALL, TOP, BOTTOM }

    enum class FriendType(val value: String) {
        My("my"), Favorite("favorite"), Default("default");

        companion object {
            /**
             * Matches on the lowercase value; null or an unknown value gives Default.
             */
            fun getType(value: String?): FriendType = entries.find { it.value == value } ?: Default
        }
    }

    enum class MainPage(val position: Int) { FRIEND(0), FEED(1), CHAT(2), MORE(3) }

    enum class PushLandingPage(val page: String) {
        FRIENDS("friends"), FEED("feed"), TALK("talk"), ETC("etc"), PROFILE("profile"), NOTICE("notice"),
        STORE("store"), TERMS("terms"), SYSTEM("system"), INTRO("intro");

        companion object {
            /**
             * An unknown landing string falls back to FRIENDS.
             */
            fun valueOfLanding(landing: String): PushLandingPage = entries.find { it.page == landing } ?: FRIENDS
        }
    }

    enum class ChatListType(val type: Int) {
        DEFAULT(0), PINNED(1), NATIVE_AD(2);

        companion object {
            fun getEnumByTypeInt(type: Int): ChatListType = entries.find { it.type == type } ?: DEFAULT
        }
    }

    enum class StoreListType(val type: Int) {
        MYSTAR(0), CREDIT(1), VIP(2), DESC(3);

        companion object {
            /**
             * Unknown numbers fall back to CREDIT, not to MYSTAR at 0: 7 gives CREDIT.
             */
            fun getEnumByTypeInt(type: Int): StoreListType = entries.find { it.type == type } ?: CREDIT
        }
    }

    enum class AdType { GOOGLE, FACEBOOK, COUPANG }

    enum class Count(val value: Int, val textStr: String) {
        Count30(30, "30"), Count50(50, "50"), Count100(100, "100"), Count200(200, "200");

        companion object {
            /**
             * Matches the label text: "100" gives Count100, while "75" gives Count50.
             */
            fun getTypeStr(label: String): Count = entries.find { it.textStr == label } ?: Count50
        }
    }

    enum class MultiSendOrder(val textStr: String) {
        CONNECT("Recently online");

        companion object {
            fun getTypeStr(label: String): MultiSendOrder = entries.find { it.textStr == label } ?: CONNECT
        }
    }

    enum class InquiryCategory(val strResId: Int) {
        ACCOUNT(R.string.inquiry_category_account), USING_APP(R.string.inquiry_category_using_app),
        PAYMENT(R.string.inquiry_category_payment), ETC(R.string.inquiry_category_etc);
        val code get() = name

        companion object {
            /**
             * Looks up by declaration position: 2 gives PAYMENT, while -1 or 4 gives ETC.
             */
            fun getCategory(index: Int): InquiryCategory = entries.getOrElse(index) { ETC }
        }
    }

    enum class FreeCharge {
        IGA, NAS, LOCAL;

        companion object {
            /**
             * Case-insensitive name match, so "nas" gives NAS; unlike the other lookups, an
             * unknown key returns null.
             */
            fun getType(key: String): FreeCharge? = entries.find { it.name.equals(key, true) }
        }
    }

    enum class AgreeImageType(val imgResId: Int) { DEFAULT(R.drawable.agree_img_default) }

    enum class MoreViewType { Default, Profile, FEED }

    enum class ReportType { Block, Report }

    enum class PermissionCall { FRIEND }

    /**
     * Every constant keeps the default icons, so all three show the same images.
     */
    enum class TranslateType(val papagoResId: Int = R.drawable.ic_translate_papago, val googleResId: Int = R.drawable.ic_translate_google) {
        CHAT, FEED, PROFILE
    }

    enum class UploadPhotoType { FEED, INQUIRY }

    enum class LoopDetailType { HOST, LISTENER }
}
