package com.drarero.booneforgeapi.util;

import net.minecraft.client.Minecraft;

/**
 * A client tick listener.
 */
@FunctionalInterface
public interface Tick {
	/**
	 * Called at the end of each client tick.
	 *
	 * @param client the Minecraft client instance
	 */
	void onTick(Minecraft client);
}
