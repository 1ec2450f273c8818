/*
 * An in-camera overlay screen that draws no background and layers up to seven full-screen noise
 * textures. Each texture is gated by its own procedure for the player. Every frame it also draws
 * the string returned by IncamTickProcedure, centred below a row of three buttons. Each button
 * sends an InCamButtonMessage with its id and the container's x, y and z to the server, and also
 * runs the same handler locally. Escape is intercepted and sent to the player object instead of
 * the default screen handling.
 */
package net.ralsalia.cameracraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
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
	 * The coordinates are copied from the container once and are passed unchanged to
	 * IncamTickProcedure and to every button message.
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

	/**
	 * The empty body means nothing is drawn behind the overlay.
	 */
	@Override
	public void m_7333_(PoseStack ms) {
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// Dessiner le texte centré en haut de l'écran
		String txt = IncamTickProcedure.execute(world, x, y, z, entity);
		int textWidth = this.f_96547_.m_92895_(txt);
		int centerX = this.f_96543_ / 2;
		int topY = 10; // marge haute de 10 pixels
		// textY is 10 + 22 = 32, two pixels below the button row, which spans y 10 to 30.
		int textY = topY + 22;

		this.f_96547_.m_92883_(ms, txt, centerX - textWidth / 2, textY, 0xFFFFFF);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// The RenderSystem calls here are paired with m_69461_ at the end of the method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		
		// Calculate scale to fill screen
		float scaleX = (float) this.f_96543_ / 1280;
		float scaleY = (float) this.f_96544_ / 720;
		float scale = Math.max(scaleX, scaleY);
		
		// Apply scale and draw scaled texture
		ms.m_85836_();
		ms.m_85841_(scale, scale, 1.0f);
		
		// The seven checks are independent and run in order, so several layers can be drawn with
		// later ones over earlier ones, and if none passes no noise is drawn.
		if (Noise1Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit1.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise2Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit2.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise3Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit3.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise4Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit4.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise5Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit5.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise6Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit6.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		if (Noise7Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cameracraft:textures/screens/bruit7.png"));
			m_93133_(ms, 0, 0, 0, 0, 1280, 720, 1280, 720);
		}
		
		// This closes the scaled section before the RenderSystem state is restored.
		ms.m_85849_();
	
		RenderSystem.m_69461_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the GLFW code for Escape. It is handled here by calling m_6915_ on
		// f_96541_.f_91074_, and returning true keeps super from handling it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The buttons share y 10 to 30. Their spans from the centre are -80 to -50, -33 to 33 and
		// 50 to 80.
		int centerX = this.f_96543_ / 2;
		int topY = 10; // marge haute de 10 pixels
		
		button_prev = new Button(centerX - 80, topY, 30, 20, 
			new TranslatableComponent("gui.cameracraft.in_cam.button_empty1"), e -> {
			// The message goes to the server and the same handler also runs locally, so the action
			// happens on both sides. The ids are 1 for this button, 2 for close and 0 for
			// button_next.
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(1, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		this.m_142416_(button_prev);
		
		button_close = new Button(centerX - 33, topY, 66, 20, 
			new TranslatableComponent("gui.cameracraft.in_cam.button_close"), e -> {
			// The close button does not close the screen itself; any effect comes from the message
			// handler run for id 2.
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(2, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		this.m_142416_(button_close);
		
		button_next = new Button(centerX + 50, topY, 30, 20, 
			new TranslatableComponent("gui.cameracraft.in_cam.button_empty"), e -> {
			// The local call runs right after the send, without waiting for the server, so the
			// client acts on id 0 at once.
			CameracraftMod.PACKET_HANDLER.sendToServer(new InCamButtonMessage(0, x, y, z));
			InCamButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		this.m_142416_(button_next);
	}
}
