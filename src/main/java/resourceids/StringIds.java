/*
 * Holds a single int compile-time constant, which javac copies into each class that reads it.
 */
package resourceids;

public final class StringIds {
    
    public static final int a = 2131755008;
}
