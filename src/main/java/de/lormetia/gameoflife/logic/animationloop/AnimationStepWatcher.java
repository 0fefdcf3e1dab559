/*
 * Callback run on the animation thread after each computed generation.
 */
package de.lormetia.gameoflife.logic.animationloop;

public interface AnimationStepWatcher
{
    public void nextGenerationCalculated();
}
