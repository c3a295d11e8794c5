package unnamed;

/** The round's buff: which god's power is in play. */
public final class BuffState {

    /** 1 白虎, 4 青龙, 6 朱雀, 7 and 17 玄武, 8 四神, 11 and 19 雀龙, 12 雀龙 sealed; 13..15 and -1 are the special stages. */
    public static int buffId;
    /** Hides the 雀魂 cost box. */
    public static boolean hidden;
    /** Shows 四倍四神 over the value gains. */
    public static boolean bonusReady;
}
