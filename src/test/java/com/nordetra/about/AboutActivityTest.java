/*
 * Opens the about screen after the app's startup route has run against the local API, then clicks
 * its contact, rate and social links and checks each started intent against the language row for
 * the language the app would pick. The screen is also saved as an image.
 */
package com.nordetra.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordetra.domain.Idioma;
import com.nordetra.ui.activities.SplashActivityTest;
import com.nordetra.ui.fragments.ScreenShots;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.helpers.LanguageUtils;
import repositories.IdiomaRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void linksOpenTheLanguageRowsMailAndPages() throws Exception {
        // route() has to run first, so the repository holds the seeded language rows that
        // findByLanguage reads.
        SplashActivityTest.route();
        IdiomaRepository idiomas = new IdiomaRepository();
        Idioma idioma = idiomas.findByLanguage(LanguageUtils.findSupportedLanguage(idiomas));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ScreenShots.save(about, "about");

        about.findViewById(R.id.tv_about_contact).performClick();
        // The contact link starts a wrapping intent, so the mail intent is read from its
        // EXTRA_INTENT extra and not from the started intent itself.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + idioma.getAcercaDeEmailCuenta(), mail.getDataString());
        assertEquals(idioma.getAcercaDeEmailAsunto(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Started intents are taken one per click, in click order, so each assertion sees the
        // intent from the click just before it.
        about.findViewById(R.id.tv_about_rate).performClick();
        assertEquals(idioma.getAcercaDeCalificarLink(), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.tv_about_facebook).performClick();
        assertEquals(idioma.getAcercaDeFacebookLink(), shadowOf(about).getNextStartedActivity().getDataString());
    }
}
