// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		/** Runs the work at once: the stand-in has a single thread. */
		public void enqueueWork(Runnable work) {
			work.run();
		}

		/** The sending client's player; null for a client-bound message. */
		public ServerPlayer getSender() {
			return sender;
		}

		/** Nothing waits on it in the stand-in. */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
