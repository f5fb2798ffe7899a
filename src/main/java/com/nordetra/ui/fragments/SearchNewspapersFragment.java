/*
 * Searches newspapers and lists results, switching between two modes on the search field's focus.
 * Unfocused, and only when remote search is on, the list shows newspapers from the remote service
 * whose host matches no local Diario. Focused, each text change runs runSearch, which searches the
 * local repository or the remote service depending on remoteSearchEnabled, read once in onCreate.
 * Because replies arrive later, each result method checks `focused` again, and remote replies also
 * check the query, so a late reply does not overwrite the other mode's list.
 */
package com.nordetra.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import responses.SearchResponse;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;

import callbacks.ResponseCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import adapters.DiarioListAdapter;
import adapters.NewspaperAdapter;
import adapters.NewspaperItem;

public class SearchNewspapersFragment extends Fragment {

    public TextInputLayout inputLayout;
    public MaterialButton clearButton;
    public RecyclerView resultsList;
    public DiarioRepository diarioRepository;
    public TextView label;

    public boolean focused = false;
    public boolean remoteSearchEnabled = false;

    public ConfiguracionRepository configRepository;

    public static SearchNewspapersFragment newInstance() {
        return new SearchNewspapersFragment();
    }

    /**
     * Follows the InputFilter rule: returning source keeps the inserted text and returning ""
     * drops it. An insertion is kept only if it has none of ! % ; . , ? ¿ ¡ or a newline. For
     * example, "sol" is kept but "sol!" is dropped whole, not just the "!". An empty source, as
     * when deleting, is kept.
     */
    public static CharSequence filterInput(@NonNull CharSequence source, int start, int end, @NonNull Spanned dest, int dstart, int dend) {

        if (source.equals("")) {
            return source; // for backspace
        }

        if (source.toString().matches("[^!%;.,?¿¡\n]+")) {
            return source; // Dont allow this characters in search
        }

        return ""; // Do not accept
    }

    public static void triggerSearch(@NonNull SearchNewspapersFragment fragment) {
        fragment.runSearch();
    }

    public static void displaySearchResults(@NonNull SearchNewspapersFragment fragment, @NonNull List<NewspaperDto> items) {
        fragment.addSearchResults(items);
    }

    public static void displayRemoteResults(@NonNull SearchNewspapersFragment fragment, @NonNull List<NewspaperDto> items) {
        fragment.addRemoteResults(items);
    }

    /**
     * Gaining focus empties the list for typed results and hides the label. Losing focus reloads
     * the remote list, which shows the label again when remote search is on.
     */
    private void setSearchFocused(boolean mode) {

        this.focused = mode;
        if (mode) {
            this.clearButton.setVisibility(View.VISIBLE);
            this.label.setVisibility(View.GONE);
            this.clearResults();
        }  else {
            this.clearButton.setVisibility(View.GONE);
            this.loadRemoteNewspapers();
        }

    }

    /**
     * Keeps only newspapers whose URL host has no local Diario. A DTO whose URL cannot be parsed,
     * or whose lookup throws, is skipped. The list is applied only while unfocused.
     */
    private void addRemoteResults(@NonNull List<NewspaperDto> remotes) {
        List<NewspaperItem> items = new ArrayList<>();
        for (NewspaperDto dto : remotes) {
            try {
                URL url = new URL(dto.getUrl());
                // Check if diario is in local repository
                Diario diario = diarioRepository.findByHost(url.getHost());
                if (diario == null) {
                    // The diario is not in local repository
                    items.add(new NewspaperItem(dto, null));
                }
            } catch (Exception ignore) {

            }
        }
        if (this.focused == false) {
            resultsList.setAdapter(new NewspaperAdapter(items));
        }
    }

    public final void loadRemoteNewspapers() {
        if (isRemoteSearchEnabled()) {
            this.label.setVisibility(View.VISIBLE);
            // On error the current list stays as it is.
            NewspaperService.getInstance().fetchUruguayNewspapers(new ResponseCallback<List<NewspaperDto>, ServerError>() {
                @Override
                public void onError(@NonNull ServerError error) {
                    // Do nothing
                }

                @Override
                public void onSuccess(@Nullable List<NewspaperDto> newspapers) {
                    displayRemoteResults(SearchNewspapersFragment.this, newspapers);
                }
            });
        } else {
            this.label.setVisibility(View.GONE);
        }
    }

    public final void searchLocal(@NonNull  String query) {
        List<Diario> diarios = diarioRepository.search(query);
        // Results of a search still running when focus is lost are discarded.
        if (focused) {
            this.resultsList.setAdapter(new DiarioListAdapter(diarios));
        }
    }

    /**
     * Unlike addRemoteResults, every parsable newspaper is kept and paired with its local Diario,
     * or null when none matches.
     */
    public final void addSearchResults(@NonNull List<NewspaperDto> remotes) {
        List<NewspaperItem> items = new ArrayList<>();
        for (NewspaperDto dto : remotes) {
            try {
                URL url = new URL(dto.getUrl());
                // Check if diario is in local repository
                Diario diario = diarioRepository.findByHost(url.getHost());
                items.add(new NewspaperItem(dto, diario));

            } catch (Exception ignore) {

            }
        }
        if (focused) {
            this.resultsList.setAdapter(new NewspaperAdapter(items));
        }
    }

