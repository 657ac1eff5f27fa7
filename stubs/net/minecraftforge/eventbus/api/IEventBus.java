// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** Takes a class's static {@link SubscribeEvent} methods, or an object's instance ones. */
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> listener);

	/** Calls, in registration order, every listener whose event type the event is. */
	void post(Event event);
}
