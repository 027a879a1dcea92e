/*
 * Abstract holder for two mutable public long values, both zero until assigned.
 */
package unnamed;

public abstract class LongPair {
    public long first;
    public long second;
}
