/*
 * Robolectric test that stores one paper carrying user settings, runs DiarioLoader against
 * ApiStandIn, and checks the refresh. The store should grow to 11 papers, the stored name should
 * be updated, and the user's font size, last access, active flag and desktop mode should be kept.
 */
package loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordetra.domain.Diario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

import repositories.DiarioRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DiarioLoaderTest {

    @Test
    public void refreshAddsServedNewspapersAndKeepsTheUsersChoices() throws InterruptedException {
        ApiStandIn.start();
        DiarioRepository repository = new DiarioRepository();
        // A fixed timestamp, so the kept value can be compared with equals.
        Date opened = new Date(1_700_000_000_000L);
        repository.saveAll(Collections.singletonList(new Diario(1L, 1L, "Viejo nombre", "logo_1.png", 1, 0, false,
                "https://www.elfarodelsur.example/", 0, false, 30, true, false, true, "", "", false, opened, false)));

        new DiarioLoader().execute(null);
        // Polls up to 200 times with 25 ms sleeps, about 5 seconds, until 11 papers are stored,
        // draining the main looper so posted results are applied.
        for (int i = 0; i < 200 && repository.findAll().size() < 11; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(11, repository.findAll().size());
        Diario faro = repository.findById(1L);
        assertEquals("El Faro del Sur", faro.getNombre());
        // 30 is the seeded font size, so the served record did not overwrite it.
        assertEquals(30, faro.getTamanioFuente());
        assertEquals(opened, faro.getLastAccess());
        assertTrue(!faro.getActivo() && faro.getModoEscritorioUsuario());
        assertEquals("Agro al Día", repository.findById(11L).getNombre());
    }
}
