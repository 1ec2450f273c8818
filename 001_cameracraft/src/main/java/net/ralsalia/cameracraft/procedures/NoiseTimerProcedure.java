/*
 * Runs once per player tick, at the END phase. While the player is in camera mode, it steps a
 * SETNoise frame counter kept in the entity's persistent data, with NoiseTimer stored there as the
 * countdown.
 */
package net.ralsalia.cameracraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

@Mod.EventBusSubscriber
public class NoiseTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// While in a camera, cycles the noise frame through 1..7, advancing once every 5 ticks
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).inCam) {
			// At 0 or below, the countdown reloads to 4 and the frame advances, so a timer of 4
			// counts 3, 2, 1, 0 before the next advance. Only a frame of exactly 7 wraps to 1.
			if (entity.getPersistentData().m_128459_("NoiseTimer") <= 0) {
				entity.getPersistentData().m_128347_("NoiseTimer", 4);
				if (entity.getPersistentData().m_128459_("SETNoise") == 7) {
					entity.getPersistentData().m_128347_("SETNoise", 1);
				} else {
					entity.getPersistentData().m_128347_("SETNoise", entity.getPersistentData().m_128459_("SETNoise") + 1);
				}
			} else {
				entity.getPersistentData().m_128347_("NoiseTimer", (entity.getPersistentData().m_128459_("NoiseTimer") - 1));
			}
		}
	}
}
