// Stand-in for Minecraft 1.18.2's SoundSource, written for the cameracraft host.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
