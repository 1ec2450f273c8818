// Stand-in for Minecraft 1.18.2's CollisionContext, written for the cameracraft host.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
