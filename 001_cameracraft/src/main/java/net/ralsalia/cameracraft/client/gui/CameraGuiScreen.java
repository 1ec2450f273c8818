/*
 * Shows the .png photos found in a cameracraft/photos folder under the Minecraft client directory,
 * one at a time, with previous, next and delete buttons. Each init rereads the folder, then
 * decodes the file at currentIndex and scales it to fit the screen. The scaled image is registered
 * as a dynamic texture for m_7286_ to draw. photoFiles, currentIndex and the current* fields are
 * shared by the button handlers, the loaders and the draw method. loadPhotoList must always run
 * before loadCurrentPhoto.
 */
package net.ralsalia.cameracraft.client.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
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
	 * photoFiles is never null after loadPhotoList, so a length check is all that callers need
	 * before indexing.
	 */
	private File[] photoFiles;
	/**
	 * m_7856_ does not reset currentIndex. Only loadPhotoList resets it, and only when it is out
	 * of range, so a re-init keeps the same photo if that photo still exists.
	 */
	private int currentIndex = 0;
	/**
	 * currentTexture, currentW, currentH and currentName describe what m_7286_ draws, and
	 * loadCurrentPhoto clears all four before it tries a new load.
	 */
	private ResourceLocation currentTexture = null;
	private int currentW = 0, currentH = 0;
	private String currentName = "";
	private Button button_next;
	private Button button_prev;
	private Button button_delete;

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

		// The list must load first, because loadCurrentPhoto indexes photoFiles[currentIndex].
		loadPhotoList();
		loadCurrentPhoto();

		// The buttons sit 30 pixels above f_96544_. From the centre, < spans -60 to -30, Delete
		// spans -28 to 28 and > spans 30 to 60, which leaves 2-pixel gaps.
		int bottomY = this.f_96544_ - 30;

		button_prev = new Button(this.f_96543_ / 2 - 60, bottomY, 30, 20, new TextComponent("<"), e -> {
			if (photoFiles.length > 0) {
				// Adding the length keeps the left operand of % non-negative. With 3 files, index
				// 0 gives (0-1+3)%3 = 2.
				currentIndex = (currentIndex - 1 + photoFiles.length) % photoFiles.length;
				loadCurrentPhoto();
			}
		});
		this.m_142416_(button_prev);

		button_next = new Button(this.f_96543_ / 2 + 30, bottomY, 30, 20, new TextComponent(">"), e -> {
			if (photoFiles.length > 0) {
				currentIndex = (currentIndex + 1) % photoFiles.length;
				loadCurrentPhoto();
			}
		});
		this.m_142416_(button_next);

		button_delete = new Button(this.f_96543_ / 2 - 28, bottomY, 56, 20, new TextComponent("Delete"), e -> {
			if (photoFiles.length > 0) {
				// After the delete the list is reread. Deleting index 2 of three files leaves two,
				// so loadPhotoList resets the index to 0.
				photoFiles[currentIndex].delete();
				loadPhotoList();
				loadCurrentPhoto();
			}
		});
		this.m_142416_(button_delete);
	}

	private void loadPhotoList() {
		File folder = new File(Minecraft.m_91087_().f_91069_, "cameracraft/photos/");
		// mkdirs makes sure the folder exists on first use. listFiles can still return null on an
		// I/O error and gives no guaranteed order, so the index-to-file mapping follows whatever
		// order it returns.
		folder.mkdirs();
		photoFiles = folder.listFiles((dir, name) -> name.endsWith(".png"));
		if (photoFiles == null) {
			photoFiles = new File[0];
		}
		// Keeps the index valid after a delete or an external change to the folder.
		if (currentIndex >= photoFiles.length) {
			currentIndex = 0;
		}
	}

	private void loadCurrentPhoto() {
		// The previous photo's texture is released first, then the fields are cleared, so an empty
		// list or a failed load leaves nothing to draw.
		if (currentTexture != null) {
			Minecraft.m_91087_().m_91097_().m_118513_(currentTexture);
		}
		currentTexture = null;
		currentW = 0;
		currentH = 0;
		currentName = "";

		if (photoFiles.length == 0)
			return;

		try {
			File file = photoFiles[currentIndex];
			// The name is set before the file is read, so if the read throws, the name is still
			// drawn with no image.
			currentName = file.getName();
			NativeImage img;
			try (FileInputStream fis = new FileInputStream(file)) {
				img = NativeImage.m_85058_(fis);
			}

			// Scale the image to fit within 80% of the screen width and 70% of its height, preserving aspect ratio
			int maxW = (int) (this.f_96543_ * 0.8);
			int maxH = (int) (this.f_96544_ * 0.7);
			int w = img.m_84982_();
			int h = img.m_85084_();
			// On a 400x300 screen, maxW is 320 and maxH is 210. A 1280x720 photo gets min(0.25,
			// 0.29) = 0.25 and becomes 320x180. Small photos get a scale above 1 and are enlarged.
			float scale = Math.min((float) maxW / w, (float) maxH / h);
			// Math.max(1, ...) stops a very thin image from rounding to a zero-sized dimension.
			int newW = Math.max(1, (int) (w * scale));
			int newH = Math.max(1, (int) (h * scale));

			NativeImage scaled = new NativeImage(newW, newH, false);
			for (int y = 0; y < newH; y++) {
				for (int x = 0; x < newW; x++) {
					// Nearest-sample mapping by integer division: at scale 0.25, x = 1 reads
					// source column 4. Because x < newW, srcX always stays below w.
					int srcX = x * w / newW;
					int srcY = y * h / newH;
					scaled.m_84988_(x, y, img.m_84985_(srcX, srcY));
				}
			}
			img.close();

			// The location depends only on the index, so a photo shown again reuses its name, and
			// the texture previously held there was released at the start of this method.
			currentTexture = new ResourceLocation("cameracraft", "photo_" + currentIndex);
			Minecraft.m_91087_().m_91097_().m_118495_(currentTexture, new DynamicTexture(scaled));
			currentW = newW;
			currentH = newH;
		} catch (IOException e) {
			// Only IOException is caught, and it leaves no texture, so m_7286_ draws the name
			// alone.
			e.printStackTrace();
			currentTexture = null;
		}
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Draw photo name on top
		if (!currentName.isEmpty()) {
			// The name is centred on the screen width and drawn 20 pixels above f_97736_.
			int textX = (this.f_96543_ / 2) - (this.f_96547_.m_92895_(currentName) / 2);
			int textY = this.f_97736_ - 20;
			this.f_96547_.m_92883_(ms, currentName, textX, textY, 0xFFFFFF);
		}

		if (currentTexture != null && currentW > 0 && currentH > 0) {
			RenderSystem.m_157456_(0, currentTexture);
			// The texture already has the scaled size, so it is drawn 1:1 from (0,0) over its full
			// area, centred on the screen.
			int x = (this.f_96543_ / 2) - (currentW / 2);
			int y = (this.f_96544_ / 2) - (currentH / 2);
			m_93133_(ms, x, y, 0, 0, currentW, currentH, currentW, currentH);
		}
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before super so that what super draws lands over it, and m_7025_ runs last.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}
}
