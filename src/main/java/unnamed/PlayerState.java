package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/** The player's game mode and the texts of the in-game menu's info pages. */
public final class PlayerState {

    /** The game mode; 16..19 are remapped when the player leaves for the main menu. */
    public static int mode;
    public static int phase;
    /** A mode saved to come back to, with its sub-state. */
    public static boolean hasSavedMode;
    public static int savedMode;
    public static int savedSubState;
    /** [0] introduction, [3..10] controls, [11..30] the four gods, [31..40] rules, [41..82] the fans. */
    public static String[] helpTexts;
    /** The 42 fan types. */
    public static String[] fanNames;
    public static String[] serviceTexts;

    /**
     * Reads /texts.txt, UTF-8: the lines after #help, #fan and #service are the entries of
     * helpTexts, fanNames and serviceTexts, one a line.
     */
    public static void loadTexts() {
        Vector help = new Vector();
        Vector fans = new Vector();
        Vector service = new Vector();
        Vector section = help;
        String text = readResource("/texts.txt");
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end);
            if (line.equals("#help")) {
                section = help;
            } else if (line.equals("#fan")) {
                section = fans;
            } else if (line.equals("#service")) {
                section = service;
            } else {
                section.addElement(line);
            }
            start = end + 1;
        }
        helpTexts = toArray(help);
        fanNames = toArray(fans);
        serviceTexts = toArray(service);
    }

    private static String[] toArray(Vector lines) {
        String[] array = new String[lines.size()];
        lines.copyInto(array);
        return array;
    }

    private static String readResource(String path) {
        try {
            InputStream in = PlayerState.class.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
