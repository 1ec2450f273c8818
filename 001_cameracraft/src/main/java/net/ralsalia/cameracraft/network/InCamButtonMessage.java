/*
 * Carries an in-cam button press from client to server. The client's message is written by buffer,
 * the server rebuilds it with the buffer constructor, and handler queues handleButtonAction on the
 * server thread with the sending player. registerMessage adds the message to the mod channel at
 * common setup.
 */
package net.ralsalia.cameracraft.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.ralsalia.cameracraft.CameracraftMod;
import net.ralsalia.cameracraft.procedures.NextCamProcedure;
import net.ralsalia.cameracraft.procedures.PreviousCamProcedure;
import net.ralsalia.cameracraft.procedures.QuitCamProcedure;

/**
 * A press of one of the in-cam screen's buttons, sent to the server: 0 is the next camera, 1 the previous
 * one, 2 closes the view.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InCamButtonMessage {
	/**
	 * x, y and z travel with every press, but the button actions do not use them.
	 */
	private final int buttonID, x, y, z;

	public InCamButtonMessage(FriendlyByteBuf buffer) {
		// Reads the four ints in the order buffer writes them: button, x, y, z.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public InCamButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(InCamButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(InCamButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender is the server player who sent the packet. The work is queued so the procedures
		// run on the server's main thread rather than the network thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Any id other than 0, 1 or 2 does nothing.
		if (buttonID == 0) {
			NextCamProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			PreviousCamProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			// Unlike the other two actions, closing needs only the player and not the level.
			QuitCamProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CameracraftMod.addNetworkMessage(InCamButtonMessage.class, InCamButtonMessage::buffer, InCamButtonMessage::new,
				InCamButtonMessage::handler);
	}
}
