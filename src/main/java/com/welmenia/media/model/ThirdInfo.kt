/*
 * Records one third-party account type and whether it is bound, both as nullable strings sent
 * through an Android Parcel.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdInfo(
    var openType: String?, //第三方账号类型，看类型表openAccountType
    var isBind: String?//是否绑定 0 否 1 是
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openType)
        dest.writeString(isBind)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThirdInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdInfo {
            return ThirdInfo(
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the exact string "1" counts as bound. Null, "0" or any other value returns false.
     */
    fun isBinding():Boolean{
        return isBind == "1"
    }
}
