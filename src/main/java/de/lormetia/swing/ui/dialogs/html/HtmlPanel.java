/*
 * Displays one HTML document in two switchable views, rendered in a non-editable JEditorPane and
 * as source text in a JTextArea, stacked as cards in a CardLayout. showHtml loads a URL or a
 * string into both views at once, and switchCard cycles between them through the Card enum. Links
 * clicked in the rendered view are followed by loading both views again. The scroll methods move
 * both scroll panes together, so the hidden card keeps pace.
 */
package de.lormetia.swing.ui.dialogs.html;

import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.html.HtmlTool;
import de.lormetia.swing.ui.GuiTools;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HtmlPanel {
	private enum Card {
		HTML,
		SOURCE_CODE;
		
		/**
		 * Cycles through the constants in declaration order and wraps at the end: HTML (0) gives
		 * 1, SOURCE_CODE; SOURCE_CODE (1) gives 2, which equals values().length, so 0, HTML.
		 */
		public Card getNext() {
			int actualOrdinal = ordinal();
			int nextOrdinal = actualOrdinal + 1;
			if (nextOrdinal >= values().length)
				nextOrdinal = 0;
			return values()[nextOrdinal];
		}
	}

	private static final Dimension PANEL_DIMENSION = new Dimension (1000, 750);

	private final JEditorPane ePane = new JEditorPane();
	private final JScrollPane scroll = new JScrollPane (ePane);

	private final JTextArea textArea = new JTextArea();
	private final JScrollPane textScroll = new JScrollPane (textArea);
	
	private final JPanel htmlPanel;

	private final CardLayout cardLayout;
	private final JPanel cardPanel = new JPanel();
	private Card currentCard;

	/** The hyperlink listener is registered only once on the editor pane. */
	private boolean hyperlinkListenerAdded = false;
	
	public HtmlPanel() {
		cardLayout = new CardLayout();		
		htmlPanel = buildThePanel();
	}

	private JPanel buildThePanel() {
		cardPanel.setLayout (cardLayout);
		cardPanel.add (createScrollableEPane(), Card.HTML.name());
		cardPanel.add (createTextArea(), Card.SOURCE_CODE.name());
		
		// Matches the CardLayout, which shows the first added card, HTML, until switchCard is
		// called.
		currentCard = Card.HTML;
		
		return cardPanel;
	}
	
	public void switchCard() {
		currentCard = currentCard.getNext();
		cardLayout.show (cardPanel, currentCard.name());
		cardPanel.validate();
	}

	private Component createScrollableEPane() {
		ePane.setContentType ("text/html");
		ePane.setEditable (false);
		scroll.setPreferredSize(PANEL_DIMENSION);
		return scroll;
	}

	private Component createTextArea() {
		textArea.setEditable (false);
		textScroll.setPreferredSize(PANEL_DIMENSION);
		return textScroll;
	}

	public void showHtml (URL url) {
		showHtmlWithoutSettingCaretPosition (url);
		// The carets are reset even when loading failed, because the IOException is handled inside
		// the call.
		ePane.setCaretPosition (0);
		textArea.setCaretPosition (0);
	}

	private void showHtmlWithoutSettingCaretPosition (URL url) {
		try {
			tryToShowHtmlWithoutSettingCaretPosition (url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void tryToShowHtmlWithoutSettingCaretPosition (URL url) throws IOException {
		ePane.setPage (url);
		if (!hyperlinkListenerAdded) {
			// The listener is only attached on the URL path, so links in content set through
			// showHtml(String) are not followed unless a URL was shown before.
			ePane.addHyperlinkListener (createHyperLinkListener());
			hyperlinkListenerAdded = true;
		}
		// The source view gets the text fetched separately from the same URL through HtmlTool.
		textArea.setText (HtmlTool.createContentFromUrl (url));
	}

	private HyperlinkListener createHyperLinkListener() {
		return new HyperlinkListener() {
			@Override
			public void hyperlinkUpdate (HyperlinkEvent event) {
				HyperlinkEvent.EventType typ = event.getEventType();
				if (typ == HyperlinkEvent.EventType.ACTIVATED)
					reactOnClickedLink (event.getURL());
			}
		};
	}

	private void reactOnClickedLink (URL url) {
		URL shownUrl = ePane.getPage();
		if (shownUrl == null) {
			showHtml (url);
		} else {
			// Compares the link and the shown page after Text.skipSublinkPart is applied to both;
			// when they match, the link stays in the same document and the carets are left alone,
			// so the view is not forced back to the top.
			String urlString = Text.skipSublinkPart (url.toString());
			String shownUrlString = Text.skipSublinkPart (shownUrl.toString());
			if (urlString.equals (shownUrlString)) {
				showHtmlWithoutSettingCaretPosition (url);
			} else {
				showHtml (url);
			}
		}
	}
	
	public void showHtml (String htmlContents) {
		ePane.setText (htmlContents);
		ePane.setCaretPosition (0);
		textArea.setText (htmlContents);
		textArea.setCaretPosition (0);
	}
	
	public JPanel getHtmlPanel() {
		return htmlPanel;
	}
	
	public void setScrollPaneToMinimum() {
		GuiTools.setScrollPaneToMinimum (scroll);
		GuiTools.setScrollPaneToMinimum (textScroll);
	}

	public void setScrollPaneToMaximum() {
		GuiTools.setScrollPaneToMaximum (scroll);
		GuiTools.setScrollPaneToMaximum (textScroll);
	}

	public void setScrollPaneToPreviousSection()  {
		GuiTools.setScrollPaneToPreviousSection (scroll);
		GuiTools.setScrollPaneToPreviousSection (textScroll);
	}

	public void setScrollPaneToNextSection() {
		GuiTools.setScrollPaneToNextSection (scroll);
		GuiTools.setScrollPaneToNextSection (textScroll);
	}
}
