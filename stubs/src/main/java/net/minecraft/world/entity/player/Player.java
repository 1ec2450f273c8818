// Stand-in for Minecraft 1.18.2's Player, written for the cameracraft host.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu f_36096_;
	private final GameProfile profile;

	protected Player(Level level, GameProfile profile) {
		super(level);
		this.profile = profile;
	}

	public GameProfile m_36316_() {
		return profile;
	}

	/**
	 * Prints the text, where the game's Player does nothing with it.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		Main.print("chat: " + message.getString());
	}

	public abstract void m_6915_();
}
