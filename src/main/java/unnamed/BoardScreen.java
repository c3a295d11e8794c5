/*
 * Paints the layers of a 320x240 table screen from static state held by the superclass and by
 * GameState, BuffState, ScoreState and Match. The layers are the tile rows and melds on four
 * edges, the hand strip, the HUD with seat marks and scores, the reveal panels, and timed reward
 * and buff boxes. Each public method paints one layer onto the Graphics it is given. Most set a
 * clip before each drawImage and shift a sprite sheet so that one cell lands inside it. A tile or
 * card value of 38 marks an empty slot. Some painters also advance shared counters, so how fast
 * those counters move depends on how often they are called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * Draws the screen's overlays: the fade-in transition, the confirmation prompt,
 * the cursor, the sliding reveal panels and the reward messages.
 */
public final class BoardScreen extends BaseScreen {

    /**
     * Picks one of three phases from frameCounter, which this method reads but does not change.
     * Below 5 it repaints the background under a darkening overlay, from 5 to 22 it plays
     * transitionAnimation, and from 23 on it fills the screen with white. The overlay's alpha and
     * the animation's frame do advance here, once per call, so the fade takes all five of its
     * steps only if the method runs on each of the five early frames.
     */
    public static void drawTransition(Graphics graphics) {
        if (frameCounter < 5) {
            graphics.setClip(0, 0, 320, 240);
            graphics.drawImage(Game.backgroundImage, 0, 0, 0);
            // Fifteen bands of 16 rows cover the 240-row screen. Every band reads the same first
            // 5120 entries of fadePixels (offset 0, scan length 320, 16 rows), so the array must
            // hold at least that many, and all bands look alike. The final true makes drawRGB
            // honour each pixel's alpha byte, which is what lets the overlay fade.
            for (int band = 0; band < 15; band++) {
                graphics.drawRGB(fadePixels, 0, 320, 0, band * 16, 320, 16, true);
            }
            // Raise the overlay's alpha a step each frame
            for (int i = 0; i < fadePixels.length; i++) {
                // Adding 0x0E000000 raises only the top alpha byte by 14 and leaves the RGB bytes
                // alone. Five fade frames add 70 in all. An alpha above 0xF1 before a step would
                // carry out of the int and wrap to a low value.
                fadePixels[i] += 0x0E000000;
            }
            // Returning here keeps the animation and the white fill out of the five fade frames.
            return;
        }
        if (frameCounter < 23) {
            // The current frame is drawn before nextFrame, so the first frame seen is the one
            // transitionAnimation held on entry, and each call then moves it on by one.
            transitionAnimation.draw(graphics, 148, 116);
            transitionAnimation.nextFrame();
            return;
        }
        // setColor(-1) sets every RGB bit, so the fill is white. The clip is reset to the full
        // screen first because fillRect is cut to whatever clip the previous painter left.
        graphics.setColor(-1);
        graphics.setClip(0, 0, 320, 240);
        graphics.fillRect(0, 0, 320, 240);
    }

    /**
     * Draws the prompt panel only while promptVisible is set. selectIndex 0 highlights the option
     * whose cell starts at x 123, and any other value highlights the one at x 157.
     */
    public static void drawPrompt(Graphics graphics) {
        if (promptVisible) {
            graphics.setClip(123, 162, 65, 33);
            graphics.drawImage(promptImage, 123, 162, 0);
            // Both highlights come from promptHighlightImage through a 31x17 clip at y 180. Drawn
            // at y 180 the image shows rows 0 to 16, and drawn at y 163 it shows rows 17 to 33.
            if (selectIndex == 0) {
                graphics.setClip(123, 180, 31, 17);
                graphics.drawImage(promptHighlightImage, 123, 180, 0);
            } else {
                // The highlight image holds two stacked states; the lower one is shifted into the clip
                graphics.setClip(157, 180, 31, 17);
                graphics.drawImage(promptHighlightImage, 157, 163, 0);
            }
        }
    }

    /**
     * The cursor cell steps 18 pixels per column, the slot width the card strips use from cursorX.
     * The 29x28 clip starts 5 pixels above and left of the slot. With cursorX 30 and cursorColumn
     * 3 the image sits at x 79 and y cursorY - 5.
     */
    public static void drawCursor(Graphics graphics) {
        if (cursorVisible) {
            graphics.setClip(cursorX - 5 + cursorColumn * 18, cursorY - 5, 29, 28);
            graphics.drawImage(cursorImage, cursorX - 5 + cursorColumn * 18, cursorY - 5, 0);
        }
    }

