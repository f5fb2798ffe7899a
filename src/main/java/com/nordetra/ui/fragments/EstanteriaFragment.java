/*
 * Runs the shelf screen and the marquee above it, whose state lives in the WeatherManager
 * singleton. Each onStart calls loadMarquee, which starts a MarqueeLoader or posts a MarqueeEvent
 * from the cached state; the fragment stays registered on EventBus from onCreate to onDestroy to
 * receive those events. A type-3 event stores the marquee config and starts the location chain:
 * permission check, location setting check, fetchLocation, onLocationFound and finally
 * WeatherManager.updateLocation. Each step that cannot go on calls WeatherManager.reset instead.
 * Permission requests go through EasyPermissions with request code 13, which the annotated method
 * and onPermissionsDenied both rely on.
 */
package com.nordetra.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.LocationProvider;
import config.BuildConfig;
import app.helpers.AppConfig;
import app.helpers.AppPreferences;
import app.helpers.WeatherManager;

import events.MarqueeEvent;

import com.google.android.material.snackbar.Snackbar;
import com.nordetra.DiariosApplication;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.ui.activities.FavoritesActivity;
import com.nordetra.ui.views.EstanteriaView;
import com.nordetra.ui.views.MarqueeView;
import com.tachanfil.diariosuruguayos.R;

import loaders.MarqueeLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import models.MarqueeConfig;
import models.MarqueeData;

