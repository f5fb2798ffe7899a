/*
 * Checks ConsentValidator against TCF values written under the IABTCF keys of the default
 * SharedPreferences. Purpose and vendor strings are built as runs of '0' with '1' at chosen
 * 1-based positions. That way each test states exactly which purposes and vendors are granted by
 * consent or by legitimate interest.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConsentValidator validator = new ConsentValidator(context);

    /** A TCF string with '1' at each given id (1-based), long enough for vendor 755. */
    private static String granted(int... ids) {
        // 800 characters keeps every id used here, up to 755, inside the string. Position id - 1
        // holds the flag for that id.
        char[] chars = new char[800];
        java.util.Arrays.fill(chars, '0');
        for (int id : ids) chars[id - 1] = '1';
        return new String(chars);
    }

    /**
     * commit writes synchronously, so the validator sees the new values as soon as store returns.
     */
    private void store(int gdpr, String purposes, String purposeLi, String vendors, String vendorLi) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("IABTCF_gdprApplies", gdpr)
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposeLi)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendorLi)
                .commit();
    }

    @Test
    public void outsideGdprConsentIsAlwaysValid() {
        store(0, "", "", "", "");
        assertFalse(validator.isGdprApplies());
        assertTrue(validator.isConsentValid());
    }

    @Test
    public void insideGdprWithoutConsentIsInvalid() {
        store(1, "", "", "", "");
        assertTrue(validator.isGdprApplies());
        assertFalse(validator.isConsentValid());
    }

    @Test
    public void basicAdsNeedPurposeOneAndVendorConsent() {
        // Purposes 1, 2, 7, 9 and 10 plus a consent for vendor 755 are enough for ads but not for
        // personalized ads.
        store(1, granted(1, 2, 7, 9, 10), "", granted(755), "");
        assertTrue(validator.hasAdsConsent(context));
        assertFalse(validator.hasPersonalizedAdsConsent(context));
        assertTrue(validator.isConsentValid());

        // The same purposes with an empty vendor string fail, because vendor 755 no longer reads
        // as granted.
        store(1, granted(1, 2, 7, 9, 10), "", "", "");
        assertFalse(validator.hasAdsConsent(context));
    }

    @Test
    public void legitimateInterestStandsInForOptionalPurposes() {
        // Only purpose 1 is consented directly. The optional purposes 2, 7, 9 and 10 are accepted
        // through the legitimate-interest string instead.
        store(1, granted(1), granted(2, 7, 9, 10), granted(755), granted(755));
        assertTrue(validator.hasAdsConsent(context));

        // legitimate interest without the vendor's own flag is not enough
        store(1, granted(1), granted(2, 7, 9, 10), granted(755), "");
        assertFalse(validator.hasAdsConsent(context));
    }

    @Test
    public void personalizedAdsAlsoNeedPurposesThreeAndFour() {
        store(1, granted(1, 2, 3, 4, 7, 9, 10), "", granted(755), "");
        assertTrue(validator.hasPersonalizedAdsConsent(context));
    }

    @Test
    public void shortStringsMeanNotGranted() {
        // Positions are 1-based: id 2 reads the second character, '1'. Id 5 lies past the end of
        // the four-character string, so it counts as not granted.
        assertTrue(validator.isConsentGranted("0101", 2));
        assertFalse(validator.isConsentGranted("0101", 5));
        assertFalse(validator.isConsentGranted("", 1));
        // With no purposes to check, the result is true even though every string is empty.
        assertEquals(true, validator.checkPurposeConsents(java.util.Collections.emptyList(), "", "", false, false));
    }
}
