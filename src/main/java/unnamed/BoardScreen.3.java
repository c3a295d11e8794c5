package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Board screen. drawBoard paints the tile row, piece groups, slot columns, score, badges, counters
 * and bonus banners.
 */
public final class BoardScreen extends BaseScreen {

    /**
     * Paints the whole board on each call. Every sprite is drawn by setting a clip the size of one
     * cell and offsetting the sheet so that cell lands inside it. The clip is left at the last
     * cell drawn.
     */
    private static void drawBoard(Graphics g, int[] p) {
        boolean dA = false;
        boolean dB = false;
        boolean dC = false;
        int x = 30;
        int i = 0;
        int r = 0;
        // Advances by one per call, cycling 0 to 6 and wrapping back to 0.
        animFrame = animFrame == 6 ? 0 : animFrame + 1;

        // If any of the 14 row entries is 38, the whole row starts at 25 instead of 30.
        for(int s = 13; s >= 0; --s) {
            if(rowTiles[s] == 38) {
                x = 25;
                break;
            }
        }

        int pos;
        for(pos = 0; pos < 13 && rowTiles[pos] != 38; ++pos) {
            if(rowTiles[pos] != 38) {
                g.setClip(x + pos * 18, 13, 18, 28);
                // blankSheet is drawn 18 px left so its second 18 px cell backs the tile. The
                // tile's own cell comes from tileOffsets, indexed by the tile value.
                g.drawImage(blankSheet, x + pos * 18 - 18, 13, 0);
                g.setClip(x + pos * 18 + 1, 15, 16, 20);
                g.drawImage(tileSheet, x + pos * 18 + 1 - tileOffsets[rowTiles[pos]]
                        [0], 15 - tileOffsets[rowTiles[pos]][1], 0);
                // Each seal overlay goes on the first matching tile only; dA, dB and dC stop it
                // repeating further along the row.
                if(rowTiles[pos] == 25 && GameState.current.hasSealA && !dA) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    // Seal overlays come from tileSheet at sheet y 80, 16 px apart: A at 0, B at
                    // 16, C at 32.
                    g.drawImage(tileSheet, x + pos * 18 + 1, -65, 0);
                    dA = true;
                }

                if(rowTiles[pos] == 5 && GameState.current.hasSealB && !dB) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    g.drawImage(tileSheet, x + pos * 18 + 1 - 16, -65, 0);
                    dB = true;
                }

                if(rowTiles[pos] == 15 && GameState.current.hasSealC && !dC) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    g.drawImage(tileSheet, x + pos * 18 + 1 - 32, -65, 0);
                    dC = true;
                }
            }
        }

        // pos becomes the x just past the last tile drawn. Entry 13 then sits 7 px beyond that,
        // even when the row stopped early at a 38.
        pos = x + pos * 18;
        int k;
        if(rowTiles[13] != 38) {
            g.setClip(pos + 7, 13, 18, 28);
            g.drawImage(blankSheet, pos + 7 - 18, 13, 0);
            g.setClip(pos + 7 + 1, 15, 16, 20);
            g.drawImage(tileSheet, pos + 7 + 1 - tileOffsets[rowTiles[13]][0], 15 - tileOffsets[rowTiles[13]][1], 0);
            // Entry 13 gets a seal overlay only if no earlier tile already took it.
            if(rowTiles[13] == 25 && GameState.current.hasSealA && !dA) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(tileSheet, pos + 7 + 1, -65, 0);
            }

            if(rowTiles[13] == 5 && GameState.current.hasSealB && !dB) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(tileSheet, pos + 7 + 1 - 16, -65, 0);
            }

            if(rowTiles[13] == 15 && GameState.current.hasSealC && !dC) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(tileSheet, pos + 7 + 1 - 32, -65, 0);
            }
        }

        if(p[0] != 38) {
            // Entries of p come in groups of three, with at most four groups, so p needs at least
            // 12 entries. A 38 at the start of a group ends the list, and each group drawn is
            // followed by a 5 px gap.
            for(pos += 28; r < 4 && p[r * 3] != 38; ++r) {
                // i is not reset per group. A 38 inside a group leaves i on it, so every later
                // group draws nothing but its 5 px gap.
                for(; i < 3 + r * 3 && p[i] != 38; ++i) {
                    if(i == 0 || i == 3 || i == 6 || i == 9) {
                        pos += 13;
                        // When the next entry is 10 this column stays empty. It shows the
                        // blankSheet cell at 80 rather than the cell at 67, which sits under every
                        // drawn piece.
                        if(p[i + 1] == 10) {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 80, 20, 0);
                        } else {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i]]
                                    [0], 20 - pieceOffsets[p[i]][1], 0);
                            if(iconMode == 1) {
                                if(markerA == i && GameState.current.hasIconA) {
                                    g.setClip(pos, 20, 12, 15);
                                    // Marker icons come from pieceSheet at sheet y 60, 12 px apart
                                    // for A, B and C. They show only when iconMode is 1 and the
                                    // matching hasIcon flag is set.
                                    g.drawImage(pieceSheet, pos, -40, 0);
                                }

                                if(markerB == i && GameState.current.hasIconB) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 12, -40, 0);
                                }

                                if(markerC == i && GameState.current.hasIconC) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 24, -40, 0);
                                }
                            }
                        }
                    }

                    if(i == 1 || i == 4 || i == 7 || i == 10) {
                        pos += 13;
                        // A middle entry of 10 lays the group out as blank, first, third, blank.
                        // The first entry moves into this column, and the third entry's step adds
                        // the trailing blank. Markers are matched against i - 1 because the piece
                        // shown here is p[i - 1].
                        if(p[i] == 10) {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i - 1]]
                                    [0], 20 - pieceOffsets[p[i - 1]][1], 0);
                            if(iconMode == 1) {
                                if(markerA == i - 1 && GameState.current.hasIconA) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos, -40, 0);
                                }

                                if(markerB == i - 1 && GameState.current.hasIconB) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 12, -40, 0);
                                }

                                if(markerC == i - 1 && GameState.current.hasIconC) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 24, -40, 0);
                                }
                            }
                        } else if(p[i] == 0) {
                            // A middle entry of 0 repeats the first entry here, without markers.
                            // The third entry is then drawn twice, so the group takes four
                            // columns: 7, 0, 4 shows as 7, 7, 4, 4.
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i - 1]]
                                    [0], 20 - pieceOffsets[p[i - 1]][1], 0);
                        } else {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i]]
                                    [0], 20 - pieceOffsets[p[i]][1], 0);
                            if(iconMode == 1) {
                                if(markerA == i && GameState.current.hasIconA) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos, -40, 0);
                                }

                                if(markerB == i && GameState.current.hasIconB) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 12, -40, 0);
                                }

                                if(markerC == i && GameState.current.hasIconC) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 24, -40, 0);
                                }
                            }
                        }
                    }

                    if(i == 2 || i == 5 || i == 8 || i == 11) {
                        if(p[i - 1] == 10) {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i]]
                                    [0], 20 - pieceOffsets[p[i]][1], 0);
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 80, 20, 0);
                        } else {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i]]
                                    [0], 20 - pieceOffsets[p[i]][1], 0);
                            if(iconMode == 1) {
                                if(markerA == i && GameState.current.hasIconA) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos, -40, 0);
                                }

                                if(markerB == i && GameState.current.hasIconB) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 12, -40, 0);
                                }

                                if(markerC == i && GameState.current.hasIconC) {
                                    g.setClip(pos, 20, 12, 15);
                                    g.drawImage(pieceSheet, pos - 24, -40, 0);
                                }
                            }
                        }

                        // This is the second copy of the third entry for a group whose middle
                        // entry is 0, and it carries no markers.
                        if(p[i - 1] == 0) {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(blankSheet, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[p[i]]
                                    [0], 20 - pieceOffsets[p[i]][1], 0);
                        }
                    }
                }

                pos += 5;
            }
        }

        g.setClip(0, 60, 320, 19);
        g.drawImage(topBar, 0, 60, 0);
        g.setClip(0, 68, 194, 3);
        g.drawImage(bottomBar, 0, 68, 0);
        if(pressed) {
            g.setClip(28, 52, 48, 25);
            g.drawImage(pressedButton, 28, 52, 0);
        } else {
            g.setClip(28, 52, 48, 25);
            g.drawImage(button, 28, 52, 0);
        }

        int digits = 0;

        // i now counts the slot columns of both rows
        i = 0;
        // This loop runs slotCount + 1 times and the next one 4 - slotCount times, so both rows
        // always get five 13 px columns when slotCount is 0 to 4. The top row reads
        // pieceValues[2..6] and the bottom row pieceValues[9..13].
        for(r = 0; r <= slotCount; ++r) {
            g.setClip(242 + i * 13, 49, 13, 21);
            g.drawImage(blankSheet, 242 + i * 13 - 67, 49, 0);
            g.setClip(242 + i * 13, 49, 12, 15);
            g.drawImage(pieceSheet, 242 + i * 13 - pieceOffsets[pieceValues[
                    2 + i]][0], 49 - pieceOffsets[pieceValues[2 + i]][1], 0);
            // Unless flipped, the bottom row shows only empty cells.
            if(flipped) {
                g.setClip(242 + i * 13, 70, 13, 21);
                g.drawImage(blankSheet, 242 + i * 13 - 67, 70, 0);
                g.setClip(242 + i * 13, 70, 12, 15);
                g.drawImage(pieceSheet, 242 + i * 13 - pieceOffsets[pieceValues[
                        9 + i]][0], 70 - pieceOffsets[pieceValues[9 + i]][1], 0);
            } else {
                g.setClip(242 + i * 13, 70, 13, 21);
                g.drawImage(blankSheet, 242 + i * 13 - 80, 70, 0);
            }

            ++i;
        }

        for(k = 0; k < 4 - slotCount; ++k) {
            g.setClip(242 + i * 13, 49, 13, 21);
            g.drawImage(blankSheet, 242 + i * 13 - 80, 49, 0);
            g.setClip(242 + i * 13, 70, 13, 21);
            g.drawImage(blankSheet, 242 + i * 13 - 80, 70, 0);
            ++i;
        }

        g.setClip(219, 51, 15, 15);
        g.drawImage(arrow, 219, 51, 0);
        g.setClip(219, 70, 15, 15);
        // This is drawn 15 px left of its clip, so the lower arrow shows the sheet's second 15 px
        // cell while the upper arrow shows the first.
        g.drawImage(arrow, 204, 70, 0);
        g.setClip(10, 192, 301, 2);
        g.drawImage(divider, 10, 192, 0);

        // digits beyond the first in the score
        for(k = score; (k /= 10) != 0; ++digits) {
            ;
        }

        // digits + 1 is the digit count. A score of 1234 gives digits 3 and draws 4 digits, and a
        // score of 0 draws one.
        SpriteDrawer.drawLargeDigits(g, bigDigits, 285, 202, 24, 29, digits + 1, score);
        g.setClip(290, 212, 20, 19);
        g.drawImage(bigDigits, 12 * 4, 202, 0);

        // A 0 in pendingBadges[0] ends the list. The badge value v picks banner row (v - 1) * 16,
        // and up to five badges stack 20 px apart.
        for(k = 0; k < 5 && pendingBadges[0][k] != 0; ++k) {
            g.setClip(32, 89 + k * 20, 64, 16);
            g.drawImage(badgeBanner, 32, 89 + k * 20 - (pendingBadges[0][k] - 1) * 16, 0);
            if(pendingBadges[0][k] == 1) {
                g.setClip(63, 92 + k * 20, 8, 11);
                g.drawImage(smallDigits, -30, 92 + k * 20, 0);
                // combo is drawn with one digit below 10, otherwise with two.
                if(combo < 10) {
                    SpriteDrawer.drawDigits(g, smallDigits, 72, 93 + k * 20, 8, 11, 1, combo);
                } else {
                    SpriteDrawer.drawDigits(g, smallDigits, 72, 93 + k * 20, 8, 11, 2, combo);
                }
            } else if(pendingBadges[1][k] < 10) {
                SpriteDrawer.drawDigits(g, digitSheet, 99, 90 + k * 20, 15, 15, 1, pendingBadges[1][k]);
                g.setClip(110, 90 + k * 20, 15, 15);
                g.drawImage(digitSheet, -40, 90 + k * 20, 0);
            } else {
                // Values of 10 or more other than 13 and 26 show only the banner.
                if(pendingBadges[1][k] == 13) {
                    g.setClip(99, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, 99, 90 + k * 20, 0);
                    g.setClip(110, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, 65, 90 + k * 20, 0);
                    g.setClip(121, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, -29, 90 + k * 20, 0);
                }

                if(pendingBadges[1][k] == 26) {
                    g.setClip(99, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, 69, 90 + k * 20, 0);
                    g.setClip(110, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, 110, 90 + k * 20, 0);
                    g.setClip(121, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, 31, 90 + k * 20, 0);
                    g.setClip(132, 90 + k * 20, 15, 15);
                    g.drawImage(digitSheet, -18, 90 + k * 20, 0);
                }
            }
        }

        // Entries 5 to 9 use the same layout as the first column, moved 110 px right (the banner
        // 111 px). The sheet offsets move with x, so the same cells still show.
        for(k = 5; k < 10 && pendingBadges[0][k] != 0; ++k) {
            g.setClip(143, 89 + (k - 5) * 20, 64, 16);
            g.drawImage(badgeBanner, 143, 89 + (k - 5) * 20 - (pendingBadges[0][k] - 1) * 16, 0);
            if(pendingBadges[0][k] == 1) {
                g.setClip(173, 92 + (k - 5) * 20, 8, 11);
                g.drawImage(smallDigits, 80, 92 + (k - 5) * 20, 0);
                if(combo < 10) {
                    SpriteDrawer.drawDigits(g, smallDigits, 182, 93 + (k - 5) * 20, 8, 11, 1, combo);
                } else {
                    SpriteDrawer.drawDigits(g, smallDigits, 182, 93 + (k - 5) * 20, 8, 11, 2, combo);
                }
            } else if(pendingBadges[1][k] < 10) {
                SpriteDrawer.drawDigits(g, digitSheet, 209, 90 + (k - 5) * 20, 15, 15, 1, pendingBadges[1][k]);
                g.setClip(220, 90 + (k - 5) * 20, 15, 15);
                g.drawImage(digitSheet, 70, 90 + (k - 5) * 20, 0);
            } else {
                if(pendingBadges[1][k] == 13) {
                    g.setClip(209, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 209, 90 + (k - 5) * 20, 0);
                    g.setClip(220, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 175, 90 + (k - 5) * 20, 0);
                    g.setClip(231, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 81, 90 + (k - 5) * 20, 0);
                }

                if(pendingBadges[1][k] == 26) {
                    g.setClip(209, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 179, 90 + (k - 5) * 20, 0);
                    g.setClip(220, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 220, 90 + (k - 5) * 20, 0);
                    g.setClip(231, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 141, 90 + (k - 5) * 20, 0);
                    g.setClip(242, 90 + (k - 5) * 20, 15, 15);
                    g.drawImage(digitSheet, 92, 90 + (k - 5) * 20, 0);
                }
            }
        }

        // Below 10 the count is drawn as a digit. From 10 up, fixed glyph cells are chosen per
        // value or range, and every value of 26 or more looks the same.
        if(ScoreState.lines < 10) {
            SpriteDrawer.drawDigits(g, digitSheet, 100, 216, 15, 15, 1, ScoreState.lines);
            g.setClip(111, 216, 15, 15);
            g.drawImage(digitSheet, -39, 216, 0);
        } else {
            if(ScoreState.lines == 10) {
                g.setClip(100, 216, 15, 15);
                g.drawImage(digitSheet, 100, 216, 0);
                g.setClip(111, 216, 15, 15);
                g.drawImage(digitSheet, -39, 216, 0);
            }

            if(ScoreState.lines == 11) {
                g.setClip(89, 216, 15, 15);
                g.drawImage(digitSheet, 89, 216, 0);
                g.setClip(100, 216, 15, 15);
                g.drawImage(digitSheet, 85, 216, 0);
                g.setClip(111, 216, 15, 15);
                g.drawImage(digitSheet, -39, 216, 0);
            }

            if(ScoreState.lines == 12) {
                g.setClip(89, 216, 15, 15);
                g.drawImage(digitSheet, 89, 216, 0);
                g.setClip(100, 216, 15, 15);
                g.drawImage(digitSheet, 70, 216, 0);
                g.setClip(111, 216, 15, 15);
                g.drawImage(digitSheet, -39, 216, 0);
            }

            if(ScoreState.lines >= 13 && ScoreState.lines < 26) {
                g.setClip(89, 216, 15, 15);
                g.drawImage(digitSheet, 89, 216, 0);
                g.setClip(100, 216, 15, 15);
                g.drawImage(digitSheet, 55, 216, 0);
                g.setClip(111, 216, 15, 15);
                g.drawImage(digitSheet, -39, 216, 0);
            }

            if(ScoreState.lines >= 26) {
                g.setClip(78, 216, 15, 15);
                g.drawImage(digitSheet, 48, 216, 0);
                g.setClip(89, 216, 15, 15);
                g.drawImage(digitSheet, 89, 216, 0);
                g.setClip(100, 216, 15, 15);
                g.drawImage(digitSheet, 10, 216, 0);
                g.setClip(111, 216, 15, 15);
                g.drawImage(digitSheet, -39, 216, 0);
            }
        }

        // Only values 11 to 99 draw their tens digit at 122; a value of 45, for example, draws 4.
        // Any other value shows just the two fixed cells.
        if(ScoreState.comboBonus > 10 && ScoreState.comboBonus < 100) {
            SpriteDrawer.drawDigits(g, digitSheet, 122, 216, 15, 15, 1, ScoreState.comboBonus / 10);
            g.setClip(133, 216, 15, 15);
            g.drawImage(digitSheet, 133, 216, 0);
            g.setClip(144, 216, 15, 15);
            g.drawImage(digitSheet, -21, 216, 0);
        } else {
            g.setClip(133, 216, 15, 15);
            g.drawImage(digitSheet, 133, 216, 0);
            g.setClip(144, 216, 15, 15);
            g.drawImage(digitSheet, -21, 216, 0);
        }

        // All bonus banners share a clip starting at y 160 and pick a row of bonusBanner 29 px
        // apart by drawing the sheet higher. Later flags paint over earlier ones where their clips
        // overlap, so this order decides which one shows.
        if(ScoreState.showBonusA) {
            g.setClip(252, 160, 57, 28);
            g.drawImage(bonusBanner, 252, 160, 0);
        }

        if(ScoreState.showBonusB) {
            g.setClip(252, 160, 57, 28);
            g.drawImage(bonusBanner, 252, 131, 0);
        }

        if(ScoreState.showBonusC) {
            g.setClip(252, 160, 57, 28);
            g.drawImage(bonusBanner, 252, 102, 0);
        }

        if(ScoreState.showBonusD) {
            g.setClip(223, 160, 86, 28);
            g.drawImage(bonusBanner, 223, 73, 0);
        }

        if(ScoreState.showBonusE) {
            g.setClip(252, 160, 57, 28);
            g.drawImage(bonusBanner, 252, 44, 0);
        }

        if(ScoreState.showBonusF) {
            g.setClip(196, 160, 113, 28);
            g.drawImage(bonusBanner, 196, 15, 0);
        }

        if(ScoreState.showBonusG) {
            g.setClip(196, 160, 57, 28);
            g.drawImage(bonusBanner, 196, -14, 0);
            g.setClip(252, 160, 57, 28);
            g.drawImage(bonusBanner, 252, 44, 0);
        }

        if(ScoreState.showBonusH) {
            g.setClip(139, 160, 57, 28);
            g.drawImage(bonusBanner, 139, -14, 0);
            g.setClip(196, 160, 113, 28);
            g.drawImage(bonusBanner, 196, 15, 0);
        }

    }
}
