package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the phone starts: it makes the canvas and the music player and shows the main menu. */
public final class GameApp extends MIDlet {

    /** Lite builds load only the menu's border and block images. */
    public static boolean liteMode;
    public static boolean musicOn;
    public static MusicPlayer musicPlayer;
    /** 0 puts yes and no at the bottom left and right, else both on the right. */
    public static int softKeyLayout;
    static GameApp instance;
    static Display display;
    static Game game;

    protected void startApp() {
        // The phone calls startApp again after a pause; everything is made on the first call.
        if (game != null) {
            return;
        }
        instance = this;
        display = Display.getDisplay(this);
        game = new Game();
        musicPlayer = new MusicPlayer("/music.mid");
        MenuFlow.showMainMenu();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        musicPlayer.close();
    }

    /** Leaves the game. */
    static void exit() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }
}
