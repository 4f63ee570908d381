/*
 * Computes MD5 checksums of files, streams, strings and byte arrays and returns them as lowercase
 * hex. Each overload feeds a MessageDigest and encodes the result with toHex. Errors are printed,
 * not thrown, and turn into an empty string for files or null elsewhere.
 */
package com.lanvelor.common.bgp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	/**
	 * Returns null for a null or empty array, otherwise two characters per byte with the high
	 * nibble first.
	 */
	private static String toHex(byte[] bytes) {
		if (bytes != null && bytes.length > 0) {
			int len = bytes.length;
			char[] c = new char[len * 2];
			int k = 0;

			char hextable[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };

			for (int i = 0; i < len; i++) {
				byte b = bytes[i];
				// The mask removes sign extension: byte 0xAB (-85) shifted right by 4 gives -6,
				// and -6 & 0xf gives 10, which maps to 'a'.
				c[k++] = hextable[(b >> 4) & 0xf];
				c[k++] = hextable[b & 0xf];
			}

			return new String(c);
		} else {
			return null;
		}
	}

	public static String md5(File file) {
		// Stays "" when the file cannot be opened, while the stream overload returns null on its
		// own failures.
		String md5 = "";
		try {
			md5 = md5(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return md5;
	}

	/**
	 * 算出指定输入流的md5校验和，并将输入流关闭
	 */
	public static String md5(InputStream in) {
		String value = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[4096];
			int len = 0;
			// Stops as soon as read returns 0 or -1, so every byte read before that is digested.
			while ((len = in.read(buffer)) > 0) {
				md.update(buffer, 0, len);
			}
			value = toHex(md.digest());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed here on both success and failure, so callers hand over
			// ownership of it.
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
		return value;
	}

	/**
	 * 算出md5校验和,一般用于字符串的md5校验
	 */
	public static String md5(String value) {
		// Encodes with the platform default charset and throws NullPointerException when value is
		// null.
		return md5(value.getBytes());
	}

	/**
	 * 算出md5校验和,一般用于字符串的md5校验
	 */
	public static String md5(byte[] value) {
		String md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(value);
			md5 = Md5Utils.toHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}
}
