// Stand-in for the uni-app x runtime (not the real one): the long names of the render helpers that
// some of the app's pages were generated with (createVNode for _cV, createElementVNode for _cE, …).
package io.dcloud.uniapp.vue

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

fun createVNode(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null): VNode =
    _cV(type, props, children, patchFlag, dynamicProps)
fun createElementVNode(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null): VNode =
    _cE(type, props, children, patchFlag, dynamicProps)
fun createCommentVNode(text: String = "", asBlock: Boolean = false): VNode = _cC(text, asBlock)
fun normalizeClass(v: Any?): String = io.dcloud.uniapp.vue.shared._nC(v)
fun normalizeStyle(v: Any?): Map<String, Any?> = io.dcloud.uniapp.vue.shared._nS(v)
fun toDisplayString(v: Any?): String = io.dcloud.uniapp.vue.shared._tD(v)
fun normalizeCssStyles(styles: UTSArray<out Any?>, vararg more: Any?): Map<String, Map<String, Map<String, Any>>> = _nCS(styles, *more)
fun normalizePropsOptions(props: Map<String, Map<String, Any?>>): Map<String, Map<String, Any>> = _nP(props)
fun padStyleMapOf(style: Map<String, Any?>): Map<String, Map<String, Any>> = _pS(style)
