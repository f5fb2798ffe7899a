/*
 * Adds an external newspaper to a shelf, or edits or deletes one that was added before. onCreate
 * reads the intent extras: a preselected shelf, the id of a newspaper to edit, and an optional
 * NewspaperDto chosen elsewhere, which fills in and locks the name and URL fields. On save,
 * onSaveClick checks and normalizes the input. It then either stores the record straight from the
 * DTO (saveManualDiario) or asks NewspaperService for the site's info and stores that
 * (saveDiarioFromInfo). When remote search is on for a fresh add, typing in the name field lists
 * suggestions that are not yet stored, and tapping one saves it at once. The fields estante,
 * diario, newspaperDto, currentUrl and isEditing are shared by these paths: dialogs and listeners
 * set them before the save methods read them.
 */
package com.nordetra.setting.newspaper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.helpers.AppConfig;
import app.helpers.LanguageUtils;
import app.helpers.NewspaperImages;
import app.helpers.ToastHelper;

import responses.SearchResponse;

import events.DiariosChangedEvent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.ui.activities.DiariosActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.diariosuruguayos.R;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

import callbacks.ResponseCallback;

import mappers.ConfiguracionMapper;

import adapters.NewspaperAdapter;
import adapters.NewspaperItem;

import org.greenrobot.eventbus.EventBus;

import dto.ConfiguracionResponse;
import models.NewspaperInfo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Extends DiariosActivity, which supplies setupToolbar, hideKeyboard and the onNavigateBack hook
 * overridden below.
 */
public class AddNewspaperActivity extends DiariosActivity {

    @Inject
    public NombreRepository seccionRepository;
    @Inject
    public EstanteRepository estanteRepository;
    @Inject
    public DiarioRepository diarioRepository;
    @Inject
    public ConfiguracionRepository configuracionRepository;
    @Inject
    public ConfiguracionMapper configuracionMapper;
    @Inject
    public AnalyticsTracker analyticsTracker;

    public EditText nameInput;
    public EditText urlInput;
    public TextView categoryText;
    public Button addButton;
    public Button deleteButton;
    public RecyclerView recyclerView;
    public View suggestedContainer;
    public ProgressDialog loadingDialog;
    public AlertDialog dialogSeccion;

