/*
 * Tracks seven rooms stacked vertically 68 pixels apart and works out, from the player's position,
 * which room or gap below a room the player is in and where movement must stop. Room i spans y
 * from 15+68i to 15+68i+32, and its gap runs from there to the next room, so the bands tile the
 * column. Once a room's gate animation has finished, it opens a 17-pixel-wide passage at its x
 * into the gap below. That lifts the vertical bounds and narrows the horizontal ones to the
 * passage.
 */
import javax.microedition.lcdui.Graphics;

public class SlotBoard {

  private Level[] slots;
  private Player2 view;
  
  public SlotBoard(Player2 view) {
    slots = new Level[7];
    
    for (int i = 0; i < slots.length; i++) {
      slots[i] = new Level(0, 15+(i*68), i);
    }
    this.view = view;
  }
  
  public void resetAll() {
    for (int i = 0; i < slots.length; i++) {
      slots[i].reset();
    }
    
    view.reset();
  }
  
  // Daha iyi z-indexleme ayarlanir.
  public void paintAll(Graphics a,boolean p) {
    for (int k = slots.length-1; k >= 0; k--) slots[k].draw(a,view.getScrollX(),view.getScrollY(),p);
  }
  
  public void paintSlot(Graphics a,boolean[] collected,int stage,int result) {
    slots[slotIndexAtY()].drawRoom(a,collected,stage,result);
  }
  
  public int slotIndexAtY() {
    for (int i = 0; i < slots.length; i++) {
      // Both ends are inclusive, so, for example, y 83 to 115 maps to room 1.
      if (view.getY() >= 15+(i*68) && view.getY() <= 15+(i*68)+32) return i;
    }
    return -1;
  }
  
  public int gapIndexAtY() {
    for (int i = 0; i < slots.length; i++) {
      // Both ends are exclusive, so y 48 to 82 is the gap below room 0.
      if (view.getY() > 15+(i*68)+32 && view.getY() < 15+(i*68)+32+36) return i;
    }
    return -1;
  }
  
  public int getTopBound() {
    int slotIndex = slotIndexAtY();
    // A result of -1 means no top limit.
    if (slotIndex == -1) return -1;
    
    if (slotIndex > 0) {
      // The room above counts as open only if its gate has finished and the player's x lies within
      // its passage.
      if (slots[slotIndex-1].getAnimation().isFinished() && view.getX() >= slots[slotIndex-1].getAnimation().getX() && view.getX() <= slots[slotIndex-1].getAnimation().getX() + 17)
        return -1;
    }
    
    // For slot 1 this gives 85. The bottom bound gives 112.
    return 15+(slotIndex*68)+2;
  }
  
  public int getBottomBound() {
    int slotIndex = slotIndexAtY();
    // 10000 means no bottom limit.
    if (slotIndex == -1) return 10000;
    
    // The same test is made on this room's own gate, which opens downward.
    if (slots[slotIndex].getAnimation().isFinished() && view.getX() >= slots[slotIndex].getAnimation().getX() && view.getX() <= slots[slotIndex].getAnimation().getX() + 17)
      return 10000;
    return 15+(slotIndex*68)+32-3;
  }
  
  public int getLeftLimit() {
    int idx = slotIndexAtY();
    // In a gap, x is held to the passage of the room that the gap belongs to.
    if (idx == -1) return slots[gapIndexAtY()].getAnimation().getX();
    else return 0;
  }
  
  public int getRightLimit() {
    int idx = slotIndexAtY();
    if (idx == -1) return slots[gapIndexAtY()].getAnimation().getX()+17;
    else return 3200;
  }
  
  public void advanceAll() {
    for (int i = slots.length - 1; i >= 0; i--) {
      slots[i].advance();
    }
  }
  
  public void openPreviousGate() {
    if (slotIndexAtY()-1 >= 0) slots[slotIndexAtY()-1].getAnimation().start();
  }
  
  public void fireCurrent() { slots[slotIndexAtY()].getCycle().start(); }
  public void releaseCurrent() { slots[slotIndexAtY()].getCycle().startSecond(); }
  
  public boolean isCurrentReady() { return slots[slotIndexAtY()].getCycle().isIdle(); }
  public boolean isCurrentCharged() { return slots[slotIndexAtY()].getCycle().isResting(); }
  
  public Sprite[] getSlot(int index) { return slots[index].getSprites(); }
  
  public boolean allReady() {
    for (int k = 0; k < slots.length; k++) {
      if (!slots[k].getCycle().isMidPoint()) return false;
    }
    return true;
  }
}
