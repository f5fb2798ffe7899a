/*
 * Renders an activity's decor view into an ARGB_8888 bitmap and writes it as a PNG, for tests that
 * keep images of a screen.
 */
package com.nordetra.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves what an activity shows as target/screens/NAME.png (under the build dir when given). */
public final class ScreenShots {
    /**
     * The decor view must already be laid out, because a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    public static void save(Activity activity, String name) throws IOException {
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        // Creates the directory on first use and does nothing when it already exists.
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect; try-with-resources
            // closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
