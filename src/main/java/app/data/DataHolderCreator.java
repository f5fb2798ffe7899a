package app.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator<DataHolder> {
  @Override
  public final DataHolder createFromParcel(Parcel parcel) {
    // Fields not present in the parcel keep these defaults, so a missing window array stays null.
    int end = SafeParcelReader.L(parcel);
    int field1000 = 0;
    String[] strArr = null;
    CursorWindow[] cursorWindowArr = null;
    Bundle bundle = null;
    int field3 = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.D(parcel);
      int fieldId = SafeParcelReader.v(header);
      if (fieldId == 1) {
        strArr = SafeParcelReader.q(parcel, header);
      } else if (fieldId == 2) {
        cursorWindowArr = (CursorWindow[]) SafeParcelReader.s(parcel, header, CursorWindow.CREATOR);
      } else if (fieldId == 3) {
        field3 = SafeParcelReader.F(parcel, header);
      } else if (fieldId == 4) {
        bundle = SafeParcelReader.f(parcel, header);
      } else if (fieldId != 1000) {
        SafeParcelReader.K(parcel, header);
      } else {
        field1000 = SafeParcelReader.F(parcel, header);
      }
    }
    SafeParcelReader.u(parcel, end);
    DataHolder dataHolder = new DataHolder(field1000, strArr, cursorWindowArr, field3, bundle);
    // Called on the freshly built holder before it is returned, so callers never see it without
    // this step.
    dataHolder.r();
    return dataHolder;
  }

  @Override
  public final DataHolder[] newArray(int size) {
    return new DataHolder[size];
  }
}
