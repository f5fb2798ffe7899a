package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;

import dto.DiarioResponse;
import mappers.DiarioMapper;
import repositories.DiarioRepository;

/**
 * Both viewers and the favorites list as drawn, saved as PNG files under screens/ of the build
 * directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerScreensTest {

    static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The build writes this file into its classes directory; screens/ goes beside that.
        File config = new File(ViewerScreensTest.class.getResource("/com/android/tools/test_config.properties").toURI());
        File dir = new File(config.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void newspaperViewerWithTheStripOpen() throws Exception {
        // The bundled newspapers, as the first run stores them.
        DiarioResponse bundled = new Gson().fromJson(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.diarios)), DiarioResponse.class);
        new DiarioRepository().saveAll(new DiarioMapper().map(bundled.getDiariosDto()));
        VistaDiarioActivity activity = VistaDiarioActivityTest.open(new DiarioRepository().findById(2L));
        activity.findViewById(R.id.rl_newspaper_navigation).performClick();
        screenshot(activity, "vista_diario");
        assertEquals(View.VISIBLE, activity.newsstandView.newspapersBar.getChildAt(0).getVisibility());
    }

    @Test
    public void linkViewer() throws Exception {
        VistaDiarioActivityTest.seed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaWebActivity.class);
        intent.putExtra("IntentWebUrl", "https://otro.example/nota/7");
        screenshot(VistaWebActivityTest.open(intent), "vista_web");
    }

    @Test
    public void favoritesList() throws Exception {
        FavoritesActivityTest.save("Lluvias en el norte", "Diario Uno", "https://uno.example/a");
        FavoritesActivityTest.save("Final del campeonato", "Diario Dos", "https://dos.example/b");
        screenshot(FavoritesActivityTest.open(), "favoritos");
    }
}
