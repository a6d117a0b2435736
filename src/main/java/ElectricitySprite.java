/*
 * An animated hazard sprite. advance flips frame between 0 and 1, and isTouched reports a hit when
 * the front test or the body test matches the player's position against a fixed 34 by 17 player
 * box. draw paints only on even passes, 20 px left of x.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 电球类
 */
public class ElectricitySprite extends Sprite {

    public ElectricitySprite(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void reset() {
        super.reset();
    }

    /**
     * 判断主角是否检测到电球
     */
    public boolean isTouched(Player2 player) {
        return (checkFrontHit(player) || checkBodyHit(player));
    }

    /**
     * 判断主角是否检测到电球前面
     */
    public boolean checkFrontHit(Player2 player) {
        // The front box is 20 by 20, starting 20 px left of x and 35 px below y. The left offset
        // matches the -20 used in draw.
        return Collision.overlaps(x-20, y+35, 20, 20, player.getX(),player.getY(), 34, 17);
    }

    /**
     * 判断主角是否检测到电球身体
     */
    public boolean checkBodyHit(Player2 player) {
        return Collision.overlaps(x+40, y, width/2, height, player.getX(),player.getY(), 34, 17)
            || Collision.overlaps(x, y, width/2, height/2, player.getX(),player.getY(), 34, 17);
    }

    /**
     * 状态跟新
     */
    public void advance() {
        frame = (frame+1) % 2;
    }

    /**
     * 绘制电球处理
     */
    public void draw(Graphics g, int offsetX, int offsetY, boolean even) {
        if (!even) {
            return;
        }

        SpriteRenderer.drawElectricity(g, x+offsetX-20, y+offsetY);
    }
}
