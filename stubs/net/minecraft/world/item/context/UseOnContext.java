// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.world.item.ItemStack;

public class UseOnContext {
	private final ItemStack stack;

	public UseOnContext(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack m_43722_() {
		return stack;
	}
}
