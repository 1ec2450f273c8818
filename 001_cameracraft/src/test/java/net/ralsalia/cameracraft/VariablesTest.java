/*
 * Checks two things about the mod's world, map and player variables. Values set by the server
 * reach the client's copies. Saved data and player data written on stop come back unchanged when a
 * new host starts from the same game directory.
 */
package net.ralsalia.cameracraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.ralsalia.cameracraft.network.CameracraftModVariables;
import org.junit.jupiter.api.Test;

class VariablesTest extends HostTest {
	@Test
	void valuesSetOnTheServerReachTheClient() {
		Minecraft client = Minecraft.m_91087_();
		CameracraftModVariables.WorldVariables world = CameracraftModVariables.WorldVariables.get(client.level);
		CameracraftModVariables.MapVariables map = CameracraftModVariables.MapVariables.get(client.level);
		CameracraftModVariables.PlayerVariables player = client.f_91074_.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElse(null);
		// Changed in the client's copies alone: the client then claims slot 2 for itself.
		world.CAM1 = true;
		player.SelectCam = 5;
		// Facing east gives yaw 270, so the camera faces west and ROTCAM1 becomes 90; the camera
		// item and the laptop are used after three ticks.
		run("place video_camera 1 64 0 east", "item camera", "tick 3", "place laptop 0 64 3 south", "use 0 64 3");
		assertTrue(world.CAM1);
		// The server's values replace the client's own edits: CAM2 is false and SelectCam drops
		// from 5 back to 0.
		assertFalse(world.CAM2);
		assertEquals(90, world.ROTCAM1);
		assertTrue(map.LastPhoto);
		assertEquals(0, player.SelectCam);
		assertTrue(player.inCam);
		assertEquals("cameracraft:video_camera_1[facing=west]", client.level.m_8055_(new BlockPos(1, 64, 0)).toString());
	}

	@Test
	void savedDataAndPlayerDataComeBackFromTheirNbt() throws Exception {
		run("place video_camera 1 64 0 west", "place laptop 0 64 3 south", "use 0 64 3", "click >", "tick 20");
		List<String> before = run("data");
		// Stopping saves, and the new Main loads the level and player from the same directory, so
		// both dumps must match line for line.
		game.stop();
		game = new Main(gameDir.toFile());
		assertEquals(before, run("data"));
		// The client reads the loaded values too.
		assertEquals(270, CameracraftModVariables.WorldVariables.get(Minecraft.m_91087_().level).ROTCAM1);
		assertEquals(1, Minecraft.m_91087_().f_91074_.getCapability(CameracraftModVariables.PLAYER_VARIABLES).orElse(null).SelectCam);
	}
}
