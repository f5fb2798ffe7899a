package binder;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** How binder calls write and read their arguments: typed objects behind a present flag, booleans as ints. */
public final class ParcelHelper {

    private ParcelHelper() {}

    public static Object createTypedObject(Parcel parcel, Parcelable.Creator<?> creator) {
        // The leading int is the present flag written by writeTypedObject, and 0 means null.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes a result into a reply, flagged as a return value. */
    public static void writeResult(Parcel reply, Parcelable value) {
        if (value == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE lets the object release resources it no longer needs
            // once it is written.
            value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not just 1.
        return parcel.readInt() != 0;
    }

    /** Every argument must have been read. */
    public static void finishReading(Parcel parcel) {
        // dataAvail counts the bytes past the read position. For example, 4 bytes left after the
        // last argument means one extra int was sent.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
