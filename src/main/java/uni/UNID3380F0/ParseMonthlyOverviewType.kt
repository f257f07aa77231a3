/*
 * Captures the MonthlyOverview type as a TypeToken for JSON parsing.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ParseMonthlyOverviewType : TypeToken<MonthlyOverview>()
