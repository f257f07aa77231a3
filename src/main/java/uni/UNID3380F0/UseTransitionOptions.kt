/*
 * Holds transition settings that are all optional with null defaults, so callers set only the
 * fields they need, by name.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import kotlin.Unit

/**
 * name, visible, emits and onNextTick are given as functions rather than values; onNextTick takes
 * a name and returns a UTSPromise of Unit.
 */
open class UseTransitionOptions constructor(
    open var element: Ref<UniElement>? = null,
    open var enterClass: String? = null,
    open var enterActiveClass: String? = null,
    open var enterToClass: String? = null,
    open var leaveClass: String? = null,
    open var leaveActiveClass: String? = null,
    open var leaveToClass: String? = null,
    open var appear: Boolean? = null,
    open var defaultName: String? = null,
    open var name: (() -> String)? = null,
    open var visible: (() -> Boolean)? = null,
    open var emits: ((evt: String) -> Unit)? = null,
    open var onNextTick: ((name: String) -> UTSPromise<Unit>)? = null,
    open var duration: Number? = null,
    open var removeClasses: Boolean? = null
) : UTSObject()
