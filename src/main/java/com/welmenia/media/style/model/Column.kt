/*
 * Describes a tree of titled columns, each with optional child columns and jump fields, and
 * carries it across Android Parcels. writeToParcel and createFromParcel share one wire format: the
 * same fields in the same order, so a change to one must be mirrored in the other. Nested children
 * are written depth-first by recursive calls. Each nullable list or Boolean is preceded by an int
 * flag: 0 for null, 1 for present.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class Column(
    val children: List<Column>?,
    val hasChildren: Boolean?,
    val showChildren: Boolean?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpType: String,
    val jumpUrl: String?,
    val title: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Column> {
        override fun createFromParcel(parcel: Parcel): Column {
            return Column(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Column>(size)
                    for (i in 0 until size) {
                        list.add(createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Column?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, writeFlags: Int) {
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (i in children) {
                i.writeToParcel(parcel, writeFlags)
            }
        }
        when (hasChildren) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt((if (hasChildren) 1 else 0))
            }
        }
        when (showChildren) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt((if (showChildren) 1 else 0))
            }
        }
        // The strings are read back in exactly this order, and the non-null jumpType and title are
        // unwrapped with !! on read.
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
