package com.drarero.booneforgeapi.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

/**
 * An event that other mods hook by registering listeners; the holder fires it through
 * {@link #invoker()}.
 *
 * @param <T> the listener type
 */
public class Event<T> {
	private final Function<T[], T> invokerFactory;
	private T[] listeners;

	/**
	 * @param type           the listener type, used to build the listener array
	 * @param invokerFactory makes one listener that runs all the given listeners
	 */
	@SuppressWarnings("unchecked")
	public Event(Class<T> type, Function<T[], T> invokerFactory) {
		this.invokerFactory = invokerFactory;
		// Built from type because a generic T[] cannot be created directly. Factories get a real
		// array of the listener type, empty until the first register.
		this.listeners = (T[]) Array.newInstance(type, 0);
	}

	/**
	 * Adds a listener; it runs after those registered before it.
	 *
	 * @param listener the listener to add
	 */
	public void register(T listener) {
		// This is always a new array, so invokers made earlier keep theirs.
		listeners = Arrays.copyOf(listeners, listeners.length + 1);
		listeners[listeners.length - 1] = listener;
	}

	/**
	 * Gives a listener that runs every listener registered so far, in registration order.
	 *
	 * @return the invoker
	 */
	public T invoker() {
		return invokerFactory.apply(listeners);
	}
}
