//-----------------
//-- STATS CLASS--##
public class Stats {
    //COUNTDOWN START PER LEVEL
    public static final int[] COUNTDOWN_STARTS = {600, 550, 500, 450, 400};
    //TICK
    private int tick;
    //COUNTDOWN
    private int countdown;
    //COMBO 
    private int combo;
    //ENERGY
    private int energy;

    // SCORE
    private int totalScore;

    //LEVEL--
    private int level;

    //DAMAGE FLAG
    private boolean damaged;

    //Collected
    private boolean[] collected = new boolean[7];

    //CONSTRUCTOR
    public Stats() {
        // Starts as level 1, with countdown 600, energy 5, no combo and nothing collected.
        countdown = COUNTDOWN_STARTS[0];
        tick = 0;
        combo = 0;
        energy = 5;
        for (int stageIndex = 0; stageIndex < collected.length; stageIndex++) {
            collected[stageIndex] = false;
        }

        damaged = false;
        totalScore = 0;
        level = 1;
    }

    //NEXT.LEVEL
    public void nextLevel(boolean reset) {

        if (reset) {
            level = 1;
        } else {
            level++;
        }

        // Levels above 5 reuse the last start value: level 7 gets COUNTDOWN_STARTS[4] = 400, and
        // level 2 gets 550.
        int index = level;
        if (index > 5) index = 5;
        countdown = COUNTDOWN_STARTS[index - 1];
        tick = 0;
        combo = 0;
        energy = 5;

        for (int stageIndex = 0; stageIndex < collected.length; stageIndex++) {
            collected[stageIndex] = false;
        }

        damaged = false;
        // Only a full reset clears the score, so the score carries across levels.
        if (reset) {
            totalScore = 0;
        }
    }

    // ## SMALL BONUS
    public void addSmallBonus() {
        // Adds 50 points per item.
        totalScore += 100 / 2;
    }

    //BIG BONUS
    public void addBigBonus() {
        totalScore += 100;
    }

    //GET SCORE
    public int getScore() {
        return totalScore;
    }

    //COUNTDOWN TO SCORE
    public void addCountdownToScore() {
        totalScore += countdown;
    }

    //EXTEND COUNTDOWN
    public void extendCountdown() {
        countdown += 200;
        // The countdown is capped at 999, so from 850 one extension gives 999, not 1050.
        if (countdown > 999) {
            countdown = 999;
        }
    }

    //ENERGY-
    public void restoreEnergy() {
        // Energy can only be 0 to 5 before this, so any restore brings it to 5.
        energy += 5;
        if (energy > 5) {
            energy = 5;
        }
    }


    //DRAIN ENERGY --
    public void drainEnergy() {
        energy--;
        // The damage flag is set even at 0 energy; GameCanvas reads and clears it to vibrate.
        damaged = true;
        if (energy < 0) {
            energy = 0;
        }
    }

    //READ DAMAGE FLAG, OPTIONALLY CLEAR IT
    public boolean consumeFlag(boolean clear) {
        boolean value = damaged;
        if (clear) {
            damaged = false;
        }
        return value;
    }

    //---------
    // COMBO--
    //---------

    //COMBO +
    public void incrementCombo() {
        combo++;
    }

    //HAS COMBO
    public boolean hasCombo() {
        return combo > 0;
    }

    //GET COMBO
    public int getCombo() {
        return combo;
    }

    //USE ONE COMBO --
    public void useCombo() {
        if (combo > 0) {
            combo--;
        }
    }

    //MARK - COLLECTED
    public void markCollected(int stage) {
        // stage must be 0 to 6; the array holds seven entries, the same range as Player2's stage.
        collected[stage] = true;
    }

    //UNMARK - COLLECTED
    public void unmarkCollected(int stage) {
        collected[stage] = false;
    }

    //IS - COLLECTED ?
    public boolean isCollected(int stage) {
        return collected[stage];
    }

    //GET - COLLECTED
    public boolean[] getCollected() {
        // Returns the live array, so the caller also sees later changes.
        return collected;
    }

    //IS - EXPIRED ?
    public boolean isExpired() {
        return countdown <= 0;
    }

    //GET - COUNTDOWN
    public int getCountdown() {
        return countdown;
    }

    //ENERGY 
    public int getEnergy() {
        return energy;
    }

    //- TICK
    public void tick() {
        // The countdown drops by one every third call; at 133 ms per frame, a start of 600 lasts
        // 1800 frames, about 4 minutes.
        this.tick = (this.tick + 1) % 3;
        if (this.tick == 0) {
            countdown--;
            if (countdown < 0) {
                countdown = 0;
            }
        }
    }


    //ENERGY - END ?
    public boolean isDepleted() {
        return energy <= 0;
    }
}
