/*
 * Holds an optional font size, a required z-index and start and end date strings. `__v_create`
 * hands the runtime a `ConfigReactiveObject` built around this same instance.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("STATEMENT_MUST_BE_FOLLOWED_BY_EXPRESSION_WARNING", "INCOMPATIBLE_MATCHING", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "UNUSED_VARIABLE")
open class Config (
  open var fontSize: Number? = null,
  @JsonNotNull
  open var zIndex: Number,
  @JsonNotNull
  open var startDate: String,
  @JsonNotNull
  open var endDate: String
) : UTSReactiveObject() {

// Wraps this object in its reactive proxy
override fun `__v_create`(
		__v_isReadonly: Boolean,
		__v_isShallow: Boolean,
		__v_skip: Boolean
): UTSReactiveObject {
// The proxy receives this object as `__v_raw`, so writes made through it change these fields,
// whatever flags are passed.
return ConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
		
	}
}
