/*
 * Holds five measurements as strings, namely height, width, size, left offset and translateX, each
 * marked @JsonNotNull. The constructor takes them positionally in that order and stores them
 * without parsing or validation.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invisible_member", "invisible_reference")
open class Rect: UTSObject {
  /**
   * 文本高度（尺寸）
   */
  @JsonNotNull
  open var height: String;
  /**
   * 文本宽度（尺寸）
   */
  @JsonNotNull
  open var width: String;
  @JsonNotNull
  open var size: String;
  /**
   * X方向的偏移量
   */
  @JsonNotNull
  open var left: String;
  @JsonNotNull
  open var translateX: String;
  @Suppress("USELESS_CAST", "UNCHECKED_CAST")
  constructor(height: String, width: String, size: String, left: String, translateX: String): super() {
    this.height = height;
    this.width = width;
    this.size = size;
    this.left = left;
    this.translateX = translateX;
  }
}
