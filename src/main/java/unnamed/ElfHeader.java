package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfHeaderBase {
    public final ElfReader reader;

    /**
     * bigEndian is set first; this buffer's order and every later table read depend on it.
     */
    public ElfHeader(boolean is_big_endian, ElfReader reader) throws IOException {
        this.bigEndian = is_big_endian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(is_big_endian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // 读取但不保存
        reader.readShort(buffer, 16);
        // Offsets follow the 32-bit ELF header: e_phoff 0x1c, e_shoff 0x20, e_phentsize 0x2a,
        // e_phnum 0x2c, e_shentsize 0x2e; 16, 48 and 50 are e_type, e_shnum and e_shstrndx.
        this.programHeaderOffset = reader.readInt(buffer, 0x1c);
        this.sectionHeaderOffset = reader.readInt(buffer, 0x20);
        this.programHeaderEntrySize = reader.readShort(buffer, 0x2a);
        this.programHeaderCount = reader.readShort(buffer, 0x2c);
        this.sectionHeaderEntrySize = reader.readShort(buffer, 0x2e);
        // 读取但不保存
        reader.readShort(buffer, 48);
        reader.readShort(buffer, 50);
    }

    @Override
    public LongPair getEntry(long offset, int symbolSectionIndex) throws IOException {
        return new IntPairEntry(reader, this, offset, symbolSectionIndex);
    }

    @Override
    public ProgramHeader getProgramHeader(long sectionOffset) throws IOException {
        return new ProgramHeader32(reader, this, sectionOffset);
    }

    @Override
    public SectionHeader getSectionHeader(int shnum) throws IOException {
        return new SectionHeader32(reader, this, shnum);
    }
}
