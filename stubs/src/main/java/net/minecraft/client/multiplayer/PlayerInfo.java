// Stand-in for Minecraft 1.18.2's PlayerInfo, written for the cameracraft host: a player's game mode as the client knows it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	public GameType gameMode;

	public GameType m_105325_() {
		return gameMode;
	}
}
