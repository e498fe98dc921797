/*
 * A Room entity for the favorite_files table, keyed by path and passable as Parcelable or
 * Serializable. Fields go into the Parcel and come back in the same fixed order (icon, path,
 * fileName, length, lastUpdateTime, fileType), so writeToParcel and the Parcel constructor must
 * stay in step. Equality and hashCode depend only on path, so one favorite exists per file path in
 * hashed collections.
 */
package com.garnelia.pdfviewer.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_files")
class FavoriteFileBean(
    var icon: Int,
    @PrimaryKey
    var path: String,
    var fileName: String,
    var length: Long,
    var lastUpdateTime: Long,
    var fileType: Int
) : Serializable, Parcelable {
    /**
     * The !! on path and fileName makes a parcel with null in either slot throw instead of
     * producing a bean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(path)
        parcel.writeString(fileName)
        parcel.writeLong(length)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(fileType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteFileBean> {
        override fun createFromParcel(parcel: Parcel): FavoriteFileBean {
            return FavoriteFileBean(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteFileBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FavoriteFileBean) {
            other.path == path
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
