package com.nordetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.ui.activities.TerminosActivity;
import com.nordetra.welcome.WelcomeActivity;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiStandIn;

/**
 * Starts the app as Android would (the manifest's application, then the launcher activity) and
 * follows its route, the way a user goes through the first run: pick the shelves, accept the
 * terms. Then starts it a second time. Each screen reached is printed and saved as a PNG under
 * target/screens/. Not a test: nothing is asserted, and the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The buildDir system property decides the output folder, with "target" as the fallback.
     */
    private final File screens = new File(System.getProperty("buildDir", "target"), "screens");
    /**
     * Controllers of screens still alive, in start order; the last one is in front.
     */
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ApiStandIn.start();
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each run gets its own copy of the launcher intent. The second run starts only after the
        // first has closed every screen.
        follow(app, new Intent(launcher), "1");
        follow(app, new Intent(launcher), "2");
    }

    /** Builds each started activity in turn, until a screen starts no other. */
    private void follow(Application app, Intent intent, String run) throws Exception {
        System.out.println("== start " + run);
        // At most 10 screens per run, so screens that keep starting one another still end the run.
        for (int n = 1; intent != null && n <= 10; n++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = open.isEmpty() ? null : open.get(open.size() - 1);
            // The old screen is paused before the new one is built and stopped after it, the same
            // order Android uses when one activity starts another.
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            open.add(controller);
            if (previous != null) {
                previous.stop();
                // Screens that finished are destroyed and dropped; the rest stay in open as the
                // back stack.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                    open.remove(previous);
                }
            }
            // Screens that wait for the user get 2 s to move on by themselves before act() steps
            // in; other screens get 10 s.
            Intent next = waitForNext(app, actsOn(controller.get()) ? 2000 : 10000);
            List<Intent> outside = new ArrayList<>();
            while (next != null && next.getComponent() == null) {
                // Not a screen of the app (a permission dialog, a browser ...): the screen stays.
                outside.add(next);
                next = waitForNext(app, 5000);
            }
            // The shot is taken after the wait, so it shows what loaded in the meantime.
            shot(controller.get(), run + "-" + String.format("%02d", n));
            for (Intent other : outside) {
                System.out.println("   outside the app: " + other);
            }
            // act() runs only when nothing started on its own, and then the run waits again for
            // the screen it leads to.
            if (next == null && act(controller.get())) {
                next = waitForNext(app, 10000);
            }
            intent = next;
        }
        // The user leaves the app: every screen still open is closed.
        for (int i = open.size() - 1; i >= 0; i--) {
            if (i == open.size() - 1) {
                open.get(i).pause().stop();
            }
            open.get(i).destroy();
        }
        open.clear();
        // Runs messages posted while the screens were being destroyed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background work run) until an activity is started. */
    private static Intent waitForNext(Application app, long millis) throws InterruptedException {
        // The deadline is wall-clock time, since background threads run in real time. Each pass
        // advances the looper clock by 100 ms and sleeps 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each started screen is seen
            // once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static boolean actsOn(Activity activity) {
        // && binds tighter than ||: any WelcomeActivity counts, but a TerminosActivity counts only
        // when asked to accept the terms.
        return activity instanceof WelcomeActivity
                || activity instanceof TerminosActivity
                && activity.getIntent().getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false);
    }

    /** What a user does on the first-run screens: pick every shelf and go on; accept the terms. */
    private static boolean act(Activity activity) {
        if (!actsOn(activity)) {
            return false;
        }
        if (activity instanceof WelcomeActivity) {
            RecyclerView shelves = activity.findViewById(R.id.rv_welcome_shelves);
            // Only rows the RecyclerView has laid out are children, so shelves scrolled out of
            // view are not picked.
            for (int i = 0; i < shelves.getChildCount(); i++) {
                CheckBox shelf = shelves.getChildAt(i).findViewById(R.id.cb_welcome_shelf);
                if (!shelf.isChecked()) {
                    shelf.performClick();
                }
            }
            System.out.println("   picks " + shelves.getChildCount() + " shelves, continues");
            activity.findViewById(R.id.btn_welcome_continue).performClick();
        } else {
            System.out.println("   accepts the terms");
            activity.findViewById(R.id.terms_accept).performClick();
        }
        return true;
    }

    private void shot(Activity activity, String name) throws Exception {
        CharSequence title = activity.getTitle();
        // The action bar title is used when there is one, since that is what the screen shows.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        File file = new File(screens, name + "-" + activity.getClass().getSimpleName() + ".png");
        System.out.println(name + " " + activity.getClass().getName() + " \"" + title + "\" -> " + file);
        View decor = activity.getWindow().getDecorView();
        WebView page = findWebView(decor);
        if (page != null) {
            // Pages are not served here: the web view records what the screen loaded.
            System.out.println("   page: " + shadowOf(page).getLastLoadedUrl());
        }
        // The decor must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static WebView findWebView(View view) {
        // Depth-first search; the first web view found wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
