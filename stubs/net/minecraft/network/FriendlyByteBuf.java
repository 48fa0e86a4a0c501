// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

/** A plain byte buffer: writes append, reads take from the front in the same order. */
public class FriendlyByteBuf {
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);
	private int readerIndex;

	public void writeInt(int value) {
		buffer.putInt(value);
	}

	public int readInt() {
		if (readerIndex + 4 > buffer.position())
			throw new IndexOutOfBoundsException("Read past the written bytes");
		int value = buffer.getInt(readerIndex);
		readerIndex += 4;
		return value;
	}

	public void writeBlockPos(BlockPos pos) {
		writeInt(pos.getX());
		writeInt(pos.getY());
		writeInt(pos.getZ());
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}
}
