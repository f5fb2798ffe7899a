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
    // End offset of this object's payload in the parcel.
    int validate = SafeParcelReader.validateObjectHeader(parcel);

    // The byte counts are boxed so that a missing field 3 or 4 reaches the constructor as null
    // rather than 0.
    Long totalBytesToDownload = null;
    Long bytesDownloaded = null;
    int progressInfo = 0;
    int errorCode = 0;
    int installState = 0;

    while (parcel.dataPosition() < validate) {
      int readLabel = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 5 map to state, error code, downloaded bytes, total bytes and progress; other ids
      // are skipped.
      switch (SafeParcelReader.getFieldId(readLabel)) {
        case 1:
          installState = SafeParcelReader.readInt(parcel, readLabel);
          break;
        case 2:
          errorCode = SafeParcelReader.readInt(parcel, readLabel);
          break;
        case 3:
          bytesDownloaded = SafeParcelReader.readLongObject(parcel, readLabel);
          break;
        case 4:
          totalBytesToDownload = SafeParcelReader.readLongObject(parcel, readLabel);
          break;
        case 5:
          progressInfo = SafeParcelReader.readInt(parcel, readLabel);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readLabel);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, validate);
    // Argument order matches the field ids 1, 2, 3, 4, 5.
    return new ModuleInstallStatusUpdate(
        installState, errorCode, bytesDownloaded, totalBytesToDownload, progressInfo);
  }

  /** Creator method for an array of {@link ModuleInstallStatusUpdate}. */
  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallStatusUpdate[size];
  }
}
