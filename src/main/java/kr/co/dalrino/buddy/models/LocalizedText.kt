/*
 * Korean and English versions of one text, each nullable. It is Parcelable so it can be nested in
 * other parcels, as CompanyInfo does.
 */
package kr.co.dalrino.buddy.models

import android.os.Parcel
import android.os.Parcelable

/**
 * 다국어 지원을 위한 데이터 클래스
 */
data class LocalizedText(
    val ko: String?,  // 한국어 텍스트
    val en: String?   // 영어 텍스트
) : Parcelable {
    // Parcelable 구현 - 객체 직렬화를 위해 필요
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes ko then en, and createFromParcel reads them back in that order. A null string
        // comes back as null.
        dest.writeString(ko)
        dest.writeString(en)
    }

    class Creator : Parcelable.Creator<LocalizedText> {
        override fun createFromParcel(parcel: Parcel): LocalizedText {
            return LocalizedText(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalizedText?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedText> = Creator()
    }
}
