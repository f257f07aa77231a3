/*
 * Derives text-size classes from a class string supplied by a callback. The callback is wrapped in
 * the computed className, and getIndex finds which entry of names that string contains. When
 * config__1.fontSize is set, ptClassName strips that size name from the string. Otherwise
 * ptClassName returns the string unchanged. toScale multiplies a number by config__1.fontSize, or
 * by 1 when it is null.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.computed
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.replace
import io.dcloud.uts.times

/**
 * A null cb yields an empty class string, so getIndex falls back to index 1.
 */
open class Size__1(cb: (() -> String)?) {
    lateinit var ptClassName: ComputedRef<String>
    open var names: UTSArray<String> = _uA(
        "text-xs",
        "text-sm",
        "text-md",
        "text-lg",
        "text-xl",
        "text-2xl",
        "text-3xl",
        "text-4xl",
        "text-5xl",
        "text-6xl",
        "text-7xl",
        "text-8xl",
        "text-9xl"
    )
    open var sizes: UTSArray<Number> = _uA(12, 14, 16, 18, 20, 24, 30, 36, 48, 60, 72, 96, 128)
    /**
     * This array runs parallel to names and sizes; from index 7 ("text-4xl") on, every entry is 1.
     */
    open var lineHeights: UTSArray<Number> = _uA(16, 20, 24, 28, 32, 36, 40, 1, 1, 1, 1, 1, 1)
    /**
     * This initial value only holds until the init block replaces it with a computed value built
     * from cb.
     */
    open var className: ComputedRef<String> = computed<String>(fun(): String { return "" })
    open var getScale = fun(): Number {
        return config__1.fontSize ?: 1
    }
    /**
     * With fontSize 1.25, toScale(16) gives 20; with fontSize null it gives 16.
     */
    open var toScale = fun(n: Number): Number {
        return getScale() * n
    }
    // Index of the first size name contained in the class string, "text-sm" when none matches
    open var getIndex = fun(): Number {
        // The match is a substring test checked in array order, so "p-2 text-lg" yields index 3.
        val idx = names.findIndex(fun(name: String): Boolean {
            return className.value.includes(name)
        }
        )
        return if (idx < 0) 1 else idx
    }
    init {
        className = computed<String>(cb ?: fun(): String {
                return ""
            })
        ptClassName = computed(fun(): String {
                if (config__1.fontSize == null) {
                    return className.value
                }
                // When no name matches, index 1 ("text-sm") is used, and replacing a name that is
                // absent leaves the string unchanged.
                val name = names[getIndex()]
                var className_ = className.value
                // The "-important-" form is removed first; removing the bare name first would
                // leave a dangling "-important-" in the string.
                className_ = className_.replace("-important-${name}", "")
                className_ = className_.replace(name, "")
                return className_
        })
    }
}
