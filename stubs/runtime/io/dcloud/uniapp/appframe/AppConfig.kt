// Stand-in for the uni-app x runtime's app configuration base class (the app's name, id, version,
// compiler version and default theme, which the app's UniAppConfig sets).
package io.dcloud.uniapp.appframe

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""
    open var defaultAppTheme: String = ""
}
