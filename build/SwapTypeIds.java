/*
 * Rewrites an apk in place so that resource type ids 0x01 and 0x03 of package 0x7f trade places,
 * then makes the same trade in hex id literals in Java sources. main reads every zip entry into
 * memory. It patches resources.arsc through table and tablePackage, and binary XML entries through
 * xml. It then writes every entry back to the same path and edits each .java file under the second
 * argument. All id edits go through swap, which is its own inverse and leaves any id outside the
 * two types of package 0x7f unchanged.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build tool, run by build/resources.sh: swaps the resource type ids 0x01 and 0x03 of package
 * 0x7f in an apk made by aapt v1 (resources.arsc and every compiled XML file) and in the R.java
 * files aapt generated with it. Usage: java SwapTypeIds.java APK R_SOURCE_DIR
 */
public class SwapTypeIds {
    /**
     * The two type ids being traded; swap and the string-offset exchange in tablePackage read only
     * these constants.
     */
    static final int FIRST = 0x01, SECOND = 0x03;

    public static void main(String[] args) throws IOException {
        Path apk = Paths.get(args[0]);
        List<ZipEntry> entries = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        // Every entry is read fully before the output stream opens, because Files.newOutputStream
        // truncates the same apk file.
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                entries.add(entry);
                contents.add(zip.getInputStream(entry).readAllBytes());
            }
        }
        try (OutputStream file = Files.newOutputStream(apk); ZipOutputStream out = new ZipOutputStream(file)) {
            for (int i = 0; i < entries.size(); i++) {
                String name = entries.get(i).getName();
                byte[] data = contents.get(i);
                // The buffer wraps data without copying, so table and xml edit these bytes in
                // place and the patched array is what gets written below.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Compiled XML starts with the little-endian chunk type 0x0003; a plain-text XML
                // file fails that check and is copied unchanged.
                if (name.equals("resources.arsc")) {
                    table(buffer);
                } else if (name.endsWith(".xml") && data.length > 8 && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                // The new entry keeps only the name. Deflated entries get their sizes and CRC from
                // ZipOutputStream, while stored ones need size, compressed size and CRC set before
                // putNextEntry, or that call throws.
                ZipEntry entry = new ZipEntry(name);
                if (entries.get(i).getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(data.length);
                    entry.setCompressedSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
        // Only lowercase literals of package 0x7f with type 01 or 03 match: 0x7f03000a is replaced
        // by 0x7f01000a, while 0x7f02000a is left alone.
        Pattern id = Pattern.compile("0x7f0[13][0-9a-f]{4}");
        List<Path> sources;
        try (Stream<Path> walk = Files.walk(Paths.get(args[1]))) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher m = id.matcher(Files.readString(source));
            StringBuilder text = new StringBuilder();
            while (m.find()) {
                // The replacement holds no $ or backslash, so appendReplacement takes it
                // literally.
                m.appendReplacement(text, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
            }
            m.appendTail(text);
            Files.writeString(source, text);
        }
    }

    /**
     * Trades the type byte (bits 16 to 23) only when the package byte is 0x7f: 0x7f010005 becomes
     * 0x7f030005 and back, while 0x01010000 or 0x7f020005 return unchanged.
     */
    static int swap(int id) {
        int type = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (type != FIRST && type != SECOND)) {
            return id;
        }
        return (id & 0xff00ffff) | ((type == FIRST ? SECOND : FIRST) << 16);
    }

    /**
     * Reads an unsigned 16-bit field; chunk types and header sizes are stored this way.
     */
    static int u16(ByteBuffer b, int pos) {
        return b.getShort(pos) & 0xffff;
    }

    /** A Res_value at pos: references and attribute references get the swapped id. */
    static void value(ByteBuffer b, int pos) {
        // Byte 3 of a Res_value is its data type and the 32-bit data sits at offset 4; types such
        // as strings or integers are skipped because their data is not an id.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, swap(b.getInt(pos + 4)));
        }
    }

    /**
     * Walks the top-level chunks after the table header, using each chunk's total size at offset 4
     * to step on. It patches only package chunks (0x0200) whose id is 0x7f.
     */
    static void table(ByteBuffer b) {
        for (int pos = u16(b, 2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            if (u16(b, pos) == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                tablePackage(b, pos);
            }
        }
    }

    static void tablePackage(ByteBuffer b, int start) {
        // The type string pool names type id N at index N - 1: swap the two string offsets.
        int typeStrings = start + b.getInt(start + 268);
        // The typeStrings offset sits at 268 in the package header, after the 8-byte chunk header,
        // the 4-byte id and a 128-char UTF-16 name; the pool's string offsets start right after
        // the pool's own header.
        int offsets = typeStrings + u16(b, typeStrings + 2);
        int first = b.getInt(offsets + 4 * (FIRST - 1));
        b.putInt(offsets + 4 * (FIRST - 1), b.getInt(offsets + 4 * (SECOND - 1)));
        b.putInt(offsets + 4 * (SECOND - 1), first);
        // Walks the package's child chunks up to its end, acting only on type spec (0x0202) and
        // type (0x0201) chunks.
        int end = start + b.getInt(start + 4);
        for (int pos = start + u16(b, start + 2); pos < end; pos += b.getInt(pos + 4)) {
            int chunk = u16(b, pos);
            if (chunk != 0x0201 && chunk != 0x0202) {
                continue;
            }
            // The id byte at offset 8 is widened so swap can be reused: byte 0x03 becomes
            // 0x7f030000, swaps to 0x7f010000, and >>> 16 gives 0x7f01, whose low byte 0x01 is
            // stored.
            b.put(pos + 8, (byte) (swap(0x7f000000 | (b.get(pos + 8) & 0xff) << 16) >>> 16));
            if (chunk == 0x0202) {
                continue;
            }
            // A type chunk holds entryCount at 12 and entriesStart at 16, with its offset table
            // right after the header; an offset of -1 marks an absent entry.
            int count = b.getInt(pos + 12);
            int entriesStart = pos + b.getInt(pos + 16);
            int offsetTable = pos + u16(b, pos + 2);
            for (int i = 0; i < count; i++) {
                int offset = b.getInt(offsetTable + 4 * i);
                if (offset == -1) {
                    continue;
                }
                int entry = entriesStart + offset;
                // The entry's own size tells where its value or map items begin; flag 0x0001 marks
                // a complex entry, and without it a single Res_value follows.
                int size = u16(b, entry);
                if ((u16(b, entry + 2) & 0x0001) == 0) {
                    value(b, entry + size);
                    continue;
                }
                // A bag: its parent, then each item's attribute name and value.
                b.putInt(entry + 8, swap(b.getInt(entry + 8)));
                // Each map item is 12 bytes: a 4-byte attribute id, then an 8-byte Res_value.
                int items = b.getInt(entry + 12);
                for (int k = 0; k < items; k++) {
                    int item = entry + size + 12 * k;
                    b.putInt(item, swap(b.getInt(item)));
                    value(b, item + 4);
                }
            }
        }
    }

    static void xml(ByteBuffer b) {
        // Walks binary XML chunks the same way table does; body is where each chunk's data starts
        // after its header.
        for (int pos = u16(b, 2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            int chunk = u16(b, pos);
            int body = pos + u16(b, pos + 2);
            if (chunk == 0x0180) {
                // The resource map: the attribute id of each attribute name string.
                for (int p = body; p < pos + b.getInt(pos + 4); p += 4) {
                    b.putInt(p, swap(b.getInt(p)));
                }
            } else if (chunk == 0x0102) {
                // In a start-element chunk (0x0102), attributeStart, attributeSize and
                // attributeCount sit at 8, 10 and 12 of the body. Each attribute's typed value is
                // 12 bytes in, after its namespace, name and raw value.
                int attributes = body + u16(b, body + 8);
                for (int i = 0; i < u16(b, body + 12); i++) {
                    value(b, attributes + i * u16(b, body + 10) + 12);
                }
            } else if (chunk == 0x0104) {
                // A CDATA chunk (0x0104) keeps its typed value 4 bytes into the body, after the
                // data string index.
                value(b, body + 4);
            }
        }
    }
}
