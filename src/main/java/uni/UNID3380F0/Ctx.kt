/*
 * Bundles an app id, a typed page list, subpackages and tab bar with global style, router, theme
 * and color settings held as loose JSON objects.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

@Suppress("STATEMENT_MUST_BE_FOLLOWED_BY_EXPRESSION_WARNING", "INCOMPATIBLE_MATCHING", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "UNUSED_VARIABLE")
open class Ctx (
  @JsonNotNull
  var appid: String,
  @JsonNotNull
  var globalStyle: UTSJSONObject,
  @JsonNotNull
  var pages: UTSArray<Page>,
  @JsonNotNull
  var uniIdRouter: UTSJSONObject,
  @JsonNotNull
  var theme: UTSJSONObject,
  @JsonNotNull
  var tabBar: TabBar,
  @JsonNotNull
  var subPackages: UTSArray<SubPackage>,
  @JsonNotNull
  var color: UTSJSONObject
) : UTSObject()
