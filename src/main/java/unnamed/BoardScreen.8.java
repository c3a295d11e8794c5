package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Static drawing helpers for the board screen. Most steps set the Graphics clip, and drawMarker
 * also sets the color, without restoring either, so anything drawn afterwards must set its own
 * clip.
 */
public final class BoardScreen extends ScreenBase {

    public static void drawButtons(Graphics graphics) {
        if (60 == screenId && boardReady && active) {
            if (multiLayout) {
                // Slots map to points: 1 is (125,136), 2 is (235,135), 3 is (205,88) and 4 is
                // (91,89). This layout draws the three points other than topSlot's, with iconB
                // over iconA. Values outside 1 to 4 draw nothing.
                switch (topSlot) {
                case 1:
                    iconA.draw(graphics, 91, 89);
                    iconB.draw(graphics, 91, 89);
                    iconA.draw(graphics, 205, 88);
                    iconB.draw(graphics, 205, 88);
                    iconA.draw(graphics, 235, 135);
                    iconB.draw(graphics, 235, 135);
                    break;
                case 2:
                    iconA.draw(graphics, 125, 136);
                    iconB.draw(graphics, 125, 136);
                    iconA.draw(graphics, 91, 89);
                    iconB.draw(graphics, 91, 89);
                    iconA.draw(graphics, 205, 88);
                    iconB.draw(graphics, 205, 88);
                    break;
                case 3:
                    iconA.draw(graphics, 125, 136);
                    iconB.draw(graphics, 125, 136);
                    iconA.draw(graphics, 91, 89);
                    iconB.draw(graphics, 91, 89);
                    iconA.draw(graphics, 235, 135);
                    iconB.draw(graphics, 235, 135);
                    break;
                case 4:
                    iconA.draw(graphics, 125, 136);
                    iconB.draw(graphics, 125, 136);
                    iconA.draw(graphics, 205, 88);
                    iconB.draw(graphics, 205, 88);
                    iconA.draw(graphics, 235, 135);
                    iconB.draw(graphics, 235, 135);
                }
            } else {
                // This layout draws only bottomSlot's own point, using the same slot-to-point
                // mapping.
                switch (bottomSlot) {
                case 1:
                    iconA.draw(graphics, 125, 136);
                    iconB.draw(graphics, 125, 136);
                    break;
                case 2:
                    iconA.draw(graphics, 235, 135);
                    iconB.draw(graphics, 235, 135);
                    break;
                case 3:
                    iconA.draw(graphics, 205, 88);
                    iconB.draw(graphics, 205, 88);
                    break;
                case 4:
                    iconA.draw(graphics, 91, 89);
                    iconB.draw(graphics, 91, 89);
                }
            }
            if (showCorners) { //draw the image into all four screen quadrants
                // Each 160x120 clip limits the draw to one quadrant of a 320x240 area. Every
                // quadrant therefore shows the top-left 160x120 of cornerImage.
                graphics.setClip(0, 0, 160, 120);
                graphics.drawImage(cornerImage, 0, 0, 0);

                graphics.setClip(160, 0, 160, 120);
                graphics.drawImage(cornerImage, 160, 0, 0);

                graphics.setClip(0, 120, 160, 120);
                graphics.drawImage(cornerImage, 0, 120, 0);

                graphics.setClip(160, 120, 160, 120);
                graphics.drawImage(cornerImage, 160, 120, 0);
            }
        }
        // Screen 70 draws only iconA in this layout. In the other layout, slot 1 uses iconA and
        // slots 2 to 4 use iconB.
        if (70 == screenId && active) {
            if (multiLayout) {
                switch (topSlot) {
                case 1:
                    iconA.draw(graphics, 91, 89);
                    iconA.draw(graphics, 205, 88);
                    iconA.draw(graphics, 235, 135);
                    break;
                case 2:
                    iconA.draw(graphics, 125, 136);
                    iconA.draw(graphics, 91, 89);
                    iconA.draw(graphics, 205, 88);
                    break;
                case 3:
                    iconA.draw(graphics, 125, 136);
                    iconA.draw(graphics, 91, 89);
                    iconA.draw(graphics, 235, 135);
                    break;
                case 4:
                    iconA.draw(graphics, 125, 136);
                    iconA.draw(graphics, 205, 88);
                    iconA.draw(graphics, 235, 135);
                }
            } else {
                switch (bottomSlot) {
                case 1:
                    iconA.draw(graphics, 125, 136);
                    break;
                case 2:
                    iconB.draw(graphics, 235, 135);
                    break;
                case 3:
                    iconB.draw(graphics, 205, 88);
                    break;
                case 4:
                    iconB.draw(graphics, 91, 89);
                }
            }
        }
    }

