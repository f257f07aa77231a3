// Stand-in for the uni-app x runtime (not the real one): the event the built-in slider sends while
// it is dragged ("changing") and when it is let go ("change"), carrying the slider's value.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniEvent

class UniSliderChangeEventDetail(val value: Number)
class UniSliderChangeEvent(type: String, val detail: UniSliderChangeEventDetail) : UniEvent(type)
