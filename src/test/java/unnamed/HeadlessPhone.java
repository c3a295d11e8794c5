package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.app.Headless;

/**
 * Starts the game's MIDlet once per test run, headless in MicroEmulator, and drives its canvas as
 * the phone would: keys on the canvas, frames of its loop, and paints into an off-screen image.
 */
final class HeadlessPhone {

    /** Starts the MIDlet if needed and waits for its main menu. */
    static void startMidlet() throws InterruptedException {
        if (GameApp.instance == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.GameApp"});
        }
        if (current() != MenuFlow.mainMenu) {
            MenuFlow.showMainMenu();
        }
        waitForScreen(MenuFlow.mainMenu);
    }

    /**
     * Picks 开始游戏 on the main menu and waits for the canvas. Its frame loop is then stopped, so
     * that a test moves the frames itself.
     */
    static Game startRound() throws InterruptedException {
        startMidlet();
        MenuFlow.mainMenu.setSelectedIndex(0, true);
        new MenuFlow().commandAction(List.SELECT_COMMAND, MenuFlow.mainMenu);
        waitForScreen(GameApp.game);
        Thread.sleep(200);
        GameApp.game.hideNotify();
        Thread.sleep(200);
        return GameApp.game;
    }

    /** Opens the in-game menu, waits out its slide-in and presses the given button. */
    static Game pressMenuButton(int button) throws InterruptedException {
        Game game = startRound();
        game.keyPressed(-6);
        frames(5);
        while (GameMenu.selectedButton != button) {
            game.keyPressed(-3);
        }
        game.keyPressed(-5);
        return game;
    }

    static Displayable current() {
        return Display.getDisplay(GameApp.instance).getCurrent();
    }

    static void waitForScreen(Displayable screen) throws InterruptedException {
        for (int i = 0; i < 100 && !(current() == screen && screen.isShown()); i++) {
            Thread.sleep(20);
        }
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            Game.frame();
        }
    }

    /** Paints the canvas into a new 320x240 image. */
    static Image paint() {
        Image image = Image.createImage(320, 240);
        GameApp.game.paint(image.getGraphics());
        return image;
    }

    static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    /** The flat colour of a placeholder image. */
    static int colourOf(Image placeholder) {
        return rgb(placeholder, 0, 0);
    }

    /**
     * True when two colours differ by at most 10 in each channel: text is drawn smoothed, and the
     * emulator shifts the colours of turned regions a little.
     */
    static boolean near(int colour, int other) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((colour >> shift & 0xFF) - (other >> shift & 0xFF)) > 10) {
                return false;
            }
        }
        return true;
    }

    /** True when the pixel shows the outline colour of a framed box. */
    static boolean framed(Image image, int x, int y) {
        return rgb(image, x, y) == 0xBBB397;
    }
}
