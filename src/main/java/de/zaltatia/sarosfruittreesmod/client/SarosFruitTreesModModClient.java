/*
 * Client-side setup that runs once when the game client starts. It binds the worm menu type to its
 * screen, gives three blocks their render layers, and installs a receiver for worm GUI button
 * packets. Received packets are decoded in the networking callback, then handed to the main client
 * thread, where the button action runs against the local player.
 */
package de.zaltatia.sarosfruittreesmod.client;

import de.zaltatia.sarosfruittreesmod.client.gui.WormGUIScreen;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModMenus;
import de.zaltatia.sarosfruittreesmod.network.WormGUIButtonMessage;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class SarosFruitTreesModModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register screen
        ScreenRegistry.register(SarosFruitTreesModModMenus.WORM_GUI, WormGUIScreen::new);

        // Set block render layers (cutout for sapling so no transparent pixels are seen)
        BlockRenderLayerMap.INSTANCE.putBlock(SarosFruitTreesModModBlocks.FRUIT_SAPLING,
                RenderType.cutout()); // CUTOUT
        // Leaves use cutout like the sapling, so fully transparent texture pixels are discarded
        // instead of drawn.
        BlockRenderLayerMap.INSTANCE.putBlock(SarosFruitTreesModModBlocks.FRUIT_LEAVE, RenderType.cutout()); // CUTOUT
        // Make the Worm Remover translucent so transparency is handled correctly
        BlockRenderLayerMap.INSTANCE.putBlock(SarosFruitTreesModModBlocks.WORM_REMOVER,
                RenderType.translucent()); // TRANSLUCENT

        // Register networking for client
        ClientPlayNetworking.registerGlobalReceiver(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "worm_gui_button"), (client,
                handler, buf, responseSender) -> {
            // All four ints are read here, in the order button id, x, y, z, because the task
            // scheduled below runs later and only captures these copied values.
            int buttonID = buf.readInt();
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();

            // The callback runs outside the main client thread; execute queues the work there,
            // where the player and level may be touched.
            client.execute(() -> {
                // Drops the action if the player or level is gone by the time the task runs.
                if (client.player != null && client.level != null) {
                    // Delegate to the message handler
                    WormGUIButtonMessage.handleButtonAction(client.player, buttonID, x, y, z);
                }
            });
        });
    }
}
