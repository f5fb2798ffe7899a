package com.nordetra.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: sets up the toolbar and sends both the toolbar home button and
 * Back to one leave hook, onNavigateBack.
 */
public abstract class DiariosActivity extends AppCompatActivity {

    /**
     * Must run after setContentView, since the toolbar comes from the layout. The back icon then
     * sends android.R.id.home, which is handled below.
     */
    public void setupToolbar(Toolbar toolbar, @DrawableRes int icon) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar has just made the toolbar the action bar, so this is not null.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so there is still a view to ask for a window
        // token.
        if (view == null) {
            view = new View(activity);
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Leaves the screen; screens override it to add their transition or their own way out.
     */
    public void onNavigateBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onNavigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onNavigateBack();
            // Returning true marks the home press as handled, so it does not reach the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
