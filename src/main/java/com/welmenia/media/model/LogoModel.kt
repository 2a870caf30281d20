/*
 * Holds four logo image strings (about-us, login, dark and light top navigation) and copies them
 * through an Android Parcel.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class LogoModel(
    val aboutUsLogo: String?,
    val loginLogo: String?,
    val topNavigateDarkLogo: String?,
    val topNavigateLightLogo: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aboutUsLogo)
        dest.writeString(loginLogo)
        dest.writeString(topNavigateDarkLogo)
        dest.writeString(topNavigateLightLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoModel> {
        override fun createFromParcel(parcel: Parcel): LogoModel {
            // Strings are read back in the order writeToParcel wrote them, and a null written
            // comes back as null. Because all four fields share one type, swapping any two reads
            // would silently exchange logos.
            return LogoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LogoModel?> {
            return arrayOfNulls(size)
        }
    }
}
