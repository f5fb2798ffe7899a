/*
 * Checks that sign-in parcelables survive being written and read back through their creators, and
 * that a sign-in request sent through SignInServiceClient comes back through a callbacks binder.
 * The first test passes each object and its creator to roundTrip from ParcelCreatorsTest. The
 * second wires the client to a BinderStub that decodes the request and answers on the callbacks
 * binder read from the same parcel. Single-element arrays let the anonymous classes record what
 * they saw, and the test reads them right after sendSignInRequest.
 */
package com.google.android.gms.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.signin.ScopedResponseCreator;
import app.signin.SignInCallbacksBase;
import app.signin.SignInServiceClient;
import binder.BinderStub;
import binder.ParcelHelper;

import static parcel.ParcelCreatorsTest.roundTrip;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInParcelsTest {

    @Test
    public void signInParcelsReadBack() {
        // Only this round trip's result is inspected: the error code read back must still be
        // SIGN_IN_REQUIRED, which shows the nested ConnectionResult is written and read. The three
        // calls below check nothing beyond what roundTrip does itself.
        zak response = roundTrip(new zak(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null),
                new AuthResponseCreator());
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.zaa().getErrorCode());
        roundTrip(new zai(1, new zat(new Account("ana@diarios.example", "com.google"), 3, null)),
                new InitResponseCreator());
        roundTrip(new zaa(2, 0, new Intent("resolve")), new ResolveAccountResponseCreator());
        roundTrip(new zag(Arrays.asList("email", "profile"), "token"), new ScopedResponseCreator());
    }

    /** The client's sign-in call reaches the service, which answers through the callbacks binder. */
    @Test
    public void signInRoundTripsThroughBinders() throws Exception {
        final zak answer = new zak(1, new ConnectionResult(ConnectionResult.SUCCESS), null);
        final zai[] received = new zai[1];
        BinderStub service = new BinderStub("com.google.android.gms.signin.internal.ISignInService") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                // Only transaction code 12 is handled here; any other code returns false and is
                // left unhandled.
                if (code != 12) return false;
                // The request object is read before the callbacks binder, which has to match the
                // order the client wrote them in; reading in another order would misread the
                // parcel.
                received[0] = (zai) ParcelHelper.createTypedObject(data, zai.CREATOR);
                SignInServiceClientCallbacks callbacks = new SignInServiceClientCallbacks(data.readStrongBinder());
                Parcel call = callbacks.obtainParcel();
                ParcelHelper.writeTypedObject(call, answer);
                // Code 8 on the callbacks interface is the one the client side routes to
                // onAuthResponse, as the check on delivered shows.
                callbacks.sendTransaction(8, call);
                // Marks the call as having finished without an exception, so the client reads a
                // normal reply.
                reply.writeNoException();
                return true;
            }
        };
        final zak[] delivered = new zak[1];
        SignInCallbacksBase callbacks = new SignInCallbacksBase() {
            @Override
            public void onAuthResponse(zak response) {
                delivered[0] = response;
            }
        };
        new SignInServiceClient(service).sendSignInRequest(
                new zai(1, new zat(new Account("ana@diarios.example", "com.google"), 3, null)), callbacks);
        assertNotNull(received[0]);
        assertEquals(ConnectionResult.SUCCESS, delivered[0].zaa().getErrorCode());
    }

    /** Client side of the callbacks, as the service would hold it. */
    static final class SignInServiceClientCallbacks extends binder.BinderProxy {
        /**
         * Pairs the raw binder read from the request with the callbacks interface descriptor, so
         * obtainParcel and sendTransaction reach the client's callbacks object.
         */
        SignInServiceClientCallbacks(android.os.IBinder binder) {
            super(binder, "com.google.android.gms.signin.internal.ISignInCallbacks");
        }
    }
}