    public static void drawPlayerMarkers(Graphics graphics) {
        if (GameState.mainPlayer.visible) { //player in bottom position
            if (50 == screenId) {
                playerIcons[0].draw(graphics, 153, 160);
            }
            // On screen 50 with frame 3, the icon is drawn twice at the same spot.
            if (playerIcons[0].frame == 3) {
                playerIcons[0].draw(graphics, 153, 160);
            }
        }
        if (GameState.otherPlayers[0].visible) { //first player in right position
            if (51 == screenId) {
                playerIcons[1].draw(graphics, 248, 110);
            }
            if (playerIcons[1].frame == 5) {
                playerIcons[1].draw(graphics, 248, 110);
            }
        }
        if (GameState.otherPlayers[1].visible) { //second player in top position
            if (51 == screenId) {
                playerIcons[2].draw(graphics, 168, 80);
            }
            if (playerIcons[2].frame == 3) {
                playerIcons[2].draw(graphics, 168, 80);
            }
        }
        if (GameState.otherPlayers[2].visible) { //third player in left position
            if (51 == screenId) {
                playerIcons[3].draw(graphics, 72, 127);
            }
            if (playerIcons[3].frame == 5) {
                playerIcons[3].draw(graphics, 72, 127);
            }
        }
    }

    public static void drawCounter(Graphics graphics) {
        // The clip is 28x14 while the source region is 14x28. The swapped size matches orientation
        // 5 being a quarter turn, as in MIDP Sprite transforms. Each row raises the counter 25
        // pixels: rowCount 2 puts it at y 110.
        graphics.setClip(253, 160 - rowCount * 25, 28, 14);
        SpriteDrawer.drawRegion(graphics, counterImage, 0, 0, 14, 28, 253, 160 - rowCount * 25, 5);
    }

    public static void drawStack(Graphics graphics) {
        graphics.setClip(223, 183, 35, 25); //clear base layer
        graphics.drawImage(stackBackground, 188, 183, 0);

        // Clears the slot above the top card. With stackSize 0 this is y 162; with 3 it is y 87.
        graphics.setClip(223, 137 - (stackSize - 1) * 25, 35, 21); //clear top layer
        graphics.drawImage(stackBackground, 153, 137 - (stackSize - 1) * 25, 0);

        for (int a = 0; a < stackSize; a++) {
            // Card 38 ends the stack. The method returns at that point, so no later entries are
            // drawn, and it is checked before being used as a cardIcons index.
            if (stackCards[a] == 38) {
                return;
            }
            graphics.setClip(223, 158 - a * 25, 35, 25); //clear base layer
            graphics.drawImage(stackBackground, 223, 158 - a * 25, 0);
            cardIcons[stackCards[a]].draw(graphics, 228, 157 - a * 25);
        }
    }


