/*
 * Holds two int compile-time constants, which javac copies into every class that reads them.
 */
package resourceids;

public final class DimenIds {
    
    public static final int a = 2131427330;
    
    public static final int b = 2131427350;
}
