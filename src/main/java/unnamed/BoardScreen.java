package unnamed;

import javax.microedition.lcdui.Graphics;

/*
 * Draws the screen's overlays: the fade-in transition, the confirmation prompt,
 * the cursor, the sliding reveal panels and the reward messages.
 */
public final class BoardScreen extends BaseScreen {

    /**
     * Drives the transition from frameCounter. Frames below 5 fade an overlay over the background,
     * frames 5 to 22 play transitionAnimation, and from 23 on the screen is filled white.
     */
    public static void drawTransition(Graphics graphics) {
        if (frameCounter < 5) {
            // The clip is shared Graphics state and the other overlays narrow it, so it is reset
            // to the full 320x240 screen before full-screen drawing.
            graphics.setClip(0, 0, 320, 240);
            graphics.drawImage(Game.backgroundImage, 0, 0, 0);
            for (int integer = 0; integer < 15; integer++) {
                // The same 320x16 block of fadePixels is drawn 15 times down the screen, covering
                // 15 × 16 = 240 rows. The array must therefore hold at least 320 × 16 = 5120 ints.
                // processAlpha is true, so each pixel blends by its own alpha.
                graphics.drawRGB(fadePixels, 0, 320, 0, integer * 16, 320, 16, true);
            }
            // Raise the overlay's alpha a step each frame
            for (int integer = 0; integer < fadePixels.length; integer++) {
                // 234881024 is 0x0E000000, so adding it raises only the top alpha byte by 14 and
                // leaves the RGB bytes alone. Five fade frames add 70 in all. An alpha above 0xF1
                // before a step would carry out of the int and wrap to a low value.
                fadePixels[integer] += 234881024;
            }
            return;
        }
        if (frameCounter < 23) {
            transitionAnimation.draw(graphics, 148, 116);
            // Advances one animation frame per call, so the animation's pace follows the draw
            // rate.
            transitionAnimation.nextFrame();
            return;
        }
        // setColor uses only the low 24 bits, so -1 gives white, 0xFFFFFF.
        graphics.setColor(-1);
        graphics.setClip(0, 0, 320, 240);
        graphics.fillRect(0, 0, 320, 240);
    }

    /**
     * Draws the two-choice prompt only while promptVisible is set. selectIndex 0 highlights the
     * left choice and any other value the right one.
     */
    public static void drawPrompt(Graphics graphics) {
        if (promptVisible) {
            graphics.setClip(123, 162, 65, 33);
            graphics.drawImage(promptImage, 123, 162, 0);
            if (selectIndex == 0) {
                graphics.setClip(123, 180, 31, 17);
                // Drawn at the clip's top, so the upper 17 rows of the highlight image show.
                graphics.drawImage(promptHighlightImage, 123, 180, 0);
            } else {
                // The highlight image holds two stacked states; the lower one is shifted into the clip
                graphics.setClip(157, 180, 31, 17);
                graphics.drawImage(promptHighlightImage, 157, 163, 0);
            }
        }
    }

    /**
     * The cursor box moves 18 px per cursorColumn and starts 5 px up and left of (cursorX,
     * cursorY). For cursorX 100 and column 2, the 29x28 clip starts at x 131.
     */
    public static void drawCursor(Graphics graphics) {
        if (cursorVisible) {
            graphics.setClip(cursorX - 5 + cursorColumn * 18, cursorY - 5, 29, 28);
            graphics.drawImage(cursorImage, cursorX - 5 + cursorColumn * 18, cursorY - 5, 0);
        }
    }

