package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/** The FlatBufferBuilder in AMap's location jar under the name ByteBufferWriter uses: write starts it again on the buffer (init). */
public class BufferSink extends FlatBufferBuilder {
    public BufferSink(ByteBuffer buffer) {
        super(buffer);
    }

    public void write(ByteBuffer buffer) {
        init(buffer);
    }
}
