/*
 * Drives a consent flow around a ConsentInformation and a consent form loaded through
 * ConsentPlatform. showPrivacyOptions builds a ConsentRequest and calls loadConsentForm, whose
 * success path runs checkAndShowConsent. That step either starts a form pass through
 * requestConsentInfo or settles the stored validity flag from ConsentValidator. Each
 * requestConsentInfo pass first advances a show-counter kept in AppPreferences;
 * onConsentInfoUpdated then branches on the b() status to show the form or run the caller's
 * Runnable. Closing or dismissing a form calls requestConsentInfo again, so each dismissal starts
 * another pass.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;

import app.helpers.AppPreferences;

import consent.ConsentFormError;
import consent.ConsentFormLoader;
import consent.ConsentPlatform;
import consent.ConsentRequest;

import repositories.ConfiguracionRepository;

public class ConsentManager {
    public final String tag = "MyGdpr";
    /**
     * Taken from ConsentPlatform in the constructor; its b() status drives isConsentObtained and
     * the branches of onConsentInfoUpdated.
     */
    public final ConsentInformation consentInformation ;
    /**
     * Filled in by injection (see ConsentManagerMembersInjector); the preferences hold the
     * show-counter and the stored validity flag, and the repository supplies the modal count.
     */
    public AppPreferences consentPreferences;
    public ConfiguracionRepository configRepository;
    /**
     * Stays null until the first onConsentInfoUpdated call; showConsentForm checks for null before
     * using it.
     */
    public ConsentFormLoader formLoader;


    public ConsentManager(Context context) {
        // Member injection is requested before the final consentInformation field is assigned, so
        // the injected fields are in place before any flow method runs.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        this.consentInformation = ConsentPlatform.getConsentInformation(context);
    }

    /**
     * Both conditions are evaluated on every call, so the validator reads preferences even when
     * the status is 1. Example: status 2 gives false whatever the validator says, status 3 gives
     * the validator's answer, and status 1 gives true.
     */
    public final boolean isConsentObtained(ConsentValidator consentValidator) {
        // status 3: consent obtained
        final boolean isConsentObtained = consentValidator.isConsentValid() &&
                consentInformation.b() == 3;

        // status 1: consent not required
        final boolean isConsentObtainedNotRequired = consentInformation.b() == 1;


        final boolean result = isConsentObtained || isConsentObtainedNotRequired;
        StringBuilder text = new StringBuilder();
        text.append("isConsentObtained or not required ").append(result);
        return result;
    }

    /**
     * An error is only formatted into a message. Dismissal with or without an error starts a new
     * requestConsentInfo pass, which advances the show-counter again.
     */
    public final void onFormDismissed(ConsentValidator consentValidator, Runnable runnable, Activity activity, ConsentFormError error) {
        if (error != null) {
            StringBuilder textElse = new StringBuilder();
            textElse.append("consentForm show error ").append(error.getMessage());
        }
        // The callback runs from requestConsentInfo, which reloads the form and, once consent is
        // obtained, stores it before running the callback once.
        requestConsentInfo(activity, consentValidator, runnable);
    }

    /**
     * Each call either increments the stored counter and returns false, or resets the counter to 0
     * and returns true once it reaches getConsentModalCount() from the first Configuracion. With a
     * count of 3 and a counter starting at 0, the results run false, false, false, true and then
     * repeat. A count of 0 or less gives true every time.
     */
    public final boolean shouldShowConsentModal() {
        boolean shouldShowModal;
        try {
            final Configuracion configuracion = this.configRepository.findAll().get(0);

            int counter = this.consentPreferences.getGdprConsentCounter();
            if (counter >= configuracion.getConsentModalCount()) {
                this.consentPreferences.setGdprConsentCounter(0);
                shouldShowModal = true;
            } else {
                counter++;
                this.consentPreferences.setGdprConsentCounter(counter);
                shouldShowModal = false;
            }

        } catch (Exception ignore) {
            shouldShowModal = true;
        }
        return shouldShowModal;
    }

    public final void requestConsentInfo(Activity activity, ConsentValidator consentValidator, Runnable runnable) {
        // The flag is computed before the load starts, so the counter advances once per pass even
        // when the form load fails.
        final boolean shouldShowConsentFormAtEvery = shouldShowConsentModal();
        // On success, the loaded form goes to onConsentInfoUpdated with the precomputed flag. A
        // load error only reaches onConsentFormLoadError, so the runnable does not run on that
        // path.
        ConsentPlatform.loadConsentForm(
                activity,
                consentForm -> onConsentInfoUpdated(shouldShowConsentFormAtEvery, activity, consentValidator, runnable, consentForm),
                loadFormError -> onConsentFormLoadError(loadFormError)
        );
    }

    /**
     * Keeps the loader for later showConsentForm calls, then branches on b(). Arrow cases do not
     * fall through, so default, although placed first, still covers only values other than 3 and
     * 2. It only evaluates isConsentObtained and runs nothing.
     */
    public final void onConsentInfoUpdated(final boolean shouldShowConsentFormAtEvery,
                                      final Activity activity,
                                      final ConsentValidator consentValidator,
                                      final Runnable runnable,
                                      final ConsentFormLoader loader) {
        formLoader = loader;

        switch (consentInformation.b()) {
            default -> {
                StringBuilder textElse = new StringBuilder();
                textElse.append("consentInformation is not required Obtain status: ").append(isConsentObtained(consentValidator));
            }
            // Stores the validator-checked result. Valid consent runs the callback; otherwise the
            // form is shown only when the counter allows it.
            case 3 -> {
                boolean isConsentObtained = isConsentObtained(consentValidator);
                consentPreferences.setGdprConsentValid(isConsentObtained);
                if (!isConsentObtained) {
                    if (shouldShowConsentFormAtEvery) {
                        showConsentForm(activity, consentValidator, runnable);
                    }
                } else {
                    runnable.run();
                }
            }
            // Shows the form straight from the new loader, and dismissal returns through
            // onFormDismissed for another pass. Because the counter was just reset to 0, that next
            // pass gets false unless the modal count is 0 or less, so a dismissed form is normally
            // not shown again at once.
            case 2 -> {
                if (shouldShowConsentFormAtEvery) {
                    formLoader.showForm(activity, formError ->
                            onFormDismissed(consentValidator, runnable, activity, formError)
                    );
                }
            }
        }
    }

    /**
     * Only builds a message from the error; nothing is stored, and this pass ends here.
     */
    public final void onConsentFormLoadError(ConsentFormError loadFormError) {
        StringBuilder text = new StringBuilder();
        text.append("loadForm error ").append(loadFormError.getMessage());
    }

    /**
     * Reached when the a() request fails; it builds a message only, so checkAndShowConsent never
     * runs on that path.
     */
    public final void onConsentInfoUpdateError(ConsentFormError requestConsentError) {
        StringBuilder text = new StringBuilder();
        text.append("requestConsentInfoUpdate ").append(requestConsentError.getMessage());
    }

    /**
     * Hands the request to consentInformation.a with a success lambda that continues into
     * checkAndShowConsent and a failure handler that goes to onConsentInfoUpdateError.
     */
    public final void loadConsentForm(Activity activity, ConsentRequest request, ConsentValidator consentValidator, Runnable runnable) {
        consentInformation.a(
                activity,
                request,
                () -> {
                    checkAndShowConsent(activity, consentValidator, runnable);
                },
                this::onConsentInfoUpdateError);
    }

    public final void checkAndShowConsent(Activity activity, ConsentValidator consentValidator, Runnable runnable) {
        // When c() returns true the form path is taken. Otherwise the validity flag is stored from
        // isConsentObtained, and the callback runs only if that result is true.
        if (this.consentInformation.c()) {
            requestConsentInfo(activity, consentValidator, runnable);
        } else {
            boolean isConsentObtained = isConsentObtained(consentValidator);
            consentPreferences.setGdprConsentValid(isConsentObtained);
            if (isConsentObtained) {
                runnable.run();
            }
        }
    }


    /**
     * Needs both c() returning true and a loader kept by an earlier onConsentInfoUpdated. Without
     * either, it only refreshes the stored validity flag and never runs the callback.
     */
    public void showConsentForm(Activity activity, ConsentValidator consentValidator, Runnable runnable) {
        if (this.consentInformation.c() && formLoader != null) {
            formLoader.showForm(activity, formError -> {
                onFormClosed(consentValidator, runnable, activity, formError);
            });
        } else {
            boolean consentValid = isConsentObtained(consentValidator);
            consentPreferences.setGdprConsentValid(consentValid);
        }
    }

    /**
     * Same flow as onFormDismissed: request info again, which runs the callback on valid consent.
     */
    public final void onFormClosed(ConsentValidator consentValidator, Runnable runnable, Activity activity, ConsentFormError error) {
        if (error != null) {
            StringBuilder textElse = new StringBuilder();
            textElse.append("consentForm show error ").append(error.getMessage());
        }
        requestConsentInfo(activity, consentValidator, runnable);
    }

    /**
     * Entry point of the flow: the debug flag goes into a fresh ConsentRequest, which
     * loadConsentForm submits.
     */
    public void showPrivacyOptions(Activity activity, boolean enableDebug, ConsentValidator consentValidator, Runnable runnable) {
        ConsentRequest.ConsentRequestBuilder builder = new ConsentRequest.ConsentRequestBuilder();
        builder.setDebug(enableDebug);
        ConsentRequest consentRequest = builder.build();
        loadConsentForm(activity, consentRequest, consentValidator, runnable);
    }
}
