package kr.co.dalrino.buddy.models

import android.os.Parcel
import android.os.Parcelable

/**
 * 회사 정보 데이터 클래스
 * 다국어 처리를 위해 LocalizedText 사용
 */
data class CompanyInfo(
    val companyName: LocalizedText,  // 회사명 (다국어 지원)
    val ceoName: LocalizedText,      // 대표자명 (다국어 지원)
    val businessNumber: LocalizedText,  // 사업자등록번호 (다국어 지원)
    val ecommerceNumber: LocalizedText, // 통신판매신고번호 (다국어 지원)
    val address: LocalizedText       // 주소 (다국어 지원)
) : Parcelable {
    // Parcelable 구현 - 객체 직렬화를 위해 필요
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order. createFromParcel reads them back in the same order,
     * so change both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        companyName.writeToParcel(dest, flags)
        ceoName.writeToParcel(dest, flags)
        businessNumber.writeToParcel(dest, flags)
        ecommerceNumber.writeToParcel(dest, flags)
        address.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CompanyInfo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfo {
            // Reads five LocalizedText values in exactly the order writeToParcel wrote them.
            return CompanyInfo(
                LocalizedText.CREATOR.createFromParcel(parcel),
                LocalizedText.CREATOR.createFromParcel(parcel),
                LocalizedText.CREATOR.createFromParcel(parcel),
                LocalizedText.CREATOR.createFromParcel(parcel),
                LocalizedText.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CompanyInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyInfo> = Creator()
    }
}
