package com.drarero.booneforgeapi.util;

import net.minecraft.server.MinecraftServer;

/**
 * A server start listener.
 */
@FunctionalInterface
public interface ServerStart {
	/**
	 * Called once the server has started.
	 *
	 * @param server the started server
	 */
	void start(MinecraftServer server);
}
