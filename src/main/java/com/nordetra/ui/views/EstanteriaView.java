package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helpers.AppPreferences;
import app.helpers.LanguageUtils;

import events.DiariosChangedEvent;
import events.NavigationEvent;

import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * The shelf: one EstanteView per active shelf that holds newspapers, in shelf order, headed by its
 * name in the device language. The recent shelf is included while the preference shows it. It is
 * rebuilt when newspapers change, when the user leaves the settings, and when the screen comes back
 * (from a newspaper just read, whose last access and font size the viewer stored).
 */
public class EstanteriaView extends ScrollView implements DefaultLifecycleObserver {
    public EstanteRepository estanteService;
    public NombreRepository nombreEstanteService;
    public DiarioRepository diarioService;
    public AppPreferences preference;
    public LinearLayout shelves;

    public EstanteriaView(Context context) {
        this(context, null);
    }

    public EstanteriaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DiariosApplication.getInstance().getAppComponent().inject(this);
        shelves = new LinearLayout(context);
        shelves.setOrientation(LinearLayout.VERTICAL);
        addView(shelves, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Built here once so the shelves exist before the view is attached.
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach. EventBus rejects a second registration
        // of the same subscriber, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        // Observing the host's lifecycle is what makes onStart rebuild whenever the screen comes
        // back.
        ViewTreeLifecycleOwner.get(this).getLifecycle().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        ViewTreeLifecycleOwner.get(this).getLifecycle().removeObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        refresh();
    }

    /** A newspaper was added or edited. */
    @Subscribe
    public void onDiariosChanged(DiariosChangedEvent event) {
        refresh();
    }

    /** The user left the settings, where shelves, newspapers and the recent shelf are changed. */
    @Subscribe
    public void onNavigation(NavigationEvent event) {
        refresh();
    }

    /**
     * Rebuilds the shelves from the database, sizing the logos for the current width (after a
     * rotation, or when the shelves or newspapers changed).
     */
    public void refresh() {
        // Cleared first so a rebuild does not stack new shelves on the old ones.
        shelves.removeAllViews();
        // Resolved once per rebuild and used for every shelf name.
        String language = LanguageUtils.resolveLanguageOrDefault(nombreEstanteService);
        for (Estante estante : estanteService.findAll(preference.isShowRecentShelve())) {
            // The recent shelf shows even when it is not marked active. Any shelf without
            // newspapers is left out.
            if ((estante.isRecent() || estante.getActive())
                    && !diarioService.getNewspapers(estante.getSeccion(), true, 1).isEmpty()) {
                EstanteView estanteView = new EstanteView(getContext());
                estanteView.setEstante(estante, nombreEstanteService.findNombre(language, estante.getSeccion()).getNombre());
                shelves.addView(estanteView);
            }
        }
    }
}
