package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.HeadlessPhone.colourOf;
import static unnamed.HeadlessPhone.rgb;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.Test;

class TablePaintTest {

    @Test
    void aRoundsTableShowsItsHandDiscardsMeldsCursorAndSigns() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 30;
        BaseScreen.cardIds[0] = 11;
        BaseScreen.cardIds[1] = 12;
        BaseScreen.cursorX = 40;
        BaseScreen.cursorY = 200;
        BaseScreen.boardBottom[0] = 12;
        BaseScreen.boardBottom[1] = 5;
        BaseScreen.bottomTiles[0] = 21;
        BaseScreen.bottomTiles[1] = 22;
        BaseScreen.bottomTiles[2] = 23;
        BaseScreen.cursorVisible = true;
        BaseScreen.cursorSlot = 0;
        BaseScreen.cursorTiles[0] = 12;
        GameState.mainPlayer.score = -1500;
        GameState.mainPlayer.negativeScore = true;
        GameState.otherPlayers[0].score = 2000;
        GameState.otherPlayers[0].negativeScore = false;

        Image screen = HeadlessPhone.paint();
        // The second hand tile's face, right of the cursor box.
        assertEquals(colourOf(BaseScreen.faceSheet), rgb(screen, 66, 212));
        // The cursor lights the discard whose id is the cursor's tile, and not the other one.
        assertEquals(colourOf(BaseScreen.cursorImageA), rgb(screen, 100, 182));
        assertEquals(colourOf(BaseScreen.tileBackdrop), rgb(screen, 113, 182));
        // A meld on the bottom edge.
        assertEquals(colourOf(BaseScreen.pieceSheet), rgb(screen, 300, 225));
        // The bottom player's negative score is drawn in the negative digits with its sign marker.
        assertEquals(0x400020, rgb(screen, 171, 143));
        assertEquals(0xE07E77, rgb(screen, 172, 144));
        assertEquals(colourOf(BaseScreen.negativeDigitImage), rgb(screen, 204, 141));
        BaseScreen.cursorVisible = false;
        GameState.mainPlayer.negativeScore = false;
    }

    @Test
    void theTopStripsOuterUpperSlotsShowTheirSelectionAndCursorFrames() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 30;
        // Slots 18 and 19 of the top strip sit on its upper row, at x 129 and 116.
        BaseScreen.topCount = 20;
        BaseScreen.boardTop[18] = 12;
        BaseScreen.boardTop[19] = 7;
        BaseScreen.selectedTop[19] = 1;
        BaseScreen.cursorVisible = true;
        BaseScreen.cursorSlot = 0;
        BaseScreen.cursorTiles[0] = 12;

        Image screen = HeadlessPhone.paint();
        assertEquals(colourOf(BaseScreen.selectImageA), rgb(screen, 122, 30));
        assertEquals(colourOf(BaseScreen.cursorImageA), rgb(screen, 135, 30));
        BaseScreen.topCount = 0;
        BaseScreen.selectedTop[19] = 0;
        BaseScreen.cursorVisible = false;
    }
}
