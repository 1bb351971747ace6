/*
 * Maps the int codes for where a bitmap was loaded from to readable names.
 */
package app.util;

/** Names for int-coded enum values. */
public final class EnumNames {
    /**
     * Private, so the class only offers its static lookup and is never instantiated.
     */
    private EnumNames() {
    }

    /** Where a bitmap came from: 1 memory, 2 disk, 3 network. */
    public static String loadedFromName(int loadedFrom) {
        switch (loadedFrom) {
            case 1:
                return "MEMORY";
            case 2:
                return "DISK";
            case 3:
                return "NETWORK";
            default:
                // Any other code, such as 0, a negative value or 4, falls through to UNKNOWN.
                return "UNKNOWN";
        }
    }
}
