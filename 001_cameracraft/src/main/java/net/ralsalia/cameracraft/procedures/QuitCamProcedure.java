/*
 * Takes a player out of camera mode and resets its camera state, restoring the rotation, game mode
 * and position it had saved. Rotation is restored first from the persistent-data keys PlayerYAW
 * and PlayerD. Then inCam is cleared, the game mode is chosen from the capability's Gamemode,
 * SelectCam goes to 0 and NoCam to true. The entity is moved last, to the saved PlayerX, PlayerY
 * and PlayerZ values.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class QuitCamProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
		{
			Entity _ent = entity;
			// After the yaw and pitch are set, the value m_146908_ returns is copied into m_5618_,
			// m_5616_ and f_19859_, and for a LivingEntity into f_20884_ and f_20886_. This keeps
			// every one of those yaw fields on the restored value.
			_ent.m_146922_((float) entity.getPersistentData().m_128459_("PlayerYAW"));
			_ent.m_146926_((float) entity.getPersistentData().m_128459_("PlayerD"));
			_ent.m_5618_(_ent.m_146908_());
			_ent.m_5616_(_ent.m_146908_());
			_ent.f_19859_ = _ent.m_146908_();
			_ent.f_19860_ = _ent.m_146909_();
			if (_ent instanceof LivingEntity _ent2) {
				_ent2.f_20884_ = _ent2.m_146908_();
				_ent2.f_20886_ = _ent2.m_146908_();
			}
		}
		entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.inCam = false;
			capability.markSyncDirty();
		});
		// Gamemode values 0 to 3 map to survival, creative, adventure and spectator. Any other
		// value, or an entity that is not a ServerPlayer, keeps the current game mode.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).Gamemode == 0) {
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.SURVIVAL);
			}
		}
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).Gamemode == 1) {
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.CREATIVE);
			}
		}
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).Gamemode == 2) {
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.ADVENTURE);
			}
		}
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).Gamemode == 3) {
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.SPECTATOR);
			}
		}
		entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			// Because 0 is below 2, a later PreviousCamProcedure call wraps it straight to slot 6.
			capability.SelectCam = 0;
			capability.markSyncDirty();
		});
		entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.NoCam = true;
			capability.markSyncDirty();
		});
		{
			Entity _ent = entity;
			// This runs after the rotation block, so the m_146908_ and m_146909_ values passed to
			// m_9774_ are whatever that block left.
			_ent.m_6021_((entity.getPersistentData().m_128459_("PlayerX")), (entity.getPersistentData().m_128459_("PlayerY")), (entity.getPersistentData().m_128459_("PlayerZ")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("PlayerX")), (entity.getPersistentData().m_128459_("PlayerY")), (entity.getPersistentData().m_128459_("PlayerZ")), _ent.m_146908_(), _ent.m_146909_());
		}
	}
}
