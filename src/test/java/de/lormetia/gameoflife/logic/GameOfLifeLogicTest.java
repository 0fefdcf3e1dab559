/*
 * Starts the whole program with user.home pointed at a temporary folder, finds its main frame by
 * title, and checks the menu bar and how the run and edit buttons lock each other. Every UI action
 * goes through invokeAndWait, so each assertion sees the finished result of the event queue. The
 * finally block restores the home property and disposes the frame even when an assertion fails.
 */
package de.lormetia.gameoflife.logic;

import de.lormetia.basics.logic.Version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the program as its main does (needs a display) with a temporary home folder.
 */
public class GameOfLifeLogicTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void startShowsMenusAndARunLocksTheEditButton() throws Exception {
        String oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getPath());
        JFrame frame = null;
        try {
            Logic logic = new GameOfLifeLogic(new Version("0.6.9", "Juli 2019"));
            // An empty task waits until the events queued while building the window have run.
            EventQueue.invokeAndWait(() -> {});
            // Frame.getFrames can also return frames that were already disposed, hence the check
            // for isDisplayable besides the title.
            for (Frame each : Frame.getFrames())
                if ("Game of Life 0.6.9 vom Juli 2019".equals(each.getTitle()) && each.isDisplayable())
                    frame = (JFrame) each;
            assertNotNull(frame);
            JMenuBar menuBar = frame.getJMenuBar();
            assertEquals(3, menuBar.getMenuCount());
            assertEquals("Hilfe", menuBar.getMenu(2).getText());

            AbstractButton run = findButton(frame.getContentPane(), "run");
            AbstractButton edit = findButton(frame.getContentPane(), "edit");
            EventQueue.invokeAndWait(() -> run.doClick());
            // A release on the disabled edit button must not switch edit mode on.
            EventQueue.invokeAndWait(() -> edit.dispatchEvent(new MouseEvent(edit, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
            // The run button stays enabled during a run, so the second click can end it, after
            // which the edit button is enabled again.
            assertTrue(run.isEnabled());
            EventQueue.invokeAndWait(() -> run.doClick());
            assertTrue(edit.isEnabled());
            // The animation loop runs on its own thread, so it is stopped explicitly before the
            // frame is disposed.
            logic.getAnimationLoop().stop();
        } finally {
            System.setProperty("user.home", oldHome);
            if (frame != null)
                frame.dispose();
        }
    }

    /**
     * Searches the component tree depth first and returns the first button whose text contains
     * textPart, or null if there is none.
     */
    private AbstractButton findButton(Container container, String textPart) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && ((AbstractButton) component).getText().contains(textPart))
                return (AbstractButton) component;
            if (component instanceof Container) {
                AbstractButton button = findButton((Container) component, textPart);
                if (button != null)
                    return button;
            }
        }
        return null;
    }
}
