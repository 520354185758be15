/*
 * Holds an item's id, title, desc, image URL and h5 string, and implements Parcelable by hand so
 * it can be written to and rebuilt from a Parcel.
 */
package com.dorlaria.check.ui.data

import android.os.Parcel
import android.os.Parcelable

data class ShowData(
    var id: Int,
    var title: String,
    var desc: String,
    var imgUrl: String,
    var h5: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(imgUrl)
        out.writeString(h5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowData> {
        /**
         * Reads the fields in the same order writeToParcel wrote them. A null string in the parcel
         * throws here because of the !! assertions.
         */
        override fun createFromParcel(source: Parcel): ShowData {
            return ShowData(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShowData?> {
            return arrayOfNulls(size)
        }
    }
}
