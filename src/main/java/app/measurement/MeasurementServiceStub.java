/*
 * Receives transactions for the measurement service and turns each one into a call on the
 * MeasurementService methods that a subclass supplies. dispatchTransaction reads the arguments for
 * the given code in the exact order MeasurementServiceProxy writes them and calls
 * ParcelHelper.finishReading. It then invokes the method and writes the no-exception header,
 * followed by the result for calls that return one. Each supported code returns true to report
 * that the transaction was handled.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import binder.ParcelHelper;
import binder.BinderStub;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

/**
 * Subclasses supply every MeasurementService method; dispatchTransaction is final, so the mapping
 * from code to method cannot be overridden.
 */
public abstract class MeasurementServiceStub extends BinderStub implements MeasurementService {
    public MeasurementServiceStub() {
        // Same descriptor string as MeasurementServiceProxy, so both ends name the same interface.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // Dispatches an incoming transaction by its code; returns false for unknown codes.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Handled codes are 1, 2, 4 to 7, 9 to 21 and 24; codes 3, 8, 22 and 23 have no case and
        // fall to the default.
        switch (code) {
            case 1:
                zzbg zzbgVar = (zzbg) ParcelHelper.createTypedObject(data, zzbg.CREATOR);
                zzo zzoVar = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                // Called after the last argument is read and before the service method runs, as in
                // every case.
                ParcelHelper.finishReading(data);
                // If the implementation throws, writeNoException below is never reached, so this
                // case writes no header.
                logEvent(zzbgVar, zzoVar);
                // For void calls the reply holds only this header.
                reply.writeNoException();
                return true;
            case 2:
                zznc zzncVar = (zznc) ParcelHelper.createTypedObject(data, zznc.CREATOR);
                zzo zzoVar2 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                setUserAttribute(zzncVar, zzoVar2);
                reply.writeNoException();
                return true;
            case 4:
                zzo zzoVar3 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                initialize(zzoVar3);
                reply.writeNoException();
                return true;
            case 5:
                // Event first, then two strings, matching the proxy's registerEventHandler.
                zzbg zzbgVar2 = (zzbg) ParcelHelper.createTypedObject(data, zzbg.CREATOR);
                String readString = data.readString();
                String readString2 = data.readString();
                ParcelHelper.finishReading(data);
                registerEventHandler(zzbgVar2, readString, readString2);
                reply.writeNoException();
                return true;
            case 6:
                zzo zzoVar4 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                resetAppStatus(zzoVar4);
                reply.writeNoException();
                return true;
            case 7:
                zzo zzoVar5 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                // Read through ParcelHelper to pair with ParcelHelper.writeBoolean in the proxy.
                boolean h = ParcelHelper.readBoolean(data);
                ParcelHelper.finishReading(data);
                List userAttributesForApp = getUserAttributesForApp(zzoVar5, h);
                reply.writeNoException();
                // writeTypedList writes the count and then each element, or -1 for a null list,
                // which the proxy's createTypedArrayList turns back into null.
                reply.writeTypedList(userAttributesForApp);
                return true;
            case 9:
                zzbg zzbgVar3 = (zzbg) ParcelHelper.createTypedObject(data, zzbg.CREATOR);
                String readString3 = data.readString();
                ParcelHelper.finishReading(data);
                byte[] computeEventPayload = computeEventPayload(zzbgVar3, readString3);
                reply.writeNoException();
                // A null array is written as length -1 and arrives at the proxy as null.
                reply.writeByteArray(computeEventPayload);
                return true;
            case 10:
                // The long is read before the strings; reading a string first would misread all
                // four values.
                long readLong = data.readLong();
                String readString4 = data.readString();
                String readString5 = data.readString();
                String readString6 = data.readString();
                ParcelHelper.finishReading(data);
                recordScreenView(readLong, readString4, readString5, readString6);
                reply.writeNoException();
                return true;
            case 11:
                // Case 11 returns the id as a string; a null id is written, and read back by the
                // proxy, as null.
                zzo zzoVar6 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                String appInstanceId = getAppInstanceId(zzoVar6);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                // Property before metadata, as the proxy's setConditionalUserProperty writes them.
                zzad zzadVar = (zzad) ParcelHelper.createTypedObject(data, zzad.CREATOR);
                zzo zzoVar7 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                setConditionalUserProperty(zzadVar, zzoVar7);
                reply.writeNoException();
                return true;
            case 13:
                zzad zzadVar2 = (zzad) ParcelHelper.createTypedObject(data, zzad.CREATOR);
                ParcelHelper.finishReading(data);
                clearConditionalUserProperty(zzadVar2);
                reply.writeNoException();
                return true;
            // The order here is string, string, boolean, metadata, while case 7 puts metadata
            // first; each case follows its own proxy method rather than a shared layout.
            case 14:
                String readString7 = data.readString();
                String readString8 = data.readString();
                boolean h2 = ParcelHelper.readBoolean(data);
                zzo zzoVar8 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                List userAttributes = getUserAttributes(readString7, readString8, h2, zzoVar8);
                reply.writeNoException();
                reply.writeTypedList(userAttributes);
                return true;
            // Code 15 has no metadata object.
            case 15:
                String readString9 = data.readString();
                String readString10 = data.readString();
                String readString11 = data.readString();
                boolean h3 = ParcelHelper.readBoolean(data);
                ParcelHelper.finishReading(data);
                List userAttributesFromPackage = getUserAttributesFromPackage(readString9, readString10, readString11, h3);
                reply.writeNoException();
                reply.writeTypedList(userAttributesFromPackage);
                return true;
            case 16:
                String readString12 = data.readString();
                String readString13 = data.readString();
                zzo zzoVar9 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                List conditionalUserProperties = getConditionalUserProperties(readString12, readString13, zzoVar9);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            case 17:
                String readString14 = data.readString();
                String readString15 = data.readString();
                String readString16 = data.readString();
                ParcelHelper.finishReading(data);
                List conditionalUserPropertiesByOrigin = getConditionalUserPropertiesByOrigin(readString14, readString15, readString16);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesByOrigin);
                return true;
            case 18:
                zzo zzoVar10 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                resetAppData(zzoVar10);
                reply.writeNoException();
                return true;
            case 19:
                // The Bundle is read through the same helper as the zz types, with its own
                // CREATOR; it comes first here but second in case 24.
                Bundle bundle = (Bundle) ParcelHelper.createTypedObject(data, Bundle.CREATOR);
                zzo zzoVar11 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                setConsentDefaults(bundle, zzoVar11);
                reply.writeNoException();
                return true;
            case 20:
                zzo zzoVar12 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                onAppBackground(zzoVar12);
                reply.writeNoException();
                return true;
            case 21:
                zzo zzoVar13 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                ParcelHelper.finishReading(data);
                zzam sessionData = getSessionData(zzoVar13);
                reply.writeNoException();
                // Results are written with the same helper the proxy reads back with ParcelHelper.createTypedObject.
                ParcelHelper.writeResult(reply, sessionData);
                return true;
            case 24:
                // Metadata before bundle, matching getEventsByParams in the proxy.
                zzo zzoVar14 = (zzo) ParcelHelper.createTypedObject(data, zzo.CREATOR);
                Bundle bundle2 = (Bundle) ParcelHelper.createTypedObject(data, Bundle.CREATOR);
                ParcelHelper.finishReading(data);
                List eventsByParams = getEventsByParams(zzoVar14, bundle2);
                reply.writeNoException();
                reply.writeTypedList(eventsByParams);
                return true;
            default:
                return false;
        }
    }
}
