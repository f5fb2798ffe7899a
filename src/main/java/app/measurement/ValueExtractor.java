/*
 * Singleton Function returning field e of a zzmh argument; an argument of another type fails the
 * cast.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzmh;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((zzmh) obj).e;
    }
}
