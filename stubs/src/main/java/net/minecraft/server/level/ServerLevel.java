// Stand-in for Minecraft 1.18.2's ServerLevel, written for the cameracraft host: block changes and sounds are
// sent to the client.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
		this.server = server;
		this.dataStorage = dataStorage;
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	public MinecraftServer m_142572_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public List<ServerPlayer> m_6907_() {
		return server.player == null ? List.of() : List.of(server.player);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		super.m_7731_(pos, state, flags);
		Connection.toClient(() -> Minecraft.m_91087_().level.m_7731_(pos, state, flags));
		// Always true, where Minecraft returns false if the state was unchanged.
		return true;
	}

	/**
	 * Ignores except, which Minecraft's server level leaves out of the sound.
	 */
	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Connection.toClient(() -> Minecraft.m_91087_().level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
				pos.m_123343_() + 0.5, sound, source, volume, pitch, false));
	}
}
