/*
 * Base class for library work. start submits doWork to the injected executor and keeps the Future,
 * so cancel can interrupt it when the operation was made cancelable. Failures are caught and
 * logged, never rethrown to the caller. The executor comes only from injection, so an operation
 * must be taken from the graph before start.
 */
package com.ixvevo.android.cunard.library.operation;

import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * A piece of the library's work that runs on the graph's executor. Operations come from
 * {@link OperationFactory}.
 */
public abstract class Operation<T> {

	/**
	 * Set by injection; an operation built with new has no executor and cannot start.
	 */
	@Inject ScheduledExecutorService _executor;

	/** Identifies this operation in the model changes it makes. */
	protected final Object _key = new Object();

	private final boolean _isCancelable;
	private Object _owner;
	/**
	 * Set only by start, so cancel before start does nothing.
	 */
	private Future<?> _future;

	protected Operation(boolean isCancelable) {
		_isCancelable = isCancelable;
	}

	/** Called once the graph has injected the operation. */
	public void postConstruct() {
	}

	/** The object whose state the operation changes. */
	public void setOwner(Object owner) {
		_owner = owner;
	}

	protected abstract void doWork() throws Throwable;

	/** Runs doWork() on the executor; a failure is logged. */
	public synchronized void start() {
		_future = _executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					doWork();
				}
				catch (Throwable ex) {
					// Catching Throwable keeps a failure from vanishing inside the Future unseen;
					// the log line names the concrete subclass.
					DpsLog.e(DpsLogCategory.OPERATIONS, ex, Operation.this.getClass().getSimpleName() + " failed");
				}
			}
		});
	}

	/** Stops a cancelable operation. */
	public synchronized void cancel() {
		if (_isCancelable && _future != null) {
			// cancel(true) interrupts a running task. If start ran twice, only the later Future is
			// kept and cancelled.
			_future.cancel(true);
		}
	}
}
