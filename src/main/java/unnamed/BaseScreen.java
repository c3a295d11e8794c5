package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The board screen's state: the images and offset tables it draws with, the round's tile lists,
 * seats and flags, and the counters that its timed sequences read. Seats are numbered 1 bottom,
 * 2 right, 3 top and 4 left. A tile id is suit * 10 + rank (1-9, 11-19, 21-29, honours 31-37), and
 * 38 marks an empty slot and ends a list.
 */
public class BaseScreen {

    // ===== Screen state and counters =====

    /** Which screen is shown: 0, 10, 20, 30 and 42 are the round's table states. */
    public static int screenState;
    /** The screen state the in-game menu returns to when it closes. */
    public static int resumeScreenState;
    public static int subState;
    public static int stepCode;
    /** Set when the guide closes the in-game menu. */
    public static boolean menuClosed;
    /** Ticks of the seat, buff and badge sequences; one per frame. */
    public static int stage;
    /** Shifts the end of drawBuffInfo's first layout. */
    public static int stageOffset;
    /** Ticks of the transition and the result board's reveals; one per frame. */
    public static int frameCounter;
    /** Ticks of the HUD's bonus value window; one per frame. */
    public static int tickCount;
    /** drawTimedEffects' timer, back to 0 on its 15th call. */
    public static int effectTimer;
    public static int timerPhase;
    public static boolean effectActive;
    /** The two-digit countdown at the timer badge. */
    public static int timerValue;
    /** drawCardsWithHints' hint timer; at 50 the discard block is lifted. */
    public static int timer;
    /** The last-discard marker blinks: animPhase flips every fourth drawTiles call. */
    public static boolean animPhase;
    public static int animTick;
    public static int animFrame;

    // ===== Round =====

    /** Prevailing wind 0..3 and the round and game numbers, shown by the menu; the bet level 1..3. */
    public static int windIndex;
    public static int roundNumber;
    public static int gameNumber;
    public static int betLevel;
    /** The seat the bottom player sits in; the HUD turns the seat marks from it. */
    public static int selectedSeat;
    /** The winning seat and the seat that dealt in. */
    public static int resultSide;
    public static int opponentResultSide;
    public static boolean resultShown;
    public static int playerSlot;
    public static int sealId;
    public static int layer;
    public static boolean nightTheme;
    public static int themeId;
    public static int damageLevel;
    public static int score;
    public static int combo;
    public static int comboCount;
    /** [0] is the number of value gains, [1..4] hold them for 青龙, 白虎, 玄武 and 朱雀. */
    public static int[] comboValues = new int[5];
    public static int bonusValue;
    public static int effectType;
    public static int effectStep;
    public static int frameIndex;
    public static int firstRevealSeat;
    public static int secondRevealSeat;
    public static int thirdRevealSeat;
    public static int fourthRevealSeat;
    public static int shieldedPrimaryScore;
    public static int shieldedSecondaryScore;
    public static int opponentShieldedPrimaryScore;
    public static int opponentShieldedSecondaryScore;
    public static int digitScratch;

    // ===== Tiles =====

