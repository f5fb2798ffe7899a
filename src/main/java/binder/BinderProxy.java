package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: every call starts with a parcel that carries the interface
 * descriptor, then goes to the remote binder under its transaction code.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Arguments must be written after the token, in the order the stub reads them.
     */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call and returns the reply, past its no-exception marker; the caller recycles it.
     * A dead remote surfaces as a RuntimeException.
     */
    public final Parcel transactWithReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Throws any exception the remote wrote, and the catch below then recycles the reply.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is always recycled here, so the caller must not touch it after the call.
            data.recycle();
        }
    }

    /** Sends a call that returns nothing. */
    public final void sendTransaction(int code, Parcel data) {
        transactWithReply(code, data).recycle();
    }
}
