/*
 * Declares a final class SignInHolder with no fields or methods.
 */
package app.signin;

public final class SignInHolder
{
}
