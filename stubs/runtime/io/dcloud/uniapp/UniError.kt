// Stand-in for the uni-app x runtime (not the real one): the error type of failed API calls.
package io.dcloud.uniapp

interface IUniError { var errCode: Number; var errMsg: String; var errSubject: String }

open class UniError() : io.dcloud.uts.UTSError(), IUniError {
    override var errSubject: String = ""
    override var errCode: Number = 0
    override var errMsg: String = ""
    override var cause: Throwable? = null
    constructor(subject: String, code: Number, msg: String) : this() { errSubject = subject; errCode = code; errMsg = msg }
    override var message: String?
        get() = errMsg
        set(value) { errMsg = value ?: "" }
}
