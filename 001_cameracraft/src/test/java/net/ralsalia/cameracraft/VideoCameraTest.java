/*
 * Checks how placing and breaking video cameras use the six camera slots in the world variables. A
 * placed camera becomes the variant for the first free slot and stores its position and yaw. A
 * seventh camera is removed with a chat message. Breaking a camera frees its slot for reuse.
 */
package net.ralsalia.cameracraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.ralsalia.cameracraft.network.CameracraftModVariables;
import org.junit.jupiter.api.Test;

class VideoCameraTest extends HostTest {
	@Test
	void placingAVideoCameraClaimsTheFirstFreeSlot() {
		// Facing north gives yaw 180, so the block faces south; slot 1 is free, so the block
		// becomes video_camera_1.
		assertEquals(List.of("cameracraft:video_camera_1[facing=south]"), run("place video_camera 3 64 -2 north", "block 3 64 -2"));
		assertTrue(data("saved data cameracraft_worldvars").contains("CAM1:1b,CAM2:0b"));
		String world = data("saved data cameracraft_worldvars");
		assertTrue(world.contains("XCAM1:3.0d") && world.contains("YCAM1:64.0d") && world.contains("ZCAM1:-2.0d") && world.contains("ROTCAM1:0.0d"), world);
	}

	@Test
	void eachFacingGivesItsYaw() {
		run("place video_camera 1 64 0 north", "place video_camera 2 64 0 east", "place video_camera 3 64 0 south",
				"place video_camera 4 64 0 west", "place video_camera 5 64 0 north", "place video_camera 6 64 0 north");
		String world = data("saved data cameracraft_worldvars");
		// Facing north, east, south and west gives ROTCAM 0, 90, 180 and 270.
		assertTrue(world.contains("ROTCAM1:0.0d,ROTCAM2:90.0d,ROTCAM3:180.0d,ROTCAM4:270.0d"), world);
		// Slot 6 keeps its x with the level's variables, as the other slots do.
		assertTrue(world.contains("XCAM5:5.0d,XCAM6:6.0d"), world);
	}

	@Test
	void aSeventhCameraIsRemovedWithCamLimit() {
		for (int x = 1; x <= 6; x++)
			run("place video_camera " + x + " 64 0 north");
		// All six slots are taken, so the seventh camera prints Cam limit and its block becomes
		// air.
		assertEquals(List.of("chat: Cam limit", "minecraft:air"), run("place video_camera 7 64 0 north", "block 7 64 0"));
		assertEquals(List.of("cameracraft:video_camera_6[facing=south]"), run("block 6 64 0"));
	}

	@Test
	void breakingCameraNFreesSlotN() {
		for (int x = 1; x <= 3; x++)
			run("place video_camera " + x + " 64 0 north");
		run("break 2 64 0");
		assertTrue(data("saved data cameracraft_worldvars").contains("CAM1:1b,CAM2:0b,CAM3:1b"));
		// Slot 2 is the first free one, so the new camera takes it whatever its position; facing
		// south gives yaw 0, so the block faces north.
		assertEquals(List.of("cameracraft:video_camera_2[facing=north]"), run("place video_camera 9 64 0 south", "block 9 64 0"));
		assertTrue(CameracraftModVariables.WorldVariables.get(Minecraft.m_91087_().level).CAM2);
	}
}
