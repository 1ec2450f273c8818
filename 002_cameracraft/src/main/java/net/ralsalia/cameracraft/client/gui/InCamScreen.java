/*
 * Draws the camera view. Full-screen noise layers are chosen each frame by seven procedures, a
 * text line from IncamTickProcedure sits under three buttons, and no panel is drawn. The block
 * position and the player come from the menu and feed both the procedures and the button messages.
 * Each button sends an InCamButtonMessage with its id to the server and runs the same handler on
 * the client at once; Escape closes the menu.
 */
package net.ralsalia.cameracraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralsalia.cameracraft.CameracraftMod;
import net.ralsalia.cameracraft.init.CameracraftModScreens;
import net.ralsalia.cameracraft.network.InCamButtonMessage;
import net.ralsalia.cameracraft.procedures.IncamTickProcedure;
import net.ralsalia.cameracraft.procedures.Noise1Procedure;
import net.ralsalia.cameracraft.procedures.Noise2Procedure;
import net.ralsalia.cameracraft.procedures.Noise3Procedure;
import net.ralsalia.cameracraft.procedures.Noise4Procedure;
import net.ralsalia.cameracraft.procedures.Noise5Procedure;
import net.ralsalia.cameracraft.procedures.Noise6Procedure;
import net.ralsalia.cameracraft.procedures.Noise7Procedure;
import net.ralsalia.cameracraft.world.inventory.InCamMenu;

public class InCamScreen extends AbstractContainerScreen<InCamMenu> implements CameracraftModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu when the screen is built; the buttons and the text
	 * procedure reuse it.
	 */
	private final int x, y, z;
	private final Player entity;
	private Button button_next;
	private Button button_prev;
	private Button button_close;

	public InCamScreen(InCamMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Base rendering first, then tooltips, then the text, so the text lies on top of
		// everything else.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Runs on every render frame rather than on game ticks, and whatever string it returns is
		// drawn.
		String txt = IncamTickProcedure.execute(world, x, y, z, entity);
		int textWidth = this.f_96547_.m_92895_(txt);
		int centerX = this.f_96543_ / 2;
		int topY = 10;
		// Text y is 32. The buttons start at y 10 and are 20 high, leaving a 2-pixel gap.
		int textY = topY + 22;
		guiGraphics.m_280056_(this.f_96547_, txt, centerX - textWidth / 2, textY, 0xFFFFFF, false);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// A white, fully opaque shader colour leaves the textures untinted, and blending lets
		// transparent parts of each noise layer show the ones below.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Textures are placed in a 1280x720 space. Taking the larger scale covers the whole screen
		// and crops the other axis. Example: 427x240 gives 0.3336 and 0.3333, so 0.3336 is used
		// and the 720 height becomes about 240.2.
		float scaleX = this.f_96543_ / 1280.0f;
		float scaleY = this.f_96544_ / 720.0f;
		float scale = Math.max(scaleX, scaleY);

		// Pushing here and popping below keeps the scale from reaching later drawing.
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);

		// Each procedure is asked on its own, so anywhere from zero to seven layers are drawn,
		// later ones over earlier ones.
		if (Noise1Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit1.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise2Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit2.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise3Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit3.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise4Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit4.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise5Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit5.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise6Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit6.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);
		if (Noise7Procedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("cameracraft:textures/screens/bruit7.png"), 0, 0, 0, 0, 1280, 720,
					1280, 720);

		guiGraphics.m_280168_().m_85849_();
		// Blending is switched off again after the layers are drawn.
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the GLFW Escape key code. The key is consumed and the player's open menu is
		// closed instead of going through the base handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		int centerX = this.f_96543_ / 2;
		int topY = 10;

		// Button ids are 1 for the left button, 2 for Close and 0 for the right one. The server
		// gets the message, and the same action runs locally with the same values straight away.
		button_prev = Button.m_253074_(Component.m_237115_("gui.cameracraft.in_cam.button_empty1"), e -> {
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(1, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(centerX - 80, topY, 30, 20).m_253136_();
		this.m_142416_(button_prev);

		button_close = Button.m_253074_(Component.m_237115_("gui.cameracraft.in_cam.button_close"), e -> {
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(2, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(centerX - 33, topY, 66, 20).m_253136_();
		this.m_142416_(button_close);

		button_next = Button.m_253074_(Component.m_237115_("gui.cameracraft.in_cam.button_empty"), e -> {
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(0, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(centerX + 50, topY, 30, 20).m_253136_();
		this.m_142416_(button_next);
	}
}
