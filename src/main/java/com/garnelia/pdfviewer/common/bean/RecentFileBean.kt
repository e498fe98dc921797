/*
 * Holds one recently opened file as a Room row in the recent_files table, keyed by its path, and
 * lets the same object be passed either through Java serialization or as an Android Parcelable.
 */
package com.garnelia.pdfviewer.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "recent_files")
class RecentFileBean(
    var icon: Int,
    @PrimaryKey
    var path: String,
    var fileName: String,
    var length: Long,
    var lastUpdateTime: Long,
    var fileType: Int,
    var lastOpenTime: Long
) : Serializable, Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them; the !! on both strings throws if a
     * null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    /**
     * Order must mirror the parcel constructor, since a parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(path)
        parcel.writeString(fileName)
        parcel.writeLong(length)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(fileType)
        parcel.writeLong(lastOpenTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentFileBean> {
        override fun createFromParcel(parcel: Parcel): RecentFileBean {
            return RecentFileBean(parcel)
        }

        override fun newArray(size: Int): Array<RecentFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
