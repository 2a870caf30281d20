package Decoder;

/**
 * Stand-in for the obfuscated BASE64 decoder that StringTool imports as {@code Decoder.a}: {@code a(String)} decodes
 * BASE64 text (line breaks allowed) through the JDK's decoder.
 */
public class a {
    public byte[] a(String s) throws Exception {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
