/*
 * Drives the camera view through the host and checks what it prints. Each test starts with cameras
 * at (1, 64, 0) and (2, 64, 0) and a laptop at (0, 64, 3), then uses the laptop, clicks the
 * screen's buttons and advances ticks. Together the tests cover opening and reopening the view,
 * moving between the six slots with wrap-around, the noise shown on a change or an empty slot, and
 * how closing restores the player.
 */
package net.ralsalia.cameracraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CameraViewTest extends HostTest {
	@BeforeEach
	void placeTwoCamerasAndALaptop() {
		run("place video_camera 1 64 0 east", "place video_camera 2 64 0 north", "place laptop 0 64 3 south");
	}

	private List<String> screen() {
		return run("screen");
	}

	@Test
	void theLaptopOpensTheCameraView() {
		// Before any click the selection is 0, shown as "CAM : 0".
		assertEquals(List.of("screen opened: InCamScreen"), run("use 0 64 3"));
		assertEquals(List.of("screen InCamScreen, buttons: < | Close | >", "  text \"CAM : 0\" at 406,32"), screen());
		// The open view is kept, not opened again each tick; after Escape it opens again.
		assertEquals(List.of(), run("tick 3"));
		// While the view is open the player is in spectator mode.
		assertTrue(data("player at").endsWith("spectator"));
		assertEquals(List.of("screen closed", "screen opened: InCamScreen"), run("key 256", "tick"));
	}

	@Test
	void nextMovesToCameraOneWithNoiseForTwoTicks() {
		run("use 0 64 3", "tick");
		// A click plays the change sound and moves the selection at once; the player follows one
		// tick later.
		assertEquals(List.of("sound cameracraft:camchange"), run("click >"));
		assertTrue(screen().contains("  text \"CAM : 1\" at 406,32"));
		run("tick");
		// Slot 1 is the camera at (1, 64, 0), and its east facing gives a yaw of 90.
		assertEquals("player at 1.0 64.0 0.0, yaw 90.0, pitch 0.0, spectator", data("player at"));
		String noise = screen().get(1);
		// The noise fills the whole 854×480 screen and is drawn right after the header line.
		assertTrue(noise.startsWith("  image cameracraft:textures/screens/bruit") && noise.endsWith(" at 0,0 size 854x480, texture 0.0,0.0 to 1.0,1.0"), noise);
		run("tick");
		// One tick later the noise is gone, so a change to a working camera shows noise for two
		// ticks.
		assertEquals(List.of("screen InCamScreen, buttons: < | Close | >", "  text \"CAM : 1\" at 406,32"), screen());
	}

	@Test
	void aFreeSlotKeepsTheNoise() {
		// Slot 3 has no camera, so after three clicks the noise is still drawn ten ticks on.
		run("use 0 64 3", "click >", "tick 2", "click >", "tick 2", "click >", "tick 10");
		List<String> drawn = screen();
		assertTrue(drawn.contains("  text \"CAM : 3\" at 406,32"));
		assertTrue(drawn.get(1).startsWith("  image cameracraft:textures/screens/bruit"));
	}

	@Test
	void theSelectionWrapsBothWays() {
		// From 0, the previous button goes to 6; from 6, the next button goes to 1.
		run("use 0 64 3", "click <");
		assertTrue(screen().contains("  text \"CAM : 6\" at 406,32"));
		run("click >");
		assertTrue(screen().contains("  text \"CAM : 1\" at 406,32"));
		run("click <");
		assertTrue(screen().contains("  text \"CAM : 6\" at 406,32"));
	}

	@Test
	void previousFromTheStartMovesToCameraSix() {
		// The four new cameras fill slots 3 to 6, so slot 6 is the one at x 6.
		for (int x = 3; x <= 6; x++)
			run("place video_camera " + x + " 64 5 north");
		run("use 0 64 3", "click <", "tick");
		assertEquals("player at 6.0 64.0 5.0, yaw 0.0, pitch 0.0, spectator", data("player at"));
	}

	@Test
	void closePutsThePlayerBackForGood() {
		// The position and facing the player had before the view opened are restored on close,
		// together with survival, the mode the player started in.
		run("tp 7 65 -3 45 20", "use 0 64 3", "click >", "click >", "tick 3");
		assertEquals(List.of("screen closed"), run("click Close"));
		assertEquals("player at 7.0 65.0 -3.0, yaw 45.0, pitch 20.0, survival", data("player at"));
		// Nothing is printed in the next five ticks, so the view does not open again.
		assertEquals(List.of(), run("tick 5"));
	}

	@Test
	void theGameModeComesBackAsItWas() {
		for (String mode : List.of("adventure", "creative", "spectator")) {
			// Each round starts in the mode set just before it, and that mode must come back after
			// Close.
			run("gamemode " + mode, "use 0 64 3", "tick", "click Close");
			assertTrue(data("player at").endsWith(mode), mode);
		}
	}

	@Test
	void theNoiseCyclesThroughItsSevenFramesEveryFiveTicks() {
		// With camera 1 broken its slot is empty, so the noise never stops and every tick shows a
		// frame.
		run("break 1 64 0", "use 0 64 3", "click >");
		List<Integer> frames = new ArrayList<>();
		for (int tick = 0; tick < 40; tick++) {
			run("tick");
			String image = screen().get(1);
			// The frame number is the digit right after "bruit" in the texture path.
			frames.add(image.charAt(image.indexOf("bruit") + 5) - '0');
		}
		// Each frame shows for five ticks; after frame 7 comes frame 1.
		for (int tick = 5; tick < 40; tick++)
			assertEquals(frames.get(tick - 5) % 7 + 1, frames.get(tick), frames.toString());
	}
}
