/*
 * Forge-bus listeners for both sides. A tool modification made with a hoe takes its final block
 * state from TillableBlockRegistry. Command registration is forwarded to
 * CommandRegistrationCallback listeners.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.registry.TillableBlockRegistry;

import net.minecraft.world.item.HoeItem;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonForgeEvents {

	@SubscribeEvent
	public static void usedTool(BlockEvent.BlockToolModificationEvent event) {
		if (event.getContext().m_43722_().m_41720_() instanceof HoeItem) {
			event.setFinalState(TillableBlockRegistry.till(event.getContext(), event.getFinalState()));
		}
	}

	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// Only the dispatcher is supplied; the other two arguments are null, so listeners must not
		// rely on them.
		CommandRegistrationCallback.EVENT.invoker().register(event.getDispatcher(), null, null);
	}
}
