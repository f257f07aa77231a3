// Stand-in for the uni-app x runtime (not the real one): UTSError, the language's Error, whose
// message the code may set after construction.
package io.dcloud.uts

open class UTSError(override var message: String? = null) : Exception()
