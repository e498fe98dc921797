/*
 * Describes an add-on to sign-in options: a type code (1 for basic, 3 for extended), an extras
 * bundle that must not be null, and an optional scope list.
 */
package app.signin;

import annotation.NonNull;
import annotation.Nullable2;
import annotation.PublicApi;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface SignInExtension
{
    @PublicApi
    int TYPE_BASIC = 1;
    @PublicApi
    int TYPE_EXTENDED = 3;

    @NonNull
    @PublicApi
    Bundle getExtras();

    @PublicApi
    int getExtensionType();

    @Nullable2
    @PublicApi
    List<Scope> getScopes();
}
