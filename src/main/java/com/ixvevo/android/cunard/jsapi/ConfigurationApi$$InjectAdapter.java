/*
 * Lets Dagger build ConfigurationApi. attach resolves DeviceUtils, ExternalIntentHandler and the
 * JsApiService members binding, and getDependencies reports them to the graph. get passes the two
 * utilities to the constructor, then applies the superclass member injection. attach must run
 * before get or injectMembers, which read the fields it sets.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.utils.DeviceUtils;
import com.ixvevo.android.cunard.utils.ExternalIntentHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConfigurationApi$$InjectAdapter extends Binding<ConfigurationApi> implements MembersInjector<ConfigurationApi>, Provider<ConfigurationApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<ExternalIntentHandler> externalIntentHandler;
  private Binding<JsApiService> supertype;

  public ConfigurationApi$$InjectAdapter() {
    // false marks the binding as not a singleton, matching the absence of @Singleton on
    // ConfigurationApi, so each get builds a new instance.
    super("com.ixvevo.android.cunard.jsapi.ConfigurationApi", "members/com.ixvevo.android.cunard.jsapi.ConfigurationApi", false, ConfigurationApi.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.ixvevo.android.cunard.utils.DeviceUtils", ConfigurationApi.class);
    externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("com.ixvevo.android.cunard.utils.ExternalIntentHandler", ConfigurationApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvevo.android.cunard.jsapi.JsApiService", ConfigurationApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(externalIntentHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ConfigurationApi get() {
    // The argument order must match ConfigurationApi's constructor: device utilities first, then
    // the intent handler.
    ConfigurationApi result = new ConfigurationApi(deviceUtils.get(), externalIntentHandler.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConfigurationApi object) {
    supertype.injectMembers(object);
  }
}
