/*
 * isNotEmpty is true only for a non-null string with at least one character.
 */
package com.fendedex.model;

final class StringUtils {

	static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
