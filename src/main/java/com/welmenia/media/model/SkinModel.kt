/*
 * Describes one theme skin (colours, background image strings, font colour ints, id, name and type
 * id) and passes it through an Android Parcel. All eleven fields are non-null, and writeToParcel
 * and createFromParcel share one fixed order that mixes strings and ints.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class SkinModel(
    val colorThemes: String,
    val isPageBackground: Int,
    val urlTopBackground: String,
    val colorTop: String,
    val fontColorPersonal: Int,
    val urlPersonalBackground: String,
    val fontColorService: Int,
    val urlServiceBackground: String,
    val id: String,
    val name: String,
    val typeId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorThemes)
        parcel.writeInt(isPageBackground)
        parcel.writeString(urlTopBackground)
        parcel.writeString(colorTop)
        parcel.writeInt(fontColorPersonal)
        parcel.writeString(urlPersonalBackground)
        parcel.writeInt(fontColorService)
        parcel.writeString(urlServiceBackground)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinModel> {
        override fun createFromParcel(parcel: Parcel): SkinModel {
            // Every string read uses !!, so a null string in the parcel throws
            // NullPointerException here. The readString and readInt calls must stay in write
            // order, because an int read where a string was written misaligns every later field.
            return SkinModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkinModel?> {
            return arrayOfNulls(size)
        }
    }
}
