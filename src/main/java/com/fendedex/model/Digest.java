/*
 * Turns bytes into their MD5 digest, written as 32 lowercase hex digits.
 */
package com.fendedex.model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Digest {

	/**
	 * The MD5 of data as lowercase hex.
	 */
	static String hash(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// The mask makes each byte unsigned, so -1 prints as ff, and %02x keeps the
				// leading zero, so 10 prints as 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is required on every Java platform; the checked exception is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
