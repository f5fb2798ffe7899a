package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

// Client side of the service: each call writes its arguments and sends them with the matching transaction code.
public final class MeasurementServiceProxy extends w0_2 implements MeasurementService {
    /**
     * The binder's descriptor must match the stub's string.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List getUserAttributesForApp(zzo zzoVar, boolean z) {
        // Each call starts from M0() and sends with C2 when it expects a reply, or with Y2 when
        // the method returns void.
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        x0_2.e(data, z);
        Parcel reply = C2(7, data);
        // Reads back the list the stub wrote with writeTypedList; the element CREATOR must match
        // the type on the service side.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zznc.CREATOR);
        // The reply is recycled only after it has been read in full.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, zzo zzoVar) {
        Parcel data = M0();
        data.writeString(str);
        data.writeString(str2);
        x0_2.d(data, zzoVar);
        Parcel reply = C2(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzad.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAppData(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        // Methods that return nothing send through Y2 and read no reply.
        Y2(18, data);
    }

    @Override
    public final void clearConditionalUserProperty(zzad zzadVar) {
        Parcel data = M0();
        x0_2.d(data, zzadVar);
        Y2(13, data);
    }

    @Override
    public final void setConditionalUserProperty(zzad zzadVar, zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzadVar);
        x0_2.d(data, zzoVar);
        Y2(12, data);
    }

    @Override
    public final void setUserAttribute(zznc zzncVar, zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzncVar);
        x0_2.d(data, zzoVar);
        Y2(2, data);
    }

    @Override
    public final String getAppInstanceId(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        Parcel reply = C2(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void logEvent(zzbg zzbgVar, zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzbgVar);
        x0_2.d(data, zzoVar);
        Y2(1, data);
    }

    @Override
    public final zzam getSessionData(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        Parcel reply = C2(21, data);
        // Reads the reply with the helper that pairs with x0_2.g on the service side.
        zzam zzamVar = (zzam) x0_2.a(reply, zzam.CREATOR);
        reply.recycle();
        return zzamVar;
    }

    @Override
    public final List getUserAttributes(String str, String str2, boolean z, zzo zzoVar) {
        Parcel data = M0();
        data.writeString(str);
        data.writeString(str2);
        x0_2.e(data, z);
        // The zzo goes last to match the order in which stub case 14 reads.
        x0_2.d(data, zzoVar);
        Parcel reply = C2(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zznc.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserAttributesFromPackage(String str, String str2, String str3, boolean z) {
        Parcel data = M0();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        x0_2.e(data, z);
        Parcel reply = C2(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zznc.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void registerEventHandler(zzbg zzbgVar, String str, String str2) {
        Parcel data = M0();
        x0_2.d(data, zzbgVar);
        data.writeString(str);
        data.writeString(str2);
        Y2(5, data);
    }

    @Override
    public final void recordScreenView(long j, String str, String str2, String str3) {
        Parcel data = M0();
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Y2(10, data);
    }

    @Override
    public final byte[] computeEventPayload(zzbg zzbgVar, String str) {
        Parcel data = M0();
        x0_2.d(data, zzbgVar);
        data.writeString(str);
        Parcel reply = C2(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void onAppBackground(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        Y2(20, data);
    }

    @Override
    public final List getEventsByParams(zzo zzoVar, Bundle bundle) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        x0_2.d(data, bundle);
        Parcel reply = C2(24, data);
        // Elements are zzmh, which ValueExtractor can map to their field e.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzmh.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        Y2(4, data);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) {
        Parcel data = M0();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = C2(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzad.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConsentDefaults(Bundle bundle, zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, bundle);
        x0_2.d(data, zzoVar);
        Y2(19, data);
    }

    @Override
    public final void resetAppStatus(zzo zzoVar) {
        Parcel data = M0();
        x0_2.d(data, zzoVar);
        Y2(6, data);
    }
}
