/*
 * Models an ad bid response decoded with kotlinx.serialization: a response id with a list of bids,
 * plus nested types for native ad markup made of assets and a link. Every property has a default,
 * so a JSON key that is absent decodes to that default instead of failing.
 */
package droom.daro.ad.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class DaroAdResponse(
  @SerialName("id")
  val id: String = "",
  @SerialName("bids")
  val bids: List<Bid> = listOf()
) {

  /**
   * adMarkup is decoded through AdMarkupRawStringSerializer rather than the default String
   * serializer, and bidPrice becomes 0.0 when the key is missing.
   */
  @Keep
  @Serializable
  data class Bid(
    @SerialName("adMarkup")
    @Serializable(with = AdMarkupRawStringSerializer::class)
    val adMarkup: String? = null,
    @SerialName("bidAdId")
    val bidAdId: String? = null,
    @SerialName("bidCurrency")
    val bidCurrency: String = "",
    @SerialName("bidPrice")
    val bidPrice: Double = 0.0,
    @SerialName("bidderName")
    val bidderName: String = "",
    @SerialName("burl")
    val burl: String = "",
    @SerialName("clickTrackingUrl")
    val clickTrackingUrl: String? = null,
    @SerialName("ext")
    val ext: String? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("id")
    val id: String = "",
    @SerialName("impressionId")
    val impressionId: String = "",
    @SerialName("skipTime")
    val skipTime: Int? = null,
    @SerialName("width")
    val width: Int? = null,
    @SerialName("mtype")
    val mtype: Int? = null,
  )

  /**
   * imptrackers stays null when its key is missing, unlike assets, which defaults to an empty
   * list.
   */
  @Keep
  @Serializable
  data class NativeAdMarkup(
    @SerialName("ver")
    val ver: String = "",
    @SerialName("assets")
    val assets: List<Asset> = listOf(),
    @SerialName("link")
    val link: Link = Link(),
    @SerialName("imptrackers")
    val imptrackers: List<String>? = null,
  )

  /**
   * title, img and data are all nullable, so code reading an asset must check which of them is
   * set.
   */
  @Keep
  @Serializable
  data class Asset(
    @SerialName("id")
    val id: Int = 0,
    @SerialName("title")
    val title: Title? = null,
    @SerialName("img")
    val img: Image? = null,
    @SerialName("data")
    val data: Data? = null,
  )

  @Keep
  @Serializable
  data class Title(
    @SerialName("text")
    val text: String = ""
  )

  @Keep
  @Serializable
  data class Image(
    @SerialName("type")
    val type: Int? = null,
    @SerialName("url")
    val url: String = "",
    @SerialName("w")
    val w: Int = 0,
    @SerialName("h")
    val h: Int = 0,
  )

  @Keep
  @Serializable
  data class Data(
    @SerialName("type")
    val type: Int? = null,
    @SerialName("value")
    val value: String = "",
  )

  /**
   * clicktrackers is null, not an empty list, when the key is absent.
   */
  @Keep
  @Serializable
  data class Link(
    @SerialName("url")
    val url: String = "",
    @SerialName("clicktrackers")
    val clicktrackers: List<String>? = null
  )
}
