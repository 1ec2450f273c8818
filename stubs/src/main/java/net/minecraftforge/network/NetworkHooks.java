// Stand-in for Forge 40's NetworkHooks, written for the cameracraft host: a menu opened on the server is built
// again on the client from its type and extra data, and shown in its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = player.nextContainerCounter();
		player.f_36096_ = provider.m_7208_(id, player.inventory, player);
		MenuType<?> type = player.f_36096_.type;
		Component title = provider.m_5446_();
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		Connection.toClient(() -> {
			Minecraft minecraft = Minecraft.m_91087_();
			Inventory inventory = minecraft.f_91074_.inventory;
			minecraft.m_91152_(MenuScreens.create(type.create(id, inventory, extraData), inventory, title));
		});
	}
}
