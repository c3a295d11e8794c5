package unnamed;

/**
 * The round's players and flags. The bottom player is mainPlayer; otherPlayers holds the right,
 * top and left players in that order.
 */
public final class GameState {

    /** The state the game goes to next; 3 leaves the round. */
    public static int nextState;
    public static Player mainPlayer = new Player();
    public static Player[] otherPlayers = {new Player(), new Player(), new Player()};
    /** The round's flags. */
    public static Flags current = new Flags();
    public static Flags board = new Flags();

    public static final class Player {
        public int score;
        /** Drawn with the red digits and a sign marker. */
        public boolean negativeScore;
        public boolean visible;
        public boolean locked;
        public boolean active;
        /** Below 10 the HUD shows lowStatusFrame, otherwise highStatusFrame (rows from 1). */
        public int level;
        public int lowStatusFrame;
        public int highStatusFrame;
        /** The god guarding the player: 0 none, 1 青龙, 2 白虎, 3 玄武, 4 朱雀, 5 四神. */
        public int buffKind;
    }

    public static final class Flags {
        /** Overlays on the first tile 25, 5 and 15. */
        public boolean hasGoldBonus;
        public boolean hasSilverBonus;
        public boolean hasCopperBonus;
        /** Marks on the meld tiles at markerA, markerB and markerC. */
        public boolean hasIconA;
        public boolean hasIconB;
        public boolean hasIconC;
        public boolean canChow;
        public boolean canPung;
        public boolean canKong;
        /** Discards are restricted: a hand tile that waits on nothing is blocked. */
        public boolean discardsRestricted;
        /** The hand is laid down face up. */
        public boolean handRevealed;
        public boolean locked;
    }
}
