/*
 * Starts the MIDlet, checks the main menu's two entries, then starts a round and checks that its
 * images and text tables are loaded, the tile tables are set up and the screen state is 0. A first
 * paint must show the background image at (5, 120) and the HUD background at (120, 158).
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void theMainMenuStartsARoundWithItsImagesAndTexts() throws Exception {
        HeadlessPhone.startMidlet();
        List menu = (List) HeadlessPhone.current();
        assertEquals("开始游戏", menu.getString(0));
        assertEquals("退出游戏", menu.getString(1));

        // startRound returns the canvas that is then current on the display.
        Game game = HeadlessPhone.startRound();
        assertSame(game, HeadlessPhone.current());
        assertNotNull(BaseScreen.pieceSheet);
        assertNotNull(GameMenu.padImage);
        // The help, fan name and service tables load with 83, 42 and 2 entries.
        assertEquals(83, PlayerState.helpTexts.length);
        assertEquals(42, PlayerState.fanNames.length);
        assertEquals(2, PlayerState.serviceTexts.length);
        // cardIds[0] and handTiles[13][13] both start at 38 in a fresh round.
        assertEquals(38, BaseScreen.cardIds[0]);
        assertEquals(38, BaseScreen.handTiles[13][13]);
        assertEquals(0, BaseScreen.screenState);

        Image screen = HeadlessPhone.paint();
        assertEquals(HeadlessPhone.colourOf(Game.backgroundImage), HeadlessPhone.rgb(screen, 5, 120));
        assertEquals(HeadlessPhone.colourOf(BaseScreen.hudBackground), HeadlessPhone.rgb(screen, 120, 158));
    }
}
