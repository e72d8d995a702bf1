/*
 * Wraps a fixed-capacity little-endian heap buffer in a FlatBufferBuilder. reset reinitializes the
 * builder on that same buffer so one writer can build repeatedly, and it returns this for
 * chaining.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferWriter {
    public ByteBuffer buffer;
    public FlatBufferBuilder builder;

    public ByteBufferWriter(int capacity) {
        this.buffer = ByteBuffer.allocate(capacity);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.builder = new FlatBufferBuilder(this.buffer);
    }

    public final ByteBufferWriter reset() {
        this.builder.init(this.buffer);
        return this;
    }
}
