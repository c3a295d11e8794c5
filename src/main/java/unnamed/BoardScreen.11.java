package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoardScreen extends BaseScreen {

    public static void drawCards(Graphics g) {
        boolean drawnSelect = false, drawnList = false, drawnBonus = false;
        // Draws at most 14 cards, each in its own 18 px column, so cardIds needs 14 entries unless
        // an id 38 comes first.
        for (int i = 0; i < 14; i++) {
            // card id 38 ends the row
            if (cardIds[i] == 38) break;
            if (hidden || GameState.menu.screenImage) {
                // The clip limits drawing to one 18x28 cell, so only the matching 18 px frame of
                // the cardImage strip shows.
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                // Shifting left by 18 shows the second frame of the strip, and the else branch's
                // 36 shows the third.
                g.drawImage(cardImage, cursorX + i * 18 - 18, cursorY, 0);
                g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                // The face goes in the 16x20 area inset by 1 and 2 px, with faceOffsets giving the
                // spot in faceSheet for each card id.
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - faceOffsets[cardIds[i]][0], cursorY + 2 - faceOffsets[cardIds[i]][1], 0);
                // Overlays sit in row 80 of faceSheet, at columns 0, 16 and 32 for ids 25, 5 and
                // 15, and each appears only on the first such card.
                if (cardIds[i] == 25 && GameState.menu.selectImage && !drawnSelect) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1, cursorY + 2 - 80, 0);
                    drawnSelect = true;
                }
                if (cardIds[i] == 5 && GameState.menu.listIndex && !drawnList) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 16, cursorY + 2 - 80, 0);
                    drawnList = true;
                }
                if (cardIds[i] == 15 && GameState.menu.hasBonus && !drawnBonus) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 32, cursorY + 2 - 80, 0);
                    drawnBonus = true;
                }
            } else {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(cardImage, cursorX + i * 18 - 36, cursorY, 0);
            }
        }
    }

    public static void drawCardsWithHints(Graphics g) {
        boolean drawnSelect = false, drawnList = false, drawnBonus = false;
        for (int i = 0; i < 14; i++) {
            // card id 38 ends the row
            if (cardIds[i] == 38) break;
            g.setClip(cursorX + i * 18, cursorY, 18, 28);
            g.drawImage(cardImage, cursorX + i * 18, cursorY, 0);
            // Here the face sits 8 px down, not 2, and digits are drawn below the card at cursorY
            // + 28.
            g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
            g.drawImage(faceSheet, cursorX + i * 18 + 1 - faceOffsets[cardIds[i]][0], cursorY + 8 - faceOffsets[cardIds[i]][1], 0);

            if (cardIds[i] == 25 && GameState.menu.selectImage && !drawnSelect && !hideSelectImage) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1, cursorY + 8 - 80, 0);
                drawnSelect = true;
                // This test is the exact negation of the first four terms of the blockedImage test
                // below, so a card gets digits or the blocked overlay, never both. When paused or
                // over, it gets neither.
                if (!GameState.menu.buttonImage || cardAttrs[i][0] != 38 || GameState.menu.screenImage || timer == 50) {
                    if (showMarkers) {
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (cardIds[i] == 5 && GameState.menu.listIndex && !drawnList && !hideListImage) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - 16, cursorY + 8 - 80, 0);
                drawnList = true;
                if (!GameState.menu.buttonImage || cardAttrs[i][0] != 38 || GameState.menu.screenImage || timer == 50) {
                    if (showMarkers) {
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (cardIds[i] == 15 && GameState.menu.hasBonus && !drawnBonus && !hideBonusImage) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - 32, cursorY + 8 - 80, 0);
                drawnBonus = true;
                if (!GameState.menu.buttonImage || cardAttrs[i][0] != 38 || GameState.menu.screenImage || timer == 50) {
                    if (showMarkers) {
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (GameState.menu.buttonImage && cardAttrs[i][0] == 38 && !GameState.menu.screenImage && timer != 50 && !paused && !gameOver) {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(blockedImage, cursorX + i * 18, cursorY, 0);
            }
            if (!GameState.menu.buttonImage || cardAttrs[i][0] != 38 || GameState.menu.screenImage || timer == 50) {
                if (showMarkers) {
                    // Only the first 10 entries of markerValues[0] are checked, and digits are
                    // drawn once even if several match.
                    for (int j = 0; j < 10; j++) {
                        if (cardIds[i] == markerValues[0][j]) {
                            digits.setValue(digitValue);
                            digits.draw(g, cursorX + i * 18, cursorY + 28);
                            break;
                        }
                    }
                }
            }
        }
    }

    private static void drawFramedBox(Graphics g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
        // (h >> 4) + 1 rows of 16 px tiles always cover h, and the clip trims the rest. For
        // example, h = 40 gives 3 rows, 48 px, cut back to 40.
        for (int j = 0; j < (h >> 4) + 1; j++) {
            for (int k = 0; k < (w >> 4) + 1; k++) {
                g.drawImage(GameMenu.blockImage, x + (k << 4), y + (j << 4), Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setColor(0);
        g.drawRect(x, y, w - 1, h - 1);
        g.setColor(12301207);
        g.drawRect(x + 1, y + 1, w - 3, h - 3);
        g.setColor(6431769);
        g.drawRect(x + 2, y + 2, w - 5, h - 5);
        g.drawRect(x + 3, y + 3, w - 7, h - 7);
        g.setColor(12883076);
        g.drawRect(x + 4, y + 4, w - 9, h - 9);
        g.setColor(0);
        g.drawRect(x + 5, y + 5, w - 11, h - 11);
        // Each corner sprite is 24x24, so a box narrower or shorter than 48 px gets overlapping
        // corners.
        SpriteDrawer.drawSprite(g, GameMenu.borderImage, 0, x, y, 24, 24);
        SpriteDrawer.drawSprite(g, GameMenu.borderImage, 1, x + w - 24, y, 24, 24);
        SpriteDrawer.drawSprite(g, GameMenu.borderImage, 2, x, y + h - 24, 24, 24);
        SpriteDrawer.drawSprite(g, GameMenu.borderImage, 3, x + w - 24, y + h - 24, 24, 24);
        // The clip is reset to the box so later drawing stays inside it.
        g.setClip(x, y, w, h);
    }

    public static void drawBackdrop(Graphics g) {
        Background.draw(g);
    }
}
