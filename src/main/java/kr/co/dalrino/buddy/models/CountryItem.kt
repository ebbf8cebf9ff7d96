package kr.co.dalrino.buddy.models

import java.io.Serializable

/**
 * This class represents items of the list of countries.
 * It contains information about available areas for the country.
 *
 * @property name Name of the country.
 * @property area List of available areas to select.
 * @property code Code representing the country.
 */
data class CountryItem(
    val name: String,
    val area: List<String>,
    val code: String
): Serializable
