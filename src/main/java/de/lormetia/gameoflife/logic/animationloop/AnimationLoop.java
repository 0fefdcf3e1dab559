/*
 * Repeatedly advances a GameField on a separate thread. start sets the running flag and spawns a
 * thread; run polls every 10 ms and calculates a generation once speed milliseconds have passed,
 * then notifies the optional watcher. stop ends the loop at its next flag check.
 */
package de.lormetia.gameoflife.logic.animationloop;

import de.lormetia.gameoflife.logic.field.GameField;

public class AnimationLoop implements Runnable
{
    private AnimationStepWatcher watcher;

    /**
     * Minimum milliseconds between generations, 0 by default; 0 or less steps on every 10 ms poll,
     * while 100 gives roughly ten generations per second.
     */
    private volatile int speed;

    private volatile boolean running;

    private volatile GameField field;

    public AnimationLoop( GameField field )
    {
        this.field = field;
    }

    public void setAnimationStepWatcher( AnimationStepWatcher watcher )
    {
        this.watcher = watcher;
    }

    public void setSpeed( int speed )
    {
        this.speed = speed;
    }

    public void start()
    {
        running = true;
        // Each call starts a new thread that runs until the running flag is cleared.
        Thread thread = new Thread( this );
        thread.start();
    }

    public void stop()
    {
        running = false;
    }

    @Override
    public void run()
    {
        long lastTime = System.currentTimeMillis();
        while ( running )
        {
            long actualTime = System.currentTimeMillis();
            long diff = actualTime - lastTime;
            if ( diff >= speed )
            {
                lastTime = actualTime;
                animationLoopStep();
            }
            sleep();
        }
    }

    private void sleep()
    {
        try
        {
            Thread.sleep( 10 );
        } catch ( InterruptedException e )
        {
            // An interrupt does not end the loop; only stop does.
            e.printStackTrace();
        }
    }

    private void animationLoopStep()
    {
        field.calculateNextGeneration();
        if ( watcher != null )
        {
            // The watcher is called on the loop thread, not on the thread that called start.
            watcher.nextGenerationCalculated();
        }
    }
}
