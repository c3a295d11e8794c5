/*
 * Checks the result board, the score deltas and the transition by setting frameCounter or stage
 * and painting one frame. A box counts as shown when its outline colour from HeadlessPhone.framed
 * sits at the test point; (160, 111) is the soul reward box and (160, 71) the double experience
 * box. The tests cover the reward window and the special stages that pay it, the frame each
 * revealed seat appears, the delta's drift per stage, the white tiger note and the transition's
 * switch to a white fill.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static unnamed.HeadlessPhone.colourOf;
import static unnamed.HeadlessPhone.framed;
import static unnamed.HeadlessPhone.rgb;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.Test;

class RoundEndTest {

    /**
     * Sets the counter directly, so no loop frame runs and the paint alone reads the given frame.
     */
    private static Image atFrame(int frame) {
        BaseScreen.frameCounter = frame;
        return HeadlessPhone.paint();
    }

    /**
     * Resets the reveal seats, the reward flags and the buff to defaults, since earlier tests may
     * have left them changed.
     */
    private static void resultBoard() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = Game.RESULT_STATE;
        BaseScreen.firstRevealSeat = 0;
        BaseScreen.fourthRevealSeat = 0;
        Match.soulRewardBlocked = false;
        Match.doubleExperience = false;
        BuffState.buffId = 0;
    }

    @Test
    void theResultBoardShowsTheSoulRewardByStageIdThenTheExperience() throws Exception {
        resultBoard();
        // The reward box shows for frames 11 to 24 inclusive, and soulRewardBlocked hides it
        // inside that window.
        assertEquals(false, framed(atFrame(10), 160, 111));
        assertEquals(true, framed(atFrame(11), 160, 111));
        assertEquals(true, framed(atFrame(24), 160, 111));
        assertEquals(false, framed(atFrame(25), 160, 111));
        Match.soulRewardBlocked = true;
        assertEquals(false, framed(atFrame(15), 160, 111));

        // The special stages pay only when the fourth reveal is seat 1: 14 and 15 do, 13 never.
        BuffState.buffId = 14;
        // Buff 14 pays nothing while the fourth reveal is seat 0; moving it to seat 1 shows the
        // box for buffs 14 and 15 but not 13.
        assertEquals(false, framed(atFrame(15), 160, 111));
        BaseScreen.fourthRevealSeat = 1;
        Image forty = atFrame(15);
        assertEquals(true, framed(forty, 160, 111));
        BuffState.buffId = 15;
        Image twenty = atFrame(15);
        assertEquals(true, framed(twenty, 160, 111));
        // Buffs 14 and 15 paint different pixels along row 124, so the amount they show differs.
        assertNotEquals(rowOf(forty, 124), rowOf(twenty, 124));
        BuffState.buffId = 13;
        assertEquals(false, framed(atFrame(15), 160, 111));

        // At frame 30 the reward box is still up but the double experience box only appears with
        // doubleExperience set; by frame 40 the reward box is gone.
        assertEquals(true, framed(atFrame(30), 160, 111));
        assertEquals(false, framed(atFrame(30), 160, 71));
        Match.doubleExperience = true;
        assertEquals(true, framed(atFrame(30), 160, 71));
        assertEquals(false, framed(atFrame(40), 160, 111));
        Match.soulRewardBlocked = false;
        Match.doubleExperience = false;
        BuffState.buffId = 0;
    }

    /**
     * Joins the 80 pixels from x 120 to 199 of row y into one string so two images' rows compare
     * with equals.
     */
    private static String rowOf(Image image, int y) {
        StringBuilder row = new StringBuilder();
        for (int x = 120; x < 200; x++) {
            row.append(rgb(image, x, y)).append(',');
        }
        return row.toString();
    }

    @Test
    void eachSeatIsRevealedFromItsOwnFrame() throws Exception {
        resultBoard();
        // First reveal seat 1 shows its frame at (130, 150) from frame 10, and second reveal seat
        // 2 at (228, 104) from frame 20.
        BaseScreen.firstRevealSeat = 1;
        BaseScreen.secondRevealSeat = 2;
        int frame = colourOf(BaseScreen.revealFrameImage);
        assertNotEquals(frame, rgb(atFrame(9), 130, 150));
        assertEquals(frame, rgb(atFrame(10), 130, 150));
        assertNotEquals(frame, rgb(atFrame(19), 228, 104));
        assertEquals(frame, rgb(atFrame(20), 228, 104));
    }

    @Test
    void theScoreDeltasDriftWithTheStage() throws Exception {
        HeadlessPhone.startRound();
        // State 92 with the result shown, side 1, slot 2, no buff and a primary score of 120
        // paints the right seat's delta in scoreDigitSheet.
        BaseScreen.screenState = 92;
        BaseScreen.resultShown = true;
        BaseScreen.resultSide = 1;
        BaseScreen.playerSlot = 2;
        GameState.mainPlayer.buffKind = 0;
        BuffState.buffId = 0;
        ScoreState.primaryScore = 120;
        int digits = colourOf(BaseScreen.scoreDigitSheet);
        // The right seat's delta starts at (210, 133) and moves a pixel up and left a stage.
        BaseScreen.stage = 0;
        assertEquals(digits, rgb(HeadlessPhone.paint(), 211, 134));
        // At stage 0 (206, 129) holds no digit colour, so its match at stage 5 comes from the
        // drift of 5 px up and 5 px left over 5 stages.
        assertNotEquals(digits, rgb(HeadlessPhone.paint(), 206, 129));
        BaseScreen.stage = 5;
        assertEquals(digits, rgb(HeadlessPhone.paint(), 206, 129));
    }

    @Test
    void theWhiteTigerNoteFollowsBuffKindTwoWithOrWithoutTheResult() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = 92;
        BaseScreen.resultSide = 1;
        BuffState.buffId = 0;
        // 白虎 is buff kind 2; 青龙, kind 1, gives no such note.
        for (int shown = 0; shown < 2; shown++) {
            // The loop runs with resultShown false and then true; buff kind 1 shows no note box at
            // (160, 166) and kind 2 does.
            BaseScreen.resultShown = shown == 1;
            GameState.mainPlayer.buffKind = 1;
            assertEquals(false, framed(HeadlessPhone.paint(), 160, 166));
            GameState.mainPlayer.buffKind = 2;
            assertEquals(true, framed(HeadlessPhone.paint(), 160, 166));
        }
        GameState.mainPlayer.buffKind = 0;
    }

    @Test
    void theTransitionPlaysItsAnimationThenFillsWhite() throws Exception {
        HeadlessPhone.startRound();
        BaseScreen.screenState = Game.TRANSITION_STATE;
        // The transition image is loaded again only to read its colour: frames 5 and 22 show it at
        // (150, 118), and frame 23 is white there and at the corner point (5, 5).
        int animation = colourOf(SpriteDrawer.loadImage("/board/transition.png"));
        assertEquals(animation, rgb(atFrame(5), 150, 118));
        assertEquals(animation, rgb(atFrame(22), 150, 118));
        Image white = atFrame(23);
        assertEquals(0xFFFFFF, rgb(white, 150, 118));
        assertEquals(0xFFFFFF, rgb(white, 5, 5));
    }
}
