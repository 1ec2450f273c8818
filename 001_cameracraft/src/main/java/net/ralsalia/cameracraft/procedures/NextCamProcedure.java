/*
 * Advances a player's selected camera number and, when the player is in camera mode, applies that
 * camera. The selection in the PLAYER_VARIABLES capability steps up by one and wraps from above 5
 * back to 1. The matching CAMn flag in the world's WorldVariables then decides the outcome. An
 * active camera sets NoCam, queues a job that clears it two ticks later and hands that camera's
 * stored XCAMn/YCAMn/ZCAMn to the entity, while an inactive one only sets NoCam. Each capability
 * write is followed by markSyncDirty, and the method may play the camchange sound before returning
 * NoCam.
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

public class NextCamProcedure {
	/**
	 * Returns false at once for a null entity. Otherwise the result is NoCam as read after all
	 * updates, so in camera mode a caller sees true when the selected camera's world flag is off.
	 * Without the capability, each ifPresent write is skipped and reads fall back to a fresh
	 * PlayerVariables, so nothing changes.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Wraps the selection: a stored 6 or more becomes 1, and any value up to 5 goes up by one,
		// so 3 becomes 4 and 5 becomes 6. Repeated calls from 1 cycle 1 through 6 and back to 1.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam > 5) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.SelectCam = 1;
				capability.markSyncDirty();
			});
		} else {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				// The increment reads SelectCam again through getCapability before writing, so the
				// new value is the stored one plus 1.
				capability.SelectCam = (entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam + 1;
				capability.markSyncDirty();
			});
		}
		// Switching only applies while inCam is true; outside camera mode the selection still
		// advances, but NoCam and the entity are left alone.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).inCam) {
			// Six branches of the same shape follow, one per camera number 1 to 6. A SelectCam
			// outside that range, such as 0 reached from a stored -1, matches none and leaves
			// NoCam as it was.
			if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 1) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM1) {
					// NoCam is raised before the reset job is queued and before the coordinates
					// are applied.
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					// Clears NoCam after the delay of 2 passed to queueServerWork; without this
					// job NoCam would stay true after switching to an active camera. The job looks
					// the capability up again when it runs.
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						// Each coordinate is fetched from WorldVariables.get(world) on its own,
						// giving the XCAM1, YCAM1 and ZCAM1 values stored for camera 1.
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM1, (CameracraftModVariables.WorldVariables.get(world)).YCAM1, (CameracraftModVariables.WorldVariables.get(world)).ZCAM1);
						// A ServerPlayer also gets the same three coordinates sent through m_9774_
						// on f_8906_, together with its current m_146908_ and m_146909_ values, so
						// those two pass through unchanged.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM1, (CameracraftModVariables.WorldVariables.get(world)).YCAM1, (CameracraftModVariables.WorldVariables.get(world)).ZCAM1,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					// An inactive camera only sets NoCam and queues no reset, so NoCam stays true
					// until something clears it, such as the job a later switch to an active
					// camera queues.
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 2) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM2) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM2, (CameracraftModVariables.WorldVariables.get(world)).YCAM2, (CameracraftModVariables.WorldVariables.get(world)).ZCAM2);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM2, (CameracraftModVariables.WorldVariables.get(world)).YCAM2, (CameracraftModVariables.WorldVariables.get(world)).ZCAM2,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 3) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM3) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM3, (CameracraftModVariables.WorldVariables.get(world)).YCAM3, (CameracraftModVariables.WorldVariables.get(world)).ZCAM3);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM3, (CameracraftModVariables.WorldVariables.get(world)).YCAM3, (CameracraftModVariables.WorldVariables.get(world)).ZCAM3,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 4) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM4) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM4, (CameracraftModVariables.WorldVariables.get(world)).YCAM4, (CameracraftModVariables.WorldVariables.get(world)).ZCAM4);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM4, (CameracraftModVariables.WorldVariables.get(world)).YCAM4, (CameracraftModVariables.WorldVariables.get(world)).ZCAM4,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 5) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM5) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM5, (CameracraftModVariables.WorldVariables.get(world)).YCAM5, (CameracraftModVariables.WorldVariables.get(world)).ZCAM5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM5, (CameracraftModVariables.WorldVariables.get(world)).YCAM5, (CameracraftModVariables.WorldVariables.get(world)).ZCAM5,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			} else if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).SelectCam == 6) {
				if ((CameracraftModVariables.WorldVariables.get(world)).CAM6) {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
					CameracraftMod.queueServerWork(2, () -> {
						entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.NoCam = false;
							capability.markSyncDirty();
						});
					});
					{
						Entity _ent = entity;
						_ent.m_6021_((CameracraftModVariables.WorldVariables.get(world)).XCAM6, (CameracraftModVariables.WorldVariables.get(world)).YCAM6, (CameracraftModVariables.WorldVariables.get(world)).ZCAM6);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((CameracraftModVariables.WorldVariables.get(world)).XCAM6, (CameracraftModVariables.WorldVariables.get(world)).YCAM6, (CameracraftModVariables.WorldVariables.get(world)).ZCAM6,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.NoCam = true;
						capability.markSyncDirty();
					});
				}
			}
		}
		// The camchange sound is only tried when world.m_5776_() is true. The sound event is
		// looked up in ForgeRegistries.SOUND_EVENTS by its resource location and played in the
		// NEUTRAL source.
		if (world.m_5776_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:camchange")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft:camchange")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
		}
		// Reads NoCam back after every branch above; for an entity without the capability this is
		// the NoCam of a fresh PlayerVariables.
		return (entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElse(new CameracraftModVariables.PlayerVariables())).NoCam;
	}
}
