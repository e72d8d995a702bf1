package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferWriter {
    public ByteBuffer buffer;
    public FlatBufferBuilder writer;

    public ByteBufferWriter(int capacity) {
        this.buffer = ByteBuffer.allocate(capacity);
        // Multi-byte values in the buffer use little-endian order, not ByteBuffer's default
        // big-endian order.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.writer = new FlatBufferBuilder(this.buffer);
    }

    public final ByteBufferWriter flush() {
        this.writer.init(this.buffer);
        return this;
    }
}
