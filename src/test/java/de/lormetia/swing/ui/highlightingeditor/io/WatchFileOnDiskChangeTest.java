/*
 * Follows a file's modification time through load, outside change, save, disabling and deletion,
 * and checks what the watcher reports at each point.
 */
package de.lormetia.swing.ui.highlightingeditor.io;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WatchFileOnDiskChangeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void newerOrOlderFilesOnDiskCountAsChangedAndRemovedFilesAsGone() throws Exception {
		File file = folder.newFile("watched.txt");
		// Dated a minute back, so the later changes to the time clearly differ from it.
		file.setLastModified(System.currentTimeMillis() - 60000);
		WatchFileOnDiskChange watch = new WatchFileOnDiskChange();
		// Nothing is loaded yet, so nothing counts as changed.
		Assert.assertFalse(watch.hasFileChangedOnDisk());
		watch.loadedSuccessfully(file.getPath());
		Assert.assertFalse(watch.hasFileChangedOnDisk());
		Assert.assertFalse(watch.doesFileNotExistAnymore());

		file.setLastModified(System.currentTimeMillis() + 10000);
		Assert.assertTrue(watch.hasFileChangedOnDisk());
		watch.savedSuccessfully(file.getPath());
		file.setLastModified(System.currentTimeMillis() - 120000);
		// Moving the time two minutes back after the save is reported as a change as well.
		Assert.assertTrue(watch.hasFileChangedOnDisk());
		watch.setEnabled(false);
		Assert.assertFalse(watch.hasFileChangedOnDisk());
		watch.setEnabled(true);

		Assert.assertTrue(file.delete());
		Assert.assertTrue(watch.doesFileNotExistAnymore());
		// After notLoaded no file is watched, so the missing file is not reported.
		watch.notLoaded();
		Assert.assertFalse(watch.doesFileNotExistAnymore());
	}

}
