/*
 * Holds a numbered, titled list of products as a value-compared data class.
 */
package kr.co.dalrino.buddy.models

data class Point (
    val no: Int,
    val title:String ,
    val items:List<Product>

)
