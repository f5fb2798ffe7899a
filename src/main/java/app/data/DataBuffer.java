package app.data;

import com.google.android.gms.common.api.f_2;

import java.io.Closeable;

/**
 * Abstract base that ties iteration, the f_2 contract and close() together for buffered data.
 */
public abstract class DataBuffer<T> implements Iterable<T>, f_2, Closeable {

}
