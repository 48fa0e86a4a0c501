/*
 * Registers the worm button payload for client-to-server play traffic and routes each received
 * message to WormGUIButtonMessage.handle with the sending player. sendToServer is the client-side
 * way to send it.
 */
package de.zaltatia.sarosfruittreesmod.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ModNetwork {

	public static final Identifier CHANNEL_ID = Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "main");

    public static void registerC2SPackets() {
        PayloadTypeRegistry.serverboundPlay().register(WormGUIButtonMessage.ID, WormGUIButtonMessage.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(WormGUIButtonMessage.ID, (payload, context) -> {
            // Receivers run on the network thread, so the handling is queued onto the server
            // thread before it touches the world.
            context.server().execute(() -> {
                ServerPlayer sender = context.player();
                if (sender != null) {
                    WormGUIButtonMessage.handle(payload, sender);
                }
            });
        });
    }

    public static void sendToServer(WormGUIButtonMessage message) {
        ClientPlayNetworking.send(message);
    }
}
