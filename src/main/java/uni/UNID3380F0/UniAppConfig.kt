/*
 * Overrides the framework AppConfig with fixed app identity, version strings and a light default
 * theme.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig() {
    override var name = "FitRead"
    override var appid = "__UNI__D3380F0"
    override var versionName = "1.3.4"
    override var versionCode = "134"
    override var uniCompilerVersion = "5.07"
    override var defaultAppTheme = "light"
}
