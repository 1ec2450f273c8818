/*
 * The menu behind the photo browser screen, built on both sides from the registered CAMERA_GUI
 * type.
 */
package net.ralsalia.cameracraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.ralsalia.cameracraft.init.CameracraftModMenus;

/**
 * The photo browser's menu. It holds no slots: only the player and its level.
 */
public class CameraGuiMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;

	/**
	 * extraData is accepted to match the menu factory but is not read.
	 */
	public CameraGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CameracraftModMenus.CAMERA_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu never closes on distance or state, because any player is always valid.
		return true;
	}
}
