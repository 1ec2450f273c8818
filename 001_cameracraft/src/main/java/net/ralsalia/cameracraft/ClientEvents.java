/*
 * Takes an in-game photo over three client ticks using the static state field as a small state
 * machine. askForPhoto arms it, and each END-phase client tick advances one step: it sets a client
 * option flag, clears the open screen, then grabs the frame, scales it to 854x480 and writes a
 * timestamped PNG under cameracraft/photos.
 */
package net.ralsalia.cameracraft;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cameracraft", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {
    // 0 = idle, 1 = hide GUI, 2 = close open screen, 3 = take and save the photo
    private static int state = 0;
    /**
     * Calling this again before step 3 has run restarts the sequence at step 1.
     */
    public static void askForPhoto() {
        state = 1;
    }

    /**
     * Uses nearest-neighbour sampling: integer division scales each output coordinate into the
     * source's range and floors it. For example, with a source dimension of 1920 and a target of
     * 854, x = 853 maps to 853*1920/854 = 1917, so it never reaches the source edge.
     */
    private static NativeImage resize(NativeImage src, int newW, int newH) {
        NativeImage out = new NativeImage(newW, newH, false);
        for (int y = 0; y < newH; y++) {
            for (int x = 0; x < newW; x++) {
                int srcX = x * src.m_84982_() / newW;
                int srcY = y * src.m_85084_() / newH;
                out.m_84988_(x, y, src.m_84985_(srcX, srcY));
            }
        }
        return out;
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase advances the state, so each step takes one tick.
        if(event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if(mc == null) return;

        switch(state) {
            case 1 -> {
                mc.f_91066_.f_92062_ = true;
                state = 2;
            }
            case 2 -> {
                mc.m_6937_(() -> mc.m_91152_(null));
                state = 3;
            }
            case 3 -> {
                try {
                    NativeImage img = Screenshot.m_92279_(mc.m_91385_());

                    NativeImage resized = resize(img, 854, 480);
                    // The full-size frame is released as soon as the scaled copy exists, and the
                    // later close releases the scaled one.
                    img.close();
                    img = resized;

                    File folder = new File(mc.f_91069_, "cameracraft/photos/");
                    folder.mkdirs();

                    LocalDateTime now = LocalDateTime.now();
                    // The pattern holds month, day and time to the millisecond, with no year.
                    String fileName = "Photo_" + now.format(DateTimeFormatter.ofPattern("MM-dd_HH.mm.ss.SSS")) + ".png";
                    File file = new File(folder, fileName);

                    img.m_85056_(file);
                    img.close();
                } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs even when capture or writing throws, so the flag set in step 1 is
                    // reset, and the state below still returns to 0.
                    mc.f_91066_.f_92062_ = false;
                }

                state = 0;
            }
        }
    }
}
