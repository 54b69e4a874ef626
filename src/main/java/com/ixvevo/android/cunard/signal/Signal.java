/*
 * Keeps handlers in a copy-on-write list, so dispatch iterates a snapshot. A handler added or
 * removed during a dispatch takes effect from the next dispatch, and no lock is needed. Handlers
 * run in the order added, a handler added twice is called twice, and remove drops only its first
 * occurrence.
 */
package com.ixvevo.android.cunard.signal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that its owner dispatches to every handler added to it, on the thread that dispatches.
 */
public class Signal<T> {

	public interface Handler<T> {
		void onDispatch(T value);
	}

	private final List<Handler<T>> _handlers = new CopyOnWriteArrayList<Handler<T>>();

	public void add(Handler<T> handler) {
		_handlers.add(handler);
	}

	public void remove(Handler<T> handler) {
		_handlers.remove(handler);
	}

	public void dispatch(T value) {
		for (Handler<T> handler : _handlers) {
			handler.onDispatch(value);
		}
	}
}
