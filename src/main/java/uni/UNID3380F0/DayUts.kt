/*
 * Wraps one Date value in a helper for formatting, calendar boundaries, comparison and arithmetic.
 * The constructor turns strings, numbers and Date objects into a private Date. Every method only
 * reads that Date and returns either a plain value or a new DayUts built from a fresh Date, so
 * _date is never changed after construction. Comparison methods accept DayUts, Date, string or
 * number through _parseDate, and diffUnit builds on diff to scale the millisecond gap.
 */
package uni.UNID3380F0

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.replace
import io.dcloud.uts.slice
import io.dcloud.uts.toString
import io.dcloud.uts.unaryMinus

open class DayUts {
    /**
     * Assigned only in the constructor; methods that move the time work on a copy, so one instance
     * can be shared freely.
     */
    private var _date: Date
    constructor(date: Any?) {
        // A null or empty-string argument gives the current time, and so does any type not matched
        // below.
        this._date = if (date != null && date != "") {
            if (UTSAndroid.`typeof`(date) == "string") {
                // A space between the date and time parts becomes T, so input shaped like
                // "YYYY-MM-DD HH:mm:ss" is in ISO form before parsing.
                Date((date as String).replace(" ", "T"))
            } else if (UTSAndroid.`typeof`(date) == "number") {
                Date(date as Number)
            } else if (date is Date) {
                // Copied by timestamp, so later changes to the caller's Date do not reach this
                // instance.
                Date((date as Date).getTime())
            } else {
                Date()
            }
        } else {
            Date()
        }
    }
    /**
     * Tokens are replaced longest first (YYYY before YY, MM before M, HH before H, and so on), so
     * a shorter token never consumes part of a longer one; "HH:mm" at hour 7, minute 5 gives
     * "07:05".
     */
    open fun format(template: String): String {
        val year: Number = this._date.getFullYear()
        val month: Number = this._date.getMonth() + 1
        val day: Number = this._date.getDate()
        val hours: Number = this._date.getHours()
        val minutes: Number = this._date.getMinutes()
        val seconds: Number = this._date.getSeconds()
        val milliseconds: Number = this._date.getMilliseconds()
        val months = _uA(
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        )
        // month is 1 to 12 here, so subtracting one gives the 0 to 11 index into the name list.
        val monthName = months[month - 1]
        // "MMM" is held as "{P}" so the later tokens cannot alter the month name
        return template.replace("MMM", "{P}").replace("YYYY", year.toString(10)).replace("YY", year.toString(10).slice(-2)).replace("MM", month.toString(10).padStart(2, "0")).replace("M", month.toString(10)).replace("DD", day.toString(10).padStart(2, "0")).replace("D", day.toString(10)).replace("HH", hours.toString(10).padStart(2, "0")).replace("H", hours.toString(10)).replace("mm", minutes.toString(10).padStart(2, "0")).replace("m", minutes.toString(10)).replace("ss", seconds.toString(10).padStart(2, "0")).replace("s", seconds.toString(10)).replace("SSS", milliseconds.toString(10).padStart(3, "0")).replace("{P}", monthName)
    }
    open fun getDays(): Number {
        // getMonth()+1 with day 0 rolls back to the last day of the current month, so its day
        // number is the month length; for the second month this is 28 or 29.
        return Date(this._date.getFullYear(), this._date.getMonth() + 1, 0).getDate()
    }
    open fun isLeapYear(): Boolean {
        // Divisible by 4 but not by 100, or divisible by 400, so a century year is leap only when
        // divisible by 400.
        return numberEquals(this._date.getFullYear() % 4, 0) && !numberEquals(this._date.getFullYear() % 100, 0) || numberEquals(this._date.getFullYear() % 400, 0)
    }
    open fun getDay(): Number {
        return this._date.getDay()
    }
    /**
     * An unrecognised unit matches no branch and returns an unchanged copy.
     */
    open fun startOf(unit: String): DayUts {
        val newDate = Date(this._date.getTime())
        when (unit) {
            "day" -> {
                newDate.setHours(0)
                newDate.setMinutes(0)
                newDate.setSeconds(0)
                newDate.setMilliseconds(0)
            }
            "month" -> {
                newDate.setDate(1)
                newDate.setHours(0)
                newDate.setMinutes(0)
                newDate.setSeconds(0)
                newDate.setMilliseconds(0)
            }
            "year" -> {
                newDate.setMonth(0)
                newDate.setDate(1)
                newDate.setHours(0)
                newDate.setMinutes(0)
                newDate.setSeconds(0)
                newDate.setMilliseconds(0)
            }
            "week" -> {
                // getDay is 0 for Sunday, so this steps back to Sunday; a result of zero or below
                // rolls into the previous month, e.g. day 3 with getDay 5 calls setDate(-2).
                newDate.setDate(newDate.getDate() - newDate.getDay())
                newDate.setHours(0)
                newDate.setMinutes(0)
                newDate.setSeconds(0)
                newDate.setMilliseconds(0)
            }
        }
        return DayUts(date = newDate)
    }
    /**
     * An unrecognised unit matches no branch and returns an unchanged copy.
     */
    open fun endOf(unit: String): DayUts {
        val newDate = Date(this._date.getTime())
        when (unit) {
            "day" -> {
                newDate.setHours(23)
                newDate.setMinutes(59)
                newDate.setSeconds(59)
                newDate.setMilliseconds(999)
            }
            "month" -> {
                // Moving to day 1 first keeps the month step from overflowing: from day 31,
                // stepping into a 30-day month would roll one month too far.
                newDate.setDate(1)
                newDate.setMonth(newDate.getMonth() + 1)
                // Day 0 of the following month is the last day of the original month.
                newDate.setDate(0)
                newDate.setHours(23)
                newDate.setMinutes(59)
                newDate.setSeconds(59)
                newDate.setMilliseconds(999)
            }
            "year" -> {
                newDate.setMonth(11)
                newDate.setDate(31)
                newDate.setHours(23)
                newDate.setMinutes(59)
                newDate.setSeconds(59)
                newDate.setMilliseconds(999)
            }
            "week" -> {
                // Days remaining until Saturday (getDay 6); on a Saturday this is 0.
                val days = 6 - newDate.getDay()
                newDate.setDate(newDate.getDate() + days)
                newDate.setHours(23)
                newDate.setMinutes(59)
                newDate.setSeconds(59)
                newDate.setMilliseconds(999)
            }
        }
        return DayUts(date = newDate)
    }
    open fun isBefore(date: Any): Boolean {
        val otherDate = this._parseDate(date)
        // Compares millisecond timestamps, so an equal instant is neither before nor after.
        return this._date.getTime() < otherDate.getTime()
    }
    open fun isAfter(date: Any): Boolean {
        val otherDate = this._parseDate(date)
        return this._date.getTime() > otherDate.getTime()
    }
    open fun isSame(date: Any): Boolean {
        val otherDate = this._parseDate(date)
        return numberEquals(this._date.getTime(), otherDate.getTime())
    }
    open fun diff(date: Any): Number {
        val otherDate = this._parseDate(date)
        // Positive when this instance is later than the argument.
        return this._date.getTime() - otherDate.getTime()
    }
    /**
     * Units other than these five, such as week or month, fall back to raw milliseconds.
     * Math.floor rounds toward negative infinity, so 90000 ms gives 1 minute but -90000 ms gives
     * -2.
     */
    open fun diffUnit(date: Any, unit: String): Number {
        val diffMilliseconds: Number = this.diff(date)
        if (unit == "millisecond") return diffMilliseconds
        if (unit == "second") return Math.floor(diffMilliseconds / 1000)
        if (unit == "minute") return Math.floor(diffMilliseconds / (1000 * 60))
        if (unit == "hour") return Math.floor(diffMilliseconds / (1000 * 60 * 60))
        return if (unit == "day") Math.floor(diffMilliseconds / (1000 * 60 * 60 * 24)) else diffMilliseconds
    }
    /**
     * Relies on Date setters rolling over out-of-range fields, so adding 2 hours at hour 23 gives
     * hour 1 of the next day. An unrecognised unit returns an unchanged copy.
     */
    open fun add(value: Number, unit: String): DayUts {
        val newDate = Date(this._date.getTime())
        when (unit) {
            "day" -> {
                newDate.setDate(newDate.getDate() + value)
            }
            "month" -> {
                newDate.setMonth(newDate.getMonth() + value)
            }
            "year" -> {
                newDate.setFullYear(newDate.getFullYear() + value)
            }
            "hour" -> {
                newDate.setHours(newDate.getHours() + value)
            }
            "minute" -> {
                newDate.setMinutes(newDate.getMinutes() + value)
            }
            "second" -> {
                newDate.setSeconds(newDate.getSeconds() + value)
            }
        }
        return DayUts(date = newDate)
    }
    open fun subtract(value: Number, unit: String): DayUts {
        // Negating the value reuses add, so subtract(3, "day") equals add(-3, "day").
        return this.add(-value, unit)
    }
    open fun valueOf(): Number {
        return this._date.getTime()
    }
    open fun toDate(): Date {
        return Date(this._date.getTime())
    }
    open fun toArray(): UTSArray<Number> {
        // The month is 1-based here, and milliseconds are not included.
        return _uA(this._date.getFullYear(), this._date.getMonth() + 1, this._date.getDate(), this._date.getHours(), this._date.getMinutes(), this._date.getSeconds())
    }
    /**
     * Unlike the constructor, strings are parsed as given, without the space-to-T step. A Date
     * argument is returned itself rather than copied, and any other type yields the current time.
     */
    private fun _parseDate(date: Any): Date {
        if (date is DayUts) {
            return date.toDate()
        } else if (date is Date) {
            return date as Date
        } else if (UTSAndroid.`typeof`(date) == "string") {
            return Date(date as String)
        } else if (UTSAndroid.`typeof`(date) == "number") {
            return Date(date as Number)
        }
        return Date()
    }
}
