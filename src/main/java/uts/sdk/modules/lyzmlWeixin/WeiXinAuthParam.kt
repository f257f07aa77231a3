/*
 * Carries the five strings that auth passes straight to DiffDevOAuth.auth, in the order appId,
 * scope, nonceStr, timeStamp, signature.
 */
package uts.sdk.modules.lyzmlWeixin

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WeiXinAuthParam : UTSObject {
    @JsonNotNull
    var appId: String;
    @JsonNotNull
    var scope: String;
    @JsonNotNull
    var nonceStr: String;
    @JsonNotNull
    var timeStamp: String;
    @JsonNotNull
    var signature: String;
    constructor(
        appId: String,
        scope: String,
        nonceStr: String,
        timeStamp: String,
        signature: String,
    ) : super() {
        this.appId = appId;
        this.scope = scope;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.signature = signature;
    }
}
