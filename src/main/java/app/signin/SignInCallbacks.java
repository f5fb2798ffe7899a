/*
 * Binder interface with a single callback, onAuthResponse, which SignInCallbacksStub invokes with
 * a decoded zak.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
  void onAuthResponse(zak response);
}
