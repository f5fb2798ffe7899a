/*
 * Client-side binder proxy for the ISignInService descriptor. Each method obtains a Parcel from
 * the BinderProxy base, writes its arguments in a fixed order and sends them under its own
 * transaction code: 7, 9 or 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.ParcelHelper;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zai;

public final class SignInServiceClient extends BinderProxy implements IInterface {
  public SignInServiceClient(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void setLogLevel(int level) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(level);
    sendTransaction(7, data);
  }

  public final void sendClientInfo(IAccountAccessor remoteInterface, int value, boolean flag) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelHelper.writeStrongInterface(data, remoteInterface);
    data.writeInt(value);
    // Booleans travel as int 1 or 0, so the receiving side must read an int at this position.
    data.writeInt(flag ? 1 : 0);
    sendTransaction(9, data);
  }

  public final void sendSignInRequest(zai signInRequest, SignInCallbacks signInCallbacks)
      throws RemoteException {
    Parcel data = obtainParcel();
    ParcelHelper.writeTypedObject(data, signInRequest);
    // The callbacks object is written as a binder interface after the request, giving the service
    // an object it can call back into.
    ParcelHelper.writeStrongInterface(data, signInCallbacks);
    sendTransaction(12, data);
  }
}
