package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BoardScreen extends BaseScreen {

    public static void drawTopRightIcons(Graphics g) {
        g.setClip(302, 13, 19, 28);
        // Drawn 24 pixels left of the clip, so columns 24 to 42 of coinIcon show.
        g.drawImage(coinIcon, 278, 13, 0);
        g.setClip(309, 2, 11, 63);
        g.drawImage(counterIcon, 309, 2, 0);
        g.setClip(301, 4, 16, 22);
        g.drawImage(badgeIcon, 301, 4, 0);
    }

    public static void drawTimerBadge(Graphics g) {
        Image digitsImg;
        if (timerValue > 10) {
            g.setClip(196, 114, 22, 16);
            g.drawImage(timerFrame, 196, 114, 0);
            g.setClip(196, 103, 22, 12);
            // Above 10, rows 12 to 23 of timerLabel show (103 - 91); otherwise it is drawn at 103
            // and rows 0 to 11 show.
            g.drawImage(timerLabel, 196, 91, 0);
            digitsImg = digitsLarge;
            // Digits are hidden in screenState 80, 90, 92 and 93; the frame and label are still
            // drawn.
            if (!(80 == screenState
                    || 90 == screenState
                    || 92 == screenState
                    || 93 == screenState)) {
                SpriteDrawer.drawDigits(g, digitsImg, 202, 118, 5, 8, 2, timerValue);
            }
        } else {
            g.setClip(196, 114, 22, 16);
            // The frame is drawn 22 pixels left, showing its columns 22 to 43 instead of 0 to 21.
            g.drawImage(timerFrame, 174, 114, 0);
            g.setClip(196, 103, 22, 12);
            g.drawImage(timerLabel, 196, 103, 0);
            if (80 != screenState
                    && 90 != screenState
                    && 92 != screenState
                    && 93 != screenState) {
                SpriteDrawer.drawDigits(g, digitsSmall, 202, 118, 5, 8, 2, timerValue);
            }
        }
    }

    public static void drawUnlockBadges(Graphics g) {
        if (stage > 2) {
            statusPanel.drawStatus(g, 160, 120);
            // Each further panel needs the earlier threshold too, so stages 15, 25, 35 and 45 add
            // panels in order.
            if (stage >= 15) {
                g.setClip(128, 196, 65, 29);
                g.drawImage(panelImage, 128, 196, 0);
                // The lock frame is picked by offsetting the image. Drawn at 141, rows 59 to 78
                // show under the clip at 200; drawn at 121, rows 79 to 98 show. The other three
                // panels use the same 59 and 79 offsets.
                if ((badgeActive || GameState.player.locked) && !lockedFlag) {
                    g.setClip(140, 200, 37, 20);
                    g.drawImage(lockImage, 140, 141, 0);
                } else {
                    g.setClip(140, 200, 37, 20);
                    g.drawImage(lockImage, 140, 121, 0);
                }
                if (stage >= 25) {
                    g.setClip(245, 106, 65, 29);
                    g.drawImage(panelImage, 245, 106, 0);
                    if (GameState.players[0].active) {
                        g.setClip(259, 110, 37, 20);
                        g.drawImage(lockImage, 259, 51, 0);
                    } else {
                        g.setClip(259, 110, 37, 20);
                        g.drawImage(lockImage, 259, 31, 0);
                    }
                    if (stage >= 35) {
                        g.setClip(128, 15, 65, 29);
                        g.drawImage(panelImage, 128, 15, 0);
                        if (GameState.players[1].active) {
                            g.setClip(140, 19, 37, 20);
                            g.drawImage(lockImage, 140, -40, 0);
                        } else {
                            g.setClip(140, 19, 37, 20);
                            g.drawImage(lockImage, 140, -60, 0);
                        }
                        if (stage >= 45) {
                            g.setClip(10, 106, 65, 29);
                            g.drawImage(panelImage, 10, 106, 0);
                            if (GameState.players[2].active) {
                                g.setClip(24, 110, 37, 20);
                                g.drawImage(lockImage, 24, 51, 0);
                            } else {
                                g.setClip(24, 110, 37, 20);
                                g.drawImage(lockImage, 24, 31, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void drawTileRow(Graphics g) {
        g.setClip(192, 112, 3, 18);
        g.drawImage(tileImage, 170, 102, 0);
        // Skips any slot holding 0x26. The lower row reads handSlots[7] to handSlots[13].
        for (int i = 0; i < 7; i++) {
            if (0x26 != handSlots[i + 7]) {
                g.setClip(100 + i * 13, 110, 14, 20);
                g.drawImage(tileImage, (100 + i * 13) - 8, 102, 0);
            }
        }
        for (int i = 0; i < 7; i++) {
            if (0x26 != handSlots[i + 7]) {
                g.setClip(100 + i * 13, 106, 13, 21);
                // Drawn 80 pixels left of the clip, so columns 80 to 92 of tileBack show.
                g.drawImage(tileBack, (100 + i * 13) - 80, 106, 0);
            }
        }
        for (int i = 0; i < 7; i++) {
            if (0x26 != handSlots[i]) {
                g.setClip(100 + i * 13, 101, 13, 21);
                g.drawImage(tileBack, (100 + i * 13) - 80, 101, 0);
            }
        }
        g.setClip(126, 101, 13, 21);
        g.drawImage(tileBack, 59, 101, 0);
        g.setClip(126, 101, 12, 15);
        // The values in handSlots[2] to handSlots[6] index offsets, so each one must be a valid
        // row there.
        g.drawImage(cursorImage, 126 - offsets[handSlots[2]][0], 101 - offsets[handSlots[2]][1], 0);
        // The highlight is drawn only in screenState 0, 20 and 30, and only on the slot whose
        // value matches cursorOrder[cursorSlot].
        if ((20 == screenState || 0 == screenState || 0x1e == screenState) && cursorVisible && handSlots[2] == cursorOrder[cursorSlot]) {
            g.setClip(126, 101, 13, 21);
            g.drawImage(highlightImage, 126, 101, 0);
        }
        // Hand slots fill left to right in 13-pixel steps. handCount 0 shows slot 2 only; 4 shows
        // slots 2 to 6.
        if (handCount >= 1) {
            g.setClip(139, 101, 13, 21);
            g.drawImage(tileBack, 72, 101, 0);
            g.setClip(139, 101, 12, 15);
            g.drawImage(cursorImage, 139 - offsets[handSlots[3]][0], 101 - offsets[handSlots[3]][1], 0);
            if ((20 == screenState || 0 == screenState || 0x1e == screenState) && cursorVisible && handSlots[3] == cursorOrder[cursorSlot]) {
                g.setClip(139, 101, 13, 21);
                g.drawImage(highlightImage, 139, 101, 0);
            }
            if (handCount >= 2) {
                g.setClip(152, 101, 13, 21);
                g.drawImage(tileBack, 85, 101, 0);
                g.setClip(152, 101, 12, 15);
                g.drawImage(cursorImage, 152 - offsets[handSlots[4]][0], 101 - offsets[handSlots[4]][1], 0);
                if ((20 == screenState || 0 == screenState || 0x1e == screenState) && cursorVisible && handSlots[4] == cursorOrder[cursorSlot]) {
                    g.setClip(152, 101, 13, 21);
                    g.drawImage(highlightImage, 152, 101, 0);
                }
                if (handCount >= 3) {
                    g.setClip(165, 101, 13, 21);
                    g.drawImage(tileBack, 98, 101, 0);
                    g.setClip(165, 101, 12, 15);
                    g.drawImage(cursorImage, 165 - offsets[handSlots[5]][0], 101 - offsets[handSlots[5]][1], 0);
                    if ((20 == screenState || 0 == screenState || 0x1e == screenState) && cursorVisible && handSlots[5] == cursorOrder[cursorSlot]) {
                        g.setClip(165, 101, 13, 21);
                        g.drawImage(highlightImage, 165, 101, 0);
                    }
                    if (4 == handCount) {
                        g.setClip(178, 101, 13, 21);
                        g.drawImage(tileBack, 111, 101, 0);
                        g.setClip(178, 101, 12, 15);
                        g.drawImage(cursorImage, 178 - offsets[handSlots[6]][0], 101 - offsets[handSlots[6]][1], 0);
                        if ((20 == screenState || 0 == screenState || 0x1e == screenState) && cursorVisible && handSlots[6] == cursorOrder[cursorSlot]) {
                            g.setClip(178, 101, 13, 21);
                            g.drawImage(highlightImage, 178, 101, 0);
                        }
                    }
                }
            }
        }
    }

    public static void drawBoardFrame(Graphics g) {
        // each side stops drawing at the first entry equal to 0x26
        int rowOffset = 0;
        int topRow = 0x18;
        // Both top rows run right to left: x = 210 - 13 * rowOffset, so index 0 sits at 210 and
        // index 5 at 145. Indexes 6 to 11 and 18 to 23 use 207 instead, so index 6 lands at 129,
        // three pixels closer than the 13-pixel step.
        for (int i = 0; topRow > i && 0x26 != boardTop[i]; i++) {
            // Indexes 12 to 23 form a second row, 20 pixels higher, and rowOffset restarts there
            // so it lines up under the first.
            if (12 == i) {
                rowOffset = 0;
            }
            if (11 >= i) {
                if (i > 5) {
                    g.setClip(207 - rowOffset * 13, 49, 17, 20);
                    // The clip shows columns 8 to 24 and rows 8 to 27 of tileImage, because the
                    // image is drawn 8 pixels up and left of the clip.
                    g.drawImage(tileImage, (207 - rowOffset * 13) - 8, 41, 0);
                } else {
                    g.setClip(210 - rowOffset * 13, 49, 17, 20);
                    g.drawImage(tileImage, (210 - rowOffset * 13) - 8, 41, 0);
                }
            } else if (i > 0x11) {
                g.setClip(207 - rowOffset * 13, 29, 17, 20);
                g.drawImage(tileImage, (207 - rowOffset * 13) - 8, 21, 0);
            } else {
                g.setClip(210 - rowOffset * 13, 29, 17, 20);
                g.drawImage(tileImage, (210 - rowOffset * 13) - 8, 21, 0);
            }
            rowOffset++;
        }
        int y = lastIndex - 1;
        // Walks from lastIndex - 1 downward. Indexes 12 and up go in the outer column at x 278.
        // The loop ends at index 11 or at the first 0x26 and leaves rightRowIndex at y - 12 for
        // that stopping index.
        while (true) {
            rightRowIndex = y - 12;
            if (y < 12 || 0x26 == boardRight[y]) {
                break;
            }
            if (y > 0x11) {
                g.setClip(278, 178 - rightRowIndex * 11, 20, 13);
                // Vertical tiles are drawn 33 pixels above the 13-pixel clip, so only rows 33 to
                // 45 of tileImage show.
                g.drawImage(tileImage, 265, (178 - rightRowIndex * 11) - 33, 0);
            } else {
                g.setClip(278, 181 - rightRowIndex * 11, 20, 13);
                g.drawImage(tileImage, 265, (181 - rightRowIndex * 11) - 33, 0);
            }
            y--;
        }
        // Continues from whatever y the loop above stopped on, down to 0, in the inner column at x
        // 258. This loop does not test for 0x26.
        while (true) {
            int i = y;
            if (0 > i) {
                break;
            }
            if (i > 5) {
                g.setClip(258, 178 - i * 11, 20, 13);
                g.drawImage(tileImage, 245, (178 - i * 11) - 33, 0);
            } else {
                g.setClip(258, 181 - i * 11, 20, 13);
                g.drawImage(tileImage, 245, (181 - i * 11) - 33, 0);
            }
            y--;
        }
        rowOffset = 0;
        int x1 = 0x18;
        // The left side runs downward: y = 47 + 11 * rowOffset, with indexes 6 to 11 and 18 to 23
        // three pixels lower.
        for (int x2 = 0; x1 > x2 && 0x26 != boardLeft[x2]; x2++) {
            if (12 == x2) {
                rowOffset = 0;
            }
            if (11 >= x2) {
                if (x2 > 5) {
                    g.setClip(46, 50 + rowOffset * 11, 20, 13);
                    g.drawImage(tileImage, 33, 50 + rowOffset * 11 - 33, 0);
                } else {
                    g.setClip(46, 47 + rowOffset * 11, 20, 13);
                    g.drawImage(tileImage, 33, 47 + rowOffset * 11 - 33, 0);
                }
            } else if (x2 > 0x11) {
                g.setClip(26, 50 + rowOffset * 11, 20, 13);
                g.drawImage(tileImage, 13, 50 + rowOffset * 11 - 33, 0);
            } else {
                g.setClip(26, 47 + rowOffset * 11, 20, 13);
                g.drawImage(tileImage, 13, 47 + rowOffset * 11 - 33, 0);
            }
            rowOffset++;
        }
        rowOffset = 0;
        for (int x3 = 0; 0x18 > x3 && 0x26 != boardBottom[x3]; x3++) {
            if (12 == x3) {
                rowOffset = 0;
            }
            if (11 >= x3) {
                if (x3 > 5) {
                    g.setClip(100 + rowOffset * 13, 169, 17, 20);
                    g.drawImage(tileImage, (100 + rowOffset * 13) - 8, 161, 0);
                } else {
                    g.setClip(97 + rowOffset * 13, 169, 17, 20);
                    g.drawImage(tileImage, (97 + rowOffset * 13) - 8, 161, 0);
                }
            } else if (x3 > 0x11) {
                g.setClip(100 + rowOffset * 13, 189, 17, 20);
                g.drawImage(tileImage, (100 + rowOffset * 13) - 8, 181, 0);
            } else {
                g.setClip(97 + rowOffset * 13, 189, 17, 20);
                g.drawImage(tileImage, (97 + rowOffset * 13) - 8, 181, 0);
            }
            rowOffset++;
        }
    }
}
