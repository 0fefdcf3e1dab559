/*
 * Keeps LogEntry objects in an ArrayList, one per table row, and getValueAt picks a field by
 * column index. clear and addEntry first change the list and then fire the matching row event, so
 * an attached JTable updates only the affected rows. Because isCellEditable is not overridden,
 * AbstractTableModel reports every cell as read-only.
 */
package de.lormetia.swing.ui.dialogs.logging;

import de.lormetia.basics.logging.LogEntry;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Das Tabellenmodell der Logdatei-Anzeige: eine Zeile je Logeintrag, in der Reihenfolge des
 * Hinzufügens, mit den Spalten Datum, Zeit, Klasse, Methode, Zeilennummer und Nachricht. Die Zellen
 * sind nicht editierbar.
 */
public class LogFileTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	static final String[] COLUMN_NAMES = {
			"Datum", "Zeit", "Klasse", "Methode", "Zeilennummer", "Nachricht" };

	private final List<LogEntry> rows;

	public LogFileTableModel() {
		rows = new ArrayList<>();
	}

	/**
	 * Only row events are fired, so the table keeps its column model.
	 */
	public void clear() {
		int size = rows.size();
		// An empty list fires nothing; with zero rows the range would be 0 to -1.
		if (size > 0) {
			rows.clear();
			// The row range is inclusive, so with 3 rows this reports rows 0 to 2 as deleted.
			fireTableRowsDeleted(0, size - 1);
		}
	}

	public void addEntry(JTable table, LogEntry entry) {
		// The new entry is appended: with 5 existing rows it gets index 5, and the event covers
		// just that row.
		int row = rows.size();
		rows.add(entry);
		fireTableRowsInserted(row, row);
	}

	/** The rows in the shown order, indexed like the table's rows. */
	public List<LogEntry> getRows() {
		// Returns the list itself, not a copy. Changes made through it fire no table event.
		return rows;
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMN_NAMES.length;
	}

	@Override
	public String getColumnName(int column) {
		return COLUMN_NAMES[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		LogEntry entry = rows.get(rowIndex);
		switch (columnIndex) {
			case 0: return entry.getDate();
			case 1: return entry.getTime();
			case 2: return entry.getClassName();
			case 3: return entry.getMethod();
			case 4: return entry.getLineNumber();
			case 5: return entry.getMessage();
			// Column indexes 0 to 5 match COLUMN_NAMES in order; any other index throws.
			default: throw new IllegalArgumentException("Unbekannte Spalte " + columnIndex);
		}
	}
}
