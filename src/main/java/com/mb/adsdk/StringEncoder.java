package com.mb.adsdk;

/**
 * 把字符串值以 JSON 转义后写进已开头的 JSON 文本，并把文本收尾。
 */
public class StringEncoder {

    /**
     * builder 以 ,"code":" 结尾：写入转义后的 value 和 extra，再补上 "}。
     */
    public static String encode(StringBuilder builder, String value, String extra) {
        // A null value is written as the text null.
        String text = String.valueOf(value);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                builder.append('\\').append(c);
            } else if (c < 0x20) {
                // Characters below 0x20 are written as a u-escape with four lowercase hex digits,
                // so 0x0A becomes 000a.
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.append(extra).append("\"}").toString();
    }
}
