/*
 * Chunk callbacks: a start notice, and a write call that may throw IOException, each given a
 * ChunkBuffer and an int.
 */
package app.transfer;

import buffers.ChunkBuffer;

import java.io.IOException;

public interface ChunkListener {
    public abstract void onChunkStart(ChunkBuffer chunkBuffer, int value2);

    public abstract void writeChunk(ChunkBuffer chunkBuffer, int value2) throws IOException;
}
