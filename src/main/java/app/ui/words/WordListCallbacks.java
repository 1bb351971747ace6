/*
 * Declares the two navigation calls the word lists and the home screen make on their host
 * activity: open one word's detail, or open a section by position.
 */
package app.ui.words;

/** What the lists and the home screen ask of their activity. */
public interface WordListCallbacks {
    void openWordDetail(String word);

    void openSection(int pos);
}
