/*
 * Static helpers for Swing screens. They cover borders with and without titles, edit colours, the
 * wait cursor, file filters and file dialogs, yes/no prompts, font changes, horizontal centring,
 * look-and-feel setup and vertical scroll positioning. File dialogs return the chosen absolute
 * path or the empty string when no file is chosen. The two scrollScrollbarTo methods defer their
 * work with invokeLater, so it runs after pending events such as layout for new content.
 */
package de.lormetia.swing.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Sammlung statischer Hilfsmethoden fuer Swing-Oberflaechen.
 */
public class GuiTools {

	private static final Color EDIT_FOREGROUND = new Color(0, 0, 0);
	/**
	 * Shared by the field and area variants so that both kinds of edit component look the same.
	 */
	private static final Color EDIT_BACKGROUND = new Color(255, 255, 220);

	private GuiTools() {
	}

	/**
	 * Versieht die Komponente mit dem Standardrand ohne Titel.
	 */
	public static void createTitle(JComponent component) {
		// Replaces any border the component already had.
		component.setBorder(createStandardBorder());
	}

	/**
	 * Versieht das Panel mit dem Standardrand und dem Titel in der uebergebenen Farbe.
	 */
	public static void createTitle(String title, JPanel panel, Color color) {
		// The standard compound border sits inside the titled border, so the title is drawn on the
		// etched line and the padding stays inside it.
		TitledBorder border = BorderFactory.createTitledBorder(createStandardBorder(), title);
		border.setTitleColor(color);
		panel.setBorder(border);
	}

