/*
 * Settings screen: onCreate inflates the layout, receives its preferences, tracker and
 * repositories by injection, tints each label's icon, then wires the rows and switches. Row taps
 * open the newspaper, shelf and add-shelf screens. Each switch is seeded from AppPreferences and
 * writes its new state back there, with some handlers also clearing stored data. Leaving the
 * screen goes up, plays the reverse slide and posts a NavigationEvent.
 */
package com.nordetra.setting;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import com.nordetra.setting.shelf.AddShelfActivity;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

import app.analytics.AnalyticsTracker;

import events.NavigationEvent;
import navigation.NavigationHelper;
import org.greenrobot.eventbus.EventBus;

import app.helpers.AppPreferences;
import app.helpers.WeatherManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends DiariosActivity  {

	/**
	 * These public fields are filled by the inject call in onCreate and are null before it, so
	 * nothing here may read them earlier.
	 */
	public AppPreferences settings;
	public AnalyticsTracker tracker;
	public DiarioRepository diarioRepository;
	public ConfiguracionRepository configRepository;

	public final void openNewspapersSettings(View v) {
		startActivity(new Intent(this, NewspapersSettingsActivity.class));
	}

	public final void openShelvesSettings(View v) {
		startActivity(new Intent(this, ShelvesSettingsActivity.class));
	}

	public final void openAddShelf(View v) {
		Intent intent = new Intent(this, AddShelfActivity.class);
		// The add-shelf screen receives this boolean extra set to true.
		intent.putExtra("INTENT_ON_SUCCESS_FINISH",true);
		startActivity(intent);
	}

	public final void onScreenOnChanged(CompoundButton button, boolean isChecked) {
		this.settings.setKeepScreenOn(isChecked);
	}

	public final void onMarqueeChanged(CompoundButton button, boolean isChecked) {
		this.settings.setMarqueeOn(isChecked);
		// Work happens only when the marquee is enabled: the stored ask-permissions date and the
		// weather state are cleared. Disabling leaves both as they are.
		if (isChecked) {
			this.settings.clearAskPermissionsDate();
			WeatherManager.getInstance().clearState();
		}
	}

	public final void onGesturesChanged(CompoundButton button, boolean isChecked) {
		this.settings.setNavigationWithGestures(isChecked);
	}

	public final void onExternalBrowserChanged(CompoundButton button, boolean isChecked) {
		this.settings.setExternalBrowser(isChecked);
	}

	public final void onRecentShelfChanged(CompoundButton button, boolean isChecked) {
		this.settings.setShowRecentShelve(isChecked);
		// Turning the recent shelf off also clears the recent entries in the repository, and
		// turning it back on does not restore them.
		if (!isChecked) {
			this.diarioRepository.clearRecent();
		}
	}

	public final void onRelatedArticlesChanged(CompoundButton button, boolean isChecked) {
		this.settings.setSuggestRelatedArticles(isChecked);
	}

	public final void tintSettingIcon (TextView textView) {
		// Index 0 is the start-side compound drawable, so every label passed here needs one or the
		// call fails with a NullPointerException. SRC_IN keeps the icon's shape and replaces its
		// colour with settings_color.
		textView.getCompoundDrawables()[0].setColorFilter(getResources().getColor(R.color.settings_color), PorterDuff.Mode.SRC_IN);
	}

	public final void tintSettingLabels () {

		// These nine labels are the ones tinted; a new settings row with an icon must be added
		// here to match.
		List<TextView> labels = new ArrayList<TextView>();

		labels.add(findViewById(R.id.tv_edit_newspapers));
		labels.add(findViewById(R.id.tv_edit_shelves));
		labels.add(findViewById(R.id.tv_add_shelf));
		labels.add(findViewById(R.id.tv_keep_screen_on));
		labels.add(findViewById(R.id.tv_marquee_on));
		labels.add(findViewById(R.id.tv_navigation_with_gestures));
		labels.add(findViewById(R.id.tv_external_browser));
		labels.add(findViewById(R.id.tv_show_recent));
		labels.add(findViewById(R.id.tv_related_articles));

		for (TextView label : labels) {
			tintSettingIcon(label);
		}
	}

	public final void setupListeners() {
		findViewById(R.id.rl_edit_newspapers).setOnClickListener((View v) -> openNewspapersSettings(v));
		findViewById(R.id.rl_edit_shelves).setOnClickListener((View v) -> openShelvesSettings(v));
		findViewById(R.id.rl_add_shelf).setOnClickListener((View v) -> openAddShelf(v));

		SwitchCompat screenOn = findViewById(R.id.sc_screen_on);
		// Each switch is checked before its listener is attached, so seeding the saved value does
		// not run the handler and write it back.
		screenOn.setChecked(this.settings.isKeepScreenOn());
		screenOn.setOnCheckedChangeListener((button, isChecked) -> onScreenOnChanged(button, isChecked));

		SwitchCompat marqueeOn = findViewById(R.id.sc_marquee_on);
		marqueeOn.setChecked(this.settings.isMarqueeOn());
		marqueeOn.setOnCheckedChangeListener((button, isChecked) -> onMarqueeChanged(button, isChecked));

		SwitchCompat gesturesOn = findViewById(R.id.sc_navigation_with_gestures);
		gesturesOn.setChecked(this.settings.isNavigationWithGestures());
		gesturesOn.setOnCheckedChangeListener((button, isChecked) -> onGesturesChanged(button, isChecked));

		SwitchCompat externalBrowserOn = findViewById(R.id.sc_external_browser);
		externalBrowserOn.setChecked(this.settings.isExternalBrowser());
		externalBrowserOn.setOnCheckedChangeListener((button, isChecked) -> onExternalBrowserChanged(button, isChecked));

		SwitchCompat recentShelfOn = findViewById(R.id.sc_shelve_recent);
		recentShelfOn.setChecked(this.settings.isShowRecentShelve());
		recentShelfOn.setOnCheckedChangeListener((button, isChecked) -> onRecentShelfChanged(button, isChecked));

		try {
			// Only the first Configuracion row is used. Any exception, including get(0) on an
			// empty list, is swallowed, so the related-articles row keeps its layout visibility
			// and gets no listener.
			Configuracion config = this.configRepository.findAll().get(0);
			View relatedArticlesLayout = findViewById(R.id.rl_related_articles);
			// A timeout above zero shows the option; a timeout of 0 or below hides the whole row.
			if (config.getRelatedArticleTimeout() > 0){
				relatedArticlesLayout.setVisibility(View.VISIBLE);
				SwitchCompat showRelatedArticles = findViewById(R.id.sc_related_articles);
				showRelatedArticles.setChecked(this.settings.isSuggestRelatedArticles());
				showRelatedArticles.setOnCheckedChangeListener((button, isChecked) -> onRelatedArticlesChanged(button, isChecked));
			} else {
				relatedArticlesLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		// The base sends Back to onNavigateBack, which plays the reverse slide and posts the
		// NavigationEvent, so both happen once.
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opening slides in from the right; onNavigateBack plays the mirrored slide.
		overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

		setContentView(R.layout.activity_settings);

		DiariosApplication app = (DiariosApplication) getApplication();
		// Injection must come before setupListeners, which reads settings and configRepository.
		app.getAppComponent().inject(this);

		setupToolbar(findViewById(R.id.toolbar_settings), R.drawable.ic_action_back);

		tintSettingLabels ();
		setupListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen name is reported on every resume, including each return from a sub-screen.
		tracker.setScreen(this, "Configuracion");
	}

	@Override public void onNavigateBack() {
		// Navigate up first, then set the reverse slide for that transition, then post the event.
		NavigationHelper.navigateUp(this);
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
		EventBus.getDefault().post(new NavigationEvent());
	}
}
