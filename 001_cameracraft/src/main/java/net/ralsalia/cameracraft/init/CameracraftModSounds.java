/*
 * Registers three sound events, each under a registry name that matches the ResourceLocation given
 * to its SoundEvent.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CameracraftModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"cameracraft");

	/**
	 * Each id string appears twice, and changing only one of them makes the sound's own location
	 * differ from its registry key.
	 */
	public static final RegistryObject<SoundEvent> CAMERACLICK = REGISTRY.register("cameraclick",
			() -> new SoundEvent(new ResourceLocation("cameracraft", "cameraclick")));
	public static final RegistryObject<SoundEvent> CAMNOISE = REGISTRY.register("camnoise",
			() -> new SoundEvent(new ResourceLocation("cameracraft", "camnoise")));
	public static final RegistryObject<SoundEvent> CAMCHANGE = REGISTRY.register("camchange",
			() -> new SoundEvent(new ResourceLocation("cameracraft", "camchange")));
}
