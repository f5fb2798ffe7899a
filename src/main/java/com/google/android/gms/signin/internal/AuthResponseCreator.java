/*
 * Reads a zak from a SafeParcel-encoded Parcel. Field 1 is an int, field 2 a ConnectionResult and
 * field 3 a zav, and any other id is skipped until the end offset from validateObjectHeader.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class AuthResponseCreator implements Parcelable.Creator<zak> {
  @Override
  public final zak createFromParcel(Parcel parcel) {
    // Keeps 0 if field 1 is absent; the two parcelable fields stay null if absent.
    int field1 = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    zav accountResponse = null;
    ConnectionResult connectionResult = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            accountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
          }
        } else {
          connectionResult =
              SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
        }
      } else {
        field1 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // ensureAtEnd runs first, then the constructor receives the fields in id order 1, 2, 3.
    return new zak(field1, connectionResult, accountResponse);
  }

  @Override
  public final zak[] newArray(int size) {
    return new zak[size];
  }
}
