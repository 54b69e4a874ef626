/*
 * Lets Dagger's runtime linker build and field-inject SignOut without reflection. The constructor
 * registers the class under a provider key and a "members/" key. attach resolves one binding per
 * injected field, plus a members-only binding for Operation. getDependencies reports those
 * bindings to the graph. get and injectMembers then read from them. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.ixvevo.android.cunard.library.operation;

import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.configuration.SettingsService;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.ixvevo.android.cunard.library.model.LibraryModel;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.ixvevo.android.cunard.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type helper class for Dagger that provides and injects {@link SignOut}.
 */
public final class SignOut$$InjectAdapter extends Binding<SignOut>
		implements MembersInjector<SignOut>, Provider<SignOut> {
	/**
	 * Each field holds the binding that supplies the SignOut field of the same name; it is filled
	 * in by attach from the type's fully qualified key.
	 */
	private Binding<AuthenticationProvider> _authenticationProvider;
	private Binding<EntitlementService> _entitlementService;
	private Binding<LibraryModel> _libraryModel;
	private Binding<NetworkUtils> _networkUtils;
	private Binding<PersistenceManager> _persistenceManager;
	private Binding<SettingsService> _settingsService;
	/**
	 * Members-only binding for the superclass, so fields declared on Operation are injected as
	 * well.
	 */
	private Binding<Operation> supertype;

	public SignOut$$InjectAdapter() {
		// The false flag means the binding is not a singleton, so every get() builds a fresh
		// SignOut.
		super("com.ixvevo.android.cunard.library.operation.SignOut",
				"members/com.ixvevo.android.cunard.library.operation.SignOut", false,
				SignOut.class);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override public void attach(Linker linker) {
		_authenticationProvider =
				(Binding<AuthenticationProvider>) linker
						.requestBinding(
								"com.ixvevo.android.cunard.auth.AuthenticationProvider",
								SignOut.class);
		_entitlementService =
				(Binding<EntitlementService>) linker
						.requestBinding(
								"com.ixvevo.android.cunard.entitlement.EntitlementService",
								SignOut.class);
		_libraryModel = (Binding<LibraryModel>) linker
				.requestBinding("com.ixvevo.android.cunard.library.model.LibraryModel",
						SignOut.class);
		_networkUtils =
				(Binding<NetworkUtils>) linker.requestBinding("com.ixvevo.android.cunard.utils.NetworkUtils",
						SignOut.class);
		_persistenceManager =
				(Binding<PersistenceManager>) linker.requestBinding(
						"com.ixvevo.android.cunard.persistence.PersistenceManager",
						SignOut.class);
		_settingsService =
				(Binding<SettingsService>) linker.requestBinding(
						"com.ixvevo.android.cunard.configuration.SettingsService",
						SignOut.class);
		// The "members/" key asks only for field injection into Operation, not for a way to
		// construct one.
		supertype = (Binding<Operation>) linker
				.requestBinding("members/com.ixvevo.android.cunard.library.operation.Operation",
						SignOut.class, false, true);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// SignOut's dependencies are all injected fields, so every binding goes in
		// injectMembersBindings and none in getBindings.
		injectMembersBindings.add(_authenticationProvider);
		injectMembersBindings.add(_entitlementService);
		injectMembersBindings.add(_libraryModel);
		injectMembersBindings.add(_networkUtils);
		injectMembersBindings.add(_persistenceManager);
		injectMembersBindings.add(_settingsService);
		// Including the superclass binding makes the graph check Operation's injected fields along
		// with SignOut's own.
		injectMembersBindings.add(supertype);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override public SignOut get() {
		// Uses SignOut's protected no-argument constructor, which works because the adapter sits
		// in the same package.
		SignOut result = new SignOut();
		injectMembers(result);
		return result;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override public void injectMembers(SignOut object) {
		object._authenticationProvider = _authenticationProvider.get();
		object._entitlementService = _entitlementService.get();
		object._libraryModel = _libraryModel.get();
		object._networkUtils = _networkUtils.get();
		object._persistenceManager = _persistenceManager.get();
		object._settingsService = _settingsService.get();
		// SignOut's own fields are set first, then the superclass fills the fields that Operation
		// declares.
		supertype.injectMembers(object);
	}
}
