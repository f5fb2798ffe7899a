/*
 * Runs ConsentManager.showPrivacyOptions under Robolectric with the ConsentInformation status and
 * form availability set for each case, and counts how often the ads callback runs. The cases cover
 * consent not required, consent required with a form, consent obtained but rejected by the TCF
 * checks, and a form held back by the configured counter. The last test steps
 * shouldShowConsentModal through its cycle.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The consent flow as MenuPrincipal starts it; the UMP stand-in's status and form are set per test.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] runs = {0};

    /**
     * Sets the static ConsentInformation fields before fetching the application's consent flow,
     * then starts that flow with the application's validator. runs starts at zero in each test,
     * because JUnit creates a fresh instance for every test.
     */
    private ConsentManager start(int status, boolean formAvailable) {
        ConsentInformation.status = status;
        ConsentInformation.formAvailable = formAvailable;
        ConsentManager manager = DiariosApplication.getInstance().getConsentFlow();
        manager.showPrivacyOptions(activity, false, DiariosApplication.getInstance().getConsentValidator(), () -> runs[0]++);
        return manager;
    }

    @Test
    public void consentNotRequiredStartsAdsAtOnce() {
        // With status 1 the callback runs exactly once and right away, and the stored GDPR consent
        // already counts as valid.
        ConsentManager manager = start(1, false);
        assertEquals(1, runs[0]);
        assertTrue(manager.consentPreferences.isGdprConsentValid());
    }

    @Test
    public void consentRequiredShowsTheFormAndStartsAdsOnceAnswered() {
        ConsentManager manager = start(2, true);
        // Once the form is answered, the flow has moved status from 2 to 3. runs is only checked
        // to be positive here, not exactly one.
        assertEquals(3, ConsentInformation.status);
        assertTrue(runs[0] > 0);
        assertTrue(manager.consentPreferences.isGdprConsentValid());
    }

    @Test
    public void anAnsweredFormStartsAdsOnceWithTheConsentAlreadyStored() {
        ConsentInformation.status = 2;
        ConsentInformation.formAvailable = true;
        ConsentManager manager = DiariosApplication.getInstance().getConsentFlow();
        List<Boolean> storedAtStart = new ArrayList<>();
        manager.showPrivacyOptions(activity, false, DiariosApplication.getInstance().getConsentValidator(),
                () -> storedAtStart.add(manager.consentPreferences.isGdprConsentValid()));
        // Recording validity inside the callback shows that consent was stored before ads started.
        // The single-element list shows that the callback ran exactly once.
        assertEquals(Collections.singletonList(true), storedAtStart);
    }

    @Test
    public void obtainedConsentThatFailsTheTcfChecksKeepsAdsOff() {
        // Marks GDPR as applying but writes no purpose or vendor strings, so the validator rejects
        // the obtained consent and the callback never runs.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("IABTCF_gdprApplies", 1).commit();
        ConsentManager manager = start(3, false);
        assertEquals(0, runs[0]);
        assertFalse(manager.consentPreferences.isGdprConsentValid());
    }

    @Test
    public void requiredConsentWaitsWhileTheCounterHoldsTheFormBack() {
        ConsentManager manager = DiariosApplication.getInstance().getConsentFlow();
        // Only the last constructor argument differs from the next test. Here it is 1, and with
        // the counter at 0 the form stays unshown and status stays at 2.
        manager.configRepository.save(new Configuracion(1L, "", false, "", false, "", false, "", false, "", false, "",
                false, 0, false, false, false, false, false, 0, false, "", 0, "", 0, false, 1));
        manager.consentPreferences.setGdprConsentCounter(0);
        start(2, true);
        assertEquals(2, ConsentInformation.status);
        assertEquals(0, runs[0]);
    }

    @Test
    public void modalShowsOnFirstUseThenEveryCountPlusOneCalls() {
        ConsentManager manager = DiariosApplication.getInstance().getConsentFlow();
        manager.configRepository.save(new Configuracion(1L, "", false, "", false, "", false, "", false, "", false, "",
                false, 0, false, false, false, false, false, 0, false, "", 0, "", 0, false, 2));
        // With the last argument set to 2, the modal shows on the first call and then on every
        // third call, matching "count plus one" in the test name.
        assertTrue(manager.shouldShowConsentModal());
        assertFalse(manager.shouldShowConsentModal());
        assertFalse(manager.shouldShowConsentModal());
        assertTrue(manager.shouldShowConsentModal());
    }
}
