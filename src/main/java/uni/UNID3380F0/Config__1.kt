/*
 * Plain holder for app-level settings: name, version, locale, site and API addresses, three UI
 * switches defaulting to false, a nested `WxConfig`, platform app ids, store links, a URL scheme
 * and a download page.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Every field except the three Booleans has no default and must be supplied.
 */
open class Config__1 (
  @JsonNotNull
  var name: String,
  @JsonNotNull
  var version: String,
  @JsonNotNull
  var locale: String,
  @JsonNotNull
  var website: String,
  @JsonNotNull
  var host: String,
  @JsonNotNull
  var baseUrl: String,
  @JsonNotNull
  var showDarkButton: Boolean = false,
  @JsonNotNull
  var isCustomTabBar: Boolean = false,
  @JsonNotNull
  var backTop: Boolean = false,
  @JsonNotNull
  var wx: WxConfig,
  @JsonNotNull
  var appid: String,
  @JsonNotNull
  var appidGzh: String,
  @JsonNotNull
  var qqAppId: String,
  @JsonNotNull
  var universalLink: String,
  @JsonNotNull
  var appStore: String,
  @JsonNotNull
  var playStore: String,
  @JsonNotNull
  var scheme: String,
  @JsonNotNull
  var downloadPage: String
) : UTSObject()
