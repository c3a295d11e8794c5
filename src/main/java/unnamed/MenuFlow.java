package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/** The main menu: start a game or leave. */
public final class MenuFlow implements CommandListener {

    /** The guide's step; 1 waits for the in-game menu to be closed. */
    public static int guideStep;
    static List mainMenu;

    static void showMainMenu() {
        if (mainMenu == null) {
            mainMenu = new List("麻将", List.IMPLICIT, new String[] {"开始游戏", "退出游戏"}, null);
            mainMenu.setCommandListener(new MenuFlow());
        }
        GameApp.display.setCurrent(mainMenu);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command != List.SELECT_COMMAND) {
            return;
        }
        if (mainMenu.getSelectedIndex() == 0) {
            startGame();
        } else {
            GameApp.exit();
        }
    }

    /** Loads what a round needs, sets the round to its start and shows the board. */
    static void startGame() {
        BaseScreen.loadImages();
        GameMenu.loadImages();
        PlayerState.loadTexts();
        BaseScreen.newRound();
        GameApp.display.setCurrent(GameApp.game);
    }

    /** Releases the round's menu images and texts and shows the main menu. */
    public static void returnToMainMenu() {
        GameMenu.destroy();
        showMainMenu();
    }
}
