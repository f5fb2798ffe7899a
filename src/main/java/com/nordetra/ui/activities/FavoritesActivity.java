/*
 * Shows the stored favorites in a list, with an edit mode for deleting marked entries and a text
 * search that filters the list. Typed text reaches this activity's TextWatcher, is lower-cased and
 * trimmed, and is posted as a FavoriteSearchEvent on the default EventBus. The same activity
 * receives that event in onFavoriteSearchEvent, filters the adapter and keeps the query in
 * searchFilter, so onStart can reapply it after reloading from the repository. The repository must
 * be injected in onCreate before findAll runs, and the adapter built there is reused by onStart,
 * the menu handlers and back navigation. Bus registration lasts from onStart to onStop, so search
 * events are handled only while the activity is started.
 */
package com.nordetra.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavoritesAdapter;

import app.analytics.AnalyticsTracker;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Favorite;
import com.tachanfil.diariosuruguayos.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.FavoriteSearchEvent;

import java.util.List;
import java.util.Locale;

import navigation.NavigationHelper;

import repositories.FavoriteRepository;

public class FavoritesActivity extends DiariosActivity implements TextWatcher {

    public RecyclerView recyclerView;
    public TextView emptyListView;
    public NestedScrollView contentScrollView;
    public FavoriteRepository favoriteRepository;
    public FavoritesAdapter adapter;
    /**
     * Raw list loaded from the repository in onCreate and replaced with a fresh load on every
     * onStart.
     */
    public List favorites;
    /**
     * Last text read from the field, already lower-cased and trimmed.
     */
    public String searchQuery = "";
    public Menu optionsMenu;
    public EditText searchField;
    public View searchContainer;
    /**
     * Last query received from the bus. It starts empty, so the first onStart filters with an
     * empty query.
     */
    public String searchFilter = "";
    public AnalyticsTracker screenTracker;

    /**
     * Wraps the current favorites list in a new adapter, so favorites must already be loaded. It
     * runs once from onCreate, and onStart later relies on the adapter it creates.
     */
    public final void setupRecyclerView() {
        // Usamos esto para mejorar el rendimiento
        recyclerView.setHasFixedSize(true);
        // Utilizamos un LinearLayoutManager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new FavoritesAdapter(favorites, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * Acts only on an empty list, where it hides the scrolling content and shows the empty
     * message. A non-empty list leaves both views as they are.
     */
    public final void updateEmptyState(List elements) {
        if (elements.size() == 0) {
            contentScrollView.setVisibility(View.GONE);
            emptyListView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupSearch() {
        searchField = findViewById(R.id.et_favorite_search_field);
        // This runs on every onStart, so the watcher added last time is taken off first
        searchField.removeTextChangedListener(this);
        searchField.addTextChangedListener(this);

        // Android calls the filter for every edit, with the inserted text as source. Returning
        // source keeps the edit and returning an empty string drops the whole insertion. Pasting
        // "hola, mundo" is therefore rejected entirely because of the comma, not just stripped of
        // it.
        searchField.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                // A deletion arrives as an empty source and must pass through, or backspace would
                // stop working.
                if (source.equals("")) { // for backspace
                    return source;
                }
                // Solo se aceptan textos sin signos de puntuación ni saltos de línea
                if (source.toString().matches("[^!%;.,?¿¡\n]+")) {
                    return source;
                }
                return "";
            }
        }
        });

