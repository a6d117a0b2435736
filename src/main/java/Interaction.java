//CLASS  - INTERACTION
public class Interaction {

    //HANDLE HIT
    public static void handleHit(boolean use,
                                 Player2 player,
                                 SlotBoard spawner,
                                 Stats stats) {

        // Only the slot index given by slotIndexAtY is checked; -1 returns without any effect.
        int slotIndex = spawner.slotIndexAtY();
        if (slotIndex == -1) return;

        Sprite[] slot = spawner.getSlot(slotIndex);

        // Only the first touched sprite in slot order is handled, because the break at the end of
        // the loop body stops after it whatever the action.
        for (int spriteIndex = 0; spriteIndex < slot.length; spriteIndex++) {
            if (!slot[spriteIndex].isTouched(player)) continue;

            if (use) {

                // Key 5 acts by sprite type. A SwitchSprite needs the sprite just before it in
                // the slot to be a ToggleButton, so it can never be at index 0.
                if (slot[spriteIndex] instanceof PressSprite) {

                    // Pressing also opens the previous gate on the board and stops the player.
                    spawner.openPreviousGate();
                    ((PressSprite) slot[spriteIndex]).trigger();
                    player.halt();

                } else if (slot[spriteIndex] instanceof ExplosionSprite) {

                    ((ExplosionSprite) slot[spriteIndex]).activate();
                    // Each activation adds one combo, which starting a BlinkSprite later spends.
                    stats.incrementCombo();
                    player.halt();

                } else if (slot[spriteIndex] instanceof BlinkSprite) {

                    // A finished BlinkSprite takes the player into the generator room. Otherwise
                    // starting it costs one combo, and with no combo nothing happens.
                    if (((BlinkSprite) slot[spriteIndex]).isDone()) {
                        player.enterRoom();
                    } else if (stats.hasCombo()) {
                        stats.useCombo();
                        ((BlinkSprite) slot[spriteIndex]).start();
                        player.halt();
                    }

                } else if (slot[spriteIndex] instanceof ItemSprite) {

                    ((ItemSprite) slot[spriteIndex]).activate();
                    // The item's kind is used as the stage index in the collected array, and the
                    // item adds 50 points.
                    stats.markCollected(((ItemSprite) slot[spriteIndex]).getKind());
                    stats.addSmallBonus();
                    player.halt();

                } else if (slot[spriteIndex] instanceof LaserSprite) {

                    ((LaserSprite) slot[spriteIndex]).activate();
                    player.halt();
                    // Adds 200 to the countdown, capped at 999; an active LaserSprite stops
                    // reporting touches, so this happens once per laser.
                    stats.extendCountdown();

                } else if (slot[spriteIndex] instanceof CountdownButton) {

                    ((CountdownButton) slot[spriteIndex]).activate();
                    player.halt();
                    // This always brings energy back to the maximum of 5.
                    stats.restoreEnergy();

                } else if (slot[spriteIndex] instanceof SwitchSprite) {

                    ((ToggleButton) slot[spriteIndex - 1]).disable();
                    ((SwitchSprite) slot[spriteIndex]).press();
                    player.halt();

                }

            } else {

                // Without key 5, only contact with an ElectricitySprite, ToggleButton or Button
                // does anything.
                if (slot[spriteIndex] instanceof ElectricitySprite) {

                    // A front hit puts the player back where it was before this frame's move and
                    // stops it; a body hit only drains energy.
                    if (((ElectricitySprite) slot[spriteIndex]).checkFrontHit(player)) {

                        player.restorePrevious();
                        player.halt();

                    } else if (((ElectricitySprite) slot[spriteIndex]).checkBodyHit(player)) {

                        // pulse() allows one drain, then 21 more update calls must pass before
                        // another, while Player2.draw blinks the hero.
                        if (player.pulse()) {
                            stats.drainEnergy();
                        }

                    }

                } else if (slot[spriteIndex] instanceof ToggleButton) {

                    if (player.pulse()) {
                        stats.drainEnergy();
                    }

                } else if (slot[spriteIndex] instanceof Button) {

                    if (player.pulse()) {
                        stats.drainEnergy();
                    }

                }

            }

            break;
        }

    }

    //HANDLE FIRE
    public static void handleFire(Player2 player,
                                  SlotBoard spawner,
                                  Stats stats) {

        // This works only when the current slot is ready and the selected stage's item is
        // collected. If the stage matches the slot at the player's height, the item is spent for
        // 100 points; otherwise the slot is released.
        if (spawner.isCurrentReady()) {

            if (stats.isCollected(player.getStage())) {

                if (player.getStage() == spawner.slotIndexAtY()) {

                    stats.unmarkCollected(player.getStage());
                    spawner.fireCurrent();
                    stats.addBigBonus();

                } else {

                    spawner.releaseCurrent();

                }

            }

        }

    }

}