    public String currentUrl;
    /**
     * Holds the record being edited; set back to null when the stored record is not external, so
     * only external records are edited or deleted here.
     */
    public Diario diario;
    /**
     * Target shelf, taken from the "section" extra, else the default shelf; then overridden by the
     * edited record's shelf, and later by the shelf dialog.
     */
    public Estante estante;
    /**
     * Shelf list in dialog order; a dialog item index is also an index into this list.
     */
    public List<Estante> estantes;
    /**
     * True only when an external record was loaded; it selects update over insert and shows the
     * delete button.
     */
    public boolean isEditing;
    /**
     * Newspaper chosen from a list (intent extra or tapped suggestion); when it is set, saving
     * skips the remote lookup.
     */
    public NewspaperDto newspaperDto;
    /**
     * When true, a successful save or delete finishes this screen; otherwise it opens the main
     * menu.
     */
    public boolean onSuccessFinish;
    /**
     * Stays false when the stored configuration cannot be read.
     */
    public boolean allowRemote = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_add_newspaper);
        // Injected before the configuration is read, so remote suggestions can switch on.
        ((DiariosApplication) getApplication()).getAppComponent().injectAddNewspaper(this);
        try{
            // get(0) throws when no configuration row exists; the catch then leaves allowRemote
            // false.
            Configuracion configuracion = this.configuracionRepository.findAll().get(0);
            allowRemote = configuracion.getRemoteSearchEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        this.isEditing = false;

        setupToolbar(findViewById(R.id.toolbar_add_newspaper), R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.title_activity_add_newspaper);

        // Loaded before buildShelfDialog and getSelectedShelfIndex, which both index into this
        // list.
        this.estantes = estanteRepository.findAll(false);
        newspaperDto = (NewspaperDto) getIntent().getSerializableExtra("newspaper");
        Long sectionId = (Long) getIntent().getSerializableExtra("section");
        Long editNewspaperId = (Long) getIntent().getSerializableExtra("newspaperId");
        onSuccessFinish = (boolean) getIntent().getSerializableExtra("INTENT_ON_SUCCESS_FINISH");

        if (sectionId != null){
            this.estante = estanteRepository.findById(sectionId.intValue());
        }
        else{
            this.estante = this.estanteRepository.findDefault();
        }

        if (editNewspaperId != null) {
            try {
                this.diario = this.diarioRepository.findById(editNewspaperId);
                // The edited record's own shelf replaces whatever the "section" extra chose.
                this.estante = this.estanteRepository.findById(new Long(this.diario.getSeccion()).intValue());
                if (this.diario.isExternal()) {
                    isEditing = true;
                } else {
                    // Non-external records are not editable here: the screen behaves as an add
                    // form, though the shelf set just above is kept.
                    this.diario = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        suggestedContainer = findViewById(R.id.suggested_container);
        recyclerView = findViewById(R.id.list);
        nameInput = findViewById(R.id.et_add_newspaper_name);
        // Both fields start empty and are filled below only for editing or for a given DTO.
        nameInput.getText().clear();
        urlInput = findViewById(R.id.et_add_newspaper_url);
        urlInput.getText().clear();
        urlInput.setOnEditorActionListener(this::onUrlEditorAction);
        this.categoryText = findViewById(R.id.tv_add_newspaper_category_type);

        if (this.estante != null) {
            // Shows the localized name of the chosen shelf; with no shelf the label keeps its
            // layout text.
            categoryText.setText(seccionRepository.findNombre(LanguageUtils.resolveLanguageOrDefault(seccionRepository), Long.valueOf(this.estante.getSeccion())).getNombre());
        }

        categoryText.setOnClickListener(this::onCategoryClick);

        if (isEditing) {
            nameInput.setText(diario.getNombre());
            urlInput.setText(diario.getUrl());
            getSupportActionBar().setTitle(R.string.settings_edit_newspapers_title);
        }

        // Runs after the editing block, so a DTO's values win if both are present; disabling the
        // fields keeps the saved name and URL equal to the DTO's.
        if (newspaperDto != null){
            nameInput.setText(newspaperDto.getName());
            nameInput.setEnabled(false);
            urlInput.setText(newspaperDto.getUrl());
            urlInput.setEnabled(false);
        }

        this.addButton = this.findViewById(R.id.btn_add_newspaper);
        // Clearing the transformation method stops the button's default all-caps rendering of its
        // label.
        this.addButton.setTransformationMethod(null);
        this.addButton.setOnClickListener(this::onAddClick);

        if (isEditing) {
            this.addButton.setText(R.string.icon_edit);
        }

        this.deleteButton = this.findViewById(R.id.btn_delete_newspaper);
        if (isEditing) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setTransformationMethod(null);
            deleteButton.setOnClickListener(this::onDeleteClick);
        } else {
            deleteButton.setVisibility(View.GONE);
            // Suggestions are wired only for a fresh add with no preset DTO and remote search on;
            // otherwise the list has no layout manager and the name field has no watcher.
            if (this.newspaperDto == null && allowRemote) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                setupNameInput();
            }
        }

        // Built last, once estantes and estante are settled, because the dialog takes its checked
        // item from getSelectedShelfIndex at build time.
        buildShelfDialog();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onNavigateBack so the reverse slide animation is used.
        onNavigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.setScreen(this, "ABM_diario");
    }

    @Override
    public void onNavigateBack() {
        finish();
        // Mirrors the transition set in onCreate, sliding the screen back out to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public final boolean onUrlEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        hideKeyboard(this);
        // Returning false lets the default editor action still run after the keyboard is hidden.
        return false;
    }

    public final void onCategoryClick(View view) {
        hideKeyboard(this);
        // The same dialog instance from buildShelfDialog is reshown, so it keeps the last checked
        // shelf.
        dialogSeccion.show();
    }

    public final void buildShelfDialog() {
        // Names come out in estantes order, so one index "which" addresses both arrays.
        final String[] shelfNames = getShelfNames();
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.add_newspaper_choose_shelf));
        builder.setSingleChoiceItems(shelfNames, this.getSelectedShelfIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                categoryText.setText(shelfNames[which]);
                // The choice takes effect at once; the Done button only dismisses.
                estante = estantes.get(which);
            }
        });
        builder.setPositiveButton(getString(R.string.add_newspaper_done), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogSeccion = builder.create();
    }

    public final void onAddClick(View view) {
        // Add and edit share one save path; only the button label differs.
        onSaveClick();
    }

    public final void onDeleteClick(View view) {
        showDeleteConfirm();
    }

    /**
     * Runs one second after a successful save; returnAfterImport below follows the same two-way
     * rule.
     */
    public final void returnAfterManualSave() {
        if (this.onSuccessFinish) {
            finish();
        } else {
            Intent newActivity = new Intent(this, MenuPrincipalActivity.class);
            // With CLEAR_TOP, an existing main menu in the back stack is brought forward and the
            // activities above it, this one included, are removed.
            newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newActivity);
        }
    }

    public final void deleteDiario() {
        // Does nothing unless an external record was loaded for editing.
        if (this.diario != null) {
            try {
                // The cached image goes first; if the image delete or the record delete throws,
                // the trace is printed and the screen stays open.
                NewspaperImages.deleteCachedImage(this.diario, this);
                this.diarioRepository.delete(this.diario);
                // RESULT_OK tells a caller that started this screen for a result that the list
                // changed.
                this.setResult(Activity.RESULT_OK);
                if (this.onSuccessFinish) {
                    finish();
                } else {
                    Intent newActivity = new Intent(this, MenuPrincipalActivity.class);
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(newActivity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void returnAfterImport() {
        if (this.onSuccessFinish) {
            finish();
        }
        else {
            Intent newActivity = new Intent(this, MenuPrincipalActivity.class);
            newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newActivity);
        }
    }

    /**
     * Seeds the configuration table from the raw JSON resource when it is empty, then returns its
     * first row; it returns null on any failure, which saveDiarioFromInfo handles.
     */
    public final Configuracion getConfiguracion() {
        Configuracion ret = null;

        try {
            if (configuracionRepository.findAll().size() == 0) {
                Gson gson = new Gson();
                // try-with-resources closes the reader, and with it the raw resource stream.
                try (Reader reader = openRawReader(R.raw.configuracion)) {
                    ConfiguracionResponse configuracionresponse = gson.fromJson(reader, ConfiguracionResponse.class);
                    configuracionRepository.save(configuracionMapper.map(configuracionresponse.getConfiguracionDto()));
                }
            }

            ret = this.configuracionRepository.findAll().get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ret;
    }

    /**
     * Used when the lookup answers with no info: the spinner closes and the URL field shows an
     * inline error.
     */
    public final void showUrlError() {
        loadingDialog.dismiss();
        urlInput.setError(getString(R.string.add_newspaper_invalid_url));
    }

    public final void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.delete_newspaper_title));
        builder.setMessage(getString(R.string.delete_newspaper_confirm));
        builder.setPositiveButton(getString(R.string.add_newspaper_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // deleteDiario does its own navigation; the dismiss only closes this dialog.
                deleteDiario();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both save methods call this from their catch, and then dismiss the dialog once more after
     * it.
     */
    public final void showSaveError() {
        loadingDialog.dismiss();
        ToastHelper.makeToast(this, getResources().getString(R.string.add_newspaper_error)).show();
    }

    public final String[] getShelfNames() {
        List<String> names = new ArrayList<>();
        String currentLang = LanguageUtils.resolveLanguageOrDefault(this.seccionRepository);
        // Each lookup uses the same resolved language, so all labels share one language.
        for (Estante estante : this.estantes) {
            names.add(this.seccionRepository.findNombre(currentLang, Long.valueOf(estante.getSeccion())).getNombre());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Matches by seccion value rather than object identity, since estante may come from a separate
     * lookup. Example: seccions [3, 7, 9] with estante.seccion 7 gives 1; no match or a null
     * estante gives 0.
     */
    public final int getSelectedShelfIndex() {
        int ret = 0;

        if (this.estante != null) {
            int count = 0;
            for (Estante estante : this.estantes) {
                if (estante.getSeccion() == this.estante.getSeccion()) {
                    ret = count;
                    break;
                }
                count++;
            }
        }

        return ret;
    }

    public final void saveManualDiario() {
        try {
            // On add this path reads newspaperDto, which onSaveClick or the suggestion click has
            // already set.
            Diario diario = isEditing ? this.diario : new Diario();
            diario.setNombre(nameInput.getText().toString());
            diario.setSeccion(estante.getSeccion());
            diario.setUrl(currentUrl);
            // The name serves as keywords unless the DTO brings its own, which replace it below.
            diario.setKeywords(nameInput.getText().toString());

            if (!isEditing) {
                diario.setImagenUrl(newspaperDto.getImage());
                diario.setDiarioId(AppConfig.defaultId);
                // New records go after the shelf's existing ones: a shelf holding 4 newspapers
                // gives column 5.
                diario.setColumna(diarioRepository.findBySeccion(estante.getSeccion()).size() + 1);
                diario.setEsMobile(false);
                diario.setProporcionFuente(0);
                diario.setModoEscritorio(false);
                diario.setTamanioFuente(0);
                diario.setActivo(true);
                diario.setCustomJs(newspaperDto.getCustomJsEnabled());
                diario.setAdsWords(newspaperDto.getAndroidStopWords());
                String keywords = newspaperDto.getKeywords();
                if (keywords != null) diario.setKeywords(keywords);
                diario.setAddedManually(false);
                // Marks DTO-based records as imported; onSaveClick later sends edits of such
                // records back here instead of to the lookup.
                diario.setImported(true);

                diarioRepository.insert(diario);
            } else {
                diarioRepository.update(diario);
            }

            // Posted for both insert and update so subscribers reload the newspaper list.
            EventBus.getDefault().post(new DiariosChangedEvent());
            analyticsTracker.logEvent("AgregarDiario", diario.getUrl());
            ToastHelper.makeToast(this, getResources().getString(R.string.add_newspaper_success)).show();
            new Handler().postDelayed(this::returnAfterManualSave, 1000);
        } catch (Exception ex) {
            showSaveError();
        }
        // Runs on success and failure alike, closing the spinner opened by the caller.
        loadingDialog.dismiss();
    }

    /**
     * Builds the record from the service's site info. A null or empty logo becomes an empty image
     * URL, and ads words come from the configuration, or are empty when none is stored.
     */
    public final void saveDiarioFromInfo(NewspaperInfo info) {
        try {
            Configuracion config = getConfiguracion();
            Diario diario = isEditing ? this.diario : new Diario();

            // Computed for edits too, so an edited record gets the shelf's count plus one; in the
            // same shelf that count already includes the record itself.
            int column = diarioRepository.findBySeccion(estante.getSeccion()).size() + 1;

            diario.setDiarioId(AppConfig.defaultId);
            diario.setNombre(nameInput.getText().toString());
            if (info.getLogo() != null && !info.getLogo().isEmpty()) {
                diario.setImagenUrl(info.getLogo());
            }
            else {
                diario.setImagenUrl("");
            }
            diario.setSeccion(estante.getSeccion());
            diario.setColumna(column);
            diario.setEsMobile(false);
            diario.setUrl(currentUrl);
            diario.setProporcionFuente(0);
            diario.setModoEscritorio(false);
            diario.setTamanioFuente(0);
            diario.setActivo(true);
            diario.setCustomJs(false);
            if (config != null) {
                diario.setAdsWords(config.getAdsWords());
            }
            else {
                diario.setAdsWords("");
            }
            diario.setKeywords(nameInput.getText().toString());
            diario.setAddedManually(true);

            if (isEditing) {
                // The cached image is dropped on edit because the logo URL may have changed.
                NewspaperImages.deleteCachedImage(diario, this);
                diarioRepository.update(diario);
                this.setResult(Activity.RESULT_OK);
            }
            else {
                diarioRepository.insert(diario);
                // Only an insert posts the change event; an update reports through RESULT_OK
                // instead.
                EventBus.getDefault().post(new DiariosChangedEvent());
            }

            analyticsTracker.logEvent("AgregarDiario", diario.getUrl());
            ToastHelper.makeToast(this, getResources().getString(R.string.add_newspaper_success)).show();
            new Handler().postDelayed(this::returnAfterImport, 1000);
        } catch (Exception ex) {
            showSaveError();
        }
        loadingDialog.dismiss();
    }

    /**
     * Needs a name, a URL and a shelf; otherwise it shows a toast and opens no spinner.
     */
    public final void onSaveClick() {
        String name = nameInput.getText().toString();
        currentUrl = urlInput.getText().toString().trim();

        if (!name.isEmpty() && !currentUrl.isEmpty() && this.estante != null) {
            boolean containsHttp = currentUrl.contains("http://");
            boolean containsHttps = currentUrl.contains("https://");
            if (!containsHttp && !containsHttps) currentUrl = String.format("http://%s", currentUrl);

            // An indeterminate spinner; the save methods or the callbacks below must dismiss it.
            loadingDialog = ProgressDialog.show(this, "", getString(R.string.add_newspaper_loading), true);

            // A DTO, or an edited record that was imported, is saved directly without the remote
            // lookup.
            if (this.newspaperDto != null || (this.diario != null && this.diario.getImported())) {
                saveManualDiario();
                return;
            }

            // Looks up the site by its URL; a null info counts as an invalid URL.
            NewspaperService.getInstance()
                    .fetchNewspaperById(currentUrl, new ResponseCallback<NewspaperInfo, ServerError>() {
                        @Override
                        public void onSuccess(NewspaperInfo info) {
                            if (info != null) {
                                saveDiarioFromInfo(info);
                            }
                            else {
                                showUrlError();
                            }
                        }

                        @Override
                        public void onError(ServerError error) {
                            // Network errors only close the spinner and show no message; any other
                            // error, including a null one, shows the save-error toast.
                            if (error != null && error.isNetworkError()) {
                                loadingDialog.dismiss();
                            }
                            else {
                                showSaveError();
                            }
                        }
                    });
        }
        else {
            ToastHelper.makeToast(getApplicationContext(), getResources().getString(R.string.add_newspaper_inputs_error)).show();
        }
    }

    /**
     * The caller must close the reader; no charset is given, so the platform default charset
     * decodes the resource.
     */
    public final Reader openRawReader(int resId) {
        InputStream inputStream = getResources().openRawResource(resId);
        return new InputStreamReader(inputStream);
    }

    public final void onNameFocusChanged(View view, boolean hasFocus) {
        // Gaining focus shows an emptied list; losing focus hides it.
        setSuggestionsVisible(hasFocus);
    }

    public final boolean onNameEditorAction(TextView view, int actionId, KeyEvent event) {
        hideKeyboard(this);
        // Returning true consumes the search action, so pressing it only hides the keyboard.
        return true;
    }

    /**
     * Example: "El" (2 characters) clears the list, while "El P" starts a request; each edit past
     * two characters sends a new query.
     */
    public final void onNameChanged() {
        if (nameInput != null) {
            String query = nameInput.getText().toString();

            if (allowRemote && query.length() > 2) {
                searchRemote(query);
            } else {
                clearSuggestions();
            }
        }
    }

    // Rejects input containing punctuation or line breaks in the newspaper name.
    public static CharSequence filterNameInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty source, as in a deletion, always passes; a chunk holding any rejected character is
        // dropped whole, so pasting "a.b" inserts nothing.
        if (source.equals("")) return source;
        if (source.toString().matches("[^!%;.,?\u00BF\u00A1\n]+")) return source;
        return "";
    }

    public final void setupNameInput() {
        if (this.nameInput != null) {
            // Replaces any filters already set on the field, including those from the layout.
            this.nameInput.setFilters(new InputFilter[]{ AddNewspaperActivity::filterNameInput });
            this.nameInput.setOnFocusChangeListener(this::onNameFocusChanged);
            this.nameInput.setSingleLine();
            this.nameInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            this.nameInput.setOnEditorActionListener(this::onNameEditorAction);
            this.nameInput.addTextChangedListener(nameWatcher);
        }
    }

    /**
     * Showing the list also empties it, so stale results never appear when the field regains
     * focus.
     */
    public final void setSuggestionsVisible(boolean visible) {
        if (visible) {
            suggestedContainer.setVisibility(View.VISIBLE);
            clearSuggestions();
        }
        else {
            suggestedContainer.setVisibility(View.GONE);
        }
    }

    public final void clearSuggestions() {
        // The empty adapter has no click listener, so nothing in it can be tapped.
        recyclerView.setAdapter(new NewspaperAdapter(new ArrayList<>()));
    }

    public final void searchRemote(String query) {
        NewspaperService.getInstance()
                .fetchNewspapersByCountry(query, new ResponseCallback<SearchResponse, ServerError>() {
            @Override
            public void onSuccess(SearchResponse searchResponse) {
                // Responses can arrive out of order while the user keeps typing, so results are
                // shown only when their query still matches the text in the field. A late answer
                // for an older prefix is dropped.
                if (searchResponse.query.equals(nameInput.getText().toString())) {
                    showSearchResults(searchResponse.newspaperDtos);
                }
            }

            @Override
            public void onError(ServerError error) {

            }
        });
    }

    public final void showSearchResults(List<NewspaperDto> newspapers) {
        List<NewspaperItem> items = new ArrayList<>();

        for (NewspaperDto dto : newspapers) {
            try {
                URL url = new URL(dto.getUrl());
                String host = url.getHost();
                Diario existing = diarioRepository.findByHost(host);
                if (existing == null) items.add(new NewspaperItem(dto, null));
            } catch (Exception ignored) {
            }
        }
        recyclerView.setAdapter(new NewspaperAdapter(items, newspaperClickListener));
    }

    /**
     * Kept as a field so the suggestion click listener can detach the same instance.
     */
    public TextWatcher nameWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable s) {
            onNameChanged();
        }
    };

    /**
     * Detaches the watcher before setText so the filled-in name does not start a new search. It
     * then sets the DTO, URL and add mode and saves directly, without onSaveClick's checks or URL
     * prefixing.
     */
    public final NewspaperAdapter.NewspaperClickListener newspaperClickListener =
            new NewspaperAdapter.NewspaperClickListener() {
        @Override
        public void onItemClick(NewspaperDto newspaper) {
            loadingDialog = ProgressDialog.show(AddNewspaperActivity.this, "", getString(R.string.add_newspaper_loading), true);
            nameInput.removeTextChangedListener(nameWatcher);
            nameInput.setText(newspaper.getName());
            newspaperDto = newspaper;
            currentUrl = newspaper.getUrl();
            isEditing = false;
            saveManualDiario();
        }
    };
}
