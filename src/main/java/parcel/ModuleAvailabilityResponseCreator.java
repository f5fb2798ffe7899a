/*
 * Rebuilds a ModuleAvailabilityResponse from a SafeParcelable parcel. It reads tagged fields until
 * the object's end position, then checks that reading stopped exactly there.
 */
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
    // Reads the object header and returns the absolute position where this object's data ends.
    int end = SafeParcelReader.validateObjectHeader(parcel);

    int availabilityStatus = 0;
    boolean modulesAvailable = false;

    // Fields may come in any order, and absent ones keep their defaults. For example, a parcel
    // with only field 2 set to 3 yields modulesAvailable false and status 3.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          modulesAvailable = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          availabilityStatus = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their encoded length, so a parcel with extra fields still
          // parses.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Throws a parse exception if reading stopped anywhere other than the end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ModuleAvailabilityResponse(modulesAvailable, availabilityStatus);
  }

  /** Creator method for an array of {@link ModuleAvailabilityResponse}. */
  @Override
  public final Object[] newArray(int size) {
    // Builds a typed array so array readers get the concrete element type.
    return new ModuleAvailabilityResponse[size];
  }
}
