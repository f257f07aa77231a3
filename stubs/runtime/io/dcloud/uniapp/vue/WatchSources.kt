// Stand-in for the uni-app x runtime (not the real one): watch over several sources at once (an
// array of refs and getters); the callback gets the array of their current values.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSArray

fun watch(sources: UTSArray<*>, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch({
    UTSArray<Any?>(sources.map { s -> if (s is Ref<*>) s.value else callFn(s) })
}, cb, options)
