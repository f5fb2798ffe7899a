/*
 * Reads a BitmapTeleporter from a SafeParcel-encoded Parcel. Fields are collected until the end
 * offset from validateObjectHeader, and ensureAtEnd then confirms that reading stopped there.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator<BitmapTeleporter> {
  @Override
  public final BitmapTeleporter createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Missing int fields default to 0 and a missing descriptor stays null. Unknown ids are
    // skipped, so unexpected fields do not stop reading.
    int field3 = 0;
    ParcelFileDescriptor parcelFileDescriptor = null;
    int field1 = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          field1 = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
          break;
        case 3:
          field3 = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Constructor arguments follow field ids 1, 2, 3 rather than the order of the local
    // declarations.
    return new BitmapTeleporter(field1, parcelFileDescriptor, field3);
  }

  @Override
  public final BitmapTeleporter[] newArray(int size) {
    return new BitmapTeleporter[size];
  }
}
