package com.fascispider.sm.sys.utils.idcard

import java.util.Calendar

/** Reads what an ID number tells of its holder; the number must be valid. */
class IDCardInfoExtractor(private val id: String) {

    /** Full years of age today. */
    fun getAge(): Int {
        val birth = Calendar.getInstance().apply { time = IDCardValidator.birthDate(id)!! }
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val birthdayToCome = today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) <
            birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)
        if (birthdayToCome) age--
        return age
    }
}
