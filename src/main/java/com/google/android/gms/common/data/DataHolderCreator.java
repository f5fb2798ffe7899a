/*
 * Reads a DataHolder from a SafeParcel-encoded Parcel. Field 1 gives column names, field 2
 * CursorWindows, field 3 a status code, field 4 a metadata Bundle and field 1000 an int. Reading
 * stops at the header's end offset and is checked with ensureAtEnd.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator<DataHolder> {
  @Override
  public final DataHolder createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields keep these defaults: 0 for the ints, null for the arrays and the Bundle.
    int field1000 = 0;
    String[] columns = null;
    CursorWindow[] windows = null;
    Bundle metadata = null;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        columns = SafeParcelReader.createStringArray(parcel, header);
      } else if (fieldId == 2) {
        windows = SafeParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
      } else if (fieldId == 3) {
        statusCode = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 4) {
        metadata = SafeParcelReader.createBundle(parcel, header);
      } else if (fieldId != 1000) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        field1000 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    DataHolder dataHolder = new DataHolder(field1000, columns, windows, statusCode, metadata);
    // zad() is called on the new holder before it is returned, so no caller receives the holder
    // before that call.
    dataHolder.zad();
    return dataHolder;
  }

  @Override
  public final DataHolder[] newArray(int size) {
    return new DataHolder[size];
  }
}
