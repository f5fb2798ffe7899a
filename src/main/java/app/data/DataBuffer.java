package app.data;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

/**
 * Abstract base that ties iteration, the Releasable contract and close() together for buffered data.
 */
public abstract class DataBuffer<T> implements Iterable<T>, Releasable, Closeable {

}
