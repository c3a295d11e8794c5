/*
 * Checks the music dialog behind menu button 2 (state 4): key -6 turns music on and returns to the
 * buttons, and reopening it with -5 and answering -7 turns music off.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MusicDialogTest {

    @Test
    void yesTurnsTheMusicOnAndNoTurnsItOff() throws Exception {
        // Music starts off so that turning it on is observable.
        GameApp.musicOn = false;
        Game game = HeadlessPhone.pressMenuButton(2);
        assertEquals(4, GameMenu.state);
        game.keyPressed(-6);
        assertTrue(GameApp.musicOn);
        assertEquals(6, GameMenu.state);

        game.keyPressed(-5);
        game.keyPressed(-7);
        assertFalse(GameApp.musicOn);
        assertEquals(6, GameMenu.state);
    }
}
