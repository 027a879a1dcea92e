package unnamed;

/**
 * Bitmap config preferences for decoding an image.
 */
public enum BitmapConfigPreference {
    /**
     * Prefers the ARGB_8888 config, which gives the best color depth.
     */
    PREFER_ARGB_8888,

    /**
     * Prefers the RGB_565 config, which uses less memory than {@link #PREFER_ARGB_8888}
     * at the cost of image quality.
     */
    PREFER_RGB_565;

    /**
     * The preference used by default: {@link #PREFER_ARGB_8888}.
     */
    public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
