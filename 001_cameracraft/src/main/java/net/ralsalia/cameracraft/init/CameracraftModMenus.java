/*
 * Declares the two menu types, camera_gui and in_cam, in a deferred register under the cameracraft
 * namespace, which CameracraftMod's constructor hooks to the mod bus.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsalia.cameracraft.world.inventory.CameraGuiMenu;
import net.ralsalia.cameracraft.world.inventory.InCamMenu;

public class CameracraftModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.CONTAINERS, "cameracraft");
	/**
	 * IForgeMenuType.create lets the client build the menu from the id, the inventory and the
	 * extra buffer the server sends when opening. get() on these works only after registration has
	 * run.
	 */
	public static final RegistryObject<MenuType<CameraGuiMenu>> CAMERA_GUI = REGISTRY.register("camera_gui",
			() -> IForgeMenuType.create(CameraGuiMenu::new));
	public static final RegistryObject<MenuType<InCamMenu>> IN_CAM = REGISTRY.register("in_cam",
			() -> IForgeMenuType.create(InCamMenu::new));
}
