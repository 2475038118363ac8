/*
 * Reads a whole file from the app's private storage into a String using the platform default
 * charset.
 */
package info.syvobex.vcbchg10165.plant360.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class InternalFileReader {

	// 读取失败时返回传入的文件名
	public static String readInternalFile(Context context, String fileName) {
		String result = fileName;
		try {
			FileInputStream fis = context.openFileInput(fileName);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Copies the file in 1 KB chunks into a growing buffer until read returns -1, so the
			// file size need not be known in advance.
			byte[] buf = new byte[1024];
			int len = -1;
			while ((len = fis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			fis.close();
			byte[] data = bos.toByteArray();
			result = new String(data);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
