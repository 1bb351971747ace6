/*
 * Names the word lists; WordViewModel.load handles NOTE through its default branch.
 */
package model;

/** The four word lists the app shows. */
public enum WordListType {
    ALL, FAV, HISTORY, NOTE
}
