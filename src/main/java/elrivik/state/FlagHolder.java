/*
 * Mutable holder of an int value and an enabled flag, both set at construction.
 */
package elrivik.state;

public final class FlagHolder {
    public int value;
    public boolean enabled;
    public FlagHolder(int flag, int counter, boolean enabled) {
        this.value = flag;
        this.enabled = enabled;
    }
}
