/*
 * Carries the single, nullable diary argument for InsertRiJiFragment and rebuilds it from a
 * navigation Bundle.
 */
package com.dorlaria.check.ui.riji

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorlaria.check.room.riji.ADiaryData
import java.io.Serializable

data class InsertRiJiFragmentArgs(
    val diary: ADiaryData?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsertRiJiFragmentArgs {
            // The class loader is set before reading, so that a Parcelable ADiaryData stored in
            // the bundle can be unmarshalled.
            bundle.setClassLoader(InsertRiJiFragmentArgs::class.java.classLoader)
            // The key must be present even though its value may be null; a null value yields args
            // whose diary is null, which the fragment treats as a new entry.
            if (!bundle.containsKey("diary")) {
                throw IllegalArgumentException(
                    "Required argument \"diary\" is missing and does not have an android:defaultValue"
                )
            }

            // If ADiaryData is neither Parcelable nor Serializable, reading stops with an
            // exception rather than attempting the cast.
            if (!Parcelable::class.java.isAssignableFrom(ADiaryData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ADiaryData::class.java)
            ) {
                throw UnsupportedOperationException(
                    ADiaryData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return InsertRiJiFragmentArgs(
                diary = bundle.get("diary") as ADiaryData?
            )
        }
    }
}
