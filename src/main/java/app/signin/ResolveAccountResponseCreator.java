package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<zaa> {
  @Override
  public final zaa createFromParcel(Parcel parcel) {
    int field2 = 0;
    // Start and end offsets bound the loop; absent ids 1 to 3 leave zero or null.
    int end = SafeParcelReader.L(parcel);
    int field1 = 0;
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.D(parcel);
      int fieldId = SafeParcelReader.v(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            // Unknown ids are skipped, not rejected, so extra fields from a newer sender are
            // tolerated.
            SafeParcelReader.K(parcel, header);
          } else {
            intent = (Intent) SafeParcelReader.o(parcel, header, Intent.CREATOR);
          }
        } else {
          field2 = SafeParcelReader.F(parcel, header);
        }
      } else {
        field1 = SafeParcelReader.F(parcel, header);
      }
    }
    // Fails if the fields did not consume exactly up to the end offset.
    SafeParcelReader.u(parcel, end);
    return new zaa(field1, field2, intent);
  }

  @Override
  public final zaa[] newArray(int size) {
    return new zaa[size];
  }
}
