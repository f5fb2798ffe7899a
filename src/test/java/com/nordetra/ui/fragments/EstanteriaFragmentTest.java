/*
 * Robolectric tests of the shelf screen that run against ApiStandIn, started once for the class.
 * One test drives MenuPrincipalActivity with simulated location fixes until the marquee becomes
 * visible, then reads the weather item it shows. One rotates the activity to landscape and checks
 * logo widths recomputed from the new screen width. One posts a marquee event to an
 * EstanteriaFragment that sits on the back stack with location disabled, then waits for
 * WeatherManager to hold a forecast. Each test first calls SplashActivityTest.route(), and the
 * weather tests clear WeatherManager.instance so no manager carries over from an earlier test.
 */
package com.nordetra.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivityTest;
import com.nordetra.ui.views.EstanteriaView;
import com.nordetra.ui.views.MarqueeView;
import com.tachanfil.diariosuruguayos.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.helpers.WeatherManager;
import events.MarqueeEvent;
import models.MarqueeConfig;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EstanteriaFragmentTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void aLocationEndsInWeatherItemsOnTheMarquee() throws Exception {
        SplashActivityTest.route();
        // Resetting the static field drops any manager, and any forecast it held, left by a
        // previous test.
        WeatherManager.instance = null;
        // Granted before the activity is built, so a permission check made during setup already
        // sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MenuPrincipalActivity main = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        MarqueeView marquee = main.findViewById(R.id.v_marquee);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-34.9);
        fix.setLongitude(-56.2);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The fix is resent on every pass so a listener registered after an earlier pass still
        // gets one. The loop stops once the marquee is visible, and 200 passes with 50 ms sleeps
        // cap the wait near 10 seconds.
        for (int i = 0; i < 200 && marquee.getVisibility() != View.VISIBLE; i++) {
            shadowOf(locationManager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The stand-in's nearest city to the fix, today's forecast, labelled in the device language.
        View page = ((RecyclerView) marquee.findViewById(R.id.rv_marquee)).getChildAt(0);
        assertEquals("Montevideo · Today", ((TextView) page.findViewById(R.id.tv_marquee_title)).getText().toString());
        // The day's high and low temperatures, formatted as high° / low°.
        assertEquals("19° / 11°", ((TextView) page.findViewById(R.id.tv_marquee_text)).getText().toString());
    }

    @Test
    public void aRotationResizesTheLogos() throws Exception {
        SplashActivityTest.route();
        ActivityController<MenuPrincipalActivity> controller = Robolectric.buildActivity(MenuPrincipalActivity.class).setup();
        EstanteriaView shelf = controller.get().findViewById(R.id.shelf);
        // Changing qualifiers alters the resources; configurationChange then delivers the new
        // configuration to the activity as a rotation would.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // Idling for a second lets delayed layout work scheduled after the change run before
        // widths are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView logos = shelf.shelves.getChildAt(0).findViewById(R.id.rv_estante_newspapers);
        int landscapeWidth = controller.get().getResources().getDisplayMetrics().widthPixels;
        // Each logo is the landscape screen width divided by 6 and truncated to an int; for
        // example, a 470-pixel width gives 78.
        assertEquals((int) (landscapeWidth / 6f), logos.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void locationOffWhileTheShelfIsOnTheBackStackStillBringsTheWeather() throws Exception {
        SplashActivityTest.route();
        WeatherManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With location services off, the weather has to arrive without a device fix.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        EstanteriaFragment shelf = new EstanteriaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        // Replacing the shelf and adding the transaction to the back stack keeps the fragment
        // instance but destroys its view, which is the state under test.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        // The event is delivered by calling the handler directly, with a config parsed from JSON
        // whose only field is url.
        shelf.onMarquesinaEvent(new MarqueeEvent(3, new Gson().fromJson("{\"url\":\"http://weather.example/forecast\"}", MarqueeConfig.class)));
        // Passes once WeatherManager holds a forecast; waitFor fails the test if that has not
        // happened within its 200 polls.
        SearchNewspapersFragmentTest.waitFor(() -> WeatherManager.getInstance().forecast != null);
    }
}
