// Stand-in for Minecraft 1.18.2's InteractionResultHolder, written for the cameracraft host; the host reads
// nothing from it.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	public InteractionResultHolder(InteractionResult result, T object) {
	}
}
