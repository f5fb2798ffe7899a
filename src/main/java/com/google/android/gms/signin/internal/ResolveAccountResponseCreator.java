/*
 * Reads a zaa from a SafeParcel-encoded Parcel: ints from fields 1 and 2 and an Intent from field
 * 3, with other ids skipped. Reading stops at the end offset from validateObjectHeader, and
 * ensureAtEnd then checks it.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<zaa> {
  @Override
  public final zaa createFromParcel(Parcel parcel) {
    // Both ints default to 0 and the Intent to null when their fields are absent.
    int field2 = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field1 = 0;
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          }
        } else {
          field2 = SafeParcelReader.readInt(parcel, header);
        }
      } else {
        field1 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field ids 1, 2, 3, not the order of the local declarations.
    return new zaa(field1, field2, intent);
  }

  @Override
  public final zaa[] newArray(int size) {
    return new zaa[size];
  }
}
