// Stand-in for the uni-app x runtime (not the real one): JavaScript's String.toUpperCase, which
// the stat page calls on week-day names.
package io.dcloud.uts

fun String.toUpperCase(): String = this.uppercase()
