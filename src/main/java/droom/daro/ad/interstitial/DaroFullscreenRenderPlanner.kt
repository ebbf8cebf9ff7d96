/*
 * Turns raw ad markup into a fullscreen render plan or returns null when nothing can be shown.
 * plan trims the markup, rewrites a VAST opening tag whose version value holds only whitespace
 * before `>` to version 4.0, and parses it as XML. A VAST root gives a Vast plan when video media
 * or a wrapper tag URI is present. Otherwise it gives an Html plan built from a NonLinear
 * creative, optionally layered with a Companion, or from a Companion alone. Markup that does not
 * parse as VAST becomes an Html plan, shown as an image page when it looks like an image URL.
 * videoDurationSeconds reuses the same parse, and the private helpers share a recursive
 * case-insensitive name search and HTML builders that escape URLs.
 */
package droom.daro.ad.interstitial

import droom.daro.ad.interstitial.DaroFullscreenRenderPlan.CompanionCreative
import droom.daro.ad.interstitial.DaroFullscreenRenderPlan.OmidVerificationResource
import droom.daro.ad.interstitial.DaroFullscreenRenderPlan.PrimaryCreative
import java.io.StringReader
import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

object DaroFullscreenRenderPlanner {
    /**
     * Matches `<VAST version="` followed only by optional whitespace and `>`, as in `<VAST
     * version=" >`; a well-formed `<VAST version="3.0">` does not match and is left untouched.
     */
    private val vastVersionPattern = """<VAST\s+version="\s*>""".toRegex()

