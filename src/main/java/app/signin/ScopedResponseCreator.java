/*
 * Rebuilds a zag from a SafeParcel-encoded Parcel. validateObjectHeader gives the end position,
 * and the loop reads field headers until that position. Field 1 becomes a string list, field 2 a
 * string, and any other id is skipped, so absent fields stay null. ensureAtEnd then checks that
 * reading stopped exactly at the end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ScopedResponseCreator implements Parcelable.Creator<zag> {
  @Override
  public final zag createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList arrayList = null;
    String str = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          str = SafeParcelReader.createString(parcel, header);
        }
      } else {
        arrayList = SafeParcelReader.createStringList(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zag(arrayList, str);
  }

  @Override
  public final zag[] newArray(int size) {
    return new zag[size];
  }
}
