package unnamed;

/** The scoring shown on the result board and with the score deltas. */
public final class ScoreState {

    /** Fan count. */
    public static int lines;
    public static int comboBonus;
    public static boolean showBonusA;
    public static boolean showBonusB;
    public static boolean showBonusC;
    public static boolean showBonusD;
    public static boolean showBonusE;
    public static boolean showBonusF;
    public static boolean showBonusG;
    public static boolean showBonusH;
    /** The winner's delta, and every other seat's. */
    public static int primaryScore;
    public static int secondaryScore;
    public static int opponentPrimaryScore;
    public static int opponentSecondaryScore;
}
