package app.geo

import java.net.URLEncoder

/**
 * The trimmed text as UTF-8 form data, for a query value: "New Delhi" gives "New+Delhi".
 */
internal fun String.urlEncodePathComponent(): String = URLEncoder.encode(trim(), "UTF-8")
