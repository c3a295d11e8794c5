package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drawing helpers shared by the board screen and the in-game menu: image loading, sprite sheet
 * regions and cells, digit strips and text wrapping. Digit strips hold the cells for 0 to 9 side by
 * side, so digit d is the cell d * w px in.
 */
public final class SpriteDrawer {

    /** Loads an image from the jar's resources. A missing image prints its trace and gives null. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the w x h region at (sx, sy) with its top-left at (dx, dy), turned by a MIDP Sprite
     * transform. Transforms 5 and 6 are quarter turns, so the region then covers h x w on screen.
     */
    public static void drawRegion(Graphics g, Image image, int sx, int sy, int w, int h, int dx, int dy, int transform) {
        g.drawRegion(image, sx, sy, w, h, transform, dx, dy, Graphics.TOP | Graphics.LEFT);
    }

    /** Draws cell number cell of a strip of w x h cells laid side by side at (x, y). */
    public static void drawCell(Graphics g, Image image, int cell, int x, int y, int w, int h) {
        g.drawRegion(image, cell * w, 0, w, h, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the last count digits of the value's magnitude left to right from (x, y), one w x h
     * cell per digit. A count above the value's own digits pads it with leading zeros.
     */
    public static void drawNumber(Graphics g, Image digits, int x, int y, int w, int h, int count, int value) {
        drawDigits(g, digits, x, y, w, h, count, value, w, 0, 0);
    }

    /** Like drawNumber, but the number ends at x, so it grows to the left. */
    public static void drawLargeDigits(Graphics g, Image digits, int x, int y, int w, int h, int count, int value) {
        drawDigits(g, digits, x - count * w, y, w, h, count, value, w, 0, 0);
    }

    /** The bottom seat's number: upright, left to right from (x, y), step px per digit. */
    public static void drawDigitsLeft(Graphics g, Image digits, int x, int y, int w, int h, int count, int value, int step) {
        drawDigits(g, digits, x, y, w, h, count, value, step, 0, 0);
    }

    /** The top seat's number: turned half round, so it reads from its right end. */
    public static void drawDigitsCenter(Graphics g, Image digits, int x, int y, int w, int h, int count, int value, int step) {
        drawDigits(g, digits, x + (count - 1) * step, y, w, h, count, value, -step, 0, 3);
    }

    /** The right seat's number: turned a quarter, so it reads upward from its bottom end. */
    public static void drawDigitsRight(Graphics g, Image digits, int x, int y, int w, int h, int count, int value, int step) {
        drawDigits(g, digits, x, y + (count - 1) * step, w, h, count, value, 0, -step, 6);
    }

    /** The left seat's number: turned a quarter the other way, so it reads downward from y. */
    public static void drawDigitsBottom(Graphics g, Image digits, int x, int y, int w, int h, int count, int value, int step) {
        drawDigits(g, digits, x, y, w, h, count, value, 0, step, 5);
    }

    /**
     * Draws count digits, the first (most significant) at (x, y) and each next one (dx, dy) on.
     * Each digit sets its own clip, since callers leave the clip of their last sprite behind.
     */
    private static void drawDigits(Graphics g, Image digits, int x, int y, int w, int h, int count, int value,
            int dx, int dy, int transform) {
        boolean turned = transform == 5 || transform == 6;
        int v = Math.abs(value);
        for (int k = count - 1; k >= 0; k--) {
            g.setClip(x + k * dx, y + k * dy, turned ? h : w, turned ? w : h);
            drawRegion(g, digits, (v % 10) * w, 0, w, h, x + k * dx, y + k * dy, transform);
            v /= 10;
        }
    }

    /**
     * Appends the text from index start to lines, cut into lines no wider than width px in the
     * default font. Lines break between any two characters, as Chinese text has no spaces.
     */
    public static void wrapText(Vector lines, String text, int width, int start) {
        Font font = Font.getDefaultFont();
        int lineStart = start;
        for (int i = start; i < text.length(); i++) {
            if (i > lineStart && font.substringWidth(text, lineStart, i + 1 - lineStart) > width) {
                lines.addElement(text.substring(lineStart, i));
                lineStart = i;
            }
        }
        if (lineStart < text.length()) {
            lines.addElement(text.substring(lineStart));
        }
    }
}
