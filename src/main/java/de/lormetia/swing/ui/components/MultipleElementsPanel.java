/*
 * Arranges components in side-by-side columns, filling each column top to bottom up to a capacity
 * before starting the next. The constructors, addElement and removeElement all run fillPanel,
 * which discards every child and rebuilds the panel. It counts the columns, makes one vertically
 * laid-out panel per column, puts them in a one-row grid, then places each element by its list
 * index. If the requested capacity needs more columns than allowed, the capacity is raised until
 * the count fits.
 */
package de.lormetia.swing.ui.components;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Nutzt {@link GridLayout} um von oben nach unten in mehrere
 * {@link JPanel}s Elemente zu verteilen. Für jede Spalte ein {@link JPanel},
 * die mit {@link VerticalLayout} ausgestattet sind.
 */
public class MultipleElementsPanel<C extends Component> extends JPanel {
    private static final long serialVersionUID = 1L;

    private static final int MAXIMAL_NUMBER_OF_COLUMNNS = 10;
    private static final int MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMNN = 30;

    /**
     * Display order; the index decides the column. getElements returns this list itself, so edits
     * made through it appear only after the next addElement or removeElement.
     */
    private final List<C> elements = new ArrayList<>();
    private int columns;
    private final int maximalNumberOfColumns;
    /**
     * Requested capacity. fillPanel restores the working value from it on each rebuild, so a raise
     * made for many elements does not outlast their removal.
     */
    private final int wantedMaximalNumberOfElementsPerColumn;
    private int maximalNumberOfElementsPerColumn;

    private final List<JPanel> columnPanels;

    public MultipleElementsPanel() {
        this(new ArrayList<C>(), MAXIMAL_NUMBER_OF_COLUMNNS, MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMNN);
    }

    public MultipleElementsPanel(List<C> elements) {
        this(elements, MAXIMAL_NUMBER_OF_COLUMNNS, MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMNN);
    }

    public MultipleElementsPanel(int maximalNumberOfColumns, int maximalNumberOfElementsPerColumn) {
        this(new ArrayList<C>(), maximalNumberOfColumns, maximalNumberOfElementsPerColumn);
    }

    public MultipleElementsPanel(List<C> elements, int maximalNumberOfColumns,
            int maximalNumberOfElementsPerColumn) {
        // Copies the list, so later changes to the caller's list leave the panel unaffected.
        this.elements.addAll(elements);
        this.maximalNumberOfColumns = maximalNumberOfColumns;
        this.wantedMaximalNumberOfElementsPerColumn = maximalNumberOfElementsPerColumn;
        this.columnPanels = new ArrayList<>();
        fillPanel();
    }

    private void fillPanel() {
        removeAll();
        columnPanels.clear();
        // The reset must come before determineNumberOfColumns, which only ever increases the
        // working value.
        maximalNumberOfElementsPerColumn = wantedMaximalNumberOfElementsPerColumn;
        columns = determineNumberOfColumns();
        // Zero rows lets GridLayout derive rows from the child count, giving one row of columns
        // here.
        setLayout(new GridLayout(0, columns));
        createColumnPanels();
        addColumnPanels();
        // Swing components have one parent, so adding an element to a new column panel detaches it
        // from the discarded one.
        distributeElements();
        validate();
    }

    /**
     * Ceiling of size over capacity, at least 1. Example: 350 elements with capacity 30 and limit
     * 10 need 12 columns, so capacity rises to 31, 32 and on to 35, where 350 / 35 is exactly 10
     * and 10 is returned. Capacity must be positive or the division throws.
     */
    private int determineNumberOfColumns() {
        int numberOfElements = elements.size();
        int columns = numberOfElements / maximalNumberOfElementsPerColumn;
        if (columns * maximalNumberOfElementsPerColumn < numberOfElements) {
            columns++;
        }
        if (columns == 0) {
            return 1;
        } else if (columns > maximalNumberOfColumns) {
            // Kleiner Hack: maximalNumberOfElementsPerColumn erhoehen,
            // um passenden Wert fuer columns zu erhalten.
            maximalNumberOfElementsPerColumn++;
            return determineNumberOfColumns();
        } else {
            return columns;
        }
    }

    private void createColumnPanels() {
        for (int column = 0; column < columns; column++) {
            columnPanels.add(createColumnPanel());
        }
    }

    private JPanel createColumnPanel() {
        JPanel columnPanel = new JPanel();
        columnPanel.setLayout(new VerticalLayout(3, 3));
        return columnPanel;
    }

    private void addColumnPanels() {
        for (Component columnPanel : columnPanels) {
            add(columnPanel);
        }
    }

    private void distributeElements() {
        for (int index = 0; index < elements.size(); index++) {
            Component element = elements.get(index);
            int column = determineColumn(index);
            JPanel columnPanel = columnPanels.get(column);
            columnPanel.add(element);
        }
    }

    /**
     * Smallest column whose cumulative capacity covers index + 1, which equals index / capacity.
     * With capacity 35, index 34 lands in column 0 and index 35 in column 1.
     */
    private int determineColumn(int index) {
        int column = 0;
        while (index + 1 > (column + 1) * maximalNumberOfElementsPerColumn) {
            column++;
        }
        if (column >= columns) {
            throw new RuntimeException("Fehler in der Berechnung!\n" + "\tcolumn = " + column + "\n"
                    + "\t" + "columns = " + columns + "\n" + "\t" + "index = " + index + "\n" + "\t"
                    + "elements = " + elements);
        }
        return column;
    }

    /**
     * fillPanel replaces the column panels, so those created by a later addElement or
     * removeElement get no colors from this call.
     */
    public void colorize(Colorizer colorizer) {
        colorizer.setColors(this);
        for (Component element : elements) {
            colorizer.setColors(element);
        }
        for (Component panel : columnPanels) {
            colorizer.setColors(panel);
        }
    }

    public void addElement(C component) {
        elements.add(component);
        fillPanel();
    }

    public void removeElement(C component) {
        // Removes the first equal element; if none matches, the panel is still rebuilt.
        elements.remove(component);
        fillPanel();
    }

    public List<C> getElements() {
        return elements;
    }

    public static MultipleElementsPanel<JLabel> createFromTexts(List<String> texts) {
        return createFromTexts(texts, MAXIMAL_NUMBER_OF_COLUMNNS,
                MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMNN);
    }

    public static MultipleElementsPanel<JLabel> createFromTexts(List<String> texts,
            int maximalNumberOfColumnns, int maximalNumberOfElementsPerColumnn) {
        List<JLabel> labels = new ArrayList<>();
        for (String text : texts) {
            JLabel label = createTextLabel(text);
            labels.add(label);
        }
        return new MultipleElementsPanel<>(labels, maximalNumberOfColumnns,
                maximalNumberOfElementsPerColumnn);
    }

    public static JLabel createTextLabel(String text) {
        JLabel label = new JLabel(text);
        GuiTools.biggerFont(label, 2);
        label.setBorder(BorderFactory.createLineBorder(Color.BLUE, 1));
        return label;
    }

}
