package com.fascispider.sm.sys.utils.idcard

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Checks a mainland resident ID number (GB 11643): 18 characters, a real birth date, the check digit. */
class IDCardValidator {

    fun isValid(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dXx]"))) return false
        val birth = birthDate(id) ?: return false
        if (birth.after(Date())) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        return CHECK_DIGITS[sum % 11] == id[17].uppercaseChar()
    }

    companion object {
        private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        private const val CHECK_DIGITS = "10X98765432"

        /** The yyyyMMdd at positions 7 to 14, or null when it is no real date. */
        internal fun birthDate(id: String): Date? = try {
            SimpleDateFormat("yyyyMMdd", Locale.CHINA).apply { isLenient = false }.parse(id.substring(6, 14))
        } catch (e: ParseException) {
            null
        }
    }
}
