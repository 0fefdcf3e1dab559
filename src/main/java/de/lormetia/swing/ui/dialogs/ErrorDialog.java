/*
 * Shows an error message in an application-modal Swing dialog and lets the user expand details and
 * save a text report. The constructor records the message and either the exception or, without
 * one, the current thread's stack trace, prints them to standard output, and queues the GUI build
 * on the event dispatch thread. setVisible queues its call the same way, so if it is called
 * afterwards from the same thread it runs after the build. toggleDetails builds or removes the
 * message and stack trace view. report() gathers the error text, the trace, optional log lines and
 * subclass additions into a file the user picks.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.system.SystemTools;
import de.lormetia.basics.text.html.HtmlTool;
import de.lormetia.swing.ui.GuiTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Subclasses can add text to the report and a suffix to the suggested file name through the two
 * protected hooks at the end.
 */
public class ErrorDialog {

	/**
	 * Width in pixels requested by the zero-height dummy panel and by the detail panel, which
	 * keeps the dialog 850 pixels wide whether details are shown or not.
	 */
	private static final int WIDTH = 850;
	private static final boolean SHOW_EXCEPTION_NOTE = false;
	
	private final Point parentLocation;
	private final String errorText;
	private final Throwable exception;
	private final Color foregroundColor;
	private final Color backgroundColor;
	/**
	 * Log file copied into the report; null or empty makes the report say there is no log. Set by
	 * the constructor or replaced by addLogger.
	 */
	private String logFileName;
	/**
	 * True when no exception was given; the dialog then reports a logical error and shows the
	 * caller's stack trace instead of an exception's.
	 */
	private final boolean logicalError;
	private final StackTraceElement[] stackTraceElements;
	/**
	 * Limit on copied log lines; -1 or lower copies the whole file.
	 */
	private int lastWrittenLineNumber;

	private final JDialog dialog;
	private JPanel detailPanel;
	/**
	 * Whether the detail panel currently holds its contents; starts false and flips on every
	 * toggleDetails call.
	 */
	private boolean showDetails;
	private JButton detailsButton;
	/**
	 * Scroll pane of the most recently built stack trace view, read later by scrollUp; it stays
	 * null until details are first shown.
	 */
	private JScrollPane stackTraceScroll;

