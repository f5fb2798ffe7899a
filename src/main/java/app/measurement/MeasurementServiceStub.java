package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

/**
 * Server side of IMeasurementService: turns each incoming transaction into a call on the abstract
 * methods.
 */
public abstract class MeasurementServiceStub extends y0_2 implements MeasurementService {
    public MeasurementServiceStub() {
        // The descriptor must match the one the proxy sends, or the two sides will not talk to
        // each other.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // Dispatches an incoming transaction by its code; returns false for unknown codes.
    @Override
    public final boolean M0(int code, Parcel data, Parcel reply, int flags) {
        // Codes 3, 8, 22 and 23 have no case, so they return false just like any other unknown
        // code.
        switch (code) {
            case 1:
                zzbg zzbgVar = (zzbg) x0_2.a(data, zzbg.CREATOR);
                zzo zzoVar = (zzo) x0_2.a(data, zzo.CREATOR);
                // Called after every argument is read and before dispatch, in every case.
                x0_2.f(data);
                logEvent(zzbgVar, zzoVar);
                // The no-exception marker goes out before any result, because the caller reads it
                // first.
                reply.writeNoException();
                return true;
            case 2:
                zznc zzncVar = (zznc) x0_2.a(data, zznc.CREATOR);
                zzo zzoVar2 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                setUserAttribute(zzncVar, zzoVar2);
                reply.writeNoException();
                return true;
            case 4:
                zzo zzoVar3 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                initialize(zzoVar3);
                reply.writeNoException();
                return true;
            case 5:
                zzbg zzbgVar2 = (zzbg) x0_2.a(data, zzbg.CREATOR);
                // Arguments are read in exactly the order the proxy wrote them; swapping two reads
                // would mix values up without any error.
                String readString = data.readString();
                String readString2 = data.readString();
                x0_2.f(data);
                registerEventHandler(zzbgVar2, readString, readString2);
                reply.writeNoException();
                return true;
            case 6:
                zzo zzoVar4 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                resetAppStatus(zzoVar4);
                reply.writeNoException();
                return true;
            case 7:
                zzo zzoVar5 = (zzo) x0_2.a(data, zzo.CREATOR);
                // A boolean is read with a helper rather than with a Parcel method, so both sides
                // must use the same encoding.
                boolean h = x0_2.h(data);
                x0_2.f(data);
                List userAttributesForApp = getUserAttributesForApp(zzoVar5, h);
                reply.writeNoException();
                reply.writeTypedList(userAttributesForApp);
                return true;
            case 9:
                zzbg zzbgVar3 = (zzbg) x0_2.a(data, zzbg.CREATOR);
                String readString3 = data.readString();
                x0_2.f(data);
                byte[] computeEventPayload = computeEventPayload(zzbgVar3, readString3);
                reply.writeNoException();
                reply.writeByteArray(computeEventPayload);
                return true;
            case 10:
                long readLong = data.readLong();
                String readString4 = data.readString();
                String readString5 = data.readString();
                String readString6 = data.readString();
                x0_2.f(data);
                recordScreenView(readLong, readString4, readString5, readString6);
                reply.writeNoException();
                return true;
            case 11:
                zzo zzoVar6 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                String appInstanceId = getAppInstanceId(zzoVar6);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                zzad zzadVar = (zzad) x0_2.a(data, zzad.CREATOR);
                zzo zzoVar7 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                setConditionalUserProperty(zzadVar, zzoVar7);
                reply.writeNoException();
                return true;
            case 13:
                zzad zzadVar2 = (zzad) x0_2.a(data, zzad.CREATOR);
                x0_2.f(data);
                clearConditionalUserProperty(zzadVar2);
                reply.writeNoException();
                return true;
            case 14:
                String readString7 = data.readString();
                String readString8 = data.readString();
                boolean h2 = x0_2.h(data);
                // Here the zzo comes after the strings and the boolean, unlike most codes where it
                // comes first; the proxy writes it in the same position.
                zzo zzoVar8 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                List userAttributes = getUserAttributes(readString7, readString8, h2, zzoVar8);
                reply.writeNoException();
                reply.writeTypedList(userAttributes);
                return true;
            case 15:
                String readString9 = data.readString();
                String readString10 = data.readString();
                String readString11 = data.readString();
                boolean h3 = x0_2.h(data);
                x0_2.f(data);
                List userAttributesFromPackage = getUserAttributesFromPackage(readString9, readString10, readString11, h3);
                reply.writeNoException();
                reply.writeTypedList(userAttributesFromPackage);
                return true;
            case 16:
                String readString12 = data.readString();
                String readString13 = data.readString();
                zzo zzoVar9 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                List conditionalUserProperties = getConditionalUserProperties(readString12, readString13, zzoVar9);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            case 17:
                String readString14 = data.readString();
                String readString15 = data.readString();
                String readString16 = data.readString();
                x0_2.f(data);
                List conditionalUserPropertiesByOrigin = getConditionalUserPropertiesByOrigin(readString14, readString15, readString16);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesByOrigin);
                return true;
            case 18:
                zzo zzoVar10 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                resetAppData(zzoVar10);
                reply.writeNoException();
                return true;
            case 19:
                Bundle bundle = (Bundle) x0_2.a(data, Bundle.CREATOR);
                zzo zzoVar11 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                setConsentDefaults(bundle, zzoVar11);
                reply.writeNoException();
                return true;
            case 20:
                zzo zzoVar12 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                onAppBackground(zzoVar12);
                reply.writeNoException();
                return true;
            case 21:
                zzo zzoVar13 = (zzo) x0_2.a(data, zzo.CREATOR);
                x0_2.f(data);
                zzam sessionData = getSessionData(zzoVar13);
                reply.writeNoException();
                // Results are written with the same helper the proxy reads back with x0_2.a.
                x0_2.g(reply, sessionData);
                return true;
            case 24:
                zzo zzoVar14 = (zzo) x0_2.a(data, zzo.CREATOR);
                Bundle bundle2 = (Bundle) x0_2.a(data, Bundle.CREATOR);
                x0_2.f(data);
                List eventsByParams = getEventsByParams(zzoVar14, bundle2);
                reply.writeNoException();
                reply.writeTypedList(eventsByParams);
                return true;
            default:
                return false;
        }
    }
}
