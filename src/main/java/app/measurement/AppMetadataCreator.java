/*
 * Rebuilds a zzo object from a Parcel in the SafeParcel layout, for Android's Parcelable
 * machinery. createFromParcel reads the object header to find where the object's data ends. It
 * then pulls each field by its numeric id into a local variable that already holds a default,
 * checks that reading stopped at that end, and passes all thirty values to the zzo constructor. A
 * field absent from the parcel keeps its default, so a payload carrying only some ids still
 * decodes.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads this object's header and returns the position where its data ends; the loop stops
        // there, so bytes after the object are left for whoever reads next.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Boolean bool = null;
        ArrayList arrayList = null;
        String str8 = null;
        String str9 = null;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        long j4 = 0;
        long j5 = 0;
        long j6 = 0;
        long j7 = 0;
        // Default when id 11 is absent is Integer.MIN_VALUE widened to long, not zero.
        long j8 = -2147483648L;
        int i = 0;
        // The strings for ids 25, 26 and 31 all start as this one non-null value; reassigning one
        // local later leaves the others unchanged, because only the reference is copied.
        String str10 = "";
        String str11 = str10;
        String str12 = str11;
        // The booleans for ids 9 and 16 default to true; those for ids 10, 18 and 28 default to
        // false.
        boolean z = true;
        boolean z2 = false;
        boolean z3 = true;
        boolean z4 = false;
        boolean z5 = false;
        // Default for id 30 when it is absent; the other two ints start at 0.
        int i3 = 100;
        int i4 = 0;
        // Read each field by its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            // The header holds both the field id and the field's length, and the reader advances
            // by that length.
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later read overwrites the earlier value in the same
            // local.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    j8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    j3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    j4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    bool = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    j5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    str8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    str10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 26:
                    str11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    str9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 28:
                    z5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    j6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    str12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 32:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 34:
                    j7 = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end, so a field whose length disagrees with
        // the object size is not silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id, 2 through 34, not the variable numbering: for
        // example str10 (id 25) and str11 (id 26) come before str9 (id 27).
        return new zzo(str, str2, str3, str4, j, j2, str5, z, z2, j8, str6, j3, j4, i, z3, z4, str7, bool, j5, arrayList, str8, str10, str11, str9, z5, j6, i3, str12, i4, j7);
    }
}