        ImageButton searchClearIcon = findViewById(R.id.ib_favorite_search_clear);
        searchClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleSearch clears the text and flips the container's visibility. The adapter
                // is then refilled with every stored favorite, so no filtered subset is left
                // behind.
                toggleSearch(FavoritesActivity.this);
                getAdapter(FavoritesActivity.this).updateItems(favoriteRepository.findAll());
                getAdapter(FavoritesActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * The request is posted 100 ms later on a Handler for the calling thread, after toggleSearch
     * has already made the container visible. Any exception from the input service is swallowed.
     */
    public final void showKeyboard(final View v) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                }
            }
        }, 100L);
    }

    public final void toggleSearch() {
        // Does nothing until onCreate has found the container and setupSearch, called from
        // onStart, has found the field.
        if (searchField != null && searchContainer != null) {
            boolean isSearchVisible = searchContainer.getVisibility() == View.VISIBLE;
            // Setting empty text fires onTextChanged, which posts an empty query, so the adapter
            // filter is reset on both opening and closing.
            searchField.setText("");
            searchContainer.setVisibility(isSearchVisible ? View.GONE : View.VISIBLE);

            if (isSearchVisible) {
                hideKeyboard(this);
            } else {
                showKeyboard(searchField);
            }
        }
    }

    /**
     * Closes an open search and restores the full list. The edit and delete menu actions use it so
     * edit mode always works on unfiltered items.
     */
    public final void resetSearchIfVisible() {
        if (searchField != null && searchContainer.getVisibility() == View.VISIBLE) {
            toggleSearch();
            adapter.updateItems(favoriteRepository.findAll());
        }
    }

    /**
     * Relies on optionsMenu, which is set in onCreateOptionsMenu, so it must not run before the
     * menu is created.
     */
    public final void hideMenuItem(int id) {
        MenuItem item = optionsMenu.findItem(id);
        item.setVisible(false);
    }

    public final void showMenuItem(int id) {
        MenuItem item = optionsMenu.findItem(id);
        item.setVisible(true);
    }

    /**
     * Undoes what the edit action in onOptionsItemSelected set up: swaps the menu items back,
     * leaves adapter edit mode and restores the back arrow.
     */
    public final void exitEditMode() {
        hideMenuItem(R.id.i_favorites_delete);
        showMenuItem(R.id.i_favorites_edit);
        adapter.finishEditMode();
        adapter.notifyDataSetChanged();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
    }

    @Override
    public void onNavigateBack() {
        // In edit mode the toolbar Up button only leaves edit mode. Otherwise it navigates up with
        // the reverse of the entry animation used in onCreate.
        if (adapter.isEditMode()) {
            exitEditMode();
        } else {
            NavigationHelper.navigateUp(FavoritesActivity.this);
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter.isEditMode()) {
            exitEditMode();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    /**
     * Static wrappers let the anonymous click listener in setupSearch reach the activity's
     * members.
     */
    public static void toggleSearch(FavoritesActivity activity) {
        activity.toggleSearch();
    }

    public static FavoritesAdapter getAdapter(FavoritesActivity activity) {
        return activity.adapter;
    }
    // EVENTS
    @Subscribe
    public void onFavoriteSearchEvent(FavoriteSearchEvent event) {
        if (adapter != null) {
            // Stored so that onStart can reapply the same filter after reloading favorites.
            searchFilter = event.getQuery();
            adapter.filter(searchFilter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DiariosApplication)getApplication()).getAppComponent().inject(this);

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_favorites);

        Toolbar toolbar = findViewById(R.id.toolbar_favorites);
        setupToolbar(toolbar, R.drawable.ic_action_back);
        searchContainer = findViewById(R.id.fl_favorite_search_container);
        recyclerView = findViewById(R.id.rv_favoritos);
        emptyListView = findViewById(R.id.tv_favorites_empty_list);
        contentScrollView = findViewById(R.id.nsv_favorites);
        // Needs favoriteRepository, which the inject call above provides.
        favorites = favoriteRepository.findAll();
        setupRecyclerView();
        updateEmptyState(favorites);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_favorite, menu);
        // Kept so hideMenuItem and showMenuItem can toggle items later.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.i_favorites_edit) {
            hideMenuItem(R.id.i_favorites_edit);
            showMenuItem(R.id.i_favorites_delete);
            adapter.startEditMode();
            adapter.notifyDataSetChanged();
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            // Entering edit mode closes any open search so every favorite can be marked.
            resetSearchIfVisible();
            return true;
        }

        if (id == R.id.i_favorites_delete) {
            List<Favorite> elements = adapter.getItems();
            // Deletes each marked favorite from the repository, then reloads the adapter from the
            // repository rather than pruning its list. With three items and two marked, one
            // remains, and updateEmptyState sees one.
            for (Favorite favorite : elements) {
                if (favorite.getMarked()) {
                    favoriteRepository.delete(favorite);
                }
            }
            adapter.updateItems(favoriteRepository.findAll());
            adapter.notifyDataSetChanged();
            adapter.finishEditMode();
            updateEmptyState(adapter.getItems());

            hideMenuItem(R.id.i_favorites_delete);
            showMenuItem(R.id.i_favorites_edit);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
            resetSearchIfVisible();
            return true;
        }

        // The search action toggles the field and still falls through to the superclass handler.
        if (id == R.id.i_buscar) {
            toggleSearch();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the activity receives its own search events only
        // while started.
        EventBus.getDefault().register(this);
        // Favorites may have been removed in the page opened from this list.
        favorites = favoriteRepository.findAll();
        adapter.updateItems(favorites);
        // Reapplies the last query so a list reloaded after returning from a favorite keeps its
        // filter.
        adapter.filter(searchFilter);
        updateEmptyState(favorites);
        adapter.notifyDataSetChanged();
        setupSearch();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        screenTracker.setScreen(this, "Favoritos");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchField != null) {
            hideKeyboard(this);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, "  Hola " becomes "hola" and is posted. Whitespace-only text trims to
        // length zero and is posted as an empty query.
        searchQuery = s.toString().toLowerCase(Locale.getDefault()).trim();
        if (searchQuery.length() > 0) {
            EventBus.getDefault().post(new FavoriteSearchEvent(searchQuery));
        } else {
            EventBus.getDefault().post(new FavoriteSearchEvent(""));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not needed
    }
}
