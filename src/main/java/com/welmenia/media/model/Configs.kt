/*
 * Carries per-site content settings (node IDs, mall disclaimer text and switches for liking,
 * commenting and copypaste) and flattens them into an Android Parcel so they can pass between
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order and the
 * same null-flag layout, or every later field is read from the wrong slot.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class Configs(
    val ashNodeId: List<String>?,/**禁播节点ID,多站点场景中标识用户的作用节点,其值来自首次登录时的节点ID*/
    val disclaimerContent: String?,/**商城免责声明*/
    val isDisclaimer: Int?,/**商城是否需要免责声明,是否可以直接跳转到商城同disclaimerContent相关联,disclaimerContent为空是此值一定为0,0/1：否/是*/
    val canLike: Int?,/**内容是否可以点赞,0/1：否/是*/
    val canComment: Int?,/**内容是否可以进行评论,0/1：否/是*/
    val copypaste: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ashNodeId)
        dest.writeString(disclaimerContent)
        // Each nullable Int is written as a flag followed by the value. For example, null writes
        // only 0, while a value of 1 writes 1 then 1, so reading takes one or two ints.
        if (isDisclaimer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDisclaimer!!)
        }

        if (canLike == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(canLike!!)
        }

        if (canComment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(canComment!!)
        }

        if (copypaste == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(copypaste!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            // Kotlin evaluates arguments left to right, so the reads run in write order. Each flag
            // read decides whether the next int is consumed as a value.
            return Configs(
                parcel.createStringArrayList(), parcel.readString(), if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }
}
