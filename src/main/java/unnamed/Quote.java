package unnamed;

/** One quote of the quotes screen. */
public class Quote {
    /**
     * Set once, so getText and the row text always agree.
     */
    private final String text;

    public Quote(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    // The list row shows this.
    @Override
    public String toString() {
        return text;
    }
}