    /**
     * Unrolls up to four reveals, starting at frameCounter 10, 20, 30 and 40. Each reveal picks
     * one of four fixed panels by its seat value and draws the frame. It then slides two copies of
     * shutterImage toward each other, 13 pixels per frame for four frames, until both rest at the
     * same x. Each later reveal is tested inside the earlier one's block. Reward boxes follow in
     * frame windows 11 to 24 and 26 to 39, and the method changes no state.
     */
    public static void drawReveals(Graphics graphics) {
        if (frameCounter >= 10) {
            // Seat values 1 to 4 pick the panels at (129,149), (227,103), (129,48) and (26,101).
            // Any other value draws no panel for this reveal. The later reveals and reward boxes
            // still follow, because their tests look only at frameCounter.
            switch (firstRevealSeat) {
                case 1:
                    graphics.setClip(129, 149, 65, 29);
                    graphics.drawImage(revealFrameImage, 129, 149, 0);
                    graphics.setClip(141, 154, 39, 20);
                    if (frameCounter > 13) {
                        // The shutter's y decides which 20-row band of shutterImage shows through
                        // the 39x20 clip. Here 154 - 91 gives rows 63 to 82. The second, third and
                        // fourth reveals at this seat use y 111, 134 and 154, giving rows from 43,
                        // 20 and 0. The other seats shift their y by the same amounts relative to
                        // their clip, so the band depends only on which reveal it is.
                        graphics.drawImage(shutterImage, 141, 91, 0);
                    } else {
                        // Worked through: at frameCounter 10 the two copies sit at x 101 and 180,
                        // one on each side of the clip at 141. At 13 they reach 140 and 141, and
                        // from 14 on both rest at 141.
                        graphics.drawImage(shutterImage, 101 + 13 * (frameCounter - 10), 91, 0);
                    }
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 141, 91, 0);
                    } else {
                        graphics.drawImage(shutterImage, 180 - 13 * (frameCounter - 10), 91, 0);
                    }
                    break;
                // The clip at x 242 starts 15 pixels into the frame drawn at 227. The sliding
                // copies start 40 pixels left and 39 right of the clip, the same spread as at seat
                // 1.
                case 2:
                    graphics.setClip(227, 103, 65, 29);
                    graphics.drawImage(revealFrameImage, 227, 103, 0);
                    graphics.setClip(242, 107, 39, 20);
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 242, 44, 0);
                    } else {
                        graphics.drawImage(shutterImage, 202 + 13 * (frameCounter - 10), 44, 0);
                    }
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 242, 44, 0);
                    } else {
                        graphics.drawImage(shutterImage, 281 - 13 * (frameCounter - 10), 44, 0);
                    }
                    break;
                // Here the left copy starts 39 pixels left of the clip rather than 40, so at
                // frameCounter 13 it already reaches 143, the resting x.
                case 3:
                    graphics.setClip(129, 48, 65, 29);
                    graphics.drawImage(revealFrameImage, 129, 48, 0);
                    graphics.setClip(143, 54, 39, 20);
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 143, -9, 0);
                    } else {
                        graphics.drawImage(shutterImage, 104 + 13 * (frameCounter - 10), -9, 0);
                    }
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 143, -9, 0);
                    } else {
                        graphics.drawImage(shutterImage, 182 - 13 * (frameCounter - 10), -9, 0);
                    }
                    break;
                // At this seat the left copy starts at x 0, 39 left of the clip at 39, so it also
                // reaches the resting x at frameCounter 13.
                case 4:
                    graphics.setClip(26, 101, 65, 29);
                    graphics.drawImage(revealFrameImage, 26, 101, 0);
                    graphics.setClip(39, 106, 39, 20);
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 39, 43, 0);
                    } else {
                        graphics.drawImage(shutterImage, 0 + 13 * (frameCounter - 10), 43, 0);
                    }
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 39, 43, 0);
                    } else {
                        graphics.drawImage(shutterImage, 78 - 13 * (frameCounter - 10), 43, 0);
                    }
            }
            // The second reveal sits inside the first's block, so from frameCounter 20 both are
            // drawn. If both name the same seat, the later one paints over the earlier. Its slide
            // runs over frames 20 to 23 and it rests from 24.
            if (frameCounter >= 20) {
                switch (secondRevealSeat) {
                    case 1:
                        graphics.setClip(129, 149, 65, 29);
                        graphics.drawImage(revealFrameImage, 129, 149, 0);
                        graphics.setClip(141, 154, 39, 20);
                        // frameCounter - 20 restarts the slide offset at 0 for this reveal, so the
                        // same 13-pixel steps apply as in the first one.
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 141, 111, 0);
                        } else {
                            graphics.drawImage(shutterImage, 101 + 13 * (frameCounter - 20), 111, 0);
                        }
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 141, 111, 0);
                        } else {
                            graphics.drawImage(shutterImage, 180 - 13 * (frameCounter - 20), 111, 0);
                        }
                        break;
                    case 2:
                        graphics.setClip(227, 103, 65, 29);
                        graphics.drawImage(revealFrameImage, 227, 103, 0);
                        graphics.setClip(242, 107, 39, 20);
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 242, 64, 0);
                        } else {
                            graphics.drawImage(shutterImage, 202 + 13 * (frameCounter - 20), 64, 0);
                        }
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 242, 64, 0);
                        } else {
                            graphics.drawImage(shutterImage, 281 - 13 * (frameCounter - 20), 64, 0);
                        }
                        break;
                    case 3:
                        graphics.setClip(129, 48, 65, 29);
                        graphics.drawImage(revealFrameImage, 129, 48, 0);
                        graphics.setClip(143, 54, 39, 20);
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 143, 11, 0);
                        } else {
                            graphics.drawImage(shutterImage, 104 + 13 * (frameCounter - 20), 11, 0);
                        }
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 143, 11, 0);
                        } else {
                            graphics.drawImage(shutterImage, 182 - 13 * (frameCounter - 20), 11, 0);
                        }
                        break;
                    case 4:
                        graphics.setClip(26, 101, 65, 29);
                        graphics.drawImage(revealFrameImage, 26, 101, 0);
                        graphics.setClip(39, 106, 39, 20);
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 39, 63, 0);
                        } else {
                            graphics.drawImage(shutterImage, 0 + 13 * (frameCounter - 20), 63, 0);
                        }
                        if (frameCounter > 23) {
                            graphics.drawImage(shutterImage, 39, 63, 0);
                        } else {
                            graphics.drawImage(shutterImage, 78 - 13 * (frameCounter - 20), 63, 0);
                        }
                }
                // Third reveal: it slides over frames 30 to 33 using frameCounter - 30 and rests
                // from 34.
                if (frameCounter >= 30) {
                    switch (thirdRevealSeat) {
                        case 1:
                            graphics.setClip(129, 149, 65, 29);
                            graphics.drawImage(revealFrameImage, 129, 149, 0);
                            graphics.setClip(141, 154, 39, 20);
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 141, 134, 0);
                            } else {
                                graphics.drawImage(shutterImage, 101 + 13 * (frameCounter - 30), 134, 0);
                            }
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 141, 134, 0);
                            } else {
                                graphics.drawImage(shutterImage, 180 - 13 * (frameCounter - 30), 134, 0);
                            }
                            break;
                        case 2:
                            graphics.setClip(227, 103, 65, 29);
                            graphics.drawImage(revealFrameImage, 227, 103, 0);
                            graphics.setClip(242, 107, 39, 20);
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 242, 87, 0);
                            } else {
                                graphics.drawImage(shutterImage, 202 + 13 * (frameCounter - 30), 87, 0);
                            }
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 242, 87, 0);
                            } else {
                                graphics.drawImage(shutterImage, 281 - 13 * (frameCounter - 30), 87, 0);
                            }
                            break;
                        case 3:
                            graphics.setClip(129, 48, 65, 29);
                            graphics.drawImage(revealFrameImage, 129, 48, 0);
                            graphics.setClip(143, 54, 39, 20);
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 143, 34, 0);
                            } else {
                                graphics.drawImage(shutterImage, 104 + 13 * (frameCounter - 30), 34, 0);
                            }
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 143, 34, 0);
                            } else {
                                graphics.drawImage(shutterImage, 182 - 13 * (frameCounter - 30), 34, 0);
                            }
                            break;
                        case 4:
                            graphics.setClip(26, 101, 65, 29);
                            graphics.drawImage(revealFrameImage, 26, 101, 0);
                            graphics.setClip(39, 106, 39, 20);
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 39, 86, 0);
                            } else {
                                graphics.drawImage(shutterImage, 0 + 13 * (frameCounter - 30), 86, 0);
                            }
                            if (frameCounter > 33) {
                                graphics.drawImage(shutterImage, 39, 86, 0);
                            } else {
                                graphics.drawImage(shutterImage, 78 - 13 * (frameCounter - 30), 86, 0);
                            }
                    }
                    // Fourth reveal: it slides over frames 40 to 43. At every seat its y equals
                    // the clip's y, so shutterImage shows from its top row.
                    if (frameCounter >= 40) {
                        switch (fourthRevealSeat) {
                            case 1:
                                graphics.setClip(129, 149, 65, 29);
                                graphics.drawImage(revealFrameImage, 129, 149, 0);
                                graphics.setClip(141, 154, 39, 20);
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 141, 154, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 101 + 13 * (frameCounter - 40), 154, 0);
                                }
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 141, 154, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 180 - 13 * (frameCounter - 40), 154, 0);
                                }
                                break;
                            case 2:
                                graphics.setClip(227, 103, 65, 29);
                                graphics.drawImage(revealFrameImage, 227, 103, 0);
                                graphics.setClip(242, 107, 39, 20);
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 242, 107, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 202 + 13 * (frameCounter - 40), 107, 0);
                                }
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 242, 107, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 281 - 13 * (frameCounter - 40), 107, 0);
                                }
                                break;
                            case 3:
                                graphics.setClip(129, 48, 65, 29);
                                graphics.drawImage(revealFrameImage, 129, 48, 0);
                                graphics.setClip(143, 54, 39, 20);
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 143, 54, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 104 + 13 * (frameCounter - 40), 54, 0);
                                }
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 143, 54, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 182 - 13 * (frameCounter - 40), 54, 0);
                                }
                                break;
                            case 4:
                                graphics.setClip(26, 101, 65, 29);
                                graphics.drawImage(revealFrameImage, 26, 101, 0);
                                graphics.setClip(39, 106, 39, 20);
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 39, 106, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 0 + 13 * (frameCounter - 40), 106, 0);
                                }
                                if (frameCounter > 43) {
                                    graphics.drawImage(shutterImage, 39, 106, 0);
                                } else {
                                    graphics.drawImage(shutterImage, 78 - 13 * (frameCounter - 40), 106, 0);
                                }
                        }
                    }
                }
            }
            // The first window covers frames 11 to 24 and the second 26 to 39. Frames 10, 25 and
            // 40 onward show neither box.
            if (frameCounter > 10 & frameCounter < 25) {
                // The +30 box needs the soul reward not to be blocked and a buffId other than -1,
                // 13, 14 and 15. The +40 and +20 boxes below need ids 14 and 15, so at most one of
                // the three boxes is drawn.
                if ((!Match.soulRewardBlocked) && (BuffState.buffId != -1) && (BuffState.buffId != 13)
                        && (BuffState.buffId != 14) && (BuffState.buffId != 15)) {
                    drawFramedBox(graphics, 110, 110, 100, 35);
                    graphics.setColor(15791541);
                    // Each text line is centred on x 160, the middle of the screen.
                    graphics.drawString("雀魂 +30", 160, 118, Graphics.TOP | Graphics.HCENTER);
                }
                // Returning ends the method, since nothing follows this branch. Only
                // fourthRevealSeat 1 together with a buffId of -1, 13, 14 or 15 carries on, and
                // ids -1 and 13 then draw nothing more.
                if ((fourthRevealSeat != 1) || ((BuffState.buffId != -1) && (BuffState.buffId != 13)
                        && (BuffState.buffId != 14) && (BuffState.buffId != 15))) {
                    return;
                }
                if (BuffState.buffId == 14) {
                    drawFramedBox(graphics, 110, 110, 100, 35);
                    graphics.setColor(15791541);
                    graphics.drawString("雀魂 +40", 160, 118, Graphics.TOP | Graphics.HCENTER);
                }
                if (BuffState.buffId != 15) {
                    return;
                }
                drawFramedBox(graphics, 110, 110, 100, 35);
                graphics.setColor(15791541);
                graphics.drawString("雀魂 +20", 160, 118, Graphics.TOP | Graphics.HCENTER);
            } else if ((frameCounter > 25) && (frameCounter < 40)) {
                drawFramedBox(graphics, 60, 110, 200, 35);
                graphics.setColor(15791541);
                // The experience value is appended to the label by string concatenation, so it
                // prints in plain decimal. The 200-pixel box from x 60 to 260 is centred on x 160,
                // like the text.
                graphics.drawString("经验 +" + Game.roundResult.experience, 160, 118, Graphics.TOP | Graphics.HCENTER);
                if (!Match.doubleExperience) {
                    return;
                }
                drawFramedBox(graphics, 80, 70, 160, 35);
                graphics.setColor(15791541);
                graphics.drawString("双倍经验加成", 160, 78, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    // Each 19x19 frame of the seal strip is revealed as the stage advances; the slot picks where it lands.
    public static void drawSeals(Graphics graphics) {
        // Number the positions 1 at (112,130), 2 at (223,127), 3 at (190,81) and 4 at (78,81).
        // Frame k of seatImage, columns 19k to 19k + 18, then lands at position ((selectedSeat - 1
        // + k) mod 4) + 1. Frame 0 shows once stage passes 0, frame 1 past 4, frame 2 past 8 and
        // frame 3 past 12. For selectedSeat 3 that puts frames 0, 1, 2 and 3 at positions 3, 4, 1
        // and 2. A selectedSeat outside 1 to 4 draws no marks here.
        if (stage > 0) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(112, 130, 19, 19);
                // Position 1 is drawn straight from seatImage, and the frame is chosen by shifting
                // the image left under the 19x19 clip at x 112. Drawn at 112 it shows frame 0, at
                // 93 frame 1, at 74 frame 2 and at 55 frame 3. The other three positions go
                // through SpriteDrawer.drawRegion with transform codes 6, 3 and 5, the same code
                // per position as in drawHud.
                graphics.drawImage(seatImage, 112, 130, 0);
                break;
            case 2:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 223, 127, 6);
                break;
            case 3:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 190, 81, 3);
                break;
            case 4:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 0, 0, 19, 19, 78, 81, 5);
                break;
            default:
                break;
            }
        }

        if (stage > 4) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 223, 127, 6);
                break;
            case 2:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 190, 81, 3);
                break;
            case 3:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 19, 0, 19, 19, 78, 81, 5);
                break;
            case 4:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 93, 130, 0);
                break;
            default:
                break;
            }
        }

        if (stage > 8) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 190, 81, 3);
                break;
            case 2:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 78, 81, 5);
                break;
            case 3:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 74, 130, 0);
                break;
            case 4:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 38, 0, 19, 19, 223, 127, 6);
                break;
            default:
                break;
            }
        }

        if (stage > 12) {
            switch (selectedSeat) {
            case 1:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 78, 81, 5);
                break;
            case 2:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(seatImage, 55, 130, 0);
                break;
            case 3:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 223, 127, 6);
                break;
            case 4:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, seatImage, 57, 0, 19, 19, 190, 81, 3);
                break;
            default:
                break;
            }
        }

        // Past stage 20 the marks above are drawn first, and the HUD then paints its own panel and
        // marks at the same spots.
        if (stage > 20) {
            drawFinalStage(graphics);
        }
    }

    /**
     * Animates overlayScreen for stages 6 to 39. nextFrame runs before draw, so each call shows
     * the frame after the one held on entry. transitionAnimation in drawTransition works the other
     * way round: it is drawn first and advanced after.
     */
    public static void drawOverlay(Graphics graphics) {
        if (stage > 5 && stage < 40) {
            overlayScreen.nextFrame();
            overlayScreen.draw(graphics, 161, 121);
        }
    }

    /**
     * Once all four seat marks are dealt, the HUD takes over: drawHud paints them at the same spots,
     * turned by the same selected seat, with the HUD's panel, frame, icons and scores.
     */
    private static void drawFinalStage(Graphics graphics) {
        drawHud(graphics);
    }

    /**
     * Paints the board layer chosen by drawBackground. Across the top is a row of up to 14 face
     * tiles at y 13, with the given melds after it. Below come the bars and a button, two rows of
     * five slot columns from x 242, the score, and up to ten badge rows in two columns. Last are
     * the lines and combo counters and the bonus banners. All state is read-only here except
     * animFrame.
     */
    private static void drawBoard(Graphics g, int[] melds) {
        boolean drawnGold = false;
        boolean drawnSilver = false;
        boolean drawnCopper = false;
        int x = 30;
        int i = 0;
        int r = 0;
        // animFrame cycles through 0 to 6, one step per call, and wraps from 6 to 0. drawBoard
        // itself does not read it.
        animFrame = animFrame == 6 ? 0 : animFrame + 1;

        // Scanning from slot 13 down, any empty slot (38) among the 14 makes the row start at x 25
        // rather than 30. Only a full row keeps 30.
        for(int s = 13; s >= 0; --s) {
            if(rowTiles[s] == 38) {
                x = 25;
                break;
            }
        }

        int pos;
        // The row runs from slot 0 until the first 38 or until slot 12, each slot 18 pixels wide.
        // When the loop ends, pos is the number of slots drawn. Slot 13 is handled separately
        // below.
        for(pos = 0; pos < 13 && rowTiles[pos] != 38; ++pos) {
            if(rowTiles[pos] != 38) {
                g.setClip(x + pos * 18, 13, 18, 28);
                // tileBackdrop is drawn 18 px left so its second 18 px cell backs the tile. The
                // tile's own cell comes from faceOffsets, indexed by the tile value.
                g.drawImage(tileBackdrop, x + pos * 18 - 18, 13, 0);
                g.setClip(x + pos * 18 + 1, 15, 16, 20);
                // faceOffsets holds, for each tile value, the sheet x and y of that face.
                // Subtracting them from the cell's origin (x + pos*18 + 1, 15) moves that face
                // under the 16x20 clip. Every value drawn from rowTiles must therefore be a valid
                // row of faceOffsets.
                g.drawImage(faceSheet, x + pos * 18 + 1 - faceOffsets[rowTiles[pos]]
                        [0], 15 - faceOffsets[rowTiles[pos]][1], 0);
                // Each seal overlay goes on the first matching tile only; drawnGold, drawnSilver and
                // drawnCopper stop it repeating further along the row.
                if(rowTiles[pos] == 25 && GameState.current.hasGoldBonus && !drawnGold) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    // Seal overlays come from faceSheet at sheet y 80, 16 px apart: A at 0, B at
                    // 16, C at 32.
                    g.drawImage(faceSheet, x + pos * 18 + 1, -65, 0);
                    drawnGold = true;
                }

                if(rowTiles[pos] == 5 && GameState.current.hasSilverBonus && !drawnSilver) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    g.drawImage(faceSheet, x + pos * 18 + 1 - 16, -65, 0);
                    drawnSilver = true;
                }

                if(rowTiles[pos] == 15 && GameState.current.hasCopperBonus && !drawnCopper) {
                    g.setClip(x + pos * 18 + 1, 15, 16, 20);
                    g.drawImage(faceSheet, x + pos * 18 + 1 - 32, -65, 0);
                    drawnCopper = true;
                }
            }
        }

        // pos now becomes the x just past the last drawn slot. With x 30 and 12 slots drawn it is
        // 30 + 216 = 246.
        pos = x + pos * 18;
        int k;
        // Slot 13 is drawn 7 pixels past that point, apart from the row. Its overlays check the
        // drawn flags but do not set them, since nothing later reads them.
        if(rowTiles[13] != 38) {
            g.setClip(pos + 7, 13, 18, 28);
            g.drawImage(tileBackdrop, pos + 7 - 18, 13, 0);
            g.setClip(pos + 7 + 1, 15, 16, 20);
            g.drawImage(faceSheet, pos + 7 + 1 - faceOffsets[rowTiles[13]][0], 15 - faceOffsets[rowTiles[13]][1], 0);
            if(rowTiles[13] == 25 && GameState.current.hasGoldBonus && !drawnGold) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(faceSheet, pos + 7 + 1, -65, 0);
            }

            if(rowTiles[13] == 5 && GameState.current.hasSilverBonus && !drawnSilver) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(faceSheet, pos + 7 + 1 - 16, -65, 0);
            }

            if(rowTiles[13] == 15 && GameState.current.hasCopperBonus && !drawnCopper) {
                g.setClip(pos + 7 + 1, 15, 16, 20);
                g.drawImage(faceSheet, pos + 7 + 1 - 32, -65, 0);
            }
        }

        // A first entry of 38 means there are no melds. Otherwise the first column lands 41 pixels
        // past the tile row: 28 added here plus the 13-pixel step taken before each column.
        if(melds[0] != 38) {
            // Entries of melds come in groups of three, with at most four groups, so melds needs at
            // least 12 entries. A 38 at the start of a group ends the list, and each group drawn is
            // followed by a 5 px gap.
            for(pos += 28; r < 4 && melds[r * 3] != 38; ++r) {
                // i is shared by all groups and is not reset, so each pass resumes where the
                // previous group stopped. A pass stops at the group's end, 3 + 3r, or at a 38
                // inside the group.
                for(; i < 3 + r * 3 && melds[i] != 38; ++i) {
                    // First entry of a group. Whether its column shows a piece depends on the
                    // middle entry, read as melds[i + 1].
                    if(i == 0 || i == 3 || i == 6 || i == 9) {
                        pos += 13;
                        // When the next entry is 10 this column stays empty. It shows the
                        // tileBackdrop cell at 80 rather than the cell at 67, which sits under every
                        // drawn piece.
                        if(melds[i + 1] == 10) {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 80, 20, 0);
                        } else {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i]]
                                    [0], 20 - pieceOffsets[melds[i]][1], 0);
                            // The three pick marks are drawn only when iconMode is 1. Each needs
                            // its marker index to equal the index of the piece shown and its
                            // GameState flag to be set. The marks come from pieceSheet row 60 (20
                            // minus -40), at columns 0, 12 and 24.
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

                    if(i == 1 || i == 4 || i == 7 || i == 10) {
                        pos += 13;
                        // A middle entry of 10 lays the group out as blank, first, third, blank.
                        // The first entry moves into this column, and the third entry's step adds
                        // the trailing blank. Markers are matched against i - 1 because the piece
                        // shown here is melds[i - 1].
                        if(melds[i] == 10) {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i - 1]]
                                    [0], 20 - pieceOffsets[melds[i - 1]][1], 0);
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
                        } else if(melds[i] == 0) {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i - 1]]
                                    [0], 20 - pieceOffsets[melds[i - 1]][1], 0);
                        } else {
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i]]
                                    [0], 20 - pieceOffsets[melds[i]][1], 0);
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

                    // Third entry. A plain group a, b, c takes three columns, a middle of 10 gives
                    // blank, a, c, blank, and a middle of 0 gives a, a, c, c. Pick marks are
                    // checked only in the plain branch; the 10 and 0 cases draw c without them.
                    if(i == 2 || i == 5 || i == 8 || i == 11) {
                        if(melds[i - 1] == 10) {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i]]
                                    [0], 20 - pieceOffsets[melds[i]][1], 0);
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 80, 20, 0);
                        } else {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i]]
                                    [0], 20 - pieceOffsets[melds[i]][1], 0);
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

                        if(melds[i - 1] == 0) {
                            pos += 13;
                            g.setClip(pos, 20, 13, 21);
                            g.drawImage(tileBackdrop, pos - 67, 20, 0);
                            g.setClip(pos, 20, 12, 15);
                            g.drawImage(pieceSheet, pos - pieceOffsets[melds[i]]
                                    [0], 20 - pieceOffsets[melds[i]][1], 0);
                        }
                    }
                }

                // Five pixels separate one group from the next.
                pos += 5;
            }
        }

        // topBar spans the full width at y 60, and the clip keeps only the top-left 194x3 pixels
        // of bottomBar at y 68.
        g.setClip(0, 60, 320, 19);
        g.drawImage(topBar, 0, 60, 0);
        g.setClip(0, 68, 194, 3);
        g.drawImage(bottomBar, 0, 68, 0);
        // The same 48x25 spot holds pressedButton while pressed is set, and button otherwise.
        if(pressed) {
            g.setClip(28, 52, 48, 25);
            g.drawImage(pressedButton, 28, 52, 0);
        } else {
            g.setClip(28, 52, 48, 25);
            g.drawImage(button, 28, 52, 0);
        }

        int extraDigits = 0;

        // i now counts the slot columns of both rows
        i = 0;
        // The loop runs slotCount + 1 times, since r goes up to and including slotCount. Each
        // column is 13 pixels wide from x 242. The upper row shows pieceValues[2 + i]. The lower
        // row shows pieceValues[9 + i] when flipped, and the blank cell, tileBackdrop column 80,
        // when not.
        for(r = 0; r <= slotCount; ++r) {
            g.setClip(242 + i * 13, 49, 13, 21);
            g.drawImage(tileBackdrop, 242 + i * 13 - 67, 49, 0);
            g.setClip(242 + i * 13, 49, 12, 15);
            g.drawImage(pieceSheet, 242 + i * 13 - pieceOffsets[pieceValues[
                    2 + i]][0], 49 - pieceOffsets[pieceValues[2 + i]][1], 0);
            if(flipped) {
                g.setClip(242 + i * 13, 70, 13, 21);
                g.drawImage(tileBackdrop, 242 + i * 13 - 67, 70, 0);
                g.setClip(242 + i * 13, 70, 12, 15);
                g.drawImage(pieceSheet, 242 + i * 13 - pieceOffsets[pieceValues[
                        9 + i]][0], 70 - pieceOffsets[pieceValues[9 + i]][1], 0);
            } else {
                g.setClip(242 + i * 13, 70, 13, 21);
                g.drawImage(tileBackdrop, 242 + i * 13 - 80, 70, 0);
            }

            ++i;
        }

        // Blank cells fill the rest, so a slotCount from 0 to 4 gives five columns in all. For
        // example, slotCount 2 gives three filled columns and two blank ones, and a slotCount of 4
        // or more adds no blanks.
        for(k = 0; k < 4 - slotCount; ++k) {
            g.setClip(242 + i * 13, 49, 13, 21);
            g.drawImage(tileBackdrop, 242 + i * 13 - 80, 49, 0);
            g.setClip(242 + i * 13, 70, 13, 21);
            g.drawImage(tileBackdrop, 242 + i * 13 - 80, 70, 0);
            ++i;
        }

        g.setClip(219, 51, 15, 15);
        g.drawImage(arrow, 219, 51, 0);
        g.setClip(219, 70, 15, 15);
        // The second arrow is drawn 15 pixels left of its clip, so the clip shows the next
        // 15-pixel cell of arrow, columns 15 to 29.
        g.drawImage(arrow, 204, 70, 0);
        g.setClip(10, 192, 301, 2);
        g.drawImage(divider, 10, 192, 0);

        // digits beyond the first in the score
        for(k = score; (k /= 10) != 0; ++extraDigits) {
            ;
        }

        // extraDigits + 1 is the digit count. A score of 1234 gives extraDigits 3 and draws 4
        // digits, and a score of 0 draws one.
        SpriteDrawer.drawLargeDigits(g, bigDigits, 285, 202, 24, 29, extraDigits + 1, score);
        // The clip at x 290, with the image drawn at 48, shows bigDigits columns 242 to 261 and
        // rows 10 to 28 (212 - 202 gives 10). This is a fixed cell beside the score.
        g.setClip(290, 212, 20, 19);
        g.drawImage(bigDigits, 12 * 4, 202, 0);

        // Left badge column: up to five rows, 20 pixels apart from y 89, ending at the first 0 in
        // pendingBadges[0]. A type n in pendingBadges[0][k] picks banner row (n - 1) * 16, so type
        // 2 shows rows 16 to 31. Type 1 rows show combo. Other types show pendingBadges[1][k], and
        // of those values only ones under 10, 13 and 26 draw anything past the banner.
        for(k = 0; k < 5 && pendingBadges[0][k] != 0; ++k) {
            g.setClip(32, 89 + k * 20, 64, 16);
            g.drawImage(badgeBanner, 32, 89 + k * 20 - (pendingBadges[0][k] - 1) * 16, 0);
            if(pendingBadges[0][k] == 1) {
                g.setClip(63, 92 + k * 20, 8, 11);
                g.drawImage(smallDigits, -30, 92 + k * 20, 0);
                // A combo below 10 is drawn with one digit, and anything from 10 up with two.
                if(combo < 10) {
                    SpriteDrawer.drawNumber(g, smallDigits, 72, 93 + k * 20, 8, 11, 1, combo);
                } else {
                    SpriteDrawer.drawNumber(g, smallDigits, 72, 93 + k * 20, 8, 11, 2, combo);
                }
            } else if(pendingBadges[1][k] < 10) {
                SpriteDrawer.drawNumber(g, digitSheet, 99, 90 + k * 20, 15, 15, 1, pendingBadges[1][k]);
                g.setClip(110, 90 + k * 20, 15, 15);
                g.drawImage(digitSheet, -40, 90 + k * 20, 0);
            } else {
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

        // Right badge column for entries 5 to 9, placed 111 pixels right of the left column with
        // the same row spacing. Its first test reads entry 5 directly, so it does not depend on
        // where the left column stopped.
        for(k = 5; k < 10 && pendingBadges[0][k] != 0; ++k) {
            g.setClip(143, 89 + (k - 5) * 20, 64, 16);
            g.drawImage(badgeBanner, 143, 89 + (k - 5) * 20 - (pendingBadges[0][k] - 1) * 16, 0);
            if(pendingBadges[0][k] == 1) {
                g.setClip(173, 92 + (k - 5) * 20, 8, 11);
                // The 8x11 clip at 173, with the image at 80, picks smallDigits columns 93 to 100.
                // That is the same cell the left column picks with 63 and -30.
                g.drawImage(smallDigits, 80, 92 + (k - 5) * 20, 0);
                if(combo < 10) {
                    SpriteDrawer.drawNumber(g, smallDigits, 182, 93 + (k - 5) * 20, 8, 11, 1, combo);
                } else {
                    SpriteDrawer.drawNumber(g, smallDigits, 182, 93 + (k - 5) * 20, 8, 11, 2, combo);
                }
            } else if(pendingBadges[1][k] < 10) {
                SpriteDrawer.drawNumber(g, digitSheet, 209, 90 + (k - 5) * 20, 15, 15, 1, pendingBadges[1][k]);
                g.setClip(220, 90 + (k - 5) * 20, 15, 15);
                // The cell after a one-digit value is digitSheet columns 150 to 164 (220 - 70),
                // matching the left column's 110 - (-40).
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

        // The lines count picks a layout by range. Below 10 it draws the digit plus a fixed cell.
        // The values 10, 11, 12, the range 13 to 25, and 26 and up each draw their own fixed set
        // of cells. Every layout ends with digitSheet column 150 at x 111, since 111 - (-39) is
        // 150.
        if(ScoreState.lines < 10) {
            SpriteDrawer.drawNumber(g, digitSheet, 100, 216, 15, 15, 1, ScoreState.lines);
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

        // A comboBonus from 11 to 99 draws its tens digit at x 122 before the two fixed cells. A
        // value of 10, or any value outside that range, draws the fixed cells only. Those cells
        // are digitSheet column 0 at x 133 and column 165 at x 144 (144 - (-21)).
        if(ScoreState.comboBonus > 10 && ScoreState.comboBonus < 100) {
            SpriteDrawer.drawNumber(g, digitSheet, 122, 216, 15, 15, 1, ScoreState.comboBonus / 10);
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

        // All bonus banners share the clip row at y 160 and pick a 28-row band of bonusBanner by
        // image y, 29 rows apart. A uses row 0, B 29, C 58, D 87, E 116, F 145, and the left parts
        // of G and H 174. Several flags can be on at once, and a later banner paints over an
        // earlier one where their clips meet.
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

        // D and F use wider clips starting at x 223 and 196, so they show 86 or 113 columns of
        // their band rather than 57.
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

        // G shows two cells: band 174 at x 196 and E's band at x 252. H likewise pairs band 174 at
        // x 139 with the whole of F's wide cell.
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

    /**
     * Clears the whole screen in a colour chosen in order: black for layer 1, then dark red
     * (50,0,0) when nightTheme is set or themeId is 1, else dark grey. Layers 1 to 4 then paint
     * the board with their own meld list. Any other layer leaves just the fill.
     */
    public static void drawBackground(Graphics g) {
        if (layer == 1) g.setColor(0);
        else if (nightTheme) g.setColor(50, 0, 0);
        else if (themeId == 1) g.setColor(50, 0, 0);
        else g.setColor(50, 50, 50);

        g.setClip(0, 0, 320, 240);
        g.fillRect(0, 0, 320, 240);

        switch (layer) {
        case 1: drawBoard(g, layerMelds1); break;
        case 2: drawBoard(g, layerMelds2); break;
        case 3: drawBoard(g, layerMelds3); break;
        case 4: drawBoard(g, layerMelds4); break;
        }
    }

    /**
     * Paints the HUD in one of two layouts, split at stage 35 + stageOffset. It then draws any
     * buff message whose stage window is open: a cost box for stages 4 to 17, the buff kind box
     * with floating numbers for 20 to 34, and the buff id box for 37 to 52. The windows do not
     * overlap, so at most one message group shows per call.
     */
    public static void drawBuffInfo(Graphics g) {
        if (stage <= 35 + stageOffset) {
            g.setClip(107, 168, 105, 35);
            g.drawImage(hudBackground, 107, 168, 0);

            // Below level 10 the status frame comes from lowStatusFrame; from level 10 up it comes
            // from highStatusFrame.
            if (GameState.mainPlayer.level < 10) {
                g.setClip(133, 177, 16, 14);
                // Each row of statusImage is 14 px tall. Frame n moves the strip up (n-1)*14, so
                // frame 3 draws at y=149 and the 16x14 clip at 177 shows rows 28..41.
                g.drawImage(statusImage, 133, 177 - (GameState.mainPlayer.lowStatusFrame - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                // The 13-px clip starts at x=149. Drawing at 136 shows columns 13..25 of tipImage,
                // and drawing at 149 (level >= 10) shows columns 0..12.
                g.drawImage(tipImage, 136, 178, 0);
            } else {
                g.setClip(133, 177, 16, 14);
                g.drawImage(statusImage, 133, 177 - (GameState.mainPlayer.highStatusFrame - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                g.drawImage(tipImage, 149, 178, 0);
            }

            // This layout puts hudIcons[0] at (196,107) and hudIcons[2] at (21,107). The second
            // layout and drawHud place them at (221,43) and (64,79).
            hudIcons[0].draw(g, 196, 107);
            g.setClip(107, 42, 105, 35);
            // This buff id list must match the one in the other layout branch. Ids in it draw the
            // animated frame and all others draw hudIcons[1].
            if (BuffState.buffId == 1 || BuffState.buffId == 4 || BuffState.buffId == 6 || BuffState.buffId == 7 || BuffState.buffId == 8
                    || BuffState.buffId == 10 || BuffState.buffId == 11 || BuffState.buffId == 12 || BuffState.buffId == 13
                    || BuffState.buffId == 17 || BuffState.buffId == 19) {
                // Mode 0 draws the frame whole at (107,42) under this 105x35 clip. The second
                // layout passes mode 3 instead, which goes through SpriteDrawer.drawRegion with
                // transform 3.
                drawCurrentFrame(g, 107, 42, 0);
            } else {
                hudIcons[1].draw(g, 107, 42);
            }
            hudIcons[2].draw(g, 21, 107);
        } else {
            // The second layout uses the HUD positions that drawHud uses: the panel at (110,128),
            // the status at x 136 and the buff frame at (106,67).
            g.setClip(110, 128, 105, 35);
            g.drawImage(hudBackground, 110, 128, 0);

            if (GameState.mainPlayer.level < 10) {
                g.setClip(136, 137, 16, 14);
                g.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.lowStatusFrame - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(tipImage, 139, 138, 0);
            } else {
                g.setClip(136, 137, 16, 14);
                g.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.highStatusFrame - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(tipImage, 152, 138, 0);
            }

            g.setClip(106, 67, 105, 35);
            if (BuffState.buffId == 1 || BuffState.buffId == 4 || BuffState.buffId == 6 || BuffState.buffId == 7 || BuffState.buffId == 8
                    || BuffState.buffId == 10 || BuffState.buffId == 11 || BuffState.buffId == 12 || BuffState.buffId == 13
                    || BuffState.buffId == 17 || BuffState.buffId == 19) {
                drawCurrentFrame(g, 106, 67, 3);
            } else {
                hudIcons[1].draw(g, 106, 67);
            }
            hudIcons[2].draw(g, 64, 79);
            hudIcons[0].draw(g, 221, 43);
        }

        if (stage > 3 && stage < 18) {
            // A buffId of 0, or a hidden buff, shows no cost box. Returning here skips nothing
            // else, because the other two message windows start at stages 20 and 37.
            if (BuffState.buffId == 0 || BuffState.hidden) return;
            drawFramedBox(g, 110, 110, 100, 35);
            g.setColor(0xf0f5b5);
            // Buff ids 13, 14, 15 and -1 get the text ending -10, and every other id gets the one
            // ending -15.
            if (BuffState.buffId == 13 || BuffState.buffId == 14 || BuffState.buffId == 15 || BuffState.buffId == -1) {
                g.drawString("\u96c0\u9b42 -10", 160, 120, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString("\u96c0\u9b42 -15", 160, 120, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (stage >= 20 && stage < 35) {
            drawFramedBox(g, 80, 85, 160, 75);
            // Each buffKind from 0 to 5 sets a colour and two centred lines at y 100 and 125. Any
            // other value leaves the box empty.
            switch (GameState.mainPlayer.buffKind) {
            case 0:
                g.setColor(0xe1dfdd);
                g.drawString("\u65e0\u56db\u795e\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u65e0\u9644\u52a0\u6548\u679c", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 1:
                g.setColor(0xb2e6cf);
                g.drawString("\u9752\u9f99\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u5df1\u65b9\u751f\u547d+20000", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 2:
                g.setColor(0xcaa5f4);
                g.drawString("\u767d\u864e\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u4f24\u5bb3\u63d0\u9ad8", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 3:
                g.setColor(0xc8e279);
                g.drawString("\u7384\u6b66\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u6240\u53d7\u4f24\u5bb3\u51cf\u5c11", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 4:
                g.setColor(0xfa9191);
                g.drawString("\u6731\u96c0\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u5bf9\u624b\u751f\u547d\u51cf\u5c11", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 5:
                g.setColor(0x69bdf3);
                g.drawString("\u56db\u795e\u52a0\u62a4", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u5c5e\u6027\u5168\u5f00", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            }

            // Floating numbers drift up and left as the stage counter advances
            if (GameState.mainPlayer.buffKind == 1 || GameState.mainPlayer.buffKind == 5) {
                // The number starts at (160,170) on stage 20 and moves one pixel up and left per
                // stage, reaching (146,156) at stage 34. The 60x20 clip moves with it, so only the
                // text's area is drawn.
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0x00ff00);
                g.drawString("+20000", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            // Each opponent's figure is chosen by that opponent's score: 60000 or more shows
            // -30000, 20000 or more shows -15000, and anything lower shows -5000. The three texts
            // sit near the right, top and left seats, so the clip is opened to the whole screen.
            if (GameState.mainPlayer.buffKind == 4 || GameState.mainPlayer.buffKind == 5) {
                g.setColor(0xfa9191);
                g.setClip(0, 0, 320, 240);
                if (GameState.otherPlayers[0].score >= 60000) g.drawString("-30000", 252 - (stage - 20), 115 - (stage - 20), 0);
                else if (GameState.otherPlayers[0].score >= 20000) g.drawString("-15000", 252 - (stage - 20), 115 - (stage - 20), 0);
                else g.drawString("-5000", 252 - (stage - 20), 115 - (stage - 20), 0);

                if (GameState.otherPlayers[1].score >= 60000) g.drawString("-30000", 165 - (stage - 20), 50 - (stage - 20), 0);
                else if (GameState.otherPlayers[1].score >= 20000) g.drawString("-15000", 165 - (stage - 20), 50 - (stage - 20), 0);
                else g.drawString("-5000", 165 - (stage - 20), 50 - (stage - 20), 0);

                if (GameState.otherPlayers[2].score >= 60000) g.drawString("-30000", 75 - (stage - 20), 115 - (stage - 20), 0);
                else if (GameState.otherPlayers[2].score >= 20000) g.drawString("-15000", 75 - (stage - 20), 115 - (stage - 20), 0);
                else g.drawString("-5000", 75 - (stage - 20), 115 - (stage - 20), 0);
            }
        }

        if (stage > 36 && stage < 53) {
            // Only ids 1, 4, 6, 7, 8, 11, 12, 17 and 19 draw a box. Id 17 shares its text with 7,
            // and 19 with 11.
            switch (BuffState.buffId) {
            case 1:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xcaa5f4);
                g.drawString("\u79bb\u96ea\u743c\u767d\u864e\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u4f24\u5bb3\u63d0\u9ad8", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 4:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xb2e6cf);
                g.drawString("\u503e\u73d1\u9752\u9f99\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u751f\u547d +20000", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 6:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xfa9191);
                g.drawString("\u70e8\u6731\u96c0\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u751f\u547d\u51cf\u5c11", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 7:
            case 17:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xc8e279);
                g.drawString("\u661f\u7487\u821e\u7384\u6b66\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u6240\u53d7\u4f24\u5bb3\u51cf\u5c11", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 8:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0x69bdf3);
                g.drawString("\u661f\u7487\u821e\u56db\u795e\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u5c5e\u6027\u5168\u5f00", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 11:
            case 19:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xbcbab6);
                g.drawString("\u96c0\u9f99\u4e4b\u529b", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u73a9\u5bb6\u751f\u547d10000\u70b9", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            case 12:
                drawFramedBox(g, 80, 85, 160, 75);
                g.setColor(0xbcbab6);
                g.drawString("\u6253\u7834\u96c0\u9f99\u5c01\u5370", 160, 100, Graphics.TOP | Graphics.HCENTER);
                g.drawString("\u65e0\u6548\u679c", 160, 125, Graphics.TOP | Graphics.HCENTER);
                break;
            }

            if (BuffState.buffId == 6 || BuffState.buffId == 8) {
                // These floating texts use the same stage - 20 offset as the earlier window, so at
                // stage 37 they start 17 pixels up and left. This one starts at (143,153) and
                // reaches (128,138) at stage 52.
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0xfa9191);
                // damageLevel 1 shows -15000 and 2 shows -5000. Other values draw nothing here.
                if (damageLevel == 1) g.drawString("-15000", 160 - (stage - 20), 170 - (stage - 20), 0);
                else if (damageLevel == 2) g.drawString("-5000", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            if (BuffState.buffId == 11) {
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0xfa9191);
                g.drawString("\u6b8b\u5e9f", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            // Buff id 8 also drew the lower red figure above, so it shows both numbers at once.
            if (BuffState.buffId == 4 || BuffState.buffId == 8) {
                g.setClip(165 - (stage - 20), 50 - (stage - 20), 60, 20);
                g.setColor(0x00ff00);
                g.drawString("+20000", 165 - (stage - 20), 50 - (stage - 20), 0);
            }
        }
    }

    /**
     * Shows each pending combo bonus in its own 15-stage window after stage 40. comboValues[0] is
     * the total count and comboCount the number left, so window n = comboValues[0] - comboCount
     * opens after stage 40 + 15n. With comboValues[0] 3 and comboCount 3, the first box shows on
     * stages 41 to 54. On stage 55 comboCount drops to 2 and the first non-zero entry is cleared.
     * The next box then shows on stages 56 to 69.
     */
    public static void drawComboBonus(Graphics g) {
        if (stage < 40 || comboCount == 0) return;

        // Each pending bonus is shown for a 15-tick window, one after another
        if (stage > 40 + 15 * (comboValues[0] - comboCount)
                && stage < 40 + 15 * (comboValues[0] - comboCount) + 15) {
            // The box shows the first non-zero entry among comboValues[1] to comboValues[4]. Since
            // each window clears that entry when it ends, bonuses come out in index order. If all
            // four entries are 0, element stays 0 and no box is drawn.
            int element = 0;
            for (int i = 1; i < 5; i++) {
                if (comboValues[i] != 0) {
                    element = i;
                    break;
                }
            }

            switch (element) {
            case 1:
                drawFramedBox(g, 90, 110, 140, 35);
                g.setColor(0xb2e6cf);
                g.drawString("\u9752\u9f99\u503c +" + comboValues[1], 160, 118, Graphics.TOP | Graphics.HCENTER);
                // With bonusReady set, a second box goes above at y 70. Returning otherwise ends
                // the method, since nothing follows the switch.
                if (!BuffState.bonusReady) return;
                drawFramedBox(g, 110, 70, 100, 35);
                g.setColor(0xb2e6cf);
                g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.TOP | Graphics.HCENTER);
                break;
            case 2:
                drawFramedBox(g, 90, 110, 140, 35);
                g.setColor(0xcaa5f4);
                g.drawString("\u767d\u864e\u503c +" + comboValues[2], 160, 118, Graphics.TOP | Graphics.HCENTER);
                if (!BuffState.bonusReady) return;
                drawFramedBox(g, 110, 70, 100, 35);
                g.setColor(0xcaa5f4);
                g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.TOP | Graphics.HCENTER);
                break;
            case 3:
                drawFramedBox(g, 90, 110, 140, 35);
                g.setColor(0xc8e279);
                g.drawString("\u7384\u6b66\u503c +" + comboValues[3], 160, 118, Graphics.TOP | Graphics.HCENTER);
                if (!BuffState.bonusReady) return;
                drawFramedBox(g, 110, 70, 100, 35);
                g.setColor(0xc8e279);
                g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.TOP | Graphics.HCENTER);
                break;
            case 4:
                drawFramedBox(g, 90, 110, 140, 35);
                g.setColor(0xfa9191);
                g.drawString("\u6731\u96c0\u503c +" + comboValues[4], 160, 118, Graphics.TOP | Graphics.HCENTER);
                if (!BuffState.bonusReady) return;
                drawFramedBox(g, 110, 70, 100, 35);
                g.setColor(0xfa9191);
                g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.TOP | Graphics.HCENTER);
                break;
            }
        } else if (stage == 40 + 15 * (comboValues[0] - comboCount) + 15) {
            comboCount--;
            for (int i = 1; i < 5; i++) {
                if (comboValues[i] != 0) {
                    comboValues[i] = 0;
                    break;
                }
            }
        }
    }

    /**
     * Sets no clip, so the caller's clip decides what shows; both callers set a 105x35 clip at the
     * same point first. frameIndex must be a valid index into frames.
     */
    private static void drawCurrentFrame(Graphics g, int x, int y, int mode) {
        // Mode 0 draws the whole current frame. Any other mode passes the 105x35 origin region and
        // transform 3 to SpriteDrawer.drawRegion.
        if (mode == 0) {
            g.drawImage(frames[frameIndex], x, y, 0);
        } else {
            SpriteDrawer.drawRegion(g, frames[frameIndex], 0, 0, 105, 35, x, y, 3);
        }
    }

    /**
     * Draws one 25x22 icon at the seat named by sealId. Seat 1 at (96,141) is drawn straight.
     * Seats 2, 3 and 4 at (234,138), (199,67) and (62,67) go through SpriteDrawer.drawRegion with
     * transforms 6, 3 and 5, the codes drawSeals uses for its matching positions. Seats 2 and 4
     * get a 22x25 clip, the source size with width and height swapped, while seat 3 keeps 25x22.
     * Other sealId values draw nothing.
     */
    public static void drawSealIcon(Graphics g) {
        switch (sealId) {
        case 1:
            g.setClip(96, 141, 25, 22);
            g.drawImage(iconSheet, 96, 141, 0);
            break;
        case 2:
            g.setClip(234, 138, 22, 25);
            SpriteDrawer.drawRegion(g, iconSheet, 0, 0, 25, 22, 234, 138, 6);
            break;
        case 3:
            g.setClip(199, 67, 25, 22);
            SpriteDrawer.drawRegion(g, iconSheet, 0, 0, 25, 22, 199, 67, 3);
            break;
        case 4:
            g.setClip(62, 67, 22, 25);
            SpriteDrawer.drawRegion(g, iconSheet, 0, 0, 25, 22, 62, 67, 5);
            break;
        }
    }

    /**
     * Draws effectIcon at one of four anchors chosen by effectType: (153,225), (290,140), (153,40)
     * or (40,120). The icon is raised 25 pixels per effectStep, so type 1 at step 2 draws at y
     * 175. Other effectType values draw nothing.
     */
    public static void drawTimedEffects(Graphics g) {
        if (!effectIcon.isEmpty()) {
            switch (effectType) {
            case 1:
                effectIcon.reset();
                effectIcon.draw(g, 153, 225 - effectStep * 25);
                break;
            case 2:
                effectIcon.reset();
                effectIcon.draw(g, 290, 140 - effectStep * 25);
                break;
            case 3:
                effectIcon.reset();
                effectIcon.draw(g, 153, 40 - effectStep * 25);
                break;
            case 4:
                effectIcon.reset();
                effectIcon.draw(g, 40, 120 - effectStep * 25);
                break;
            default:
                break;
            }
        }

        // The effectTimer advances on every call, even when effectIcon is empty. On the 15th call it
        // clears effectActive and resets effectTimer and timerPhase.
        effectTimer++;
        if (effectTimer == 15) {
            effectActive = false;
            effectTimer = 0;
            timerPhase = 0;
        }
    }

    /**
     * Draws sideCount tiles in four places: a column at the right edge, a column at the left edge,
     * a row near the top, and a strip of 18-pixel slots from (cursorX, cursorY). When flipped is
     * set, each place shows a single tileBackdrop cell per tile. Otherwise the three edge places
     * add a shadow, and the strip shows card faces with bonus overlays.
     */
    public static void drawSideCounters(Graphics g) {
        boolean firstOverlayDrawn = false, secondOverlayDrawn = false, thirdOverlayDrawn = false;

        // Right-hand column, drawn from the top entry down
        for (int i = sideCount - 1; i >= 0; --i) {
            // Entries are 11 pixels apart but up to 23 tall, so they overlap. Drawing the highest
            // index, the smallest y, first lets each lower entry paint over the one above it.
            if (flipped) {
                g.setClip(307, 170 - i * 11, 9, 23);
                // A flipped entry shows tileBackdrop column 80 (307 - 227). Otherwise the entry
                // shows column 136 (307 - 171) over a shadow taken from tileShadowImage row 33.
                g.drawImage(tileBackdrop, 227, 170 - i * 11, 0);
            } else {
                g.setClip(307, 183 - i * 11, 13, 14);
                g.drawImage(tileShadowImage, 307, 183 - i * 11 - 33, 0);
                g.setClip(307, 170 - i * 11, 9, 23);
                g.drawImage(tileBackdrop, 171, 170 - i * 11, 0);
            }
        }

        // Left-hand column
        for (int i = 0; i < sideCount; ++i) {
            if (flipped) {
                g.setClip(5, 42 + i * 11, 17, 16);
                // On the left, the flipped cell is column 110 (5 - (-105)) under a 17x16 clip, and
                // the plain cell is column 127 under a 9x23 clip.
                g.drawImage(tileBackdrop, -105, 42 + i * 11, 0);
            } else {
                g.setClip(5, 55 + i * 11, 13, 14);
                g.drawImage(tileShadowImage, 5, 55 + i * 11 - 33, 0);
                g.setClip(5, 42 + i * 11, 9, 23);
                g.drawImage(tileBackdrop, -122, 42 + i * 11, 0);
            }
        }

        if (!flipped) {
            // Without flipping, a 4x6 piece of tileShadowImage, columns 16 to 19 and rows 13 to
            // 18, goes at (245,19) beside the top row.
            g.setClip(245, 19, 4, 6);
            g.drawImage(tileShadowImage, 229, 6, 0);
        }

        // Top row, drawn right to left
        for (int i = 0; i < sideCount; ++i) {
            if (flipped) {
                // The top row steps 13 pixels leftward from x 230. The flipped cell is
                // tileBackdrop column 110. The plain cell is column 54, with a shadow from
                // tileShadowImage rows 10 to 18 under it.
                g.setClip(230 - i * 13, 1, 17, 16);
                g.drawImage(tileBackdrop, 230 - i * 13 - 110, 1, 0);
            } else {
                g.setClip(230 - i * 13, 16, 15, 9);
                g.drawImage(tileShadowImage, 230 - i * 13, 6, 0);
                g.setClip(230 - i * 13, 1, 13, 21);
                g.drawImage(tileBackdrop, 230 - i * 13 - 54, 1, 0);
            }
        }

        // Slot strip, 18 pixels per slot
        for (int i = 0; i < sideCount; ++i) {
            // Flipped slots show tileBackdrop column 0 shifted by 36, so column 36 shows. Plain
            // slots show column 0 with the card face 8 pixels down, and its bonus overlays come
            // from faceSheet row 80.
            if (flipped) {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileBackdrop, cursorX + i * 18 - 36, cursorY, 0);
            } else {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileBackdrop, cursorX + i * 18, cursorY, 0);

                // Slot icon
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                // cardIds[i] indexes faceOffsets, so every id reached here must be a valid row of
                // it. This loop has no 38 test and draws all sideCount slots.
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - faceOffsets[cardIds[i]][0], cursorY + 8 - faceOffsets[cardIds[i]][1], 0);

                // Each overlay is drawn at most once
                if (cardIds[i] == 25 && GameState.current.hasGoldBonus && !firstOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1, cursorY + 8 - 80, 0);
                    firstOverlayDrawn = true;
                }

                if (cardIds[i] == 5 && GameState.current.hasSilverBonus && !secondOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 16, cursorY + 8 - 80, 0);
                    secondOverlayDrawn = true;
                }

                if (cardIds[i] == 15 && GameState.current.hasCopperBonus && !thirdOverlayDrawn) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 32, cursorY + 8 - 80, 0);
                    thirdOverlayDrawn = true;
                }
            }
        }

    }

    /**
     * Draws the tiles of handTiles[cursorSlot], up to 14, centred on x 160, with a strip behind
     * them and an arrow or marker at each end. It does nothing unless ready and visible are set
     * and phase is 30. Positions come from handCount, while the loop stops at the first 38. The
     * centring is right when handCount equals the number of tiles before that 38.
     */
    public static void drawHandStrip(Graphics g) {
        if (!ready || 30 != phase || !visible) {
            return;
        }

        // Strip background and arrow, unless the hand is empty
        if (handTiles[cursorSlot][0] != 38) {
            // The strip is 278 pixels wide, in two 139-pixel halves that meet at x 160. The left
            // half goes through SpriteDrawer.drawRegion with transform 3, and the right half is
            // drawn directly.
            g.setClip(21, 184, 139, 15);
            SpriteDrawer.drawRegion(g, strip, 0, 0, 139, 15, 21, 184, 3);

            g.setClip(160, 184, 139, 15);
            g.drawImage(strip, 160, 184, 0);

            // The clip is the same in both branches. Only the image y changes (178 or 158), which
            // picks a different row of handArrowImage.
            if (reverse) {
                if (handCount % 2 == 0) {
                    // The left arrow sits 52 pixels left of the first tile. With handCount 6 the
                    // first tile is at 160 - 39 = 121 and the arrow at 69. With 5 tiles the first
                    // tile is at 154 - 26 = 128 and the arrow at 76.
                    g.setClip(160 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(handArrowImage, 160 - 13 * (handCount >> 1) - 52, 178, 0);
                } else {
                    g.setClip(154 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(handArrowImage, 154 - 13 * (handCount >> 1) - 52, 178, 0);
                }
            } else if (handCount % 2 == 0) {
                g.setClip(160 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                // Under the same clip, image y 178 shows handArrowImage rows 0 to 18 and image y
                // 158 shows rows 20 to 38.
                g.drawImage(handArrowImage, 160 - 13 * (handCount >> 1) - 52, 158, 0);
            } else {
                g.setClip(154 - 13 * (handCount >> 1) - 52, 178, 37, 19);
                g.drawImage(handArrowImage, 154 - 13 * (handCount >> 1) - 52, 158, 0);
            }
        }

        // Loop over up to 14 hand tiles
        for (int i = 0; i < 14; ++i) {
            int x;
            if (handTiles[cursorSlot][i] == 38) {
                // Empty slot ends the hand; optionally draw the marker to its right
                if (i > 0 && (GameState.current.canChow || GameState.current.canPung || GameState.current.canKong)) {
                    if (handCount % 2 == 0) {
                        g.setClip(160 + 13 * (handCount >> 1) + 15, 178, 37, 20);
                        g.drawImage(handArrowImage, 160 + 13 * (handCount >> 1) + 15, 139, 0);
                    } else {
                        g.setClip(167 + 13 * (handCount >> 1) + 15, 178, 37, 20);
                        g.drawImage(handArrowImage, 167 + 13 * (handCount >> 1) + 15, 139, 0);
                    }
                }
                // The return ends the method at the first empty slot, after the marker.
                return;
            }

            // Compute X offset for this tile slot (13px per tile, centered at 160/167)
            if (handCount % 2 == 0) {
                // An even count splits the tiles around x 160, 13 pixels each. An odd count puts
                // the middle tile at 154 and spreads the rest leftward from 154 and rightward from
                // 167. handCount 4 gives x 134, 147, 160 and 173. handCount 5 gives x 128, 141,
                // 154, 167 and 180.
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
            // The backing is tileBackdrop column 145, and the face sits at y 181 inside a 12x15
            // clip.
            g.drawImage(tileBackdrop, x - 145, 176, 0);

            // Draw tile face
            g.setClip(x, 181, 12, 15);
            // Four badges follow, picked by tileFlags[i]. The first is for 1, 5, 9 and 13, the
            // second for 2, 6, 10 and 14, the third for 5, 6, 13 and 14, and the fourth for 9, 10,
            // 13 and 14. Flag 13 therefore draws the first, third and fourth, while values such as
            // 3, 4 or 7 draw none. tileFlags is indexed by position, not by tile value.
            g.drawImage(pieceSheet, x - pieceOffsets[handTiles[cursorSlot][i]][0], 181 - pieceOffsets[handTiles[cursorSlot][i]][1], 0);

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

    /**
     * Draws one shadow per column of the bottom meld row, walking leftward from x 320. It uses the
     * column rules of drawMeldRows' bottom edge: three columns for a plain group, four when the
     * middle entry is 10 or 0, and a 5-pixel gap after each group. Each shadow is tileShadowImage
     * drawn 8 pixels up and left of its 17x20 clip at y 224.
     */
    public static void drawMeldShadows(Graphics g) {
        int groupX = 320; // right-to-left cursor
        int i = 0; // runs on across all groups
        // A first entry of 38 means there are no melds, so nothing is drawn.
        if (bottomTiles[0] == 38) {
            return;
        }

        // There are up to four groups of three entries. A 38 at a group's first entry ends the
        // method, and a 38 inside a group ends that group early.
        for (int row = 0; row < 4; ++row) {
            if (bottomTiles[row * 3] == 38) {
                return;
            }

            for (; i < 3 + row * 3 && bottomTiles[i] != 38; ++i) {
                if (i == 0 || i == 3 || i == 6 || i == 9) {
                    groupX -= 13;
                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(tileShadowImage, groupX - 8, 216, 0);
                }

                if (i == 1 || i == 4 || i == 7 || i == 10) {
                    groupX -= 13;
                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(tileShadowImage, groupX - 8, 216, 0);
                }

                if (i == 2 || i == 5 || i == 8 || i == 11) {
                    if (bottomTiles[i - 1] == 10) {
                        groupX -= 13;
                        g.setClip(groupX, 224, 17, 20);
                        g.drawImage(tileShadowImage, groupX - 8, 216, 0);
                    }
                    groupX -= 13;
                    g.setClip(groupX, 224, 17, 20);
                    g.drawImage(tileShadowImage, groupX - 8, 216, 0);

                    if (bottomTiles[i - 1] == 0) {
                        groupX -= 13;
                        g.setClip(groupX, 224, 17, 20);
                        g.drawImage(tileShadowImage, groupX - 8, 216, 0);
                    }
                }
            }

            groupX -= 5; // gap between groups
        }
    }

    /*
     * Painting only: every position is rebuilt from the four edge arrays on each call and nothing is
     * kept between calls.
     */
    // Draws the tile chains along the bottom, right, left and top edges; 38 marks an empty slot.
    public static void drawMeldRows(Graphics g) {
        int group = 0;
        int y = 0;
        int index = 0;
        int x = 320;
        // Bottom edge: groups run leftward from x 320, one 13x21 cell per column at y 219. A plain
        // group takes three columns. In drawing order, right to left, a middle of 10 gives blank,
        // first, third, blank, and a middle of 0 gives first, first, third, third.
        if (bottomTiles[index] != 38) {
            for (group = 0; group < 4; group++) {
                if (bottomTiles[3 * group] == 38) {
                    break;
                }
                // The do-while has no exit condition of its own. It stops when index reaches the
                // group's end or finds a 38, and index carries on into the next group.
                do {
                    if (index >= 3 + group * 3 || bottomTiles[index] == 38) {
                        break;
                    }
                    // Slot 0 of a group. tileBackdrop is a strip, and x - 67 or x - 80 picks the
                    // source column (67 or 80) that lands in this cell.
                    if (index == 0 || index == 3 || index == 6 || index == 9) {
                        x -= 13;
                        if (bottomTiles[index + 1] == 10) {
                            // The clip limits each draw to one 13x21 cell. Without it the whole
                            // tileBackdrop strip would be painted across the row.
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 80, 219, 0);
                        } else if (bottomTiles[index] + 1 == bottomTiles[index + 1]) {
                            // When the first two entries are consecutive, the first column shows
                            // the third entry and the third column shows the first. A run such as
                            // 4, 5, 6, drawn right to left, then reads 4, 5, 6 from left to right.
                            // The pick marks check index + 2 here because that is the piece shown.
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            // pieceOffsets is indexed by tile value. Subtracting its pair moves that
                            // frame of pieceSheet to the cell's top-left at (x, 219). The value must
                            // be a valid pieceOffsets row; 38 never reaches here because of the break
                            // above.
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index + 2]][0], 219 - pieceOffsets[bottomTiles[index + 2]][1], 0);
                            // Pick marks come from pieceSheet row 60 (219 - 159), at columns 0, 12
                            // and 24 for A, B and C. They are drawn after the pip, inside the same
                            // 12x15 clip, so they overlay it. When several apply, the later one
                            // drawn is on top.
                            if (markerA == index + 2 && GameState.current.hasIconA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x, 159, 0);
                            }
                            if (markerB == index + 2 && GameState.current.hasIconB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 12, 159, 0);
                            }
                            if (markerC == index + 2 && GameState.current.hasIconC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 24, 159, 0);
                            }
                        } else {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index]][0], 219 - pieceOffsets[bottomTiles[index]][1], 0);
                            if (markerA == index && GameState.current.hasIconA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x, 159, 0);
                            }
                            if (markerB == index && GameState.current.hasIconB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 12, 159, 0);
                            }
                            if (markerC == index && GameState.current.hasIconC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 24, 159, 0);
                            }
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        x -= 13;
                        // A middle entry of 10 or 0 puts the first piece in this column. Only the
                        // 10 case checks pick marks, against index - 1, the piece shown.
                        if (bottomTiles[index] == 10) {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index - 1]][0], 219 - pieceOffsets[bottomTiles[index - 1]][1], 0);
                            if (markerA == index - 1 && GameState.current.hasIconA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x, 159, 0);
                            }
                            if (markerB == index - 1 && GameState.current.hasIconB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 12, 159, 0);
                            }
                            if (markerC == index - 1 && GameState.current.hasIconC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 24, 159, 0);
                            }
                        } else if (bottomTiles[index] == 0) {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index - 1]][0], 219 - pieceOffsets[bottomTiles[index - 1]][1], 0);
                        } else {
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index]][0], 219 - pieceOffsets[bottomTiles[index]][1], 0);
                            if (markerA == index && GameState.current.hasIconA) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x, 159, 0);
                            }
                            if (markerB == index && GameState.current.hasIconB) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 12, 159, 0);
                            }
                            if (markerC == index && GameState.current.hasIconC) {
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - 24, 159, 0);
                            }
                        }

                    }
                    // Third entry. With a middle of 10 it draws the third piece and then a blank
                    // cell. Otherwise it draws the first entry if c - 1 equals the middle,
                    // matching the swap at the first column. A middle of 0 adds a column that
                    // repeats the third piece.
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (bottomTiles[index - 1] == 10) {
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index]][0], 219 - pieceOffsets[bottomTiles[index]][1], 0);
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 80, 219, 0);
                        } else {
                            x -= 13;
                            if (bottomTiles[index] - 1 == bottomTiles[index - 1]) {
                                g.setClip(x, 219, 13, 21);
                                g.drawImage(tileBackdrop, x - 67, 219, 0);
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index - 2]][0], 219 - pieceOffsets[bottomTiles[index - 2]][1], 0);
                                if (markerA == index - 2 && GameState.current.hasIconA) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x, 159, 0);
                                }
                                if (markerB == index - 2 && GameState.current.hasIconB) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x - 12, 159, 0);
                                }
                                if (markerC == index - 2 && GameState.current.hasIconC) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x - 24, 159, 0);
                                }
                            } else {
                                g.setClip(x, 219, 13, 21);
                                g.drawImage(tileBackdrop, x - 67, 219, 0);
                                g.setClip(x, 219, 12, 15);
                                g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index]][0], 219 - pieceOffsets[bottomTiles[index]][1], 0);
                                if (markerA == index && GameState.current.hasIconA) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x, 159, 0);
                                }
                                if (markerB == index && GameState.current.hasIconB) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x - 12, 159, 0);
                                }
                                if (markerC == index && GameState.current.hasIconC) {
                                    g.setClip(x, 219, 12, 15);
                                    g.drawImage(pieceSheet, x - 24, 159, 0);
                                }
                            }

                        }
                        if (bottomTiles[index - 1] == 0) {
                            x -= 13;
                            g.setClip(x, 219, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 219, 0);
                            g.setClip(x, 219, 12, 15);
                            g.drawImage(pieceSheet, x - pieceOffsets[bottomTiles[index]][0], 219 - pieceOffsets[bottomTiles[index]][1], 0);
                        }
                    }
                    index++;
                } while (true);
                // Five pixels separate groups along the bottom.
                x -= 5;
            }

        }
        index = 0;
        // Right edge: cells run downward at x 303 from y 0, since the first step adds 11 to -11.
        // Faces go through SpriteDrawer.drawRegion with transform 6 into a 15x12 clip, and this
        // edge draws no pick marks.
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
                            // tileBackdrop drawn at 193 or 210 puts source column 110 or 93 at screen
                            // x 303; column 110 is the bare frame.
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 193, y, 0);
                        } else if (rightTiles[index] + 1 == rightTiles[index + 1]) {
                            // The same run swap as on the bottom edge: consecutive first and
                            // middle entries put the third piece in the first cell.
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index + 2]][0], pieceOffsets[rightTiles[index + 2]][1], 12, 15, 304, y - 1, 6);
                        } else {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index]][0], pieceOffsets[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        y += 11;
                        if (rightTiles[index] == 10) {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index - 1]][0], pieceOffsets[rightTiles[index - 1]][1], 12, 15, 304, y - 1, 6);
                        } else if (rightTiles[index] == 0) {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index - 1]][0], pieceOffsets[rightTiles[index - 1]][1], 12, 15, 304, y - 1, 6);
                        } else {
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index]][0], pieceOffsets[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (rightTiles[index - 1] == 10) {
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index]][0], pieceOffsets[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 193, y, 0);
                        } else {
                            y += 11;
                            if (rightTiles[index] - 1 == rightTiles[index - 1]) {
                                g.setClip(303, y, 17, 16);
                                g.drawImage(tileBackdrop, 210, y, 0);
                                g.setClip(304, y - 1, 15, 12);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index - 2]][0], pieceOffsets[rightTiles[index - 2]][1], 12, 15, 304, y - 1, 6);
                            } else {
                                g.setClip(303, y, 17, 16);
                                g.drawImage(tileBackdrop, 210, y, 0);
                                g.setClip(304, y - 1, 15, 12);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index]][0], pieceOffsets[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                            }
                        }
                        if (rightTiles[index - 1] == 0) {
                            y += 11;
                            g.setClip(303, y, 17, 16);
                            g.drawImage(tileBackdrop, 210, y, 0);
                            g.setClip(304, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[rightTiles[index]][0], pieceOffsets[rightTiles[index]][1], 12, 15, 304, y - 1, 6);
                        }
                    }
                    index++;
                } while (true);
                // Five pixels separate groups down the right edge.
                y += 5;
            }

        }
        index = 0;
        // Left edge: cells run upward from y 240, using tileBackdrop column 93 (110 for a blank)
        // and transform 5 for faces. A group's first cell steps 16 pixels and uses a 16-tall clip.
        // The rest step 11 with 11-tall clips, so each group's lowest cell is 5 pixels taller than
        // the others.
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
                            g.drawImage(tileBackdrop, -110, y, 0);
                        } else if (leftTiles[index] + 1 == leftTiles[index + 1]) {
                            g.setClip(0, y, 17, 16);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index + 2]][0], pieceOffsets[leftTiles[index + 2]][1], 12, 15, 1, y - 1, 5);
                        } else {
                            g.setClip(0, y, 17, 16);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index]][0], pieceOffsets[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        y -= 11;
                        if (leftTiles[index] == 10) {
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index - 1]][0], pieceOffsets[leftTiles[index - 1]][1], 12, 15, 1, y - 1, 5);
                        } else if (leftTiles[index] == 0) {
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index - 1]][0], pieceOffsets[leftTiles[index - 1]][1], 12, 15, 1, y - 1, 5);
                        } else {
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index]][0], pieceOffsets[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (leftTiles[index - 1] == 10) {
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index]][0], pieceOffsets[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -110, y, 0);
                        } else {
                            y -= 11;
                            if (leftTiles[index] - 1 == leftTiles[index - 1]) {
                                g.setClip(0, y, 17, 11);
                                g.drawImage(tileBackdrop, -93, y, 0);
                                g.setClip(1, y - 1, 15, 12);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index - 2]][0], pieceOffsets[leftTiles[index - 2]][1], 12, 15, 1, y - 1, 5);
                            } else {
                                g.setClip(0, y, 17, 11);
                                g.drawImage(tileBackdrop, -93, y, 0);
                                g.setClip(1, y - 1, 15, 12);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index]][0], pieceOffsets[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                            }
                        }
                        if (leftTiles[index - 1] == 0) {
                            y -= 11;
                            g.setClip(0, y, 17, 11);
                            g.drawImage(tileBackdrop, -93, y, 0);
                            g.setClip(1, y - 1, 15, 12);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[leftTiles[index]][0], pieceOffsets[leftTiles[index]][1], 12, 15, 1, y - 1, 5);
                        }
                    }
                    index++;
                } while (true);
            }

        }
        index = 0;
        // Top edge: cells run rightward from x 0, since the first step adds 13 to -13. Faces are
        // drawn with transform 3, and 5 pixels separate groups.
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
                            // Column 80 of tileBackdrop is the bare frame, as on the bottom edge.
                            g.drawImage(tileBackdrop, x - 80, 0, 0);
                        } else if (topTiles[index] + 1 == topTiles[index + 1]) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index + 2]][0], pieceOffsets[topTiles[index + 2]][1], 12, 15, x, 0, 3);
                        } else {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index]][0], pieceOffsets[topTiles[index]][1], 12, 15, x, 0, 3);
                        }

                    }
                    if (index == 1 || index == 4 || index == 7 || index == 10) {
                        x += 13;
                        if (topTiles[index] == 10) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index - 1]][0], pieceOffsets[topTiles[index - 1]][1], 12, 15, x, 0, 3);
                        } else if (topTiles[index] == 0) {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index - 1]][0], pieceOffsets[topTiles[index - 1]][1], 12, 15, x, 0, 3);
                        } else {
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index]][0], pieceOffsets[topTiles[index]][1], 12, 15, x, 0, 3);
                        }

                    }
                    if (index == 2 || index == 5 || index == 8 || index == 11) {
                        if (topTiles[index - 1] == 10) {
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index]][0], pieceOffsets[topTiles[index]][1], 12, 15, x, 0, 3);
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 80, 0, 0);
                        } else {
                            x += 13;
                            if (topTiles[index] - 1 == topTiles[index - 1]) {
                                g.setClip(x, 0, 13, 21);
                                g.drawImage(tileBackdrop, x - 67, 0, 0);
                                g.setClip(x, 0, 12, 15);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index - 2]][0], pieceOffsets[topTiles[index - 2]][1], 12, 15, x, 0, 3);
                            } else {
                                g.setClip(x, 0, 13, 21);
                                g.drawImage(tileBackdrop, x - 67, 0, 0);
                                g.setClip(x, 0, 12, 15);
                                SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index]][0], pieceOffsets[topTiles[index]][1], 12, 15, x, 0, 3);
                            }
                        }
                        if (topTiles[index - 1] == 0) {
                            x += 13;
                            g.setClip(x, 0, 13, 21);
                            g.drawImage(tileBackdrop, x - 67, 0, 0);
                            g.setClip(x, 0, 12, 15);
                            SpriteDrawer.drawRegion(g, pieceSheet, pieceOffsets[topTiles[index]][0], pieceOffsets[topTiles[index]][1], 12, 15, x, 0, 3);
                        }
                    }
                    index++;
                } while (true);
                x += 5;
            }

        }
    }

	/**
	 * Draws the score number at each seat position, together with the
	 * white tiger bonus and black tortoise block notes.
	 * Before each number is drawn, its decimal digits are counted through {@code digitScratch}.
	 */
	public static void drawScoreDeltas(Graphics graphics) {
		// Each seat's number starts at a fixed point and moves one pixel up and left per stage.
		// The start points are seat 1 (98,136), seat 2 (210,133), seat 3 (175,85) and seat 4
		// (60,85). At stage 10, seat 1 draws at (88,126).
		int xSlot1 = 98 - stage;
		int ySlot1 = 136 - stage;

		int xSlot2 = 210 - stage;
		int ySlot2 = 133 - stage;

		int xSlot3 = 175 - stage;
		int ySlot3 = 85 - stage;

		int xSlot4 = 60 - stage;
		int ySlot4 = 85 - stage;

		int score;
		int digits;
		// With resultShown set, each of the three seats other than resultSide gets a number. The
		// seat equal to playerSlot shows primaryScore, and the others show secondaryScore.
		// Otherwise only the seat named by opponentResultSide is drawn, using the opponent scores.
		if (resultShown) {
			graphics.setClip(0, 0, 320, 240);
			switch (resultSide) {
			case 1:
				if (GameState.mainPlayer.buffKind == 2 || GameState.mainPlayer.buffKind == 5) {
					drawFramedBox(graphics, 90, 165, 140, 30);
					graphics.setColor(13280756);
					// x 160 centres the text in the box that spans x 90 to 230.
					graphics.drawString("自身白虎加成", 160, 171, Graphics.TOP | Graphics.HCENTER);
				}
				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				// Counts decimal digits by dividing digitScratch by 10 until it reaches 0, so
				// 12345 gives 5 and 0 gives 1. Java's division truncates toward zero, so a
				// negative score such as -120 also gives 3. The same count runs before every
				// number below.
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				// Under buff ids 7, 17 and 8, seat 3 shows its shielded score instead.
				if (BuffState.buffId != 7 && BuffState.buffId != 17 && BuffState.buffId != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot3, ySlot3, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 2:
				// With buff kinds 3 and 5, seat 1 shows its shielded score and the black tortoise note.
				// That note's box starts at y 196, just below the white tiger box that ends at y
				// 195, so both notes can show at once.
				if (GameState.mainPlayer.buffKind != 3 && GameState.mainPlayer.buffKind != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, Graphics.TOP | Graphics.HCENTER);
				}

				if (BuffState.buffId != 7 && BuffState.buffId != 17 && BuffState.buffId != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot3, ySlot3, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 3:
				if (GameState.mainPlayer.buffKind != 3 && GameState.mainPlayer.buffKind != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, Graphics.TOP | Graphics.HCENTER);
				}

				// The white tiger damage box is drawn for buff ids 1 and 8, and only in the layout
				// for resultSide 3.
				if (BuffState.buffId == 1 || BuffState.buffId == 8) {
					drawFramedBox(graphics, 90, 165, 140, 30);
					graphics.setColor(15102337);
					graphics.drawString("受白虎伤害", 160, 171, Graphics.TOP | Graphics.HCENTER);
				}

				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 4:
				if (GameState.mainPlayer.buffKind != 3 && GameState.mainPlayer.buffKind != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, Graphics.TOP | Graphics.HCENTER);
				}

				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				if (BuffState.buffId != 7 && BuffState.buffId != 17 && BuffState.buffId != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot3, ySlot3, 10, 11, digits, score);
				break;
			default:
				// A resultSide outside 1 to 4 draws nothing.
				return;
			}
			return;
		}

		// Opponent layout: one seat, opponentResultSide. The seat equal to playerSlot uses
		// opponentPrimaryScore, and any other seat uses opponentSecondaryScore.
		graphics.setClip(0, 0, 320, 240);
		// This bonus note depends on resultSide and on buff kinds 2 or 5, not on which seat's number is
		// drawn below.
		if (resultSide == 1 && (GameState.mainPlayer.buffKind == 2 || GameState.mainPlayer.buffKind == 5)) {
			drawFramedBox(graphics, 90, 165, 140, 30);
			graphics.setColor(13280756);
			graphics.drawString("自身白虎加成", 160, 171, Graphics.TOP | Graphics.HCENTER);
		}
		// Every case returns, so at most one seat's number is drawn in this layout.
		switch (opponentResultSide) {
		case 1:
			// Under buff kinds 3 and 5, seat 1 uses the shielded opponent scores and adds the
			// tortoise note in the box at y 196.
			if (GameState.mainPlayer.buffKind != 3 && GameState.mainPlayer.buffKind != 5) {
				score = playerSlot == 1 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				return;
			}
			score = playerSlot == 1 ? opponentShieldedPrimaryScore : opponentShieldedSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot1, ySlot1, 10, 11, digits, score);
			drawFramedBox(graphics, 90, 196, 140, 30);
			graphics.setColor(13165177);
			graphics.drawString("自身玄武抵挡", 160, 202, Graphics.TOP | Graphics.HCENTER);
			return;
		case 2:
			score = playerSlot == 2 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot2, ySlot2, 10, 11, digits, score);
			return;
		case 3:
			if (BuffState.buffId != 7 && BuffState.buffId != 17 && BuffState.buffId != 8) {
				score = playerSlot == 3 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			} else {
				// The opponent's block note is drawn only when resultSide is 1. The shielded
				// scores are used for ids 7, 17 and 8 whatever resultSide is.
				if (resultSide == 1) {
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(15102337);
					graphics.drawString("对手玄武抵挡", 160, 202, Graphics.TOP | Graphics.HCENTER);
				}
				score = playerSlot == 3 ? opponentShieldedPrimaryScore : opponentShieldedSecondaryScore;
			}
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot3, ySlot3, 10, 11, digits, score);
			return;
		case 4:
			score = playerSlot == 4 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			SpriteDrawer.drawNumber(graphics, scoreDigitSheet, xSlot4, ySlot4, 10, 11, digits, score);
			return;
		default:
			return;
		}
	}

    /**
     * Draws seat icons in screen state 60, which also needs boardReady and active, and in state
     * 70, which needs active. In state 60 each point gets iconA with iconB on top. In state 70 the
     * result layout draws iconA only, and the opponent layout draws iconA at seat 1 and iconB at
     * the others.
     */
    public static void drawButtons(Graphics graphics) {
        if (60 == screenState && boardReady && active) {
            if (resultShown) {
                // Slots map to points: 1 is (125,136), 2 is (235,135), 3 is (205,88) and 4 is
                // (91,89). This layout draws the three points other than resultSide's, with iconB
                // over iconA. Values outside 1 to 4 draw nothing.
                switch (resultSide) {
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
                // This layout draws only opponentResultSide's own point, using the same slot-to-point
                // mapping.
                switch (opponentResultSide) {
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
                // Each quadrant's clip is 160x120 and the image is drawn at the quadrant's corner,
                // so the same top-left 160x120 of cornerImage repeats four times.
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
        if (70 == screenState && active) {
            // State 70 uses the same four seat points as state 60, without boardReady and without
            // iconB in the result layout.
            if (resultShown) {
                switch (resultSide) {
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
                switch (opponentResultSide) {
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

    /**
     * Each visible player's icon is drawn at its seat when screenState matches: 50 for the main
     * player, 51 for the others. It is drawn again when the icon is on a set frame, 3 for the
     * bottom and top seats and 5 for the side seats. When both hold, it is drawn twice at the same
     * point.
     */
    public static void drawPlayerMarkers(Graphics graphics) {
        if (GameState.mainPlayer.visible) { //player in bottom position
            if (50 == screenState) {
                playerIcons[0].draw(graphics, 153, 160);
            }
            if (playerIcons[0].frame == 3) {
                playerIcons[0].draw(graphics, 153, 160);
            }
        }
        if (GameState.otherPlayers[0].visible) { //first player in right position
            if (51 == screenState) {
                playerIcons[1].draw(graphics, 248, 110);
            }
            if (playerIcons[1].frame == 5) {
                playerIcons[1].draw(graphics, 248, 110);
            }
        }
        if (GameState.otherPlayers[1].visible) { //second player in top position
            if (51 == screenState) {
                playerIcons[2].draw(graphics, 168, 80);
            }
            if (playerIcons[2].frame == 3) {
                playerIcons[2].draw(graphics, 168, 80);
            }
        }
        if (GameState.otherPlayers[2].visible) { //third player in left position
            if (51 == screenState) {
                playerIcons[3].draw(graphics, 72, 127);
            }
            if (playerIcons[3].frame == 5) {
                playerIcons[3].draw(graphics, 72, 127);
            }
        }
    }

    /**
     * The 14x28 region of arrowImage is drawn with transform 5 into a 28x14 clip, with width and
     * height swapped. It moves 25 pixels up per rowCount, so rowCount 2 puts it at y 110.
     */
    public static void drawCounter(Graphics graphics) {
        graphics.setClip(253, 160 - rowCount * 25, 28, 14);
        SpriteDrawer.drawRegion(graphics, arrowImage, 0, 0, 14, 28, 253, 160 - rowCount * 25, 5);
    }

    /**
     * Draws the stack at x 223. A base cell at y 183 comes from stackBackground column 35. A top
     * cap above the highest entry comes from column 70, and each entry at y 158 - 25i has column 0
     * behind cardIcons[stackCards[i]]. A 38 stops the entries early, but the cap stays where
     * stackSize put it; with stackSize 3 the cap sits at y 87.
     */
    public static void drawStack(Graphics graphics) {
        graphics.setClip(223, 183, 35, 25); //clear base layer
        graphics.drawImage(stackBackground, 188, 183, 0);

        graphics.setClip(223, 137 - (stackSize - 1) * 25, 35, 21); //clear top layer
        graphics.drawImage(stackBackground, 153, 137 - (stackSize - 1) * 25, 0);

        for (int i = 0; i < stackSize; i++) {
            if (stackCards[i] == 38) {
                return;
            }
            graphics.setClip(223, 158 - i * 25, 35, 25); //clear base layer
            graphics.drawImage(stackBackground, 223, 158 - i * 25, 0);
            cardIcons[stackCards[i]].draw(graphics, 228, 157 - i * 25);
        }
    }

    /**
     * Paints the HUD: the panel, four seat marks turned by selectedSeat, the buff frame, hudIcons,
     * the resultSide marker, the main player's status, and a score for each seat. Screen states
     * 92, 93 and 95 hide the seat marks and the resultSide marker. In state 91 with tickCount from
     * 11 to 19, it draws bonusValue at all four score spots instead and returns before the scores.
     */
    public static void drawHud(Graphics graphics) {
        //draw background
        graphics.setClip(110, 128, 105, 35);
        graphics.drawImage(hudBackground, 110, 128, 0);
        //draw selected seat icon
        if (screenState != 93 && screenState != 92 && screenState != 95) {
            // Seat marks follow the same rule as drawSeals: frame k of seatImage lands at position
            // ((selectedSeat - 1 + k) mod 4) + 1. So selectedSeat 2 puts frame 3 at the bottom,
            // drawn at x 55, and frame 0 at (223,127).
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
        // Only the listed buff ids draw the current frame. Every other id, including 0, draws
        // hudIcons[1].
        if (BuffState.buffId == 1 || BuffState.buffId == 4 || BuffState.buffId == 6 || BuffState.buffId == 7 || BuffState.buffId == 8 || BuffState.buffId == 10 || BuffState.buffId == 11 || BuffState.buffId == 12 || BuffState.buffId == 13 || BuffState.buffId == 17 || BuffState.buffId == 19) {
            drawCurrentFrame(graphics, 106, 67, 3);
        } else {
            hudIcons[1].draw(graphics, 106, 67);
        }
        //draw rotated seat icons
        if (screenState != 93 && screenState != 92 && screenState != 95) {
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
        if (screenState != 93 && screenState != 92 && screenState != 95) {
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
        if (screenState != 93 && screenState != 92 && screenState != 95) {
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

        if (screenState != 93 && screenState != 92 && screenState != 95) {
            // The 23x5 marker bar from markerImage goes by resultSide. For 1 it sits below the
            // panel. For 2, 3 and 4 it goes at the right, top and left through transforms 6, 3 and
            // 5, and the two side positions use a 5x23 clip.
            switch (resultSide) {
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
            graphics.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.lowStatusFrame - 1) * 14, 0);

            graphics.setClip(152, 138, 13, 12);
            // Drawing at x 139 inside a clip at 152 shows the part of tipImage 13 pixels in. The
            // branch below shows its first 13 pixels instead.
            graphics.drawImage(tipImage, 139, 138, 0);
        } else {
            graphics.setClip(136, 137, 16, 14);
            graphics.drawImage(statusImage, 136, 137 - (GameState.mainPlayer.highStatusFrame - 1) * 14, 0);

            graphics.setClip(152, 138, 13, 12);
            graphics.drawImage(tipImage, 152, 138, 0);
        }

        //draw player scores; the digit count is computed before each number
        int digitCount = 1, rest = GameState.mainPlayer.score;

        // digitCount starts at 1 and is reset to 1 before each later count. The bonus branch
        // returns, so the main score's count below also starts from 1.
        if (screenState == 91 && tickCount > 10 && tickCount < 20) { //show the bonus value for every player
            digitCount = 1;
            rest = bonusValue;
            while ((rest /= 10) != 0) {
                digitCount++;
            }
            SpriteDrawer.drawDigitsLeft(graphics, digitImage, 203, 140, 6, 8, digitCount, bonusValue, 5);
            // The top and right scores shift by 5 pixels for each digit short of six. With 3
            // digits the top number starts at x 132 and the right one at y 69.
            SpriteDrawer.drawDigitsCenter(graphics, digitImage, 147 - 5 * (6 - digitCount), 82, 6, 8, digitCount, bonusValue, 5);
            SpriteDrawer.drawDigitsRight(graphics, digitImage, 233, 84 - 5 * (6 - digitCount), 6, 8, digitCount, bonusValue, 5);
            SpriteDrawer.drawDigitsBottom(graphics, digitImage, 79, 172, 6, 8, digitCount, bonusValue, 5);
            return;
        }

        rest = GameState.mainPlayer.score;
        while ((rest /= 10) != 0) {
            digitCount++;
        }
        // A negative score is drawn as its absolute value using negativeDigitImage, and drawMarker
        // adds a small bar beside it. The bar is horizontal for the main player and
        // otherPlayers[1], and vertical for otherPlayers[0] and otherPlayers[2].
        if (GameState.mainPlayer.negativeScore) {
            SpriteDrawer.drawDigitsLeft(graphics, negativeDigitImage, 203, 140, 6, 8, digitCount, GameState.mainPlayer.score * -1, 5);
            drawMarker(graphics, 171, 143, 0);
        } else {
            SpriteDrawer.drawDigitsLeft(graphics, digitImage, 203, 140, 6, 8, digitCount, GameState.mainPlayer.score, 5);
        }

        digitCount = 1;
        rest = GameState.otherPlayers[1].score;
        while ((rest /= 10) != 0) {
            digitCount++;
        }
        if (GameState.otherPlayers[1].negativeScore) {
            SpriteDrawer.drawDigitsCenter(graphics, negativeDigitImage, 147 - 5 * (6 - digitCount), 82, 6, 8, digitCount, GameState.otherPlayers[1].score * -1, 5);
            drawMarker(graphics, 144, 84, 0);
        } else {
            SpriteDrawer.drawDigitsCenter(graphics, digitImage, 147 - 5 * (6 - digitCount), 82, 6, 8, digitCount, GameState.otherPlayers[1].score, 5);
        }

        digitCount = 1;
        rest = GameState.otherPlayers[0].score;
        while ((rest /= 10) != 0) {
            digitCount++;
        }
        if (GameState.otherPlayers[0].negativeScore) {
            SpriteDrawer.drawDigitsRight(graphics, negativeDigitImage, 233, 84 - 5 * (6 - digitCount), 6, 8, digitCount, GameState.otherPlayers[0].score * -1, 5);
            drawMarker(graphics, 236, 81, 1);
        } else {
            SpriteDrawer.drawDigitsRight(graphics, digitImage, 233, 84 - 5 * (6 - digitCount), 6, 8, digitCount, GameState.otherPlayers[0].score, 5);
        }

        digitCount = 1;
        rest = GameState.otherPlayers[2].score;
        while ((rest /= 10) != 0) {
            digitCount++;
        }
        if (GameState.otherPlayers[2].negativeScore) {
            SpriteDrawer.drawDigitsBottom(graphics, negativeDigitImage, 79, 172, 6, 8, digitCount, GameState.otherPlayers[2].score * -1, 5);
            drawMarker(graphics, 81, 140, 1);
        } else {
            SpriteDrawer.drawDigitsBottom(graphics, digitImage, 79, 172, 6, 8, digitCount, GameState.otherPlayers[2].score, 5);
        }
    }

    /**
     * Draws a dark (64,0,32) bar with a lighter (224,126,119) line one pixel in from each edge.
     * Orientation 0 gives a 6x3 bar with a 4x1 line, and any other value gives a 3x6 bar with a
     * 1x4 line. Each fill sets its own clip first, so the bar shows whatever clip the caller left.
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

    public static void drawTopRightIcons(Graphics g) {
        g.setClip(302, 13, 19, 28);
        // Drawn 24 pixels left of the clip, so columns 24 to 42 of tabImage show.
        g.drawImage(tabImage, 278, 13, 0);
        // tabIconImage shows its top-left 11x63 at (309,2), and badgeIcon its top-left 16x22 at
        // (301,4), each drawn at its clip's corner.
        g.setClip(309, 2, 11, 63);
        g.drawImage(tabIconImage, 309, 2, 0);
        g.setClip(301, 4, 16, 22);
        g.drawImage(badgeIcon, 301, 4, 0);
    }

    /**
     * Above 10, the badge uses timerFrame's first 22-pixel cell, timerLabel rows 12 to 23 and
     * digitsLarge. At 10 or below it uses timerFrame's second cell (196 - 174 = 22), label rows 0
     * to 11 and digitsSmall. Both draw timerValue as two digits at (202,118), except in screen
     * states 80, 90, 92 and 93, where the number is left out.
     */
    public static void drawTimerBadge(Graphics g) {
        Image digitsImg;
        if (timerValue > 10) {
            g.setClip(196, 114, 22, 16);
            g.drawImage(timerFrame, 196, 114, 0);
            g.setClip(196, 103, 22, 12);
            g.drawImage(timerLabel, 196, 91, 0);
            digitsImg = digitsLarge;
            if (!(80 == screenState
                    || 90 == screenState
                    || 92 == screenState
                    || 93 == screenState)) {
                SpriteDrawer.drawNumber(g, digitsImg, 202, 118, 5, 8, 2, timerValue);
            }
        } else {
            g.setClip(196, 114, 22, 16);
            g.drawImage(timerFrame, 174, 114, 0);
            g.setClip(196, 103, 22, 12);
            g.drawImage(timerLabel, 196, 103, 0);
            if (80 != screenState
                    && 90 != screenState
                    && 92 != screenState
                    && 93 != screenState) {
                SpriteDrawer.drawNumber(g, digitsSmall, 202, 118, 5, 8, 2, timerValue);
            }
        }
    }

    /**
     * From stage 3, statusPanel is centred at (160,120). Lock panels then appear one by one: at
     * stage 15 the bottom, 25 the right, 35 the top and 45 the left, each nested in the test
     * before. Each lock shows one of two 20-row bands of lockImage, chosen by that player's state.
     */
    public static void drawUnlockBadges(Graphics g) {
        if (stage > 2) {
            statusPanel.draw(g, 160, 120);
            if (stage >= 15) {
                g.setClip(128, 196, 65, 29);
                g.drawImage(lockPanelImage, 128, 196, 0);
                // The lock frame is picked by offsetting the image. Drawn at 141, rows 59 to 78
                // show under the clip at 200; drawn at 121, rows 79 to 98 show. The other three
                // panels use the same 59 and 79 pieceOffsets.
                if ((badgeActive || GameState.mainPlayer.locked) && !lockedFlag) {
                    g.setClip(140, 200, 37, 20);
                    g.drawImage(lockImage, 140, 141, 0);
                } else {
                    g.setClip(140, 200, 37, 20);
                    g.drawImage(lockImage, 140, 121, 0);
                }
                if (stage >= 25) {
                    g.setClip(245, 106, 65, 29);
                    g.drawImage(lockPanelImage, 245, 106, 0);
                    // The right panel picks its band by otherPlayers[0].active, the top by
                    // otherPlayers[1] and the left by otherPlayers[2]. The bottom one instead
                    // tests badgeActive or the main player's locked flag, and lockedFlag set sends
                    // it to the other band.
                    if (GameState.otherPlayers[0].active) {
                        g.setClip(259, 110, 37, 20);
                        g.drawImage(lockImage, 259, 51, 0);
                    } else {
                        g.setClip(259, 110, 37, 20);
                        g.drawImage(lockImage, 259, 31, 0);
                    }
                    if (stage >= 35) {
                        g.setClip(128, 15, 65, 29);
                        g.drawImage(lockPanelImage, 128, 15, 0);
                        if (GameState.otherPlayers[1].active) {
                            g.setClip(140, 19, 37, 20);
                            g.drawImage(lockImage, 140, -40, 0);
                        } else {
                            g.setClip(140, 19, 37, 20);
                            g.drawImage(lockImage, 140, -60, 0);
                        }
                        if (stage >= 45) {
                            g.setClip(10, 106, 65, 29);
                            g.drawImage(lockPanelImage, 10, 106, 0);
                            if (GameState.otherPlayers[2].active) {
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

    /**
     * Draws two rows of up to seven cells from x 100 in 13-pixel steps. First come the shadows and
     * blank cells for pieceValues[7] to pieceValues[13] on the lower row, then blank cells for
     * pieceValues[0] to pieceValues[6] on the upper row. Last come the faces for pieceValues[2]
     * onward from x 126, each replacing the blank under it because it is drawn after.
     */
    public static void drawTileRow(Graphics g) {
        // A 3x18 sliver at (192,112) shows tileShadowImage columns 22 to 24 and rows 10 to 27.
        g.setClip(192, 112, 3, 18);
        g.drawImage(tileShadowImage, 170, 102, 0);
        // Skips any slot holding 38. The lower row reads pieceValues[7] to pieceValues[13].
        for (int i = 0; i < 7; i++) {
            if (38 != pieceValues[i + 7]) {
                g.setClip(100 + i * 13, 110, 14, 20);
                g.drawImage(tileShadowImage, (100 + i * 13) - 8, 102, 0);
            }
        }
        for (int i = 0; i < 7; i++) {
            if (38 != pieceValues[i + 7]) {
                g.setClip(100 + i * 13, 106, 13, 21);
                // Drawn 80 pixels left of the clip, so columns 80 to 92 of tileBackdrop show.
                g.drawImage(tileBackdrop, (100 + i * 13) - 80, 106, 0);
            }
        }
        for (int i = 0; i < 7; i++) {
            if (38 != pieceValues[i]) {
                g.setClip(100 + i * 13, 101, 13, 21);
                g.drawImage(tileBackdrop, (100 + i * 13) - 80, 101, 0);
            }
        }
        g.setClip(126, 101, 13, 21);
        // tileBackdrop drawn at 59 under the clip at 126 shows column 67, the face cell. The next
        // slots draw it at 72, 85, 98 and 111, each also 67 left of its clip.
        g.drawImage(tileBackdrop, 59, 101, 0);
        g.setClip(126, 101, 12, 15);
        // The values in pieceValues[2] to pieceValues[6] index pieceOffsets, so each one must be a valid
        // row there.
        g.drawImage(pieceSheet, 126 - pieceOffsets[pieceValues[2]][0], 101 - pieceOffsets[pieceValues[2]][1], 0);
        // The highlight is drawn only in screenState 0, 20 and 30, and only on the slot whose
        // value matches cursorTiles[cursorSlot].
        if ((20 == screenState || 0 == screenState || 30 == screenState) && cursorVisible && pieceValues[2] == cursorTiles[cursorSlot]) {
            g.setClip(126, 101, 13, 21);
            g.drawImage(cursorImageA, 126, 101, 0);
        }
        // Hand slots fill left to right in 13-pixel steps. slotCount 0 shows slot 2 only; 4 shows
        // slots 2 to 6.
        if (slotCount >= 1) {
            g.setClip(139, 101, 13, 21);
            g.drawImage(tileBackdrop, 72, 101, 0);
            g.setClip(139, 101, 12, 15);
            g.drawImage(pieceSheet, 139 - pieceOffsets[pieceValues[3]][0], 101 - pieceOffsets[pieceValues[3]][1], 0);
            if ((20 == screenState || 0 == screenState || 30 == screenState) && cursorVisible && pieceValues[3] == cursorTiles[cursorSlot]) {
                g.setClip(139, 101, 13, 21);
                g.drawImage(cursorImageA, 139, 101, 0);
            }
            if (slotCount >= 2) {
                g.setClip(152, 101, 13, 21);
                g.drawImage(tileBackdrop, 85, 101, 0);
                g.setClip(152, 101, 12, 15);
                g.drawImage(pieceSheet, 152 - pieceOffsets[pieceValues[4]][0], 101 - pieceOffsets[pieceValues[4]][1], 0);
                if ((20 == screenState || 0 == screenState || 30 == screenState) && cursorVisible && pieceValues[4] == cursorTiles[cursorSlot]) {
                    g.setClip(152, 101, 13, 21);
                    g.drawImage(cursorImageA, 152, 101, 0);
                }
                if (slotCount >= 3) {
                    g.setClip(165, 101, 13, 21);
                    g.drawImage(tileBackdrop, 98, 101, 0);
                    g.setClip(165, 101, 12, 15);
                    g.drawImage(pieceSheet, 165 - pieceOffsets[pieceValues[5]][0], 101 - pieceOffsets[pieceValues[5]][1], 0);
                    if ((20 == screenState || 0 == screenState || 30 == screenState) && cursorVisible && pieceValues[5] == cursorTiles[cursorSlot]) {
                        g.setClip(165, 101, 13, 21);
                        g.drawImage(cursorImageA, 165, 101, 0);
                    }
                    if (4 == slotCount) {
                        g.setClip(178, 101, 13, 21);
                        g.drawImage(tileBackdrop, 111, 101, 0);
                        g.setClip(178, 101, 12, 15);
                        g.drawImage(pieceSheet, 178 - pieceOffsets[pieceValues[6]][0], 101 - pieceOffsets[pieceValues[6]][1], 0);
                        if ((20 == screenState || 0 == screenState || 30 == screenState) && cursorVisible && pieceValues[6] == cursorTiles[cursorSlot]) {
                            g.setClip(178, 101, 13, 21);
                            g.drawImage(cursorImageA, 178, 101, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws shadows under each side's discards at the slot positions drawTiles uses. Top and
     * bottom steps are 13 pixels and side steps 11. Slots 0 to 11 go in the line nearer the centre
     * and 12 to 23 in the outer one, with rowOffset reset at slot 12 so both lines start from the
     * same end. In each line the second six slots sit 3 pixels further along than the first six.
     */
    public static void drawDiscardShadows(Graphics g) {
        // each side stops drawing at the first entry equal to 38
        int rowOffset = 0;
        // The top side walks leftward. A 38 or the 24th entry ends it.
        for (int i = 0; 24 > i && 38 != boardTop[i]; i++) {
            if (12 == i) {
                rowOffset = 0;
            }
            if (11 >= i) {
                if (i > 5) {
                    g.setClip(207 - rowOffset * 13, 49, 17, 20);
                    // The clip shows columns 8 to 24 and rows 8 to 27 of tileShadowImage, because the
                    // image is drawn 8 pixels up and left of the clip.
                    g.drawImage(tileShadowImage, (207 - rowOffset * 13) - 8, 41, 0);
                } else {
                    g.setClip(210 - rowOffset * 13, 49, 17, 20);
                    g.drawImage(tileShadowImage, (210 - rowOffset * 13) - 8, 41, 0);
                }
            } else if (i > 17) {
                g.setClip(207 - rowOffset * 13, 29, 17, 20);
                g.drawImage(tileShadowImage, (207 - rowOffset * 13) - 8, 21, 0);
            } else {
                g.setClip(210 - rowOffset * 13, 29, 17, 20);
                g.drawImage(tileShadowImage, (210 - rowOffset * 13) - 8, 21, 0);
            }
            rowOffset++;
        }
        int y = rightCount - 1;
        // Walks from rightCount - 1 downward. Indexes 12 and up go in the outer column at x 278.
        // The loop ends at index 11 or at the first 38 and leaves slotStep at y - 12 for
        // that stopping index.
        while (true) {
            slotStep = y - 12;
            if (y < 12 || 38 == boardRight[y]) {
                break;
            }
            if (y > 17) {
                g.setClip(278, 178 - slotStep * 11, 20, 13);
                // Vertical tiles are drawn 33 pixels above the 13-pixel clip, so only rows 33 to
                // 45 of tileShadowImage show.
                g.drawImage(tileShadowImage, 265, (178 - slotStep * 11) - 33, 0);
            } else {
                g.setClip(278, 181 - slotStep * 11, 20, 13);
                g.drawImage(tileShadowImage, 265, (181 - slotStep * 11) - 33, 0);
            }
            y--;
        }
        // Continues from whatever y the loop above stopped on, down to 0, in the inner column at x
        // 258. This loop does not test for 38.
        while (true) {
            if (0 > y) {
                break;
            }
            // Slots 0 to 5 sit at y 181 - 11y and slots from 6 at 178 - 11y, 3 pixels apart, as in
            // drawTiles' inner column.
            if (y > 5) {
                g.setClip(258, 178 - y * 11, 20, 13);
                g.drawImage(tileShadowImage, 245, (178 - y * 11) - 33, 0);
            } else {
                g.setClip(258, 181 - y * 11, 20, 13);
                g.drawImage(tileShadowImage, 245, (181 - y * 11) - 33, 0);
            }
            y--;
        }
        rowOffset = 0;
        for (int i = 0; 24 > i && 38 != boardLeft[i]; i++) {
            if (12 == i) {
                rowOffset = 0;
            }
            if (11 >= i) {
                if (i > 5) {
                    g.setClip(46, 50 + rowOffset * 11, 20, 13);
                    g.drawImage(tileShadowImage, 33, 50 + rowOffset * 11 - 33, 0);
                } else {
                    g.setClip(46, 47 + rowOffset * 11, 20, 13);
                    g.drawImage(tileShadowImage, 33, 47 + rowOffset * 11 - 33, 0);
                }
            } else if (i > 17) {
                g.setClip(26, 50 + rowOffset * 11, 20, 13);
                g.drawImage(tileShadowImage, 13, 50 + rowOffset * 11 - 33, 0);
            } else {
                g.setClip(26, 47 + rowOffset * 11, 20, 13);
                g.drawImage(tileShadowImage, 13, 47 + rowOffset * 11 - 33, 0);
            }
            rowOffset++;
        }
        rowOffset = 0;
        for (int i = 0; 24 > i && 38 != boardBottom[i]; i++) {
            if (12 == i) {
                rowOffset = 0;
            }
            if (11 >= i) {
                if (i > 5) {
                    g.setClip(100 + rowOffset * 13, 169, 17, 20);
                    g.drawImage(tileShadowImage, (100 + rowOffset * 13) - 8, 161, 0);
                } else {
                    g.setClip(97 + rowOffset * 13, 169, 17, 20);
                    g.drawImage(tileShadowImage, (97 + rowOffset * 13) - 8, 161, 0);
                }
            } else if (i > 17) {
                g.setClip(100 + rowOffset * 13, 189, 17, 20);
                g.drawImage(tileShadowImage, (100 + rowOffset * 13) - 8, 181, 0);
            } else {
                g.setClip(97 + rowOffset * 13, 189, 17, 20);
                g.drawImage(tileShadowImage, (97 + rowOffset * 13) - 8, 181, 0);
            }
            rowOffset++;
        }
    }

    /**
     * Draws the discards on all four sides, up to 24 slots per side in two lines, with select and
     * cursor highlights. It then draws a blinking marker on the newest slot of the side chosen by
     * markerMode. It also flips animPhase, which drives the blink.
     */
    public static void drawTiles(Graphics graphics) {
        // Flip the blink phase every fourth frame
        if (animPhase) {
            // animTick counts from 1 to 4 within each phase, so animPhase stays true for four
            // calls and false for four.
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
        int col = topCount - 1;
        int topRows = topCount;
        int stepDelta = 13;
        while (true) {
            // slotStep starts at topCount - 13, which is col - 12, and then drops by one with col
            // on each pass. It is therefore the slot's position within the upper row. For example,
            // topCount = 20 gives col 19 and slotStep 7, then col 18 and slotStep 6.
            slotStep = topRows - stepDelta;
            // The upper line is walked from the last slot down and stops at slot 11 or at a 38.
            // The for loop below begins from whatever col this loop stops on.
            if (col < 12 || 38 == boardTop[col]) {
                break;
            }

            if (col > 17) {
                // Upper row, outer half
                graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                graphics.drawImage(tileBackdrop, 207 - 13 * slotStep - 67, 25, 0);
                graphics.setClip(207 - 13 * slotStep, 25, 12, 15);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardTop[col]][0],
                        pieceOffsets[boardTop[col]][1],
                        12, 15, 207 - 13 * slotStep, 25, 3);
                if (selectedTop[col] == 1) {
                    graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(selectImageA, 207 - 13 * slotStep, 25, 0);
                }
                // The cursor highlight matches by tile value, so every slot whose value equals
                // cursorTiles[cursorSlot] is marked. It shows only in screen states 0, 20 and 30,
                // with cursorVisible set and the board unlocked.
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardTop[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(207 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(cursorImageA, 207 - 13 * slotStep, 25, 0);
                }
            } else {
                // Upper row, inner half
                graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                graphics.drawImage(tileBackdrop, 210 - 13 * slotStep - 67, 25, 0);
                graphics.setClip(210 - 13 * slotStep, 25, 12, 15);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardTop[col]][0],
                        pieceOffsets[boardTop[col]][1],
                        12, 15, 210 - 13 * slotStep, 25, 3);
                if (selectedTop[col] == 1) {
                    graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(selectImageA, 210 - 13 * slotStep, 25, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardTop[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(210 - 13 * slotStep, 25, 13, 21);
                    graphics.drawImage(cursorImageA, 210 - 13 * slotStep, 25, 0);
                }
            }
            col--;
            // topRows takes the last slotStep and stepDelta drops to 1, so each later pass gives a
            // slotStep one less than before.
            topRows = slotStep;
            stepDelta = 1;
        }

        // Top strip, lower row (y=45): the remaining slots
        for (; col >= 0; col--) {
            // Slots 6 to 11 sit 3 pixels further left than slots 0 to 5 (207 against 210), leaving
            // a gap between the two halves of the line.
            if (col > 5) {
                // Lower row, outer half
                graphics.setClip(207 - 13 * col, 45, 13, 21);
                graphics.drawImage(tileBackdrop, 207 - 13 * col - 67, 45, 0);
                graphics.setClip(207 - 13 * col, 45, 12, 15);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardTop[col]][0],
                        pieceOffsets[boardTop[col]][1],
                        12, 15, 207 - 13 * col, 45, 3);
                if (selectedTop[col] == 1) {
                    graphics.setClip(207 - 13 * col, 45, 13, 21);
                    graphics.drawImage(selectImageA, 207 - 13 * col, 45, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardTop[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(207 - 13 * col, 45, 13, 21);
                    graphics.drawImage(cursorImageA, 207 - 13 * col, 45, 0);
                }
            } else {
                // Lower row, inner half
                graphics.setClip(210 - 13 * col, 45, 13, 21);
                graphics.drawImage(tileBackdrop, 210 - 13 * col - 67, 45, 0);
                graphics.setClip(210 - 13 * col, 45, 12, 15);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardTop[col]][0],
                        pieceOffsets[boardTop[col]][1],
                        12, 15, 210 - 13 * col, 45, 3);
                if (selectedTop[col] == 1) {
                    graphics.setClip(210 - 13 * col, 45, 13, 21);
                    graphics.drawImage(selectImageA, 210 - 13 * col, 45, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardTop[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(210 - 13 * col, 45, 13, 21);
                    graphics.drawImage(cursorImageA, 210 - 13 * col, 45, 0);
                }
            }
        }

        // Right strip: slots 12-23 go in the outer column (x=277), walked from the last one down
        col = rightCount - 1;
        topRows = rightCount;
        stepDelta = 13;
        while (true) {
            // slotStep is counted the same way as in the top strip, col - 12. For example,
            // rightCount = 15 gives col 14 and slotStep 2, so y = 175 - 22 = 153.
            slotStep = topRows - stepDelta;
            if (col < 12 || 38 == boardRight[col]) {
                break;
            }

            if (col > 17) {
                // Outer column, upper half  (uses tileBackdrop / selectImageB)
                graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                // tileBackdrop drawn at 184 under the clip at 277 shows column 93. The inner
                // column (257 - 164), the left side and drawMeldRows' side edges use the same
                // cell.
                graphics.drawImage(tileBackdrop, 184, 172 - 11 * slotStep, 0);
                graphics.setClip(278, 172 - 11 * slotStep, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardRight[col]][0],
                        pieceOffsets[boardRight[col]][1],
                        12, 15, 278, 172 - 11 * slotStep, 6);
                if (selectedRight[col] == 1) {
                    graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                    graphics.drawImage(selectImageB, 277, 172 - 11 * slotStep, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardRight[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(277, 172 - 11 * slotStep, 17, 16);
                    graphics.drawImage(cursorImageB, 277, 172 - 11 * slotStep, 0);
                }
            } else {
                // Outer column, lower half
                graphics.setClip(277, 175 - 11 * slotStep, 17, 16);
                graphics.drawImage(tileBackdrop, 184, 175 - 11 * slotStep, 0);
                graphics.setClip(278, 175 - 11 * slotStep, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardRight[col]][0],
                        pieceOffsets[boardRight[col]][1],
                        12, 15, 278, 175 - 11 * slotStep, 6);
                if (selectedRight[col] == 1) {
                    graphics.setClip(277, 175 - 11 * slotStep, 17, 16);
                    graphics.drawImage(selectImageB, 277, 175 - 11 * slotStep, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardRight[col] == cursorTiles[cursorSlot]) {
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
            // In the column, slots 0 to 5 sit at y 175 - 11c and slots from 6 at 172 - 11c. So
            // slot 5 is at 120 and slot 6 at 106, 14 pixels apart rather than 11.
            if (col > 5) {
                // Inner column, upper half  (uses tileBackdrop / selectImageB)
                graphics.setClip(257, 172 - 11 * col, 17, 16);
                graphics.drawImage(tileBackdrop, 164, 172 - 11 * col, 0);
                graphics.setClip(258, 172 - 11 * col, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardRight[col]][0],
                        pieceOffsets[boardRight[col]][1],
                        12, 15, 258, 172 - 11 * col, 6);
                if (selectedRight[col] == 1) {
                    graphics.setClip(257, 172 - 11 * col, 17, 16);
                    graphics.drawImage(selectImageB, 257, 172 - 11 * col, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardRight[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(257, 172 - 11 * col, 17, 16);
                    graphics.drawImage(cursorImageB, 257, 172 - 11 * col, 0);
                }
            } else {
                // Inner column, lower half
                graphics.setClip(257, 175 - 11 * col, 17, 16);
                graphics.drawImage(tileBackdrop, 164, 175 - 11 * col, 0);
                graphics.setClip(258, 175 - 11 * col, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet,
                        pieceOffsets[boardRight[col]][0],
                        pieceOffsets[boardRight[col]][1],
                        12, 15, 258, 175 - 11 * col, 6);
                if (selectedRight[col] == 1) {
                    graphics.setClip(257, 175 - 11 * col, 17, 16);
                    graphics.drawImage(selectImageB, 257, 175 - 11 * col, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0)
                        && cursorVisible && !GameState.board.locked
                        && boardRight[col] == cursorTiles[cursorSlot]) {
                    graphics.setClip(257, 175 - 11 * col, 17, 16);
                    graphics.drawImage(cursorImageB, 257, 175 - 11 * col, 0);
                }
            }
        }

        // Left strip: slots 0-11 in the inner column (x=45), 12-23 in the outer one (x=25)
        int leftSlot = 0;
        int row = 0;
        // Stops at the first id of 38 or after 24 slots. The bound is tested before boardLeft is
        // read, so at most 24 entries are touched.
        while (leftSlot < 24 && 38 != boardLeft[leftSlot]) {
            if (12 == leftSlot) {
                row = 0;
            }
            // The left side runs downward from y 41, with slots 6 to 11 three pixels lower than
            // slots 0 to 5. Slots 12 and up go in the outer column at x 25, with row restarting at
            // 0.
            if (leftSlot <= 11) {
                if (leftSlot > 5) {
                    graphics.setClip(45, 44 + row * 11, 17, 16);
                    graphics.drawImage(tileBackdrop, -48, 44 + row * 11, 0);
                    graphics.setClip(46, 44 + row * 11, 15, 12);
                    // The face region is placed at (46, 43 + 11r), one pixel right of and one
                    // above the cell's corner, and its 15x12 clip trims it to the cell.
                    SpriteDrawer.drawRegion(graphics, pieceSheet, pieceOffsets[boardLeft[leftSlot]][0], pieceOffsets[boardLeft[leftSlot]][1], 12, 15, 46, 43 + row * 11, 5);
                    if (selectedLeft[leftSlot] == 1) {
                        graphics.setClip(45, 44 + row * 11, 17, 16);
                        graphics.drawImage(selectImageB, 45, 44 + row * 11, 0);
                    }
                    if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardLeft[leftSlot] == cursorTiles[cursorSlot]) {
                        graphics.setClip(45, 44 + row * 11, 17, 16);
                        graphics.drawImage(cursorImageB, 45, 44 + row * 11, 0);
                    }
                } else {
                    graphics.setClip(45, 41 + row * 11, 17, 16);
                    graphics.drawImage(tileBackdrop, -48, 41 + row * 11, 0);
                    graphics.setClip(46, 40 + row * 11, 15, 12);
                    SpriteDrawer.drawRegion(graphics, pieceSheet, pieceOffsets[boardLeft[leftSlot]][0], pieceOffsets[boardLeft[leftSlot]][1], 12, 15, 46, 40 + row * 11, 5);
                    if (selectedLeft[leftSlot] == 1) {
                        graphics.setClip(45, 41 + row * 11, 17, 16);
                        graphics.drawImage(selectImageB, 45, 41 + row * 11, 0);
                    }
                    if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardLeft[leftSlot] == cursorTiles[cursorSlot]) {
                        graphics.setClip(45, 41 + row * 11, 17, 16);
                        graphics.drawImage(cursorImageB, 45, 41 + row * 11, 0);
                    }
                }
            } else if (leftSlot > 17) {
                graphics.setClip(25, 44 + row * 11, 17, 16);
                graphics.drawImage(tileBackdrop, -68, 44 + row * 11, 0);
                graphics.setClip(26, 44 + row * 11, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet, pieceOffsets[boardLeft[leftSlot]][0], pieceOffsets[boardLeft[leftSlot]][1], 12, 15, 26, 43 + row * 11, 5);
                if (selectedLeft[leftSlot] == 1) {
                    graphics.setClip(25, 44 + row * 11, 17, 16);
                    graphics.drawImage(selectImageB, 25, 44 + row * 11, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardLeft[leftSlot] == cursorTiles[cursorSlot]) {
                    graphics.setClip(25, 44 + row * 11, 17, 16);
                    graphics.drawImage(cursorImageB, 25, 44 + row * 11, 0);
                }
            } else {
                graphics.setClip(25, 41 + row * 11, 17, 16);
                graphics.drawImage(tileBackdrop, -68, 41 + row * 11, 0);
                graphics.setClip(26, 40 + row * 11, 15, 12);
                SpriteDrawer.drawRegion(graphics, pieceSheet, pieceOffsets[boardLeft[leftSlot]][0], pieceOffsets[boardLeft[leftSlot]][1], 12, 15, 26, 40 + row * 11, 5);
                if (selectedLeft[leftSlot] == 1) {
                    graphics.setClip(25, 41 + row * 11, 17, 16);
                    graphics.drawImage(selectImageB, 25, 41 + row * 11, 0);
                }
                if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardLeft[leftSlot] == cursorTiles[cursorSlot]) {
                    graphics.setClip(25, 41 + row * 11, 17, 16);
                    graphics.drawImage(cursorImageB, 25, 41 + row * 11, 0);
                }
            }

            leftSlot++;
            row++;
        }

        // Bottom strip: slots 0-11 on the upper row (y=165), 12-23 on the lower one (y=185)
        int bottomSlot = 0;
        int column = 0;
        // Bottom side: slots 0 to 11 sit on y 165 and slots from 12 on y 185, 13 pixels apart from
        // x 97, with slots 6 to 11 and 18 to 23 shifted 3 pixels right. Of the four sides, only
        // this one draws the three slot markers and reads markedFlags for the select highlight.
        for (; bottomSlot < 24 && 38 != boardBottom[bottomSlot]; bottomSlot++) {
            if (12 == bottomSlot) {
                column = 0;
            }
            if (bottomSlot > 11) {
                if (bottomSlot > 17) {
                    graphics.setClip(100 + column * 13, 185, 13, 21);
                    graphics.drawImage(tileBackdrop, 100 + column * 13 - 67, 185, 0);
                    graphics.setClip(100 + column * 13, 185, 12, 15);
                    // pieceSheet is drawn directly here rather than through SpriteDrawer. Shifting
                    // it by the glyph's sheet coordinates and clipping to 12x15 leaves only that
                    // glyph visible.
                    graphics.drawImage(pieceSheet, 100 + column * 13 - pieceOffsets[boardBottom[bottomSlot]][0], 185 - pieceOffsets[boardBottom[bottomSlot]][1], 0);
                    if (bottomSlot == markerSlotA) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        // The three slot markers come from the part of pieceSheet at y = 60 (185 -
                        // 125 here, 165 - 105 on the upper row). They use x = 0, 12 and 24 for
                        // markerSlotA, markerSlotB and markerSlotC. More than one can stack on the
                        // same slot.
                        graphics.drawImage(pieceSheet, 100 + column * 13, 125, 0);
                    }
                    if (bottomSlot == markerSlotB) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        graphics.drawImage(pieceSheet, 100 + column * 13 - 12, 125, 0);
                    }
                    if (bottomSlot == markerSlotC) {
                        graphics.setClip(100 + column * 13, 185, 12, 15);
                        graphics.drawImage(pieceSheet, 100 + column * 13 - 24, 125, 0);
                    }
                    if (markedFlags[bottomSlot] == 1) {
                        graphics.setClip(100 + column * 13, 185, 13, 21);
                        graphics.drawImage(selectImageA, 100 + column * 13, 185, 0);
                    }

                    if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardBottom[bottomSlot] == cursorTiles[cursorSlot]) {
                        graphics.setClip(100 + column * 13, 185, 13, 21);
                        graphics.drawImage(cursorImageA, 100 + column * 13, 185, 0);
                    }
                } else {
                    graphics.setClip(97 + column * 13, 185, 13, 21);
                    graphics.drawImage(tileBackdrop, 97 + column * 13 - 67, 185, 0);
                    graphics.setClip(97 + column * 13, 185, 12, 15);
                    graphics.drawImage(pieceSheet, 97 + column * 13 - pieceOffsets[boardBottom[bottomSlot]][0], 185 - pieceOffsets[boardBottom[bottomSlot]][1], 0);
                    if (bottomSlot == markerSlotA) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(pieceSheet, 97 + column * 13, 125, 0);
                    }
                    if (bottomSlot == markerSlotB) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(pieceSheet, 97 + column * 13 - 12, 125, 0);
                    }
                    if (bottomSlot == markerSlotC) {
                        graphics.setClip(97 + column * 13, 185, 12, 15);
                        graphics.drawImage(pieceSheet, 97 + column * 13 - 24, 125, 0);
                    }
                    if (markedFlags[bottomSlot] == 1) {
                        graphics.setClip(97 + column * 13, 185, 13, 21);
                        graphics.drawImage(selectImageA, 97 + column * 13, 185, 0);
                    }
                    if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible && !GameState.board.locked && boardBottom[bottomSlot] == cursorTiles[cursorSlot]) {
                        graphics.setClip(97 + column * 13, 185, 13, 21);
                        graphics.drawImage(cursorImageA, 97 + column * 13, 185, 0);
                    }
                }
            } else if (bottomSlot > 5) {
                graphics.setClip(100 + column * 13, 165, 13, 21);
                graphics.drawImage(tileBackdrop, 100 + column * 13 - 67, 165, 0);
                graphics.setClip(100 + column * 13, 165, 12, 15);
                graphics.drawImage(pieceSheet, 100 + column * 13 - pieceOffsets[boardBottom[bottomSlot]][0], 165 - pieceOffsets[boardBottom[bottomSlot]][1], 0);

                if (bottomSlot == markerSlotA) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 100 + column * 13, 105, 0);
                }
                if (bottomSlot == markerSlotB) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 100 + column * 13 - 12, 105, 0);
                }
                if (bottomSlot == markerSlotC) {
                    graphics.setClip(100 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 100 + column * 13 - 24, 105, 0);
                }

                if (markedFlags[bottomSlot] == 1) {
                    graphics.setClip(100 + column * 13, 165, 13, 21);
                    graphics.drawImage(selectImageA, 100 + column * 13, 165, 0);
                }

                if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible
                        && !GameState.board.locked
                        && boardBottom[bottomSlot] == cursorTiles[cursorSlot]) {
                    graphics.setClip(100 + column * 13, 165, 13, 21);
                    graphics.drawImage(cursorImageA, 100 + column * 13, 165, 0);
                }
            } else {
                graphics.setClip(97 + column * 13, 165, 13, 21);
                graphics.drawImage(tileBackdrop, 97 + column * 13 - 67, 165, 0);
                graphics.setClip(97 + column * 13, 165, 12, 15);
                graphics.drawImage(pieceSheet, 97 + column * 13 - pieceOffsets[boardBottom[bottomSlot]][0], 165 - pieceOffsets[boardBottom[bottomSlot]][1], 0);

                if (bottomSlot == markerSlotA) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 97 + column * 13, 105, 0);
                }
                if (bottomSlot == markerSlotB) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 97 + column * 13 - 12, 105, 0);
                }
                if (bottomSlot == markerSlotC) {
                    graphics.setClip(97 + column * 13, 165, 12, 15);
                    graphics.drawImage(pieceSheet, 97 + column * 13 - 24, 105, 0);
                }

                if (markedFlags[bottomSlot] == 1) {
                    graphics.setClip(97 + column * 13, 165, 13, 21);
                    graphics.drawImage(selectImageA, 97 + column * 13, 165, 0);
                }

                if ((screenState == 30 || screenState == 20 || screenState == 0) && cursorVisible
                        && !GameState.board.locked
                        && boardBottom[bottomSlot] == cursorTiles[cursorSlot]) {
                    graphics.setClip(97 + column * 13, 165, 13, 21);
                    graphics.drawImage(cursorImageA, 97 + column * 13, 165, 0);
                }
            }
            column++;
        }

        // Blinking marker on the last filled slot of the active strip
        if ((10 == screenState || 42 == screenState) && markerMode != 1) {
            switch (markerMode) {
                case 2 -> {
                    if (!animPhase) break;
                    // On the right, cells are 16 tall but 11 apart, and lower slots are drawn
                    // after higher ones, so each cell covers the bottom of the one above. The
                    // marker clip is cut to 11 rows where a lower cell would cover it, and to 14
                    // at slots 6 and 18, where the gap is 14. Slots 0 and 12, the lowest in their
                    // columns, get the full 16.
                    if (rightCount - 1 == 0) {
                        graphics.setClip(257, 175 - (rightCount - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 257, 175 - (rightCount - 1) * 11, 0);
                    }
                    if (rightCount - 1 > 0 && rightCount - 1 <= 5) {
                        graphics.setClip(257, 175 - (rightCount - 1) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 257, 175 - (rightCount - 1) * 11, 0);
                    }
                    if (rightCount - 1 == 6) {
                        graphics.setClip(257, 172 - (rightCount - 1) * 11, 17, 14);
                        graphics.drawImage(markerImageA, 257, 172 - (rightCount - 1) * 11, 0);
                    }
                    if (rightCount - 1 > 6 && rightCount - 1 <= 11) {
                        graphics.setClip(257, 172 - (rightCount - 1) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 257, 172 - (rightCount - 1) * 11, 0);
                    }
                    if (rightCount - 1 == 12) {
                        graphics.setClip(277, 175 - (rightCount - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 277, 175 - (rightCount - 1 - 12) * 11, 0);
                    }
                    if (rightCount - 1 > 12 && rightCount - 1 <= 17) {
                        graphics.setClip(277, 175 - (rightCount - 1 - 12) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 277, 175 - (rightCount - 1 - 12) * 11, 0);
                    }
                    if (rightCount - 1 == 18) {
                        graphics.setClip(277, 172 - (rightCount - 1 - 12) * 11, 17, 14);
                        graphics.drawImage(markerImageA, 277, 172 - (rightCount - 1 - 12) * 11, 0);
                    }
                    if (rightCount - 1 > 18 && rightCount - 1 <= 23) {
                        graphics.setClip(277, 172 - (rightCount - 1 - 12) * 11, 17, 11);
                        graphics.drawImage(markerImageA, 277, 172 - (rightCount - 1 - 12) * 11, 0);
                    }
                }
                case 3 -> {
                    if (!animPhase) break;
                    // Top markers use the same x as the cells. Lower-line slots get the full 21
                    // rows, and upper-line slots a 20-row clip that stops at y 45, where the lower
                    // line starts.
                    if (topCount - 1 >= 0 && topCount - 1 <= 5) {
                        graphics.setClip(210 - (topCount - 1) * 13, 45, 13, 21);
                        graphics.drawImage(markerImageB, 210 - (topCount - 1) * 13, 45, 0);
                    }
                    if (topCount - 1 >= 6 && topCount - 1 <= 11) {
                        graphics.setClip(207 - (topCount - 1) * 13, 45, 13, 21);
                        graphics.drawImage(markerImageB, 207 - (topCount - 1) * 13, 45, 0);
                    }
                    if (topCount - 1 >= 12 && topCount - 1 <= 17) {
                        graphics.setClip(210 - (topCount - 1 - 12) * 13, 25, 13, 20);
                        graphics.drawImage(markerImageB, 210 - (topCount - 1 - 12) * 13, 25, 0);
                    }
                    if (topCount - 1 >= 18 && topCount - 1 <= 23) {
                        graphics.setClip(207 - (topCount - 1 - 12) * 13, 25, 13, 20);
                        graphics.drawImage(markerImageB, 207 - (topCount - 1 - 12) * 13, 25, 0);
                    }
                }
                case 4 -> {
                    if (!animPhase) break;
                    // Left markers use a full 17x16 clip at every slot, at the same points as
                    // drawTiles' left cells.
                    if (leftCount - 1 >= 0 && leftCount - 1 <= 5) {
                        graphics.setClip(45, 41 + (leftCount - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 45, 41 + (leftCount - 1) * 11, 0);
                    }
                    if (leftCount - 1 >= 6 && leftCount - 1 <= 11) {
                        graphics.setClip(45, 44 + (leftCount - 1) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 45, 44 + (leftCount - 1) * 11, 0);
                    }
                    if (leftCount - 1 >= 12 && leftCount - 1 <= 17) {
                        graphics.setClip(25, 41 + (leftCount - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 25, 41 + (leftCount - 1 - 12) * 11, 0);
                    }
                    if (leftCount - 1 >= 18 && leftCount - 1 <= 23) {
                        graphics.setClip(25, 44 + (leftCount - 1 - 12) * 11, 17, 16);
                        graphics.drawImage(markerImageA, 25, 44 + (leftCount - 1 - 12) * 11, 0);
                    }
                }
                default -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Draws up to 14 cards from (cursorX, cursorY), 18 pixels apart, stopping at the first 38.
     * When hidden or handRevealed is set, each card shows tileBackdrop column 18 with its face
     * from faceSheet. The row then gets at most one gold, one silver and one copper overlay.
     * Otherwise each card shows only tileBackdrop column 36.
     */
    public static void drawCards(Graphics g) {
        boolean drawnGold = false, drawnSilver = false, drawnCopper = false;
        for (int i = 0; i < 14; i++) {
            // card id 38 ends the row
            if (cardIds[i] == 38) break;
            if (hidden || GameState.current.handRevealed) {
                // The clip limits drawing to one 18x28 cell, so only the matching 18 px frame of
                // the tileBackdrop strip shows.
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileBackdrop, cursorX + i * 18 - 18, cursorY, 0);
                g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - faceOffsets[cardIds[i]][0], cursorY + 2 - faceOffsets[cardIds[i]][1], 0);
                if (cardIds[i] == 25 && GameState.current.hasGoldBonus && !drawnGold) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1, cursorY + 2 - 80, 0);
                    drawnGold = true;
                }
                if (cardIds[i] == 5 && GameState.current.hasSilverBonus && !drawnSilver) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 16, cursorY + 2 - 80, 0);
                    drawnSilver = true;
                }
                if (cardIds[i] == 15 && GameState.current.hasCopperBonus && !drawnCopper) {
                    g.setClip(cursorX + i * 18 + 1, cursorY + 2, 16, 20);
                    g.drawImage(faceSheet, cursorX + i * 18 + 1 - 32, cursorY + 2 - 80, 0);
                    drawnCopper = true;
                }
            } else {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(tileBackdrop, cursorX + i * 18 - 36, cursorY, 0);
            }
        }
    }

    /**
     * Draws the same card row with faces 8 pixels down, hint digits below the cards at cursorY +
     * 28, and a blocked overlay. The hint test is the negation of the first four parts of the
     * blocked test, so no card gets both. While paused or over, a card that meets those four parts
     * gets neither.
     */
    public static void drawCardsWithHints(Graphics g) {
        boolean drawnGold = false, drawnSilver = false, drawnCopper = false;
        for (int i = 0; i < 14; i++) {
            // card id 38 ends the row
            if (cardIds[i] == 38) break;
            g.setClip(cursorX + i * 18, cursorY, 18, 28);
            g.drawImage(tileBackdrop, cursorX + i * 18, cursorY, 0);
            g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
            g.drawImage(faceSheet, cursorX + i * 18 + 1 - faceOffsets[cardIds[i]][0], cursorY + 8 - faceOffsets[cardIds[i]][1], 0);

            if (cardIds[i] == 25 && GameState.current.hasGoldBonus && !drawnGold && !hideGoldBonus) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1, cursorY + 8 - 80, 0);
                drawnGold = true;
                // handTiles is indexed here by card position i, so it needs a row for each card
                // drawn.
                if (!GameState.current.discardsRestricted || handTiles[i][0] != 38 || GameState.current.handRevealed || timer == 50) {
                    if (showMarkers) {
                        // digits is given digitValue and drawn below the card. A bonus card whose
                        // id is also among markerValues[0] has the digits drawn a second time by
                        // the loop further down, at the same spot.
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (cardIds[i] == 5 && GameState.current.hasSilverBonus && !drawnSilver && !hideSilverBonus) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - 16, cursorY + 8 - 80, 0);
                drawnSilver = true;
                if (!GameState.current.discardsRestricted || handTiles[i][0] != 38 || GameState.current.handRevealed || timer == 50) {
                    if (showMarkers) {
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (cardIds[i] == 15 && GameState.current.hasCopperBonus && !drawnCopper && !hideCopperBonus) {
                g.setClip(cursorX + i * 18 + 1, cursorY + 8, 16, 20);
                g.drawImage(faceSheet, cursorX + i * 18 + 1 - 32, cursorY + 8 - 80, 0);
                drawnCopper = true;
                if (!GameState.current.discardsRestricted || handTiles[i][0] != 38 || GameState.current.handRevealed || timer == 50) {
                    if (showMarkers) {
                        digits.setValue(digitValue);
                        digits.draw(g, cursorX + i * 18, cursorY + 28);
                    }
                }
            }
            if (GameState.current.discardsRestricted && handTiles[i][0] == 38 && !GameState.current.handRevealed && timer != 50 && !paused && !gameOver) {
                g.setClip(cursorX + i * 18, cursorY, 18, 28);
                g.drawImage(blockedImage, cursorX + i * 18, cursorY, 0);
            }
            if (!GameState.current.discardsRestricted || handTiles[i][0] != 38 || GameState.current.handRevealed || timer == 50) {
                if (showMarkers) {
                    // Only the first 10 entries of markerValues[0] are checked, and the scan stops
                    // at the first match.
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

    /**
     * Fills the box with 16x16 tiles of GameMenu.blockImage, (w >> 4) + 1 across and (h >> 4) + 1
     * down, trimmed by the clip; a 100x35 box takes 7 by 3. It then draws six nested one-pixel
     * outlines in four colours and four 24x24 corner cells. Finally it sets the clip back to the
     * box, so text the caller draws next is clipped to it.
     */
    private static void drawFramedBox(Graphics g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
        for (int j = 0; j < (h >> 4) + 1; j++) {
            for (int k = 0; k < (w >> 4) + 1; k++) {
                g.drawImage(GameMenu.blockImage, x + (k << 4), y + (j << 4), Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setColor(0);
        // drawRect with width w - 1 outlines exactly w pixels, so each one-pixel inset shrinks the
        // width and height by 2.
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
        // The corners are cells 0 to 3 of borderImage: top-left, top-right, bottom-left and
        // bottom-right. A box narrower or shorter than 48 pixels makes them overlap.
        SpriteDrawer.drawCell(g, GameMenu.borderImage, 0, x, y, 24, 24);
        SpriteDrawer.drawCell(g, GameMenu.borderImage, 1, x + w - 24, y, 24, 24);
        SpriteDrawer.drawCell(g, GameMenu.borderImage, 2, x, y + h - 24, 24, 24);
        SpriteDrawer.drawCell(g, GameMenu.borderImage, 3, x + w - 24, y + h - 24, 24, 24);
        g.setClip(x, y, w, h);
    }

    public static void drawBackdrop(Graphics g) {
        Background.draw(g);
    }
}
