// Stand-in for Minecraft 1.18.2's GameType, written for the cameracraft host.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
