/*
 * Takes a photo with a cooldown. While LastPhoto in MapVariables is false, it calls
 * ClientEvents.askForPhoto and plays the cameraclick sound at (x, y, z) where world.m_5776_() is
 * true. It then sets LastPhoto and queues work that clears it again.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsalia.cameracraft.CameracraftMod;
import net.ralsalia.cameracraft.ClientEvents;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class TakePhotoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!(CameracraftModVariables.MapVariables.get(world).LastPhoto)) {
			if (world.m_5776_()) {
				ClientEvents.askForPhoto();
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:cameraclick")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:cameraclick")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// LastPhoto is set whether or not m_5776_() held, so any call made before the
			// queueServerWork(20, …) reset runs does nothing at all.
			CameracraftModVariables.MapVariables.get(world).LastPhoto = true;
			CameracraftModVariables.MapVariables.get(world).markSyncDirty();
			CameracraftMod.queueServerWork(20, () -> {
				CameracraftModVariables.MapVariables.get(world).LastPhoto = false;
				CameracraftModVariables.MapVariables.get(world).markSyncDirty();
			});
		}
	}
}
