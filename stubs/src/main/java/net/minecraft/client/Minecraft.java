// Stand-in for Minecraft 1.18.2's Minecraft (the client), written for the cameracraft host: its level,
// player, screen, window and textures, and the client tick.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.File;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft instance;
	public final Options f_91066_ = new Options();
	public final File f_91069_;
	/**
	 * The level exists from construction in this stub, while in the real client it is null until a
	 * world is joined.
	 */
	public final ClientLevel level = new ClientLevel();
	public LocalPlayer f_91074_;
	public Screen screen;
	private final RenderTarget renderTarget = new RenderTarget();
	private final TextureManager textureManager = new TextureManager();
	private final ClientPacketListener connection = new ClientPacketListener();

	public Minecraft(File gameDirectory) {
		this.f_91069_ = gameDirectory;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	// The host runs the client on one thread, so a task for it runs at once.
	public void m_6937_(Runnable task) {
		task.run();
	}

	public void m_91152_(Screen newScreen) {
		Screen old = screen;
		screen = newScreen;
		if (newScreen != null) {
			newScreen.init(this, renderTarget.image.m_84982_(), renderTarget.image.m_85084_());
			Main.print("screen opened: " + newScreen.getClass().getSimpleName());
		} else if (old != null) {
			Main.print("screen closed");
		}
	}

	public RenderTarget m_91385_() {
		return renderTarget;
	}

	public TextureManager m_91097_() {
		return textureManager;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/**
	 * Only the tick events are posted here, while the real client tick also advances screens and
	 * the level.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
