import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Starts the MIDlet headless in MicroEmulator and drives it as a player would: commands, keys and
 * repaints, which run the game's updates.
 */
class GameDriver {
    /** The emulator's device, counting the milliseconds the game asks it to vibrate. */
    public static class Device extends J2SEDevice {
        static int vibrated;

        public boolean vibrate(int duration) {
            vibrated += duration;
            return true;
        }
    }

    static AstronautFever game;
    static GameCanvas canvas;

    /** Starts the MIDlet and waits for the title screen. */
    static void start(boolean stepByHand) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (game == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device", "GameDriver$Device", "AstronautFever"});
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        game = null;
        for (int i = 0; i < 100 && (game == null || game.canvas == null || game.canvas.getState() != 2); i++) {
            Thread.sleep(50);
            Object current = MIDletBridge.getCurrentMIDlet();
            game = current instanceof AstronautFever ? (AstronautFever) current : null;
        }
        canvas = game.canvas;
        // Lets the paint that showed the title finish.
        canvas.serviceRepaints();
        if (stepByHand) {
            // The repaint thread sleeps from now on; step() repaints instead.
            canvas.repainter.delay = Integer.MAX_VALUE;
            Thread.sleep(400);
        }
    }

    /** n repaints, each one game update. */
    static void step(int n) {
        for (int i = 0; i < n; i++) {
            canvas.repaint();
            canvas.serviceRepaints();
        }
    }

    static void command(Command command) throws Exception {
        game.commandAction(command, game.display.getCurrent());
        settle();
    }

    /** Waits for the repaints that the emulator queued, as after a change of commands. */
    static void settle() throws Exception {
        for (int round = 0; round < 2; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            game.display.callSerially(new Runnable() {
                public void run() {
                    done.countDown();
                }
            });
            done.await(5, TimeUnit.SECONDS);
            canvas.serviceRepaints();
        }
    }

    static void key(int keyCode) {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
    }

    /** The commands that the canvas offers now. */
    static Set commands() throws Exception {
        Method method = Displayable.class.getDeclaredMethod("getCommands");
        method.setAccessible(true);
        return new HashSet((Vector) method.invoke(canvas));
    }

    static Set set(Object... items) {
        return new HashSet(Arrays.asList(items));
    }

    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static Stats stats() throws Exception {
        return (Stats) get(canvas, "stats");
    }

    static Player2 player() throws Exception {
        return (Player2) get(canvas, "player");
    }

    /** The player of the tune that plays now. */
    static Player tune() throws Exception {
        return (Player) get(get(canvas, "music"), "player");
    }

    static SlotBoard floors() throws Exception {
        return (SlotBoard) get(canvas, "spawner");
    }

    /** The first sprite of that kind on any floor; the random slots are laid again until one is. */
    static Sprite find(Class kind) throws Exception {
        SlotBoard floors = floors();
        for (int attempt = 0; attempt < 50; attempt++) {
            for (int index = 0; index < 7; index++) {
                for (Sprite sprite : floors.getSlot(index)) {
                    if (sprite.getClass() == kind) {
                        return sprite;
                    }
                }
            }
            floors.resetAll();
        }
        return null;
    }

    /** Puts the astronaut at rest at (x, y) through its own bounds clamp. */
    static void place(int x, int y) throws Exception {
        place(player(), x, y);
    }

    static void place(Player2 player, int x, int y) {
        player.setBounds(x, x, y, y);
        player.clampPosition();
        player.halt();
    }

    /** Puts the astronaut on the given sprite of the floor it stands on, then presses 5. */
    static void use(Sprite sprite) throws Exception {
        place(sprite.x, sprite.y);
        key('5');
    }
}
