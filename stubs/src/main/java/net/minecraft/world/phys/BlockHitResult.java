// Stand-in for Minecraft 1.18.2's BlockHitResult, written for the cameracraft host; the host reads nothing from it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
