/*
 * Steps a player's selected camera slot back by one, wrapping from slot 1 (or anything below 2)
 * round to slot 6, and applies the new slot when the player's inCam flag is set. Per-player state
 * (SelectCam, inCam, NoCam) lives in the PLAYER_VARIABLES capability. Each slot's enabled flag
 * CAMn and its coordinates XCAMn/YCAMn/ZCAMn come from WorldVariables for the given world. An
 * enabled slot moves the entity to its coordinates and raises NoCam only until queued work clears
 * it, while a disabled slot leaves NoCam raised. The result is NoCam as it stands at return.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsalia.cameracraft.CameracraftMod;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class PreviousCamProcedure {
	/**
	 * Returns false for a null entity and otherwise returns NoCam after the switch. Each
	 * capability read falls back to a fresh PlayerVariables when the capability is absent. In that
	 * case the ifPresent writes below do nothing, and the result comes from that fresh object.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Wrap-around: SelectCam 1, or 0 as QuitCamProcedure leaves it, becomes 6, and any value
		// of 2 or more is decremented, so 3 becomes 2. A starting value above 7 stays at 7 or
		// more, which none of the slot branches below match.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam < 2) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.SelectCam = 6;
				capability.markSyncDirty();
			});
		} else {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// SelectCam is read again before subtracting. This lambda only runs when the
				// capability exists, so the read returns that capability's stored value rather
				// than a fresh default.
				capability.SelectCam = (entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam - 1;
				capability.markSyncDirty();
			});
		}
		// Only a player already in camera mode is moved. Otherwise only SelectCam changes, and the
		// sound below still plays when its guard holds.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).inCam) {
			if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 1) {
				// Slot 1 is enabled, so NoCam is raised now and lowered by work queued with
				// queueServerWork(2, …). The method therefore returns true, and NoCam flips back
				// later.
				if (CameracraftModVariables.WorldVariables.get(world).CAM1) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					// The delayed reset captures the entity and looks up the capability again when
					// it runs, instead of holding the capability object.
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						// Slot 1's stored coordinates go to m_6021_, and a ServerPlayer also gets
						// them through f_8906_.m_9774_ together with its current m_146908_ and
						// m_146909_ values.
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM1, CameracraftModVariables.WorldVariables.get(world).YCAM1, CameracraftModVariables.WorldVariables.get(world).ZCAM1);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM1, CameracraftModVariables.WorldVariables.get(world).YCAM1, CameracraftModVariables.WorldVariables.get(world).ZCAM1, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					// Slot 1 is disabled, so NoCam stays true with no queued reset and the entity
					// is not moved.
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 2) {
				// Slots 2 to 6 repeat the slot 1 handling, each with its own CAMn flag and
				// XCAMn/YCAMn/ZCAMn coordinates.
				if (CameracraftModVariables.WorldVariables.get(world).CAM2) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM2, CameracraftModVariables.WorldVariables.get(world).YCAM2, CameracraftModVariables.WorldVariables.get(world).ZCAM2);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM2, CameracraftModVariables.WorldVariables.get(world).YCAM2, CameracraftModVariables.WorldVariables.get(world).ZCAM2, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 3) {
				if (CameracraftModVariables.WorldVariables.get(world).CAM3) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM3, CameracraftModVariables.WorldVariables.get(world).YCAM3, CameracraftModVariables.WorldVariables.get(world).ZCAM3);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM3, CameracraftModVariables.WorldVariables.get(world).YCAM3, CameracraftModVariables.WorldVariables.get(world).ZCAM3, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 4) {
				if (CameracraftModVariables.WorldVariables.get(world).CAM4) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM4, CameracraftModVariables.WorldVariables.get(world).YCAM4, CameracraftModVariables.WorldVariables.get(world).ZCAM4);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM4, CameracraftModVariables.WorldVariables.get(world).YCAM4, CameracraftModVariables.WorldVariables.get(world).ZCAM4, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 5) {
				if (CameracraftModVariables.WorldVariables.get(world).CAM5) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM5, CameracraftModVariables.WorldVariables.get(world).YCAM5, CameracraftModVariables.WorldVariables.get(world).ZCAM5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM5, CameracraftModVariables.WorldVariables.get(world).YCAM5, CameracraftModVariables.WorldVariables.get(world).ZCAM5, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 6) {
				// A wrapped-around SelectCam lands on slot 6, so pressing back from slot 1 uses
				// CAM6 and the sixth set of coordinates.
				if (CameracraftModVariables.WorldVariables.get(world).CAM6) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_(CameracraftModVariables.WorldVariables.get(world).XCAM6, CameracraftModVariables.WorldVariables.get(world).YCAM6, CameracraftModVariables.WorldVariables.get(world).ZCAM6);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(CameracraftModVariables.WorldVariables.get(world).XCAM6, CameracraftModVariables.WorldVariables.get(world).YCAM6, CameracraftModVariables.WorldVariables.get(world).ZCAM6, _ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			}
		}
		// The camchange sound plays at the entity's position, with volume and pitch 1, only when
		// world.m_5776_() returns true. It plays whether or not the entity was moved.
		if (world.m_5776_() && world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:camchange")), SoundSource.NEUTRAL, 1,
						1);
			} else {
				_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:camchange")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// This is read after all writes, so for an in-camera player whose slot is 1 to 6 it is
		// true. Otherwise it is whatever NoCam held before the call.
		return (entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElseGet(CameracraftModVariables.PlayerVariables::new)).NoCam;
	}
}
