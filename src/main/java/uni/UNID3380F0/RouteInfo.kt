/*
 * Describes a route as a path plus two JSON objects, query and meta, all three of them required.
 * isAuth is the only optional field and stays null unless the caller passes it.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

@Suppress("invisible_member", "invisible_reference")
open class RouteInfo: UTSObject {
  /**
   * 自定义路由
   */
  @JsonNotNull
  open var path: String;
  /**
   * 路由携带的参数
   */
  @JsonNotNull
  open var query: UTSJSONObject;
  /**
   * 路由元信息（携带信息）
   */
  @JsonNotNull
  open var meta: UTSJSONObject;
  open var isAuth: Boolean?;
  @Suppress("USELESS_CAST", "UNCHECKED_CAST")
  constructor(path: String, query: UTSJSONObject, meta: UTSJSONObject, isAuth: Boolean? = null): super() {
    this.path = path;
    this.query = query;
    this.meta = meta;
    this.isAuth = isAuth;
  }
}
