package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas. Its own thread runs about ten frames a second: each frame advances the
 * counters that the board screen's draws read, and the in-game menu while it is open, then paints.
 */
public final class Game extends Canvas implements Runnable {

    /** Screen state while the in-game menu is open over the board. */
    static final int MENU_STATE = 100;
    /** The later screen states: the result board, then the transition to the next round. */
    static final int RESULT_STATE = 94;
    static final int TRANSITION_STATE = 95;

    public static Image backgroundImage;
    public static RoundResult roundResult = new RoundResult();
    private volatile boolean running;

    public static final class RoundResult {
        public int experience;
    }

    public Game() {
        setFullScreenMode(true);
    }

    protected void showNotify() {
        running = true;
        new Thread(this).start();
    }

    protected void hideNotify() {
        running = false;
    }

    public void run() {
        while (running) {
            frame();
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One frame: every counter moves one tick, and the open menu slides or waits. */
    static void frame() {
        BaseScreen.stage++;
        BaseScreen.frameCounter++;
        BaseScreen.tickCount++;
        if (BaseScreen.screenState == MENU_STATE) {
            GameMenu.update();
        }
    }

    /** A soft key opens the in-game menu; while it is open, it takes every key. */
    protected void keyPressed(int keyCode) {
        if (BaseScreen.screenState == MENU_STATE) {
            GameMenu.handleKey(keyCode);
        } else if (keyCode == -6 || keyCode == -7) {
            BaseScreen.resumeScreenState = BaseScreen.screenState;
            GameMenu.reset();
            BaseScreen.screenState = MENU_STATE;
        }
    }

    protected void paint(Graphics g) {
        if (BaseScreen.screenState == MENU_STATE) {
            paintBoard(g, BaseScreen.resumeScreenState);
            GameMenu.paint(g);
        } else {
            paintBoard(g, BaseScreen.screenState);
        }
    }

    /**
     * Paints the board screen for a screen state: the table, with what that state adds over it,
     * or the result board or the transition. The draws pick their own stage, frameCounter and
     * tickCount windows.
     */
    private static void paintBoard(Graphics g, int state) {
        if (state == RESULT_STATE) {
            BoardScreen.drawBackground(g);
            BoardScreen.drawReveals(g);
            return;
        }
        if (state == TRANSITION_STATE) {
            BoardScreen.drawTransition(g);
            return;
        }
        // Shadows go under their tiles.
        BoardScreen.drawBackdrop(g);
        BoardScreen.drawDiscardShadows(g);
        BoardScreen.drawTiles(g);
        BoardScreen.drawMeldShadows(g);
        BoardScreen.drawMeldRows(g);
        BoardScreen.drawTileRow(g);
        BoardScreen.drawSideCounters(g);
        // The seat and buff sequences of 80 and 90 paint the HUD's place themselves.
        if (state != 80 && state != 90) {
            BoardScreen.drawHud(g);
        }
        BoardScreen.drawTopRightIcons(g);
        BoardScreen.drawTimerBadge(g);
        BoardScreen.drawCounter(g);
        BoardScreen.drawStack(g);
        BoardScreen.drawSealIcon(g);
        // On the player's turn the hand shows its hints.
        if (state == 20 || state == 30) {
            BoardScreen.drawCardsWithHints(g);
        } else {
            BoardScreen.drawCards(g);
        }
        BoardScreen.drawHandStrip(g);
        BoardScreen.drawCursor(g);
        BoardScreen.drawPrompt(g);
        BoardScreen.drawTimedEffects(g);
        switch (state) {
            case 50:
            case 51:
                BoardScreen.drawPlayerMarkers(g);
                break;
            case 60:
            case 70:
                BoardScreen.drawButtons(g);
                break;
            // The round's start: the seats are dealt, then the buff and its value gains.
            case 80:
                BoardScreen.drawSeals(g);
                BoardScreen.drawOverlay(g);
                break;
            case 90:
                BoardScreen.drawBuffInfo(g);
                BoardScreen.drawComboBonus(g);
                break;
            // 91 is the HUD's bonus value window. The round's end: the score deltas, then the
            // badges.
            case 92:
                BoardScreen.drawScoreDeltas(g);
                break;
            case 93:
                BoardScreen.drawUnlockBadges(g);
                break;
        }
    }
}
