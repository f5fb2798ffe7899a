/*
 * Reads and writes user settings and a few flags in a private SharedPreferences file named after
 * the package plus "_preferences". Each setter opens an editor, puts one value and commits; each
 * getter reads the same literal key with its own default. A getter and setter pair only agree
 * while their key strings match exactly. The permission-prompt methods form one cycle:
 * setAskPermissionsDate stores today as a yyyyMMdd string, isPermissionAskDue compares today
 * against it, and clearAskPermissionsDate empties it so the next check is due again.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetra.DiariosApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppPreferences {

    public final Context context;
    public final SharedPreferences prefs;

    /**
     * Needs the DiariosApplication singleton to be set up first, because the context and
     * preference file both come from it.
     */
    public AppPreferences() {
        this.context = DiariosApplication.getInstance().getAppContext();
        this.prefs = this.context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void setTermsVersion(int version) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Preference terms version", version);
        // commit writes synchronously on the calling thread before returning, so a getter called
        // right after sees the new value; its boolean result is ignored here and in every setter
        // below.
        editor.commit();
    }

    public void markLastNewsVersion() {
        final SharedPreferences.Editor editor = prefs.edit();
        // Stores the fixed value 1 whatever was there, so this is a flag rather than a counter.
        editor.putInt("PREFERENCE_LAST_NEWS_VERSION", 1);
        editor.commit();
    }

    public void setAskPermissionsDate() {
        final SharedPreferences.Editor editor = prefs.edit();
        final Date todayDate = new Date();
        // The pattern gives one string per calendar day in the device's time zone, so repeated
        // calls on the same day store the same value.
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        editor.putString("Preference ask permissions location", dateFormat.format(todayDate));
        editor.commit();
    }

    /**
     * Due whenever the stored string is not today's, which includes a first run and the state
     * after clearAskPermissionsDate; once setAskPermissionsDate runs it stays false until the date
     * changes.
     */
    public boolean isPermissionAskDue() {
        final Date todayDate = new Date();
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        final String date = dateFormat.format(todayDate);
        return !date.equals(getAskPermissionsDate());
    }

    public int getTermsVersion() {
        // Returns -1 until setTermsVersion has stored a version.
        return prefs.getInt("Preference terms version", -1);
    }

    public String getAskPermissionsDate() {
        return prefs.getString("Preference ask permissions location", "");
    }

    public void clearAskPermissionsDate() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Preference ask permissions location", "");
        editor.commit();
    }

    public int getGdprConsentCounter() {
        // Returns Integer.MAX_VALUE until a counter is stored; stored values are never negative
        // because the setter clamps them.
        return prefs.getInt("PREFERENCE_GDPR_CONSENT_COUNTER", Integer.MAX_VALUE);
    }

    public boolean isGdprConsentValid() {
        return prefs.getBoolean("PREFERENCE_GDPR_CONSENT_VALID", false);
    }

    public boolean isExternalBrowser() {
        return prefs.getBoolean("Preference external browser", false);
    }

    public int getInterAdQuantity() {
        return prefs.getInt("Preference inter ad quantity", 0);
    }

    public boolean isKeepScreenOn() {
        return prefs.getBoolean("Preference keep screen on", false);
    }

    public boolean isMarqueeOn() {
        return prefs.getBoolean("Preference marquee on", true);
    }

    public boolean isNavigationWithGestures() {
        return prefs.getBoolean("Preference navigation with gestures", true);
    }

    public boolean isBalloonShown(String balloonKey) {
        // Each balloon gets its own key by appending balloonKey, and an unseen balloon defaults to
        // true.
        return prefs.getBoolean("SHOW_BALLOON_" + balloonKey, true);
    }

    public boolean isShowRecentShelve() {
        return prefs.getBoolean("Preference show recent shelve", true);
    }

    public boolean isSuggestRelatedArticles() {
        return prefs.getBoolean("Preference suggest related articles", true);
    }

    public boolean isBreakingNewsShowImages() {
        return prefs.getBoolean("Preference breaking news show images", true);
    }

    /*

    Setters

     */
    public void setGdprConsentCounter(final int quantity) {
        final SharedPreferences.Editor editor = prefs.edit();
        // Negative input is clamped, so -3 is stored as 0.
        editor.putInt("PREFERENCE_GDPR_CONSENT_COUNTER", Math.max(quantity, 0));
        editor.commit();
    }

    public void setGdprConsentValid(final boolean isConfirmed) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREFERENCE_GDPR_CONSENT_VALID", isConfirmed);
        editor.commit();
    }

    public void setExternalBrowser(boolean externalBrowser) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference external browser", externalBrowser);
        editor.commit();
    }

    public void setInterAdQuantity(final int quantity) {
        final SharedPreferences.Editor editor = prefs.edit();
        // Same clamp as the consent counter: a negative quantity is saved as 0.
        editor.putInt("Preference inter ad quantity", Math.max(quantity, 0));
        editor.commit();
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference keep screen on", keepScreenOn);
        editor.commit();
    }

    public void setMarqueeOn(boolean marqueeOn) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference marquee on", marqueeOn);
        editor.commit();
    }

    public void setNavigationWithGestures(boolean navigationWithGestures) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference navigation with gestures", navigationWithGestures);
        editor.commit();
    }

    public void setBalloonShown(String balloonKey, boolean shown) {
        final SharedPreferences.Editor editor = prefs.edit();
        // Must use the same "SHOW_BALLOON_" prefix as isBalloonShown, or the flag is written under
        // a key the getter never reads.
        editor.putBoolean("SHOW_BALLOON_" + balloonKey, shown);
        editor.commit();
    }

    public void setShowRecentShelve(boolean showRecentShelve) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference show recent shelve", showRecentShelve);
        editor.commit();
    }

    public void setSuggestRelatedArticles(boolean suggestRelatedArticles) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference suggest related articles", suggestRelatedArticles);
        editor.commit();
    }

    public void setBreakingNewsShowImages(boolean showImages) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Preference breaking news show images", showImages);
        editor.commit();
    }


}
