/*
 * Checks the info pages behind menu button 1: which slice of PlayerState.helpTexts or serviceTexts
 * each category wraps into GameMenu.lines, how keys step through entries and categories, and when
 * a long text scrolls. Expected lines come from SpriteDrawer.wrapText at 200 px, so a test fails
 * if the pages wrap at another width or take other texts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.HeadlessPhone.frames;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.jupiter.api.Test;

class InfoPagesTest {

    /**
     * Wraps texts from index from up to but not including to into one Vector, each text continuing
     * the same list; Vector equality compares element by element, so line count and order must
     * match.
     */
    private static Vector wrapped(String[] texts, int from, int to) {
        Vector lines = new Vector();
        for (int i = from; i < to; i++) {
            SpriteDrawer.wrapText(lines, texts[i], 200, 0);
        }
        return lines;
    }

    @Test
    void theInfoPagesStepThroughTheFansAndCycleTheCategories() throws Exception {
        Game game = HeadlessPhone.pressMenuButton(1);
        String[] help = PlayerState.helpTexts;
        assertEquals(3, GameMenu.state);
        assertEquals(4, GameMenu.category);
        assertEquals(0, GameMenu.listIndex);
        // Category 4 opens on entry 0, which shows helpTexts[41]; every line fits 200 px and the
        // text needs more than one line.
        assertEquals(wrapped(help, 41, 42), GameMenu.lines);
        for (int i = 0; i < GameMenu.lines.size(); i++) {
            assertTrue(Font.getDefaultFont().stringWidth((String) GameMenu.lines.elementAt(i)) <= 200);
        }
        assertTrue(GameMenu.lines.size() > 1);

        // Key -4 from entry 0 wraps to entry 41, showing helpTexts[82], so category 4 maps entry i
        // to helpTexts[41 + i]; key -3 wraps back to 0.
        game.keyPressed(-4);
        assertEquals(41, GameMenu.listIndex);
        assertEquals(wrapped(help, 82, 83), GameMenu.lines);
        game.keyPressed(-3);
        assertEquals(0, GameMenu.listIndex);

        // Key -2 goes from category 4 to 5, both service texts, and then through 0 to 4 in turn;
        // category c shows help texts ranges[c + 1][0] up to ranges[c + 1][1], such as 3 to 10 for
        // category 1.
        int[][] ranges = {{-1, -1}, {0, 1}, {3, 11}, {11, 31}, {31, 41}, {41, 42}};
        game.keyPressed(-2);
        assertEquals(5, GameMenu.category);
        assertEquals(wrapped(PlayerState.serviceTexts, 0, 2), GameMenu.lines);
        for (int category = 0; category < 5; category++) {
            game.keyPressed(-2);
            assertEquals(category, GameMenu.category);
            assertEquals(wrapped(help, ranges[category + 1][0], ranges[category + 1][1]), GameMenu.lines);
        }
        // Two presses of -1 from category 4 reach 2, so -1 steps the categories the other way.
        game.keyPressed(-1);
        game.keyPressed(-1);
        assertEquals(2, GameMenu.category);
    }

    @Test
    void aLongTextScrollsAfterTwentyFramesAndRewinds() throws Exception {
        Game game = HeadlessPhone.pressMenuButton(1);
        game.keyPressed(-2);
        game.keyPressed(-2);
        assertEquals(0, GameMenu.category);
        // Scrolling runs to 20 px per line plus 5; end above 105 means category 0 wraps to at
        // least six lines.
        int end = GameMenu.lines.size() * 20 + 5;
        assertTrue(end > 105);

        // Twenty frames and a paint leave the offset at 0; the twenty-first frame starts it, and
        // from then on each paint adds 1 up to end, after which the next paint rewinds to 1 and
        // clears frameCounter.
        frames(20);
        HeadlessPhone.paint();
        assertEquals(0, GameMenu.scrollOffset);
        frames(1);
        for (int i = 1; i <= end; i++) {
            HeadlessPhone.paint();
            assertEquals(i, GameMenu.scrollOffset);
        }
        HeadlessPhone.paint();
        assertEquals(1, GameMenu.scrollOffset);
        assertEquals(0, GameMenu.frameCounter);
    }
}
