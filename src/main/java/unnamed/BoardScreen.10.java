package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the four tile strips around the board and, on top of them, the blinking marker for the
 * last filled slot of one strip.
 */
public final class BoardScreen extends BaseScreen {

    /**
     * Call once per frame: each call advances the blink timer, so extra calls make the marker
     * blink faster. On return the clip is still the last tile's rectangle, so anything drawn
     * afterwards must set its own clip first.
     */
    public static void drawTiles(Graphics graphics) {
        // Flip the blink phase every fourth frame
        if (animPhase) {
            if (++animTick == 4) {
                animPhase = false;
                animTick  = 0;
            }
        } else {
            if (++animTick == 4) {
                animPhase = true;
                animTick  = 0;
            }
        }

        // Top strip: slots 12-23 go on the upper row (y=25), walked from the last one down
        int col = countA - 1;
        int topRows = countA;
        int stepDelta = 13;
        while (true) {
            // slotStep starts at countA - 13, which is col - 12, and then drops by one with col on
            // each pass. It is therefore the slot's position within the upper row. For example,
            // countA = 20 gives col 19 and slotStep 7, then col 18 and slotStep 6.
            slotStep = topRows - stepDelta;
            // A tile id of 38 ends the upper-row scan, and so does reaching slot 11. Lower slots
            // are left for the loop below.
            if (col < 12 || 38 == tileIdsA[col] || col <= 11) {
                break;
            }

            // Positions 6 and up in a row are placed from 207 instead of 210, leaving a 3 px gap
            // between the two halves of six. Position 5 lands at x = 145 and position 6 at x =
            // 129, 16 px apart instead of 13.
            if (col > 17) {
                // Upper row, outer half
                graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                // The backdrop is drawn 67 px left of the clip, so the 13x21 window shows the part
                // of tileBackdrop that starts 67 px in. Every horizontal strip uses this offset.
                graphics.drawImage(tileBackdrop, 207 - 13 * slotStep - 67, 25, 0);
                graphics.setClip(207 - 13 * slotStep, 25, 12, 15);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsA[col]][0],
                        glyphCoords[tileIdsA[col]][1],
                        12, 15, 207 - 13 * slotStep, 25, 3);
                if (selectedA[col] == 1) {
                    graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(selectImageA, 207 - 13 * slotStep - 67, 25, 0);
                }
                // The cursor frame marks every tile whose id equals cursorTiles[cursorSlot], so
                // tiles with the same id light up together. It is drawn after the selection frame
                // so it sits on top.
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsA[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(cursorImageA, 207 - 13 * slotStep - 67, 25, 0);
                }
            } else {
                // Upper row, inner half
                graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                graphics.drawImage(tileBackdrop, 210 - 13 * slotStep - 67, 25, 0);
                graphics.setClip(210 - 13 * slotStep, 25, 12, 15);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsA[col]][0],
                        glyphCoords[tileIdsA[col]][1],
                        12, 15, 210 - 13 * slotStep, 25, 3);
                if (selectedA[col] == 1) {
                    graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(selectImageA, 210 - 13 * slotStep, 25, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsA[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(cursorImageA, 210 - 13 * slotStep, 25, 0);
                }
            }
            col--;
            topRows = slotStep;
            stepDelta = 1;
        }

        // Top strip, lower row (y=45): the remaining slots
        for (; col >= 0; col--) {
            if (col > 5) {
                // Lower row, outer half
                graphics.setClip(207 - 13 * col, 45, 13, 21);
                graphics.drawImage(tileBackdrop, 207 - 13 * col - 67, 45, 0);
                graphics.setClip(207 - 13 * col, 45, 12, 15);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsA[col]][0],
                        glyphCoords[tileIdsA[col]][1],
                        12, 15, 207 - 13 * col, 45, 3);
                if (selectedA[col] == 1) {
                    graphics.setClip(207 - 13 * col, 45, 13, 21);
                    graphics.drawImage(selectImageA, 207 - 13 * col, 45, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsA[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(207 - 13 * col, 45, 13, 21);
                    graphics.drawImage(cursorImageA, 207 - 13 * col, 45, 0);
                }
            } else {
                // Lower row, inner half
                graphics.setClip(210 - 13 * col, 45, 13, 21);
                graphics.drawImage(tileBackdrop, 210 - 13 * col - 67, 45, 0);
                graphics.setClip(210 - 13 * col, 45, 12, 15);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsA[col]][0],
                        glyphCoords[tileIdsA[col]][1],
                        12, 15, 210 - 13 * col, 45, 3);
                if (selectedA[col] == 1) {
                    graphics.setClip(210 - 13 * col, 45, 13, 21);
                    graphics.drawImage(selectImageA, 210 - 13 * col, 45, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsA[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(210 - 13 * col, 45, 13, 21);
                    graphics.drawImage(cursorImageA, 210 - 13 * col, 45, 0);
                }
            }
        }

        // Right strip: slots 12-23 go in the outer column (x=277), walked from the last one down
        col = countB - 1;
        topRows = countB;
        stepDelta = 13;
        while (true) {
            // slotStep is counted the same way as in the top strip, col - 12. For example, countB
            // = 15 gives col 14 and slotStep 2, so y = 175 - 22 = 153.
            slotStep = topRows - stepDelta;
            if (col < 12 || 38 == tileIdsB[col] || col <= 11) {
                break;
            }

            // The right strip stacks upward at an 11 px pitch. Positions 6 and up start from 172
            // instead of 175, a 3 px gap, so position 5 is at y = 120 and position 6 at y = 106.
            if (col > 17) {
                // Outer column, upper half  (uses tileBackdrop / selectImageB)
                graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                // The vertical strips show the backdrop part that starts 93 px in. That is 277 -
                // 184 here and 257 - 164 in the inner column. On the left strip it is 45 - (-48)
                // and 25 - (-68).
                graphics.drawImage(tileBackdrop, 184, 172 - 11 * slotStep, 0);
                graphics.setClip(278, 172 - 11 * slotStep, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsB[col]][0],
                        glyphCoords[tileIdsB[col]][1],
                        12, 15, 278, 172 - 11 * slotStep, 6);
                if (selectedB[col] == 1) {
                    graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                    graphics.drawImage(selectImageB, 277, 172 - 11 * slotStep, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsB[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                    graphics.drawImage(cursorImageB, 277, 172 - 11 * slotStep, 0);
                }
            } else {
                // Outer column, lower half
                graphics.setClip(277, 175 - 11 * slotStep, 17, 16);
                graphics.drawImage(tileBackdrop, 184, 175 - 11 * slotStep, 0);
                graphics.setClip(278, 175 - 11 * slotStep, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsB[col]][0],
                        glyphCoords[tileIdsB[col]][1],
                        12, 15, 278, 175 - 11 * slotStep, 6);
                if (selectedB[col] == 1) {
                    graphics.setClip(277, 175 - 11 * slotStep, 17, 16);
                    graphics.drawImage(selectImageB, 277, 175 - 11 * slotStep, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsB[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(277, 175 - 11 * slotStep, 17, 16);
                    graphics.drawImage(cursorImageB, 277, 175 - 11 * slotStep, 0);
                }
            }
            col--;
            topRows = slotStep;
            stepDelta = 1;
        }

        // Right strip, inner column (x=257): the remaining slots
        for (; col >= 0; col--) {
            if (col > 5) {
                // Inner column, upper half  (uses tileBackdrop / selectImageB)
                graphics.setClip(257, 172 - 11 * col, 17, 16);
                graphics.drawImage(tileBackdrop, 164, 172 - 11 * col, 0);
                graphics.setClip(258, 172 - 11 * col, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsB[col]][0],
                        glyphCoords[tileIdsB[col]][1],
                        12, 15, 258, 172 - 11 * col, 6);
                if (selectedB[col] == 1) {
                    graphics.setClip(257, 172 - 11 * col, 17, 16);
                    graphics.drawImage(selectImageB, 257, 172 - 11 * col, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsB[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(257, 172 - 11 * col, 17, 16);
                    graphics.drawImage(cursorImageB, 257, 172 - 11 * col, 0);
                }
            } else {
                // Inner column, lower half
                graphics.setClip(257, 175 - 11 * col, 17, 16);
                graphics.drawImage(tileBackdrop, 164, 175 - 11 * col, 0);
                graphics.setClip(258, 175 - 11 * col, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet,
                        glyphCoords[tileIdsB[col]][0],
                        glyphCoords[tileIdsB[col]][1],
                        12, 15, 258, 175 - 11 * col, 6);
                if (selectedB[col] == 1) {
                    graphics.setClip(257, 175 - 11 * col, 17, 16);
                    graphics.drawImage(selectImageB, 257, 175 - 11 * col, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0)
                        && showCursor && !GameState.board.locked
                        && tileIdsB[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(257, 175 - 11 * col, 17, 16);
                    graphics.drawImage(cursorImageB, 257, 175 - 11 * col, 0);
                }
            }
        }

        // Left strip: slots 0-11 in the inner column (x=45), 12-23 in the outer one (x=25)
        int slotNum = 0;
        int row = 0;
        // Stops at the first id of 38 or after 24 slots. The bound is tested before tileIdsC is
        // read, so at most 24 entries are touched.
        while (slotNum < 24 && 38 != tileIdsC[slotNum]) {
            // row restarts at slot 12, so slots 12-23 reuse the same twelve rows in the outer
            // column at x = 25.
            if (12 == slotNum) {
                row = 0;
            }
            if (slotNum <= 11) {
                // Slots 6-11 sit 3 px lower than the 11 px pitch alone would give (base 44 instead
                // of 41), matching the gap on the other strips.
                if (slotNum > 5) {
                    graphics.setClip(45, 44 + row * 11, 17, 16);
                    graphics.drawImage(tileBackdrop, -48, 44 + row * 11, 0);
                    graphics.setClip(46, 44 + row * 11, 15, 12);
                    SpriteDrawer.drawSprite(graphics, glyphSheet, glyphCoords[tileIdsC[slotNum]][0], glyphCoords[tileIdsC[slotNum]][1], 12, 15, 46, 43 + row * 11, 5);
                    if (selectedC[slotNum] == 1) {
                        graphics.setClip(45, 44 + row * 11, 17, 16);
                        graphics.drawImage(selectImageB, 45, 44 + row * 11, 0);
                    }
                    if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsC[slotNum] == cursorTiles[cursorSlot]) {
                        graphics.setClip(45, 44 + row * 11, 17, 16);
                        graphics.drawImage(cursorImageB, 45, 44 + row * 11, 0);
                    }
                } else {
                    graphics.setClip(45, 41 + row * 11, 17, 16);
                    graphics.drawImage(tileBackdrop, -48, 41 + row * 11, 0);
                    graphics.setClip(46, 40 + row * 11, 15, 12);
                    SpriteDrawer.drawSprite(graphics, glyphSheet, glyphCoords[tileIdsC[slotNum]][0], glyphCoords[tileIdsC[slotNum]][1], 12, 15, 46, 40 + row * 11, 5);
                    if (selectedC[slotNum] == 1) {
                        graphics.setClip(45, 41 + row * 11, 17, 16);
                        graphics.drawImage(selectImageB, 45, 41 + row * 11, 0);
                    }
                    if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsC[slotNum] == cursorTiles[cursorSlot]) {
                        graphics.setClip(45, 41 + row * 11, 17, 16);
                        graphics.drawImage(cursorImageB, 45, 41 + row * 11, 0);
                    }
                }
            } else if (slotNum > 17) {
                graphics.setClip(25, 44 + row * 11, 17, 16);
                graphics.drawImage(tileBackdrop, -68, 44 + row * 11, 0);
                graphics.setClip(26, 44 + row * 11, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet, glyphCoords[tileIdsC[slotNum]][0], glyphCoords[tileIdsC[slotNum]][1], 12, 15, 26, 43 + row * 11, 5);
                if (selectedC[slotNum] == 1) {
                    graphics.setClip(25, 44 + row * 11, 17, 16);
                    graphics.drawImage(selectImageB, 25, 44 + row * 11, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsC[slotNum] == cursorTiles[cursorSlot]) {
                    graphics.setClip(25, 44 + row * 11, 17, 16);
                    graphics.drawImage(cursorImageB, 25, 44 + row * 11, 0);
                }
            } else {
                graphics.setClip(25, 41 + row * 11, 17, 16);
                graphics.drawImage(tileBackdrop, -68, 41 + row * 11, 0);
                graphics.setClip(26, 40 + row * 11, 15, 12);
                SpriteDrawer.drawSprite(graphics, glyphSheet, glyphCoords[tileIdsC[slotNum]][0], glyphCoords[tileIdsC[slotNum]][1], 12, 15, 26, 40 + row * 11, 5);
                if (selectedC[slotNum] == 1) {
                    graphics.setClip(25, 41 + row * 11, 17, 16);
                    graphics.drawImage(selectImageB, 25, 41 + row * 11, 0);
                }
                if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsC[slotNum] == cursorTiles[cursorSlot]) {
                    graphics.setClip(25, 41 + row * 11, 17, 16);
                    graphics.drawImage(cursorImageB, 25, 41 + row * 11, 0);
                }
            }

            slotNum++;
            row++;
        }

        // Bottom strip: slots 0-11 on the upper row (y=165), 12-23 on the lower one (y=185)
        int slotNum2 = 0;
        int column = 0;
        // Unlike the top and right strips, the bottom strip runs outward from its start: column 0
        // is leftmost at x = 97. Slots 6-11 start from 100, the same 3 px gap. Slots 12-23 repeat
        // the columns on the row at y = 185.
        for (; slotNum2 < 24 && 38 != tileIdsD[slotNum2]; slotNum2++) {
            if (12 == slotNum2) {
                column = 0;
            }
            if (slotNum2 > 11) {
                if (slotNum2 > 17) {
                    graphics.setClip(100 + column * 13, 185, 13, 21);
                    graphics.drawImage(tileBackdrop, 100 + column * 13 - 67, 185, 0);
                    graphics.setClip(100 + column * 13, 185, 12, 15);
                    // glyphSheet is drawn directly here rather than through SpriteDrawer. Shifting
                    // it by the glyph's sheet coordinates and clipping to 12x15 leaves only that
                    // glyph visible.
                    graphics.drawImage(glyphSheet, 100 + column * 13 - glyphCoords[tileIdsD[slotNum2]][0], 185 - glyphCoords[tileIdsD[slotNum2]][1], 0);
                    if (slotNum2 == markerSlotA) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        // The three slot markers come from the part of glyphSheet at y = 60 (185 -
                        // 125 here, 165 - 105 on the upper row). They use x = 0, 12 and 24 for
                        // markerSlotA, markerSlotB and markerSlotC. More than one can stack on the
                        // same slot.
                        graphics.drawImage(glyphSheet, 100 + column * 13, 125, 0);
                    }
                    if (slotNum2 == markerSlotB) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        graphics.drawImage(glyphSheet, 100 + column * 13 - 12, 125, 0);
                    }
                    if (slotNum2 == markerSlotC) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        graphics.drawImage(glyphSheet, 100 + column * 13 - 24, 125, 0);
                    }
                    // This strip reads markedFlags instead of a selected array but draws the same
                    // selectImageA frame.
                    if (markedFlags[slotNum2] == 1) {
                        graphics.setClip(100 + column * 13, 185, 13, 21);
                        graphics.drawImage(selectImageA, 100 + column * 13, 185, 0);
                    }

                    if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsD[slotNum2] == cursorTiles[cursorSlot]) {
                        graphics.setClip(100 + column * 13, 185, 13, 21);
                        graphics.drawImage(cursorImageA, 100 + column * 13, 185, 0);
                    }
                } else {
                    graphics.setClip(97 + column * 13, 185, 13, 21);
                    graphics.drawImage(tileBackdrop, 97 + column * 13 - 67, 185, 0);
                    graphics.setClip(97 + column * 13, 185, 12, 15);
                    graphics.drawImage(glyphSheet, 97 + column * 13 - glyphCoords[tileIdsD[slotNum2]][0], 185 - glyphCoords[tileIdsD[slotNum2]][1], 0);
                    if (slotNum2 == markerSlotA) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(glyphSheet, 97 + column * 13, 125, 0);
                    }
                    if (slotNum2 == markerSlotB) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(glyphSheet, 97 + column * 13 - 12, 125, 0);
                    }
                    if (slotNum2 == markerSlotC) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(glyphSheet, 97 + column * 13 - 24, 125, 0);
                    }
                    if (markedFlags[slotNum2] == 1) {
                        graphics.setClip(97 + column * 13, 185, 13, 21);
                        graphics.drawImage(selectImageA, 97 + column * 13, 185, 0);
                    }
                    if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor && !GameState.board.locked && tileIdsD[slotNum2] == cursorTiles[cursorSlot]) {
                        graphics.setClip(97 + column * 13, 185, 13, 21);
                        graphics.drawImage(cursorImageA, 97 + column * 13, 185, 0);
                    }
                }
            } else if (slotNum2 > 5) {
                graphics.setClip(100 + column * 13, 165, 13, 21);
                graphics.drawImage(tileBackdrop, 100 + column * 13 - 67, 165, 0);
                graphics.setClip(100 + column * 13, 165, 12, 15);
                graphics.drawImage(glyphSheet, 100 + column * 13 - glyphCoords[tileIdsD[slotNum2]][0], 165 - glyphCoords[tileIdsD[slotNum2]][1], 0);

                if (slotNum2 == markerSlotA) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 100 + column * 13, 105, 0);
                }
                if (slotNum2 == markerSlotB) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 100 + column * 13 - 12, 105, 0);
                }
                if (slotNum2 == markerSlotC) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 100 + column * 13 - 24, 105, 0);
                }

                if (markedFlags[slotNum2] == 1) {
                    graphics.setClip(100 + column * 13, 165, 13, 21);
                    graphics.drawImage(selectImageA, 100 + column * 13, 165, 0);
                }

                if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor
                        && !GameState.board.locked
                        && tileIdsD[slotNum2] == cursorTiles[cursorSlot]) {
                    graphics.setClip(100 + column * 13, 165, 13, 21);
                    graphics.drawImage(cursorImageA, 100 + column * 13, 165, 0);
                }
            } else {
                graphics.setClip(97 + column * 13, 165, 13, 21);
                graphics.drawImage(tileBackdrop, 97 + column * 13 - 67, 165, 0);
                graphics.setClip(97 + column * 13, 165, 12, 15);
                graphics.drawImage(glyphSheet, 97 + column * 13 - glyphCoords[tileIdsD[slotNum2]][0], 165 - glyphCoords[tileIdsD[slotNum2]][1], 0);

                if (slotNum2 == markerSlotA) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 97 + column * 13, 105, 0);
                }
                if (slotNum2 == markerSlotB) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 97 + column * 13 - 12, 105, 0);
                }
                if (slotNum2 == markerSlotC) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(glyphSheet, 97 + column * 13 - 24, 105, 0);
                }

                if (markedFlags[slotNum2] == 1) {
                    graphics.setClip(97 + column * 13, 165, 13, 21);
                    graphics.drawImage(selectImageA, 97 + column * 13, 165, 0);
                }

                if ((screenMode == 30 || screenMode == 20 || screenMode == 0) && showCursor
                        && !GameState.board.locked
                        && tileIdsD[slotNum2] == cursorTiles[cursorSlot]) {
                    graphics.setClip(97 + column * 13, 165, 13, 21);
                    graphics.drawImage(cursorImageA, 97 + column * 13, 165, 0);
                }
            }
            column++;
        }

        // Blinking marker on the last filled slot of the active strip
        if ((10 == screenMode || 42 == screenMode) && markerMode != 1) {
            switch (markerMode) {
                case 2 -> {
                    // Drawn only while animPhase is true, so the marker is visible for four frames
                    // and hidden for four. Here break leaves the switch.
                    if (!animPhase) break;
                    // A count of 0 gives index -1, which matches no range, so nothing is drawn.
                    // The same holds for a count above 24.
                    if (countB - 1 == 0) {
                        graphics.setClip(257, 175 - (countB - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 257, 175 - (countB - 1) * 11, 0);
                    }
                    if (countB - 1 > 0 && countB - 1 <= 5) {
                        // The clip height depends on the slot. Slots stack upward, and an 11 px
                        // clip stops the marker where the slot below begins. Index 0 and 12 have
                        // no slot below, so they get 16. Index 6 and 18 sit 3 px higher and get
                        // 14.
                        graphics.setClip(257, 175 - (countB - 1) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 257, 175 - (countB - 1) * 11, 0);
                    }
                    if (countB - 1 == 6) {
                        graphics.setClip(257, 172 - (countB - 1) * 11, 17, 14);
                        graphics.drawImage(markerImageA, 257, 172 - (countB - 1) * 11, 0);
                    }
                    if (countB - 1 > 6 && countB - 1 <= 11) {
                        graphics.setClip(257, 172 - (countB - 1) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 257, 172 - (countB - 1) * 11, 0);
                    }
                    if (countB - 1 == 12) {
                        graphics.setClip(277, 175 - (countB - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 277, 175 - (countB - 1 - 12) * 11, 0);
                    }
                    if (countB - 1 > 12 && countB - 1 <= 17) {
                        graphics.setClip(277, 175 - (countB - 1 - 12) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 277, 175 - (countB - 1 - 12) * 11, 0);
                    }
                    if (countB - 1 == 18) {
                        graphics.setClip(277, 172 - (countB - 1 - 12) * 11, 17, 14);
                        graphics.drawImage(markerImageA, 277, 172 - (countB - 1 - 12) * 11, 0);
                    }
                    if (countB - 1 > 18 && countB - 1 <= 23) {
                        graphics.setClip(277, 172 - (countB - 1 - 12) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 277, 172 - (countB - 1 - 12) * 11, 0);
                    }
                }
                case 3 -> {
                    if (!animPhase) break;
                    if (countA - 1 >= 0 && countA - 1 <= 5) {
                        graphics.setClip(210 - (countA - 1) * 13, 45, 13, 21);
                        graphics.drawImage(markerImageB, 210 - (countA - 1) * 13, 45, 0);
                    }
                    if (countA - 1 >= 6 && countA - 1 <= 11) {
                        graphics.setClip(207 - (countA - 1) * 13, 45, 13, 21);
                        graphics.drawImage(markerImageB, 207 - (countA - 1) * 13, 45, 0);
                    }
                    if (countA - 1 >= 12 && countA - 1 <= 17) {
                        // On the upper row the clip is 20 high instead of 21, so the marker stops
                        // at y = 45 where the lower row starts.
                        graphics.setClip(210 - (countA - 1 - 12) * 13, 25, 13, 20);
                        graphics.drawImage(markerImageB, 210 - (countA - 1 - 12) * 13, 25, 0);
                    }
                    if (countA - 1 >= 18 && countA - 1 <= 23) {
                        graphics.setClip(207 - (countA - 1 - 12) * 13, 25, 13, 20);
                        graphics.drawImage(markerImageB, 207 - (countA - 1 - 12) * 13, 25, 0);
                    }
                }
                case 4 -> {
                    if (!animPhase) break;
                    // The left strip's marker follows the same y bases as its tiles: 41 for slots
                    // 0-5 and 44 for slots 6-11. Slots 12-23 repeat these bases in the outer
                    // column.
                    if (countC - 1 >= 0 && countC - 1 <= 5) {
                        graphics.setClip(45, 41 + (countC - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 45, 41 + (countC - 1) * 11, 0);
                    }
                    if (countC - 1 >= 6 && countC - 1 <= 11) {
                        graphics.setClip(45, 44 + (countC - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 45, 44 + (countC - 1) * 11, 0);
                    }
                    if (countC - 1 >= 12 && countC - 1 <= 17) {
                        graphics.setClip(25, 41 + (countC - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 25, 41 + (countC - 1 - 12) * 11, 0);
                    }
                    if (countC - 1 >= 18 && countC - 1 <= 23) {
                        graphics.setClip(25, 44 + (countC - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 25, 44 + (countC - 1 - 12) * 11, 0);
                    }
                }
                default -> {
                    // do nothing
                }
            }
        }
    }
}
