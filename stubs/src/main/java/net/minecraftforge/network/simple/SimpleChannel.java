// Stand-in for Forge 40's SimpleChannel, written for the cameracraft host: a message is encoded into bytes on
// the side that sends it, then decoded and handled on the other side when the host delivers it.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Encodes a message as an int index followed by its encoder's bytes, and on delivery reads that
 * index to pick the registered decoder and handler. The send target is ignored here, unlike Forge,
 * which delivers only to the target's players.
 */
public class SimpleChannel {
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Integer> indexes = new HashMap<>();

	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		void handle(FriendlyByteBuf data, ServerPlayer sender) {
			NetworkEvent.Context context = new NetworkEvent.Context(sender);
			handler.accept(decoder.apply(data), () -> context);
		}
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (byIndex.putIfAbsent(index, new Codec<>(encoder, decoder, handler)) != null)
			throw new IllegalArgumentException("message index " + index + " is taken");
		indexes.put(type, index);
	}

	public <M> void sendToServer(M message) {
		FriendlyByteBuf data = encode(message);
		Connection.toServer(() -> deliver(data, MinecraftServer.instance.player));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		FriendlyByteBuf data = encode(message);
		Connection.toClient(() -> deliver(data, null));
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Integer index = indexes.get(message.getClass());
		if (index == null)
			throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).writeInt(index);
		((Codec<M>) byIndex.get(index)).encoder.accept(message, data);
		return data;
	}

	private void deliver(FriendlyByteBuf data, ServerPlayer sender) {
		byIndex.get(data.readInt()).handle(data, sender);
	}
}
