/*
 * Client-only mod-bus listener that forwards each creative tab contents build to ItemGroupEvents,
 * which runs the callbacks registered for that tab's key.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

	@SubscribeEvent
	public static void modifyCreativeModeTabs(BuildCreativeModeTabContentsEvent event) {
		ItemGroupEvents.modifyCreativeModeTabs(event);
	}

}
