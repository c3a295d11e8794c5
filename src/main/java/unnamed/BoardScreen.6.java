package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Painting only: every position is rebuilt from the four edge arrays on each call and nothing is
 * kept between calls.
 */
public final class BoardScreen extends BaseScreen {

    // Draws the tile chains along the bottom, right, left and top edges; 38 marks an empty slot.
    public static void paintDominoRows(Graphics g) {
        // Each edge array holds up to four groups of three slots. Group g uses slots 3g to 3g+2,
        // and a group whose first slot is 38 ends the edge. A group usually takes three cells, but
        // four when slot 1 holds 10 or 0.
        int group = 0;
        int y = 0;
        int index = 0;
        // x starts at the right end of a 320-pixel row and moves left 13 per cell. First cells
        // land at 307, 294 and 281, then the 5-pixel gap puts the next group's first cell at 263.
        int x = 320;
        // An edge whose slot 0 is 38 draws nothing at all.
        if (bottomTiles[index] != 38) {
            for (group = 0; group < 4; group++) {
                if (bottomTiles[3 * group] == 38) {
                    break;
                }
                // index is not reset per group, so it continues from where the previous group
                // stopped.
                do {
                    // A 38 inside a group leaves index on that slot. Every later group on this
                    // edge then breaks at once and draws nothing, but still shifts x by the gap.
                    if (index >= 3 + group * 3 || bottomTiles[index] == 38) {
                        break;
                    }
                    // Slot 0 of a group. tileBack is a strip, and x - 67 or x - 80 picks the
                    // source column (67 or 80) that lands in this cell.
                    if (index == 0 || index == 3 || index == 6 || index == 9) {
                        x -= 13;
                        // When slot 1 is 10, this cell is the frame from column 80 with no pip.
                        if (bottomTiles[index + 1] == 10) {
                            // The clip limits each draw to one 13x21 cell. Without it the whole
                            // tileBack strip would be painted across the row.
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 80, 219, 0);
                        } else if (bottomTiles[index] + 1 == bottomTiles[index + 1]) {
                            // When slot 1 is exactly one more than slot 0, this cell shows slot
                            // 2's pip rather than slot 0's. The marks follow, tested against index
                            // + 2.
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            // pipCoords is indexed by tile value. Subtracting its pair moves that
                            // frame of pipImage to the cell's top-left at (x, 219). The value must
                            // be a valid pipCoords row; 38 never reaches here because of the break
                            // above.
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index + 2]][0], 219 - pipCoords[bottomTiles[index + 2]][1], 0);
                            // Pick marks come from pipImage row 60 (219 - 159), at columns 0, 12
                            // and 24 for A, B and C. They are drawn after the pip, inside the same
                            // 12x15 clip, so they overlay it. When several apply, the later one
                            // drawn is on top.
                            if (pickA == index + 2 && GameState.selection.markedA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x, 159, 0);
                            }
                            if (pickB == index + 2 && GameState.selection.markedB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 12, 159, 0);
                            }
                            if (pickC == index + 2 && GameState.selection.markedC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 24, 159, 0);
                            }
                        } else {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index]][0], 219 - pipCoords[bottomTiles[index]][1], 0);
                            if (pickA == index && GameState.selection.markedA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x, 159, 0);
                            }
                            if (pickB == index && GameState.selection.markedB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 12, 159, 0);
                            }
                            if (pickC == index && GameState.selection.markedC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 24, 159, 0);
                            }
                        }

                    }
                    // Slot 1. When it holds 10 or 0, the cell repeats slot 0's pip. Only the 10
                    // case draws marks, and those are tested against slot 0's index.
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        x -= 13;
                        if (bottomTiles[index] == 10) {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index - 1]][0], 219 - pipCoords[bottomTiles[index - 1]][1], 0);
                            if (pickA == index - 1 && GameState.selection.markedA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x, 159, 0);
                            }
                            if (pickB == index - 1 && GameState.selection.markedB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 12, 159, 0);
                            }
                            if (pickC == index - 1 && GameState.selection.markedC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 24, 159, 0);
                            }
                        } else if (bottomTiles[index] == 0) {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index - 1]][0], 219 - pipCoords[bottomTiles[index - 1]][1], 0);
                        } else {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index]][0], 219 - pipCoords[bottomTiles[index]][1], 0);
                            if (pickA == index && GameState.selection.markedA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x, 159, 0);
                            }
                            if (pickB == index && GameState.selection.markedB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 12, 159, 0);
                            }
                            if (pickC == index && GameState.selection.markedC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - 24, 159, 0);
                            }
                        }

                    }
                    // Slot 2. When slot 1 was 10, this takes two cells: slot 2's pip, then a bare
                    // frame from column 80. The whole group then reads bare, slot 0, slot 2, bare.
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (bottomTiles[index - 1] == 10) {
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index]][0], 219 - pipCoords[bottomTiles[index]][1], 0);
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 80, 219, 0);
                        } else {
                            x -= 13;
                            // When slot 2 is one more than slot 1, this cell shows slot 0's pip
                            // and the marks test index - 2.
                            if (bottomTiles[index] - 1 == bottomTiles[index - 1]) {
                                g.setClip(x, 219, 13, 21);
                                g.drawImage(tileBack, x - 67, 219, 0);
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - pipCoords[bottomTiles[index - 2]][0], 219 - pipCoords[bottomTiles[index - 2]][1], 0);
                                if (pickA == index - 2 && GameState.selection.markedA) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x, 159, 0);
                                }
                                if (pickB == index - 2 && GameState.selection.markedB) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x - 12, 159, 0);
                                }
                                if (pickC == index - 2 && GameState.selection.markedC) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x - 24, 159, 0);
                                }
                            } else {
                                g.setClip(x, 219, 13, 21);
                                g.drawImage(tileBack, x - 67, 219, 0);
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pipImage, x - pipCoords[bottomTiles[index]][0], 219 - pipCoords[bottomTiles[index]][1], 0);
                                if (pickA == index && GameState.selection.markedA) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x, 159, 0);
                                }
                                if (pickB == index && GameState.selection.markedB) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x - 12, 159, 0);
                                }
                                if (pickC == index && GameState.selection.markedC) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pipImage, x - 24, 159, 0);
                                }
                            }

                        }
                        // When slot 1 was 0, a fourth cell with slot 2's own pip is added. This
                        // comes after the third cell above, which may already show slot 0's pip.
                        if (bottomTiles[index - 1] == 0) {
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBack, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pipImage, x - pipCoords[bottomTiles[index]][0], 219 - pipCoords[bottomTiles[index]][1], 0);
                        }
                    }
                    // This always runs after the slot's drawing, so the bound check at the loop
                    // head sees the next slot.
                    index++;
                } while (true);
                // 5-pixel gap between groups on the bottom edge.
                x -= 5;
            }

        }
        index = 0;
        // The right edge runs downward from -11, so the first cell lands at y 0. Cells step 11 but
        // clip 16 high, so within a group each cell overlaps the previous one by 5 rows and the
        // later draw wins. Example: 0, 11, 22, then 38 after the gap. Pick marks are drawn only on
        // the bottom edge.
        y = -11;
        if (rightTiles[index] != 38) {
            for (group = 0; group < 4; group++) {
                if (rightTiles[3 * group] == 38) {
                    break;
                }
                do {
                    if (index >= 3 + group * 3 || rightTiles[index] == 38) {
                        break;
                    }
                    if (index == 0 || index == 3 || index == 6 || index == 9) {
                        y += 11;
                        if (rightTiles[index + 1] == 10) {
                            // tileBack drawn at 193 or 210 puts source column 110 or 93 at screen
                            // x 303; column 110 is the bare frame.
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 193, y, 0);
                        } else if (rightTiles[index] + 1 == rightTiles[index + 1]) {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            // The clip is 15 wide and 12 high, the source rectangle's 12x15 with
                            // the sides swapped. The last argument is 6 here, 5 on the left edge
                            // and 3 on the top.
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index + 2]][0], pipCoords[rightTiles[index + 2]][1], 12, 15, 304, y - 1, 6);
                        } else {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index]][0], pipCoords[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        y += 11;
                        if (rightTiles[index] == 10) {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index - 1]][0], pipCoords[rightTiles[index - 1]][1], 12, 15, 304, y - 1, 6);
                        } else if (rightTiles[index] == 0) {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index - 1]][0], pipCoords[rightTiles[index - 1]][1], 12, 15, 304, y - 1, 6);
                        } else {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index]][0], pipCoords[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (rightTiles[index - 1] == 10) {
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index]][0], pipCoords[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 193, y, 0);
                        } else {
                            y += 11;
                            // When slot 2 is one more than slot 1, this cell shows slot 0's pip.
                            if (rightTiles[index] - 1 == rightTiles[index - 1]) {
                                g.setClip(303, y, 17, 16);
                                g.drawImage(tileBack, 210, y, 0);
                                g.setClip(304, y - 1, 15, 12);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index - 2]][0], pipCoords[rightTiles[index - 2]][1], 12, 15, 304, y - 1, 6);
                            } else {
                                g.setClip(303, y, 17, 16);
                                g.drawImage(tileBack, 210, y, 0);
                                g.setClip(304, y - 1, 15, 12);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index]][0], pipCoords[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                            }
                        }
                        // When slot 1 was 0, a fourth cell with slot 2's pip is added after the
                        // third.
                        if (rightTiles[index - 1] == 0) {
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBack, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[rightTiles[index]][0], pipCoords[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }
                    }
                    index++;
                } while (true);
                // 5-row gap between groups on the right edge.
                y += 5;
            }

        }
        index = 0;
        // The left edge runs upward from 240. The first cell of a group steps 16 with a 16-row
        // clip, the others step 11 with an 11-row clip. Cells therefore touch without overlap, and
        // there is no extra gap between groups. Example: 224, 213, 202, then 186.
        y = 240;
        if (leftTiles[index] != 38) {
            for (group = 0; group < 4; group++) {
                if (leftTiles[3 * group] == 38) {
                    break;
                }
                do {
                    if (index >= 3 + group * 3 || leftTiles[index] == 38) {
                        break;
                    }
                    if (index == 0 || index == 3 || index == 6 || index == 9) {
                        y -= 16;
                        if (leftTiles[index + 1] == 10) {
                            g.setClip(0, y, 17, 16);
                            // Drawing at -110 or -93 puts source column 110 (bare frame) or 93 at
                            // screen x 0.
                            g.drawImage(tileBack, -110, y, 0);
                        } else if (leftTiles[index] + 1 == leftTiles[index + 1]) {
                            g.setClip(0, y, 17, 16);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index + 2]][0], pipCoords[leftTiles[index + 2]][1], 12, 15, 1, y - 1, 5);
                        } else {
                            g.setClip(0, y, 17, 16);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index]][0], pipCoords[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        y -= 11;
                        if (leftTiles[index] == 10) {
                            // An 11-row clip, so only the upper 11 rows of the frame show in
                            // non-first cells.
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index - 1]][0], pipCoords[leftTiles[index - 1]][1], 12, 15, 1, y - 1, 5);
                        } else if (leftTiles[index] == 0) {
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index - 1]][0], pipCoords[leftTiles[index - 1]][1], 12, 15, 1, y - 1, 5);
                        } else {
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index]][0], pipCoords[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (leftTiles[index - 1] == 10) {
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index]][0], pipCoords[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -110, y, 0);
                        } else {
                            y -= 11;
                            // When slot 2 is one more than slot 1, this cell shows slot 0's pip.
                            if (leftTiles[index] - 1 == leftTiles[index - 1]) {
                                g.setClip(0, y, 17, 11);
                                g.drawImage(tileBack, -93, y, 0);
                                g.setClip(1, y - 1, 15, 12);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index - 2]][0], pipCoords[leftTiles[index - 2]][1], 12, 15, 1, y - 1, 5);
                            } else {
                                g.setClip(0, y, 17, 11);
                                g.drawImage(tileBack, -93, y, 0);
                                g.setClip(1, y - 1, 15, 12);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index]][0], pipCoords[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                            }
                        }
                        // When slot 1 was 0, a fourth cell with slot 2's pip is added above the
                        // third.
                        if (leftTiles[index - 1] == 0) {
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBack, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[leftTiles[index]][0], pipCoords[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }
                    }
                    index++;
                } while (true);
            }

        }
        index = 0;
        // The top edge runs rightward from -13, so the first cell lands at x 0. Example: 0, 13,
        // 26, then 44 after the 5-pixel gap.
        x = -13;
        if (topTiles[index] != 38) {
            for (group = 0; group < 4; group++) {
                if (topTiles[3 * group] == 38) {
                    break;
                }
                do {
                    if (index >= 3 + group * 3 || topTiles[index] == 38) {
                        break;
                    }
                    if (index == 0 || index == 3 || index == 6 || index == 9) {
                        x += 13;
                        if (topTiles[index + 1] == 10) {
                            g.setClip(x, 0, 13, 21);
                            // Column 80 of tileBack is the bare frame, as on the bottom edge.
                            g.drawImage(tileBack, x - 80, 0, 0);
                        } else if (topTiles[index] + 1 == topTiles[index + 1]) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index + 2]][0], pipCoords[topTiles[index + 2]][1], 12, 15, x, 0, 3);
                        } else {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index]][0], pipCoords[topTiles[index]][1], 12, 15, x, 0, 3);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        x += 13;
                        if (topTiles[index] == 10) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index - 1]][0], pipCoords[topTiles[index - 1]][1], 12, 15, x, 0, 3);
                        } else if (topTiles[index] == 0) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index - 1]][0], pipCoords[topTiles[index - 1]][1], 12, 15, x, 0, 3);
                        } else {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index]][0], pipCoords[topTiles[index]][1], 12, 15, x, 0, 3);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (topTiles[index - 1] == 10) {
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index]][0], pipCoords[topTiles[index]][1], 12, 15, x, 0, 3);
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 80, 0, 0);
                        } else {
                            x += 13;
                            // When slot 2 is one more than slot 1, this cell shows slot 0's pip.
                            if (topTiles[index] - 1 == topTiles[index - 1]) {
                                g.setClip(x, 0, 13, 21);
                                g.drawImage(tileBack, x - 67, 0, 0);
                                g.setClip(x, 0, 12, 15);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index - 2]][0], pipCoords[topTiles[index - 2]][1], 12, 15, x, 0, 3);
                            } else {
                                g.setClip(x, 0, 13, 21);
                                g.drawImage(tileBack, x - 67, 0, 0);
                                g.setClip(x, 0, 12, 15);
                                DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index]][0], pipCoords[topTiles[index]][1], 12, 15, x, 0, 3);
                            }
                        }
                        // When slot 1 was 0, a fourth cell with slot 2's pip is added after the
                        // third.
                        if (topTiles[index - 1] == 0) {
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBack, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            DrawUtils.drawSprite(g, pipImage, pipCoords[topTiles[index]][0], pipCoords[topTiles[index]][1], 12, 15, x, 0, 3);
                        }
                    }
                    index++;
                } while (true);
                // 5-pixel gap between groups on the top edge.
                x += 5;
            }

        }
    }

}
