/*
 * Checks that LogFileTableModel and LogFileColumnModel together show one row per added entry in
 * six columns, and that clearing drops the rows but not the columns.
 */
package de.lormetia.swing.ui.dialogs.logging;

import static org.junit.Assert.assertEquals;

import de.lormetia.basics.logging.LogEntry;

import javax.swing.JTable;

import org.junit.Test;

public class LogFileTableModelTest {

	@Test
	public void rowsFollowTheAddedEntriesAndTheColumnsSurviveClearing() {
		JTable table = new JTable();
		LogFileTableModel model = new LogFileTableModel();
		table.setModel(model);
		table.setColumnModel(new LogFileColumnModel());
		model.addEntry(table, new LogEntry("01.02.2019", "10:11:12", "a.B", "run", "17", "erste"));
		// Removes the first entry, so the counts below see the second one alone.
		model.clear();
		LogEntry entry = new LogEntry("02.02.2019", "11:12:13", "c.D", "work", "42", "zweite");
		model.addEntry(table, entry);

		assertEquals(6, table.getColumnCount());
		assertEquals("Nachricht", table.getColumnName(5));
		assertEquals(1, table.getRowCount());
		assertEquals("c.D", table.getValueAt(0, 2));
		assertEquals("42", table.getValueAt(0, 4));
		assertEquals("zweite", table.getValueAt(0, 5));
		// getRows holds an entry equal to the one added.
		assertEquals(entry, model.getRows().get(0));
	}
}
