/*
 * Exercises AddNewspaperActivity against the local API. Empty inputs must raise an error toast,
 * and a name, an address and a chosen shelf must store a newspaper with the logo the server gives.
 * Typing in the name field must list remote suggestions, one of which a tap adds, and opening with
 * a newspaperId must allow editing or deleting that row. seed and waitFor come from
 * SearchNewspapersFragmentTest; waitFor is used where the stored result is polled for instead of
 * read at once.
 */
package com.nordetra.setting.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.nordetra.ui.fragments.SearchNewspapersFragmentTest.seed;
import static com.nordetra.ui.fragments.SearchNewspapersFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nordetra.domain.Diario;
import com.nordetra.ui.fragments.ScreenShots;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.helpers.AppConfig;
import repositories.DiarioRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNewspaperActivityTest {

    private final DiarioRepository diarios = new DiarioRepository();

    @Before
    public void setUp() {
        ApiStandIn.start();
    }

    /**
     * Every screen opens with INTENT_ON_SUCCESS_FINISH set, so a successful delete finishes it, as
     * the last test checks.
     */
    private static AddNewspaperActivity open(Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), AddNewspaperActivity.class);
        intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
        return Robolectric.buildActivity(AddNewspaperActivity.class, intent).setup().get();
    }

    /**
     * Opens the shelf picker from the category text, ticks the row at index in the newest dialog
     * and confirms it; in these tests index 1 is stored as shelf 2.
     */
    private static void pickShelf(AddNewspaperActivity activity, int index) {
        activity.categoryText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addingByNameAndUrlStoresThePaperWithTheLogoTheServerGives() throws Exception {
        seed(false);
        AddNewspaperActivity activity = open(new Intent());
        activity.addButton.performClick();
        // The toast has its own layout, so its text is read from tv_toast_message in the toast's
        // view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals(activity.getString(R.string.add_newspaper_inputs_error), toast.getText().toString());

        activity.nameInput.setText("El Eco");
        activity.urlInput.setText("ecodellitoral.example");
        pickShelf(activity, 1);
        ScreenShots.save(activity, "add-newspaper");
        activity.addButton.performClick();
        waitFor(() -> diarios.findByHost("ecodellitoral.example") != null);
        Diario stored = diarios.findByHost("ecodellitoral.example");
        assertEquals("El Eco", stored.getNombre());
        assertEquals("http://ecodellitoral.example", stored.getUrl());
        // start() is called again here only for the base URL it returns; the stored logo address
        // is that base plus the catalogue path.
        assertEquals(ApiStandIn.start() + "images/catalogo/eco.png", stored.getImagenUrl());
        assertEquals(2, stored.getSeccion());
        assertTrue(stored.getAddedManually());
    }

    @Test
    public void remoteSuggestionsLeaveOutStoredPapersAndATapAddsOneToTheChosenShelf() throws Exception {
        seed(true);
        AddNewspaperActivity activity = open(new Intent());
        pickShelf(activity, 1);
        activity.nameInput.requestFocus();
        activity.nameInput.setText("futbol");
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list by hand creates the first row's view holder; without
        // this, findViewHolderForAdapterPosition would find no holder to click.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Diario stored = diarios.findByHost("tribunadeportiva.example");
        assertEquals("Tribuna Deportiva", stored.getNombre());
        assertEquals(2, stored.getSeccion());
        assertTrue(stored.getImported());
    }

    @Test
    public void editingChangesThePaperAndDeleteRemovesIt() throws Exception {
        seed(false);
        // A row with id 3 is stored directly, so the edit and delete screens have a newspaper to
        // load by newspaperId.
        diarios.saveAll(Collections.singletonList(new Diario(3L, AppConfig.defaultId, "Eco", "", 1, 3, false,
                "https://ecodellitoral.example/", 0, false, 0, false, true, false, "", "Eco", true, null, false)));
        AddNewspaperActivity edit = open(new Intent().putExtra("newspaperId", 3L));
        assertEquals("Eco", edit.nameInput.getText().toString());
        edit.nameInput.setText("El Eco del Litoral");
        edit.addButton.performClick();
        waitFor(() -> "El Eco del Litoral".equals(diarios.findById(3L).getNombre()));

        AddNewspaperActivity delete = open(new Intent().putExtra("newspaperId", 3L));
        delete.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the delete confirmed in the dialog complete before the
        // repository is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(diarios.findById(3L));
        assertTrue(delete.isFinishing());
    }
}
