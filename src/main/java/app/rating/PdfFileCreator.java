/*
 * A Parcelable creator that rebuilds a PdfFile from a Parcel after Kotlin's null check on the
 * parcel, and sizes PdfFile arrays for unparcelling.
 */
package app.rating;

import android.os.Parcel;
import android.os.Parcelable;

import free.translate.languagetranslator.cameratranslation.voicetranslator.utils.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class PdfFileCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new PdfFile(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdfFile[i];
    }
}
