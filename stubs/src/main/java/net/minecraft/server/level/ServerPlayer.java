// Stand-in for Minecraft 1.18.2's ServerPlayer, written for the cameracraft host: what changes for the player
// on the server (game mode, menus, chat) is sent to the client.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	private int containerCounter;

	public ServerPlayer(ServerLevel level, GameProfile profile) {
		super(level, profile);
	}

	public boolean m_143403_(GameType gameMode) {
		if (f_8941_.gameMode == gameMode)
			return false;
		f_8941_.gameMode = gameMode;
		Connection.toClient(() -> Minecraft.m_91087_().m_91403_().m_104949_(m_36316_().getId()).gameMode = gameMode);
		return true;
	}

	public int nextContainerCounter() {
		return containerCounter = containerCounter % 100 + 1;
	}

	@Override
	public void m_6915_() {
		// The menu becomes null, where the game falls back to the player's inventory menu and
		// calls removed on the old one.
		f_36096_ = null;
		Connection.toClient(() -> Minecraft.m_91087_().m_91152_(null));
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Connection.toClient(() -> Minecraft.m_91087_().f_91074_.m_5661_(message, actionBar));
	}

	@Override
	public CompoundTag save() {
		CompoundTag tag = super.save();
		// Kept as a double under GameMode, where the game saves an int under playerGameType.
		tag.m_128347_("GameMode", f_8941_.gameMode.ordinal());
		return tag;
	}

	@Override
	public void load(CompoundTag tag) {
		super.load(tag);
		f_8941_.gameMode = GameType.values()[(int) tag.m_128459_("GameMode")];
	}
}
