/*
 * Rebuilds a ModuleInstallResponse, a session id and a boolean, from a SafeParcelable parcel by
 * reading tagged fields up to the object's end.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/** Parcelable creator for {@link ModuleInstallResponse}. */
public final class ModuleInstallResponseCreator
    implements Parcelable.Creator {

  public ModuleInstallResponseCreator() {}

  /** Creator method for {@link ModuleInstallResponse}. */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);

    // Defaults are used for absent fields. For example, a parcel with only field 2 set to true
    // yields session 0 and true.
    int sessionId = 0;
    boolean isAvailable = false;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          sessionId = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          isAvailable = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their encoded length, so a parcel with extra fields still
          // parses.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Throws a parse exception if reading did not end exactly at the end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ModuleInstallResponse(sessionId, isAvailable);
  }

  /** Creator method for an array of {@link ModuleInstallResponse}. */
  @Override
  public final Object[] newArray(int size) {
    // Builds a typed array so array readers get the concrete element type.
    return new ModuleInstallResponse[size];
  }
}
