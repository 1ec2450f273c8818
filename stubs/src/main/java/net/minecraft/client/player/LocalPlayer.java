// Stand-in for Minecraft 1.18.2's LocalPlayer, written for the cameracraft host: the client's player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void m_6915_() {
		Connection.toServer(() -> MinecraftServer.instance.player.f_36096_ = null);
		Minecraft.m_91087_().m_91152_(null);
	}
}
