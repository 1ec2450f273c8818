/*
 * Registers the mod's nine blocks in a deferred block registry under the "cameracraft" namespace,
 * each built lazily from its class constructor. A nested subscriber runs only on the physical
 * client, and during client setup it calls each block class's static registerRenderLayer. The
 * entries take effect only once REGISTRY is attached to the mod event bus. CameracraftModItems
 * reuses these handles to build matching block items.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsalia.cameracraft.block.LaptopBlock;
import net.ralsalia.cameracraft.block.TripodBlock;
import net.ralsalia.cameracraft.block.VideoCamera1Block;
import net.ralsalia.cameracraft.block.VideoCamera2Block;
import net.ralsalia.cameracraft.block.VideoCamera3Block;
import net.ralsalia.cameracraft.block.VideoCamera4Block;
import net.ralsalia.cameracraft.block.VideoCamera5Block;
import net.ralsalia.cameracraft.block.VideoCamera6Block;
import net.ralsalia.cameracraft.block.VideoCameraBlock;

public class CameracraftModBlocks {
	/**
	 * Every id registered here becomes "cameracraft:<id>", and block items take their names from
	 * these ids, so renaming one here also renames its item.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cameracraft");
	/**
	 * A RegistryObject is only a handle, and get() returns the block only after the block registry
	 * event has run.
	 */
	public static final RegistryObject<Block> VIDEO_CAMERA = REGISTRY.register("video_camera", VideoCameraBlock::new);
	public static final RegistryObject<Block> TRIPOD = REGISTRY.register("tripod", TripodBlock::new);
	public static final RegistryObject<Block> LAPTOP = REGISTRY.register("laptop", LaptopBlock::new);
	/**
	 * The numbered cameras run from video_camera_1 to video_camera_6 and are registered in that
	 * order.
	 */
	public static final RegistryObject<Block> VIDEO_CAMERA_1 = REGISTRY.register("video_camera_1", VideoCamera1Block::new);
	public static final RegistryObject<Block> VIDEO_CAMERA_2 = REGISTRY.register("video_camera_2", VideoCamera2Block::new);
	public static final RegistryObject<Block> VIDEO_CAMERA_3 = REGISTRY.register("video_camera_3", VideoCamera3Block::new);
	public static final RegistryObject<Block> VIDEO_CAMERA_4 = REGISTRY.register("video_camera_4", VideoCamera4Block::new);
	public static final RegistryObject<Block> VIDEO_CAMERA_5 = REGISTRY.register("video_camera_5", VideoCamera5Block::new);
	public static final RegistryObject<Block> VIDEO_CAMERA_6 = REGISTRY.register("video_camera_6", VideoCamera6Block::new);

	/**
	 * Dist.CLIENT keeps this subscriber off dedicated servers, so the render-layer calls, which
	 * belong to client setup, never run there.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class BlocksClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// These calls follow the same order as the registrations above, and a new block class
			// that defines registerRenderLayer needs its own call added here.
			VideoCameraBlock.registerRenderLayer();
			TripodBlock.registerRenderLayer();
			LaptopBlock.registerRenderLayer();
			VideoCamera1Block.registerRenderLayer();
			VideoCamera2Block.registerRenderLayer();
			VideoCamera3Block.registerRenderLayer();
			VideoCamera4Block.registerRenderLayer();
			VideoCamera5Block.registerRenderLayer();
			VideoCamera6Block.registerRenderLayer();
		}
	}
}
