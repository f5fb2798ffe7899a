/*
 * Rebuilds a ModuleInstallStatusUpdate from a SafeParcelable parcel. It reads up to five tagged
 * fields in any order until the object's end, then checks that the whole object was read.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

/** Parcelable creator for {@link ModuleInstallStatusUpdate}. */
public final class ModuleInstallStatusUpdateCreator
    implements Parcelable.Creator {

  public ModuleInstallStatusUpdateCreator() {}

  /** Creator method for {@link ModuleInstallStatusUpdate}. */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);

    // Long objects, so a byte count the parcel omits stays null, distinct from zero bytes.
    Long totalBytesToDownload = null;
    Long bytesDownloaded = null;
    // Absent int fields stay 0.
    int errorCode = 0;
    int installState = 0;
    int sessionId = 0;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 5 map to session, state, downloaded bytes, total bytes and error code; other ids
      // are skipped.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          sessionId = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          installState = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
          break;
        case 4:
          totalBytesToDownload = SafeParcelReader.readLongObject(parcel, header);
          break;
        case 5:
          errorCode = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field ids 1 to 5. For example, a parcel with only id 1 = 7 and id 2 = 3
    // yields session 7, state 3, null, null and error 0.
    return new ModuleInstallStatusUpdate(
        sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
  }

  /** Creator method for an array of {@link ModuleInstallStatusUpdate}. */
  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallStatusUpdate[size];
  }
}
