/*
 * Wraps one MIDP media player built from a bundled MIDI resource and set to loop; start, stop and
 * close pass straight to it, and media errors are printed rather than thrown.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/** The game's music: a MIDP player of a bundled MIDI file that loops until stopped. */
public final class MusicPlayer {

    private Player player;

    public MusicPlayer(String path) {
        try {
            player = Manager.createPlayer(MusicPlayer.class.getResourceAsStream(path), "audio/midi");
            // A loop count of -1 makes the player repeat until it is stopped.
            player.setLoopCount(-1);
        } catch (IOException | MediaException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        try {
            player.start();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            player.stop();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        // A closed MMAPI player cannot be started again.
        player.close();
    }
}
