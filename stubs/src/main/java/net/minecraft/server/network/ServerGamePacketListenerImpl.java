// Stand-in for Minecraft 1.18.2's ServerGamePacketListenerImpl, written for the cameracraft host: teleports
// the player on the server and tells the client where it now is.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9774_(double x, double y, double z, float yaw, float pitch) {
		player.moveTo(x, y, z, yaw, pitch);
		Connection.toClient(() -> Minecraft.m_91087_().f_91074_.moveTo(x, y, z, yaw, pitch));
	}
}
