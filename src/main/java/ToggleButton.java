/*
 * Switch, drawn as a doorway, that detects player overlap against a 34 by 17 box until disable is
 * called and again after reset; its frame alternates between 0 and 1, and the renderer is told
 * whether it is active.
 */
import javax.microedition.lcdui.Graphics;

public class ToggleButton extends Sprite {
  private boolean active = true;
  
  public ToggleButton(int xCoord, int yCoord, int width, int height) {
    super(xCoord, yCoord, width, height);
  }
  
  public void reset() {
    super.reset();
    active = true;
  }

  public void disable() { active = false; }
  
  @Override
  public boolean isTouched(Player2 player) {
    if (!active) return false;
    return Collision.overlaps(x, y, width, height, 
        player.getX(), player.getY(), 34, 17);
  }

  @Override
  public void advance() { frame = (frame+1)%2; }

  @Override
  public void draw(Graphics g,int xOffset, int yOffset, boolean even) {
    SpriteRenderer.drawDoorway(g, x+xOffset, y+yOffset,frame,even,active);
  }

}
