/*
 * Decrypts Base64-encoded DES/CBC/PKCS5 ciphertext into a UTF-8 string, using a key built from a
 * string and a fixed eight-byte IV. The constructor sets up key and IV once, and each decrypt call
 * creates a fresh Cipher, so one instance serves many strings.
 */
package info.syvobex.vcbchg10165.plant360.data;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesDecryptor {

	private static final byte[] iv = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };
	private AlgorithmParameterSpec ivSpec = null;
	private Key key = null;

	public DesDecryptor(String secretKey) throws Exception {

		// DESKeySpec uses the first 8 bytes of the key string and throws if there are fewer.
		DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes());
		ivSpec = new IvParameterSpec(iv);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		key = keyFactory.generateSecret(desKeySpec);
	}

	public final String decrypt(String encryptedString) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		byte[] encryptedWithoutB64 = Base64Decoder.decode(encryptedString);

		byte[] plainTextPwdBytes = cipher.doFinal(encryptedWithoutB64);

		return new String(plainTextPwdBytes, "UTF-8");
	}

}
