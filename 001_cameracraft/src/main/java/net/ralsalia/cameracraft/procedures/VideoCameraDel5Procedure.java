/*
 * Sets the CAM5 flag in the given world's CameracraftModVariables.WorldVariables to false, then
 * calls markSyncDirty on those variables; calling it again changes nothing further.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class VideoCameraDel5Procedure {
   public static void execute(LevelAccessor world) {
      CameracraftModVariables.WorldVariables.get(world).CAM5 = false;
      CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
   }
}
