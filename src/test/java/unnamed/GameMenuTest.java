/*
 * Drives the in-game menu through key codes on the canvas and frames stepped by the test. It
 * checks that opening saves the board's screen state, that the pad ignores keys while it slides
 * in, that the selection wraps over four buttons, and that the slide-out restores the saved state;
 * a second test checks the guide, where any key closes the menu.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.HeadlessPhone.frames;

import org.junit.jupiter.api.Test;

class GameMenuTest {

    @Test
    void aSoftKeyOpensTheMenuAndItsSlideOutRestoresTheBoard() throws Exception {
        Game game = HeadlessPhone.startRound();
        BaseScreen.screenState = 30;
        // Key -7 from state 30 switches to MENU_STATE and keeps 30 in resumeScreenState for the
        // way back.
        game.keyPressed(-7);
        assertEquals(Game.MENU_STATE, BaseScreen.screenState);
        assertEquals(30, BaseScreen.resumeScreenState);

        // While the pad slides in, the buttons take no key.
        int selected = GameMenu.selectedButton;
        game.keyPressed(-3);
        assertEquals(selected, GameMenu.selectedButton);
        // Five frames finish the slide-in and leave GameMenu.state at 6, where the buttons answer
        // keys.
        frames(5);
        assertEquals(6, GameMenu.state);

        // The selection wraps both ways over the four buttons.
        while (GameMenu.selectedButton != 0) {
            game.keyPressed(-3);
        }
        // From button 0, key -4 wraps back to 3 and key -3 wraps forward to 0 again.
        game.keyPressed(-4);
        assertEquals(3, GameMenu.selectedButton);
        game.keyPressed(-3);
        assertEquals(0, GameMenu.selectedButton);

        game.keyPressed(-7);
        // Four frames after the closing key still show MENU_STATE and the fifth restores 30, so
        // the slide-out takes five frames.
        frames(4);
        assertEquals(Game.MENU_STATE, BaseScreen.screenState);
        frames(1);
        assertEquals(30, BaseScreen.screenState);
    }

    @Test
    void inTheGuideAnyKeyClosesTheMenuAndMovesTheGuideOn() throws Exception {
        Game game = HeadlessPhone.startRound();
        PlayerState.mode = 0;
        BaseScreen.subState = 0;
        BaseScreen.stepCode = 66;
        // Mode 0, subState 0, stepCode 66 and guideStep 1 put the board in the guide; the finally
        // block clears stepCode so later tests do not start there.
        MenuFlow.guideStep = 1;
        try {
            game.keyPressed(-6);
            frames(5);
            int selected = GameMenu.selectedButton;
            // In the guide, key -3 moves no selection: it sets state 1, steps guideStep to 2 and
            // raises menuClosed, and five frames later the screen state is 0.
            game.keyPressed(-3);
            assertEquals(1, GameMenu.state);
            assertEquals(selected, GameMenu.selectedButton);
            assertEquals(2, MenuFlow.guideStep);
            assertTrue(BaseScreen.menuClosed);
            frames(5);
            assertEquals(0, BaseScreen.screenState);
        } finally {
            BaseScreen.stepCode = 0;
        }
    }
}
