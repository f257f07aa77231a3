// Stand-in for the uni-app x runtime's image load event (the size of the image that loaded).
package io.dcloud.uniapp.runtime

class UniImageLoadEventDetail(val width: Number, val height: Number)
class UniImageLoadEvent(val detail: UniImageLoadEventDetail) : UniEvent("load")
