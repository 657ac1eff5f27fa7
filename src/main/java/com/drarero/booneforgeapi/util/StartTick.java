package com.drarero.booneforgeapi.util;

import net.minecraft.server.MinecraftServer;

/**
 * A server tick listener.
 */
@FunctionalInterface
public interface StartTick {
	/**
	 * Called at the start of each server tick.
	 *
	 * @param server the ticking server
	 */
	void onStartTick(MinecraftServer server);
}
