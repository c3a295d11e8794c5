/*
 * Runs the in-game side menu as a small state machine kept in static fields: update() advances
 * frame timers, paint(Graphics) draws the current state, and handleKey(int) changes state from key
 * codes. The menu slides in from the right (state 0) to a four-button panel (state 6). From there
 * it can open a scrolling help page (state 3), a music yes/no prompt (state 4) or a
 * return-to-main-menu prompt (state 5), or slide back out (state 1). frameCounter is shared by the
 * slide timing, the help page's scroll pause and the arrow blinking, so transitions that need a
 * fresh timer reset it. Help text is rewrapped into lines from PlayerState tables whenever the
 * category or entry changes, and paint itself advances scrollOffset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every member is static, so all callers share one menu whose fields keep their values between
 * openings until reset() or destroy() changes them.
 */
public final class GameMenu {

    // ===== 成员字段 =====

    /** 当前界面状态（0 滑入、1 滑出、3 信息页、4 音乐确认、5 返回主菜单确认、6 按钮菜单）。 */
    public static int state;
    /** 帧计数器、动画计时 */
    public static int frameCounter = 0;
    /** 选中项（0-3） */
    public static int selectedButton = 0;
    /** 可滚动文本数据（信息文本行内容，简介/操作说明/属性等）。 */
    public static Vector lines = new Vector();
    /** 文本滚动像素偏移。 */
    public static int scrollOffset = 0;
    /** 当前信息类别。 */
    public static int category = 0;
    /** 按钮图片 */
    public static Image buttonImage;
    /** 数字图片 */
    public static Image numberImage;
    /** 底板图片 */
    public static Image padImage;
    /** 屏幕图片 */
    public static Image screenImage;
    /** 选中按钮上的切换图片。 */
    public static Image selectImage;
    /** 小字图片。 */
    public static Image wordsImage;
    /** 装饰图片 */
    public static Image decoImage;
    /** 方块图片。 */
    public static Image blockImage;
    /** 边框图片。 */
    public static Image borderImage;
    /** 滚动箭头图片。 */
    public static Image bigArrowImage;
    /** 番型说明列表索引（0-41）。 */
    public static int listIndex = 0;

    // ===== 图片加载/释放 =====

    /** 加载开始后使用的 GameMenu 系统常驻图片。 */
    public static void loadImages() {
        // borderImage supplies drawFrame's corner cells; it and blockImage are loaded even in lite
        // mode.
        borderImage = SpriteDrawer.loadImage("/menu/border.png");
        blockImage = SpriteDrawer.loadImage("/menu/block.png");
        // In lite mode the method returns here, so this call does not load the pad, button,
        // number, screen, select, words, decoration or big arrow images.
        if (GameApp.liteMode) return;
        buttonImage = SpriteDrawer.loadImage("/gmenu/gmenubutton.png");
        numberImage = SpriteDrawer.loadImage("/gmenu/gmenunum.png");
        padImage = SpriteDrawer.loadImage("/gmenu/gmenupad.png");
        screenImage = SpriteDrawer.loadImage("/gmenu/gmenuscreen.png");
        selectImage = SpriteDrawer.loadImage("/gmenu/gmenusel.png");
        wordsImage = SpriteDrawer.loadImage("/gmenu/gmenuwords.png");
        decoImage = SpriteDrawer.loadImage("/gmenu/gmenuzhan.png");
        bigArrowImage = SpriteDrawer.loadImage("/menu/bigarrow.png");
    }

    // ===== 生命周期 =====

    /** 复位菜单入场状态。 */
    public static void reset() {
        // Only state is changed. The slide-in counts from the current frameCounter, which a
        // finished slide leaves at 0, so paint() starts from the off-screen position.
        state = 0;
    }