    /**
     * Reveals up to four seats in turn, starting at frames 10, 20, 30 and 40. A later reveal is
     * only reached once the earlier thresholds have passed, and earlier panels keep being redrawn
     * closed. A seat value outside 1 to 4 draws nothing for that step but does not stop later
     * steps.
     */
    public static void drawReveals(Graphics graphics) {
        if (frameCounter >= 10) {
            switch (firstRevealSeat) {
                case 1:
                    graphics.setClip(129, 149, 65, 29);
                    graphics.drawImage(revealFrameImage, 129, 149, 0);
                    graphics.setClip(141, 154, 39, 20);
                    if (frameCounter > 13) {
                        // The y coordinate picks which band of shutterImage shows through the
                        // 20-px-high clip. The clip top minus y is 63 rows for the first reveal,
                        // 43 for the second, 20 for the third and 0 for the fourth, at every seat.
                        // So the band depends on reveal order, not on the seat.
                        graphics.drawImage(shutterImage, 141, 91, 0);
                    } else {
                        // The two shutter halves slide toward each other 13 px per frame for
                        // frames 10 to 13 and are then pinned. For seat 1 the left half goes 101,
                        // 114, 127, 140 and the right half 180, 167, 154, 141. From frame 14 both
                        // sit at 141, the clip's left edge.
                        graphics.drawImage(shutterImage, 101 + 13 * (frameCounter - 10), 91, 0);
                    }
                    if (frameCounter > 13) {
                        graphics.drawImage(shutterImage, 141, 91, 0);
                    } else {
                        graphics.drawImage(shutterImage, 180 - 13 * (frameCounter - 10), 91, 0);
                    }
                    break;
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
            if (frameCounter >= 20) {
                switch (secondRevealSeat) {
                    case 1:
                        graphics.setClip(129, 149, 65, 29);
                        graphics.drawImage(revealFrameImage, 129, 149, 0);
                        graphics.setClip(141, 154, 39, 20);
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
                                graphics.drawImage(shutterImage, 103 + 13 * (frameCounter - 30), 34, 0);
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
            // Frames 11 to 24 show soul rewards and frames 26 to 39 show experience, so frame 25
            // shows neither. The single & evaluates both comparisons, which gives the same result
            // here.
            if (frameCounter > 10 & frameCounter < 25) {
                // The +30 box needs no block and a stage other than -1, 13, 14 and 15. The boxes
                // below need one of those stages, so at most one soul box is drawn per frame.
                if ((!Match.soulRewardBlocked) && (Match.stageId != -1) && (Match.stageId != 13)
                        && (Match.stageId != 14) && (Match.stageId != 15)) {
                    drawFramedBox(graphics, 110, 110, 100, 35);
                    graphics.setColor(15791541);
                    // Anchor 17 is HCENTER | TOP, so each text line is centred on x 160, the
                    // middle of the screen.
                    graphics.drawString("雀魂 +30", 160, 118, 17);
                }
                // Those special stages pay only when fourthRevealSeat is 1. Stage 14 shows +40,
                // stage 15 shows +20, and stages -1 and 13 show nothing. Returning here skips both
                // checks in every other case.
                if ((fourthRevealSeat != 1) || ((Match.stageId != -1) && (Match.stageId != 13)
                        && (Match.stageId != 14) && (Match.stageId != 15))) {
                    return;
                }
                if (Match.stageId == 14) {
                    drawFramedBox(graphics, 110, 110, 100, 35);
                    graphics.setColor(15791541);
                    graphics.drawString("雀魂 +40", 160, 118, 17);
                }
                if (Match.stageId != 15) {
                    return;
                }
                drawFramedBox(graphics, 110, 110, 100, 35);
                graphics.setColor(15791541);
                graphics.drawString("雀魂 +20", 160, 118, 17);
            } else if ((frameCounter > 25) && (frameCounter < 40)) {
                drawFramedBox(graphics, 60, 110, 200, 35);
                graphics.setColor(15791541);
                graphics.drawString("经验 +" + Game.roundResult.experience, 160, 118, 17);
                // The doubled-experience banner is drawn only while Match.doubleExperience is set,
                // 40 px above the experience box.
                if (!Match.doubleExperience) {
                    return;
                }
                drawFramedBox(graphics, 80, 70, 160, 35);
                graphics.setColor(15791541);
                graphics.drawString("双倍经验加成", 160, 78, 17);
            }
        }
    }

}