    /**
     * Returns null for blank markup, or for a VAST document with no media file, wrapper URI,
     * NonLinear or Companion creative; non-VAST input always falls through to the HTML branch and
     * yields a plan.
     */
    fun plan(
        adMarkup: String,
        width: Int,
        height: Int,
        rewarded: Boolean
    ): DaroFullscreenRenderPlan? {
        val normalizedMarkup = adMarkup.trim()
        if (normalizedMarkup.isEmpty()) return null

        // replaceFirst changes only the first match, and Vast plans carry this rewritten string as
        // adMarkup rather than the trimmed original.
        val vastMarkup = vastVersionPattern.replaceFirst(normalizedMarkup, "<VAST version=\"4.0\">")
        val document = parseDocument(vastMarkup)
        // A parse failure (null) or a root other than VAST skips to the plain HTML fallback below
        // rather than returning null.
        if (document != null && document.documentElement != null &&
            document.documentElement.localNameSafe().equals("VAST", ignoreCase = true)
        ) {
            val companion = document.findCreative("Companion")
            // Classifies the first Companion that has a usable resource: HTMLResource gives HTML,
            // IFrameResource gives IFRAME (findCreative reports both as HTML and sets the iframe
            // flag only for the second), StaticResource gives IMAGE, and no companion gives NONE.
            val companionCreative = when (companion?.primaryCreative) {
                PrimaryCreative.IMAGE -> CompanionCreative.IMAGE
                PrimaryCreative.HTML -> if (companion?.iframe == true) CompanionCreative.IFRAME else CompanionCreative.HTML
                PrimaryCreative.VIDEO -> CompanionCreative.NONE
                null -> CompanionCreative.NONE
            }
            // Gathers Verification elements from anywhere in the document and drops those with a
            // blank or missing JavaScriptResource; a missing vendor attribute becomes null because
            // getAttribute returns an empty string for absent attributes.
            val omidResources = document.documentElement
                .collectElements("Verification")
                .mapNotNull { verification ->
                    val javaScriptResource = verification.findElementText("JavaScriptResource").orEmpty()
                    if (javaScriptResource.isBlank()) {
                        return@mapNotNull null
                    }
                    OmidVerificationResource(
                        javaScriptResource = javaScriptResource,
                        vendor = verification.getAttribute("vendor").trim().ifBlank { null },
                        parameters = verification.findElementText("VerificationParameters")?.trim()?.takeIf { it.isNotEmpty() }
                    )
                }
            // Preserve video-backed VAST as the primary creative and use Companion as an optional
            // second layer only when a supported companion payload exists.
            val hasMediaFile = document.documentElement.collectElements("MediaFile").any { element ->
                element.getAttribute("type").let { type ->
                    type.isBlank() || type.startsWith("video/", ignoreCase = true)
                }
            }
            if (hasMediaFile) {
                return DaroFullscreenRenderPlan.Vast(
                    adMarkup = vastMarkup,
                    width = width,
                    height = height,
                    rewarded = rewarded,
                    primaryCreative = PrimaryCreative.VIDEO,
                    companionCreative = companionCreative
                )
            }

            // Any VASTAdTagURI element also yields a Vast plan with a VIDEO primary, even though
            // no MediaFile was found in this document.
            val nonVideoVastTag = document.documentElement
                .collectElements("VASTAdTagURI")
                .isNotEmpty()
            if (nonVideoVastTag) {
                return DaroFullscreenRenderPlan.Vast(
                    adMarkup = vastMarkup,
                    width = width,
                    height = height,
                    rewarded = rewarded,
                    primaryCreative = PrimaryCreative.VIDEO,
                    companionCreative = companionCreative
                )
            }

            // Reached only when there is neither a MediaFile nor a VASTAdTagURI, and NonLinear
            // takes precedence over a Companion-only layout.
            val nonLinearCreative = document.findCreative("NonLinear")
            when {
                nonLinearCreative != null -> {
                    val companionCreativeContent = document.findCreative("Companion")
                    // With a companion, both fragments go into one page that starts on the
                    // NonLinear layer and switches to the companion after five seconds; without
                    // one, the NonLinear standalone markup is used as it is.
                    val html = if (companionCreativeContent != null) {
                        buildDualLayerHtml(
                            primary = nonLinearCreative,
                            companion = companionCreativeContent
                        )
                    } else {
                        nonLinearCreative.adMarkup
                    }
                    return DaroFullscreenRenderPlan.Html(
                        adMarkup = html,
                        width = nonLinearCreative.width ?: width,
                        height = nonLinearCreative.height ?: height,
                        rewarded = rewarded,
                        primaryCreative = nonLinearCreative.primaryCreative,
                        companionCreative = companionCreative,
                        omidResources = omidResources
                    )
                }
                // A lone Companion becomes the primary creative, so no second layer is reported.
                companion != null -> {
                    return DaroFullscreenRenderPlan.Html(
                        adMarkup = companion.adMarkup,
                        width = companion.width ?: width,
                        height = companion.height ?: height,
                        rewarded = rewarded,
                        primaryCreative = companion.primaryCreative,
                        companionCreative = CompanionCreative.NONE,
                        omidResources = omidResources
                    )
                }
                else -> return null
            }
        }

        // An http(s) string such as one ending in `banner.JPG?v=2` is wrapped in a centered img
        // page; anything else, including unparseable XML, goes to the renderer verbatim.
        val isImage = normalizedMarkup.isImageUrl()
        return DaroFullscreenRenderPlan.Html(
            adMarkup = if (isImage) buildImageHtml(normalizedMarkup, clickUrl = null).wrapHtmlBody() else normalizedMarkup,
            width = width,
            height = height,
            rewarded = rewarded,
            primaryCreative = if (isImage) PrimaryCreative.IMAGE else PrimaryCreative.HTML,
            companionCreative = CompanionCreative.NONE
        )
    }

    /**
     * Returns null when the markup is not a parseable VAST document or no Duration element holds a
     * valid H:MM:SS value; the first valid one in document order wins.
     */
    fun videoDurationSeconds(adMarkup: String): Int? {
        val normalizedMarkup = adMarkup.trim()

        val document = parseDocument(vastVersionPattern.replaceFirst(normalizedMarkup, "<VAST version=\"4.0\">"))
        if (document == null || document.documentElement == null ||
            !document.documentElement.localNameSafe().equals("VAST", ignoreCase = true)
        ) {
            return null
        }

        return document.documentElement.collectElements("Duration")
            .firstNotNullOfOrNull { element ->
                val parts = element.textContent.trim().split(":")
                // Example: `00:01:30.2` splits into 0, 1 and 30.2, which gives 90.2 seconds,
                // rounded up to 91; `1:30` has only two parts and is skipped.
                if (parts.size != 3) return@firstNotNullOfOrNull null
                val hours = parts[0].toIntOrNull() ?: return@firstNotNullOfOrNull null
                val minutes = parts[1].toIntOrNull() ?: return@firstNotNullOfOrNull null
                val seconds = parts[2].toDoubleOrNull() ?: return@firstNotNullOfOrNull null
                // Minutes must be 0 to 59 and seconds at least 0 and below 60, while hours only
                // need to be non-negative.
                if (hours < 0 || minutes !in 0..59 || seconds < 0.0 || seconds >= 60.0) {
                    return@firstNotNullOfOrNull null
                }
                (hours * 3600.0 + minutes * 60.0 + seconds).ceilToInt()
            }
    }

