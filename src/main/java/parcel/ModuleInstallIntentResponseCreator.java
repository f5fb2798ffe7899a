/*
 * Rebuilds a ModuleInstallIntentResponse from a SafeParcelable parcel. Its only field is a
 * PendingIntent under id 1.
 */
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

/** Parcelable creator for {@link ModuleInstallIntentResponse}. */
public final class ModuleInstallIntentResponseCreator
    implements Parcelable.Creator {

  public ModuleInstallIntentResponseCreator() {}

  /** Creator method for {@link ModuleInstallIntentResponse}. */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the absolute position where this object's data ends.
    int end = SafeParcelReader.validateObjectHeader(parcel);

    // Stays null when the parcel has no field 1, and the response is then built with null.
    PendingIntent pendingIntent = null;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // Unparcels the nested PendingIntent with its own creator, reading within this field's
        // length.
        pendingIntent =
            SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }

    // Throws a parse exception if the loop did not finish exactly at the end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ModuleInstallIntentResponse(pendingIntent);
  }

  /** Creator method for an array of {@link ModuleInstallIntentResponse}. */
  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallIntentResponse[size];
  }
}
