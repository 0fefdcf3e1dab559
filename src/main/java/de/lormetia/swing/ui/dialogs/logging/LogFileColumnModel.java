/*
 * Creates one TableColumn per entry of LogFileTableModel.COLUMN_NAMES. Each column is bound to
 * that model index, uses the same name as its header, and takes its initial width from
 * COLUMN_WIDTHS.
 */
package de.lormetia.swing.ui.dialogs.logging;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Die Spalten der Logdatei-Anzeige, passend zum LogFileTableModel: Datum, Zeit und Zeilennummer
 * schmal, die Nachricht breit.
 */
public class LogFileColumnModel extends DefaultTableColumnModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Pixel widths indexed by model column. The array needs at least as many entries as
	 * COLUMN_NAMES, or the constructor throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] COLUMN_WIDTHS = { 110, 80, 260, 180, 100, 670 };

	public LogFileColumnModel() {
		for (int index = 0; index < LogFileTableModel.COLUMN_NAMES.length; ++index) {
			TableColumn column = new TableColumn(index, COLUMN_WIDTHS[index]);
			column.setHeaderValue(LogFileTableModel.COLUMN_NAMES[index]);
			addColumn(column);
		}
	}
}
