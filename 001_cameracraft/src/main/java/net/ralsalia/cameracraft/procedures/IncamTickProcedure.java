/*
 * At the end of every player tick, this class acts on any player whose capability flag inCam is
 * true. A server player is switched to SPECTATOR and has InCamMenu reopened whenever that menu is
 * not the open one. If the world flag for the camera chosen by SelectCam (1 to 6) is set, that
 * camera's stored ROTCAM value is copied into every rotation setter and field of the entity. A
 * label of the form "CAM : n" is returned. Each capability lookup falls back to a fresh default
 * PlayerVariables, so a player without the capability reads default values.
 */
package net.ralsalia.cameracraft.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.ralsalia.cameracraft.network.CameracraftModVariables;
import net.ralsalia.cameracraft.world.inventory.InCamMenu;

@Mod.EventBusSubscriber
public class IncamTickProcedure {
	/**
	 * PlayerTickEvent fires in both a START and an END phase, so checking the phase makes the body
	 * run once per tick, after the player's own update.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(),
					event.player.m_20189_(), event.player);
		}
	}

	/**
	 * This public entry point passes a null event, which the body never reads.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		return execute(null, world, x, y, z, entity);
	}

	private static String execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			Entity entity) {
		// A null entity gives an empty string instead of the usual "CAM : n" label.
		if (entity == null)
			return "";
		// The capability is fetched again for every check, and when it is absent a new default
		// object is built each time, so nothing stays stored in that fallback.
		if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES,
				null).orElseGet(CameracraftModVariables.PlayerVariables::new)).inCam) {
			// PlayerTickEvent also fires for client-side players, which are not ServerPlayer, so
			// there the game-type and menu steps are skipped while the rotation branches below
			// still run.
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.SPECTATOR);
			}
			if (entity instanceof ServerPlayer _ent && !(_ent.f_36096_ instanceof InCamMenu)) {
				// BlockPos floors each coordinate, so a player at x = -0.5 gives block x = -1.
				BlockPos _bpos = new BlockPos(x, y, z);
				// The menu is opened again on a tick while inCam is true and another menu, or none,
				// is open, such as after Escape closed it.
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("InCam");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The position is written into a fresh buffer for the server-side menu,
						// and passing _bpos to openGui sends the same position on to the client.
						return new InCamMenu(id, inventory,
								new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			// A SelectCam outside 1 to 6, such as 0, matches no branch, so only the spectator and
			// menu steps apply.
			if ((entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES,
					null).orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 1) {
				// If CAM1 is false, the rotation stays as it is even though camera 1 is selected.
				if (CameracraftModVariables.WorldVariables.get(world).CAM1) {
					{
						Entity _ent = entity;
						// ROTCAM1 is cast to float before m_146922_ receives it. The value then
						// read back through m_146908_ is copied into m_5618_, m_5616_ and
						// f_19859_, so all of them hold one number. f_19860_ takes whatever
						// m_146909_ returns after m_146926_(0).
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM1));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						// Only a LivingEntity has these two fields, and they receive the same
						// value as well.
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			} else if ((entity
					.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
					.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 2) {
				// Same steps as camera 1, using CAM2 and ROTCAM2.
				if (CameracraftModVariables.WorldVariables.get(world).CAM2) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM2));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			} else if ((entity
					.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
					.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 3) {
				// Same steps as camera 1, using CAM3 and ROTCAM3.
				if (CameracraftModVariables.WorldVariables.get(world).CAM3) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM3));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			} else if ((entity
					.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
					.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 4) {
				// Same steps as camera 1, using CAM4 and ROTCAM4.
				if (CameracraftModVariables.WorldVariables.get(world).CAM4) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM4));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			} else if ((entity
					.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
					.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 5) {
				// Same steps as camera 1, using CAM5 and ROTCAM5.
				if (CameracraftModVariables.WorldVariables.get(world).CAM5) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM5));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			} else if ((entity
					.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
					.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam == 6) {
				// Same steps as camera 1, using CAM6 and ROTCAM6.
				if (CameracraftModVariables.WorldVariables.get(world).CAM6) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (CameracraftModVariables.WorldVariables.get(world).ROTCAM6));
						_ent.m_146926_(0);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				}
			}
		}
		// This label is built for any non-null entity, inCam or not; SelectCam 3 yields "CAM : 3".
		// onPlayerTick throws the result away.
		return ("CAM : "
				+ (int) (entity
						.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null)
						.orElseGet(CameracraftModVariables.PlayerVariables::new)).SelectCam);
	}
}
