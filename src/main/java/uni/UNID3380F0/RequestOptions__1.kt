/*
 * Bundles the settings for one request. Only url is required and marked @JsonNotNull; method,
 * data, params, header, timeout and the four Boolean switches are nullable and default to null. So
 * RequestOptions__1("x") yields an object whose other nine fields are all null. Nothing here
 * validates values or fills in defaults.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invisible_member", "invisible_reference")
open class RequestOptions__1: UTSObject {
  @JsonNotNull
  open var url: String;
  open var method: String?;
  open var data: Any?;
  open var params: Any?;
  open var header: Any?;
  open var timeout: Number?;
  open var withCredentials: Boolean?;
  open var firstIpv4: Boolean?;
  open var enableChunked: Boolean?;
  open var fullBody: Boolean?;
  @Suppress("USELESS_CAST", "UNCHECKED_CAST")
  constructor(url: String, method: String? = null, data: Any? = null, params: Any? = null, header: Any? = null, timeout: Number? = null, withCredentials: Boolean? = null, firstIpv4: Boolean? = null, enableChunked: Boolean? = null, fullBody: Boolean? = null): super() {
    this.url = url;
    this.method = method;
    this.data = data;
    this.params = params;
    this.header = header;
    this.timeout = timeout;
    this.withCredentials = withCredentials;
    this.firstIpv4 = firstIpv4;
    this.enableChunked = enableChunked;
    this.fullBody = fullBody;
  }
}
