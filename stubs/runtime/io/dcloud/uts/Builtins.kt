// Stand-in for the uni-app x runtime (not the real one): Set, utsArrayOf and Array.from
// as UTS code calls them, and the interface of string enums.
package io.dcloud.uts

/** A JavaScript Set: insertion-ordered; has and delete test for and remove an item. */
class Set<E>() : LinkedHashSet<E>() {
    /** A set of the items, in their order (JavaScript `new Set(items)`). */
    constructor(items: Iterable<E>) : this() { addAll(items) }
    fun has(item: E): Boolean = contains(item)
    fun delete(item: E): Boolean = remove(item)
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(items.toList())

fun <T> UTSArray.Companion.from(source: Iterable<T>): UTSArray<T> = UTSArray(source.toList())


interface UTSEnumString { val value: String }
