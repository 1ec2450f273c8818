/*
 * Stores, saves and syncs the mod's variables. Each player entity gets a PlayerVariables
 * capability when it is created, saved through its provider; the other two are SavedData kept in a
 * level's data storage under their DATA_NAME. All three are written and read by reflection in
 * writeFields and readFields, so adding a public boolean or double field is enough to save and
 * sync it, and fields of other types are skipped. Callers change the public fields and then call
 * markSyncDirty, which the login handler also calls so that a joining client starts with the
 * server's values.
 */
package net.ralsalia.cameracraft.network;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.ralsalia.cameracraft.CameracraftMod;

/**
 * The mod's stored state: PlayerVariables on every player, WorldVariables for each level and MapVariables
 * for the whole game (kept with the overworld). On a server, markSyncDirty marks the data for saving and
 * sends it to the clients: the player's to that player, a level's to its players, the map's to all. On a
 * client, get answers the client's copy, which those messages update.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CameracraftModVariables {
	/**
	 * Filled in by Forge once registerCapabilities has registered PlayerVariables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Takes the next channel id, so it must run in the same order on client and server
		// relative to InCamButtonMessage's registration.
		CameracraftMod.addNetworkMessage(SyncMessage.class, SyncMessage::buffer, SyncMessage::new, SyncMessage::handler);
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability, and each gets its own provider and so its own
			// PlayerVariables.
			if (event.getObject() instanceof Player player)
				event.addCapability(new ResourceLocation("cameracraft", "player_variables"), new PlayerVariablesProvider(player));
		}

		// A client that joins gets the server's values of all three.
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getPlayer() instanceof ServerPlayer player) {
				// ifPresent skips a player without the capability instead of failing.
				player.getCapability(PLAYER_VARIABLES).ifPresent(PlayerVariables::markSyncDirty);
				// MapVariables.markSyncDirty broadcasts, so one login resends the map data to
				// every connected client, not just this one.
				MapVariables.get(player.f_19853_).markSyncDirty();
				// Sent to each player in the joining player's level.
				WorldVariables.get(player.f_19853_).markSyncDirty();
			}
		}
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "cameracraft_worldvars";
		/**
		 * The client's copy. Its null level makes markSyncDirty send nothing, and SyncMessage type
		 * 1 writes into it.
		 */
		static final WorldVariables clientSide = new WorldVariables(null);
		private final ServerLevel level;
		/**
		 * Six camera slots, each a flag with X, Y, Z and ROT values, and writeFields stores each
		 * under its own field name.
		 */
		public boolean CAM1, CAM2, CAM3, CAM4, CAM5, CAM6;
		public double XCAM1, XCAM2, XCAM3, XCAM4, XCAM5, XCAM6;
		public double YCAM1, YCAM2, YCAM3, YCAM4, YCAM5, YCAM6;
		public double ZCAM1, ZCAM2, ZCAM3, ZCAM4, ZCAM5, ZCAM6;
		public double ROTCAM1, ROTCAM2, ROTCAM3, ROTCAM4, ROTCAM5, ROTCAM6;

		WorldVariables(ServerLevel level) {
			this.level = level;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			// Saving writes every public boolean and double field.
			return writeFields(this, nbt);
		}

		public void markSyncDirty() {
			m_77762_();
			if (level == null)
				return;
			// One snapshot tag is built and the same message goes only to the players in this
			// level, so players in other levels keep their old copy.
			SyncMessage message = new SyncMessage(1, m_7176_(new CompoundTag()));
			for (ServerPlayer player : level.m_6907_())
				CameracraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), message);
		}

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(nbt -> readFields(new WorldVariables(level), nbt), () -> new WorldVariables(level), DATA_NAME);
			return clientSide;
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cameracraft_mapvars";
		/**
		 * The single client-side copy, filled by SyncMessage type 2.
		 */
		static final MapVariables clientSide = new MapVariables();
		public boolean LastPhoto;

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			return writeFields(this, nbt);
		}

		public void markSyncDirty() {
			m_77762_();
			// MapVariables holds no level, so the client copy is told apart by identity. The
			// server instance broadcasts to every connected player.
			if (this != clientSide)
				CameracraftMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SyncMessage(2, m_7176_(new CompoundTag())));
		}

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_142572_().m_129783_().m_8895_().m_164861_(nbt -> readFields(new MapVariables(), nbt), MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class PlayerVariables {
		private Player player;
		/**
		 * Defaults for a new player; deserializeNBT replaces them with the saved values when the
		 * player is loaded.
		 */
		public double SelectCam = 0;
		public boolean inCam = false;
		public boolean NoCam = false;
		public double Gamemode = 0;

		public void markSyncDirty() {
			// Only the server copy sends, and only to its own player. Nothing marks it for saving,
			// because it is saved with the player through the provider.
			if (player instanceof ServerPlayer serverPlayer)
				CameracraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMessage(0, writeFields(this, new CompoundTag())));
		}
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Every lookup hands out the same PlayerVariables object, so changes made through it are
		 * the ones serializeNBT saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		PlayerVariablesProvider(Player player) {
			// The player is set here rather than in a constructor because PlayerVariables::new is
			// also used as a fallback without a player, and such copies never sync.
			playerVariables.player = player;
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side is ignored, and any other capability gets an empty result.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return writeFields(playerVariables, new CompoundTag());
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			readFields(playerVariables, nbt);
		}
	}

	/**
	 * Carries one set of variables to the client: type 0 the player's, 1 its level's, 2 the map's.
	 */
	public static class SyncMessage {
		private final int type;
		private final CompoundTag data;

		SyncMessage(int type, CompoundTag data) {
			this.type = type;
			this.data = data;
		}

		SyncMessage(FriendlyByteBuf buffer) {
			// Fields are read in the order buffer writes them: the int type, then the tag.
			this(buffer.readInt(), buffer.m_130260_());
		}

		static void buffer(SyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data);
		}

		static void handler(SyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the client main thread. Type 0 writes into the local player's capability; if
			// that is absent, it writes into a new throwaway PlayerVariables and the data is
			// dropped. Type 1 goes to the world copy, and any other type goes to the map copy.
			context.enqueueWork(() -> readFields(message.type == 0
					? Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES).orElseGet(PlayerVariables::new)
					: message.type == 1 ? WorldVariables.clientSide : MapVariables.clientSide, message.data));
			// The packet is marked handled at once, while the queued work runs later on the main
			// thread.
			context.setPacketHandled(true);
		}
	}

	// The variables are the public boolean and double fields of each class, stored under their own names.
	private static CompoundTag writeFields(Object variables, CompoundTag nbt) {
		try {
			// getFields returns only public fields, so the private player and level fields are not
			// stored. String constants such as DATA_NAME fail both type checks. For example,
			// WorldVariables gives 6 boolean and 24 double entries.
			for (Field field : variables.getClass().getFields()) {
				if (field.getType() == boolean.class)
					nbt.m_128379_(field.getName(), field.getBoolean(variables));
				else if (field.getType() == double.class)
					nbt.m_128347_(field.getName(), field.getDouble(variables));
			}
		} catch (IllegalAccessException e) {
			// Rethrown unchecked so that save and sync callers need no throws clause.
			throw new IllegalStateException(e);
		}
		return nbt;
	}

	private static <T> T readFields(T variables, CompoundTag nbt) {
		try {
			// Every matching field is overwritten from the tag, whatever it held. The same object
			// is returned so the loaders can use the call as an expression.
			for (Field field : variables.getClass().getFields()) {
				if (field.getType() == boolean.class)
					field.setBoolean(variables, nbt.m_128471_(field.getName()));
				else if (field.getType() == double.class)
					field.setDouble(variables, nbt.m_128459_(field.getName()));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return variables;
	}
}
