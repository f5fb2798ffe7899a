package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

/**
 * Binder contract shared by the proxy and the stub; each method has a fixed transaction code in
 * both.
 */
public interface MeasurementService extends IInterface {
    void clearConditionalUserProperty(zzad zzadVar);

    /**
     * Returns the result of computing the event payload as a byte array.
     */
    byte[] computeEventPayload(zzbg zzbgVar, String str);

    String getAppInstanceId(zzo zzoVar);

    List getConditionalUserProperties(String str, String str2, zzo zzoVar);

    /**
     * Unlike the overload that takes a zzo, this one looks records up by three strings alone.
     */
    List getConditionalUserPropertiesByOrigin(String str, String str2, String str3);

    List getEventsByParams(zzo zzoVar, Bundle bundle);

    zzam getSessionData(zzo zzoVar);

    List getUserAttributes(String str, String str2, boolean z, zzo zzoVar);

    List getUserAttributesForApp(zzo zzoVar, boolean z);

    List getUserAttributesFromPackage(String str, String str2, String str3, boolean z);

    void initialize(zzo zzoVar);

    void logEvent(zzbg zzbgVar, zzo zzoVar);

    void onAppBackground(zzo zzoVar);

    void recordScreenView(long j, String str, String str2, String str3);

    void registerEventHandler(zzbg zzbgVar, String str, String str2);

    void resetAppData(zzo zzoVar);

    void resetAppStatus(zzo zzoVar);

    void setConditionalUserProperty(zzad zzadVar, zzo zzoVar);

    void setConsentDefaults(Bundle bundle, zzo zzoVar);

    void setUserAttribute(zznc zzncVar, zzo zzoVar);
}
