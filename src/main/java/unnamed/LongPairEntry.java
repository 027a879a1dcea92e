package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairEntry extends LongPair {

    /**
     * Reads a 16-byte entry made of two 64-bit values from the specified reader.
     *
     * @param reader      the reader to read from.
     * @param ehdr        the header that gives the byte order.
     * @param tableOffset the offset at which the table starts.
     * @param entryIndex  the index of the entry in the table.
     */
    public LongPairEntry(ElfReader reader, ElfHeaderBase ehdr, long tableOffset, int entryIndex) throws IOException {
        super();
        // The 8-byte buffer holds one 64-bit value at a time and is reused for both reads.
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(ehdr.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is 16 bytes. For example, entryIndex 3 gives tableOffset + 48, and the second
        // value is read at + 56.
        long entryOffset = tableOffset + (entryIndex * 16);
        this.first = reader.readLong(buf, entryOffset);
        this.second = reader.readLong(buf, entryOffset + 8);
    }
}
