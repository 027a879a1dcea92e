package unnamed;

/** The choices of the share popup, matched by their label. */
public enum ShareOption {
    /**
     * Listeners receive these labels, so editing one changes what they match.
     */
    Report("举报"),
    ZA("点赞"),
    NO_LIKE("不感兴趣");

    private final String label;

    ShareOption(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
