/*
 * Registers the mod's items under "cameracraft": two standalone items built from their
 * constructors, and one block item for each of the nine blocks, named after that block. Several
 * field initializers read CameracraftModTabs.TAB_CAMERA_CRAFT while the class is being
 * initialized. CameracraftModTabs.load() must therefore run before this class is first touched, or
 * those items receive null instead of the tab.
 */
package net.ralsalia.cameracraft.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsalia.cameracraft.item.CameraItem;
import net.ralsalia.cameracraft.item.PhotostackItem;

public class CameracraftModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cameracraft");
	public static final RegistryObject<Item> CAMERA = REGISTRY.register("camera", CameraItem::new);
	/**
	 * The Properties object is built once, when the class is initialized, and the supplier
	 * captures it for the BlockItem that is created later.
	 */
	public static final RegistryObject<Item> VIDEO_CAMERA = block(CameracraftModBlocks.VIDEO_CAMERA,
			new Item.Properties().m_41487_(1).m_41491_(CameracraftModTabs.TAB_CAMERA_CRAFT));
	public static final RegistryObject<Item> LAPTOP = block(CameracraftModBlocks.LAPTOP,
			new Item.Properties().m_41487_(1).m_41491_(CameracraftModTabs.TAB_CAMERA_CRAFT));
	public static final RegistryObject<Item> PHOTOSTACK = REGISTRY.register("photostack", PhotostackItem::new);
	public static final RegistryObject<Item> TRIPOD = blockCMT(CameracraftModBlocks.TRIPOD, CameracraftModTabs.TAB_CAMERA_CRAFT);
	/**
	 * The six numbered cameras pass null to m_41491_ where the other block items pass
	 * TAB_CAMERA_CRAFT, and all six also call m_41487_(1).
	 */
	public static final RegistryObject<Item> VIDEO_CAMERA_1 = block(CameracraftModBlocks.VIDEO_CAMERA_1,
			new Item.Properties().m_41487_(1).m_41491_(null));
	public static final RegistryObject<Item> VIDEO_CAMERA_2 = block(CameracraftModBlocks.VIDEO_CAMERA_2,
			new Item.Properties().m_41487_(1).m_41491_(null));
	public static final RegistryObject<Item> VIDEO_CAMERA_3 = block(CameracraftModBlocks.VIDEO_CAMERA_3,
			new Item.Properties().m_41487_(1).m_41491_(null));
	public static final RegistryObject<Item> VIDEO_CAMERA_4 = block(CameracraftModBlocks.VIDEO_CAMERA_4,
			new Item.Properties().m_41487_(1).m_41491_(null));
	public static final RegistryObject<Item> VIDEO_CAMERA_5 = block(CameracraftModBlocks.VIDEO_CAMERA_5,
			new Item.Properties().m_41487_(1).m_41491_(null));
	public static final RegistryObject<Item> VIDEO_CAMERA_6 = block(CameracraftModBlocks.VIDEO_CAMERA_6,
			new Item.Properties().m_41487_(1).m_41491_(null));

	/**
	 * Unlike the other block items, this path calls only m_41491_ with the given tab and skips
	 * m_41487_(1).
	 */
	private static RegistryObject<Item> blockCMT(RegistryObject<Block> block, CreativeModeTab tab) {
		return block(block, new Item.Properties().m_41491_(tab));
	}

	/**
	 * The item name is whatever m_135815_ returns for the block's id, which keeps item and block
	 * names linked. block.get() runs inside the supplier, which is safe because Forge fills the
	 * block registry before the item registry.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