    /** The bottom player's hand, 14 slots. */
    public static int[] cardIds = new int[14];
    /** Per hand position, the tiles it waits on. */
    public static int[][] handTiles = new int[14][14];
    public static int[] tileFlags = new int[14];
    /** The dead wall: entries 2..6 face up, 9..13 below them. */
    public static int[] pieceValues = new int[14];
    /** The discards of each seat, 24 slots each. */
    public static int[] boardTop = new int[24];
    public static int[] boardRight = new int[24];
    public static int[] boardLeft = new int[24];
    public static int[] boardBottom = new int[24];
    /** How many discards the top, right and left seats hold. */
    public static int topCount;
    public static int rightCount;
    public static int leftCount;
    public static int slotStep;
    /** The melds of each seat: four groups of three. */
    public static int[] bottomTiles = new int[12];
    public static int[] rightTiles = new int[12];
    public static int[] topTiles = new int[12];
    public static int[] leftTiles = new int[12];
    /** The melds drawBackground shows for layers 1 to 4, laid out like the seats' melds. */
    public static int[] layerMelds1 = new int[12];
    public static int[] layerMelds2 = new int[12];
    public static int[] layerMelds3 = new int[12];
    public static int[] layerMelds4 = new int[12];
    public static int[] rowTiles = new int[14];
    public static int[] stackCards = new int[6];
    public static int stackSize;
    public static int rowCount;
    public static int[] cursorTiles = new int[14];
    /** 1 frames the discard at that slot of the top, right, left and bottom seats. */
    public static int[] selectedTop = new int[24];
    public static int[] selectedRight = new int[24];
    public static int[] selectedLeft = new int[24];
    public static int[] markedFlags = new int[24];
    public static int[][] markerValues = new int[1][10];
    /** [0] badge ids, 0 ends the list; [1] their values. */
    public static int[][] pendingBadges = new int[2][10];
    public static int markerA;
    public static int markerB;
    public static int markerC;
    public static int markerSlotA;
    public static int markerSlotB;
    public static int markerSlotC;
    public static int markerMode;
    public static int iconMode;
    public static int slotCount;
    public static int sideCount;
    public static int handCount;
    public static int cursorSlot;
    public static int cursorColumn;
    public static int cursorX;
    public static int cursorY;
    public static int digitValue;
    public static int selectIndex;
    public static int phase;

    // ===== Flags =====

    public static boolean cursorVisible;
    public static boolean promptVisible;
    public static boolean flipped;
    public static boolean pressed;
    public static boolean ready;
    public static boolean visible;
    public static boolean reverse;
    public static boolean boardReady;
    public static boolean active;
    public static boolean showCorners;
    public static boolean badgeActive;
    public static boolean lockedFlag;
    public static boolean hidden;
    public static boolean hideGoldBonus;
    public static boolean hideSilverBonus;
    public static boolean hideCopperBonus;
    public static boolean showMarkers;
    public static boolean paused;
    public static boolean gameOver;

    // ===== Images =====

    /** Tile frames: 18x28 at x 0/18/36, 13x21 at 54/67/80/145, 17x16 at 93/110, 9x23 at 80/127/136. */
    public static Image tileBackdrop;
    /** 16x20 tile faces at faceOffsets[id]; row 80 holds the overlays for ids 25, 5 and 15. */
    public static Image faceSheet;
    /** 12x15 tile faces at pieceOffsets[id]; row 60 holds the marks A, B and C. */
    public static Image pieceSheet;
    public static int[][] faceOffsets = new int[39][2];
    public static int[][] pieceOffsets = new int[39][2];
    /** Shadows under meld and discard tiles. */
    public static Image tileShadowImage;
    public static Image hudBackground;
    public static Image statusImage;
    public static Image tipImage;
    /** Four 19x19 seat marks. */
    public static Image seatImage;
    public static Image tabImage;
    public static Image tabIconImage;
    public static Image arrowImage;
    public static Image frameBackground;
    public static Image cursorImage;
    public static Image cursorImageA;
    public static Image cursorImageB;
    public static Image selectImageA;
    public static Image selectImageB;
    public static Image markerImage;
    public static Image markerImageA;
    public static Image markerImageB;
    public static Image revealFrameImage;
    public static Image shutterImage;
    public static Image promptImage;
    public static Image promptHighlightImage;
    public static Image lockPanelImage;
    public static Image lockImage;
    public static Image badgeIcon;
    public static Image badgeImage;
    public static Image badgeBanner;
    public static Image bonusBanner;
    public static Image handArrowImage;
    public static Image strip;
    public static Image arrow;
    public static Image topBar;
    public static Image bottomBar;
    public static Image divider;
    public static Image button;
    public static Image pressedButton;
    public static Image blockedImage;
    public static Image cornerImage;
    public static Image stackBackground;
    public static Image iconSheet;
    public static Image timerFrame;
    public static Image timerLabel;
    public static Image digitSheet;
    public static Image scoreDigitSheet;
    public static Image smallDigits;
    public static Image bigDigits;
    public static Image digitImage;
    public static Image negativeDigitImage;
    public static Image digitsLarge;
    public static Image digitsSmall;
    /** Frames of the buff's 105x35 panel. */
    public static Image[] frames;
    /** 320x16 of ARGB pixels that the transition fades in. */
    public static int[] fadePixels = new int[320 * 16];

