/*
 * Holds a single string resource ID as a compile-time constant.
 */
package resourceids;

public final class ResourceIds {
    public static final int stringResId = 2131951657;
}
