// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block DIRT = new Block("minecraft:dirt");
	public static final Block FARMLAND = new Block("minecraft:farmland");
}
