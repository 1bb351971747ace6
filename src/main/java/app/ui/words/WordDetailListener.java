package app.ui.words;

/** What a word detail page asks of its activity. */
public interface WordDetailListener {
    /** Says the text aloud. */
    void speak(String text);
}
