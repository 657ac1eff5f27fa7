// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.event.level;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	/** Fired when a tool is used on a block; the final state starts as the block's own state. */
	public static class BlockToolModificationEvent extends BlockEvent {
		private final UseOnContext context;
		private BlockState state;

		public BlockToolModificationEvent(BlockState originalState, UseOnContext context) {
			this.state = originalState;
			this.context = context;
		}

		public UseOnContext getContext() {
			return context;
		}

		public BlockState getFinalState() {
			return state;
		}

		public void setFinalState(BlockState finalState) {
			this.state = finalState;
		}
	}
}
