/**
 * Holds a byte array with one cursor that both reads and writes move, so a stream is used either
 * to build bytes or to parse them, not both at once. length is the high-water mark of written
 * bytes, or the full array size when existing data is wrapped. writeByte never grows the array, so
 * ensureCapacity must run before each batch of writes.
 */
public final class ByteStream
{
    /**
     * Stays 0 on a new stream until writeByte moves position past it.
     */
    private int length;
    private int position;
    private byte[] buffer;

    public ByteStream()
    {
        this.buffer = new byte[32];
        this.position = 0;
        return;
    }

    public ByteStream(byte[] data)
    {
        this.buffer = data;
        this.position = 0;
        this.length = data.length;
        return;
    }

    public final void writeByte(byte value)
    {
        this.buffer[this.position] = value;
        this.position = this.position + 1;
        if (this.position > this.length) {
            this.length = this.position;
        }
        return;
    }

    public final void ensureCapacity(int count)
    {
        int required = this.position + count;
        // The new array is exactly position + count long: at position 30 with count 5, the 32-byte
        // array becomes 35 bytes, and only the first length bytes are copied.
        if (required > this.buffer.length) {
            byte[] grown = new byte[required];
            System.arraycopy(this.buffer, 0, grown, 0, this.length);
            this.buffer = grown;
        }
        return;
    }

    public final byte readByte()
    {
        byte value = this.buffer[this.position];
        this.position = this.position + 1;
        return value;
    }

    public final byte[] readBytes(int count)
    {
        byte[] result = new byte[count];
        System.arraycopy(this.buffer, this.position, result, 0, count);
        this.position = this.position + count;
        return result;
    }

    /**
     * Returns the backing array itself, which can be longer than size().
     */
    public final byte[] getBuffer()
    {
        return this.buffer;
    }

    public final int size()
    {
        return this.length;
    }
}
