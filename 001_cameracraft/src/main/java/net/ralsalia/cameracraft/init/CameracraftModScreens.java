/*
 * On client setup, this class binds the two menu types from CameracraftModMenus to their screen
 * constructors. It also declares a callback interface through which a screen can receive changes
 * to its elements' state.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralsalia.cameracraft.client.gui.CameraGuiScreen;
import net.ralsalia.cameracraft.client.gui.InCamScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CameracraftModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// FMLClientSetupEvent handlers run in parallel with other mods, so the binding is queued
		// with enqueueWork to run on the main thread.
		event.enqueueWork(() -> {
			// Pairs each menu type with its screen.
			MenuScreens.m_96206_(CameracraftModMenus.CAMERA_GUI.get(), (menu, inventory, text) -> new CameraGuiScreen(menu, inventory, text));
			MenuScreens.m_96206_(CameracraftModMenus.IN_CAM.get(), (menu, inventory, text) -> new InCamScreen(menu, inventory, text));
		});
	}

	/**
	 * elementState is typed as Object, so an implementer must tell from elementType which type to
	 * cast it to.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
