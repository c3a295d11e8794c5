package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoardScreen extends BaseScreen {

    public static void drawBackground(Graphics g) {
        // Layer 1 always gets black, even when nightTheme or themeId is set.
        if (layer == 1) g.setColor(0);
        else if (nightTheme) g.setColor(50, 0, 0);
        else if (themeId == 1) g.setColor(50, 0, 0);
        else g.setColor(50, 50, 50);

        // The clip is reset first so the fill covers the whole 320x240 screen, whatever clip an
        // earlier draw left behind.
        g.setClip(0, 0, 320, 240);
        g.fillRect(0, 0, 320, 240);

        // For a layer outside 1..4, only the plain fill is drawn.
        switch (layer) {
        case 1: drawBoard(g, bgMap1); break;
        case 2: drawBoard(g, bgMap2); break;
        case 3: drawBoard(g, bgMap3); break;
        case 4: drawBoard(g, bgMap4); break;
        }
    }

    public static void drawBuffInfo(Graphics g) {
        // The first layout is used up to stage 35+stageOffset, and the second one after that. Both
        // draw the same parts at different positions.
        if (stage <= 35 + stageOffset) {
            g.setClip(107, 168, 105, 35);
            g.drawImage(panelImage, 107, 168, 0);

            if (GameState.activePlayer.gauge < 10) {
                g.setClip(133, 177, 16, 14);
                // Each row of iconStrip is 14 px tall. Slot n moves the strip up (n-1)*14, so slot
                // 3 draws at y=149 and the 16x14 clip at 177 shows rows 28..41.
                g.drawImage(iconStrip, 133, 177 - (GameState.activePlayer.slotAlt - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                // The 13-px clip starts at x=149. Drawing at 136 shows columns 13..25 of tipImage,
                // and drawing at 149 (gauge >= 10) shows columns 0..12.
                g.drawImage(tipImage, 136, 178, 0);
            } else {
                g.setClip(133, 177, 16, 14);
                g.drawImage(iconStrip, 133, 177 - (GameState.activePlayer.slot - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                g.drawImage(tipImage, 149, 178, 0);
            }

            icons[0].draw(g, 196, 107);
            g.setClip(107, 42, 105, 35);
            // This buff id list must match the one in the other layout branch. Ids in it draw the
            // animated frame and all others draw icons[1].
            if (BuffState.buffId == 1 || BuffState.buffId == 4 || BuffState.buffId == 6 || BuffState.buffId == 7 || BuffState.buffId == 8
                    || BuffState.buffId == 10 || BuffState.buffId == 11 || BuffState.buffId == 12 || BuffState.buffId == 13
                    || BuffState.buffId == 17 || BuffState.buffId == 19) {
                drawCurrentFrame(g, 107, 42, 0);
            } else {
                icons[1].draw(g, 107, 42);
            }
            icons[2].draw(g, 21, 107);
        } else {
            g.setClip(110, 128, 105, 35);
            g.drawImage(panelImage, 110, 128, 0);

            if (GameState.activePlayer.gauge < 10) {
                g.setClip(136, 137, 16, 14);
                g.drawImage(iconStrip, 136, 137 - (GameState.activePlayer.slotAlt - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(tipImage, 139, 138, 0);
            } else {
                g.setClip(136, 137, 16, 14);
                g.drawImage(iconStrip, 136, 137 - (GameState.activePlayer.slot - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(tipImage, 152, 138, 0);
            }

            g.setClip(106, 67, 105, 35);
            if (BuffState.buffId == 1 || BuffState.buffId == 4 || BuffState.buffId == 6 || BuffState.buffId == 7 || BuffState.buffId == 8
                    || BuffState.buffId == 10 || BuffState.buffId == 11 || BuffState.buffId == 12 || BuffState.buffId == 13
                    || BuffState.buffId == 17 || BuffState.buffId == 19) {
                drawCurrentFrame(g, 106, 67, 3);
            } else {
                icons[1].draw(g, 106, 67);
            }
            icons[2].draw(g, 64, 79);
            icons[0].draw(g, 221, 43);
        }

        if (stage > 3 && stage < 18) {
            // This return ends the whole method. Only the 4..17 range hits it, and that range
            // never overlaps the 36..53 block below.
            if (BuffState.buffId == 0 || BuffState.hidden) return;
            drawFramedBox(g, 110, 110, 100, 35);
            g.setColor(0xf0f5b5);
            if (BuffState.buffId == 13 || BuffState.buffId == 14 || BuffState.buffId == 15 || BuffState.buffId == -1) {
                g.drawString("\u96c0\u9b42 -10", 160, 120, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString("\u96c0\u9b42 -15", 160, 120, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (stage >= 20 && stage < 35) {
            // The 160-wide box at x=80 is centred on x=160, matching the HCENTER anchor of the
            // strings.
            drawFramedBox(g, 80, 85, 160, 75);
            switch (GameState.activePlayer.buffKind) {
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
            if (GameState.activePlayer.buffKind == 1 || GameState.activePlayer.buffKind == 5) {
                // Labels move one pixel up and left per tick from stage 20. At stage 34 they sit
                // 14 px up and left of their base spot.
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0x00ff00);
                g.drawString("+20000", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            if (GameState.activePlayer.buffKind == 4 || GameState.activePlayer.buffKind == 5) {
                g.setColor(0xfa9191);
                // The clip is reset to the full screen because the three labels below sit at
                // separate positions, outside any single 60x20 clip.
                g.setClip(0, 0, 320, 240);
                // The label shown depends on score: 60000 or more shows -30000, 20000 or more
                // shows -15000, and anything lower shows -5000. Only players 0..2 are read.
                if (GameState.players[0].score >= 60000) g.drawString("-30000", 252 - (stage - 20), 115 - (stage - 20), 0);
                else if (GameState.players[0].score >= 20000) g.drawString("-15000", 252 - (stage - 20), 115 - (stage - 20), 0);
                else g.drawString("-5000", 252 - (stage - 20), 115 - (stage - 20), 0);

                if (GameState.players[1].score >= 60000) g.drawString("-30000", 165 - (stage - 20), 50 - (stage - 20), 0);
                else if (GameState.players[1].score >= 20000) g.drawString("-15000", 165 - (stage - 20), 50 - (stage - 20), 0);
                else g.drawString("-5000", 165 - (stage - 20), 50 - (stage - 20), 0);

                if (GameState.players[2].score >= 60000) g.drawString("-30000", 75 - (stage - 20), 115 - (stage - 20), 0);
                else if (GameState.players[2].score >= 20000) g.drawString("-15000", 75 - (stage - 20), 115 - (stage - 20), 0);
                else g.drawString("-5000", 75 - (stage - 20), 115 - (stage - 20), 0);
            }
        }

        if (stage > 36 && stage < 53) {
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
                // This block still offsets by stage-20, so in stages 37..52 the label has already
                // moved 17..32 px up and left.
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0xfa9191);
                // For damageLevel values other than 1 or 2, no number is drawn.
                if (damageLevel == 1) g.drawString("-15000", 160 - (stage - 20), 170 - (stage - 20), 0);
                else if (damageLevel == 2) g.drawString("-5000", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            if (BuffState.buffId == 11) {
                g.setClip(160 - (stage - 20), 170 - (stage - 20), 60, 20);
                g.setColor(0xfa9191);
                g.drawString("\u6b8b\u5e9f", 160 - (stage - 20), 170 - (stage - 20), 0);
            }
            if (BuffState.buffId == 4 || BuffState.buffId == 8) {
                g.setClip(165 - (stage - 20), 50 - (stage - 20), 60, 20);
                g.setColor(0x00ff00);
                g.drawString("+20000", 165 - (stage - 20), 50 - (stage - 20), 0);
            }
        }
    }

    public static void drawComboBonus(Graphics g) {
        if (stage < 40 || comboCount == 0) return;

        // Each pending bonus is shown for a 15-tick window, one after another
        if (stage > 40 + 15 * (comboValues[0] - comboCount)
                && stage < 40 + 15 * (comboValues[0] - comboCount) + 15) {
            int element = 0;
            // This picks the lowest of slots 1..4 that is nonzero. If all are zero, element stays
            // 0 and the switch draws nothing.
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
                // The return only skips the upper box. Nothing follows the switch, so leaving the
                // method here loses nothing else.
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
            // This clears the same first nonzero slot the draw loop picked, so the next window
            // moves on to the following element.
            for (int i = 1; i < 5; i++) {
                if (comboValues[i] != 0) {
                    comboValues[i] = 0;
                    break;
                }
            }
        }
    }

    private static void drawCurrentFrame(Graphics g, int x, int y, int mode) {
        // Mode 0 draws the whole current frame. Any other mode passes the 105x35 origin region and
        // transform 3 to ImageUtil.
        if (mode == 0) {
            g.drawImage(frames[frameIndex], x, y, 0);
        } else {
            ImageUtil.drawRegion(g, frames[frameIndex], 0, 0, 105, 35, x, y, 3);
        }
    }

    public static void drawSealIcon(Graphics g) {
        switch (sealId) {
        case 1:
            g.setClip(96, 141, 25, 22);
            g.drawImage(iconSheet, 96, 141, 0);
            break;
        case 2:
            // The clip here is 22x25, with width and height swapped from the 25x22 source region,
            // as it also is in case 4.
            g.setClip(234, 138, 22, 25);
            ImageUtil.drawRegion(g, iconSheet, 0, 0, 25, 22, 234, 138, 6);
            break;
        case 3:
            g.setClip(199, 67, 25, 22);
            ImageUtil.drawRegion(g, iconSheet, 0, 0, 25, 22, 199, 67, 3);
            break;
        case 4:
            g.setClip(62, 67, 22, 25);
            ImageUtil.drawRegion(g, iconSheet, 0, 0, 25, 22, 62, 67, 5);
            break;
        }
    }

    public static void drawTimedEffects(Graphics g) {
        // Each case calls reset before drawing. The icon rises 25 px per effectStep, so step 2
        // draws 50 px above the base y.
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

        // The timer advances on every call, even when effectIcon is empty. On the 15th call it
        // clears effectActive and resets timer and timerPhase.
        timer++;
        if (timer == 15) {
            effectActive = false;
            timer = 0;
            timerPhase = 0;
        }
    }
}
