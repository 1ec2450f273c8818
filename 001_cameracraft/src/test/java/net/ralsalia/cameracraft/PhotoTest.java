/*
 * Tests the camera item and the photo browser through the host, reading and writing PNG files in
 * the photos folder under the test's game folder. It checks the saved photo's name, size and
 * scaling, the wait between shots, browsing with wrap-around, deleting, the empty browser, and
 * placing the tripod.
 */
package net.ralsalia.cameracraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class PhotoTest extends HostTest {
	private File photos() {
		return gameDir.resolve("cameracraft/photos").toFile();
	}

	private List<String> photoNames() {
		String[] names = photos().list();
		// list answers null when the folder does not exist yet, which counts as no photos.
		return names == null ? List.of() : List.of(names);
	}

	private void writePhoto(String name, int width, int height) throws Exception {
		// The folder may not exist before the first photo, so it is created first.
		photos().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", new File(photos(), name));
	}

	@Test
	void theCameraSavesTheWindowAs854x480Png() throws Exception {
		// A 1920×1080 window: the left half is red, the top-right quarter is blue, and the
		// bottom-right quarter stays black.
		BufferedImage window = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = window.getGraphics();
		graphics.setColor(Color.RED);
		graphics.fillRect(0, 0, 960, 1080);
		graphics.setColor(Color.BLUE);
		graphics.fillRect(960, 0, 960, 540);
		File frame = gameDir.resolve("frame.png").toFile();
		ImageIO.write(window, "png", frame);

		// frame sets what the window shows; using the camera prints only the shutter sound at
		// once.
		assertEquals(List.of("sound cameracraft:cameraclick"), run("frame " + frame, "item camera"));
		// The file is written within the next three ticks.
		run("tick 3");
		assertEquals(1, photoNames().size());
		// The name is Photo_ followed by five two-digit groups and a three-digit group.
		assertTrue(photoNames().get(0).matches("Photo_\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d\\.\\d{3}\\.png"), photoNames().toString());
		BufferedImage photo = ImageIO.read(new File(photos(), photoNames().get(0)));
		assertEquals(854, photo.getWidth());
		assertEquals(480, photo.getHeight());
		// Scaling 1920 wide to 854 maps column x to x × 1920 / 854. Column 426 lands at about
		// 957.8, still red, and column 427 lands at exactly 960, the first blue column.
		assertEquals(Color.RED.getRGB(), photo.getRGB(426, 479));
		assertEquals(Color.BLUE.getRGB(), photo.getRGB(427, 239));
		// Row 239 maps to 239 × 1080 / 480 = 537.75, inside the blue quarter. Row 240 maps to 540,
		// where the black quarter begins, so (853, 240) is black.
		assertEquals(Color.BLACK.getRGB(), photo.getRGB(853, 240));
		assertFalse(Minecraft.m_91087_().f_91066_.f_92062_);
	}

	@Test
	void aSecondPhotoWaitsTwentyTicks() {
		run("item camera", "tick 3");
		// The second use comes three ticks after the first shot; through sixteen more ticks it
		// prints nothing and saves nothing.
		assertEquals(List.of(), run("item camera", "tick 16"));
		assertEquals(1, photoNames().size());
		// Twenty ticks after the first shot a use is accepted again and saves a second photo.
		assertEquals(List.of("sound cameracraft:cameraclick"), run("tick", "item camera", "tick 3"));
		assertEquals(2, photoNames().size());
	}

	@Test
	void theBrowserShowsAndWrapsThroughThePhotos() throws Exception {
		// The two photos differ in shape, so the drawn size shows which one is first.
		writePhoto("Photo_a.png", 854, 480);
		writePhoto("Photo_b.png", 200, 200);
		assertEquals(List.of("screen opened: CameraGuiScreen"), run("item photostack"));
		List<String> first = run("screen");
		assertEquals("screen CameraGuiScreen, buttons: < | > | Delete", first.get(0));
		// The name sits between the quotes on the line after the header. The folder's listing
		// order is not fixed, so the expected image depends on which name came first.
		String firstName = first.get(1).substring(first.get(1).indexOf('"') + 1, first.get(1).lastIndexOf('"'));
		// Each photo is drawn 336 high at y 72, with its width kept in proportion: 854 × 336 / 480
		// ≈ 597 and 200 × 336 / 200 = 336. Each is centred on the 854-wide screen, so the square
		// one starts at (854 − 336) / 2 = 259.
		assertEquals(firstName.equals("Photo_a.png") ? "  image cameracraft:photo_0 at 129,72 size 597x336, texture 0.0,0.0 to 1.0,1.0"
				: "  image cameracraft:photo_0 at 259,72 size 336x336, texture 0.0,0.0 to 1.0,1.0", first.get(2));

		List<String> second = run("click >", "screen");
		assertNotEquals(first.get(1), second.get(1));
		assertEquals(Set.of("Photo_a.png", "Photo_b.png"), Set.of(firstName, second.get(1).substring(second.get(1).indexOf('"') + 1, second.get(1).lastIndexOf('"'))));
		// Only the shown photo's texture is kept.
		assertEquals(1, Minecraft.m_91087_().m_91097_().registered.size());
		// With two photos, next from the second wraps back to the first, and previous goes back
		// again.
		assertEquals(first.get(1), run("click >", "screen").get(1));
		assertEquals(second.get(1), run("click <", "screen").get(1));
	}

	@Test
	void deleteRemovesTheShownPhotoAndShowsTheNext() throws Exception {
		writePhoto("Photo_a.png", 10, 10);
		writePhoto("Photo_b.png", 10, 10);
		List<String> shown = run("item photostack", "screen");
		String name = shown.get(2).substring(shown.get(2).indexOf('"') + 1, shown.get(2).lastIndexOf('"'));
		List<String> next = run("click Delete", "screen");
		assertEquals(List.of(name.equals("Photo_a.png") ? "Photo_b.png" : "Photo_a.png"), photoNames());
		// The remaining photo's name is now shown at x 427 − 33 = 394, y 137.
		assertEquals("  text \"" + photoNames().get(0) + "\" at " + (427 - 33) + ",137", next.get(1));
		run("click Delete");
		assertEquals(List.of(), photoNames());
		// Deleting the last photo leaves only the header, with no name and no image.
		assertEquals(List.of("screen CameraGuiScreen, buttons: < | > | Delete"), run("screen"));
	}

	@Test
	void withNoPhotosTheBrowserDrawsNothingAndItsButtonsDoNothing() {
		run("item photostack");
		// Clicks in an empty browser neither fail nor print.
		assertEquals(List.of("screen CameraGuiScreen, buttons: < | > | Delete"), run("click <", "click >", "click Delete", "screen"));
	}

	@Test
	void theTripodIsPlaced() {
		// Placing the tripod leaves the cameracraft:tripod block at that spot.
		assertEquals(List.of("cameracraft:tripod"), run("place tripod 4 64 4 west", "block 4 64 4"));
	}
}
