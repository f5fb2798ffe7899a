// Stand-in for Play services' measurement core (not served): only what TriggerRegistrar calls,
// an eligibility flag, the trigger registration and a log.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public class d5_2 {
    public final Config config = new Config();
    public final Triggers triggers = new Triggers();
    public final Log log = new Log();

    /** Settings: whether the app may register triggers. */
    public Config G() {
        return config;
    }

    public Triggers C() {
        return triggers;
    }

    public Log zzj() {
        return log;
    }

    public static class Config {
        public volatile boolean eligible;

        public boolean P0() {
            return eligible;
        }
    }

    public static class Triggers {
        public volatile int registrations;

        public void k0() {
            registrations++;
        }
    }

    public static class Log {
        public final List<String> messages = new ArrayList<>();

        public Log F() {
            return this;
        }

        public void a(String message) {
            messages.add(message);
        }
    }
}
