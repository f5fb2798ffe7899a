/*
 * Covers the network layer's error and header rules: ErrorMapper turning exceptions into
 * ServerError, RetryWithDelay deciding when to resubscribe, ResponseHandler handling a null body,
 * and the interceptor each API interface gets. The retry test counts subscriptions through a
 * deferred source. The header test records the request at a last interceptor that answers by
 * itself, so no connection is ever opened.
 */
package com.nordetra.services.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordetra.services.network.types.ServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import api.BreakingNewsApi;
import api.JournalistApi;
import api.MainApi;
import api.NewspaperApi;
import callbacks.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Wraps source in defer so every subscription, including each one made by retryWhen, bumps the
     * counter. It then blocks for the first item and returns the cause of the RuntimeException the
     * blocking call throws, which these tests expect to be a ServerError; null means an item was
     * emitted.
     */
    private static ServerError fail(Observable<Object> source, AtomicInteger subscriptions) {
        try {
            Observable.defer(() -> {
                subscriptions.incrementAndGet();
                return source;
            }).retryWhen(new RetryWithDelay(3, 1)).toBlocking().first();
        } catch (RuntimeException e) {
            return (ServerError) e.getCause();
        }
        return null;
    }

    @Test
    public void errorMapperKeepsHttpStatusAndMarksOnlyIoFailuresAsNetworkErrors() {
        HttpException http = new HttpException(retrofit2.Response.error(404,
                ResponseBody.create(MediaType.get("text/plain"), "missing")));
        // A 404 keeps its status as the code string and is marked not recoverable.
        ServerError httpError = ErrorMapper.toServerError(http);
        assertEquals("404", httpError.getError().getCode());
        assertFalse(httpError.isRecoverable());

        // An IOException is flagged as a network error and, as asserted, gets the code "400".
        ServerError io = ErrorMapper.toServerError(new IOException("down"));
        assertTrue(io.isNetworkError());
        assertEquals("400", io.getError().getCode());

        ServerError other = ErrorMapper.toServerError(new IllegalStateException());
        assertEquals("unknown error", other.getError().getMessage());
        assertFalse(other.isNetworkError());
        // An error that is already a ServerError comes back as the same object, not wrapped again.
        assertSame(other, ErrorMapper.toServerError(other));
    }

    @Test
    public void retryResubscribesThreeTimesOnNetworkErrorsOnly() {
        AtomicInteger subscriptions = new AtomicInteger();
        // With RetryWithDelay(3, 1), a network error gives the first subscription plus three
        // retries: 1 + 3 = 4.
        ServerError error = fail(Observable.error(new IOException("down")), subscriptions);
        assertEquals(4, subscriptions.get());
        assertTrue(error.isNetworkError());

        subscriptions.set(0);
        // An error that is not a network error is passed on at once: one subscription and no
        // retry.
        error = fail(Observable.error(new IllegalStateException()), subscriptions);
        assertEquals(1, subscriptions.get());
        assertEquals("unknown error", error.getError().getTitle());
    }

    @Test
    public void responseHandlerReportsNullBodyAsError() {
        Object[] result = new Object[2];
        ResponseCallback<Object, ServerError> callback = new ResponseCallback<Object, ServerError>() {
            @Override
            public void onSuccess(Object object) {
                result[0] = object;
            }

            @Override
            public void onError(ServerError error) {
                result[1] = error;
            }
        };
        // A null body goes to onError with the message "body empty or null" and never reaches
        // onSuccess, so result[0] stays null until the non-null call below.
        new ResponseHandler<>(callback, "tag").call(null);
        assertNull(result[0]);
        assertEquals("body empty or null", ((ServerError) result[1]).getError().getMessage());
        new ResponseHandler<>(callback, "tag").call("body");
        assertEquals("body", result[0]);
    }

    @Test
    public void eachApiSendsItsCachePolicyAndTheAppHeaders() throws IOException {
        // Expected Cache-Control values, in the same order as apis: no-cache for MainApi, 60
        // seconds for BreakingNewsApi, and one day (86400 seconds) for the other two.
        String[][] expected = {{"no-cache"}, {"public, max-age=60"}, {"public, max-age=86400"}, {"public, max-age=86400"}};
        Class<?>[] apis = {MainApi.class, BreakingNewsApi.class, NewspaperApi.class, JournalistApi.class};
        ApiServices services = ApiServices.getInstance();
        for (int i = 0; i < apis.length; i++) {
            Request[] sent = new Request[1];
            // The interceptor under test runs first; the second one records the request it passes
            // on and answers 200 with an empty body, so the example URL is never contacted.
            new OkHttpClient.Builder().addInterceptor(services.createInterceptor(apis[i])).addInterceptor(chain -> {
                sent[0] = chain.request();
                return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "")).build();
            }).build().newCall(new Request.Builder().url("http://api.example/x").build()).execute();
            assertEquals(expected[i][0], sent[0].header("Cache-Control"));
            assertEquals("*/*", sent[0].header("Accept"));
            assertEquals("diarios-app-android", sent[0].header("User-Agent"));
        }
    }
}
