/*
 * Checks the repositories against Robolectric's SQLite: each test saves entities through a
 * repository, then asserts lookups, ordering, filters and how a second save of the same key
 * replaces the row. Two helpers fill the long Diario and Configuracion constructors so each test
 * varies only the fields it checks. Reads go back through the repositories, and one test reads
 * through a fresh DiarioRepository, so the asserts see stored rows.
 */
package repositories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.Favorite;
import com.nordetra.domain.NombreEstante;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import data.CategoryRepository;
import data.LocaleHelper;

/**
 * The repositories over Robolectric's SQLite, through the session the application opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private static Diario diario(long id, String nombre, long seccion, int columna, boolean activo, String keywords) {
        return new Diario(id, id, nombre, "logo.png", seccion, columna, false, "https://" + nombre.toLowerCase() + ".example/",
                0, false, 0, false, activo, false, "", keywords, false, null, false);
    }

    /**
     * Only the terms version varies; the ads words string "casino|apuestas" is split on '|' into
     * {"casino", "apuestas"}, as the last test asserts.
     */
    private static Configuracion configuracion(int termsVersion) {
        return new Configuracion(null, "", false, "", false, "", false, "", false, "", false, "", false, 0,
                false, false, false, false, false, 0, false, "", termsVersion, "casino|apuestas", 0, false, 0);
    }

    @Test
    public void shelvesAndTheirNamesAreFoundBySection() {
        EstanteRepository estantes = new EstanteRepository();
        estantes.saveAll(Arrays.asList(new Estante(null, Estante.SECCION_RECIENTES, 0, true, false),
                new Estante(null, 7, 2, true, false), new Estante(null, 3, 1, false, false), new Estante(null, 5, 3, true, false)));
        NombreRepository nombres = new NombreRepository();
        nombres.saveAll(Collections.singletonList(new NombreEstante(null, 7L, "es", "Deportes", false)));

        assertEquals(7, estantes.findById(7).getSeccion());
        // Expects 3, 7, 5, following the third constructor argument 1, 2, 3; the recent shelf has
        // 0 there yet is not first, so findAll(false) is expected to leave it out while findAll()
        // keeps all four.
        assertEquals(Arrays.asList(3L, 7L, 5L), Arrays.asList(estantes.findAll(false).get(0).getSeccion(),
                estantes.findAll(false).get(1).getSeccion(), estantes.findAll(false).get(2).getSeccion()));
        assertEquals(4, estantes.findAll().size());
        // Section 3 sorts before 7 but has false in the fourth argument, so the expected default
        // is 7.
        assertEquals(7, estantes.findDefault().getSeccion());
        NombreEstante nombre = nombres.findNombre("es", 7L);
        assertEquals("Deportes", nombre.getNombre());
        // The name row holds only 7L, so getEstante() has to resolve the shelf saved above.
        assertEquals(7, nombre.getEstante().getSeccion());
        assertEquals(1, nombres.countByLanguage("es"));

        DiarioRepository diarios = new DiarioRepository();
        diarios.saveAll(Arrays.asList(diario(1, "Uno", 7, 2, true, ""), diario(2, "Dos", 7, 1, false, ""), diario(3, "Tres", 5, 1, true, "")));
        // Includes the inactive "Dos"; it comes first because its column 1 sorts before Uno's
        // column 2.
        assertEquals(2, diarios.findBySeccion(7).size());
        assertEquals("Dos", diarios.findBySeccion(7).get(0).getNombre());
        // With true, only the active "Uno" remains in section 7.
        assertEquals(1, diarios.getNewspapers(7L, true, null).size());
        assertEquals("Tres", diarios.findByHost("tres.example").getNombre());
        assertNull(diarios.findByHost("otro.example"));
    }

    @Test
    public void theRecentShelfListsTheLastOpenedFirstUntilCleared() throws InterruptedException {
        DiarioRepository diarios = new DiarioRepository();
        diarios.saveAll(Arrays.asList(diario(1, "Uno", 7, 1, true, ""), diario(2, "Dos", 7, 2, true, ""), diario(3, "Tres", 5, 1, true, "")));
        diarios.updateLastOpened(diarios.findById(2L));
        // Keeps the two last-opened times apart, so the recent order is fixed.
        Thread.sleep(5);
        diarios.updateLastOpened(diarios.findById(3L));

        // "Uno" was never opened, so only two newspapers are expected.
        List<Diario> recent = diarios.getNewspapers(Estante.SECCION_RECIENTES, true, null);
        assertEquals(2, recent.size());
        assertEquals("Tres", recent.get(0).getNombre());
        assertEquals("Dos", recent.get(1).getNombre());
        // The third argument caps the list, here at one.
        assertEquals(1, diarios.getNewspapers(Estante.SECCION_RECIENTES, true, 1).size());

        diarios.clearRecent();
        assertTrue(diarios.getNewspapers(Estante.SECCION_RECIENTES, true, null).isEmpty());
        // A new repository reads the row again, so the null last access must come from the
        // database.
        assertNull(new DiarioRepository().findById(2L).getLastAccess());
    }

    @Test
    public void searchMatchesNamesAndKeywords() {
        DiarioRepository diarios = new DiarioRepository();
        diarios.saveAll(Arrays.asList(diario(1, "El Observador", 7, 1, true, "economia"), diario(2, "La Diaria", 7, 2, true, "observatorio"),
                diario(3, "Montevideo Portal", 5, 1, true, "noticias")));

        // "El Observador" matches by name and "La Diaria" by its keyword "observatorio"; the name
        // match is expected first.
        List<Diario> found = diarios.search("observ");
        assertEquals(2, found.size());
        assertEquals("El Observador", found.get(0).getNombre());
        // Upper-case "NOTICIAS" still finds the keyword "noticias", so the search is expected to
        // ignore case.
        assertEquals("Montevideo Portal", diarios.search("NOTICIAS").get(0).getNombre());
    }

    @Test
    public void favoritesAreCountedFoundAndDeletedByUrl() {
        FavoriteRepository favorites = new FavoriteRepository();
        favorites.save(new Favorite(null, null, null, "Nota", null, null, null, null, "https://uno.example/nota", "01 02 2026, 10:00", "", false));
        favorites.save(new Favorite(null, null, null, "Otra", null, null, null, null, "https://uno.example/otra", "01 02 2026, 10:05", "", false));

        // The two favorites have different URLs, so the count is exact-URL and gives 1, not 2.
        assertEquals(1, favorites.countByUrl("https://uno.example/nota"));
        Favorite favorite = favorites.findByUrl("https://uno.example/nota").get(0);
        favorites.delete(favorite);
        assertEquals(0, favorites.countByUrl("https://uno.example/nota"));

        // Entities read through the DAO are attached, so their own delete works too.
        favorites.findByUrl("https://uno.example/otra").get(0).delete();
        // Both favorites were deleted, one through the repository and one through the entity.
        assertTrue(favorites.findAll().isEmpty());
    }

    @Test
    public void seedingThenRefreshingReplacesRowsInsteadOfAddingThem() {
        ConfiguracionRepository configuraciones = new ConfiguracionRepository();
        configuraciones.save(configuracion(1));
        configuraciones.save(configuracion(2));
        // The second save replaces the first row rather than adding one, and its terms version 2
        // is what remains.
        assertEquals(1, configuraciones.findAll().size());
        assertEquals(2, configuraciones.findAll().get(0).getTermsVersion());
        assertArrayEquals(new String[]{"casino", "apuestas"}, configuraciones.findAll().get(0).getAdsWordsArray());

        NombreRepository nombres = new NombreRepository();
        nombres.saveAll(Arrays.asList(new NombreEstante(null, 7L, "es", "Deportes", false), new NombreEstante(null, 7L, "en", "Sports", false)));
        nombres.saveAll(Collections.singletonList(new NombreEstante(null, 7L, "es", "Fútbol", false)));
        // Saving "es" for shelf 7 again replaces "Deportes" with "Fútbol", so the two rows stay
        // two.
        assertEquals(2, nombres.findAll().size());
        assertEquals("Fútbol", nombres.findNombre("es", 7L).getNombre());

        CategoryRepository categories = new CategoryRepository();
        categories.saveAll(Collections.singletonList(new Category(4L)), Collections.singletonList(new CategoryName(null, 4L, "en", "Sports")));
        categories.saveAll(Collections.singletonList(new Category(4L)), Arrays.asList(new CategoryName(null, 4L, "en", "World"),
                new CategoryName(null, 4L, "zz", "Mundo")));
        // Category 4 saved twice stays one row, and its names are replaced, so "Sports" is gone.
        assertEquals(1, categories.getAll().size());
        // Robolectric's default locale is English, so the "en" name "World" is expected; the "zz"
        // row does not take its place.
        assertEquals("World", categories.getAll().get(0).getTranslatedName(new LocaleHelper()));
    }
}
