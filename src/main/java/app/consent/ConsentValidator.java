/*
 * Decides from the IAB TCF strings in the default SharedPreferences whether stored consent covers
 * ads. Each string is read as positional '0' and '1' characters, and isConsentGranted looks up
 * vendor 755 and the listed purpose IDs in them. hasAdsConsent and hasPersonalizedAdsConsent
 * differ only in their required purposes. isConsentValid accepts either result, and needs neither
 * when the stored gdprApplies flag is not 1.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

public class ConsentValidator {
    /**
     * isGdprApplies reads this context, and isConsentValid passes it into both ads checks.
     */
    public Context context;
    public ConsentValidator(Context context) {
        this.context = context;
    }
    public boolean hasAdsConsent(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        preferences.getString("IABTCF_PurposeConsents", "");
        // A missing key reads as an empty string, which makes every later lookup in that string
        // return false.
        String purposeConsent = preferences.getString("IABTCF_PurposeConsents", "");
        preferences.getString("IABTCF_VendorConsents", "");
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        preferences.getString("IABTCF_VendorLegitimateInterests", "");
        String vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        String purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "");

        //Consent and legitimate interest for vendor 755
        boolean vendorConsent755 = isConsentGranted(vendorConsents, 755);
        boolean vendorLI755 = isConsentGranted(vendorLI, 755);

        //Essential purpose(s)
        List<Integer> purposeMustHaveIds = Arrays.asList(1);
        // Required purposes need explicit consent; legitimate interest does not count here, and
        // vendor 755's consent bit must also be set.
        boolean mustHavePurposeConsents = allPurposesConsented(purposeMustHaveIds, purposeConsent, vendorConsent755);

        //Non-Essential purpose(s)
        List<Integer> purposeOptionalHaveIds = Arrays.asList(2, 7, 9, 10);
        // Each optional purpose passes on its own, through either of the two paths in
        // checkPurposeConsents.
        boolean optionalHavePurposeConsents = checkPurposeConsents(purposeOptionalHaveIds, purposeConsent, purposeLI, vendorConsent755, vendorLI755);

        //All permissions must be confirmed
        return mustHavePurposeConsents && optionalHavePurposeConsents;
    }

    public boolean hasPersonalizedAdsConsent(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        String vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "");

        //Consent and legitimate interest for vendor 755
        boolean vendorConsent755 = isConsentGranted(vendorConsents, 755);
        boolean vendorLI755 = isConsentGranted(vendorLI, 755);

        //Essential purpose(s)
        List<Integer> purposeMustHaveIds = Arrays.asList(1, 3, 4);
        // Same shape as hasAdsConsent with purposes 3 and 4 added to the required list, so a true
        // result here implies hasAdsConsent is true too.
        boolean mustHavePurposeConsents = allPurposesConsented(purposeMustHaveIds, purposeConsents, vendorConsent755);

        //Non-Essential purpose(s)
        List<Integer> purposeOptionalHaveIds = Arrays.asList(2, 7, 9, 10);
        boolean optionalHaveIdsPurposeConsents = checkPurposeConsents(purposeOptionalHaveIds, purposeConsents, purposeLI,
                vendorConsent755, vendorLI755);

        //All permissions must be confirmed
        return mustHavePurposeConsents && optionalHaveIdsPurposeConsents;
    }

    /**
     * IDs are 1-based, so id 3 reads charAt(2). Example: "1011" gives true for 1, false for 2,
     * true for 3 and 4, and false for 5, where the length check fails first. Callers must pass an
     * id of at least 1.
     */
    public final boolean isConsentGranted(String consents, int id) {

        return consents.length() >= id && consents.charAt(id - 1) == '1';
    }

    /**
     * Every listed purpose must be '1' before the vendor flag decides the result; an empty list
     * returns vendorConsent alone.
     */
    public final boolean allPurposesConsented(List<Integer> purposes, String purposeConsents, boolean vendorConsent) {
        for (Integer i : purposes) {
            if (!isConsentGranted(purposeConsents, i)) {
                return false;
            }
        }
        return vendorConsent;
    }

    /**
     * Example: with purposeLi "0100000000" and vendorLI true, purpose 2 passes on legitimate
     * interest. Purpose 7 then needs the seventh character of purposeC to be '1' and vendorC to be
     * true. An empty ids list returns true.
     */
    public final boolean checkPurposeConsents(List<Integer> ids, String purposeC, String purposeLi, boolean vendorC, boolean vendorLI) {
        for (int i : ids) {
            if (isConsentGranted(purposeLi, i) && vendorLI)
                continue; // legitimate interest is enough for this purpose
            if (!isConsentGranted(purposeC, i) || !vendorC)
                return false; // neither legitimate interest nor consent
        }

        return true;
    }

    //Whether the stored TCF flag says GDPR applies
    public boolean isGdprApplies() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key defaults to 0, so GDPR counts as not applying until the flag is stored as
        // 1.
        int gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0);
        return gdprApplies == 1;
    }

    public boolean isConsentValid() {
        boolean isGdprApplies = isGdprApplies();
        boolean hasPersonalizedAdsConsent = hasPersonalizedAdsConsent(context);
        boolean hasAdsConsent = hasAdsConsent(context);
        // When GDPR applies, the personalized check adds nothing because it implies the basic one,
        // so the result equals hasAdsConsent.
        boolean gdprOk = (!isGdprApplies || (hasPersonalizedAdsConsent || hasAdsConsent));
        StringBuilder text = new StringBuilder();
        text.append("IsUserConsentValid: ").append(gdprOk);
        text.append(", GDPR: ").append(isGdprApplies);
        text.append(", PersAds: ").append(hasPersonalizedAdsConsent);
        text.append(", Ads: ").append(hasAdsConsent);

        return gdprOk;
    }

}
