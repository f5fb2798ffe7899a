package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class InitResponseCreator implements Parcelable.Creator<zai> {
  @Override
  public final zai createFromParcel(Parcel parcel) {
    // The object header yields the end offset that bounds field reading.
    int end = SafeParcelReader.L(parcel);
    int field1 = 0;
    zat accountRequest = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.D(parcel);
      int fieldId = SafeParcelReader.v(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          // Ids other than 1 and 2 are skipped by their declared length.
          SafeParcelReader.K(parcel, header);
        } else {
          accountRequest = (zat) SafeParcelReader.o(parcel, header, zat.CREATOR);
        }
      } else {
        field1 = SafeParcelReader.F(parcel, header);
      }
    }
    // Verifies that reading ended exactly at the object end.
    SafeParcelReader.u(parcel, end);
    return new zai(field1, accountRequest);
  }

  @Override
  public final zai[] newArray(int size) {
    return new zai[size];
  }
}
