/*
 * Checks the round's opening sequence by setting BaseScreen.stage and painting one frame: the buff
 * boxes of state 90 in their stage windows, the seat marks and HUD of state 80, and the value
 * gains that clear their slots as they finish. Boxes are found by their outline colour, while text
 * and turned marks are matched with HeadlessPhone.near, which allows 10 per channel.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.HeadlessPhone.colourOf;
import static unnamed.HeadlessPhone.framed;
import static unnamed.HeadlessPhone.near;
import static unnamed.HeadlessPhone.rgb;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.Test;

class RoundStartTest {

    /**
     * Sets the stage directly so the paint alone reads it, without running loop frames.
     */
    private static Image atStage(int stage) {
        BaseScreen.stage = stage;
        return HeadlessPhone.paint();
    }

    /**
     * Scans the w x h rectangle column by column and returns on the first pixel near the colour,
     * since smoothed text rarely keeps the exact colour.
     */
    private static boolean hasColour(Image image, int colour, int x, int y, int w, int h) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                if (HeadlessPhone.near(rgb(image, i, j), colour)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void theBuffSequenceShowsItsBoxesInTheirStageWindows() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 90;
        BuffState.buffId = 1;
        BuffState.hidden = false;
        GameState.mainPlayer.buffKind = 1;
        BaseScreen.comboCount = 0;
        // The 雀魂 cost box (y 110) shows for stages 4 to 17, the guardian box (y 85) for 20 to 34
        // and the buff's power box for 37 to 52.
        int[] stages = {3, 10, 19, 25, 36, 45, 53};
        // cost and power line up with stages; 3, 19, 36 and 53 lie just outside the windows, and
        // the box at (160, 86) is framed at both 25 and 45, so the guardian and power boxes share
        // that point.
        boolean[] cost = {false, true, false, false, false, false, false};
        boolean[] power = {false, false, false, true, false, true, false};
        for (int i = 0; i < stages.length; i++) {
            Image screen = atStage(stages[i]);
            assertEquals(cost[i], framed(screen, 160, 111), "cost box at stage " + stages[i]);
            assertEquals(power[i], framed(screen, 160, 86), "power box at stage " + stages[i]);
        }
        Image guardian = atStage(25);
        // At stage 25 the guardian box also shows text near 0xB2E6CF and near 0x00FF00 in the
        // given areas.
        assertTrue(hasColour(guardian, 0xB2E6CF, 120, 100, 80, 16));
        assertTrue(hasColour(guardian, 0x00FF00, 155, 165, 40, 15));
        // The buff fields go back to 0 for later tests.
        BuffState.buffId = 0;
        GameState.mainPlayer.buffKind = 0;
    }

    @Test
    void theSeatMarksAreDealtOneByOneAndThenTheHudTakesOver() throws Exception {
        HeadlessPhone.startRound();
        // State 80 with seat 1 selected: a seat mark appears at (113, 131) from stage 1, the
        // turned right-seat mark at (224, 128) from stage 5, and the HUD background at (120, 158)
        // from stage 21.
        BaseScreen.screenState = 80;
        BaseScreen.selectedSeat = 1;
        int seat = colourOf(BaseScreen.seatImage);
        int hud = colourOf(BaseScreen.hudBackground);
        assertNotEquals(seat, rgb(atStage(0), 113, 131));
        assertEquals(seat, rgb(atStage(1), 113, 131));
        // The right seat's mark is turned a quarter.
        assertFalse(near(seat, rgb(atStage(4), 224, 128)));
        assertTrue(near(seat, rgb(atStage(5), 224, 128)));
        assertNotEquals(hud, rgb(atStage(20), 120, 158));
        assertEquals(hud, rgb(atStage(21), 120, 158));
    }

    @Test
    void eachValueGainHasItsWindowAndThenClearsItsSlot() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 90;
        BuffState.buffId = 0;
        BuffState.bonusReady = false;
        // Slots 1 and 3 hold the two gains, 300 and 500, with comboCount 2.
        BaseScreen.comboValues = new int[] {2, 300, 0, 500, 0};
        BaseScreen.comboCount = 2;

        assertEquals(false, framed(atStage(40), 160, 111));
        assertEquals(true, framed(atStage(41), 160, 111));
        assertEquals(true, framed(atStage(54), 160, 111));
        // The first gain's box shows for stages 41 to 54; painting stage 55 clears slot 1, leaves
        // slot 3 and drops the count to 1.
        assertEquals(false, framed(atStage(55), 160, 111));
        assertEquals(1, BaseScreen.comboCount);
        assertEquals(0, BaseScreen.comboValues[1]);
        assertEquals(500, BaseScreen.comboValues[3]);
        assertEquals(true, framed(atStage(56), 160, 111));
        // Painting stage 70 clears slot 3 and the count, so the second box, up from stage 56, is
        // gone at 71.
        atStage(70);
        assertEquals(0, BaseScreen.comboCount);
        assertEquals(0, BaseScreen.comboValues[3]);
        assertEquals(false, framed(atStage(71), 160, 111));
    }
}
