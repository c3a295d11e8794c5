package unnamed;

/** The match's reward flags. */
public final class Match {

    public static boolean soulRewardBlocked;
    public static boolean doubleExperience;
}