	public ErrorDialog( String errorText, Point parentLocation ) {
		this( errorText, null, null, null, null, null, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Throwable exception, Point parentLocation ) {
		this( errorText, exception, null, null, null, null, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Throwable exception, Image programImage,
					Point parentLocation ) {
		this( errorText, exception, programImage, null, null, null, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Color foregroundColor, Color backgroundColor,
			Point parentLocation ) {
		this( errorText, null, null, null, foregroundColor, backgroundColor, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Throwable exception,
					Color foregroundColor, Color backgroundColor, Point parentLocation ) {
		this( errorText, exception, null, null, foregroundColor, backgroundColor, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Image programImage,
			String logFileName, Color foregroundColor, Color backgroundColor,
			Point parentLocation ) {
		this( errorText, null, programImage, logFileName, foregroundColor, backgroundColor, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Throwable exception, Image programImage,
					String logFileName, Point parentLocation ) {
		this( errorText, exception, programImage, logFileName, null, null, parentLocation, -1 );
	}
	
	public ErrorDialog( String errorText, Throwable exception, Image programImage,
			String logFileName, Color foregroundColor, Color backgroundColor,
			Point parentLocation ) {
		this( errorText, exception, programImage, logFileName, foregroundColor, backgroundColor, parentLocation, -1 );
	}
	
	/**
	 * Every shorter constructor delegates here with null for the parts it lacks and -1 as line
	 * limit, so the whole log is copied unless addLogger sets a limit.
	 */
	public ErrorDialog( final String errorText, final Throwable exception, final Image programImage,
				final String logFileName,
				Color foregroundColor, Color backgroundColor,
				final Point parentLocation, int lastWrittenLineNumber ) {
		this.errorText = errorText;
		this.exception = exception;
		this.logFileName = logFileName;
		// If either color is missing, both are taken from a fresh JPanel's default foreground and
		// background, so a single given color is ignored.
		if ( foregroundColor == null || backgroundColor == null ) {
			JPanel aPanel = new JPanel();
			this.foregroundColor = aPanel.getForeground();
			this.backgroundColor = aPanel.getBackground();
		} else {
			this.foregroundColor = foregroundColor;
			this.backgroundColor = backgroundColor;
		}
		this.parentLocation = parentLocation;
		this.lastWrittenLineNumber = lastWrittenLineNumber;
		// The dialog object is created here but filled only later on the event dispatch thread.
		dialog = new JDialog();
		System.out.println( "Behandelter Fehler:\n" +  errorText + "\n" );
		if ( exception == null ) {
			logicalError = true;
			StackTraceElement[] ste = Thread.currentThread().getStackTrace();
			// Die oberen drei Elemente beziehen sich auf die Fehlermeldung selbst und müssen nicht
			// mit ausgegeben werden.
			int length = ste.length;
			// For example, a trace of 10 elements keeps elements 3 to 9 as a 7-element array.
			stackTraceElements = new StackTraceElement[ length - 3 ];
			for ( int i = 3; i < length; ++i ) {
				stackTraceElements[i-3] = ste[i];
			}
		} else {
			logicalError = false;
			exception.printStackTrace( System.out );
			// For exceptions the trace shown is the exception's own, not the place where the
			// dialog was created.
			stackTraceElements = exception.getStackTrace();
		}
		// Swing components are built on the event dispatch thread; an exception's details are
		// expanded right away, while a logical error starts collapsed.
		EventQueue.invokeLater( new Runnable() {
			@Override
			public void run() {
				createGui( programImage );
				if ( logicalError == false ) {
					toggleDetails();
				}
			}
		});
	}

	/**
	 * Replaces the log file name and line limit with the logger's values; it takes effect only if
	 * called before the user presses the report button.
	 */
	public void addLogger(Logger logger) {
		this.logFileName = logger.getLogFileName();
		this.lastWrittenLineNumber = logger.getLastWrittenLineNumber();
	}

	private void createGui( Image programImage ) {
		dialog.setTitle( "Es ist ein " + ( logicalError ? "normaler Fehler" : "Fehler mit Exception" ) + " aufgetreten!" );
		setColors( dialog );
		if ( programImage != null ) {
			dialog.setIconImage( programImage );
		}
		dialog.setModalityType( Dialog.ModalityType.APPLICATION_MODAL );
		dialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		dialog.setLayout( new BorderLayout() );
		dialog.add( createErrorPanel(), BorderLayout.NORTH );
		dialog.add( createDetailPanel(), BorderLayout.CENTER );
		dialog.add( createQuitButton(), BorderLayout.SOUTH );
		DialogHelper.addEscapeBehaviourForJDialog( dialog );
		if ( parentLocation != null ) {
			int x = (int) parentLocation.getX();
			int y = (int) parentLocation.getY();
			// The dialog is placed 150 pixels right of and 90 pixels below the parent's location,
			// e.g. a parent at (100, 50) puts it at (250, 140); without a parent it goes to the
			// fixed point (350, 300).
			dialog.setLocation( x + 150, y + 90 );
		} else {
			dialog.setLocation( 350, 300 );
		}
		// Packing uses the preferred sizes at this point, with the detail panel still empty;
		// toggleDetails packs again whenever details change.
		dialog.pack();
	}
	
	private JPanel createErrorPanel() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		panel.add( createErrorDummy(), BorderLayout.NORTH );
		panel.add( createErrorText(), BorderLayout.CENTER );
		panel.add( createErrorDetailButton(), BorderLayout.EAST );
		return panel;
	}
	
	/**
	 * Zero-height panel whose only job is to make the top row request WIDTH pixels of width.
	 */
	private Component createErrorDummy() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		panel.setPreferredSize( new Dimension( WIDTH, 0 ) );
		panel.setMaximumSize( new Dimension( WIDTH, 0 ) );
		return panel;
	}
	
	private Component createErrorExceptionNote() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		JLabel label = new JLabel();
		label.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
		setColors( label );
		String text;
		if ( logicalError ) {
			text = "Es ist ein<br>normaler Fehler<br>aufgetreten!";
		} else {
			text = "Es ist eine<br>Ausnahme<br>aufgetreten!";
			label.setForeground( Color.RED );
		}
		label.setText( "<html>" + text + "</html>" );
		panel.add( label, BorderLayout.CENTER );
		return panel;
	}

	private Component createErrorText() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		// The error text is converted to label HTML with 60 as second argument, while the
		// exception message in the details uses 80.
		JLabel errorLabel = new JLabel( HtmlTool.htmlify( errorText, 60 ) );
		setMonospacedFont( errorLabel, 18 );
		setColors( errorLabel );
		errorLabel.setForeground( Color.RED );
		errorLabel.setBorder( new EmptyBorder( 10, 20, 10, 20 ) );
		// The scroll pane keeps a long message inside a preferred area of 500 by 200 pixels.
		JScrollPane scroll = new JScrollPane( errorLabel );
		scroll.setPreferredSize( new Dimension( 500, 200 ) );
		panel.add( scroll, BorderLayout.CENTER );
		return panel;
	}
	
	private void setMonospacedFont( Component component, int fontSize ) {
		component.setFont( new Font( Font.MONOSPACED, Font.BOLD, fontSize ) );
	}
	
	private Component createErrorDetailButton() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		// The local button is also stored in the field so that toggleDetails can change its label.
		final JButton detailsButton = new JButton( "Details anzeigen" );
		detailsButton.setPreferredSize( new Dimension( 150, 50 ) );
		setColors( detailsButton );
		detailsButton.setFocusable( false );
		detailsButton.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent event ) {
				toggleDetails();
			}
		});
		panel.add( detailsButton, BorderLayout.CENTER );
		this.detailsButton = detailsButton;
		return panel;
	}

	private Component createDetailPanel() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		detailPanel = panel;
		return panel;
	}
	
	private JPanel createQuitButton() {
		JPanel lowerPanel = new JPanel();
		setColors( lowerPanel );
		lowerPanel.setLayout( new BorderLayout() );
		final JButton quitButton = new JButton( "Ok" );
		quitButton.setPreferredSize( new Dimension( 90, 40 ) );
		setColors( quitButton );
		quitButton.setFocusable( false );
		quitButton.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent event ) {
				dialog.setVisible( false );
				dialog.dispose();
			}
		});
		lowerPanel.add( quitButton, BorderLayout.EAST );
		SwingUtilities.invokeLater( new Runnable() {
			@Override
			public void run() {
				quitButton.requestFocus();
			}
		});
		return lowerPanel;
	}
	
	/**
	 * Hiding sets the preferred height to 0 and removes all children, so each showing builds a new
	 * split pane and report button from the current state; pack then resizes the dialog to the new
	 * preferred height of 500 or 0.
	 */
	private void toggleDetails() {
		if ( showDetails ) {
			detailPanel.setPreferredSize( new Dimension( WIDTH, 0 ) );
			detailPanel.removeAll();
			detailsButton.setText( "Details anzeigen" );
		} else {
			detailPanel.setPreferredSize( new Dimension( WIDTH, 500 ) );
			detailPanel.add( createInnerDetails(), BorderLayout.CENTER );
			detailPanel.add( createReportButton(), BorderLayout.SOUTH );
			detailsButton.setText( "Details verbergen" );
		}
		showDetails = ! showDetails;
		dialog.pack();
		dialog.validate();
		dialog.repaint();
		// The scroll reset is queued so that it runs after the new layout has been applied.
		scrollUp();
	}
	
	private Component createInnerDetails() {
		JSplitPane splitPane = new JSplitPane( JSplitPane.VERTICAL_SPLIT,
				createExceptionMessage(), createStackTrace() );
		// The divider sits 100 pixels from the top, giving the message area 100 pixels and the
		// rest of the height to the stack trace.
		splitPane.setDividerLocation( 100 );
		setColors( splitPane );
		scrollUp();
		return splitPane;
	}

	private Component createExceptionMessage() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		String text;
		if ( logicalError ) {
			text = "Es ist ein logischer Fehler aufgetreten. Ablauf des Programms bis zur Fehlerstelle:";
		} else {
			// Only reached with a non-null exception, since logicalError is false exactly when one
			// was passed.
			text = exception.getClass().getName() + ": " + exception.getMessage();
		}
		JLabel messageLabel = new JLabel( HtmlTool.htmlify( text, 80 ) );
		setMonospacedFont( messageLabel, 14 );
		setColors( messageLabel );
		messageLabel.setForeground( Color.RED );
		panel.add( messageLabel, BorderLayout.CENTER );
		JScrollPane scroll = new JScrollPane( panel );
		scroll.setPreferredSize( new Dimension( 100, 100 ) );
		return scroll;
	}

	private Component createStackTrace() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		JLabel stackTraceLabel = new JLabel( createStackTraceText() );
		setMonospacedFont( stackTraceLabel, 13 );
		setColors( stackTraceLabel );
		// Top alignment keeps a short trace at the top of the scroll pane instead of centering it.
		stackTraceLabel.setVerticalAlignment( SwingConstants.TOP );
		panel.add( stackTraceLabel, BorderLayout.CENTER );
		// Stored in the field so that scrollUp can reset this pane.
		stackTraceScroll = new JScrollPane( panel );
		setColors( stackTraceScroll );
		scrollUp();
		return stackTraceScroll;
	}

	/**
	 * Joins the error's own trace and every cause's trace, one frame per line, then converts the
	 * whole text to HTML for the label.
	 */
	private String createStackTraceText() {
		StringBuilder builder = new StringBuilder();
		addOriginalStacktraceToStackTraceOutput( builder );
		addCausesToStackTraceOutput( builder );
		return HtmlTool.htmlify( builder.toString() );
	}

	private void addOriginalStacktraceToStackTraceOutput( StringBuilder builder ) {
		addStacktraceToStackTraceOutput( builder, stackTraceElements );
	}

	private void addStacktraceToStackTraceOutput( StringBuilder builder, StackTraceElement[] traceElements ) {
		for ( StackTraceElement element : traceElements ) {
			builder.append( element.toString() );
			builder.append( "\n" );
		}
	}

	/**
	 * Follows getCause until it returns null, so the nested causes appear in order, outermost
	 * first; logical errors have no causes.
	 */
	private void addCausesToStackTraceOutput( StringBuilder builder ) {
		if ( exception == null ) {
			return;
		}
		Throwable cause = exception.getCause();
		while ( cause != null ) {
			addOneCouseToStackTraceOutput( builder, cause );
			cause = cause.getCause();
		}
	}

	private void addOneCouseToStackTraceOutput( StringBuilder builder,
			Throwable cause ) {
		// Each cause starts with a blank line and a red header with class name and message,
		// followed by its frames.
		builder.append( "\n" );
		builder.append( HtmlTool.red( "Caused by:\n" ) );
		builder.append( HtmlTool.red( cause.getClass().getName() + ": " ) );
		builder.append( HtmlTool.red( cause.getMessage() ) + "\n" );
		addStacktraceToStackTraceOutput( builder, cause.getStackTrace() );
	}

	/**
	 * Sets the stack trace's vertical scroll bar to its minimum once the events queued before it
	 * have run; does nothing while the pane does not exist yet.
	 */
	private void scrollUp() {
		EventQueue.invokeLater( new Runnable() {
			@Override
			public void run() {
				if ( stackTraceScroll != null ) {
					int minimum = stackTraceScroll.getVerticalScrollBar().getMinimum();
					stackTraceScroll.getVerticalScrollBar().setValue( minimum );
				}
			}
		} );
	}

	private Component createReportButton() {
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		JButton reportButton = new JButton( "Bericht" );
		setColors( reportButton );
		reportButton.setFocusable( false );
		reportButton.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent event ) {
				report();
			}
		});
		panel.add( reportButton, BorderLayout.CENTER );
		return panel;
	}
	
	/**
	 * Builds a plain text report: a header with timestamp, the error text, the error kind (with
	 * class and message for exceptions), the top-level stack trace without causes, subclass
	 * additions and then the log. It then asks for a file name and writes the text.
	 */
	private void report() {
		StringBuilder builder = new StringBuilder();
		builder.append( "Fehlerbericht " + Timestamp.fullTimestamp() + ":\n" );
		builder.append( "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n" );
		builder.append( "Fehlertext:\n" );
		builder.append( errorText + "\n" );
		if ( logicalError ) {
			builder.append( "\n\nEs ist ein logischer Fehler aufgetreten.\n" );
			builder.append( "\n\nStacktrace des Programmablaufes bis zu dieser Stelle:\n" );
		} else {
			builder.append( "\n\nException Klasse:\n" );
			builder.append( exception.getClass().getName() + "\n" );
			builder.append( "\n\nException Meldung:\n" );
			builder.append( exception.getMessage() );
			builder.append( "\n\nException Stacktrace:\n" );
		}
		addOriginalStacktraceToStackTraceOutput( builder );
		addToReport( builder );
		builder.append( "\n\nLog:\n" );
		if ( logFileName == null || logFileName.isEmpty() ) {
			builder.append( "no log\n" );
		} else {
			FineFileReader reader = new FineFileReader( logFileName );
			String line;
			int logLines = 0;
			while ( (line = reader.readNextLine()) != null ) {
				builder.append( line + "\n" );
				// Eventuell wurde ein Wert für die Zahl der zu speichernen Zeilen angegeben.
				// Wenn es sich um keinen ungültigen Wert handelt, wird versucht,
				// dies umzusetzen...
				++logLines;
				// With a limit of 3 the loop stops after the third line; a limit of -1 or lower
				// reads to the end of the file.
				if ( lastWrittenLineNumber <= -1 ) {
					continue;
				}
				if ( logLines >= lastWrittenLineNumber ) {
					break;
				}
			}
			reader.close();
		}
		String home = SystemTools.getHomeDirectory();
		FileFilter fileFilter = GuiTools.createTextFileFilter();
		String title = "Speichern des Berichts";
		String defaultFilename = createPureReportFilenameSuggestion();
		String fileName = GuiTools.saveFileAsWithTitle( title, dialog, home, fileFilter, defaultFilename );
		// An empty name ends the method without writing the report.
		if ( fileName.isEmpty() ) {
			return;
		}
		// A missing extension is appended, e.g. report becomes report.txt; a name already ending
		// in .txt is kept.
		if ( ! fileName.endsWith( ".txt" ) ) {
			fileName += ".txt";
		}
		FineFileWriter writer = new FineFileWriter( fileName );
		writer.write( builder.toString() );
		writer.close();
	}

	/**
	 * With addon db the result is the timestamp followed by _error_report_db.txt; an empty addon
	 * gives the timestamp followed by _error_report.txt.
	 */
	private String createPureReportFilenameSuggestion() {
		String addon = createPureReportFilenameSuggestionAddon();
		if ( ! addon.isEmpty() ) {
			addon = "_" + addon;
		}
		return Timestamp.fullTimestamp() + "_error_report" + addon + ".txt";
	}

	/**
	 * Hook for subclasses; the empty default adds nothing to the suggested file name.
	 */
	protected String createPureReportFilenameSuggestionAddon() {
		return "";
	}

	/**
	 * Hook for subclasses to append text after the stack trace and before the log; the default
	 * appends nothing.
	 */
	protected void addToReport( StringBuilder builder ) {
	}

	/**
	 * Applies the colors fixed in the constructor; it is called for each built component so the
	 * dialog is colored uniformly.
	 */
	private void setColors( Component component ) {
		component.setBackground( backgroundColor );
		component.setForeground( foregroundColor );
	}
	
	/**
	 * Queued on the event dispatch thread, so it runs after the GUI build that the constructor
	 * queued when both are called from the same thread.
	 */
	public void setVisible( final boolean visible ) {
		EventQueue.invokeLater( new Runnable() {
			@Override
			public void run() {
				dialog.setVisible( visible );
			}
		});
	}
	
}
