/*
 * Declares the calls of the remote measurement service. MeasurementServiceProxy implements them by
 * sending transactions, and MeasurementServiceStub by dispatching received transactions to
 * subclass methods.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    void clearConditionalUserProperty(zzad property);

    /**
     * The result arrives as a byte array, null if the service wrote a null array.
     */
    byte[] computeEventPayload(zzbg event, String str);

    String getAppInstanceId(zzo appMetadata);

    /**
     * Raw List; the proxy fills it with zzad objects, as it does for
     * getConditionalUserPropertiesByOrigin.
     */
    List getConditionalUserProperties(String str, String str2, zzo appMetadata);

    List getConditionalUserPropertiesByOrigin(String str, String str2, String str3);

    /**
     * Raw List of zzmh elements read from the reply.
     */
    List getEventsByParams(zzo appMetadata, Bundle bundle);

    zzam getSessionData(zzo appMetadata);

    /**
     * Raw List of zznc elements, as are the results of the other two user-attribute queries.
     */
    List getUserAttributes(String str, String str2, boolean z, zzo appMetadata);

    List getUserAttributesForApp(zzo appMetadata, boolean z);

    List getUserAttributesFromPackage(String str, String str2, String str3, boolean z);

    void initialize(zzo appMetadata);

    void logEvent(zzbg event, zzo appMetadata);

    void onAppBackground(zzo appMetadata);

    void recordScreenView(long j, String str, String str2, String str3);

    void registerEventHandler(zzbg event, String str, String str2);

    void resetAppData(zzo appMetadata);

    void resetAppStatus(zzo appMetadata);

    void setConditionalUserProperty(zzad property, zzo appMetadata);

    void setConsentDefaults(Bundle bundle, zzo appMetadata);

    void setUserAttribute(zznc attribute, zzo appMetadata);
}
