/*
 * Checks the return-to-main-menu dialog behind menu button 3 (state 5): answering no goes back to
 * the buttons, and answering yes sets the mode, changes the score, releases the menu's image and
 * texts and shows the main menu.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ReturnToMainMenuTest {

    private static Game openDialog() throws Exception {
        Game game = HeadlessPhone.pressMenuButton(3);
        assertEquals(5, GameMenu.state);
        return game;
    }

    @Test
    void noGoesBackToTheButtons() throws Exception {
        Game game = openDialog();
        game.keyPressed(-7);
        assertEquals(6, GameMenu.state);
    }

    @Test
    void yesRemapsTheModeChargesTheGuardianAndShowsTheMainMenu() throws Exception {
        Game game = openDialog();
        // With no saved mode, mode 16 becomes 5; buff kind 1 at bet level 3 takes the score from
        // 50000 to 30000, and nextState becomes 3.
        PlayerState.mode = 16;
        PlayerState.hasSavedMode = false;
        GameState.mainPlayer.buffKind = 1;
        GameState.mainPlayer.score = 50000;
        BaseScreen.betLevel = 3;
        game.keyPressed(-6);

        assertEquals(5, PlayerState.mode);
        assertEquals(30000, GameState.mainPlayer.score);
        assertEquals(3, GameState.nextState);
        assertNull(GameMenu.padImage);
        assertNull(PlayerState.helpTexts);
        HeadlessPhone.waitForScreen(MenuFlow.mainMenu);
        assertEquals(MenuFlow.mainMenu, HeadlessPhone.current());
    }

    @Test
    void aSavedModeWinsOverTheRemapAndEarnsTheBetCredit() throws Exception {
        Game game = openDialog();
        // Saved mode 6 and subState 4 win over remapping mode 17 and the saved flag is cleared;
        // from score 0 with buff kind 5 at bet level 3 the expected score is written as minus
        // 20000 plus 30000, so it ends at 10000.
        PlayerState.mode = 17;
        PlayerState.hasSavedMode = true;
        PlayerState.savedMode = 6;
        PlayerState.savedSubState = 4;
        GameState.mainPlayer.buffKind = 5;
        GameState.mainPlayer.score = 0;
        BaseScreen.betLevel = 3;
        game.keyPressed(-6);

        assertEquals(6, PlayerState.mode);
        assertEquals(4, BaseScreen.subState);
        assertFalse(PlayerState.hasSavedMode);
        assertEquals(-20000 + 30000, GameState.mainPlayer.score);
        // subState and buffKind are put back because later tests share them.
        BaseScreen.subState = 0;
        GameState.mainPlayer.buffKind = 0;
    }
}
