// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class BuiltInRegistries {
	/**
	 * Starts empty, whereas the game's registry holds the vanilla tabs.
	 */
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(
			new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", "creative_mode_tab")));
}
