/*
 * Holds a year and a month as Number values. Because the class extends UTSReactiveObject,
 * __v_create builds its reactive view: a ReportYearMonthReactiveObject that wraps this same
 * instance with the requested flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_member", "invisible_reference")
open class ReportYearMonth: UTSReactiveObject {
  @JsonNotNull
  open var year: Number;
  @JsonNotNull
  open var month: Number;
  @Suppress("USELESS_CAST", "UNCHECKED_CAST")
  constructor(year: Number, month: Number): super() {
    this.year = year;
    this.month = month;
  }
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return ReportYearMonthReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
  }
}
