// Stand-in for Minecraft 1.18.2's ServerPlayerGameMode, written for the cameracraft host.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	GameType gameMode = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameMode;
	}
}