    /**
     * Search already runs on each text change, so the search key only hides the keyboard;
     * returning true consumes the action.
     */
    public final boolean onEditorAction(@Nullable TextView v, int actionId, @Nullable KeyEvent event) {
        DiariosActivity.hideKeyboard(getActivity());
        return true;
    }

    private void clearResults() {
        this.resultsList.setAdapter(new NewspaperAdapter(new ArrayList<>()));
    }

    /**
     * Rebuilds the remote list from the DTOs already shown and filters them again, so newspapers
     * that have since become local drop out. An empty list or a non-NewspaperAdapter adapter is
     * left alone.
     */
    public final void refreshRemoteResults() {
        if (isRemoteSearchEnabled()) {
            RecyclerView.Adapter adapter = this.resultsList.getAdapter();
            if (adapter instanceof NewspaperAdapter) {
                // Is the adapter for remote newspapers
                List<NewspaperItem> items = ((NewspaperAdapter) adapter).getItems();
                if (items.size() > 0) {
                    // Re-filter the listed newspapers against the local repository
                    List<NewspaperDto> remotes = new ArrayList<>();
                    for (NewspaperItem item : items) {
                        remotes.add(item.newspaper);
                    }
                    addRemoteResults(remotes);
                }
            }
        }
    }

    private void runSearch() {

        EditText editText = inputLayout.getEditText();
        if (editText != null) {
            String query = editText.getText().toString();
            boolean isRemoteEnabled = isRemoteSearchEnabled();

            // Local search needs at least 2 characters and remote search at least 3. For example,
            // "ab" searches locally with remote off, but clears the list with remote on.
            if (isRemoteEnabled == false && query.length() > 1) {
                // Search local newspapers
                this.searchLocal(query);
            } else if (isRemoteEnabled == true && query.length() > 2) {
                // Search remote newspaper service
                this.searchRemote(query);
            } else {
                // Query too short: clear the results
                clearResults();
            }
        }
    }

    private void searchRemote(@NonNull String query) {
        NewspaperService.getInstance().fetchNewspapersByCountry(query, new ResponseCallback<SearchResponse, ServerError>() {
            @Override
            public void onError(@NonNull ServerError error) {
                // Do nothing
            }

            @Override
            public void onSuccess(@Nullable SearchResponse response) {
                    // Applies a reply only if its query still matches the field. For example, if
                    // "mon" was sent and the text is now "mont", the "mon" reply is dropped.
                    if (response.query.equals(inputLayout.getEditText().getText().toString())) {
                        // The current input query equals the response query
                        displaySearchResults(SearchNewspapersFragment.this, response.newspaperDtos);
                    }
            }
        });
    }

    public final void clearSearch() {
        EditText editText = inputLayout.getEditText();
        if (editText != null) {
            DiariosActivity.hideKeyboard(getActivity());
            // Clearing the text while still focused fires afterTextChanged, so runSearch clears
            // the list. clearFocus then switches to the unfocused mode and reloads the remote
            // list.
            editText.getEditableText().clear();
            editText.clearFocus();
        }
    }

    public final boolean isRemoteSearchEnabled() {
        return this.remoteSearchEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiariosApplication.getInstance().getAppComponent().inject(this);

        // If there is no Configuracion row, get(0) throws and remote search stays off.
        try {
            Configuracion configuracion = configRepository.findAll().get(0);
            this.remoteSearchEnabled = configuracion.getRemoteSearchEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @NonNull ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_newspapers_list, container, false);

        Context context = view.getContext();
        this.label = view.findViewById(R.id.label);

        this.clearButton = view.findViewById(R.id.cancel_action);
        this.inputLayout = view.findViewById(R.id.search_input);
        this.resultsList = view.findViewById(R.id.list);
        this.resultsList.setLayoutManager(new LinearLayoutManager(context));

        // label and resultsList must be assigned before this call, since loadRemoteNewspapers uses
        // both.
        this.loadRemoteNewspapers();
        this.clearButton.setVisibility(View.GONE);
        this.setupSearchInput();

        this.clearButton.setOnClickListener(this::onClearClicked);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focused, the last query runs again; unfocused, the remote list is filtered again against
        // the local repository.
        if (focused) {
            runSearch();
        } else {
            refreshRemoteResults();
        }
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
                    // Inflates nothing after clearing, so the toolbar shows no items while this
                    // view exists.
                    menu.clear();
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    return false;
                }
            }, getViewLifecycleOwner());
        }
    }

    private void setupSearchInput() {
        EditText editText = inputLayout.getEditText();
        if (editText != null) {
            // setFilters replaces the field's existing filter array with this one filter.
            editText.setFilters(new InputFilter[]{SearchNewspapersFragment::filterInput});
            editText.setOnFocusChangeListener(this::onFocusChange);
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            editText.setOnEditorActionListener(this::onEditorAction);
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    triggerSearch(SearchNewspapersFragment.this);
                }
            });
        }
    }

    public final void onClearClicked(@NonNull View view) {
        clearSearch();
    }

    public final void onFocusChange(@Nullable View v, boolean hasFocus) {
        setSearchFocused(hasFocus);
    }
}
