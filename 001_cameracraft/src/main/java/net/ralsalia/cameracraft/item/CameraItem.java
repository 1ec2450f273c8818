/*
 * Defines the camera item, placed in the mod's creative tab, whose use override adds a call to
 * TakePhotoProcedure.
 */
package net.ralsalia.cameracraft.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralsalia.cameracraft.init.CameracraftModTabs;
import net.ralsalia.cameracraft.procedures.TakePhotoProcedure;

/**
 * Using the camera takes a photo at the player's position.
 */
public class CameraItem extends Item {
	public CameraItem() {
		// TAB_CAMERA_CRAFT is read here, so it must already be set when the item registry creates
		// this item.
		super(new Item.Properties().m_41491_(CameracraftModTabs.TAB_CAMERA_CRAFT).m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The default use result is computed first and returned unchanged. The procedure gets only
		// the player's x, y and z, and it runs on both client and server because nothing checks
		// the side.
		TakePhotoProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		return ar;
	}
}