    /**
     * Any exception during configuration or parsing yields null, which callers treat as non-VAST
     * input.
     */
    private fun parseDocument(xml: String): Document? = runCatching {
        val factory = DocumentBuilderFactory.newInstance().apply {
            // Each setFeature call is wrapped on its own, so a parser that rejects one feature
            // still gets the other settings and still parses.
            runCatching {
                setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true)
            }
            runCatching {
                // Where the parser supports this feature, any input with a DOCTYPE declaration
                // fails to parse, so plan treats it as non-VAST markup.
                setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            }
            // Namespace awareness gives elements a localName, which the name matching below
            // prefers over the prefixed tag name.
            isNamespaceAware = true
            isExpandEntityReferences = false
        }
        factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
    }.getOrNull()

    /**
     * Walks matching elements in document order and returns the first that carries a non-blank
     * resource, checking HTMLResource, then IFrameResource, then StaticResource; elements with
     * none are skipped.
     */
    private fun Document.findCreative(name: String): CreativeContent? {
        documentElement.collectElements(name).forEach { element ->
            val width = element.getAttribute("width").toIntOrNull()
            val height = element.getAttribute("height").toIntOrNull()

            val html = element.findElementText("HTMLResource")
            if (!html.isNullOrBlank()) {
                // HTML resources keep their raw markup as adMarkup, whereas the iframe and image
                // branches wrap their fragment in a full page.
                return CreativeContent(
                    adMarkup = html,
                    html = html,
                    width = width,
                    height = height,
                    primaryCreative = PrimaryCreative.HTML,
                    iframe = false
                )
            }

            val iframe = element.findElementText("IFrameResource")
            if (!iframe.isNullOrBlank()) {
                val iframeHtml = buildIframeHtml(iframe)
                return CreativeContent(
                    adMarkup = iframeHtml.wrapHtmlBody(),
                    html = iframeHtml,
                    width = width,
                    height = height,
                    primaryCreative = PrimaryCreative.HTML,
                    iframe = true
                )
            }

            val staticResource = element.findElementText("StaticResource")
            if (!staticResource.isNullOrBlank()) {
                // The click target comes from a CompanionClickThrough inside this element, or else
                // a NonLinearClickThrough; with neither, the image is not linked.
                val clickUrl = element.findElementText("CompanionClickThrough")
                    ?: element.findElementText("NonLinearClickThrough")
                val html = buildImageHtml(staticResource, clickUrl)
                return CreativeContent(
                    adMarkup = html.wrapHtmlBody(),
                    html = html,
                    width = width,
                    height = height,
                    primaryCreative = PrimaryCreative.IMAGE,
                    iframe = false
                )
            }
        }
        return null
    }

    /**
     * Searches this element and all its descendants, so the match can sit at any depth, and
     * returns the trimmed text of the first match or null.
     */
    private fun Element.findElementText(name: String): String? =
        collectElements(name).firstOrNull()?.textContent?.trim()

    /**
     * When the DOM reports no local name, falls back to the tag name with any prefix removed, so
     * `v:VAST` gives `VAST`.
     */
    private fun Element.localNameSafe(): String = localName ?: tagName.substringAfterLast(":")

    private fun Double.ceilToInt(): Int = kotlin.math.ceil(this).toInt()

    /**
     * Pre-order recursive walk that includes the receiver itself; names compare exactly but ignore
     * case, so `Companion` does not match `CompanionAds`, and results come out in document order.
     */
    private fun Element.collectElements(name: String): List<Element> {
        val result = mutableListOf<Element>()
        fun visit(element: Element) {
            if ((element.localName ?: element.tagName.substringAfterLast(":")).equals(name, ignoreCase = true)) {
                result += element
            }
            for (index in 0 until element.childNodes.length) {
                val node = element.childNodes.item(index)
                if (node is Element) {
                    visit(node)
                }
            }
        }
        visit(this)
        return result
    }

    private fun buildImageHtml(imageUrl: String, clickUrl: String?): String {
        // The URL is escaped so quotes or angle brackets in it cannot end the src attribute early.
        val image = """<img src="${imageUrl.escapeXml()}" style="max-width:100%;max-height:100%;object-fit:contain;" />"""
        return if (clickUrl.isNullOrBlank()) {
            image
        } else {
            """<a href="${clickUrl.escapeXml()}">$image</a>"""
        }
    }

    private fun buildIframeHtml(url: String): String {
        return """<iframe src="${url.escapeXml()}" width="100%" height="100%" frameborder="0" scrolling="no"></iframe>"""
    }

    /**
     * Both layers cover the full viewport, and only the one with daro-layer-active is visible and
     * takes clicks; the script moves that class after 5000 ms, so the companion replaces the
     * primary without reloading either.
     */
    private fun buildDualLayerHtml(primary: CreativeContent, companion: CreativeContent): String {
        return """
      <html>
        <head>
          <style>
            html, body { margin:0; background:#000; width:100%; height:100%; overflow:hidden; }
            .daro-layer { position:absolute; inset:0; display:flex; align-items:center; justify-content:center; background:#000; opacity:0; pointer-events:none; }
            .daro-layer-active { opacity:1; pointer-events:auto; }
            .daro-layer img { max-width:100%; max-height:100%; object-fit:contain; }
            .daro-layer iframe { width:100%; height:100%; border:0; }
          </style>
        </head>
        <body>
          <div id="daro-primary" class="daro-layer daro-layer-active">${primary.body()}</div>
          <div id="daro-companion" class="daro-layer">${companion.body()}</div>
          <script>
            setTimeout(function() {
              var primary = document.getElementById('daro-primary');
              var companion = document.getElementById('daro-companion');
              if (primary && companion) {
                primary.className = 'daro-layer';
                companion.className = 'daro-layer daro-layer-active';
              }
            }, 5000);
          </script>
        </body>
      </html>
    """.trimIndent()
    }

    /**
     * Centers a fragment on a black full-viewport page, for iframe, static image and bare image
     * URL content.
     */
    private fun String.wrapHtmlBody(): String = """
      <html>
        <body style="margin:0;background:#000;width:100vw;height:100vh;display:flex;align-items:center;justify-content:center;">
          $this
        </body>
      </html>
    """.trimIndent()

    /**
     * The scheme check uses the whole lowercased string, while the extension check first drops any
     * fragment and then any query, so an HTTPS URL ending `a.webp#x` qualifies.
     */
    private fun String.isImageUrl(): Boolean {
        val lowercased = lowercase()
        val normalized = lowercased
            .substringBefore("#")
            .substringBefore("?")
        return (lowercased.startsWith("http://") || lowercased.startsWith("https://")) &&
            (
                normalized.endsWith(".png") ||
                    normalized.endsWith(".jpg") ||
                    normalized.endsWith(".jpeg") ||
                    normalized.endsWith(".gif") ||
                    normalized.endsWith(".webp")
                )
    }

    /**
     * `&` is replaced first so the entities added afterwards are not escaped again. For example,
     * `a"b&c` becomes `a&quot;b&amp;c`.
     */
    private fun String.escapeXml(): String {
        return replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    /**
     * adMarkup is a page meant to be rendered on its own, and html is the fragment used when this
     * creative is embedded as a layer; for HTMLResource both hold the same text.
     */
    private data class CreativeContent(
        val adMarkup: String,
        val html: String,
        val width: Int?,
        val height: Int?,
        val primaryCreative: PrimaryCreative,
        val iframe: Boolean
    ) {
        /**
         * Fragments built by this object go in as-is. Any other content is placed inside a div.
         */
        fun body(): String = when {
            // An HTMLResource whose own text starts with one of these prefixes is also inserted
            // without the wrapper div.
            html.startsWith("<iframe") -> html
            html.startsWith("<a href=") -> html
            html.startsWith("<img") -> html
            else -> "<div>$html</div>"
        }
    }
}
