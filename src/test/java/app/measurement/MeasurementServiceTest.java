/*
 * Exercises two parts of app.measurement: MeasurementServiceProxy wrapped around a recording
 * MeasurementServiceStub, and TriggerRegistrar run against a measurement core object. The first
 * test drives a sample of proxy calls, then compares the strings the stub recorded and the values
 * it returned. The second test runs the registrar twice, before and after the core's config is
 * marked eligible.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Calls made on the proxy arrive, through a Binder, at the stub's methods with their arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementServiceTest {

    /**
     * Builds a zzo with every argument fixed except the id. The recording stub reads that id back
     * through s2, which shows the right object crossed the proxy.
     */
    static zzo app(String id) {
        return new zzo(id, null, null, null, 0, 0, null, true, false, 0, null, 0, 0, 0, true, false,
                null, null, 0, null, null, "", "", null, false, 0, 100, "", 0, 0);
    }

    /** Records every call; answers the ones with results. */
    static class RecordingService extends MeasurementServiceStub {
        /**
         * Each entry joins the method name with the arguments as they arrived, so a wrong argument
         * changes the string the test looks for.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void logEvent(zzbg event, zzo app) { calls.add("logEvent " + event.name + " " + app.s2); }
        @Override public void setUserAttribute(zznc attribute, zzo app) { calls.add("attr " + attribute.name + "=" + attribute.value); }
        @Override public List getUserAttributes(String origin, String name, boolean all, zzo app) {
            calls.add("getAttrs " + origin + " " + name + " " + all + " " + app.s2);
            return Collections.singletonList(new zznc(name, "v"));
        }
        /**
         * Methods that answer build their result from their argument, so the returned value also
         * proves the argument made the round trip.
         */
        @Override public zzam getSessionData(zzo app) { return new zzam("session", app.s2); }
        @Override public void recordScreenView(long id, String screen, String name, String app) { calls.add("screen " + id + " " + screen + " " + name + " " + app); }
        @Override public void clearConditionalUserProperty(zzad property) { calls.add("clear " + property.name); }
        @Override public byte[] computeEventPayload(zzbg event, String app) { return new byte[]{1}; }
        @Override public String getAppInstanceId(zzo app) { return "id-" + app.s2; }
        /**
         * The test never calls these overrides; they return null or do nothing.
         */
        @Override public List getConditionalUserProperties(String a, String b, zzo app) { return null; }
        @Override public List getConditionalUserPropertiesByOrigin(String a, String b, String c) { return null; }
        @Override public List getEventsByParams(zzo app, Bundle params) { return null; }
        @Override public List getUserAttributesForApp(zzo app, boolean all) { return null; }
        @Override public List getUserAttributesFromPackage(String a, String b, String c, boolean all) { return null; }
        @Override public void initialize(zzo app) { calls.add("init " + app.s2); }
        @Override public void onAppBackground(zzo app) { }
        @Override public void registerEventHandler(zzbg event, String a, String b) { }
        @Override public void resetAppData(zzo app) { }
        @Override public void resetAppStatus(zzo app) { }
        @Override public void setConditionalUserProperty(zzad property, zzo app) { }
        @Override public void setConsentDefaults(Bundle consent, zzo app) { }
    }

    @Test
    public void proxyCallsReachTheStubWithTheirArguments() {
        RecordingService service = new RecordingService();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

        proxy.initialize(app("diarios"));
        proxy.logEvent(new zzbg("AgregarFavorito", null), app("diarios"));
        proxy.setUserAttribute(new zznc("pais", "uy"), app("diarios"));
        proxy.recordScreenView(5L, "Estanteria", "main", "diarios");
        proxy.clearConditionalUserProperty(new zzad("prop", null));
        List attributes = proxy.getUserAttributes("app", "pais", true, app("diarios"));

        // initialize was called first, so it must be the first recorded entry. The other entries
        // are checked only for presence, not for order.
        assertEquals(Collections.singletonList("init diarios"), service.calls.subList(0, 1));
        assertTrue(service.calls.contains("logEvent AgregarFavorito diarios"));
        assertTrue(service.calls.contains("attr pais=uy"));
        assertTrue(service.calls.contains("screen 5 Estanteria main diarios"));
        assertTrue(service.calls.contains("clear prop"));
        assertTrue(service.calls.contains("getAttrs app pais true diarios"));
        assertEquals("pais", ((zznc) attributes.get(0)).name);
        // getSessionData and getAppInstanceId record nothing, so only their returned values are
        // checked.
        assertEquals("diarios", proxy.getSessionData(app("diarios")).value);
        assertEquals("id-diarios", proxy.getAppInstanceId(app("diarios")));
    }

    @Test
    public void triggersRegisterOnlyWhenEligible() throws Exception {
        com.google.android.gms.measurement.internal.d5_2 core = new com.google.android.gms.measurement.internal.d5_2();
        new TriggerRegistrar(core).run();
        // Before eligible is set, the run logs exactly one refusal message.
        assertEquals(Collections.singletonList("registerTrigger called but app not eligible"), core.log.messages);
        core.config.eligible = true;
        new TriggerRegistrar(core).run();
        // Polls up to 100 times at 10 ms, about one second in total, because the registration may
        // finish on another thread. It then asserts exactly one registration.
        for (int i = 0; i < 100 && core.triggers.registrations == 0; i++) Thread.sleep(10);
        assertEquals(1, core.triggers.registrations);
    }
}
