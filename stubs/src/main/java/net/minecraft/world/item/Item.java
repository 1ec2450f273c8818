// Stand-in for Minecraft 1.18.2's Item, written for the cameracraft host: stack size, creative tab and use.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	public final int maxStackSize;
	public final CreativeModeTab category;

	public Item(Item.Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.category = properties.category;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Passes with a new stack of this item, where the game passes back the stack in the
		// player's hand.
		return new InteractionResultHolder<>(InteractionResult.PASS, new ItemStack(this));
	}

	public static class Properties {
		private int maxStackSize = 64;
		private CreativeModeTab category;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties m_41491_(CreativeModeTab category) {
			this.category = category;
			return this;
		}
	}
}
