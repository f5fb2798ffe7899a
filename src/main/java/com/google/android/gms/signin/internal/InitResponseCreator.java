/*
 * Reads a zai from a SafeParcel-encoded Parcel: an int from field 1 and a zat from field 2, with
 * other ids skipped. Reading stops at the header's end offset, and ensureAtEnd checks that
 * position.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class InitResponseCreator implements Parcelable.Creator<zai> {
  @Override
  public final zai createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays 0 if field 1 is absent, just as accountRequest stays null without field 2.
    int field1 = 0;
    zat accountRequest = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          accountRequest = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
        }
      } else {
        field1 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zai(field1, accountRequest);
  }

  @Override
  public final zai[] newArray(int size) {
    return new zai[size];
  }
}
