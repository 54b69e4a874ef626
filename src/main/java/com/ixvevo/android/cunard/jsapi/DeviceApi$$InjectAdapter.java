/*
 * Lets Dagger build DeviceApi. attach resolves DeviceUtils, NetworkUtils, PurchasingServiceFactory
 * and the JsApiService members binding. getDependencies reports the three constructor bindings as
 * get dependencies and the superclass binding as a members dependency. get constructs the object
 * with them before running the superclass member injection. attach must run before get or
 * injectMembers, since both read fields it sets.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.purchasing.PurchasingServiceFactory;
import com.ixvevo.android.cunard.utils.DeviceUtils;
import com.ixvevo.android.cunard.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceApi$$InjectAdapter extends Binding<DeviceApi> implements MembersInjector<DeviceApi>, Provider<DeviceApi> {
  private Binding<DeviceUtils> deviceUtils;
  private Binding<NetworkUtils> networkUtils;
  private Binding<PurchasingServiceFactory> purchasingServiceFactory;
  private Binding<JsApiService> supertype;

  public DeviceApi$$InjectAdapter() {
    // true makes this a singleton binding, matching the @Singleton on DeviceApi.
    super("com.ixvevo.android.cunard.jsapi.DeviceApi", "members/com.ixvevo.android.cunard.jsapi.DeviceApi", true, DeviceApi.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.ixvevo.android.cunard.utils.DeviceUtils", DeviceApi.class);
    networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.ixvevo.android.cunard.utils.NetworkUtils", DeviceApi.class);
    purchasingServiceFactory = (Binding<PurchasingServiceFactory>) linker.requestBinding("com.ixvevo.android.cunard.purchasing.PurchasingServiceFactory", DeviceApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvevo.android.cunard.jsapi.JsApiService", DeviceApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceUtils);
    getBindings.add(networkUtils);
    getBindings.add(purchasingServiceFactory);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DeviceApi get() {
    // The argument order matches DeviceApi's constructor: device utilities, network utilities,
    // then the purchasing factory.
    DeviceApi result = new DeviceApi(deviceUtils.get(), networkUtils.get(), purchasingServiceFactory.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DeviceApi object) {
    // Only JsApiService's members are injected here; DeviceApi's own dependencies arrive through
    // the constructor.
    supertype.injectMembers(object);
  }
}