    /** 推进菜单入场和等待动画。 */
    public static void update() {
        switch (state) {
            case 0:
                frameCounter++;
                // Five update() calls move the pad from x 320 toward its resting x of 220 at 20
                // pixels per step. On the fifth call the counter is cleared and the button panel
                // takes over.
                if (frameCounter == 5) {
                    frameCounter = 0;
                    state = 6;
                }
                break;
            case 1:
                frameCounter++;
                if (frameCounter == 5) {
                    frameCounter = 0;
                    // The slide-out ends by handing the screen back to
                    // BaseScreen.resumeScreenState. state itself stays 1 with frameCounter at 0.
                    BaseScreen.screenState = BaseScreen.resumeScreenState;
                }
                break;
            case 2:
                break;
            case 3:
                frameCounter++;
                // The help page only needs the counter to pass 20 and to give a phase for % 6, so
                // wrapping far above those values keeps it from overflowing.
                if (frameCounter > 100000) {
                    frameCounter = 0;
                }
                break;
        }
    }

    // ===== 绘制入口 =====

    /** 绘制滑动菜单、确认弹窗和信息页。 */
    public static void paint(Graphics g) {
        switch (state) {
            case 0:
                // The pad, tab and tab icon all move left 20 pixels per frame; at frameCounter 3
                // the pad is at x 260. Each clip window moves with its image, so the same part of
                // the sprite stays visible.
                g.setClip(320 - 20 * frameCounter, 0, 100, 240);
                g.drawImage(padImage, 320 - 20 * frameCounter, 0, 0);
                g.setClip(302 - 20 * frameCounter, 13, 19, 28);
                g.drawImage(BaseScreen.tabImage, 302 - 20 * frameCounter, 13, 0);
                g.setClip(309 - 20 * frameCounter, 2, 36, 63);
                g.drawImage(BaseScreen.tabIconImage, 309 - 20 * frameCounter, 2, 0);
                break;
            case 1:
                // Mirror of the slide-in: starting from the resting x of 220, each frame adds 20,
                // so at frameCounter 4 the pad is at 300.
                g.setClip(220 + 20 * frameCounter, 0, 100, 240);
                g.drawImage(padImage, 220 + 20 * frameCounter, 0, 0);
                g.setClip(202 + 20 * frameCounter, 13, 19, 28);
                g.drawImage(BaseScreen.tabImage, 202 + 20 * frameCounter, 13, 0);
                g.setClip(209 + 20 * frameCounter, 2, 36, 63);
                g.drawImage(BaseScreen.tabIconImage, 209 + 20 * frameCounter, 2, 0);
                break;
            case 2:
                break;
            case 3:
                // Resting layout, shared with states 4 and 6: the pad at x 220, decoration pieces,
                // the status screen, wind and round labels, and the round and game numbers.
                g.setClip(220, 0, 100, 240);
                g.drawImage(padImage, 220, 0, 0);
                g.setClip(236, 26, 34, 27);
                // decoImage holds several pieces. The image is shifted against each clip window (y
                // -1, 26, -22) so that each window shows a different region of it.
                g.drawImage(decoImage, 236, -1, 0);
                g.setClip(270, 26, 35, 27);
                g.drawImage(decoImage, 270, 26, 0);
                g.setClip(242, 32, 34, 16);
                g.drawImage(decoImage, 242, -22, 0);
                g.setClip(232, 56, 77, 69);
                g.drawImage(screenImage, 232, 56, 0);
                // BaseScreen.windIndex 0 to 3 chooses which two regions of wordsImage fill the two
                // label slots; any other value leaves these slots empty.
                switch (BaseScreen.windIndex) {
                    case 0:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(262, 63, 19, 5);
                        g.drawImage(wordsImage, 241, 59, 0);
                        break;
                    case 1:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(261, 60, 21, 11);
                        g.drawImage(wordsImage, 241, 44, 0);
                        break;
                    case 2:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(261, 59, 20, 13);
                        g.drawImage(wordsImage, 221, 59, 0);
                        break;
                    case 3:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 29, 0);
                        g.setClip(261, 59, 20, 13);
                        g.drawImage(wordsImage, 241, 29, 0);
                        break;
                }
                g.setClip(281, 59, 19, 13);
                g.drawImage(wordsImage, 240, 29, 0);
                // Two-digit layout: below 10, the cell at x 277 shows the first 10-pixel column of
                // numberImage; from 10 up, the image is shifted to x 267 to show its second
                // column. drawNumber adds the last digit at x 300, so round 12 shows the second
                // column and then 2.
                if (BaseScreen.roundNumber < 10) {
                    g.setClip(277, 78, 10, 16);
                    g.drawImage(numberImage, 277, 78, 0);
                    SpriteDrawer.drawNumber(g, numberImage, 300, 78, 10, 16, 1, BaseScreen.roundNumber);
                } else {
                    g.setClip(277, 78, 10, 16);
                    g.drawImage(numberImage, 267, 78, 0);
                    SpriteDrawer.drawNumber(g, numberImage, 300, 78, 10, 16, 1, BaseScreen.roundNumber % 10);
                }
                SpriteDrawer.drawNumber(g, numberImage, 300, 101, 10, 16, 1, BaseScreen.gameNumber);
                g.setClip(202, 13, 19, 28);
                // The tab image sits 24 pixels left of its clip window, so the panel shows
                // tabImage columns 24 to 42 instead of the first 19 columns seen while sliding.
                g.drawImage(BaseScreen.tabImage, 178, 13, 0);
                g.setClip(209, 2, 36, 63);
                g.drawImage(BaseScreen.tabIconImage, 209, 2, 0);
                // The selected button shows rows 0 to 24 of buttonImage; unselected ones shift the
                // image up 26 pixels to show the next row. Buttons sit 20 pixels apart from y 135,
                // so adjacent 25-pixel windows overlap by 5.
                for (int i = 0; i < 4; i++) {
                    if (selectedButton == i) {
                        g.setClip(229, 135 + i * 20, 89, 25);
                        g.drawImage(buttonImage, 229, 135 + i * 20, 0);
                    } else {
                        g.setClip(229, 135 + i * 20, 89, 25);
                        g.drawImage(buttonImage, 229, 135 + i * 20 - 26, 0);
                    }
                }
                for (int i = 0; i < 4; i++) {
                    g.setClip(235, 139 + i * 20, 89, 11);
                    // selectImage stacks the four labels 11 pixels apart, and subtracting i * 11
                    // lines label i up with its own window. For example, button 2 shows image rows
                    // 22 to 32 at y 179.
                    g.drawImage(selectImage, 270, 139 + i * 20 - i * 11, g.HCENTER | g.TOP);
                }
                // The help box spans x 40 to 279 and y 50 to 199.
                drawFrame(g, 40, 50, 240, 150);
                g.setColor(113, 26, 110);
                switch (category) {
                    case 0:
                        // drawOutlinedText leaves the colour black, so the fan name and the body
                        // text below each set their own colour first.
                        drawOutlinedText(g, "游戏介绍", 160, 60);
                        break;
                    case 1:
                        drawOutlinedText(g, "操作说明", 160, 60);
                        break;
                    case 2:
                        drawOutlinedText(g, "四神属性", 160, 60);
                        break;
                    case 3:
                        drawOutlinedText(g, "基本规则", 160, 60);
                        break;
                    case 4:
                        drawOutlinedText(g, "番型介绍", 160, 60);
                        g.setColor(239, 162, 63);
                        g.drawString(PlayerState.fanNames[listIndex], 160, 95, Graphics.HCENTER | Graphics.TOP);
                        break;
                    case 5:
                        drawOutlinedText(g, "客户服务", 160, 60);
                        break;
                }
                g.setColor(0xFFFFFF);
                // Scrolling waits until frameCounter passes 20 and runs only when the text is
                // taller than its window. The window is 55 pixels for category 4 (three or more
                // 20-pixel lines) and 105 for the others (six or more). Category 4 never reaches
                // the general branch, even when its text fits.
                if (frameCounter > 20 && category == 4) {
                    if (lines.size() * 20 > 55) {
                        // When the offset reaches text height plus 5, the last line has left the
                        // window. The offset restarts at 0, and clearing frameCounter gives
                        // another 20-frame pause. Eight lines reset at 165, and the increment
                        // below makes the offset 1 in the same call.
                        if (scrollOffset == lines.size() * 20 + 5) {
                            scrollOffset = 0;
                            frameCounter = 0;
                        }
                        scrollOffset++;
                    }
                } else if (frameCounter > 20 && lines.size() * 20 > 105) {
                    if (scrollOffset == lines.size() * 20 + 5) {
                        scrollOffset = 0;
                        frameCounter = 0;
                    }
                    scrollOffset++;
                }
                // Category 4 uses a shorter window, from y 115 to 169, under the fan name; other
                // categories draw from y 85 to 189. Lines are 20 pixels apart and clipped to the
                // window.
                if (category != 4) {
                    g.setClip(0, 85, 320, 105);
                    for (int i = 0; i < lines.size(); i++) {
                        g.drawString((String) lines.elementAt(i), 62, 85 + i * 20 - scrollOffset, 0);
                    }
                } else {
                    g.setClip(0, 115, 320, 55);
                    for (int i = 0; i < lines.size(); i++) {
                        g.drawString((String) lines.elementAt(i), 62, 115 + i * 20 - scrollOffset, 0);
                    }
                }
                // frameCounter % 6 > 2 shows the arrows on 3 of every 6 frames. They blink only on
                // this page because frameCounter advances only in state 3.
                if (frameCounter % 6 > 2) {
                    g.setClip(95, 63, 28, 14);
                    SpriteDrawer.drawRegion(g, BaseScreen.arrowImage, 0, 0, 14, 28, 95, 63, 5);
                    g.setClip(197, 63, 28, 14);
                    SpriteDrawer.drawRegion(g, BaseScreen.arrowImage, 0, 0, 14, 28, 197, 63, 6);
                    if (category == 4) {
                        g.setClip(147, 81, 20, 13);
                        g.drawImage(bigArrowImage, 147, 81, 0);
                        g.setClip(147, 178, 20, 13);
                        g.drawImage(bigArrowImage, 147, 165, 0);
                    }
                } else if (category == 4) {
                    // In the off phase the category 4 arrows stay visible but show the second
                    // 20-pixel column of bigArrowImage, with the image moved to x 127. The lower
                    // arrow is always drawn 13 pixels above its window, so it shows the image's
                    // second row.
                    g.setClip(147, 81, 20, 13);
                    g.drawImage(bigArrowImage, 127, 81, 0);
                    g.setClip(147, 178, 20, 13);
                    g.drawImage(bigArrowImage, 127, 165, 0);
                }
                break;
            case 4:
            // States 4 and 6 draw the same panel as state 3. State 6 then adds the buttons, and
            // state 4 adds the music prompt in their place.
            case 6:
                g.setClip(220, 0, 100, 240);
                g.drawImage(padImage, 220, 0, 0);
                g.setClip(236, 26, 34, 27);
                g.drawImage(decoImage, 236, -1, 0);
                g.setClip(270, 26, 35, 27);
                g.drawImage(decoImage, 270, 26, 0);
                g.setClip(242, 32, 34, 16);
                g.drawImage(decoImage, 242, -22, 0);
                g.setClip(232, 56, 77, 69);
                g.drawImage(screenImage, 232, 56, 0);
                switch (BaseScreen.windIndex) {
                    case 0:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(262, 63, 19, 5);
                        g.drawImage(wordsImage, 241, 59, 0);
                        break;
                    case 1:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(261, 60, 21, 11);
                        g.drawImage(wordsImage, 241, 44, 0);
                        break;
                    case 2:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 59, 0);
                        g.setClip(261, 59, 20, 13);
                        g.drawImage(wordsImage, 221, 59, 0);
                        break;
                    case 3:
                        g.setClip(242, 59, 20, 13);
                        g.drawImage(wordsImage, 242, 29, 0);
                        g.setClip(261, 59, 20, 13);
                        g.drawImage(wordsImage, 241, 29, 0);
                        break;
                }
                g.setClip(281, 59, 19, 13);
                g.drawImage(wordsImage, 240, 29, 0);
                if (BaseScreen.roundNumber < 10) {
                    g.setClip(277, 78, 10, 16);
                    g.drawImage(numberImage, 277, 78, 0);
                    SpriteDrawer.drawNumber(g, numberImage, 300, 78, 10, 16, 1, BaseScreen.roundNumber);
                } else {
                    g.setClip(277, 78, 10, 16);
                    g.drawImage(numberImage, 267, 78, 0);
                    SpriteDrawer.drawNumber(g, numberImage, 300, 78, 10, 16, 1, BaseScreen.roundNumber % 10);
                }
                SpriteDrawer.drawNumber(g, numberImage, 300, 101, 10, 16, 1, BaseScreen.gameNumber);
                g.setClip(202, 13, 19, 28);
                g.drawImage(BaseScreen.tabImage, 178, 13, 0);
                g.setClip(209, 2, 36, 63);
                g.drawImage(BaseScreen.tabIconImage, 209, 2, 0);
                if (state == 6) {
                    for (int i = 0; i < 4; i++) {
                        if (selectedButton == i) {
                            g.setClip(229, 135 + i * 20, 89, 25);
                            g.drawImage(buttonImage, 229, 135 + i * 20, 0);
                        } else {
                            g.setClip(229, 135 + i * 20, 89, 25);
                            g.drawImage(buttonImage, 229, 135 + i * 20 - 26, 0);
                        }
                    }
                    for (int i = 0; i < 4; i++) {
                        g.setClip(235, 139 + i * 20, 89, 11);
                        g.drawImage(selectImage, 270, 139 + i * 20 - i * 11, g.HCENTER | g.TOP);
                    }
                } else {
                    drawFrame(g, 40, 50, 240, 150);
                    g.setColor(0xFFFFFF);
                    g.drawString("是否开启音乐", 160, 110, g.HCENTER | g.TOP);
                    // softKeyLayout 0 puts yes at the bottom left and no at the bottom right; any
                    // other value puts no at the top right and yes at the bottom right. handleKey
                    // uses the same key codes whatever this value is.
                    if (GameApp.softKeyLayout == 0) {
                        g.drawString("是", 53, 181, g.LEFT | g.BOTTOM);
                        g.drawString("否", 268, 181, g.RIGHT | g.BOTTOM);
                    } else {
                        g.drawString("否", 268, 70, g.RIGHT | g.TOP);
                        g.drawString("是", 268, 181, g.RIGHT | g.BOTTOM);
                    }
                }
                break;
            case 5:
                // In this state paint() draws only the framed box and its text; the pad is not
                // redrawn.
                drawFrame(g, 40, 50, 240, 150);
                g.setColor(0xFFFFFF);
                g.drawString("是否返回主菜单", 160, 110, g.HCENTER | g.TOP);
                if (GameApp.softKeyLayout == 0) {
                    g.drawString("是", 53, 181, g.LEFT | g.BOTTOM);
                    g.drawString("否", 268, 181, g.RIGHT | g.BOTTOM);
                } else {
                    g.drawString("否", 268, 70, g.RIGHT | g.TOP);
                    g.drawString("是", 268, 181, g.RIGHT | g.BOTTOM);
                }
                break;
        }
    }

    // ===== 按键输入 =====

    /** 分发菜单按钮、模态确认和信息页翻页交互。 */
    public static void handleKey(int keyCode) {
        // Tutorial step: in mode 0 with subState 0, stepCode 66 and guideStep 1, any key in any
        // menu state sets the slide-out state, moves the guide to step 2 and marks the menu
        // closed. Normal key handling is skipped.
        if (PlayerState.mode == 0 && BaseScreen.subState == 0 && BaseScreen.stepCode == 66 && MenuFlow.guideStep == 1) {
            state = 1;
            MenuFlow.guideStep = 2;
            BaseScreen.menuClosed = true;
            return;
        }
        switch (state) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Key codes -7 and -6 both return to the button panel and clear frameCounter.
                // Codes -4 and -3 step through fan entries, but only in category 4. Codes -2 and
                // -1 step the category forward and back.
                switch (keyCode) {
                    case -7:
                        frameCounter = 0;
                        state = 6;
                        break;
                    case -6:
                        frameCounter = 0;
                        state = 6;
                        break;
                    case -4:
                        // 上一番型
                        if (category == 4) {
                            // listIndex wraps within 0 to 41: stepping back from 0 gives 41, and
                            // stepping forward from 41 gives 0. The new entry is rewrapped and the
                            // scroll restarts from the top after its pause.
                            listIndex = listIndex == 0 ? 41 : listIndex - 1;
                            lines.removeAllElements();
                            SpriteDrawer.wrapText(lines, PlayerState.helpTexts[listIndex + 41], 200, 0);
                            frameCounter = 0;
                            scrollOffset = 0;
                        }
                        break;
                    case -3:
                        // 下一番型
                        if (category == 4) {
                            listIndex = listIndex == 41 ? 0 : listIndex + 1;
                            lines.removeAllElements();
                            SpriteDrawer.wrapText(lines, PlayerState.helpTexts[listIndex + 41], 200, 0);
                            frameCounter = 0;
                            scrollOffset = 0;
                        }
                        break;
                    case -2:
                        // Category wraps from 5 to 0 here and from 0 to 5 in the -1 case. Both
                        // cases reload lines from the same table ranges, and button 1 repeats the
                        // category 4 load, so a range change must be made in each place.
                        category++;
                        if (category == 6) {
                            category = 0;
                        }
                        frameCounter = 0;
                        scrollOffset = 0;
                        switch (category) {
                            case 0:
                                lines.removeAllElements();
                                // Source ranges: category 0 uses helpTexts[0]; 1 uses [3] to [10];
                                // 2 uses [11] to [30]; 3 uses [31] to [40]; 4 uses entry listIndex
                                // + 41; 5 uses serviceTexts[0] and [1]. lines is cleared before
                                // the first wrapText call, and the loops then add the entries in
                                // order at width 200.
                                SpriteDrawer.wrapText(lines, PlayerState.helpTexts[0], 200, 0);
                                break;
                            case 1:
                                lines.removeAllElements();
                                for (int i = 3; i < 11; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 2:
                                lines.removeAllElements();
                                for (int i = 11; i < 31; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 3:
                                lines.removeAllElements();
                                for (int i = 31; i < 41; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 4:
                                lines.removeAllElements();
                                // Entering category 4 from either direction always starts at the
                                // first fan entry.
                                listIndex = 0;
                                SpriteDrawer.wrapText(lines, PlayerState.helpTexts[listIndex + 41], 200, 0);
                                break;
                            case 5:
                                lines.removeAllElements();
                                SpriteDrawer.wrapText(lines, PlayerState.serviceTexts[0], 200, 0);
                                SpriteDrawer.wrapText(lines, PlayerState.serviceTexts[1], 200, 0);
                                break;
                        }
                        break;
                    case -1:
                        category--;
                        if (category == -1) {
                            category = 5;
                        }
                        frameCounter = 0;
                        scrollOffset = 0;
                        switch (category) {
                            case 0:
                                lines.removeAllElements();
                                SpriteDrawer.wrapText(lines, PlayerState.helpTexts[0], 200, 0);
                                break;
                            case 1:
                                lines.removeAllElements();
                                for (int i = 3; i < 11; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 2:
                                lines.removeAllElements();
                                for (int i = 11; i < 31; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 3:
                                lines.removeAllElements();
                                for (int i = 31; i < 41; i++) {
                                    SpriteDrawer.wrapText(lines, PlayerState.helpTexts[i], 200, 0);
                                }
                                break;
                            case 4:
                                lines.removeAllElements();
                                listIndex = 0;
                                SpriteDrawer.wrapText(lines, PlayerState.helpTexts[listIndex + 41], 200, 0);
                                break;
                            case 5:
                                lines.removeAllElements();
                                SpriteDrawer.wrapText(lines, PlayerState.serviceTexts[0], 200, 0);
                                SpriteDrawer.wrapText(lines, PlayerState.serviceTexts[1], 200, 0);
                                break;
                        }
                        break;
                }
                break;
            case 4:
                switch (keyCode) {
                    case -7:
                        // Key -7 turns music off and stops the player even if music was already
                        // off. Key -6 starts music only when it was off. Both keys return to the
                        // button panel.
                        GameApp.musicOn = false;
                        GameApp.musicPlayer.stop();
                        state = 6;
                        break;
                    case -6:
                        if (!GameApp.musicOn) {
                            GameApp.musicOn = true;
                            BaseScreen.playMusic();
                        }
                        state = 6;
                        break;
                }
                break;
            case 5:
                switch (keyCode) {
                    case -7:
                        state = 6;
                        break;
                    case -6:
                        // Confirming the return sets GameState.nextState to 3 and phase to 0, then
                        // rewrites mode and score before MenuFlow.returnToMainMenu() runs.
                        GameState.nextState = 3;
                        PlayerState.phase = 0;
                        // Modes 16 to 19 map to 5, 7, 9 and 10. None of these results matches a
                        // later test, so at most one rewrite applies.
                        if (PlayerState.mode == 16) {
                            PlayerState.mode = 5;
                        }
                        if (PlayerState.mode == 17) {
                            PlayerState.mode = 7;
                        }
                        if (PlayerState.mode == 18) {
                            PlayerState.mode = 9;
                        }
                        if (PlayerState.mode == 19) {
                            PlayerState.mode = 10;
                        }
                        // A saved mode is restored after the remap, so it overrides any result
                        // above. The flag is cleared so the restore happens once.
                        if (PlayerState.hasSavedMode) {
                            PlayerState.mode = PlayerState.savedMode;
                            BaseScreen.subState = PlayerState.savedSubState;
                            PlayerState.hasSavedMode = false;
                        }
                        // Buff kinds 1 and 5 take 20000 from the main player's score on leaving.
                        if (GameState.mainPlayer.buffKind == 1 || GameState.mainPlayer.buffKind == 5) {
                            GameState.mainPlayer.score = GameState.mainPlayer.score - 20000;
                        }
                        // This bonus uses the mode after the saved-mode restore. In mode 6 or 8,
                        // bet level 1 adds 15000, level 2 adds 5000 and level 3 adds 30000; any
                        // other level adds nothing.
                        if (PlayerState.mode == 6 || PlayerState.mode == 8) {
                            if (BaseScreen.betLevel == 1) {
                                GameState.mainPlayer.score += 15000;
                            } else if (BaseScreen.betLevel == 3) {
                                GameState.mainPlayer.score += 30000;
                            } else if (BaseScreen.betLevel == 2) {
                                GameState.mainPlayer.score += 5000;
                            }
                        }
                        MenuFlow.returnToMainMenu();
                        break;
                }
                break;
            case 6:
                switch (keyCode) {
                    case -7:
                        // Key -7 starts the slide-out from the button panel.
                        state = 1;
                        break;
                    case -4:
                        // The selection wraps through 0 to 3 in both directions.
                        if (selectedButton == 0) {
                            selectedButton = 3;
                        } else {
                            selectedButton--;
                        }
                        break;
                    case -3:
                        if (selectedButton == 3) {
                            selectedButton = 0;
                        } else {
                            selectedButton++;
                        }
                        break;
                    case -6:
                    case -5:
                        // Keys -6 and -5 activate the selection: 0 slides out, 1 opens the help
                        // page, 2 opens the music prompt and 3 opens the return prompt.
                        switch (selectedButton) {
                            case 0:
                                state = 1;
                                break;
                            case 1:
                                // 打开信息页并直接显示番型介绍（category 4）
                                lines.removeAllElements();
                                // The help page opens on category 4 with the first fan entry;
                                // lines is cleared first so only that entry's wrapped text is
                                // shown.
                                listIndex = 0;
                                SpriteDrawer.wrapText(lines, PlayerState.helpTexts[listIndex + 41], 200, 0);
                                state = 3;
                                category = 4;
                                break;
                            case 2:
                                state = 4;
                                break;
                            case 3:
                                state = 5;
                                break;
                        }
                        break;
                }
                break;
        }
    }

    // ===== 绘图辅助 =====

    /** 绘制带四角装饰的菜单窗口框架。 */
    public static void drawFrame(Graphics g, int x, int y, int w, int h) {
        // Draws a framed box: the background image at the top-left, then six nested one-pixel
        // outlines, then four 24-pixel corner cells from borderImage.
        g.setClip(x, y, w, h);
        g.drawImage(BaseScreen.frameBackground, x, y, 0);
        g.setColor(0x000000);
        // drawRect covers w + 1 pixels for width w, so w - 1 fits the box exactly, and each
        // one-pixel inset takes off two more. For w 240 the rings span 240, 238, 236, 234, 232 and
        // 230 pixels. Insets 2 and 3 share one colour, forming a two-pixel band.
        g.drawRect(x, y, w - 1, h - 1);
        g.setColor(0xbbb397);
        g.drawRect(x + 1, y + 1, w - 3, h - 3);
        g.setColor(0x622419);
        g.drawRect(x + 2, y + 2, w - 5, h - 5);
        g.drawRect(x + 3, y + 3, w - 7, h - 7);
        g.setColor(0xc49484);
        g.drawRect(x + 4, y + 4, w - 9, h - 9);
        g.setColor(0x000000);
        g.drawRect(x + 5, y + 5, w - 11, h - 11);
        // Cells 0 to 3 go to the top-left, top-right, bottom-left and bottom-right corners, each
        // placed 24 pixels in from the far edges.
        SpriteDrawer.drawCell(g, borderImage, 0, x, y, 24, 24);
        SpriteDrawer.drawCell(g, borderImage, 1, x + w - 24, y, 24, 24);
        SpriteDrawer.drawCell(g, borderImage, 2, x, y + h - 24, 24, 24);
        SpriteDrawer.drawCell(g, borderImage, 3, x + w - 24, y + h - 24, 24, 24);
        // The clip is set back to the box after the corners, so callers keep drawing inside it.
        g.setClip(x, y, w, h);
    }

    /** 绘制带描边的中文标题。 */
    private static void drawOutlinedText(Graphics g, String text, int x, int y) {
        // Draws the text eight times in gold, once at each one-pixel offset around the point, then
        // once in black at the point, giving a one-pixel outline. The colour is still black on
        // return.
        g.setColor(215, 182, 92);
        g.drawString(text, x - 1, y - 1, g.HCENTER | g.TOP);
        g.drawString(text, x, y - 1, g.HCENTER | g.TOP);
        g.drawString(text, x + 1, y - 1, g.HCENTER | g.TOP);
        g.drawString(text, x - 1, y, g.HCENTER | g.TOP);
        g.drawString(text, x + 1, y, g.HCENTER | g.TOP);
        g.drawString(text, x - 1, y + 1, g.HCENTER | g.TOP);
        g.drawString(text, x, y + 1, g.HCENTER | g.TOP);
        g.drawString(text, x + 1, y + 1, g.HCENTER | g.TOP);
        g.setColor(0x000000);
        g.drawString(text, x, y, g.HCENTER | g.TOP);
    }

    /**
     * 释放菜单图片和文本缓存，并复位选中项、滚动偏移和信息类别。
     */
    public static void destroy() {
        // Drops the image references, clears lines, and returns the selection, scroll offset and
        // category to their start values. state, frameCounter, listIndex and bigArrowImage are
        // left as they are.
        buttonImage = null;
        numberImage = null;
        padImage = null;
        screenImage = null;
        selectImage = null;
        wordsImage = null;
        decoImage = null;
        // PlayerState.helpTexts is shared: from here on the help page reads a null array until
        // helpTexts is assigned again.
        PlayerState.helpTexts = null;
        lines.removeAllElements();
        blockImage = null;
        borderImage = null;
        selectedButton = 0;
        scrollOffset = 0;
        category = 0;
        System.out.println("GameMenuSystem destroy is ok...................................");
    }
}
