/*
 * On run, either starts a thread calling k0 on app.C() or logs an ineligible-app message,
 * depending on app.G().P0().
 */
package app.measurement;

import com.google.android.gms.measurement.internal.d5_2;

public final class TriggerRegistrar implements Runnable {
    public d5_2 measurementApp;

    public TriggerRegistrar(d5_2 app) {
        this.measurementApp = app;
    }

    @Override
    public final void run() {
        d5_2 app = this.measurementApp;
        if (app.G().P0()) {
            // app.C() is evaluated here on the current thread; only k0 runs on the new thread.
            new Thread(app.C()::k0).start();
        } else {
            app.zzj().F().a("registerTrigger called but app not eligible");
        }
    }
}
