package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

// Type token for parsing the task statistics response.
class `GenPagesIndexMy$Companion$setup$1$gen_getTaskStats_fn$1$invokeSuspend$$inlined$parseType$default$1` : TypeToken<TaskStatsResponse>() {
}
