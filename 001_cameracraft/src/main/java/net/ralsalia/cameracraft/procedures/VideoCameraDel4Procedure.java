/*
 * Sets the CAM4 flag in the given world's CameracraftModVariables.WorldVariables to false, then
 * calls markSyncDirty on those variables; calling it again changes nothing further.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class VideoCameraDel4Procedure {
   public static void execute(LevelAccessor world) {
      CameracraftModVariables.WorldVariables.get(world).CAM4 = false;
      CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
   }
}
