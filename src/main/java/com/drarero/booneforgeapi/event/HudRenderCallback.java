package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber on the Forge bus, fired once a frame after the GUI renders.
 */
@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HudRenderCallback {
	/**
	 * Listeners run in registration order with the same graphics context.
	 */
	public static final Event<Render> EVENT = new Event<>(Render.class, (coll) -> (context, tickDelta) -> {
		for (Render callback : coll) {
			callback.render(context, tickDelta);
		}
	});

	@SubscribeEvent
	public static void onRenderHud(RenderGuiEvent.Post event) {
		// Tick delta is always passed as 0, matching the interface doc.
		EVENT.invoker().render(event.getGuiGraphics(), 0);
	}

	public interface Render {
		/**
		 * Draws onto the GUI.
		 *
		 * <p>Implement this method to draw onto the HUD.
		 *
		 * @param context   the currently-active draw context. See {@link GuiGraphics}
		 * @param tickDelta the tick delta; currently always 0
		 */
		void render(GuiGraphics context, float tickDelta);
	}
}