    // ===== Animations =====

    public static Animation transitionAnimation;
    public static Animation overlayScreen;
    public static Animation statusPanel;
    public static Animation effectIcon;
    public static Animation digits;
    public static Animation iconA;
    public static Animation iconB;
    public static Animation[] hudIcons;
    public static Animation[] playerIcons;
    /** One per tile id. */
    public static Animation[] cardIcons;

    static {
        // The 16x20 and 12x15 face sheets hold one row per suit and one column per rank.
        for (int id = 0; id < 39; id++) {
            faceOffsets[id][0] = (id % 10 - 1) * 16;
            faceOffsets[id][1] = id / 10 * 20;
            pieceOffsets[id][0] = (id % 10 - 1) * 12;
            pieceOffsets[id][1] = id / 10 * 15;
        }
    }

    /** Loads the board screen's images and makes its animations. */
    public static void loadImages() {
        tileBackdrop = SpriteDrawer.loadImage("/board/tilebackdrop.png");
        faceSheet = SpriteDrawer.loadImage("/board/facesheet.png");
        pieceSheet = SpriteDrawer.loadImage("/board/piecesheet.png");
        tileShadowImage = SpriteDrawer.loadImage("/board/tileshadowimage.png");
        hudBackground = SpriteDrawer.loadImage("/board/hudbackground.png");
        statusImage = SpriteDrawer.loadImage("/board/statusimage.png");
        tipImage = SpriteDrawer.loadImage("/board/tipimage.png");
        seatImage = SpriteDrawer.loadImage("/board/seatimage.png");
        tabImage = SpriteDrawer.loadImage("/board/tabimage.png");
        tabIconImage = SpriteDrawer.loadImage("/board/tabiconimage.png");
        arrowImage = SpriteDrawer.loadImage("/board/arrowimage.png");
        frameBackground = SpriteDrawer.loadImage("/board/framebackground.png");
        cursorImage = SpriteDrawer.loadImage("/board/cursorimage.png");
        cursorImageA = SpriteDrawer.loadImage("/board/cursorimagea.png");
        cursorImageB = SpriteDrawer.loadImage("/board/cursorimageb.png");
        selectImageA = SpriteDrawer.loadImage("/board/selectimagea.png");
        selectImageB = SpriteDrawer.loadImage("/board/selectimageb.png");
        markerImage = SpriteDrawer.loadImage("/board/markerimage.png");
        markerImageA = SpriteDrawer.loadImage("/board/markerimagea.png");
        markerImageB = SpriteDrawer.loadImage("/board/markerimageb.png");
        revealFrameImage = SpriteDrawer.loadImage("/board/revealframeimage.png");
        shutterImage = SpriteDrawer.loadImage("/board/shutterimage.png");
        promptImage = SpriteDrawer.loadImage("/board/promptimage.png");
        promptHighlightImage = SpriteDrawer.loadImage("/board/prompthighlightimage.png");
        lockPanelImage = SpriteDrawer.loadImage("/board/lockpanelimage.png");
        lockImage = SpriteDrawer.loadImage("/board/lockimage.png");
        badgeIcon = SpriteDrawer.loadImage("/board/badgeicon.png");
        badgeImage = SpriteDrawer.loadImage("/board/badgeimage.png");
        badgeBanner = SpriteDrawer.loadImage("/board/badgebanner.png");
        bonusBanner = SpriteDrawer.loadImage("/board/bonusbanner.png");
        handArrowImage = SpriteDrawer.loadImage("/board/handarrowimage.png");
        strip = SpriteDrawer.loadImage("/board/strip.png");
        arrow = SpriteDrawer.loadImage("/board/arrow.png");
        topBar = SpriteDrawer.loadImage("/board/topbar.png");
        bottomBar = SpriteDrawer.loadImage("/board/bottombar.png");
        divider = SpriteDrawer.loadImage("/board/divider.png");
        button = SpriteDrawer.loadImage("/board/button.png");
        pressedButton = SpriteDrawer.loadImage("/board/pressedbutton.png");
        blockedImage = SpriteDrawer.loadImage("/board/blockedimage.png");
        cornerImage = SpriteDrawer.loadImage("/board/cornerimage.png");
        stackBackground = SpriteDrawer.loadImage("/board/stackbackground.png");
        iconSheet = SpriteDrawer.loadImage("/board/iconsheet.png");
        timerFrame = SpriteDrawer.loadImage("/board/timerframe.png");
        timerLabel = SpriteDrawer.loadImage("/board/timerlabel.png");
        digitSheet = SpriteDrawer.loadImage("/board/digitsheet.png");
        scoreDigitSheet = SpriteDrawer.loadImage("/board/scoredigitsheet.png");
        smallDigits = SpriteDrawer.loadImage("/board/smalldigits.png");
        bigDigits = SpriteDrawer.loadImage("/board/bigdigits.png");
        digitImage = SpriteDrawer.loadImage("/board/digitimage.png");
        negativeDigitImage = SpriteDrawer.loadImage("/board/negativedigitimage.png");
        digitsLarge = SpriteDrawer.loadImage("/board/digitslarge.png");
        digitsSmall = SpriteDrawer.loadImage("/board/digitssmall.png");
        Game.backgroundImage = SpriteDrawer.loadImage("/board/background.png");
        frames = new Image[] {SpriteDrawer.loadImage("/board/frame.png")};
        transitionAnimation = new Animation(SpriteDrawer.loadImage("/board/transition.png"), 24, 24);
        overlayScreen = new Animation(SpriteDrawer.loadImage("/board/overlay.png"), 24, 24);
        statusPanel = new Animation(SpriteDrawer.loadImage("/board/statuspanel.png"), 24, 24);
        effectIcon = new Animation(SpriteDrawer.loadImage("/board/effecticon.png"), 24, 24);
        digits = new Animation(SpriteDrawer.loadImage("/board/digits.png"), 18, 8);
        iconA = new Animation(SpriteDrawer.loadImage("/board/icona.png"), 24, 24);
        iconB = new Animation(SpriteDrawer.loadImage("/board/iconb.png"), 24, 24);
        Image hudIcon = SpriteDrawer.loadImage("/board/hudicons.png");
        hudIcons = new Animation[] {new Animation(hudIcon, 105, 35), new Animation(hudIcon, 105, 35), new Animation(hudIcon, 105, 35)};
        Image playerIcon = SpriteDrawer.loadImage("/board/playericons.png");
        playerIcons = new Animation[4];
        for (int i = 0; i < 4; i++) {
            playerIcons[i] = new Animation(playerIcon, 24, 24);
        }
        Image cardIcon = SpriteDrawer.loadImage("/board/cardicons.png");
        cardIcons = new Animation[39];
        for (int id = 0; id < 39; id++) {
            cardIcons[id] = new Animation(cardIcon, 25, 25);
        }
    }

    /** Starts the music, looping. */
    public static void playMusic() {
        GameApp.musicPlayer.start();
    }

    /** Sets the round to its start: every tile list is empty, so it holds 38. */
    public static void newRound() {
        int[][] lists = {cardIds, pieceValues, boardTop, boardRight, boardLeft, boardBottom, bottomTiles, rightTiles,
                topTiles, leftTiles, layerMelds1, layerMelds2, layerMelds3, layerMelds4, rowTiles, stackCards,
                cursorTiles};
        for (int i = 0; i < lists.length; i++) {
            fill(lists[i]);
        }
        for (int i = 0; i < handTiles.length; i++) {
            fill(handTiles[i]);
        }
        screenState = 0;
    }

    private static void fill(int[] list) {
        for (int i = 0; i < list.length; i++) {
            list[i] = 38;
        }
    }
}
