// Stand-in for Minecraft 1.18.2's NativeImage, written for the cameracraft host: pixels in memory, PNG through javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final BufferedImage pixels;

	public NativeImage(int width, int height, boolean useCalloc) {
		this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
	}

	private NativeImage(BufferedImage pixels) {
		this.pixels = pixels;
	}

	public static NativeImage m_85058_(InputStream stream) throws IOException {
		BufferedImage read = ImageIO.read(stream);
		if (read == null)
			throw new IOException("not an image");
		NativeImage image = new NativeImage(read.getWidth(), read.getHeight(), false);
		image.pixels.getGraphics().drawImage(read, 0, 0, null);
		return image;
	}

	public int m_84982_() {
		return pixels.getWidth();
	}

	public int m_85084_() {
		return pixels.getHeight();
	}

	public int m_84985_(int x, int y) {
		return pixels.getRGB(x, y);
	}

	public void m_84988_(int x, int y, int color) {
		pixels.setRGB(x, y, color);
	}

	public void m_85056_(File file) throws IOException {
		ImageIO.write(pixels, "png", file);
	}

	/**
	 * Closing does nothing in this stub, while the real NativeImage frees its native pixel memory.
	 */
	@Override
	public void close() {
	}
}
