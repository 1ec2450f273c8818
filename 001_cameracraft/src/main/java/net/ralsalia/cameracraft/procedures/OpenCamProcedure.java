/*
 * Puts a player into camera mode. It records their game type as a numeric Gamemode, sets inCam,
 * opens the InCam menu for a server player and saves five entity values under the PlayerX,
 * PlayerY, PlayerZ, PlayerYAW and PlayerD keys in persistent data. getEntityGameType supplies the
 * game type from the server player, or on the client from the player list.
 */
package net.ralsalia.cameracraft.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.ralsalia.cameracraft.network.CameracraftModVariables;
import net.ralsalia.cameracraft.world.inventory.InCamMenu;

public class OpenCamProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Codes written: survival 0, creative 1, adventure 2, spectator 3. A null game type (not a
		// player, or no client player-list entry) leaves Gamemode unchanged.
		if (getEntityGameType(entity) == GameType.SURVIVAL) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.Gamemode = 0;
				capability.markSyncDirty();
			});
		} else if (getEntityGameType(entity) == GameType.CREATIVE) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.Gamemode = 1;
				capability.markSyncDirty();
			});
		} else if (getEntityGameType(entity) == GameType.ADVENTURE) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.Gamemode = 2;
				capability.markSyncDirty();
			});
		} else if (getEntityGameType(entity) == GameType.SPECTATOR) {
			entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.Gamemode = 3;
				capability.markSyncDirty();
			});
		}
		entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
			capability.inCam = true;
			capability.markSyncDirty();
		});
		// Only a ServerPlayer gets the menu. x, y and z become one BlockPos that is passed to
		// NetworkHooks.openGui and also written into the buffer InCamMenu is built from.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openGui(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("InCam");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new InCamMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// These five values are written after the menu request and even when the entity is not a
		// ServerPlayer.
		entity.getPersistentData().m_128347_("PlayerX", entity.m_20185_());
		entity.getPersistentData().m_128347_("PlayerY", entity.m_20186_());
		entity.getPersistentData().m_128347_("PlayerZ", entity.m_20189_());
		entity.getPersistentData().m_128347_("PlayerYAW", entity.m_146908_());
		entity.getPersistentData().m_128347_("PlayerD", entity.m_146909_());
	}

	/**
	 * A ServerPlayer answers from its f_8941_. A Player whose f_19853_.m_5776_() is true is looked
	 * up through Minecraft.m_91087_().m_91403_() by profile id, giving null when there is no
	 * entry. Any other entity yields null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_();
		else if (entity instanceof Player _player && _player.f_19853_.m_5776_()) {
			PlayerInfo _playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId());
			if (_playerInfo != null)
				return _playerInfo.m_105325_();
		}
		return null;
	}
}
