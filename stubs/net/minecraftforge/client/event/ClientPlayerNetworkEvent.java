// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
	/** Fired on the client when it logs in to a server. */
	public static class LoggingIn extends ClientPlayerNetworkEvent {
	}
}
