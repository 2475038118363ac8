/*
 * Decodes standard Base64 text into bytes using a 256-entry lookup table built once in the static
 * block. decode first sizes the output from the character count, the trailing padding and any CRLF
 * line breaks. It then turns each whole four-character group into three bytes, and finally builds
 * the short trailing group. Characters are used as table indexes, so every input character must be
 * below 256.
 */
package info.syvobex.vcbchg10165.plant360.data;

import java.util.Arrays;

/**
 * Base64解密
 * 
 *
 */
public final class Base64Decoder {
	
	/** 用于编码的字母表 **/
	private static final char[] alphabet = 
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
		.toCharArray();
	
	/** Base64解码表 */
    private static final int[] decodeTable = new int[256];
    
    // Base64 解码表
    static {
        // Every byte value starts as -1, then each of the 64 alphabet characters gets its 6-bit
        // value.
        Arrays.fill(decodeTable, -1);
        for (int i = 0, iS = alphabet.length; i < iS; i++)
            decodeTable[alphabet[i]] = i;
        // Padding decodes to zero, so '=' characters add no bits to a group.
        decodeTable['='] = 0;
    }
    
    public final static byte[] decode(String encoded) {
    	
        if (encoded.length() == 0)
            return new byte[0];
        
        int paddings = 0;
        int startIndex = 0;
        int sIx = encoded.length() - 1;
        if (encoded.charAt(sIx) == '=')
            if (encoded.charAt(sIx - 1) == '=') {
                paddings = 2;
            } else {
                paddings = 1;
            }
        int cCnt = sIx - startIndex + 1;
        // 每76个字符换行时，行尾的\r\n不计入有效字符
        int sepCnt = 0;
        if (encoded.length() > 76)
            if (encoded.charAt(76) == 13)
                sepCnt = cCnt / 78 << 1;
        // Each character carries 6 bits, so the length is chars*6/8 minus the padding; for
        // example, 4 characters ending in '==' give (24>>3)-2 = 1 byte.
        int nBytes = ((cCnt - sepCnt) * 6 >> 3) - paddings;
        byte result[] = new byte[nBytes];
        int tri24 = 0;
        // Only whole three-byte groups go through the main loop; any remaining one or two bytes
        // are built after it.
        int nRealBytes = nBytes / 3 * 3;
        int r = 0;
        int w = startIndex;
        int lineGroups = 0;
        for (int i = 0; i < nRealBytes; i += 3) {
            // The four 6-bit values are packed high to low into one 24-bit integer, which is then
            // split into three bytes.
            int b1 = decodeTable[encoded.charAt(w++)] << 18;
            int b2 = decodeTable[encoded.charAt(w++)] << 12;
            int b3 = decodeTable[encoded.charAt(w++)] << 6;
            int b4 = decodeTable[encoded.charAt(w++)];
            tri24 = b1 | b2 | b3 | b4;
            result[r++] = (byte) (tri24 >> 16);
            result[r++] = (byte) (tri24 >> 8);
            result[r++] = (byte) tri24;
            // 每行19组后跳过\r\n
            if (sepCnt > 0 && ++lineGroups == 19) {
                w += 2;
                lineGroups = 0;
            }
        }

        if (r < result.length) {
            tri24 = 0;
            int nLeftChars = 0;
            // In the 1-byte example, the main loop runs zero times, this loop packs the two
            // non-padding characters into the top 12 bits, and the loop below emits the top byte
            // using shift 16.
            for (int len = sIx - paddings; w <= len; w++) {
                int b = decodeTable[encoded.charAt(w)];
                tri24 |= b << 18 - nLeftChars * 6;
                nLeftChars++;
            }

            int shift = 16;
            for (int i = 0, iS = result.length - nRealBytes; i < iS; i++) {
                result[r++] = (byte) (tri24 >> shift);
                shift -= 8;
            }

        }
        return result;
    }

}
