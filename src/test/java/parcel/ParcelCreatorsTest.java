/*
 * Robolectric tests of Parcelable creators that read the SafeParcel layout. marshall flattens a
 * value to bytes. roundTrip writes a value and reads it back with a creator, asserting that the
 * whole parcel was consumed and that the copy marshals to identical bytes. The tests cover the
 * module install classes, skipping of unknown field ids, a BitmapTeleporter carrying a bitmap,
 * every field of zzo, and the defaults AppMetadataCreator gives for an empty object. A plain
 * Application is configured, so the app's own Application class is not created.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.BitmapTeleporterCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.measurement.internal.zzo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.measurement.AppMetadataCreator;

/** Each creator reads back what the served class (or the stand-in) wrote in the SafeParcel layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelCreatorsTest {

    public static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The contents are copied to a byte array, so the parcel can be recycled right away.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Writes the value, reads it with the creator, and checks the copy writes the same bytes. */
    public static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end.
        parcel.setDataPosition(0);
        @SuppressWarnings("unchecked") T copy = (T) creator.createFromParcel(parcel);
        // If the creator stopped early, dataPosition would be below dataSize; a 40-byte parcel
        // read only to byte 32, for example, fails here.
        assertEquals("whole object read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Comparing marshalled bytes checks every field the writer emits without listing them one
        // by one.
        assertArrayEquals(marshall(value), marshall(copy));
        return copy;
    }

    @Test
    public void moduleInstallParcels() {
        ModuleInstallStatusUpdate update = roundTrip(new ModuleInstallStatusUpdate(2, 7, 40L, 100L, 3),
                new ModuleInstallStatusUpdateCreator());
        assertEquals(2, update.getSessionId());
        assertEquals(7, update.getInstallState());
        assertEquals(3, update.getErrorCode());
        assertEquals(40L, update.getProgressInfo().getBytesDownloaded());
        ModuleAvailabilityResponse availability = roundTrip(new ModuleAvailabilityResponse(true, 2),
                new ModuleAvailabilityResponseCreator());
        assertEquals(2, availability.getAvailabilityStatus());
        ModuleInstallResponse install = roundTrip(new ModuleInstallResponse(5, true), new ModuleInstallResponseCreator());
        assertEquals(5, install.getSessionId());
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1,
                new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        // a pending intent travels as a binder, so its bytes are not compared
        Parcel parcel = Parcel.obtain();
        new ModuleInstallIntentResponse(intent).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ModuleInstallIntentResponse intentResponse =
                (ModuleInstallIntentResponse) new ModuleInstallIntentResponseCreator().createFromParcel(parcel);
        // PendingIntent equality compares the target the two objects refer to, so the copy read
        // back equals the original.
        assertEquals(intent, intentResponse.getPendingIntent());
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the length field, and finishObjectHeader fills it in once the
        // fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 9 comes before field 1, so the creator must skip it by its length to reach the
        // session id.
        SafeParcelWriter.writeString(parcel, 9, "later field", false);
        SafeParcelWriter.writeInt(parcel, 1, 4);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        ModuleInstallStatusUpdate update = (ModuleInstallStatusUpdate) new ModuleInstallStatusUpdateCreator().createFromParcel(parcel);
        assertEquals(4, update.getSessionId());
        // Only field 1 was written, so the other fields keep the creator's defaults and the
        // progress info stays null.
        assertNull("missing byte counts stay null", update.getProgressInfo());
    }

    @Test
    public void bitmapTeleporterBringsTheBitmap() {
        BitmapTeleporter teleporter = new BitmapTeleporter(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        // setTempDir gives writeToParcel a directory for the temporary file that carries the
        // pixels.
        teleporter.setTempDir(RuntimeEnvironment.getApplication().getCacheDir());
        Parcel parcel = Parcel.obtain();
        teleporter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // get() rebuilds the bitmap from what was read, checked here only by its 3x2 size.
        Bitmap bitmap = new BitmapTeleporterCreator().createFromParcel(parcel).get();
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }

    @Test
    public void appMetadataKeepsEveryField() {
        // Most arguments are distinct numbers or strings, so a value read into the wrong field
        // changes the marshalled bytes compared in roundTrip.
        zzo metadata = new zzo("app", "1.0", "store", "gmp", 6L, 7L, "8", false, true, 11L, "12",
                13L, 14L, 15, false, true, "19", Boolean.TRUE, 22L, Arrays.asList("a", "b"), "24",
                "25", "26", "27", true, 29L, 30, "31", 32, 34L);
        zzo copy = roundTrip(metadata, zzo.CREATOR);
        assertEquals(Arrays.asList("a", "b"), copy.list23);
        assertEquals(34L, copy.l34);
    }

    @Test
    public void appMetadataDefaultsForAbsentFields() {
        Parcel parcel = Parcel.obtain();
        // An object with a header and no fields, so every field takes the creator's default.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
        parcel.setDataPosition(0);
        zzo empty = (zzo) new AppMetadataCreator().createFromParcel(parcel);
        // These expected defaults differ from Java's zero values, so the creator must set them
        // itself rather than leave the fields at zero.
        assertEquals(true, empty.b9);
        assertEquals(Integer.MIN_VALUE, empty.l11);
        assertEquals(100, empty.i30);
        assertEquals("", empty.s25);
    }
}
