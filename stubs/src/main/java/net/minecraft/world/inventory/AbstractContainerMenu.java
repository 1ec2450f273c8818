// Stand-in for Minecraft 1.18.2's AbstractContainerMenu, written for the cameracraft host.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
	public final MenuType<?> type;

	protected AbstractContainerMenu(MenuType<?> type, int id) {
		this.type = type;
	}

	public abstract boolean m_6875_(Player player);
}
