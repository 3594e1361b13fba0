/*
 * Maps each bundled typeface to its asset path. Declaration order matters because the custom text
 * views pick a style by its ordinal.
 */
package net.torlevia.parkplace.utils;

public enum FontStyle {
    FONT_NEUTRA_BOOK("fonts/NeutraText-Book.ttf"),
    FONT_NEUTRA_LIGHT("fonts/NeutraText-LightAlt.ttf"),
    FONT_PLAY_FAIR_REGULAR("fonts/PlayfairDisplaySC-Regular.ttf"),
    FONT_NEUTRA_BOLD("fonts/NeutraText-Bold.ttf");

    private final String path;
    FontStyle(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
