/*
 * Runs an AnimationLoop on a blinker and counts the steps it reports to its watcher.
 */
package de.lormetia.gameoflife.logic.animationloop;

import de.lormetia.gameoflife.logic.field.GameField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class AnimationLoopTest {

    /**
     * With speed 0 the loop steps about every 10 ms on its own thread and tells the watcher; after
     * stop() no more steps come.
     */
    @Test
    public void runsGenerationsUntilStopped() throws InterruptedException {
        // Three living cells in a line form a blinker, which returns to this state every two
        // steps.
        GameField field = new GameField(new boolean[][] { { false, true, false }, { false, true, false }, { false, true, false } });
        AnimationLoop loop = new AnimationLoop(field);
        // AtomicInteger, because the watcher is called from the loop's thread while the test
        // thread reads the count.
        AtomicInteger steps = new AtomicInteger();
        loop.setAnimationStepWatcher(() -> steps.incrementAndGet());
        loop.setSpeed(0);
        loop.start();
        // Waits at most five seconds for three steps, so a stalled loop fails the assertion
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (steps.get() < 3 && System.currentTimeMillis() < end)
            Thread.sleep(10);
        loop.stop();
        // Gives a step already under way time to finish before the count is taken.
        Thread.sleep(100);
        int stepsAfterStop = steps.get();
        assertTrue(stepsAfterStop >= 3);
        Thread.sleep(100);
        assertEquals(stepsAfterStop, steps.get());
        // The blinker flips with each step, so (0, 1) lives only after an even number of steps.
        assertEquals(stepsAfterStop % 2 == 0, field.isCellAlive(0, 1));
    }
}