public class EstanteriaFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    public MarqueeView marquee;
    public EstanteriaView shelf;

    public AppPreferences preferences;
    public AnalyticsTracker tracker;
    public LocationProvider locationClient;

    /**
     * EasyPermissions calls this method again once every permission asked under code 13 is
     * granted, so the granted path needs no code in onPermissionsGranted. Either fine or coarse
     * location is enough to go on to ensureLocationEnabled; the array from getLocationPermissions
     * is used only for the request.
     */
    @AfterPermissionGranted(13)
    private void getMarquesinaWithLocation() {

        String[] permissions = getLocationPermissions();
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Do not have permissions, request them now
            if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The stored ask date throttles how often the prompt appears; when none is due, the
                // weather state is reset so the marquee does not wait for a location.
                if (preferences.isPermissionAskDue()) {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,
                            13, permissions)
                            .setRationale(R.string.allow_location)
                            .setTheme(R.style.CustomEasyPermissions)
                            .build());
                } else {
                    WeatherManager.getInstance().reset();
                }
            } else {
                // Have permissions, do the thing!
                ensureLocationEnabled();
            }
        } else {
            // Have permissions, do the thing!
            ensureLocationEnabled();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The no-argument Handler posts to the current thread's looper, so the shelf refresh runs
        // 750 ms later on the thread that delivered the configuration change.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getShelf(EstanteriaFragment.this).refresh();
            }
        }, 750);
    }

    /**
     * Returns true for any mode but LOCATION_MODE_OFF. If the setting cannot be read, the mode
     * stays OFF and the method returns false.
     */
    public static boolean isLocationEnabled(@NonNull Context context) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Reached both with a granted permission and from onPermissionsDenied when only coarse
     * location is held.
     */
    public final void ensureLocationEnabled() {
        if (BuildConfig.isEmulator) {
            // We are in an emulator
            Location fakeLocation = new Location("emulator_fake");
            fakeLocation.setLatitude(-34.617529);
            fakeLocation.setLongitude(-58.3705057);
            WeatherManager.getInstance().updateLocation(fakeLocation);
        } else {
            if (!isLocationEnabled(getContext())) {
                // Posted to the UI thread because a Snackbar must be built there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a view (e.g. the shelf is on the back stack) there is nowhere to
                        // show the bar; the weather goes on without a location all the same.
                        if (getView() == null) {
                            WeatherManager.getInstance().reset();
                            return;
                        }
                        // Show snack bar asking for enabling location
                        Snackbar snackbar = Snackbar.make(
                                getView(), getString(R.string.activate_location), Snackbar.LENGTH_INDEFINITE)
                                .setAction(getString(R.string.snackbar_settings), new View.OnClickListener() {
                                    @Override
                                    public void onClick(@NonNull View view) {

                                        // Sets WeatherManager's forced flag before leaving for the
                                        // system location settings.
                                        WeatherManager.getInstance().forced = true;

                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setDuration(5000)
                                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.snack_bar_marquee));
                        snackbar.show();

                        // Runs right after the bar is shown, so the weather does not wait for the
                        // user to turn location on.
                        WeatherManager.getInstance().reset();
                    }
                });

            } else {

                fetchLocation();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive while the fragment
        // exists, even when its view is gone; onMarquesinaEvent checks marquee for null for that
        // reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_estanteria, container, false);

        (((DiariosApplication) getActivity().getApplication()).getAppComponent()).inject(this);

        marquee = view.findViewById(R.id.v_marquee);
        shelf = view.findViewById(R.id.shelf);

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Type 3 carries MarqueeConfig and asks for a location; type 4 carries MarqueeData to display.
     * The casts depend on senders keeping this pairing.
     */
    @Subscribe
    public void onMarquesinaEvent(@NonNull MarqueeEvent event) {
        if (event.type == 3) {
            WeatherManager.getInstance().setTemperatureInfo((MarqueeConfig) event.data);
            this.getMarquesinaWithLocation();
        }

        if (event.type == 4) {
            MarqueeData data = (MarqueeData) event.data;
            // A null or empty list keeps whatever items the marquee already shows.
            if (marquee != null && data.getMarkees() != null) {
                if (data.getMarkees().size() > 0) {
                    marquee.setItems(data.getMarkees());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Storing the date feeds isPermissionAskDue, which holds back the next prompt. Coarse
        // access alone is still enough to fetch a location.
        if (requestCode == 13) {
            preferences.setAskPermissionsDate();
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                this.ensureLocationEnabled();
            } else {
                WeatherManager.getInstance().reset();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreen(getActivity(), "Estanteria");
    }

    @Override
    public void onStart() {
        super.onStart();
        // preferences and marquee are set in onCreateView, before onStart, so loadMarquee can use
        // them.
        this.loadMarquee();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initializing the MenuProvider
        MenuHost menuHost = getActivity();
        if (menuHost != null) {
            menuHost.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menu.clear();
                    menuInflater.inflate(R.menu.menu_shelving, menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if (id == R.id.i_favorites) {
                        Intent intent = new Intent(getActivity(), FavoritesActivity.class);
                        startActivity(intent);
                        return true;
                    } else if (id == R.id.i_settings) {
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }
            }, getViewLifecycleOwner());
        }

    }

    @NonNull
    public final String[] getLocationPermissions() {
        // PERMISSIONS
        String[] permissions = {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Huawei builds on API 23 or later also ask for background location; all other cases ask
        // for fine and coarse only.
        if (AppConfig.isHuawei) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
            }
        }

        return permissions;
    }

    /**
     * Picks a step from the cached state: with no temperature info the loader runs, with info but
     * no forecast a type-3 event starts the location chain, and with a forecast it is posted as
     * type 4 at once. If the forecast needs a refresh, the cached one is still shown first, then
     * the state is cleared and the method runs again to pick a step from the cleared state.
     */
    public final void loadMarquee() {

        if (preferences.isMarqueeOn()) {
            if (WeatherManager.getInstance().temperatureInfo == null) {
                new MarqueeLoader().load();
            } else if (WeatherManager.getInstance().forecast == null) {
                EventBus.getDefault().post(new MarqueeEvent(3, WeatherManager.getInstance().temperatureInfo));
            } else {
                EventBus.getDefault().post(new MarqueeEvent(4, WeatherManager.getInstance().forecast));
                if (WeatherManager.getInstance().needsRefresh()) {
                    WeatherManager.getInstance().clearState();
                    this.loadMarquee();
                }
            }
        } else {
            // With the marquee preference off, the view is hidden and no loading or location work
            // starts.
            this.marquee.setVisibility(View.GONE);
        }
    }

    public final void fetchLocation() {
        // Permissions are checked again because this can be reached from the denied path; either
        // grant is enough.
        boolean isPermissionGranted = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED));
        if (isPermissionGranted) {
            locationClient.requestLocation(getActivity(), (location) -> {
                onLocationFound(location);
            });
        } else {
            WeatherManager.getInstance().reset();
        }
    }

    /**
     * A null location ends the chain the same way as a missing permission, with a reset.
     */
    public static void onLocationFound(@Nullable Location location) {
        if (location != null) {
            WeatherManager.getInstance().updateLocation(location);
        } else {
            WeatherManager.getInstance().reset();
        }
    }

    public static EstanteriaView getShelf(@NonNull EstanteriaFragment fragment) {
        return fragment.shelf;
    }
}