	private static Border createStandardBorder() {
		// Etched line outside, 3 pixels of empty padding on each side inside.
		return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(3, 3, 3, 3));
	}

	public static void setEditFieldColors(JTextField field) {
		field.setForeground(EDIT_FOREGROUND);
		field.setBackground(EDIT_BACKGROUND);
		// The caret takes the text colour so it remains visible on the edit background.
		field.setCaretColor(EDIT_FOREGROUND);
	}

	public static void setEditAreaColors(JTextArea area) {
		area.setForeground(EDIT_FOREGROUND);
		area.setBackground(EDIT_BACKGROUND);
		area.setCaretColor(EDIT_FOREGROUND);
	}

	public static void waitcursorOn(Component component) {
		// Only this component shows the wait cursor, and it keeps it until waitcursorOff restores
		// the default.
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void waitcursorOff(Component component) {
		component.setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Filter fuer Verzeichnisse und Textdateien (*.txt).
	 */
	public static FileFilter createTextFileFilter() {
		return new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Directories are accepted so the user can still navigate. The name check ignores
				// case, so NOTES.TXT passes as well.
				return file.isDirectory() || file.getName().toLowerCase().endsWith(".txt");
			}

			@Override
			public String getDescription() {
				return "Textdateien (*.txt)";
			}
		};
	}

	public static FileFilter createAllFileFilter() {
		return new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Accepts every file and directory.
				return true;
			}

			@Override
			public String getDescription() {
				return "Alle Dateien";
			}
		};
	}

	/**
	 * Laesst den Benutzer einen Dateinamen zum Speichern waehlen.
	 *
	 * @return Der absolute Pfad oder "", wenn der Benutzer abbricht.
	 */
	public static String saveFileAsWithTitle(String title, Component parent, String startDirectory,
			FileFilter fileFilter, String defaultFileName) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		chooser.setDialogTitle(title);
		// The default name is placed in startDirectory; with an empty name nothing is preselected.
		if (!defaultFileName.isEmpty())
			chooser.setSelectedFile(new File(startDirectory, defaultFileName));
		// Cancelling, closing the dialog and a dialog error all give the empty string.
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
			return "";
		return chooser.getSelectedFile().getAbsolutePath();
	}

	/**
	 * Laesst den Benutzer eine Datei zum Oeffnen waehlen.
	 *
	 * @return Der absolute Pfad oder "", wenn der Benutzer abbricht.
	 */
	public static String openFile(Component parent, String startDirectory, FileFilter fileFilter) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
			return "";
		return chooser.getSelectedFile().getAbsolutePath();
	}

	private static JFileChooser createChooser(String startDirectory, FileFilter fileFilter) {
		// setFileFilter selects the given filter; the chooser's own accept-all option stays
		// available beside it.
		JFileChooser chooser = new JFileChooser(startDirectory);
		chooser.setFileFilter(fileFilter);
		return chooser;
	}

	/**
	 * Stellt dem Benutzer eine Ja/Nein-Frage.
	 *
	 * @return true, wenn der Benutzer mit Ja antwortet.
	 */
	public static boolean askUser(Component parent, String title, String message) {
		int answer = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		// Closing the dialog and answering No both give false.
		return answer == JOptionPane.YES_OPTION;
	}

	public static void biggerFont(Component component, int points) {
		Font font = component.getFont();
		// Adds points to the current size as a float, so 12 plus 2 gives 14; a negative value
		// makes the font smaller.
		component.setFont(font.deriveFont(font.getSize2D() + points));
	}

	public static void boldFont(Component component) {
		Font font = component.getFont();
		// OR keeps any existing style, so an italic font becomes bold italic.
		component.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
	}

	/**
	 * Liefert ein Panel, in dem die Komponente horizontal zentriert ist.
	 */
	public static Component centerHorizontal(Component component) {
		// Zero gaps mean the wrapper adds no space, and a non-opaque panel lets the parent's
		// background show through.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panel.setOpaque(false);
		panel.add(component);
		return panel;
	}

	public static void setFontSize(Component component, int size) {
		// The cast to float selects deriveFont(float size); an int argument would select
		// deriveFont(int style) instead.
		component.setFont(component.getFont().deriveFont((float) size));
	}

	public static void setMonospacedFont(Component component) {
		// Keeps the current size but replaces family and style, so bold or italic is lost.
		setMonospacedFont(component, component.getFont().getSize());
	}

	public static void setMonospacedFont(Component component, int size) {
		// Always builds a new plain font, dropping any style the component had.
		component.setFont(new Font(Font.MONOSPACED, Font.PLAIN, size));
	}

	/**
	 * Setzt das Look and Feel des Systems. Muss vor dem Erzeugen der ersten Komponente aufgerufen
	 * werden.
	 */
	public static void setNiceLayoutManager() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exception) {
			// Dann bleibt das voreingestellte Look and Feel.
		}
	}

	public static void setScrollPaneToMinimum(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		bar.setValue(bar.getMinimum());
	}

	public static void setScrollPaneToMaximum(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// The scroll bar's model clamps the value to maximum minus the visible amount, which shows
		// the bottom.
		bar.setValue(bar.getMaximum());
	}

	public static void setScrollPaneToPreviousSection(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// Moves up one visible page and stops at the top; with a page of 100, value 250 becomes
		// 150 and value 50 becomes the minimum.
		bar.setValue(Math.max(bar.getMinimum(), bar.getValue() - bar.getVisibleAmount()));
	}

	public static void setScrollPaneToNextSection(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// Moves down one visible page but not past the last full page; with maximum 1000 and a
		// page of 100, value 850 becomes 900, not 950.
		bar.setValue(Math.min(bar.getMaximum() - bar.getVisibleAmount(), bar.getValue() + bar.getVisibleAmount()));
	}

	/**
	 * Scrollt nach oben, erst wenn die Ereignisse davor (etwa ein neuer Text) abgearbeitet sind.
	 */
	public static void scrollScrollbarToMinimum(JScrollPane scroll) {
		// invokeLater queues the call behind pending events, so the bar already reflects the size
		// of new content when it runs.
		SwingUtilities.invokeLater(() -> setScrollPaneToMinimum(scroll));
	}

	/**
	 * Scrollt nach unten, erst wenn die Ereignisse davor (etwa ein neuer Text) abgearbeitet sind.
	 */
	public static void scrollScrollbarToMaximum(JScrollPane scroll) {
		// Deferral matters most here, because the maximum grows only after new content has been
		// laid out.
		SwingUtilities.invokeLater(() -> setScrollPaneToMaximum(scroll));
	}
}
