// Stand-in for the vendor side index (letter bar) of a list, under its obfuscated name.
package androidx.recyclerview.widget;

/** Keeps whether the bar shows and which letter it marks. */
public class g_2 {

    private boolean shown;
    private String currentLetter = "";

    /** Shows (true) or hides the index bar. */
    public void h0(boolean show) {
        shown = show;
    }

    /** Marks the letter of the topmost visible item. */
    public void j0(String letter) {
        currentLetter = letter;
    }

    public boolean isShown() {
        return shown;
    }

    public String getCurrentLetter() {
        return currentLetter;
    }
}
