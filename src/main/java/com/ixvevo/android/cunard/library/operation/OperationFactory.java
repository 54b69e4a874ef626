/*
 * Takes operations from the graph, so their injected fields are set, and calls postConstruct
 * before returning them. createSignIn also sets the credentials.
 */
package com.ixvevo.android.cunard.library.operation;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Makes operations from the graph, ready to start.
 */
public class OperationFactory {

	private final ObjectGraph _graph;

	@Inject
	OperationFactory(ObjectGraph graph) {
		_graph = graph;
	}

	public <T extends Operation<?>> T create(Class<T> type) {
		T operation = _graph.get(type);
		// Called after the graph has filled the injected fields, so the hook can use them.
		operation.postConstruct();
		return operation;
	}

	public SignIn createSignIn(String userName, String password) {
		SignIn signIn = create(SignIn.class);
		// The credentials are set after postConstruct has run, so that hook cannot see them.
		signIn._userName = userName;
		signIn._password = password;
		return signIn;
	}
}
