/*
 * Abstract subclass of SignInCallbacksStub that adds nothing; concrete classes still supply
 * onAuthResponse.
 */
package app.signin;

public abstract class SignInCallbacksBase extends SignInCallbacksStub {
}
