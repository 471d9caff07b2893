/*
 * A Parcelable value that carries a single stack-trace string across an Android Parcel.
 * writeToParcel writes just that string, and the nested creator reads it back in the same order.
 * Equality, hashing and toString depend only on that string.
 */
package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new ErrorInfoCreator();
    public final String stackTrace;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorInfo) && Intrinsics.areEqual(this.stackTrace, ((ErrorInfo) obj).stackTrace);
    }

    public final int hashCode() {
        return this.stackTrace.hashCode();
    }

    public final String toString() {
        return "ErrorInfo(stackTrace=" + this.stackTrace + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.stackTrace);
    }

    public ErrorInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "stackTrace");
        this.stackTrace = str;
    }

    public static final class ErrorInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constructor rejects null, so a parcel whose string was written as null cannot be
            // read back.
            return new ErrorInfo(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // The array is only allocated, and all its slots start as null.
            return new ErrorInfo[size];
        }
    }
}
