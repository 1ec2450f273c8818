// Stand-in for Minecraft 1.18.2's ItemStack, written for the cameracraft host.
package net.minecraft.world.item;

public class ItemStack {
	public final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}
}
