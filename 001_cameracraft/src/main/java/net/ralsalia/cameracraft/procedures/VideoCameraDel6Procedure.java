/*
 * Sets the CAM6 flag in the given world's CameracraftModVariables.WorldVariables to false, then
 * calls markSyncDirty on those variables; calling it again changes nothing further.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class VideoCameraDel6Procedure {
   public static void execute(LevelAccessor world) {
      CameracraftModVariables.WorldVariables.get(world).CAM6 = false;
      CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
   }
}
