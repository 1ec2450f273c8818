/*
 * Holds the mod's creative tab, which stays null until load() creates it. Its icon is a stack of
 * the camera item, and the hasSearchBar override returns false.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CameracraftModTabs {
	public static CreativeModeTab TAB_CAMERA_CRAFT;

	public static void load() {
		TAB_CAMERA_CRAFT = new CreativeModeTab("cameracraft.camera_craft") {
			@OnlyIn(Dist.CLIENT)
			public ItemStack m_6976_() {
				// CAMERA.get() is only called when the icon is requested, after items are
				// registered, not when load() runs.
				return new ItemStack(CameracraftModItems.CAMERA.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
