/*
 * Describes a stored PDF entry that can be passed as Serializable or as Parcelable. Equality,
 * hashing and toString all depend on name alone.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator.utils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PdfFile(
    var name: String?,
    var path: String?,
    var createdDate: Long?,
    var displaySize: String?,
    var rawSize: Long?
) : Serializable, Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. The Long fields use readValue and
     * writeValue so that a null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeValue(createdDate)
        parcel.writeString(displaySize)
        parcel.writeValue(rawSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two entries with the same name are equal even if path, date or sizes differ, so sets and
     * distinct() keep only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is PdfFile && other.name == this.name
    }

    // Hashes what equals compares, so equal entries meet in hash sets and maps.
    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    /**
     * Gives the empty string when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PdfFile> {
        override fun createFromParcel(parcel: Parcel): PdfFile {
            return PdfFile(parcel)
        }

        override fun newArray(size: Int): Array<PdfFile?> {
            return arrayOfNulls(size)
        }
    }
}
