/*
 * Builds the Base64 alphabet lookup tables once, when the class loads, mapping each 6-bit value to
 * its character and back.
 */
package com.xy.intact.utils;

public final class Base64 {
	public static final char[] ENCODE_TABLE = new char[64];
	public static final byte[] DECODE_TABLE = new byte[128];

	// Populate tables
	static {
		int i, j;
		// Slots start at -1 so non-alphabet characters are detectable; the array covers only 0 to
		// 127, so callers must range-check first. For example 'c' maps to 'c' - 'a' + 26 = 28.
		for (i = 0; i < DECODE_TABLE.length; i++)
			DECODE_TABLE[i] = -1;
		for (i = 'Z'; i >= 'A'; i--)
			DECODE_TABLE[i] = (byte) (i - 'A');
		for (i = 'z'; i >= 'a'; i--)
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		for (i = '9'; i >= '0'; i--)
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		for (i = 0; i <= 25; i++)
			ENCODE_TABLE[i] = (char) ('A' + i);
		for (i = 0, j = 26; i + j <= 51; i++)
			ENCODE_TABLE[i + j] = (char) ('a' + i);
		for (i = 0, j = 52; i + j <= 61; i++)
			ENCODE_TABLE[i + j] = (char) ('0' + i);
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

}
