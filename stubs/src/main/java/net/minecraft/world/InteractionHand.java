// Stand-in for Minecraft 1.18.2's InteractionHand, written for the cameracraft host.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}
