/*
 * A named text slot with a support flag; UNSUPPORTED is the shared instance that BaseDefaults
 * returns for every text getter.
 */
package app.fields;

public class TextSpec {
    public static final TextSpec UNSUPPORTED = new TextSpec("unsupported", false);

    public final String name;
    public final boolean supported;

    public TextSpec(String name, boolean supported) {
        this.name = name;
        this.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }
}
