package unnamed;

/** The agreement pages: type is the API argument and the ProtocolActivity extra, value the URL part. */
public enum AgreementType {
    Service(1),
    Privacy(2),
    Version(3),
    Logout(4),
    LogoutRemark(5);

    private final int type;

    AgreementType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        // The value is the type number as text, for example Privacy gives "2".
        return String.valueOf(type);
    }
}
