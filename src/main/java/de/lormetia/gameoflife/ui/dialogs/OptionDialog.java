/*
 * Lets the user pick the colours of living and dead cells and writes them back to the shared
 * Options as hex strings. The constructor turns the current hex colours from Options into two
 * working Color fields. The base-class hook populateDialog then builds two colour rows and a
 * button bar. Each colour button opens a colour chooser and, when a colour is picked, updates only
 * its working field and its own look. Only the accept button copies both fields into Options
 * through apply; cancelling closes the dialog and drops the picks.
 */
package de.lormetia.gameoflife.ui.dialogs;

import de.lormetia.gameoflife.data.Options;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionDialog extends ModalDialogBase
{
    private final Options options;
    private final JFrame parentFrame;
    private final Colorizer colorizer;
    
    /**
     * Working copy of the living-cell colour. The chooser changes it, and it reaches Options only
     * in apply.
     */
    private Color livingCellColor;
    private Color deadCellColor;
    
    public OptionDialog (Options options, JFrame parentFrame, Colorizer colorizer, Image programImage)
    {
        super(parentFrame.getLocation(), programImage, "Optionen", colorizer);
        setColors(getWindowAsComponent());
        setPreferredSize(new Dimension(550, 600));
        this.options = options;
        this.parentFrame = parentFrame;
        this.colorizer = colorizer;
        String livingCellHexColor = options.getLivingCellColor();
        livingCellColor = colorizer.hexColorToJavaColor(livingCellHexColor);
        String deadCellHexColor = options.getDeadCellColor();
        deadCellColor = colorizer.hexColorToJavaColor(deadCellHexColor);
        // Runs last because the row builders read livingCellColor, deadCellColor, colorizer and
        // parentFrame, all of which are assigned above.
        fillDialog();
    }
    
    @Override
    protected void populateDialog()
    {
        add(createCenterPart(), BorderLayout.CENTER);
        add(createLowerPart(), BorderLayout.SOUTH);
    }

    private Component createCenterPart()
    {
        JPanel panel = new JPanel();
        setColors(panel);
        // Stacks the two colour rows top to bottom with 3-pixel gaps.
        panel.setLayout(new VerticalLayout(3, 3));
        panel.add(createLivingCellColorPanel());
        panel.add(createDeadCellColorPanel());
        return panel;
    }

    private Component createLivingCellColorPanel()
    {
        JPanel panel = new JPanel();
        setColors(panel);
        // Two equal grid rows: the label on top and the button below it.
        panel.setLayout(new GridLayout(2, 1, 0, 0));
        
        
        JLabel label = new JLabel("Farbe der lebendigen Zellen:");
        setColors(label);
        panel.add(label);
        
        JPanel subPanel = new JPanel();
        setColors(subPanel);
        panel.add(subPanel);
        subPanel.setLayout(new BorderLayout());
        JButton button = new JButton("ändern");
        // The button acts as the colour swatch. Its background is the current colour, and its
        // foreground comes from colorizer.anticolor of that same colour, so the caption follows
        // every change of the swatch.
        button.setForeground(colorizer.anticolor(livingCellColor));
        button.setBackground(livingCellColor);
        subPanel.add(button, BorderLayout.CENTER);
        
        button.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // showDialog blocks until the chooser closes, starts from the current colour, and
                // returns null when the user cancels.
                Color selectedColor =
                        JColorChooser.showDialog(parentFrame,
                                "Eine neue Farbe für die lebendigen Zellen wählen:",
                                livingCellColor);
                // A cancelled chooser leaves both the working colour and the button unchanged.
                if (null != selectedColor)
                {
                    livingCellColor = selectedColor;
                    button.setForeground(colorizer.anticolor(livingCellColor));
                    button.setBackground(livingCellColor);
                }
            }
        });
        return panel;
    }
    
    /**
     * Same structure as the living-cell row, but bound to deadCellColor.
     */
    private Component createDeadCellColorPanel()
    {
        JPanel panel = new JPanel();
        setColors(panel);
        panel.setLayout(new GridLayout(2, 1, 0, 0));
        
        JLabel label = new JLabel("Farbe der toten Zellen:");
        setColors(label);
        panel.add(label);
        
        JPanel subPanel = new JPanel();
        setColors(subPanel);
        panel.add(subPanel);
        
        subPanel.setLayout(new BorderLayout());
        JButton button = new JButton("ändern");
        button.setForeground(colorizer.anticolor(deadCellColor));
        button.setBackground(deadCellColor);
        subPanel.add(button, BorderLayout.CENTER);
        
        button.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                Color selectedColor =
                        JColorChooser.showDialog(parentFrame,
                                "Eine neue Farbe für die toten Zellen wählen:",
                                deadCellColor);
                if (null != selectedColor)
                {
                    deadCellColor = selectedColor;
                    button.setForeground(colorizer.anticolor(deadCellColor));
                    button.setBackground(deadCellColor);
                }
            }
        });
        return panel;
    }
    
    private Component createLowerPart()
    {
        JPanel panel = new JPanel();
        setColors(panel);
        panel.setLayout(new BorderLayout());
        
        JButton quitButton = new JButton("Abbrechen");
        setColors(quitButton);
        panel.add(quitButton, BorderLayout.WEST);
        
        // Closes without calling apply, so colours picked in this session never reach Options.
        quitButton.addActionListener(new ActionListener()
        { @Override public void actionPerformed(ActionEvent event) { closeDialog(); } });
        
        JButton okButton = new JButton("Änderungen übernehmen");
        setColors(okButton);
        panel.add(okButton, BorderLayout.EAST);
        
        okButton.addActionListener(new ActionListener()
        { @Override public void actionPerformed(ActionEvent event) { apply(); } });
        return panel;
    }

    /**
     * Converts both working colours back to hex, stores them in options, then closes.
     * GameOfLifePanel reads these options on every paint, so the new colours show at its next
     * repaint.
     */
    private void apply()
    {
        String livingHex = colorizer.javaColorToHexColor(livingCellColor);
        options.setLivingCellColor(livingHex);
        String deadHex = colorizer.javaColorToHexColor(deadCellColor);
        options.setDeadCellColor(deadHex);
        closeDialog();
    }
}
