// Stand-in for Minecraft 1.18.2's Component, written for the cameracraft host: text shown to the player.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
