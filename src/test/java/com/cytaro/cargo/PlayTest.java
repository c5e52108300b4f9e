/*
 * Plays day 1 by touch. A crate dropped on a store unloads, scores and fills a slot. A dragged
 * worker walks to its target cell. Goods dragged from a slot onto the crate load and score. Day 5
 * adds a computer-driven worker.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Play a level by touches. */
public class PlayTest extends GameTest {

    private void startDayOne() {
        launchToMenu().toDaySelect();
        game.playDay(1);
    }

    @Test
    public void crateDroppedOnAStoreUnloadsAndScores() {
        startDayOne();
        recLada crate = game.dropFirstCrateOnStore();
        // State 2 marks a crate that has been placed at a store, and the store's placedLada then
        // holds its index 0.
        assertEquals("crate placed at the store", 2, crate.state);
        assertEquals(0, gameFinder.currentMap.stores[0].placedLada);
        assertTrue("unloading scores", game.waitFor(() -> gameFinder.getScore() > 0, 20000));
        // The first score comes only from this unload, so it equals the crate's scoreIn.
        assertEquals("the unload's own score", crate.scoreIn, gameFinder.getScore());
        // day 1's checklist ticks its first items for products 8 and 1
        if (crate.inProductID == 8 || crate.inProductID == 1) {
            assertTrue(gameCenter.tutorial_complete[crate.inProductID == 8 ? 0 : 1]);
        }
        // The unloaded goods go to the crate's slot, fakk, once the unload has run.
        assertTrue("slot holds the goods", game.waitFor(
                () -> gameFinder.currentMap.fakkok[crate.fakk].quantity > 0, 20000));
    }

    @Test
    public void workerDraggedAlongFreeCellsWalksThePath() {
        startDayOne();
        recHorukk worker = ((recHorukk[]) GameHost.field(gameFinder.class, "horukk"))[0];
        game.idle(500);
        // Maps the worker's cell to screen pixels with 24 px cells, offset by 123 across and 24
        // down.
        int x = worker.coordX * 24 + 123, y = worker.coordY * 24 + 24;
        // the block anchored at cell (12, 8) is free; its finger position is (415, 216)
        game.drag(x, y, 415, 216);
        assertTrue("worker walks to the end of the path",
                game.waitFor(() -> worker.coordX == 12 && worker.coordY == 8, 20000));
    }

    @Test
    public void weekendAndHolidayAddComputerDrivenWorkers() {
        launchToMenu();
        // Marks all seven days' modes as completed before day select opens, and then day 5 is
        // played.
        for (int day = 0; day < 7; day++) gameMapSelect.mp_gameModeCompleted[day] = 1;
        game.toDaySelect();
        game.playDay(5);
        recHorukk[] workers = (recHorukk[]) GameHost.field(gameFinder.class, "horukk");
        int count = (int) GameHost.field(gameFinder.class, "horukkCount");
        // Day 5 brings horukkCount to 5, so the added worker is at index 4.
        assertEquals("weekend adds a worker", 5, count);
        // The extra worker has boss set and tipus 3, while the first worker does not have boss
        // set.
        assertTrue("the extra worker drives himself", workers[4].boss && workers[4].tipus == 3);
        assertTrue(!workers[0].boss);
    }

    @Test
    public void goodsDraggedFromASlotOntoThePlacedCrateLoadAndScore() {
        startDayOne();
        recLada crate = game.dropFirstCrateOnStore();
        // Loading is tried only after the unload has finished: the crate is empty and loadType is
        // back to 0.
        assertTrue("unloaded", game.waitFor(() -> crate.inQuantity == 0 && crate.loadType == 0, 20000));
        int unload = gameFinder.getScore();
        // the store's other slot holds what the crate wants, as a worker would have brought it
        recStore store = gameFinder.currentMap.stores[0];
        // Takes the store's slot that the crate does not use: the right slot if the crate is on
        // the left, and the left slot otherwise.
        recFakk slot = gameFinder.currentMap.fakkok[crate.fakk == store.leftFakk ? store.rightFakk : store.leftFakk];
        slot.productID = crate.outProductID;
        slot.quantity = crate.outQuantity;
        // Drags from inside the slot (51, 48 px from its corner) to the crate's load cell, mapped
        // with 24 px cells offset by 127 and 24.
        game.drag(slot.posX + 27 + 24, slot.posY + 48, crate.loadCoordX * 24 + 127, crate.loadCoordY * 24 + 24);
        // A loadType of 3 means loading has started as soon as the drag ends.
        assertEquals("loading", 3, crate.loadType);
        assertTrue(game.waitFor(() -> gameFinder.getScore() > unload, 30000));
        // The score goes up by exactly the crate's scoreOut, and the crate's outQuantity drops to
        // 0.
        assertEquals(unload + crate.scoreOut, gameFinder.getScore());
        assertTrue("the load scores", crate.scoreOut > 0);
        assertEquals(0, crate.outQuantity);
    }
}
