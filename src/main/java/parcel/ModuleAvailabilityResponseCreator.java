package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

/** Parcelable creator for {@link ModuleAvailabilityResponse}. */
public final class ModuleAvailabilityResponseCreator
    implements Parcelable.Creator {

  public ModuleAvailabilityResponseCreator() {}

  /** Creator method for {@link ModuleAvailabilityResponse}. */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The header gives the end offset of this object's payload; the loop below reads fields until
    // that offset.
    int validate = SafeParcelReader.validateObjectHeader(parcel);

    int shouldFinishLabel = 0;
    boolean isAvailable = false;

    while (parcel.dataPosition() < validate) {
      int readLabel = SafeParcelReader.readHeader(parcel);
      // Field 1 is the availability flag and field 2 the int; fields with other ids are skipped,
      // so unknown fields do not break reading.
      switch (SafeParcelReader.getFieldId(readLabel)) {
        case 1:
          isAvailable = SafeParcelReader.readBoolean(parcel, readLabel);
          break;
        case 2:
          shouldFinishLabel = SafeParcelReader.readInt(parcel, readLabel);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readLabel);
      }
    }

    // Checks that reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ModuleAvailabilityResponse(isAvailable, shouldFinishLabel);
  }

  /** Creator method for an array of {@link ModuleAvailabilityResponse}. */
  @Override
  public final Object[] newArray(int size) {
    return new ModuleAvailabilityResponse[size];
  }
}
