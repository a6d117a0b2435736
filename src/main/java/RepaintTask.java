/*
 * Loops on its own thread, sleeping delay milliseconds and then asking the canvas to repaint while
 * paused is false. Any exception from the sleep ends the loop.
 */
import javax.microedition.lcdui.Canvas;

public class RepaintTask implements Runnable {
    //Canvas
    Canvas canvas;
    //Paused
    volatile boolean paused = false;
    //Delay
    int delay = 100;

    //RepaintTask - Func
    public RepaintTask(Canvas canvas) {
        this.canvas = canvas;
    }

    //Run
    public void run() {

        while (true) {

            if (!this.paused) {
                try {
                    Thread.sleep(this.delay);
                } catch (Exception e) {
                    return;
                }
                this.canvas.repaint();
            }
        }
    }
}
