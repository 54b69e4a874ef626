/*
 * Builds ThreadFactory instances that name their threads name-1, name-2 and so on. Each factory
 * has its own atomic counter, so numbering starts at 1 for each factory. Numbers stay unique even
 * when several threads call newThread at once.
 */
package com.ixvevo.android.cunard.utils.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

	/**
	 * A factory whose threads are named from the given name and a running number, as "name-1".
	 */
	public static ThreadFactory getNamedThreadFactory(final String name) {
		return new ThreadFactory() {
			private final AtomicInteger _count = new AtomicInteger();

			@Override
			public Thread newThread(Runnable runnable) {
				return new Thread(runnable, name + "-" + _count.incrementAndGet());
			}
		};
	}
}
