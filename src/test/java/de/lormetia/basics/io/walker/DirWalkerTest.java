package de.lormetia.basics.io.walker;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;

import org.junit.Assert;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirWalkerTest {
    /**
     * Locates the test data folder next to the compiled class, at data/dirWalkerTest/. The
     * returned path ends with a separator.
     */
    private String path ( ) {
        String className = getClass ( ).getName ( );
        int dotIndex = className.indexOf ( "." );
        // Keeps only the text after the last dot. For example,
        // "de.lormetia.basics.io.walker.DirWalkerTest" becomes "DirWalkerTest".
        while ( dotIndex > -1 ) {
            className = className.substring ( dotIndex + 1 );
            dotIndex = className.indexOf ( "." );
        }

        final URL url = getClass ( ).getResource ( className + ".class" );
        // Seven parent steps go from the class file through walker, io, basics, lormetia and de to
        // the output root, then one level above it. Moving the package changes this count.
        File f = new File ( URI.create ( url.toString ( ) ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        f = new File ( f.getParent ( ) );
        return f.getPath ( ) + File.separator + "data" + File.separator + "dirWalkerTest" + File.separator;
    }

    /**
     * Initialised once for every test instance, before each test runs.
     */
    private final String path = path ( );

    /**
     * git keeps no empty folders, so the empty folder of the fixture is made here.
     */
    @Before
    public void createEmptyFolder ( ) {
        new File ( path + "subFolder3Empty" ).mkdir ( );
    }

    @Test
    public void pathIsDirectory ( ) {
        final File file = new File ( path );
        Assert.assertTrue ( file.isDirectory ( ) );
    }

    @Test
    public void create ( ) {
        final DirWalker walker = new DirWalker ( path );
        Assert.assertNotNull ( walker );
    }

    @Test ( expected = DirWalkerException.class )
    public void failOnCreateWithAPathThatIsNoDirectory ( ) {
        // No directory with this name exists, so the constructor must throw.
        final DirWalker walker = new DirWalker ( "foo bar baz gobbel gobbel :::;;;!!!<<>>" );
        Assert.assertNotNull ( walker );
    }

    /**
     * Records every callback as one line, so the log shows both which calls were made and their
     * order.
     */
    class TestDirWalkerObserver implements DirWalkerObserver {
        private StringBuilder builder = new StringBuilder ( );

        @Override
        public void visitFile ( final String fileName ) {
            builder.append ( "file: " + fileName + "\n" );
        }

        @Override
        public void visitEmptyDir ( final String dirName ) {
            builder.append ( "emptyDir: " + dirName + "\n" );
        }

        public String getLog ( ) {
            return builder.toString ( );
        }

        @Override
        public void visitNotEmptyDir ( final String dirName ) {
            builder.append ( "notEmptyDir: " + dirName + "\n" );
        }
    }

    @Test
    public void walk ( ) {
        final DirWalker walker = new DirWalker ( path );
        final TestDirWalkerObserver observer = new TestDirWalkerObserver ( );
        walker.addObserver ( observer );
        walker.walk ( );

        final String actual = observer.getLog ( );
        // The expected order is: the directory, then its files alphabetically, then each
        // subdirectory depth-first. Separators inside the names are the platform's, as File builds
        // them. The fixture folder must contain exactly these entries.
        final String expected =
                "notEmptyDir: " + path + "\n" +
                        "file: " + path + "a.txt\n" +
                        "file: " + path + "b.txt\n" +
                        "notEmptyDir: " + path + "subFolder1\n" +
                        "file: " + path + "subFolder1" + File.separator + "c.txt\n" +
                        "notEmptyDir: " + path + "subFolder1" + File.separator + "subsubFolder11\n" +
                        "file: " + path + "subFolder1" + File.separator + "subsubFolder11" + File.separator + "d.txt\n" +
                        "notEmptyDir: " + path + "subFolder2\n" +
                        "file: " + path + "subFolder2" + File.separator + "e.txt\n" +
                        "emptyDir: " + path + "subFolder3Empty\n" +
                        "notEmptyDir: " + path + "subFolder4EmptyButSubFolders\n" +
                        "notEmptyDir: " + path + "subFolder4EmptyButSubFolders" + File.separator + "subsubFolder41\n" +
                        "file: " + path + "subFolder4EmptyButSubFolders" + File.separator + "subsubFolder41" + File.separator + "f.txt\n";

        Assert.assertEquals ( expected, actual );
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder ( );

    @Test
    public void walkGoesOnPastADirectoryThatCannotBeRead ( ) throws IOException {
        final File locked = folder.newFolder ( "a" );
        folder.newFolder ( "b" );
        folder.newFile ( "b/c.txt" );
        locked.setReadable ( false );
        // Root reads every directory, so there the case cannot be made.
        Assume.assumeFalse ( locked.canRead ( ) );
        final TestDirWalkerObserver observer = new TestDirWalkerObserver ( );
        final DirWalker walker = new DirWalker ( folder.getRoot ( ).getPath ( ) );
        walker.addObserver ( observer );
        walker.walk ( );
        locked.setReadable ( true );

        Assert.assertTrue ( observer.getLog ( ).endsWith ( "file: " + new File ( folder.getRoot ( ), "b/c.txt" ).getPath ( ) + "\n" ) );
    }
}
