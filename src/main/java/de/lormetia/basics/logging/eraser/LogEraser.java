package de.lormetia.basics.logging.eraser;

import de.lormetia.basics.datetime.time.TimeHelper;
import de.lormetia.basics.logging.Logger;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Löscht alte Logfiles, falls sie ein definiertes Alter überschritten haben.
 */
public class LogEraser {
	private final String path;
	private final String begin;
	private final String end;
	private final Logger logger;

	private int days;

	public LogEraser(String path, String begin, String end) {
		this(path, begin, end, new StdOutLogger());
	}

	public LogEraser(String path, String begin, String end, Logger logger) {
		this.path = path;
		this.begin = begin;
		this.end = end;
		this.logger = logger;
		days = 7;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void erase() {
		logger.log("Start erasing old Logfiles in '" + path
				+ "' with beginning '" + begin + "' and end '" + end + "'.");

		File dir = new File(path);

		long now = System.currentTimeMillis();
		// Age limit in milliseconds. The default of 7 days gives 604,800,000 ms. The long constant
		// makes the product long, so large day counts do not overflow int.
		long maxAge = days * TimeHelper.ONE_DAY_MILLIS;
		int countDeleted = 0;
		// listFiles gives null for a path that is no readable directory; then nothing is erased.
		File[] files = dir.listFiles(createLogFilenameFilter());
		for (File file : files == null ? new File[0] : files) {
			long age = now - file.lastModified();
			// A file is deleted only if its last modification lies strictly more than the limit in
			// the past.
			if (age > maxAge) {
				boolean success = file.delete();
				// A failed delete is logged and not counted in countDeleted.
				if (success) {
					logger.log("Erasing file " + file);
					countDeleted++;
				} else {
					logger.log("Can't erase file " + file + "!");
				}
			}
		}

		logger.log("End erasing old Logfiles in '" + path
				+ "' with beginning '" + begin + "' and end '" + end
				+ "'. Number of deleted files: " + countDeleted);
	}

	private FilenameFilter createLogFilenameFilter() {
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Only plain files whose name has both the given beginning and end are considered.
				// Directories are skipped even if their name matches.
				if (new File(dir, name).isFile()
						&& name.startsWith(begin)
						&& name.endsWith(end)) {
					return true;
				}
				return false;
			}
		};
	}

	@Override
	public String toString() {
		return "LogEraser[path='" + path + "', begin='" + begin + "', end='"
				+ end + "', logger='" + logger + "']";
	}
}
