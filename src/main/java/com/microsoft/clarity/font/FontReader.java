/*
 * Parses font headers into table directories, then loads the bytes of required tables. readFonts
 * reads four header bytes. For a collection it reads the font count and offsets, then calls
 * readTableDirectory at each font in ascending offset order; a single-font header gets one
 * directory, and any other header gives an empty list. readTables then checks each directory for
 * every required tag and reads each distinct table span once into its own buffer.
 */
package com.microsoft.clarity.font;

import com.microsoft.clarity.input.ByteSource;
import com.microsoft.clarity.io.StreamReader;
import com.microsoft.clarity.logging.Log2;
import com.microsoft.clarity.table.CmapTableRecord;
import com.microsoft.clarity.table.MaxpTableRecord;
import com.microsoft.clarity.table.TableRecord;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class FontReader {

    /**
     * Checked in this order by readTables, so a font lacking both reports maxp.
     */
    public final List requiredTables;
    public final byte[] trueTypeTag;
    public final byte[] openTypeTag;
    public final byte[] collectionTag;

    public FontReader() {
        this.trueTypeTag = new byte[] {0, 1, 0, 0};
        this.openTypeTag = new byte[] {0x4F, 0x54, 0x54, 0x4F};
        this.collectionTag = new byte[] {0x74, 0x74, 0x63, 0x66};
        this.requiredTables = Arrays.asList("maxp", "cmap");
    }

    /**
     * Expects the stream at the table count, just past the sfnt version; each table record takes
     * 16 bytes.
     */
    public static TableDirectory readTableDirectory(StreamReader streamReader, int fontOffset, int fontSize, Set tagSet) throws IOException {
        TableDirectory tableDirectory = new TableDirectory();
        tableDirectory.tagSet = tagSet;
        // Table count, followed by searchRange, entrySelector and rangeShift
        int tableCount = streamReader.readUnsignedShort();
        streamReader.readUnsignedShort();
        streamReader.readUnsignedShort();
        streamReader.readUnsignedShort();
        for (int index = 0; index < tableCount; index++) {
            String tag = streamReader.readTag();
            TableRecord record;
            if (tag.equals("cmap")) {
                record = new CmapTableRecord();
            } else if (tag.equals("maxp")) {
                record = new MaxpTableRecord();
            } else {
                record = new TableRecord();
            }
            record.tag = tag;
            // Checksum
            streamReader.readUnsignedInt();
            record.offset = streamReader.readUnsignedInt();
            record.length = streamReader.readUnsignedInt();
            // Zero-length tables are dropped, except glyf.
            if (record.length == 0 && !tag.equals("glyf")) {
                record = null;
            }
            if (record != null) {
                // Offsets are measured from the font start, so they are checked directly
                // against fontSize.
                if (record.offset + record.length > fontSize) {
                    // A skipped table is absent from the directory, so readTables throws if it is
                    // required; offset 900 plus length 200 against fontSize 1000 is skipped.
                    Log2.e("Skip table '" + record.tag + "' which goes past the file size; offset: " + record.offset + ", size: " + record.length + ", font size: " + fontSize);
                } else {
                    tableDirectory.tables.put(record.tag, record);
                }
            }
        }
        return tableDirectory;
    }

    /**
     * Starts at the stream's current position and returns one TableDirectory per font.
     */
    public final ArrayList readFonts(StreamReader streamReader, int fontOffset, int fontSize, Set tagSet) throws IOException {
        ArrayList fonts = new ArrayList();
        byte[] header = streamReader.readBytes(4);
        if (Arrays.equals(header, this.collectionTag)) {
            int highByte = streamReader.readUnsignedByte();
            int lowByte = streamReader.readUnsignedByte();
            if ((highByte | lowByte) < 0) {
                throw new EOFException();
            }
            // Signed 16-bit major plus a 1/65536 fraction: bytes 0x00 0x02 then 0 give 2.0, and
            // 0x00 0x01 then 0x8000 give 1.5.
            float version = ((short) ((highByte << 8) + lowByte)) + (streamReader.readUnsignedShort() / 65536.0f);
            int fontCount = (int) streamReader.readUnsignedInt();
            // Counts of 2^31 or more turn negative in the int cast, so the lower bound rejects
            // them too.
            if (fontCount <= 0 || fontCount > 1024) {
                throw new IOException("Invalid number of fonts " + fontCount);
            }
            ArrayList<Long> fontOffsets = new ArrayList<>();
            for (int index = 0; index < fontCount; index++) {
                fontOffsets.add(Long.valueOf(streamReader.readUnsignedInt()));
            }
            // The returned list therefore follows offset order, not header order.
            Collections.sort(fontOffsets, (first, second) -> Math.toIntExact(first - second));
            // Collections of version 2 carry a DSIG tag, length and offset
            if (version >= 2.0f) {
                streamReader.readUnsignedInt();
                streamReader.readUnsignedInt();
                streamReader.readUnsignedInt();
            }
            for (int index = 0; index < fontCount; index++) {
                streamReader.skip(fontOffsets.get(index).longValue() + fontOffset - streamReader.source.start);
                // Skip the font's sfnt version
                streamReader.skip(4L);
                fonts.add(readTableDirectory(streamReader, fontOffset, fontSize, tagSet));
            }
        } else if (Arrays.equals(header, this.trueTypeTag) || Arrays.equals(header, this.openTypeTag)) {
            // Here the stream already sits at the table count, with no offset table to read.
            fonts.add(readTableDirectory(streamReader, fontOffset, fontSize, tagSet));
        }
        return fonts;
    }

    /**
     * Returns one TableData per distinct offset and length pair, filled with that table's bytes.
     */
    public final ArrayList readTables(StreamReader streamReader, int fontOffset, ArrayList fonts) throws IOException {
        ArrayList<TableData> tableDataList = new ArrayList<>();
        for (Object font : fonts) {
            TableDirectory tableDirectory = (TableDirectory) font;
            for (String tag : (List<String>) this.requiredTables) {
                TableRecord tableRecord = (TableRecord) tableDirectory.tables.get(tag);
                if (tableRecord == null) {
                    // One missing table aborts the whole call.
                    throw new IOException("Missing required table '" + tag + "'");
                }
                long offset = tableRecord.offset;
                long length = tableRecord.length;
                // Tables shared between fonts of a collection are read only once
                byte[] existingData = null;
                for (TableData tableData : tableDataList) {
                    // Two fonts sharing a cmap at offset 1200, length 300 yield one TableData.
                    if (tableData.offset == offset && tableData.length == length) {
                        existingData = tableData.data;
                        break;
                    }
                }
                if (existingData == null) {
                    // toIntExact throws ArithmeticException for a length beyond the int range,
                    // before any bytes are read.
                    tableDataList.add(new TableData(offset, length, new byte[Math.toIntExact(length)]));
                }
            }
        }
        // Sorting by offset makes the reads below run in file order.
        Collections.sort(tableDataList, (first, second) -> Math.toIntExact(first.offset - second.offset));
        for (TableData tableData : tableDataList) {
            long position = tableData.offset + fontOffset;
            ByteSource source = streamReader.source;
            // fontOffset is added because table offsets count from the font start.
            source.seek(Math.toIntExact(position - source.start), false);
            byte[] data = tableData.data;
            streamReader.source.read(data, 0, data.length, false);
        }
        return tableDataList;
    }
}
