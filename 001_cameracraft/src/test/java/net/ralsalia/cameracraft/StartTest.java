/*
 * Checks what the mod registered once the host has started, using only registries and static
 * tables filled while it loaded, so no action is run. It covers the startup counts, the render
 * layer and stack size of each of the nine camera, tripod and laptop blocks, the three sound
 * events, a screen for each of the two menus, and the creative tab's label, icon and members.
 */
package net.ralsalia.cameracraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsalia.cameracraft.init.CameracraftModItems;
import net.ralsalia.cameracraft.init.CameracraftModMenus;
import net.ralsalia.cameracraft.init.CameracraftModTabs;
import org.junit.jupiter.api.Test;

class StartTest extends HostTest {
	@Test
	void hostStartLoadsTheMod() {
		// The first printed line is the summary Main's constructor prints after loading: the sizes
		// of the block, item, sound and menu registries.
		assertEquals("started with mod cameracraft: 9 blocks, 11 items, 3 sounds, 2 menus", printed.get(0));
		List<String> blocks = List.of("video_camera", "tripod", "laptop", "video_camera_1", "video_camera_2", "video_camera_3",
				"video_camera_4", "video_camera_5", "video_camera_6");
		for (String block : blocks) {
			ResourceLocation id = new ResourceLocation("cameracraft", block);
			// Each block's render layer predicate must accept the type RenderType.m_110463_
			// returns; the message argument names the failing block.
			assertTrue(ItemBlockRenderTypes.LAYERS.get(ForgeRegistries.BLOCKS.getValue(id)).test(RenderType.m_110463_()), block);
			// Each item shares its block's id; the tripod stacks to 64 and every other listed
			// block item to 1.
			assertEquals(block.equals("tripod") ? 64 : 1, ForgeRegistries.ITEMS.getValue(id).maxStackSize, block);
		}
		for (String sound : List.of("cameraclick", "camnoise", "camchange"))
			assertTrue(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cameracraft", sound)) != null, sound);
		assertTrue(MenuScreens.SCREENS.containsKey(CameracraftModMenus.CAMERA_GUI.get()));
		assertTrue(MenuScreens.SCREENS.containsKey(CameracraftModMenus.IN_CAM.get()));

		CreativeModeTab tab = CameracraftModTabs.TAB_CAMERA_CRAFT;
		assertTrue(CreativeModeTab.TABS.contains(tab));
		assertEquals("Camera Craft", Language.get("itemGroup." + tab.label));
		assertEquals(CameracraftModItems.CAMERA.get(), tab.m_6976_().item);
		for (var item : List.of(CameracraftModItems.CAMERA, CameracraftModItems.PHOTOSTACK, CameracraftModItems.VIDEO_CAMERA,
				CameracraftModItems.LAPTOP, CameracraftModItems.TRIPOD))
			assertEquals(tab, item.get().category);
		assertEquals(1, CameracraftModItems.CAMERA.get().maxStackSize);
		assertEquals(1, CameracraftModItems.PHOTOSTACK.get().maxStackSize);
		// A numbered camera variant is kept out of the creative tab, because its item has no
		// category.
		assertNull(CameracraftModItems.VIDEO_CAMERA_1.get().category);
	}
}
