package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoardScreen extends BaseScreen {

    public static void drawSideCounters(Graphics g) {
        boolean firstOverlayDrawn = false, secondOverlayDrawn = false, thirdOverlayDrawn = false;

        // Right-hand column, drawn from the top entry down
        for (int i = sideCount; i >= 0; --i) {
            if (flipped) {
                // The clip picks one cell of the sprite sheet. The sheet is drawn so that cell
                // lands inside the clip. Here 307-227 means sheet column 80 shows.
                g.setClip(307, 170 - i * 11, 9, 23);
                g.drawImage(tileSheet, 227, 170 - i * 11, 0);
            } else {
                g.setClip(307, 183 - i * 11, 13, 14);
                g.drawImage(panelImage, 307, 183 - i * 11 - 33, 0);
                g.setClip(307, 170 - i * 11, 9, 23);
                g.drawImage(tileSheet, 171, 170 - i * 11, 0);
            }
        }

        // Left-hand column
        for (int i = 0; i < sideCount; ++i) {
            if (flipped) {
                g.setClip(5, 42 + i * 11, 17, 16);
                g.drawImage(tileSheet, -105, 42 + i * 11, 0);
            } else {
                g.setClip(5, 55 + i * 11, 13, 14);
                g.drawImage(panelImage, 5, 55 + i * 11 - 33, 0);
                g.setClip(5, 42 + i * 11, 9, 23);
                g.drawImage(tileSheet, -122, 42 + i * 11, 0);
            }
        }

        if (!flipped) {
            g.setClip(245, 19, 4, 6);
            g.drawImage(panelImage, 229, 6, 0);
        }

        // Top row, drawn right to left
        for (int i = 0; i < sideCount; ++i) {
            if (flipped) {
                g.setClip(230 - i * 13, 1, 17, 16);
                g.drawImage(tileSheet, 230 - i * 13 - 110, 1, 0);
            } else {
                g.setClip(230 - i * 13, 16, 15, 9);
                g.drawImage(panelImage, 230 - i * 13, 6, 0);
                g.setClip(230 - i * 13, 1, 13, 21);
                g.drawImage(tileSheet, 230 - i * 13 - 54, 1, 0);
            }
        }

        // Slot strip, 18 pixels per slot
        for (int i = 0; i < sideCount; ++i) {
            if (flipped) {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileSheet, cursorX + i * 18 - 36, cursorY, 0);
            } else {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileSheet, cursorX + i * 18, cursorY, 0);

                // Slot icon
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(bonusIcons, cursorX + i * 18 + 1 - iconOffsets[slotTypes[i]][0], cursorY + 8 - iconOffsets[slotTypes[i]][1], 0);

                // Each overlay is drawn at most once
                if (slotTypes[i] == 25 && GameState.current.hasGoldBonus && !firstOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(bonusIcons, cursorX + i * 18 + 1, cursorY + 8 - 80, 0);
                    firstOverlayDrawn = true;
                }

                if (slotTypes[i] == 5 && GameState.current.hasSilverBonus && !secondOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(bonusIcons, cursorX + i * 18 + 1 - 16, cursorY + 8 - 80, 0);
                    secondOverlayDrawn = true;
                }

                if (slotTypes[i] == 15 && GameState.current.hasCopperBonus && !thirdOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(bonusIcons, cursorX + i * 18 + 1 - 32, cursorY + 8 - 80, 0);
                    thirdOverlayDrawn = true;
                }
            }
        }

    }

    public static void drawHandStrip(Graphics g) {
        // Only draws when ready, visible and phase is 30.
        if (!ready || 30 != phase || !visible) {
            return;
        }

        // Strip background and arrow, unless the hand is empty
        if (handTiles[cursorSlot][0] != 38) {
            g.setClip(21, 184, 139, 15);
            SpriteDrawer.drawRegion(g, strip, 0, 0, 139, 15, 21, 184, 3);

            g.setClip(160, 184, 139, 15);
            g.drawImage(strip, 160, 184, 0);

            // The clip is the same in both branches. Only the image y changes (178 or 158), which
            // picks a different row of arrowImage.
            if (reverse) {
                if (handCount % 2 == 0) {
                    // With handCount=6 the arrow goes at x=160-39-52=69.
                    g.setClip(160 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(arrowImage, 160 - 13 * (handCount >> 1) - 52, 178, 0);
                } else {
                    g.setClip(154 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(arrowImage, 154 - 13 * (handCount >> 1) - 52, 178, 0);
                }
            } else if (handCount % 2 == 0) {
                g.setClip(160 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                g.drawImage(arrowImage, 160 - 13 * (handCount >> 1) - 52, 158, 0);
            } else {
                g.setClip(154 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                g.drawImage(arrowImage, 154 - 13 * (handCount >> 1) - 52, 158, 0);
            }
        }

        // Loop over up to 14 hand tiles
        for (int i = 0; i < 14; ++i) {
            int x;
            // The value 38 marks the end of the hand. Positions come from handCount, so handCount
            // must match the number of tiles before the first 38.
            if (handTiles[cursorSlot][i] == 38) {
                // Empty slot ends the hand; optionally draw the marker to its right
                if (i > 0 && (GameState.current.canChow || GameState.current.canPung || GameState.current.canKong)) {
                    if (handCount % 2 == 0) {
                        g.setClip(160 + 13 * (handCount >> 1) + 15, 178, 37, 20);
                        g.drawImage(arrowImage, 160 + 13 * (handCount >> 1) + 15, 139, 0);
                    } else {
                        g.setClip(167 + 13 * (handCount >> 1) + 15, 178, 37, 20);
                        g.drawImage(arrowImage, 167 + 13 * (handCount >> 1) + 15, 139, 0);
                    }
                }
                return;
            }

            // Compute X offset for this tile slot (13px per tile, centered at 160/167)
            if (handCount % 2 == 0) {
                // Even counts split evenly around x=160. With handCount=4, tiles sit at x=134,
                // 147, 160 and 173.
                x = i < handCount >> 1 ? 160 - 13 * (handCount >> 1) + 13 * i : 160 + 13 * (i - (handCount >> 1));
            } else if (i == handCount >> 1) {
                x = 154;
            } else if (i < handCount >> 1) {
                x = 154 - 13 * (handCount >> 1) + 13 * i;
            } else {
                x = 167 + 13 * (i - (handCount >> 1) - 1);
            }

            // Draw tile backing/frame
            g.setClip(x, 176, 13, 21);
            g.drawImage(tileSheet, x - 145, 176, 0);

            // Draw tile face
            g.setClip(x, 181, 12, 15);
            g.drawImage(tileImage, x - tileOffsets[handTiles[cursorSlot][i]][0], 181 - tileOffsets[handTiles[cursorSlot][i]][1], 0);

            // Draw special overlays based on tile flags
            if (tileFlags[i] == 1 || tileFlags[i] == 5 || tileFlags[i] == 9 || tileFlags[i] == 13) {
                g.setClip(x - 1, 194, 12, 14);
                g.drawImage(badgeImage, x - 1, 194, 0);
            }
            if (tileFlags[i] == 2 || tileFlags[i] == 6 || tileFlags[i] == 10 || tileFlags[i] == 14) {
                g.setClip(x, 194, 13, 13);
                g.drawImage(badgeImage, x - 14, 194, 0);
            }
            if (tileFlags[i] == 5 || tileFlags[i] == 6 || tileFlags[i] == 13 || tileFlags[i] == 14) {
                g.setClip(x - 1, 180, 14, 17);
                g.drawImage(badgeImage, x - 1 - 38, 180, 0);
            }
            if (tileFlags[i] == 9 || tileFlags[i] == 10 || tileFlags[i] == 13 || tileFlags[i] == 14) {
                g.setClip(x, 169, 11, 10);
                g.drawImage(badgeImage, x - 26, 162, 0);
            }
        }
    }

    public static void drawPendingTiles(Graphics g) {
        // Each tile moves the cursor 13 pixels left. Three plain tiles leave it at 281, and the
        // 5-pixel gap then brings it to 276.
        int groupX = 320; // right-to-left cursor
        int i = 0; // runs on across all groups
        // Nothing is drawn when the first group is empty.
        if (pendingTiles[0] == 38) {
            return;
        }

        for (int row = 0; row < 4; ++row) {
            if (pendingTiles[row * 3] == 38) {
                return;
            }

            // The index i carries over from row to row, so each row reads entries row*3 to
            // row*3+2. A 38 inside a group ends that group early.
            for (; i < 3 + row * 3 && pendingTiles[i] != 38; ++i) {
                if (i == 0 || i == 3 || i == 6 || i == 9) {
                    groupX -= 13;

                    if (pendingTiles[i + 1] == 10) {
                    }

                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(panelImage, groupX - 8, 216, 0);
                }

                if (i == 1 || i == 4 || i == 7 || i == 10) {
                    groupX -= 13;
                    if (pendingTiles[i] == 10 || pendingTiles[i] == 0) {
                    }
                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(panelImage, groupX - 8, 216, 0);
                }

                // A group's third tile can add one extra tile: one more to its right when the
                // middle value is 10, one more to its left when it is 0. So that group takes four
                // slots, 52 pixels.
                if (i == 2 || i == 5 || i == 8 || i == 11) {
                    if (pendingTiles[i - 1] == 10) {
                        groupX -= 13;
                        g.setClip(groupX, 224, 17, 20);
                        g.drawImage(panelImage, groupX - 8, 216, 0);
                    }
                    groupX -= 13;
                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(panelImage, groupX - 8, 216, 0);

                    if (pendingTiles[i - 1] == 0) {
                        groupX -= 13;
                        g.setClip(groupX, 224, 17, 20);
                        g.drawImage(panelImage, groupX - 8, 216, 0);
                    }
                }
            }

            groupX -= 5; // gap between groups
        }
    }

}
