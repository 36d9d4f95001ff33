/*
 * Adapts a ByteSource to BaseReader, sending single-byte reads, byte ranges and skips straight to
 * the wrapped source.
 */
package com.microsoft.clarity.io;

import com.microsoft.clarity.input.ByteSource;

import java.io.IOException;

import kotlin.UByte;

public final class StreamReader extends BaseReader {
    public final ByteSource source;

    public StreamReader(ByteSource source) {
        this.source = source;
    }

    @Override // com.microsoft.clarity.io.BaseReader
    public final int readUnsignedByte() throws IOException {
        // Masking with 255 keeps the result in 0 to 255.
        return UByte.c(this.source.read()) & 255;
    }

    @Override // com.microsoft.clarity.io.BaseReader
    public final int readBytes(byte[] buffer, int offset, int length) throws IOException {
        this.source.read(buffer, offset, length, false);
        // Returns the requested length, not a count reported by the source.
        return length;
    }

    public final void skip(long count) throws IOException {
        // toIntExact throws ArithmeticException when count exceeds the int range.
        this.source.seek(Math.toIntExact(count), false);
    }
}
