/*
 * Runs the game as a MIDP MIDlet. startApp builds the soft-key commands, the help and about forms
 * and the GameCanvas once, then shows the canvas. commandAction is the single listener for the
 * canvas and both forms. It drives the canvas (pause, resume, new game, main page, top score) and
 * swaps commands in and out so each on/off pair shows one side. The fields soundEnabled,
 * vibrationEnabled, wasPaused and savedState carry state between commands: Help, About and Top
 * Score record the pause state, and the two Back commands restore it, re-add the menu and re-apply
 * the sound and vibration settings.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class AstronautFever
extends MIDlet
implements CommandListener {
    Display display;
    Command playCommand;
    Command exitCommand;
    Command pauseCommand;
    Command resumeCommand;
    Command helpCommand;
    Command backCommand;
    Command topScoreBackCommand;
    Command mainPageCommand;
    Command topScoreCommand;
    Command aboutCommand;
    Command soundOnCommand;
    Command soundOffCommand;
    Command vibrationOnCommand;
    Command vibrationOffCommand;
    Form helpForm;
    Form aboutForm;
    GameCanvas canvas;
    /**
     * Set once startApp has built the commands and forms. Later startApp calls, such as when the
     * platform resumes the MIDlet, only bring the canvas back.
     */
    boolean started = false;
    /**
     * The canvas pause state captured when Help, About or Top Score is opened; both Back branches
     * re-apply it.
     */
    boolean wasPaused = false;
    /**
     * The getState value that the top score screen replaced.
     */
    int savedState;
    String locale = "";
    int localeId = 1;
    /**
     * 1 for on and 0 for off, for this field and the next. It is set by the enable, disable and
     * mark methods and read by both Back branches to put back the matching command.
     */
    int soundEnabled;
    int vibrationEnabled;

    /**
     * The whole build runs only on the first call. Every call ends by making the canvas current.
     */
    public void startApp() {
        if (!this.started) {
            if (this.locale.indexOf("zh") != -1) {
                this.localeId = 2;
            } else if (this.locale.indexOf("ZH") != -1) {
                this.localeId = 2;
            } else {
                this.localeId = 1;
            }
            // The display is fetched before the canvas is made because GameCanvas takes it in its
            // constructor.
            this.display = Display.getDisplay(this);
            this.canvas = new GameCanvas(this.display, this);
            // English is always used, whatever the locale check above found
            this.localeId = 1;
            if (this.localeId == 1) {
                // In MIDP, type 1 is Command.SCREEN and 2 is Command.BACK, so only
                // topScoreBackCommand is a BACK command. The third argument is the priority, where
                // lower values are more important.
                this.playCommand = new Command("Play", 1, 2);
                this.exitCommand = new Command("Exit", 1, 1);
                this.pauseCommand = new Command("Pause", 1, 2);
                this.resumeCommand = new Command("Resume", 1, 2);
                this.helpCommand = new Command("Help", 1, 4);
                this.backCommand = new Command("Back", 1, 1);
                this.topScoreBackCommand = new Command("Back", 2, 1);
                this.aboutCommand = new Command("About", 1, 10);
                this.mainPageCommand = new Command("Main Page", 1, 3);
                this.topScoreCommand = new Command("Top Score", 1, 5);
                this.soundOnCommand = new Command("Sound (On)", 1, 6);
                this.soundOffCommand = new Command("Sound (Off)", 1, 7);
                this.vibrationOnCommand = new Command("Vibration (On)", 1, 8);
                this.vibrationOffCommand = new Command("Vibration (Off)", 1, 9);
                // Only the start-up menu goes on the canvas here. Pause, Resume and the sound and
                // vibration commands appear only when commandAction adds them.
                this.canvas.addCommand(this.exitCommand);
                this.canvas.addCommand(this.mainPageCommand);
                this.canvas.addCommand(this.playCommand);
                this.canvas.addCommand(this.helpCommand);
                this.canvas.addCommand(this.topScoreCommand);
                this.canvas.addCommand(this.aboutCommand);
                // This MIDlet is the one listener for the canvas and both forms, so commandAction
                // tells them apart only by which Command object arrived.
                this.canvas.setCommandListener(this);
                this.helpForm = new Form("Help");
                this.helpForm.append("Your mission is to find the power stones and place them into different power generators located in seven different levels of the spaceship.  The power stones, keys and bonus times and lives are stored in some of the cabinets. You can press 2, 4, 6 and 8 to move, and press 5 to open the cabinets. You can also press 5 to use the keys to enter the generator room or control the switches of many doors. You can find out the correct level to place the power stone in the map provided to you in the generator rooms. Your mission will be completed if you can find all the 7 stones and put them into the correct places within limited times and lives.\n\nThis game is designed and created by Star Sea Studio Ltd. (www.starsea.example).");
                // Both forms share the same backCommand and exitCommand objects, so one branch of
                // commandAction serves a Back or Exit from either form.
                this.helpForm.addCommand(this.backCommand);
                this.helpForm.addCommand(this.exitCommand);
                this.helpForm.setCommandListener(this);
                this.aboutForm = new Form("About");
                this.aboutForm.append("Name:\nAstronaut Fever\n\nDeveloper:\nStar Sea Studio Ltd\n\nVersion:\n1.0.1");
                this.aboutForm.addCommand(this.backCommand);
                this.aboutForm.addCommand(this.exitCommand);
                this.aboutForm.setCommandListener(this);
            } else if (this.localeId == 3) {
                this.playCommand = new Command("\u65b0\u6e38\u620f", 1, 2);
                this.exitCommand = new Command("\u79bb\u5f00", 1, 1);
                this.pauseCommand = new Command("\u6682\u505c", 1, 2);
                this.resumeCommand = new Command("\u7ee7\u7eed", 1, 2);
                this.helpCommand = new Command("\u8bf4\u660e", 1, 4);
                this.backCommand = new Command("\u8fd4\u56de", 1, 1);
                this.topScoreBackCommand = new Command("\u8fd4\u56de", 2, 1);
                this.mainPageCommand = new Command("\u4e3b\u9875", 1, 3);
                this.aboutCommand = new Command("\u5173\u4e8e", 1, 10);
                this.topScoreCommand = new Command("\u6700\u9ad8\u5206\u6570", 1, 5);
                this.soundOnCommand = new Command("\u97f3\u6548(\u5f00)", 1, 6);
                this.soundOffCommand = new Command("\u97f3\u6548(\u5173)", 1, 7);
                this.vibrationOnCommand = new Command("\u9707\u52a8(\u5f00)", 1, 8);
                this.vibrationOffCommand = new Command("\u9707\u52a8(\u5173)", 1, 9);
                this.canvas.addCommand(this.exitCommand);
                this.canvas.addCommand(this.mainPageCommand);
                this.canvas.addCommand(this.playCommand);
                this.canvas.addCommand(this.helpCommand);
                this.canvas.addCommand(this.topScoreCommand);
                this.canvas.addCommand(this.aboutCommand);
                this.canvas.setCommandListener(this);
                this.helpForm = new Form("\u8bf4\u660e");
                this.helpForm.append("\u4f60\u7684\u4efb\u52a1\u662f\u5728\u592a\u7a7a\u7ad9\u7684\u4e03\u5c42\u5185\u5bfb\u627e\u80fd\u91cf\u77f3\uff0c\u7136\u5f8c\u628a\u5b83\u4eec\u653e\u7f6e\u5728\u6b63\u786e\u7684\u80fd\u91cf\u63a8\u52a8\u5668\u5185\u3002\u592a\u7a7a\u7ad9\u7684\u67dc\u5185\u4f1a\u653e\u7f6e\u8457\u90a3\u4e9b\u80fd\u91cf\u77f3\uff0c\u94a5\u5319\u548c\u4e00\u4e9b\u8865\u7ed9\u54c1\uff0c\u4f60\u53ef\u4ee5\u63092,4,6,8\u952e\u79fb\u52a8\uff0c\u7136\u5f8c\u63095\u952e\u6253\u5f00\u67dc\u95e8\u62ff\u53d6\u5b83\u4eec\uff0c\u4f60\u4ea6\u53ef\u4ee5\u63095\u952e\u5229\u7528\u62ff\u5230\u7684\u94a5\u5319\u8fdb\u5165\u80fd\u91cf\u63a8\u52a8\u5668\u623f\u95f4\u53ca\u63a7\u5236\u95e8\u7684\u5f00\u5173\u3002\u4f60\u53ef\u4ee5\u5728\u80fd\u91cf\u63a8\u52a8\u5668\u623f\u95f4\u5185\u770b\u5230\u5730\u56fe\uff0c\u5730\u56fe\u4f1a\u6307\u793a\u8457\u653e\u7f6e\u80fd\u91cf\u77f3\u7684\u6b63\u786e\u4f4d\u7f6e\u3002\u5982\u679c\u4f60\u80fd\u4fdd\u6301\u4f53\u529b\uff0c\u5728\u9650\u5b9a\u7684\u65f6\u95f4\u5185\u653e\u7f6e\u4e03\u4ef6\u80fd\u91cf\u77f3\uff0c\u4f60\u7684\u4efb\u52a1\u4fbf\u4f1a\u5b8c\u6210\u3002\n\n\u8fd9\u4e2a\u6e38\u620f\u662f\u7531\u661f\u6d77\u5de5\u4f5c\u5ba4\u6709\u9650\u516c\u53f8\u8bbe\u8ba1\u4e0e\u5236\u9020\u3002(www.starsea.example)");
                this.helpForm.addCommand(this.backCommand);
                this.helpForm.addCommand(this.exitCommand);
                this.helpForm.setCommandListener(this);
                this.aboutForm = new Form("\u5173\u4e8e");
                this.aboutForm.append("\u540d\u79f0\uff1a\n\u592a\u7a7a\u72c2\u71b1\n\n\u5f00\u53d1\u8005\uff1a\n\u661f\u6d77\u5de5\u4f5c\u5ba4\u6709\u9650\u516c\u53f8\n\n\u7248\u672c\uff1a\n1.0.1");
                this.aboutForm.addCommand(this.backCommand);
                this.aboutForm.addCommand(this.exitCommand);
                this.aboutForm.setCommandListener(this);
            } else if (this.localeId == 2) {
                this.playCommand = new Command("\u65b0\u904a\u6232", 1, 2);
                this.exitCommand = new Command("\u96e2\u958b", 1, 1);
                this.pauseCommand = new Command("\u66ab\u505c", 1, 2);
                this.resumeCommand = new Command("\u7e7c\u7e8c", 1, 2);
                this.helpCommand = new Command("\u8aaa\u660e", 1, 4);
                this.backCommand = new Command("\u8fd4\u56de", 1, 1);
                this.topScoreBackCommand = new Command("\u8fd4\u56de", 2, 1);
                this.mainPageCommand = new Command("\u4e3b\u9801", 1, 3);
                this.aboutCommand = new Command("\u95dc\u65bc", 1, 10);
                this.topScoreCommand = new Command("\u6700\u9ad8\u5206\u6578", 1, 5);
                this.soundOnCommand = new Command("\u97f3\u6548(\u958b)", 1, 6);
                this.soundOffCommand = new Command("\u97f3\u6548(\u95dc)", 1, 7);
                this.vibrationOnCommand = new Command("\u9707\u52d5(\u958b)", 1, 8);
                this.vibrationOffCommand = new Command("\u9707\u52d5(\u95dc)", 1, 9);
                this.canvas.addCommand(this.exitCommand);
                this.canvas.addCommand(this.mainPageCommand);
                this.canvas.addCommand(this.playCommand);
                this.canvas.addCommand(this.helpCommand);
                this.canvas.addCommand(this.topScoreCommand);
                this.canvas.addCommand(this.aboutCommand);
                this.canvas.setCommandListener(this);
                this.helpForm = new Form("\u8aaa\u660e");
                this.helpForm.append("\u4f60\u7684\u4efb\u52d9\u662f\u5728\u592a\u7a7a\u7ad9\u7684\u4e03\u5c64\u5167\u5c0b\u627e\u80fd\u91cf\u77f3\uff0c\u7136\u5f8c\u628a\u5b83\u5011\u653e\u7f6e\u5728\u6b63\u78ba\u7684\u80fd\u91cf\u63a8\u52d5\u5668\u5167\u3002\u592a\u7a7a\u7ad9\u7684\u6ac3\u5167\u6703\u653e\u7f6e\u8457\u90a3\u4e9b\u80fd\u91cf\u77f3\ufe50\u9470\u5319\u548c\u4e00\u4e9b\u88dc\u7d66\u54c1\ufe50\u4f60\u53ef\u4ee5\u63092,4,6,8\u9375\u79fb\u52d5\ufe50\u7136\u5f8c\u63095\u9375\u6253\u958b\u6ac3\u9580\u62ff\u53d6\u5b83\u5011\uff0c\u4f60\u4ea6\u53ef\u4ee5\u63095\u9375\u5229\u7528\u62ff\u5230\u7684\u9470\u5319\u9032\u5165\u80fd\u91cf\u63a8\u52d5\u5668\u623f\u9593\u53ca\u63a7\u5236\u9580\u7684\u958b\u95dc\u3002\u4f60\u53ef\u4ee5\u5728\u80fd\u91cf\u63a8\u52d5\u5668\u623f\u9593\u5167\u770b\u5230\u5730\u5716\uff0c\u5730\u5716\u6703\u6307\u793a\u8457\u653e\u7f6e\u80fd\u91cf\u77f3\u7684\u6b63\u78ba\u4f4d\u7f6e\u3002\u5982\u679c\u4f60\u80fd\u4fdd\u6301\u9ad4\u529b\ufe50\u5728\u9650\u5b9a\u7684\u6642\u9593\u5167\u653e\u7f6e\u4e03\u4ef6\u80fd\u91cf\u77f3\uff0c\u4f60\u7684\u4efb\u52d9\u4fbf\u6703\u5b8c\u6210\u3002\n\n\u9019\u500b\u904a\u6232\u662f\u7531\u661f\u6d77\u5de5\u4f5c\u5ba4\u6709\u9650\u516c\u53f8\u8a2d\u8a08\u8207\u88fd\u9020\u3002(www.starsea.example)");
                this.helpForm.addCommand(this.backCommand);
                this.helpForm.addCommand(this.exitCommand);
                this.helpForm.setCommandListener(this);
                this.aboutForm = new Form("\u95dc\u65bc");
                this.aboutForm.append("\u540d\u7a31\uff1a\n\u592a\u7a7a\u72c2\u70ed\n\n\u958b\u767c\u8005\uff1a\n\u661f\u6d77\u5de5\u4f5c\u5ba4\u6709\u9650\u516c\u53f8\n\n\u7248\u672c\uff1a\n1.0.1");
                this.aboutForm.addCommand(this.backCommand);
                this.aboutForm.addCommand(this.exitCommand);
                this.aboutForm.setCommandListener(this);
            }
            this.started = true;
        }
        this.display.setCurrent(this.canvas);
    }

    /**
     * Dispatches on the identity of the command and ignores the displayable, so a command does the
     * same thing whichever screen sent it. Adding a command that is already present, or removing
     * one that is absent, has no effect in MIDP, which lets the branches below add and remove
     * freely.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == this.exitCommand) {
            // This branch brings the canvas back, resumes it and calls showMessage. The MIDlet
            // itself ends through exit(), which calls destroyApp.
            this.display.setCurrent(this.canvas);
            this.canvas.resume();
            this.canvas.showMessage();
        } else if (command == this.pauseCommand) {
            // Pause is swapped for Resume so the canvas offers the opposite action. The resume
            // branch below swaps them back.
            this.canvas.pause();
            this.canvas.removeCommand(this.pauseCommand);
            this.canvas.addCommand(this.resumeCommand);
        } else if (command == this.resumeCommand) {
            this.canvas.resume();
            this.canvas.removeCommand(this.resumeCommand);
            this.canvas.addCommand(this.pauseCommand);
        } else if (command == this.playCommand) {
            // Resets the level (argument true) and starts play. It then removes Play and any
            // Resume left from a paused game before adding Pause, so the new game starts running
            // with Pause offered.
            this.canvas.resetLevel(true);
            this.canvas.startPlaying();
            this.canvas.removeCommand(this.playCommand);
            this.canvas.removeCommand(this.resumeCommand);
            this.canvas.addCommand(this.pauseCommand);
            this.canvas.resume();
            this.display.setCurrent(this.canvas);
        } else if (command == this.soundOnCommand) {
            // Each of these four helpers also swaps its on/off command pair.
            this.enableSound();
        } else if (command == this.soundOffCommand) {
            this.disableSound();
        } else if (command == this.vibrationOnCommand) {
            this.enableVibration();
        } else if (command == this.vibrationOffCommand) {
            this.disableVibration();
        } else if (command == this.helpCommand) {
            // The pause state is recorded before the form covers the canvas, so Back can re-apply
            // it.
            this.wasPaused = this.canvas.isPaused();
            this.display.setCurrent(this.helpForm);
        } else if (command == this.aboutCommand) {
            this.wasPaused = this.canvas.isPaused();
            this.display.setCurrent(this.aboutForm);
        } else if (command == this.topScoreCommand) {
            // Read first, because clearMenuCommands ends with canvas.resume().
            this.wasPaused = this.canvas.isPaused();
            // While the score is shown, only Exit and the BACK-type topScoreBackCommand stay on
            // the canvas.
            this.clearMenuCommands();
            this.canvas.addCommand(this.topScoreBackCommand);
            // Saved before showTopScore so topScoreBackCommand can restore it with setState.
            this.savedState = this.canvas.getState();
            this.canvas.showTopScore();
            this.display.setCurrent(this.canvas);
        } else if (command == this.mainPageCommand) {
            // The main page runs with the canvas resumed, and Play is offered in place of Pause or
            // Resume.
            this.canvas.showMainPage();
            this.canvas.resume();
            this.showPlayMenu();
        } else if (command == this.backCommand) {
            // showMenuCommands re-adds the menu and resumes the canvas. Re-adding menu commands
            // that are already there does nothing.
            this.showMenuCommands();
            this.canvas.removeCommand(this.backCommand);
            // showMenuCommands has just resumed the canvas, so a game that was paused before Help
            // or About is paused again here, with Resume shown instead of Pause.
            if (this.wasPaused) {
                this.canvas.removeCommand(this.pauseCommand);
                this.canvas.addCommand(this.resumeCommand);
                this.canvas.pause();
            } else {
                this.canvas.removeCommand(this.resumeCommand);
                this.canvas.addCommand(this.pauseCommand);
                this.canvas.resume();
            }
            // When getState returns 2, the pause/resume pair is replaced by Play, giving the same
            // commands as the Main Page branch.
            if (this.canvas.getState() == 2) {
                this.showPlayMenu();
            }
            // Re-applying each setting also installs one command of each on/off pair. For sound it
            // calls soundOn or soundOff on the canvas, while vibration only swaps its commands.
            if (this.soundEnabled == 1) {
                this.enableSound();
            } else {
                this.disableSound();
            }
            if (this.vibrationEnabled == 1) {
                this.enableVibration();
            } else {
                this.disableVibration();
            }
            this.display.setCurrent(this.canvas);
        } else if (command == this.topScoreBackCommand) {
            // Restores the canvas state saved when Top Score was chosen, before re-adding the
            // menu. The steps after that match the Back branch.
            this.canvas.removeCommand(this.topScoreBackCommand);
            this.canvas.setState(this.savedState);
            this.showMenuCommands();
            if (this.wasPaused) {
                this.canvas.removeCommand(this.pauseCommand);
                this.canvas.addCommand(this.resumeCommand);
                this.canvas.pause();
            } else {
                this.canvas.removeCommand(this.resumeCommand);
                this.canvas.addCommand(this.pauseCommand);
                this.canvas.resume();
            }
            if (this.canvas.getState() == 2) {
                this.showPlayMenu();
            }
            if (this.soundEnabled == 1) {
                this.enableSound();
            } else {
                this.disableSound();
            }
            if (this.vibrationEnabled == 1) {
                this.enableVibration();
            } else {
                this.disableVibration();
            }
            this.display.setCurrent(this.canvas);
        }
    }

    /**
     * saveState runs before the display is cleared and the platform is told the MIDlet has ended.
     * The unconditional flag is not consulted.
     */
    protected void destroyApp(boolean unconditional) {
        this.canvas.saveState();
        this.display.setCurrent(null);
        this.notifyDestroyed();
    }

    /**
     * Platform pause requests change nothing here. In this class the canvas is paused only from
     * commandAction.
     */
    protected void pauseApp() {
    }

    /**
     * Removes both pause and resume, whichever is present, so Play is the only play-control
     * command left.
     */
    void showPlayMenu() {
        this.canvas.removeCommand(this.pauseCommand);
        this.canvas.removeCommand(this.resumeCommand);
        this.canvas.addCommand(this.playCommand);
    }

    /**
     * After this, the canvas shows Sound (Off), the command that turns sound off. disableSound
     * below does the reverse.
     */
    void enableSound() {
        this.soundEnabled = 1;
        this.canvas.soundOn();
        this.canvas.removeCommand(this.soundOnCommand);
        this.canvas.addCommand(this.soundOffCommand);
    }

    void disableSound() {
        this.soundEnabled = 0;
        this.canvas.soundOff();
        this.canvas.removeCommand(this.soundOffCommand);
        this.canvas.addCommand(this.soundOnCommand);
    }

    /**
     * Unlike enableSound, nothing is called on the canvas; only the flag and the command pair
     * change.
     */
    void enableVibration() {
        this.vibrationEnabled = 1;
        this.canvas.removeCommand(this.vibrationOnCommand);
        this.canvas.addCommand(this.vibrationOffCommand);
    }

    void disableVibration() {
        this.vibrationEnabled = 0;
        this.canvas.removeCommand(this.vibrationOffCommand);
        this.canvas.addCommand(this.vibrationOnCommand);
    }

    /**
     * The canvas calls these after reading the saved settings. They only record the setting; the
     * command pair is added later by a Back branch.
     */
    void markSoundOn() {
        this.soundEnabled = 1;
    }

    void markSoundOff() {
        this.soundEnabled = 0;
    }

    void markVibrationOn() {
        this.vibrationEnabled = 1;
    }

    void markVibrationOff() {
        this.vibrationEnabled = 0;
    }

    /**
     * Exit is the one command left in place. The method ends with canvas.resume(), so callers that
     * need the earlier pause state must read it first.
     */
    void clearMenuCommands() {
        this.canvas.removeCommand(this.playCommand);
        this.canvas.removeCommand(this.mainPageCommand);
        this.canvas.removeCommand(this.pauseCommand);
        this.canvas.removeCommand(this.resumeCommand);
        this.canvas.removeCommand(this.helpCommand);
        this.canvas.removeCommand(this.topScoreCommand);
        this.canvas.removeCommand(this.aboutCommand);
        this.canvas.removeCommand(this.soundOffCommand);
        this.canvas.removeCommand(this.soundOnCommand);
        this.canvas.removeCommand(this.vibrationOffCommand);
        this.canvas.removeCommand(this.vibrationOnCommand);
        this.canvas.resume();
    }

    /**
     * Exit is not re-added because clearMenuCommands never removes it. The method ends with
     * canvas.resume(), and callers that need a paused game call pause afterwards.
     */
    void showMenuCommands() {
        this.canvas.addCommand(this.mainPageCommand);
        this.canvas.addCommand(this.helpCommand);
        this.canvas.addCommand(this.topScoreCommand);
        this.canvas.addCommand(this.aboutCommand);
        this.canvas.resume();
    }

    /**
     * Public way to end the MIDlet; it goes through destroyApp(true), so the canvas state is saved
     * first.
     */
    public void exit() {
        this.destroyApp(true);
    }
}
