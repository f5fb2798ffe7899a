/*
 * Sends each MeasurementService call across a Binder to the remote service. Every method fills a
 * data parcel with its arguments in a fixed order and sends it under a per-method transaction
 * code. When the method returns a value, it reads that value from the reply and then recycles the
 * reply. Codes and argument orders must match what MeasurementServiceStub reads, because the
 * parcel carries no field names; a swap on one side puts values into the wrong arguments.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;
import binder.ParcelHelper;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

// Client side of the service: each call writes its arguments and sends them with the matching transaction code.
public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // This descriptor string is the same one MeasurementServiceStub passes to its superclass,
        // so both ends name one interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List getUserAttributesForApp(zzo appMetadata, boolean z) {
        // Each call starts from obtainParcel() and sends with transactWithReply when it expects a
        // reply, or with sendTransaction when the method returns void.
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        ParcelHelper.writeBoolean(data, z);
        // Code 7; stub case 7 reads the metadata, then the boolean, in the order written above.
        Parcel reply = transactWithReply(7, data);
        // createTypedArrayList returns null when the service wrote a null list, so callers can
        // receive null rather than an empty list.
        ArrayList result = reply.createTypedArrayList(zznc.CREATOR);
        // Recycled only after the result list is fully built, since its elements are read out of
        // this parcel.
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, zzo appMetadata) {
        Parcel data = obtainParcel();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Code 16: two strings go before the metadata, and stub case 16 reads them in that order.
        Parcel reply = transactWithReply(16, data);
        ArrayList result = reply.createTypedArrayList(zzad.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetAppData(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Methods that return nothing send through sendTransaction and read no reply.
        sendTransaction(18, data);
    }

    @Override
    public final void clearConditionalUserProperty(zzad property) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, property);
        // Code 13 sends only the property, with no metadata object.
        sendTransaction(13, data);
    }

    @Override
    public final void setConditionalUserProperty(zzad property, zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, property);
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Property before metadata, the order stub case 12 reads.
        sendTransaction(12, data);
    }

    @Override
    public final void setUserAttribute(zznc attribute, zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, attribute);
        ParcelHelper.writeTypedObject(data, appMetadata);
        sendTransaction(2, data);
    }

    @Override
    public final String getAppInstanceId(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        Parcel reply = transactWithReply(11, data);
        // readString yields null if the service wrote a null id.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void logEvent(zzbg event, zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, event);
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Code 1; event before metadata, as stub case 1 reads them.
        sendTransaction(1, data);
    }

    @Override
    public final zzam getSessionData(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Code 21 returns a single object rather than a list.
        Parcel reply = transactWithReply(21, data);
        // Reads the reply with the helper that pairs with ParcelHelper.writeResult on the service side.
        zzam result = (zzam) ParcelHelper.createTypedObject(reply, zzam.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserAttributes(String str, String str2, boolean z, zzo appMetadata) {
        Parcel data = obtainParcel();
        data.writeString(str);
        data.writeString(str2);
        // The boolean is written through ParcelHelper to pair with ParcelHelper.readBoolean in
        // stub case 14; here the metadata comes last, unlike getUserAttributesForApp, where it
        // comes first.
        ParcelHelper.writeBoolean(data, z);
        ParcelHelper.writeTypedObject(data, appMetadata);
        Parcel reply = transactWithReply(14, data);
        ArrayList result = reply.createTypedArrayList(zznc.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserAttributesFromPackage(String str, String str2, String str3, boolean z) {
        Parcel data = obtainParcel();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        ParcelHelper.writeBoolean(data, z);
        // Code 15 carries no metadata object, only three strings and the flag.
        Parcel reply = transactWithReply(15, data);
        ArrayList result = reply.createTypedArrayList(zznc.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void registerEventHandler(zzbg event, String str, String str2) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, event);
        data.writeString(str);
        data.writeString(str2);
        sendTransaction(5, data);
    }

    @Override
    public final void recordScreenView(long j, String str, String str2, String str3) {
        Parcel data = obtainParcel();
        // The long goes first; stub case 10 calls readLong before reading the three strings.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        sendTransaction(10, data);
    }

    @Override
    public final byte[] computeEventPayload(zzbg event, String str) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, event);
        data.writeString(str);
        Parcel reply = transactWithReply(9, data);
        // createByteArray returns null when the service wrote a null array.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void onAppBackground(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        sendTransaction(20, data);
    }

    @Override
    public final List getEventsByParams(zzo appMetadata, Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Metadata before bundle for code 24, the reverse of setConsentDefaults (code 19).
        ParcelHelper.writeTypedObject(data, bundle);
        Parcel reply = transactWithReply(24, data);
        ArrayList result = reply.createTypedArrayList(zzmh.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void initialize(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        sendTransaction(4, data);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) {
        Parcel data = obtainParcel();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(17, data);
        ArrayList result = reply.createTypedArrayList(zzad.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setConsentDefaults(Bundle bundle, zzo appMetadata) {
        Parcel data = obtainParcel();
        // Bundle first, then metadata; stub case 19 reads them in this order.
        ParcelHelper.writeTypedObject(data, bundle);
        ParcelHelper.writeTypedObject(data, appMetadata);
        sendTransaction(19, data);
    }

    @Override
    public final void resetAppStatus(zzo appMetadata) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedObject(data, appMetadata);
        // Code 6, distinct from resetAppData's code 18.
        sendTransaction(6, data);
    }
}
