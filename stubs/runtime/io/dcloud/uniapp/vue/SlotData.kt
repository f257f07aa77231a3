// Stands in for the uni-app x runtime's SlotData: the base of the typed props a component hands to a scoped slot.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSObject

open class SlotData : UTSObject()
