package unnamed;

import javax.microedition.lcdui.Graphics;

/** The table's backdrop. */
public final class Background {

    /** Fills the whole screen with Game.backgroundImage. */
    public static void draw(Graphics g) {
        g.setClip(0, 0, 320, 240);
        g.drawImage(Game.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
