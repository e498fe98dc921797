/*
 * A Room entity for the document_files table that describes one file and is keyed by path. It can
 * also be sent through Parcel or Serializable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so both must change together, or values shift into the
 * wrong fields. Equality and hashCode use only path, so two beans for the same file are treated as
 * one in sets and maps, even if their page, favorite or open times differ.
 */
package com.garnelia.pdfviewer.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "document_files")
class DocumentBean(
    var icon: Int,
    @PrimaryKey
    var path: String,
    var parentFile: String?,
    var fileName: String,
    var length: Long,
    var lastUpdateTime: Long,
    var fileType: Int,
    var favorite: Int,
    var favoriteTime: Long,
    var lastOpenTime: Long,
    var page: Int = 0,
    var colorFilter: Int = 0
) : Serializable, Parcelable {
    /**
     * path and fileName are read with !!, so a parcel holding null in either position throws.
     * parentFile is the only string allowed to be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),parcel.readInt(),
        parcel.readInt(),parcel.readLong(),
        parcel.readLong(),parcel.readInt(),parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(path)
        parcel.writeString(parentFile)
        parcel.writeString(fileName)
        parcel.writeLong(length)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(fileType)
        parcel.writeInt(favorite)
        parcel.writeLong(favoriteTime)
        parcel.writeLong(lastOpenTime)
        parcel.writeInt(page)
        parcel.writeInt(colorFilter)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentBean> {
        override fun createFromParcel(parcel: Parcel): DocumentBean {
            return DocumentBean(parcel)
        }

        override fun newArray(size: Int): Array<DocumentBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any object that is not a DocumentBean falls back to identity comparison, which is always
     * false here.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DocumentBean) {
            other.path == path
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
