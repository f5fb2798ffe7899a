package com.nordetra.welcome;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;

/**
 * Named only by the DI component (inject(NewsWelcomeActivity)); nothing starts it. It keeps just
 * the fields its injector sets.
 */
public class NewsWelcomeActivity extends AppCompatActivity {
    /**
     * Public so the injector's static setters can assign them directly.
     */
    public AppPreferences preference;
    public AnalyticsTracker analyticsService;
}
