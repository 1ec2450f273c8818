/*
 * Lets the client browse PNG photos kept in a cameracraft/photos folder under the Minecraft
 * client's directory. One photo at a time is read, shrunk or enlarged to fit the screen, and shown
 * centred with its file name above it. photoFiles, currentIndex and currentTexture are the shared
 * state. loadPhotoList must run before loadCurrentPhoto, because the latter indexes photoFiles
 * with currentIndex. Each button keeps that order after changing the index or deleting a file.
 */
package net.ralsalia.cameracraft.client.gui;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralsalia.cameracraft.init.CameracraftModScreens;
import net.ralsalia.cameracraft.world.inventory.CameraGuiMenu;

public class CameraGuiScreen extends AbstractContainerScreen<CameraGuiMenu>
		implements CameracraftModScreens.ScreenAccessor {
	private final Level world;
	private final Player entity;
	/**
	 * Not null once loadPhotoList has run; when listing fails it is an empty array.
	 */
	private File[] photoFiles;
	private int currentIndex = 0;
	/**
	 * Texture registered for the shown photo, or null when there are no photos or the last read
	 * failed.
	 */
	private ResourceLocation currentTexture = null;
	private int currentW = 0, currentH = 0;
	private String currentName = "";
	private Button button_next, button_prev, button_delete;

	public CameraGuiScreen(CameraGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.entity = container.entity;
		this.f_97726_ = 268;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		loadPhotoList();
		loadCurrentPhoto();
		final int BUTTON_WIDTH = 30;
		final int BUTTON_HEIGHT = 20;

		// Buttons sit 30 pixels above the screen bottom and are laid out from the centre c.
		// Previous spans c-60 to c-30, Delete c-28 to c+28 and next c+30 to c+60, leaving 2-pixel
		// gaps.
		int bottomY = this.f_96544_ - 30;
		button_prev = Button.m_253074_(Component.m_237113_("<"),
				e -> {
					if (this.photoFiles.length > 0) {
						// Adding the length before the modulo keeps the index non-negative; with 3
						// photos, index 0 wraps to 2.
						this.currentIndex = (this.currentIndex - 1 + this.photoFiles.length) % this.photoFiles.length;
						loadCurrentPhoto();
					}
				})
				.m_252987_(this.f_96543_ / 2 - 60, bottomY, BUTTON_WIDTH, BUTTON_HEIGHT)
				.m_253136_();
		this.m_142416_(this.button_prev);

		button_next = Button.m_253074_(Component.m_237113_(">"),
				e -> {
					if (this.photoFiles.length > 0) {
						// With 3 photos, index 2 wraps back to 0.
						this.currentIndex = (this.currentIndex + 1) % this.photoFiles.length;
						loadCurrentPhoto();
					}
				}).m_252987_(this.f_96543_ / 2 + 30, bottomY, BUTTON_WIDTH, BUTTON_HEIGHT).m_253136_();
		this.m_142416_(this.button_next);

		button_delete = Button.m_253074_(Component.m_237113_("Delete"),
				e -> {
					if (this.photoFiles.length > 0) {

						this.photoFiles[this.currentIndex].delete();

						// Re-listing drops the deleted file. If the index now points past the end
						// it returns to 0 before the next photo loads.
						loadPhotoList();
						loadCurrentPhoto();
					}
				}).m_252987_(this.f_96543_ / 2 - 28, bottomY, 56, BUTTON_HEIGHT).m_253136_();
		this.m_142416_(this.button_delete);
	}

	private void loadPhotoList() {
		File folder = new File(Minecraft.m_91087_().f_91069_, "cameracraft/photos/");
		// Creates the folder when it is missing, so a first open lists an empty folder.
		folder.mkdirs();
		// Only names ending in ".png" are kept, in the order listFiles returns them.
		this.photoFiles = folder.listFiles((dir, name) -> name.endsWith(".png"));
		if (this.photoFiles == null) {
			this.photoFiles = new File[0];
		}
		// Keeps currentIndex inside the array after the list shrinks, as when the last of several
		// photos is deleted.
		if (this.currentIndex >= this.photoFiles.length) {
			this.currentIndex = 0;
		}
	}

	private void loadCurrentPhoto() {
		// Free the texture of the previously shown photo
		if (this.currentTexture != null) {
			Minecraft.m_91087_().m_91097_().m_118513_(this.currentTexture);
		}
		// Everything is reset before loading, so an empty folder leaves nothing to draw.
		this.currentTexture = null;
		this.currentW = 0;
		this.currentH = 0;
		this.currentName = "";

		if (this.photoFiles.length == 0)
			return;

		try {
			File file = this.photoFiles[this.currentIndex];
			// The name is set before the read, so if reading fails the name is still drawn but no
			// image is.
			this.currentName = file.getName();
			NativeImage img;
			try (FileInputStream fis = new FileInputStream(file)) {
				img = NativeImage.m_85058_(fis);
			}

			int maxW = (int) (this.f_96543_ * 0.8);
			int maxH = (int) (this.f_96544_ * 0.7);
			int w = img.m_84982_();
			int h = img.m_85084_();
			// Fits the image inside 80% of the screen width and 70% of its height while keeping
			// its aspect; smaller images are scaled up. Example: with maxW 320 and maxH 168, an
			// 800x336 image gets scale 0.4 and becomes 320x134.
			float scale = Math.min((float) maxW / w, (float) maxH / h);
			// Each side is kept at least 1 pixel, even for very thin images.
			int newW = Math.max(1, (int) (w * scale));
			int newH = Math.max(1, (int) (h * scale));

			NativeImage resized = new NativeImage(newW, newH, false);
			for (int y = 0; y < newH; y++) {
				for (int x = 0; x < newW; x++) {
					// Nearest-neighbour sampling with integer division. In the example srcX =
					// x*800/320, so x = 1 reads source column 2.
					int srcX = x * w / newW;
					int srcY = y * h / newH;
					resized.m_84988_(x, y, img.m_84985_(srcX, srcY));
				}
			}
			// The source is freed once it has been copied; the resized image goes to the dynamic
			// texture.
			img.close();

			// The id is built from the index; the previously shown texture was released at the
			// start of this method.
			this.currentTexture = new ResourceLocation("cameracraft", "photo_" + this.currentIndex);
			Minecraft.m_91087_().m_91097_().m_118495_(this.currentTexture, new DynamicTexture(resized));

			this.currentW = newW;
			this.currentH = newH;
		} catch (IOException e) {
			e.printStackTrace();
			this.currentTexture = null;
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		if (!this.currentName.isEmpty()) {
			int textX = this.f_96543_ / 2 - this.f_96547_.m_92895_(this.currentName) / 2;
			// The name is centred on the screen width, 20 pixels above the panel's top position.
			int textY = this.f_97736_ - 20;
			guiGraphics.m_280056_(this.f_96547_, this.currentName, textX, textY, 0xFFFFFF, false);
		}

		if (this.currentTexture != null && this.currentW > 0 && this.currentH > 0) {
			int x = this.f_96543_ / 2 - this.currentW / 2;
			int y = this.f_96544_ / 2 - this.currentH / 2;
			// Region size and texture size both equal the scaled size, so the whole texture is
			// drawn 1:1, centred on the screen.
			guiGraphics.m_280163_(this.currentTexture, x, y, 0, 0, this.currentW, this.currentH, this.currentW,
					this.currentH);
		}
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the base rendering (which calls the hook above and
		// draws the buttons), then tooltips, each over the one before.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
}
