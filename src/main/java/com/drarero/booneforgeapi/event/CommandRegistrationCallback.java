package com.drarero.booneforgeapi.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Fired when the game registers its commands.
 */
@FunctionalInterface
public interface CommandRegistrationCallback {
	/**
	 * Listeners run in registration order with the same dispatcher.
	 */
	Event<CommandRegistrationCallback> EVENT = new Event<>(CommandRegistrationCallback.class, (coll) -> (dispatcher, registryAccess, environment) -> {
		// coll is the listener array as it stood when invoker() was called. A listener registered
		// later runs only through a newer invoker. A listener that throws stops those after it.
		for (CommandRegistrationCallback callback : coll) {
			callback.register(dispatcher, registryAccess, environment);
		}
	});

	/**
	 * Registers commands.
	 *
	 * @param dispatcher     the game's command dispatcher
	 * @param registryAccess the build context; currently always null
	 * @param environment    the command selection; currently always null
	 */
	void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment);
}
