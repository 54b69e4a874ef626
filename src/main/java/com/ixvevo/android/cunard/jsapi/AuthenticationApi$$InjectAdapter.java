/*
 * Lets Dagger build AuthenticationApi. attach resolves the AuthenticationProvider binding and the
 * JsApiService members binding, and getDependencies hands them to the graph. get constructs the
 * object with the provider and then applies the superclass member injection. get and injectMembers
 * read fields set in attach, so attach has to run first.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.auth.AuthenticationProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthenticationApi$$InjectAdapter extends Binding<AuthenticationApi> implements MembersInjector<AuthenticationApi>, Provider<AuthenticationApi> {
  private Binding<AuthenticationProvider> authenticationProvider;
  private Binding<JsApiService> supertype;

  public AuthenticationApi$$InjectAdapter() {
    // The true argument makes this a singleton binding, in line with the @Singleton on
    // AuthenticationApi.
    super("com.ixvevo.android.cunard.jsapi.AuthenticationApi", "members/com.ixvevo.android.cunard.jsapi.AuthenticationApi", true, AuthenticationApi.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    authenticationProvider = (Binding<AuthenticationProvider>) linker.requestBinding("com.ixvevo.android.cunard.auth.AuthenticationProvider", AuthenticationApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvevo.android.cunard.jsapi.JsApiService", AuthenticationApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(authenticationProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AuthenticationApi get() {
    AuthenticationApi result = new AuthenticationApi(authenticationProvider.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuthenticationApi object) {
    // Only JsApiService members are injected here; the provider comes in through the constructor.
    supertype.injectMembers(object);
  }
}
