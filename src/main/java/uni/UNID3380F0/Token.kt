/*
 * Wraps a single access token string, marked @JsonNotNull and required at construction.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Token : UTSObject {
    @JsonNotNull
    var accessToken: String

    constructor(accessToken: String) : super() {
        this.accessToken = accessToken
    }
}
