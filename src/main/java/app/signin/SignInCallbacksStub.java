/*
 * Handles incoming binder transactions for the ISignInCallbacks descriptor, decoding each payload
 * by transaction code with ParcelHelper. Codes 3, 4, 6, 7 and 9 read their typed arguments and
 * finish reading without calling any method. Only code 8 decodes a zak and passes it to the
 * subclass's onAuthResponse. Handled codes write a no-exception reply and return true.
 */
package app.signin;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 3) {
      // Arguments are read in the order the sender wrote them, and finishReading comes after the
      // last one.
      ConnectionResult connectionResult =
          (ConnectionResult) ParcelHelper.createTypedObject(data, ConnectionResult.CREATOR);
      zaa resolveResponse = (zaa) ParcelHelper.createTypedObject(data, zaa.CREATOR);
      ParcelHelper.finishReading(data);
    } else if (code == 4) {
      Status status = (Status) ParcelHelper.createTypedObject(data, Status.CREATOR);
      ParcelHelper.finishReading(data);
    } else if (code == 6) {
      Status status = (Status) ParcelHelper.createTypedObject(data, Status.CREATOR);
      ParcelHelper.finishReading(data);
    } else if (code == 7) {
      Status status = (Status) ParcelHelper.createTypedObject(data, Status.CREATOR);
      GoogleSignInAccount googleSignInAccount =
          (GoogleSignInAccount) ParcelHelper.createTypedObject(data, GoogleSignInAccount.CREATOR);
      ParcelHelper.finishReading(data);
    } else if (code == 9) {
      zag resolveRevokeResponse = (zag) ParcelHelper.createTypedObject(data, zag.CREATOR);
      ParcelHelper.finishReading(data);
    } else if (code != 8) {
      // Unknown codes return false before any reply is written, so the reply parcel stays
      // untouched.
      return false;
    } else {
      zak authResponse = (zak) ParcelHelper.createTypedObject(data, zak.CREATOR);
      ParcelHelper.finishReading(data);
      // The callback runs only after finishReading, so the data parcel is fully consumed before
      // subclass code sees the response.
      onAuthResponse(authResponse);
    }
    reply.writeNoException();
    return true;
  }
}
