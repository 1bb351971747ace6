/*
 * Lists the screens the main menu can show in its container.
 */
package model;

/** The screens MainMenu swaps in its container. */
public enum Screen {
    HOME, EXPLORE, FAVOURITE, HISTORY, NOTES
}
