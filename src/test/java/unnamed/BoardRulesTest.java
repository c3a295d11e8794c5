/*
 * Checks board-screen timing rules on a started round by setting BaseScreen's static fields
 * directly, painting one frame into an off-screen image and reading back a counter or a pixel.
 * colourOf takes an image's top-left pixel, and a test compares it with the pixel painted where
 * that image should land. The game's state is static and shared by every test in the run, so a
 * value a test changes stays for later tests unless it puts it back, as the bonus test does for
 * negativeScore.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.HeadlessPhone.colourOf;
import static unnamed.HeadlessPhone.rgb;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.Test;

class BoardRulesTest {

    @Test
    void theEffectTimerGoesBackToZeroOnItsFifteenthTick() throws Exception {
        HeadlessPhone.startRound();
        // Starting at 13, one paint gives 14 and the next gives 0, so each paint advances the
        // timer once and it counts 0 to 14 before wrapping.
        BaseScreen.effectTimer = 13;
        HeadlessPhone.paint();
        assertEquals(14, BaseScreen.effectTimer);
        HeadlessPhone.paint();
        assertEquals(0, BaseScreen.effectTimer);
    }

    @Test
    void theLastDiscardBlinksFourFramesOnAndFourOff() throws Exception {
        HeadlessPhone.startRound();
        // Screen state 10, marker mode 3 and a single top discard of id 12 make the last-discard
        // marker's pixel at (212, 62) the one to watch; animPhase and animTick are cleared so the
        // blink starts from a known phase.
        BaseScreen.screenState = 10;
        BaseScreen.markerMode = 3;
        BaseScreen.topCount = 1;
        BaseScreen.boardTop[0] = 12;
        BaseScreen.animPhase = false;
        BaseScreen.animTick = 0;
        int marker = colourOf(BaseScreen.markerImageB);
        for (int frame = 1; frame <= 12; frame++) {
            boolean shown = rgb(HeadlessPhone.paint(), 212, 62) == marker;
            // Frame / 4 % 2 gives off for frames 1 to 3, on for 4 to 7, off for 8 to 11 and on
            // again at 12, so the marker turns on from the fourth paint.
            assertEquals(frame / 4 % 2 == 1, shown, "frame " + frame);
        }
    }

    @Test
    void theHudShowsTheBonusValueInsteadOfTheScoresForTicks11To19() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 91;
        BaseScreen.bonusValue = 7;
        GameState.mainPlayer.score = -300;
        GameState.mainPlayer.negativeScore = true;
        // Tick 15 falls inside 11 to 19: the digit at (204, 141) comes from digitImage and the
        // sign colour 0xE07E77 is absent at (172, 144); at tick 20 the negative digits and the
        // sign return.
        BaseScreen.tickCount = 15;
        Image bonus = HeadlessPhone.paint();
        assertEquals(colourOf(BaseScreen.digitImage), rgb(bonus, 204, 141));
        assertEquals(false, rgb(bonus, 172, 144) == 0xE07E77);
        BaseScreen.tickCount = 20;
        Image scores = HeadlessPhone.paint();
        assertEquals(colourOf(BaseScreen.negativeDigitImage), rgb(scores, 204, 141));
        assertEquals(0xE07E77, rgb(scores, 172, 144));
        GameState.mainPlayer.negativeScore = false;
    }

    @Test
    void theUnlockPanelsOpenAtStages15To45() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 93;
        int panel = colourOf(BaseScreen.lockPanelImage);
        // One point per seat index 0 to 3, lying near the bottom, right, top and left edges of the
        // 320x240 image.
        int[][] spots = {{129, 197}, {246, 107}, {129, 16}, {11, 107}};
        for (int seat = 0; seat < 4; seat++) {
            // For seat s the panel is still shut at stage 14 + 10s and open at 15 + 10s, giving
            // stages 15, 25, 35 and 45.
            BaseScreen.stage = 14 + 10 * seat;
            assertEquals(false, rgb(HeadlessPhone.paint(), spots[seat][0], spots[seat][1]) == panel);
            BaseScreen.stage = 15 + 10 * seat;
            assertEquals(panel, rgb(HeadlessPhone.paint(), spots[seat][0], spots[seat][1]));
        }
    }
}