    public static void drawHud(Graphics graphics) {
        //draw background
        graphics.setClip(110, 128, 105, 35);
        graphics.drawImage(hudBackground, 110, 128, 0);
        //draw selected seat icon
        if (screenId != 93 && screenId != 92 && screenId != 95) {
            // The 19x19 clip at x 112 exposes one cell, chosen by drawing the strip further left.
            // Seat 2 draws at 55, so the visible cell starts 57 pixels in, which is the fourth
            // cell.
            switch (selectedSeat) {
            case 1:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 112, 130, 0);
                break;
            case 2:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 55, 130, 0);
                break;
            case 3:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 74, 130, 0);
                break;
            case 4:
                graphics.setClip(112, 130, 19, 19); //player 4
                graphics.drawImage(seatImage, 93, 130, 0);
            }
        }
        graphics.setClip(106, 67, 105, 35); //clear base layer
        // Only the listed rule kinds draw the current frame. Every other kind, including 0, draws
        // hudIcons[1].
        if (GameRules.kind == 1 || GameRules.kind == 4 || GameRules.kind == 6 || GameRules.kind == 7 || GameRules.kind == 8 || GameRules.kind == 10 || GameRules.kind == 11 || GameRules.kind == 12 || GameRules.kind == 13 || GameRules.kind == 17 || GameRules.kind == 19) {
            drawCurrentFrame(graphics, 106, 67, 3);
        } else {
            hudIcons[1].draw(graphics, 106, 67);
        }
        //draw rotated seat icons
        if (screenId != 93 && screenId != 92 && screenId != 95) {
            // seatImage is a strip of 19-pixel cells. Each position shows cell (k - selectedSeat)
            // mod 4, where k is 1 for bottom, 2 for right, 3 for top and 4 for left. For example,
            // seat 1 on top (k=3) uses source x 2*19 = 38.
            switch (selectedSeat) {
            case 1:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 190, 81, 3);
                break;
            case 2:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 190, 81, 3);
                break;
            case 3:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 190, 81, 3);
                break;
            case 4:
                graphics.setClip(190, 81, 19, 19); //player 4
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 190, 81, 3);
            }
        }
        hudIcons[2].draw(graphics, 64, 79);
        if (screenId != 93 && screenId != 92 && screenId != 95) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 78, 81, 5);
                break;
            case 2:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 78, 81, 5);
                break;
            case 3:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 78, 81, 5);
                break;
            case 4:
                graphics.setClip(78, 81, 19, 19); //player 4
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 78, 81, 5);
            }
        }
        hudIcons[0].draw(graphics, 221, 43);
        if (screenId != 93 && screenId != 92 && screenId != 95) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 223, 127, 6);
                break;
            case 2:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 223, 127, 6);
                break;
            case 3:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 223, 127, 6);
                break;
            case 4:
                graphics.setClip(223, 127, 19, 19); //player 4
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 223, 127, 6);
            }
        }

        // The marker's clip is 23x5 at the bottom and top but 5x23 at the sides, matching the
        // rotated bar.
        if (screenId != 93 && screenId != 92 && screenId != 95) {
            switch (topSlot) {
            case 1: //bottom
                graphics.setClip(189, 155, 23, 5);
                graphics.drawImage(markerImage, 189, 155, 0);
                break;
            case 2: //right
                graphics.setClip(248, 46, 5, 23);
                SpriteDrawer.drawRegion(graphics, markerImage, 0, 0, 23, 5, 248, 46, 6);
                break;
            case 3: //top
                graphics.setClip(109, 70, 23, 5);
                SpriteDrawer.drawRegion(graphics, markerImage, 0, 0, 23, 5, 109, 70, 3);
                break;
            case 4: //left
                graphics.setClip(67, 158, 5, 23);
                SpriteDrawer.drawRegion(graphics, markerImage, 0, 0, 23, 5, 67, 158, 5);
            }
        }
        //draw the main player's status frame and badge
        if (GameState.mainPlayer.level < 10) {
            graphics.setClip(136, 137, 16, 14);
            // Status frames are 14-pixel rows chosen by shifting the image up. Frame 3 draws at y
            // 137 - 28 = 109.
            graphics.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.lowStatusFrame - 1) * 14, 0);

            graphics.setClip(152, 138, 13, 12);
            // Drawing at x 139 inside a clip at 152 shows the part of badgeImage 13 pixels in. The
            // branch below shows its first 13 pixels instead.
            graphics.drawImage(badgeImage, 139, 138, 0);
        } else {
            graphics.setClip(136, 137, 16, 14);
            graphics.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.highStatusFrame - 1) * 14, 0);

            graphics.setClip(152, 138, 13, 12);
            graphics.drawImage(badgeImage, 152, 138, 0);
        }

        //draw player scores; the digit count is computed before each number
        int a = 1, b = GameState.mainPlayer.score;

        // During ticks 11 to 19 all four positions show bonusValue instead of the scores. The
        // return skips the score drawing entirely.
        if (screenId == 91 && tickCount > 10 && tickCount < 20) { //show the bonus value for every player
            a = 1;
            b = bonusValue;
            // Counts decimal digits by dividing until the value reaches zero, so 0 gives 1 and 345
            // gives 3. Java division truncates toward zero, so -345 also gives 3.
            while ((b /= 10) != 0) {
                a++;
            }
            SpriteDrawer.drawDigitsLeft(graphics, digitImage, 203, 140, 6, 8, a, bonusValue, 5);
            // Fewer digits shift this number left. With 3 digits it starts at x 147 - 15 = 132;
            // with 6 it starts at 147.
            SpriteDrawer.drawDigitsCenter(graphics, digitImage, 147 - 5 * (6 - a), 82, 6, 8, a, bonusValue, 5);
            // For this position the shift is vertical: 3 digits give y 84 - 15 = 69.
            SpriteDrawer.drawDigitsRight(graphics, digitImage, 233, 84 - 5 * (6 - a), 6, 8, a, bonusValue, 5);
            SpriteDrawer.drawDigitsBottom(graphics, digitImage, 79, 172, 6, 8, a, bonusValue, 5);
            return;
        }

        b = GameState.mainPlayer.score;
        while ((b /= 10) != 0) {
            a++;
        }
        // The digit count was taken from the signed score. Only the magnitude is passed, and the
        // marker stands in for the sign.
        if (GameState.mainPlayer.negativeScore) {
            SpriteDrawer.drawDigitsLeft(graphics, negativeDigitImage, 203, 140, 6, 8, a, GameState.mainPlayer.score * -1, 5);
            drawMarker(graphics, 171, 143, 0);
        } else {
            SpriteDrawer.drawDigitsLeft(graphics, digitImage, 203, 140, 6, 8, a, GameState.mainPlayer.score, 5);
        }

        // The count must restart at 1 for each score, or the previous player's digits would be
        // added on.
        a = 1;
        b = GameState.otherPlayers[1].score;
        while ((b /= 10) != 0) {
            a++;
        }
        if (GameState.otherPlayers[1].negativeScore) {
            SpriteDrawer.drawDigitsCenter(graphics, negativeDigitImage, 147 - 5 * (6 - a), 82, 6, 8, a, GameState.otherPlayers[1].score * -1, 5);
            drawMarker(graphics, 144, 84, 0);
        } else {
            SpriteDrawer.drawDigitsCenter(graphics, digitImage, 147 - 5 * (6 - a), 82, 6, 8, a, GameState.otherPlayers[1].score, 5);
        }

        a = 1;
        b = GameState.otherPlayers[0].score;
        while ((b /= 10) != 0) {
            a++;
        }
        if (GameState.otherPlayers[0].negativeScore) {
            SpriteDrawer.drawDigitsRight(graphics, negativeDigitImage, 233, 84 - 5 * (6 - a), 6, 8, a, GameState.otherPlayers[0].score * -1, 5);
            drawMarker(graphics, 236, 81, 1);
        } else {
            SpriteDrawer.drawDigitsRight(graphics, digitImage, 233, 84 - 5 * (6 - a), 6, 8, a, GameState.otherPlayers[0].score, 5);
        }

        a = 1;
        b = GameState.otherPlayers[2].score;
        while ((b /= 10) != 0) {
            a++;
        }
        if (GameState.otherPlayers[2].negativeScore) {
            SpriteDrawer.drawDigitsBottom(graphics, negativeDigitImage, 79, 172, 6, 8, a, GameState.otherPlayers[2].score * -1, 5);
            drawMarker(graphics, 81, 140, 1);
        } else {
            SpriteDrawer.drawDigitsBottom(graphics, digitImage, 79, 172, 6, 8, a, GameState.otherPlayers[2].score, 5);
        }
    }

    /**
     * Draws a dark bar with a one-pixel border around a lighter inner line. Orientation 0 makes a
     * horizontal 6x3 bar; any other value makes a vertical 3x6 bar.
     */
    private static void drawMarker(Graphics graphics, int x, int y, int orientation) {
        if (orientation == 0) {
            graphics.setColor(64, 0, 32);
            graphics.setClip(x, y, 6, 3);
            graphics.fillRect(x, y, 6, 3);

            graphics.setColor(224, 126, 119);
            graphics.setClip(x + 1, y + 1, 4, 1);
            graphics.fillRect(x + 1, y + 1, 4, 1);
        } else {
            graphics.setColor(64, 0, 32);
            graphics.setClip(x, y, 3, 6);
            graphics.fillRect(x, y, 3, 6);

            graphics.setColor(224, 126, 119);
            graphics.setClip(x + 1, y + 1, 1, 4);
            graphics.fillRect(x + 1, y + 1, 1, 4);
        }
    }

}
