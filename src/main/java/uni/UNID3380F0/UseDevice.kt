/*
 * Groups device type, OS name, orientation and window height and width as reactive Ref values,
 * together with an onResize handler and a no-argument refresh callback, in one UTSObject.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

import kotlin.Unit

open class UseDevice constructor(
    @JsonNotNull
    open var deviceType: Ref<String>,
    @JsonNotNull
    open var osName: Ref<String>,
    @JsonNotNull
    open var deviceOrientation: Ref<String>,
    @JsonNotNull
    open var windowHeight: Ref<Number>,
    @JsonNotNull
    open var windowWidth: Ref<Number>,
    open var onResize: (res: OnResizeOptions) -> Unit,
    open var refresh: () -> Unit
) : UTSObject()
