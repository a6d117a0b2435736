/*
 * Runs the game as a state machine driven by paint(). A RepaintTask thread requests a repaint
 * every delay milliseconds, and each paint both updates and draws for the current state number.
 * State 0 moves to 1, which loads the saved settings, builds Stats, Player2 and SlotBoard, and
 * goes to the title (2). State 4 is play, 5 the generator room, 10 game over, 15 level clear and
 * 13 the top score; 14 draws a wait message before 12 calls game.exit(). Key handlers steer the
 * player or change state, and saveProgress writes the three saved values.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

//------------------------
//-- GAME - CANVAS    ---
//-----------------------
public class GameCanvas extends Canvas {
    //----- DISPLAY -----
    private static Display display;
    Random random;


    //--- REPAINT TASK ---
    RepaintTask repainter;
    Thread thread;

    //----- STATE -----
    private int state = 0;

    //MIDLET
    AstronautFever game;

    //----- SAVE ----
    SaveStore storage = new SaveStore();

    //----- HIGH SCORE ---
    private static int highScore = 0;

    //MUSIC - PLAYER
    private MusicPlayer music = new MusicPlayer();

    //STATS
    private Stats stats;

    //SPAWNER
    private SlotBoard spawner;

    //PLAYER
    private Player2 player;

    //TIMER
    private int timer;

    //RESULT
    private int result;

    //---------------
    // SAVE PROGRESS
    void saveProgress() {
        // Record ids 1 to 3 hold high score, sound and vibration, the same order readAll returns
        // them in paint state 1; the store is closed after these writes.
        storage.writeRecord("" + highScore, 1);
        storage.writeRecord("" + game.soundEnabled, 2);
        storage.writeRecord("" + game.vibrationEnabled, 3);
        storage.close();
    }

    //UPDATE HIGH SCORE
    public void updateHighScore() {
        if (stats.getScore() > highScore) {
            highScore = stats.getScore();
        }
    }

    //---------------------------
    // START - GAME
    public void startGame() {
        // Must run before resetLevel or any update, since those use the stats, player and spawner
        // created here.
        random = new Random();

        //--- RESOURCE - MANAGER ---
        SpriteRenderer.loadImages(game.localeId);

        // -- STATS
        this.stats = new Stats();
        // The spawner below receives this same player instance, so the player has to exist first.
        this.player = new Player2();

        // -- SPAWNER ---
        this.spawner = new SlotBoard(player);
    }

    //GAME CANVAS
    public GameCanvas(Display display, AstronautFever game) {
        // The display field is static, so it is shared by every GameCanvas.
        this.display = display;
        this.game = game;

        this.repainter = new RepaintTask(this);
        this.thread = new Thread(repainter);

        // Integer arithmetic gives 100 * 4 / 3 = 133 ms between repaints, about 7.5 frames per
        // second; every update in paint runs at this rate.
        this.repainter.delay = 100 * 4 / 3;

        //--- THREAD -STARTS ---
        this.thread.start();
    }

    //DRAW - TOP SCORE
    private void drawTopScore(Graphics g, int score) {
        SpriteRenderer.drawTopScoreScreen(g, score);
    }

    //DRAW - TITLE
    private void drawTitle(Graphics g) {
        SpriteRenderer.drawTitle(g);
    }

    //SHOW - TITLE
    public void showMainPage() {
        // Paint state 2 only draws the title; in this class only calls such as startPlaying or
        // setState move out of it.
        state = 2;
        game.showPlayMenu();
        music.playCue(1);
    }

    //RESET - LEVEL
    public void resetLevel(boolean reset) {
        // true restarts at level 1 with score 0; false moves to the next level and keeps the
        // score.
        stats.nextLevel(reset);

        spawner.resetAll();
        player.reset();

        // timer 0 and result 0 mean no end sequence is running; updateGame counts only while timer
        // is above zero.
        timer = 0;
        result = 0;
    }


    //--------------------------
    //-- UPDATE - GAME --------
    public void updateGame() {
        // In play (state 4) the countdown ticks, and the first of time-out (result 1) or no energy
        // (result 2) starts the end timer; the timer == 0 checks set the reason only once. In any
        // other state that calls this, a fully ready board adds the remaining countdown to the
        // score and switches to the clear screen (15).
        if (isPaused()) return;
        if (state == 4) {
            stats.tick();

            if (stats.isExpired()) {
                if (timer == 0) {
                    result = 1;
                    timer = 1;
                }
            } else if (stats.isDepleted()) {
                if (timer == 0) {
                    result = 2;
                    timer = 1;
                }
            }

        } else if (spawner.allReady()) {

            //--- ADD - COUNTDOWN TO SCORE ---
            this.stats.addCountdownToScore();

            //--- UPDATE  SCORE ---
            updateHighScore();

            //-- TIMER
            timer = 0;

            //--- PLAY LEVEL UP MUSIC ---
            music.playCue(4);

            //--- STATE -15----
            state = 15;
        }
        // Once started, the timer rises once per call: it reaches 2 in the same call that set it,
        // and 21 about 20 calls later (roughly 2.7 s). Then game over (10) begins with timer back
        // at 0 for waitBeforeRetry.
        if ((timer > 0) && (++timer > 20)) {
            updateHighScore();
            music.playCue(5);
            timer = 0;
            state = 10;
        }
    }

    //-------------------------
    //--- UPDATE PLAYING----
    //------------------------
    private void updatePlaying() {
        if (isPaused()) {
            return;
        }

        // updateGame may switch to state 10 or 15, but the rest of this method still runs this
        // frame.
        updateGame();

        // Entering the room switches to state 5 and skips hits and movement for this frame.
        if (player.isInRoom()) {
            state = 5;
            return;
        }

        // This is the contact pass without key 5, so only damaging sprites react here.
        Interaction.handleHit(false, player, spawner, stats);

        // The limits come from the spawner each frame and go into Player2's static bounds before
        // update clamps the position.
        player.setBounds(spawner.getLeftLimit(),
                spawner.getRightLimit(),
                spawner.getTopBound(),
                spawner.getBottomBound());

        player.update();

        this.spawner.advanceAll();

        // Reading with clear set resets the flag, so each energy drain vibrates once.
        if (stats.consumeFlag(true)) {
            vibrate();
        }
    }

    private void drawGame(Graphics g) {
        //----- BACKGROUND ----
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 376, 383);

        //----- SPAWNER ----
        this.spawner.paintAll(g, true);

        //----- PLAYER ------
        this.player.draw(g);

        //----- SPAWNER - SECOND PASS ----
        this.spawner.paintAll(g, false);

        //---- HUD  ------
        SpriteRenderer.drawHud(g, stats.getCollected(), stats.getCombo(), stats.getCountdown(), stats.getEnergy(), result);

        // Black bars over x from 176 and y from 183 leave a 176 by 183 view, the same area state
        // 14 clears.
        g.setColor(0, 0, 0);
        g.fillRect(176, 0, 300, 500);
        g.fillRect(0, 183, 300, 300);
    }

    //UPDATE - ROOM
    private void updateRoom() {
        if (isPaused()) return;
        // In the room only the board keeps moving and the player is not updated; updateGame can
        // still end the game or clear the level.
        updateGame();
        spawner.advanceAll();
    }

    //DRAW - ROOM
    private void drawRoom(Graphics g) {
        spawner.paintSlot(g, stats.getCollected(), player.getStage(), result);
    }

    //WAIT 
    private void waitBeforeRetry() {
        // timer was 0 when state 10 began, so the title returns after 41 frames, about 5.5 s.
        if (++timer > 40) showMainPage();
    }

    //DRAW - GAME OVER
    private void drawGameOver(Graphics g) {
        SpriteRenderer.drawGameOver(g, result, stats.getScore(), highScore);
    }

    //DRAW GAME CLEAR
    private void drawGameClear(Graphics g) {
        SpriteRenderer.drawGameClear(g, stats.getScore(), highScore);
    }

    //WAIT AND RETURN
    private void waitAndReturn() {
        // After 31 frames (about 4 s) the next level starts: resetLevel(false) keeps the score,
        // then play resumes in state 4.
        if (++timer > 30) {
            resetLevel(false);
            startPlaying();
        }
    }

    //-------------------
    //---- PAINT -----
    protected void paint(Graphics g) {
        // Each repaint runs one step of the current state; unlisted states such as 3 or 11 draw
        // nothing.
        switch (this.state) {

            case 0:
                // State 0 draws nothing and leaves loading to the next repaint.
                this.state = 1;
                break;

            case 1:

                // Entries 0 to 2 are high score, sound flag and vibration flag; SaveStore seeds
                // them with 0, 1, 1 when the store is new.
                String[] values = storage.readAll();

                this.highScore = Integer.parseInt(values[0]);

                if (Integer.parseInt(values[1]) == 1) {
                    music.musicEnabled = true;
                    game.markSoundOn();
                } else {
                    music.musicEnabled = false;
                    game.markSoundOff();
                }

                if (Integer.parseInt(values[2]) == 1) {
                    game.markVibrationOn();
                } else {
                    game.markVibrationOff();
                }

                // The order matters: the objects are built first, then level 1 is set with score
                // 0, then the title shows.
                startGame();

                resetLevel(true);

                showMainPage();
                break;

            case 2:
                drawTitle(g);
                break;


            case 4:
                updatePlaying();
                drawGame(g);
                break;

            case 5:
                updateRoom();
                drawRoom(g);
                break;


            case 10:
                waitBeforeRetry();
                drawGameOver(g);
                break;

            case 12:
                game.exit();
                break;

            case 13:
                drawTopScore(g, highScore);
                break;

            case 14:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, 176, 180 + 3);

                g.setColor(0, 0, 0);

                // The message text is chosen by localeId 1, 2 or 3; any other id shows only the
                // white panel.
                if (game.localeId == 1) {
                    g.drawString("Please Wait.....", 88, 50, Graphics.TOP | Graphics.HCENTER);
                } else if (game.localeId == 2) {
                    g.drawString("\u8acb\u7a0d\u5019.....", 88, 50, Graphics.TOP | Graphics.HCENTER);
                } else if (game.localeId == 3) {
                    g.drawString("\u8bf7\u7a0d\u5019.....", 88, 50, Graphics.TOP | Graphics.HCENTER);
                }

                // The message is drawn once, and the next repaint runs state 12.
                state = 12;
                break;

            case 15:
                waitAndReturn();
                drawGameClear(g);
                break;
        }
    }


    //SHOW MESSAGE
    public void showMessage() {
        state = 14;
    }

    //--------------------------
    //--- SAVE STATE --##
    public void saveState() {
        saveProgress();
    }

    //KEY RELEASED -----------------------
    public void keyReleased(int keyCode) {
        // Any key release sets the player back to idle mode, in every state.
        player.stopMoving();
    }

    //------------------------
    //--- KEY PRESSED ----
    //------------------------
    public void keyPressed(int keyCode) {
        // Keys are ignored while the repaint loop is paused.
        if (repainter.paused) return;
        int action = getGameAction(keyCode);

        switch (this.state) {
            // In play, fire or 5 acts on the touched sprite, and each direction key sets the
            // player's acceleration mode until a key is released.
            case 4:
                if ((action == Canvas.FIRE) || (keyCode == '5')) {
                    // Once the end delay has started, key 5 is ignored.
                    if (this.timer == 0) {
                        Interaction.handleHit(true, player, spawner, stats);
                    }
                    return;
                }

                if ((action == Canvas.UP) || (keyCode == '2')) {
                    player.startUp();
                    return;
                }

                if ((action == Canvas.DOWN) || (keyCode == '8')) {
                    player.startDown();
                    return;
                }

                if ((action == Canvas.LEFT) || (keyCode == '4')) {
                    player.startLeft();
                    return;
                }

                if ((action == Canvas.RIGHT) || (keyCode == '6')) {
                    player.startRight();
                    return;
                }
                break;

            case 5:
                // Key 1 leaves the room and resumes play, but only if the current slot is
                // charged.
                if (keyCode == '1') {
                    if (spawner.isCurrentCharged()) {
                        player.leaveRoom();
                        this.state = 4;
                    }
                    return;
                }

                // In the room, up and left select the previous stage, and down and right
                // select the next one.
                if ((action == Canvas.FIRE) || (keyCode == '5')) {
                    // Fire or 5 in the room tries to spend the selected stage's collected item; it
                    // is blocked once the end timer runs.
                    if (this.timer == 0) {
                        Interaction.handleFire(player, spawner, stats);
                    }
                    return;
                }

                if ((action == Canvas.UP) || (keyCode == '2')) {
                    player.previousStage();
                    return;
                }

                if ((action == Canvas.DOWN) || (keyCode == '8')) {
                    player.nextStage();
                    return;
                }

                if ((action == Canvas.LEFT) || (keyCode == '4')) {
                    player.previousStage();
                    return;
                }

                if ((action == Canvas.RIGHT) || (keyCode == '6')) {
                    player.nextStage();
                    return;
                }
                break;
        }
    }

    //IS PAUSED
    boolean isPaused() {
        return this.repainter.paused;
    }

    //PAUSE
    void pause() {
        this.repainter.paused = true;
    }

    //RESUME
    void resume() {
        this.repainter.paused = false;
    }

    //GET STATE
    int getState() {
        return this.state;
    }

    //TOP SCORE SCREEN
    void showTopScore() {
        this.state = 13;
    }

    //SET STATE
    void setState(int v) {
        this.state = v;
    }

    //POINTER - PRESSED
    public void pointerPressed(int x, int y) {
    }

    //START - PLAYING 
    public void startPlaying() {

        // Cue 2 is also replayed by soundOn while in state 4 or 5.
        this.state = 4;

        music.playCue(2);
    }

    //SOUND ON
    public void soundOn() {
        music.musicEnabled = true;
        //SOUND STATUS?
        if (this.state == 4 || this.state == 5) {
            music.playCue(2);
        }
    }

    //SOUND OFF
    public void soundOff() {
        music.musicEnabled = false;
        // Turning sound off also releases the player, so soundOn restarts the cue only in play or
        // room states.
        music.release();
    }

    //VIBRATE 
    void vibrate() {
        // vibrationEnabled is compared to 1, matching the "1" kept in record 3; each buzz lasts
        // 1500 ms.
        if (game.vibrationEnabled == 1) {
            display.vibrate(1500);
        }
    }
}
