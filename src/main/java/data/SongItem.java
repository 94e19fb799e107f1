/*
 * One immutable row of the music list. All three values are fixed at construction, so a changed
 * track needs a new SongItem.
 */
package data;

/**
 * A track in the music list.
 */
public final class SongItem {
    public final String title;
    /**
     * Position in the device's full track list.
     */
    public final int index;
    /**
     * File path the player opens.
     */
    public final String path;

    public SongItem(String title, int index, String path) {
        this.title = title;
        this.index = index;
        this.path = path;
    }
}
