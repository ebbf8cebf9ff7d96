package kr.co.dalrino.buddy.utils

import kr.co.dalrino.buddy.models.CountryInfo

object CountryInfoUtils {
    // Calling codes loaded by the SMS screen, kept for the country search.
    var countryInfos: ArrayList<CountryInfo>? = null
}
