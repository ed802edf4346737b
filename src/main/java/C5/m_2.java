package C5;

/**
 * An event's payload in its encoded form, with the name of the encoding it is in.
 */
public final class m_2 {
    public final String encoding;
    public final byte[] bytes;

    public m_2(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
