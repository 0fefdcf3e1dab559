/*
 * Checks that SessionManager writes the options to a session file under the home folder and reads
 * them back, and how it reports a file it cannot read. user.home is redirected before each test
 * and restored after it, and every message given to the error handler lands in errors, so a test
 * can assert that none or exactly one came.
 */
package de.lormetia.gameoflife.logic;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.gameoflife.data.Options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The session file lies in a temporary home folder, so the user's own file stays untouched.
 */
public class SessionManagerTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private String oldHome;
    /**
     * All three handler methods add here alike, so the tests count messages regardless of their
     * level.
     */
    private final List<String> errors = new ArrayList<>();

    private final ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void warning(String message) {
            errors.add(message);
        }

        @Override
        public void error(String message) {
            errors.add(message);
        }

        @Override
        public void error(String message, Exception exception) {
            errors.add(message);
        }
    };

    @Before
    public void setHome() {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @After
    public void resetHome() {
        System.setProperty("user.home", oldHome);
    }

    @Test
    public void savedColoursAreLoadedAtTheNextStart() {
        Options options = new Options();
        options.setLivingCellColor("00FF00");
        options.setDeadCellColor("FFFFFF");
        // Saving and loading use separate SessionManager and Options objects, so the loaded values
        // can only come through the file.
        new SessionManager(errorHandler, options).save();

        Options loaded = new Options();
        new SessionManager(errorHandler, loaded).load();
        assertEquals("00FF00", loaded.getLivingCellColor());
        assertEquals("FFFFFF", loaded.getDeadCellColor());
        assertTrue(errors.isEmpty());
    }

    /**
     * A missing file is normal at the first start; an unreadable one is reported and the defaults
     * stay.
     */
    @Test
    public void unreadableSessionFileIsReported() throws Exception {
        Options options = new Options();
        // The fresh home folder holds no session file yet, and loading reports nothing.
        new SessionManager(errorHandler, options).load();
        assertTrue(errors.isEmpty());

        // Files.write below needs the .GameOfLife folder to exist; the load above leaves it
        // behind.
        File file = new File(home.getRoot(), ".GameOfLife/gameOfLifeSession.xml");
        Files.write(file.toPath(), "kein XML".getBytes("UTF-8"));
        new SessionManager(errorHandler, options).load();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("Sessionfile IOException beim Lesen"));
        assertEquals(new Options().getLivingCellColor(), options.getLivingCellColor());
    }
}
