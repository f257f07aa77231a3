/*
 * Returns a transition's state, display, inited, classes and name as Refs, with finished and
 * toggle functions, in one UTSObject; toggle takes a Boolean value.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

import kotlin.Unit

open class UseTransitionReturn constructor(
    @JsonNotNull
    open var state: Ref<Boolean>,
    @JsonNotNull
    open var display: Ref<Boolean>,
    @JsonNotNull
    open var inited: Ref<Boolean>,
    @JsonNotNull
    open var classes: Ref<String>,
    @JsonNotNull
    open var name: Ref<String>,
    open var finished: () -> Unit,
    open var toggle: (value: Boolean) -> Unit
) : UTSObject()
