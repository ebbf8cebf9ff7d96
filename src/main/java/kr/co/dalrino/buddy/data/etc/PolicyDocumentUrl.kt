/*
 * Normalizes policy document URLs: a blank URL for REPORT falls back to a fixed Korean page, and
 * an https URL whose host and path match a known policy pattern gets a trailing slash. Any other
 * URL is returned as given.
 */
package kr.co.dalrino.buddy.data.etc

import java.net.URI

import kr.co.dalrino.buddy.models.responses.etc.Policy

internal object PolicyDocumentUrl {

  private val datalkDirectory =
      ("/(?:terms/(?:service|privacy|location|notify_personal_info|notify_privacy" +
          "|youth|recommend|operating)_[a-z]{2}|cs/(?:marketing_[a-z]{2}" +
          "|oss_aos|warning_[a-z]{2}(?:-[a-z]+)?)|loop_guidelines_(?:ko|en|jp))").toRegex()

  private val rightsDirectory = "/terms/rights_infringement_[a-z]{2}".toRegex()

  private const val REPORT_KO = "https://www.company.example/terms/rights_infringement_ko/"

  fun resolve(
      type: Policy.PolicyType,
      url: String?,
  ): String? {
    if (url.isNullOrBlank()) {
      // For types other than REPORT, the null or blank input is returned as given.
      return if (type == Policy.PolicyType.REPORT) REPORT_KO else url
    }
    // https, 사용자정보 없음, 포트 443/미지정인 우리 호스트의 정책 디렉터리 URL 만 경로 끝에 '/' 를 붙임
    // 그 외 URL 은 그대로 반환. 쿼리·해시 보존
    val uri = runCatching { URI(url) }.getOrNull() ?: return url
    if (!uri.scheme.equals("https", ignoreCase = true) ||
        uri.rawUserInfo != null ||
        uri.port != -1 && uri.port != 443) {
      return url
    }
    val path = uri.rawPath.orEmpty()
    val trusted =
        when {
          // matches requires the whole raw path to fit the pattern, so deeper paths and paths
          // already ending in '/' fall through unchanged.
          uri.host.equals("www.chatapp.example", true) || uri.host.equals("chatapp.example", true) ->
              datalkDirectory.matches(path)
          uri.host.equals("www.company.example", true) || uri.host.equals("company.example", true) ->
              rightsDirectory.matches(path)
          else -> false
        }
    if (!trusted) return url
    // Example: "…/terms/rights_infringement_ko?x=1" splits into head "…/rights_infringement_ko"
    // and tail "?x=1", giving "…/rights_infringement_ko/?x=1".
    val cut = url.indexOfAny(charArrayOf('?', '#'))
    val head = if (cut == -1) url else url.substring(0, cut)
    val tail = if (cut == -1) "" else url.substring(cut)
    return if (head.endsWith("/")) "$head$tail" else "$head/$tail"
  }
}
