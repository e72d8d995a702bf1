package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferWriter {
    public ByteBuffer buffer;
    public BufferSink writer;

    public ByteBufferWriter(int capacity) {
        this.buffer = ByteBuffer.allocate(capacity);
        // Multi-byte values in the buffer use little-endian order, not ByteBuffer's default
        // big-endian order.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.writer = new BufferSink(this.buffer);
    }

    public final ByteBufferWriter flush() {
        this.writer.write(this.buffer);
        return this;
    }
}
