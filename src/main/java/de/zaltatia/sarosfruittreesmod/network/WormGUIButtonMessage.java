/*
 * Carries a button number and a block position from client to server. The codec writes an int
 * followed by a block position and reads them back in that order. On the server, handle checks the
 * player and that the position's chunk is loaded. For button 0 it then passes through
 * handleButtonAction, which repeats those checks and runs CatchTheWormProcedure at that spot.
 */
package de.zaltatia.sarosfruittreesmod.network;

import de.zaltatia.sarosfruittreesmod.procedures.CatchTheWormProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WormGUIButtonMessage implements CustomPacketPayload {
    public static final Type<WormGUIButtonMessage> ID = new Type<>(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "worm_button_message"));
    public static final StreamCodec<RegistryFriendlyByteBuf, WormGUIButtonMessage> CODEC = StreamCodec.of(
        (buffer, message) -> message.write(buffer),
        buffer -> new WormGUIButtonMessage(buffer)
    );
    
    private final int buttonID;
    private final BlockPos pos;
    
    public WormGUIButtonMessage(int buttonID, int x, int y, int z) {
        this.buttonID = buttonID;
        this.pos = new BlockPos(x, y, z);
    }
    
    /**
     * Reads must follow write's order, int then position; changing one side without the other
     * misaligns the buffer.
     */
    public WormGUIButtonMessage(RegistryFriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.pos = buffer.readBlockPos();
    }
    
    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeInt(buttonID);
        buffer.writeBlockPos(pos);
    }
    
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
    
    public static void handle(WormGUIButtonMessage message, ServerPlayer player) {
        if (player == null) return;
        
        Level world = player.level();
        // Drops messages whose position lies in a chunk that is not loaded, so nothing runs there.
        if (!world.hasChunkAt(message.pos)) return;
        
        // Button 0 is the only id acted on; any other id is dropped silently.
        if (message.buttonID == 0) {
        	handleButtonAction(player, message.buttonID, message.pos.getX(), message.pos.getY(), message.pos.getZ());
        }
    }
    
    /**
     * Accepts any Player rather than only a server player, so it repeats the null and loaded-chunk
     * checks itself.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
    	if (entity == null) return;
        
        Level world = entity.level();
        
        if (!world.hasChunkAt(new BlockPos(x, y, z))) return;
        
        if (buttonID == 0) {
            CatchTheWormProcedure.execute(world, x, y, z, entity);
        }
    }
}
