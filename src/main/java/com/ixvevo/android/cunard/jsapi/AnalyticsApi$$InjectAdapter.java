/*
 * Lets Dagger create and inject AnalyticsApi. attach looks up a TrackerService binding and the
 * JsApiService members binding. getDependencies reports both bindings for graph checks. get builds
 * the object from the tracker and then runs the superclass member injection. attach must run
 * before get or injectMembers, because both read the fields it sets.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.analytics.TrackerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsApi$$InjectAdapter extends Binding<AnalyticsApi> implements MembersInjector<AnalyticsApi>, Provider<AnalyticsApi> {
  private Binding<TrackerService> trackerService;
  private Binding<JsApiService> supertype;

  public AnalyticsApi$$InjectAdapter() {
    // Passing true marks the binding as a singleton, matching the @Singleton on AnalyticsApi.
    super("com.ixvevo.android.cunard.jsapi.AnalyticsApi", "members/com.ixvevo.android.cunard.jsapi.AnalyticsApi", true, AnalyticsApi.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    trackerService = (Binding<TrackerService>) linker.requestBinding("com.ixvevo.android.cunard.analytics.TrackerService", AnalyticsApi.class);
    supertype = (Binding<JsApiService>) linker.requestBinding("members/com.ixvevo.android.cunard.jsapi.JsApiService", AnalyticsApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(trackerService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AnalyticsApi get() {
    AnalyticsApi result = new AnalyticsApi(trackerService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AnalyticsApi object) {
    // Only JsApiService members are injected here; the tracker arrives through the constructor.
    supertype.injectMembers(object);
  }
}
