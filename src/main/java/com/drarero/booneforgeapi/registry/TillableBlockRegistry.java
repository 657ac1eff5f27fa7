package com.drarero.booneforgeapi.registry;

import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks that a hoe turns into another state.
 */
public final class TillableBlockRegistry {
	/**
	 * One entry per block; registering a block again replaces its entry.
	 */
	private static final Map<Block, Pair<Predicate<UseOnContext>, BlockState>> TILLABLES = new HashMap<>();

	private TillableBlockRegistry() {
	}

	/**
	 * Registers a block as tillable.
	 *
	 * @param input          the block a hoe is used on
	 * @param usagePredicate whether a given use tills the block
	 * @param tilled         the state the block becomes
	 */
	public static void register(Block input, Predicate<UseOnContext> usagePredicate, BlockState tilled) {
		TILLABLES.put(input, new Pair<>(usagePredicate, tilled));
	}

	/**
	 * @param context the hoe use
	 * @param state   the state the block would otherwise get
	 * @return the registered tilled state when state's block is registered and its predicate
	 *         accepts the context, else state
	 */
	public static BlockState till(UseOnContext context, BlockState state) {
		// Keyed by the state's block, so any state of a registered block is matched.
		Pair<Predicate<UseOnContext>, BlockState> entry = TILLABLES.get(state.m_60734_());
		// The predicate runs only for registered blocks. Anything else returns the given state
		// itself, so callers can compare by identity.
		return entry != null && entry.getFirst().test(context) ? entry.getSecond() : state;
	}
}
