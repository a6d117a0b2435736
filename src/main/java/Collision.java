/**
 * Holds a key-indexed table of display strings with a linear lookup, plus the rectangle overlap
 * test that ItemSprite uses for touch checks.
 */
public class Collision {
    /**
     * Each row holds a key in column 0, followed by three display strings; column 1 is English.
     */
    public static final String[][] TEXTS = {
        {"LeaveRoom", "Press 1 to leave", "\u6309 1 \u96e2\u958b", "\u6309 1 \u79bb\u5f00"},
        {"MatchItem", "Press 5 to match item", "\u6309 5 \u914d\u5c0d", "\u6309 5 \u914d\u5c0d\u9805\u76ee"},
        {"Matched", "Matched", "\u76f8\u914d", "\u76f8\u914d"},
        {"NoEnergy", "No Energy", "\u8017\u76e1\u80fd\u91cf", "\u8017\u5c3d\u80fd\u91cf"},
        {"TimeUp", "Time Up", "\u6642\u9593\u5df2\u904e", "\u65f6\u95f4\u5df2\u8fc7"},
        {"MissionFail", "Mission Failed", "\u4efb\u52d9\u5931\u6557", "\u4efb\u52a1\u5931\u8d25"},
        {"MissionComplete", "Mission Completed", "\u4efb\u52d9\u5b8c\u6210", "\u4ed5\u52a1\u5b8c\u6210"},
        {"Map", "Map", "\u5730\u5716", "\u5730\u56fe"},
        {"TimeLeft", "Time Left", "\u6240\u5269\u6642\u9593", "\u6240\u5269\u65f6\u95f4"},
        {"Score", "Score", "\u5206\u6578", "\u5206\u6570"},
        {"TopScore", "Top Score", "\u6700\u9ad8\u5206\u6578", "\u6700\u9ad8\u5206\u6570"}
    };

    /**
     * Returns the chosen column of the first row whose key matches, or an empty string for an
     * unknown key. Index 0 returns the key itself, and an index above 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String lookup(String key, int columnIndex) {
        for (int index = 0; index < TEXTS.length; ++index) {
            if (!TEXTS[index][0].equals(key)) continue;
            return TEXTS[index][columnIndex];
        }
        return "";
    }

    /**
     * Comparisons are strict, so boxes that only share an edge do not overlap: with x1=0,
     * width1=10 and x2=10, the test 10>10 is false.
     */
    public static boolean overlaps(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
        return x1 < x2 + width2 && x1 + width1 > x2 && y1 < y2 + height2 && y1 + height1 > y2;
    }
}
